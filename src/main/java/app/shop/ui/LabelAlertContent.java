/*
 * Passes one text to N4_2.b, with the text and extra arguments picked by variant. Every branch
 * begins with the same guard: when the low two bits of flags are 2 and composer.E() returns true,
 * only composer.U() is called and N4_2.b is skipped. Variants 0, 2–5, 7–12, 15 and 20–26 pass
 * labelName as given with trailing values 0, 0, 131070. Variants 6, 13, 14 and 19 build a sentence
 * from it; 1, 27 and unknown variants pass extra values; 16 and 18 add a modifier; 17 wraps a
 * variant-16 instance in r0.Z_2.b.
 */
package app.shop.ui;

import x0.N4_2;
import x0.V4_2;
import x0.W4_2;

public final class LabelAlertContent implements n6.n_2 {

    /**
     * 0 to 27 have explicit cases; any other value, including negatives, uses the default branch,
     * whose arguments match variant 1.
     */
    public final int variant;
    /**
     * Passed verbatim in most variants. Variants 6, 13 and 19 embed it in a sentence, and variant
     * 14 only compares it to a fixed word. For variant 14 it must not be null, because equals is
     * called on it.
     */
    public final String labelName;

    public LabelAlertContent(String labelName, int variant) {
        this.variant = variant;
        this.labelName = labelName;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        B0.s_2 composer = (B0.s_2) composerObj;
        // Only the low two bits of flags are read, and only by the per-branch guard.
        int flags = ((Number) flagsObj).intValue();

        // Each case repeats the guard before its own work, so a pass that takes the composer.U()
        // path never builds strings, modifiers or nested content.
        switch (variant) {

            case 0: {
                // Example: flags 2 or 6 satisfy (flags & 3) == 2 and lead to composer.E(); when it
                // returns true only composer.U() runs. Flags 0, 1 or 3 never call composer.E() and
                // always reach N4_2.b.
                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Reference call for the plain variants: labelName first, every other argument
                    // 0, null or false, and trailing values 0, 0, 131070.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                // Every branch returns Y5.A_2.a, whether or not N4_2.b was called.
                return Y5.A_2.a;
            }

            case 1: {
                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Differs from variant 0 in three places: 2 as the eleventh argument, 1 as the
                    // thirteenth, and trailing values 0, 3120, 120830. The default branch uses
                    // exactly these values; variant 27 keeps 2, 1 and 3120 but adds a font weight.
                    N4_2.b(labelName,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            3120,
                            120830);
                }
                return Y5.A_2.a;
            }

            case 2: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Same plain call as variant 0, with labelName unchanged.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 3: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call again: labelName alone with trailing values 0, 0, 131070.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 4: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Identical arguments to variant 0.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 5: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call, no modifier or style.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 6: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {

                    // Builds the sentence by concatenation. For example, labelName "K1" gives
                    // "Etiket şu an K1 cihazına bağlı. Taşınırsa oradan kaldırılır." A null
                    // labelName is appended as the four characters null rather than throwing.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Etiket şu an ");
                    sb.append(labelName);
                    sb.append(" cihazına bağlı. Taşınırsa oradan kaldırılır.");

                    // Only the text differs from variant 0; every other argument and the trailing
                    // values 0, 0, 131070 are the plain set.
                    N4_2.b(sb.toString(),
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 7: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call, same as variant 0.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 8: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call; labelName is passed through without change.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 9: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Identical to variant 0's call.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 10: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call with trailing values 0, 0, 131070.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 11: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Same plain call as variant 0.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 12: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call, no extra arguments.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 13: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {

                    // labelName comes first here, so "K1" yields "K1 kefil olmanızı istiyor"; a
                    // null value is appended as the text null.
                    StringBuilder sb = new StringBuilder();
                    sb.append(labelName);
                    sb.append(" kefil olmanızı istiyor");

                    N4_2.b(sb.toString(),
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 14: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {

                    // The value is never passed on; it only selects one of two fixed sentences.
                    String lifetime = labelName;

                    // Exact, case-sensitive match: "mutual" picks the longer text, while "Mutual",
                    // "mutual " or any other string picks the shorter. A null labelName throws
                    // NullPointerException here.
                    boolean both = lifetime.equals("mutual");

                    // The longer text opens with an extra clause and then continues with the same
                    // content as the shorter one.
                    String text = (both)
                            ? "İki yönde de kalkar; bekleyen teyit istekleri de düşer. Karşı işletmede de kalkar."
                            : "Bekleyen teyit istekleri de düşer. Karşı işletmede de kalkar.";

                    // The chosen text goes out with the plain argument set and trailing values 0,
                    // 0, 131070.
                    N4_2.b(text,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 15: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call, same as variant 0.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 16: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {

                    // 18 is passed to c_2.j together with the base N0.o_2.N, and the result
                    // becomes the second argument. With that non-null modifier the call passes 48
                    // and 131068 instead of 0 and 131070.
                    float pad = 18;

                    N0.o_2 mod0 = N0.o_2.N;

                    androidx.compose.ui.Modifier mod1 = androidx.compose.foundation.layout.c_2.j(mod0, pad);

                    N4_2.b(labelName,
                            mod1,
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
                            48,
                            0,
                            131068);
                }
                return Y5.A_2.a;
            }

            case 17: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Builds a fresh variant-16 instance on every pass with the same labelName, so
                    // the nested content makes variant 16's N4_2.b call, including its c_2.j
                    // modifier.
                    LabelAlertContent inner = new LabelAlertContent(labelName, 16);

                    // J0.f_2.d receives the key -2018323528, the inner content and the composer;
                    // its result is the second argument of r0.Z_2.b, with null first and 48 last.
                    J0.e_2 comp = J0.f_2.d(-2018323528, inner, composer);

                    J0.e_2 content = comp;
                    r0.Z_2.b(
                            null,
                            content,
                            composer,
                            48);
                }
                return Y5.A_2.a;
            }

            case 18: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {

                    // The result of composer.l(W4_2.a) is cast to V4_2, so a value of another type
                    // throws ClassCastException; its field k becomes the sixteenth argument.
                    Object obj = composer.l(W4_2.a);

                    androidx.compose.ui.text.TextStyle style = ((V4_2) obj).k;

                    int left = 6;

                    N0.o_2 mod0 = N0.o_2.N;

                    // 6 goes to c_2.l as the first float after N0.o_2.N, followed by 0.0F and 2;
                    // the resulting modifier is the second argument.
                    androidx.compose.ui.Modifier mod1 = androidx.compose.foundation.layout.c_2.l(mod0, left, 0.0F, 2);

                    // With both a modifier and a style set, the trailing values become 48, 0,
                    // 65532, unlike variant 16's 48, 0, 131068.
                    N4_2.b(labelName,
                            mod1,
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
                            style,
                            composer,
                            48,
                            0,
                            65532);
                }
                return Y5.A_2.a;
            }

            case 19: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {

                    StringBuilder sb = new StringBuilder();
                    sb.append("Etiket şu an ");
                    sb.append(labelName);
                    sb.append(" cihazına bağlı");

                    // Same prefix as variant 6 but without the second sentence: "K1" gives "Etiket
                    // şu an K1 cihazına bağlı".
                    N4_2.b(sb.toString(),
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 20: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call, same as variant 0.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 21: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Identical to the variant 0 call.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 22: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call; no modifier, style or weight.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 23: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Same plain arguments as variant 0.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 24: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call with labelName unchanged.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 25: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Identical to variant 0.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 26: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Plain call, trailing values 0, 0, 131070.
                    N4_2.b(labelName,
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
                            0,
                            0,
                            131070);
                }
                return Y5.A_2.a;
            }

            case 27: {

                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {

                    // B1.k_2.S becomes the fifth argument. Along with it the call passes 196608
                    // and 120798, while 2, 1 and 3120 match variant 1.
                    androidx.compose.ui.text.font.FontWeight weight = B1.k_2.S;

                    N4_2.b(labelName,
                            null,
                            0L,
                            0L,
                            weight,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            null,
                            composer,
                            196608,
                            3120,
                            120798);
                }
                return Y5.A_2.a;
            }

            default: {
                if ((flags & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Any variant outside 0 to 27 lands here and makes exactly the same call as
                    // variant 1.
                    N4_2.b(labelName,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            3120,
                            120830);
                }

                return Y5.A_2.a;
            }
        }

    }

}
