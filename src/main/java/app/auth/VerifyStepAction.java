/*
 * Six shared composable content lambdas, one per kind, that either emit a fixed Turkish text or
 * emit nothing. Each checks the changed flags and the composer before drawing, and skips the group
 * when both allow it. Kinds 0 and 1 have no content at all, while kinds 2 to 5 show a phone-number
 * mask, the +90 prefix, a six-digit-code hint and a mobile-phone label.
 */
package app.auth;

import app.compose.state.Composer;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;
import app.material.TextComponent;

public final class VerifyStepAction implements Function2 {
    /**
     * These are shared instances referenced by FieldTextStyles and OtpTextStyles. Since kind is
     * the only state, one instance per kind is enough.
     */
    public static final VerifyStepAction STEP_0 = new VerifyStepAction(0);
    public static final VerifyStepAction STEP_1 = new VerifyStepAction(1);
    public static final VerifyStepAction STEP_2 = new VerifyStepAction(2);
    public static final VerifyStepAction STEP_3 = new VerifyStepAction(3);
    public static final VerifyStepAction STEP_4 = new VerifyStepAction(4);
    public static final VerifyStepAction STEP_5 = new VerifyStepAction(5);
    public final int kind;

    public VerifyStepAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object step, final Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) step;
                // This skips only when the low two bits of changed equal 2 and the composer
                // reports skipping; otherwise this kind simply returns, so it never emits content.
                // For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 7 gives 3 and
                // never does.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) step;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) step;
                // This is the inverse of the test in kinds 0 and 1: text is drawn unless both skip
                // conditions hold. For example, changed 7 always draws, because 7 & 3 = 3.
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    TextComponent.text("5XX XXX XX XX", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer3, 6, 0, 131070);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 3:
                Composer composer4 = (Composer) step;
                if ((((Number) changed).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    TextComponent.text("+90 ", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer4, 6, 0, 131070);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 4:
                final Composer composer5 = (Composer) step;
                if ((((Number) changed).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    TextComponent.text("6 haneli kod", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer5, 6, 0, 131070);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            // Kind 5 and any other value land here and draw the mobile-phone label.
            default:
                final Composer composer6 = (Composer) step;
                if ((((Number) changed).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    TextComponent.text("Cep telefonu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer6, 6, 0, 131070);
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
