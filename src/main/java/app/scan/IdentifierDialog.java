/*
 * Draws a one-word text label as a composable callback. It shows "IMEI" when $identifierType is
 * ScanMode.IMEI and "Kod" for any other mode, null included. Both kinds run the same code, so kind
 * does not change what is shown.
 */
package app.scan;

import app.compose.state.Composer;
import app.lazy.UnitValue;
import material.TextComponent;
import functions.SuspendCallback;

public final class IdentifierDialog implements SuspendCallback {
    public final int kind;
    public final ScanMode $identifierType;

    public IdentifierDialog(final ScanMode $identifierType,
                            final int kind) {
        this.kind = kind;
        this.$identifierType = $identifierType;
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                // nothing changed and the composer may skip: reuse the previous output
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The style and layout arguments stay at zero, null or false, so only the
                    // chosen word and the composer differ from call to call.
                    TextComponent.text((this.$identifierType == ScanMode.IMEI ? "IMEI" : "Kod"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Every kind other than 0 comes here, and it draws exactly what kind 0 draws.
            default: {
                final Composer composer2 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextComponent.text((this.$identifierType == ScanMode.IMEI ? "IMEI" : "Kod"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
