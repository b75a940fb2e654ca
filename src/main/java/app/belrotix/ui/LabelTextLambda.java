/*
 * Draws fixed UI through three shared instances, chosen by kind, when invoked with a B0.s_2 and an
 * int. Kind 0 calls x0.N4_2.b with one string literal. Kind 1 calls x0.j2_2.b with the value of
 * Y3.g6_2.b(). Any other kind calls x0.N4_2.b with a second literal. LabelComposableLambdas wraps
 * these instances in its J0.e_2 fields.
 */
package app.belrotix.ui;

public final class LabelTextLambda implements n6.n_2 {

    public final int kind;

    public LabelTextLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                B0.s_2 composer = (B0.s_2) p1;
                // nothing changed and the composer may skip this group
                if ((((Number) p2).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                    return Y5.A_2.a;
                }
                // Apart from the text, the composer and the ints 6, 0 and 131070, every argument
                // is null, zero or false. 131070 is 0x1FFFE, with bits 1 through 16 set.
                x0.N4_2.b(
                        "Etiket adı",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070);
                return Y5.A_2.a;
            case 1:
                B0.s_2 composer2 = (B0.s_2) p1;
                // Example: p2 = 2 gives 2 & 3 = 2 and may return early; p2 = 1 gives 1 and always
                // reaches x0.j2_2.b.
                if ((((Number) p2).intValue() & 3) == 2 && composer2.E()) {
                    composer2.U();
                    return Y5.A_2.a;
                }
                // This branch passes the ints 48 (0x30) and 12 (0xC), unlike the 6, 0 and 131070
                // of the two text branches.
                x0.j2_2.b(Y3.g6_2.b(), null, null, 0L, composer2, 48, 12);
                return Y5.A_2.a;
            // default covers every kind other than 0 and 1, not only 2.
            default:
                B0.s_2 composer3 = (B0.s_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer3.E()) {
                    composer3.U();
                    return Y5.A_2.a;
                }
                x0.N4_2.b(
                        "Ara ya da yeni etiket yaz",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer3,
                        6,
                        0,
                        131070);
                return Y5.A_2.a;
        }
    }

    /**
     * NAME_FIELD takes kind 0 and draws the first literal; ICON_BUTTON takes kind 1; SEARCH_FIELD
     * takes kind 2, which lands in default.
     */
    public static final LabelTextLambda NAME_FIELD = new LabelTextLambda(0);
    public static final LabelTextLambda ICON_BUTTON = new LabelTextLambda(1);
    public static final LabelTextLambda SEARCH_FIELD = new LabelTextLambda(2);
}
