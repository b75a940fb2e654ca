/*
 * Replays one of three deferred UI calls, using arguments captured at construction, when invoked
 * with a composer and a changed argument. The variant field picks the branch. The int-first
 * constructor always sets variant 0, which routes to ShopScreens.contentSlot. The String-first
 * constructor keeps its caller's variant: 1 reaches ScreenComponents.PaddedText and any other
 * value reaches ScreenComponents.StatusText. The first and second fields hold whichever two
 * arguments that branch casts back.
 */
package app.shop.ui2;

import app.branches.ui.ShopScreens;
import app.ui.ScreenComponents;

public final class DeferredActionLambda implements n6.n_2 {
    public final Object first;
    public final Object second;
    public final int flags;
    public final int defaults;
    public final int variant;

    /**
     * The extra argument is not stored, and variant is forced to 0, so invoke always casts first
     * and second back to n6.k_2 and n6.a_2.
     */
    public DeferredActionLambda(int flags, int defaults, n6.k_2 content, n6.a_2 callback, int extra) {
        this.variant = 0;
        this.flags = flags;
        this.defaults = defaults;
        this.first = content;
        this.second = callback;
    }

    public DeferredActionLambda(String text, Object option, int flags, int defaults, int variant) {
        this.variant = variant;
        this.first = text;
        this.second = option;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                B0.s_2 composer = (B0.s_2) composerArg;
                ((Integer) changedArg).getClass();
                ShopScreens.contentSlot(this.flags, this.defaults, (n6.k_2) this.first, (n6.a_2) this.second, composer, B0.b_2.B(3073));
                break;
            case 1:
                B0.s_2 textComposer = (B0.s_2) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is ORed into the stored flags before they go through B0.b_2.B, so flags 4
                // becomes 5.
                ScreenComponents.PaddedText((String) this.first, (androidx.compose.ui.Modifier) this.second, textComposer, B0.b_2.B(this.flags | 1), this.defaults);
                break;
            default:
                B0.s_2 statusComposer = (B0.s_2) composerArg;
                ((Integer) changedArg).getClass();
                ScreenComponents.StatusText((String) this.first, (app.compose.TextTone) this.second, statusComposer, B0.b_2.B(this.flags | 1), this.defaults);
                break;
        }
        return Y5.A_2.a;
    }
}
