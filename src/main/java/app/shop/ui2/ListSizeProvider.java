/*
 * Returns a value about a stored list, chosen by kind. Kinds 0, 1 and any unknown kind give its
 * size as an Integer, while kinds 2 and 3 return i() of its first element cast to t6.w_2.
 */
package app.shop.ui2;

import java.util.List;

public final class ListSizeProvider implements n6.a_2 {
    public final int kind;
    public final List items;

    public ListSizeProvider(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.items.size());
            case 1:
                return Integer.valueOf(this.items.size());
            case 2:
                // An empty list makes get(0) throw IndexOutOfBoundsException here, whereas the
                // size branches return 0.
                return ((t6.w_2) this.items.get(0)).i();
            case 3:
                return ((t6.w_2) this.items.get(0)).i();
            default:
                return Integer.valueOf(this.items.size());
        }
    }
}
