/*
 * Renders the confirmation text for cancelling a sale or taking a return. For a cancel it shows
 * only the closing "cannot be undone" sentence. For a return it builds a sentence from the amount
 * formatted by FormatUtils.formatLira, a destination word for the device and an optional accessory
 * clause, and then appends that same closing sentence. The text goes to N4_2.b as its first
 * argument.
 */
package app.sales.ui;

import java.util.Locale;

import androidx.compose.runtime.MutableState;
import B0.s_2;

import W.e0_2;

import Y5.A_2;

import app.shop.FormatUtils;

import n6.n_2;

import t.r_2;

import x0.N4_2;

public final class RefundMessageLambda implements n_2 {
    public final boolean isCancel;
    public final double amount;
    public final int accessoryCount;
    public final MutableState returnToService;

    public RefundMessageLambda(boolean isCancel, double amount, int accessoryCount, MutableState returnToService) {
        this.isCancel = isCancel;
        this.amount = amount;
        this.accessoryCount = accessoryCount;
        this.returnToService = returnToService;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        String message;
        s_2 composer = (s_2) obj;
        A_2 unit = A_2.a;
        // Text is emitted unless the low two bits of flags equal 2 and composer.E() is true; in
        // that case only composer.U() runs.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.E()) {
            if (this.isCancel) {
                message = "Bu işlem geri alınamaz.";
            } else {
                Locale turkish = FormatUtils.TURKISH_LOCALE;
                String amountText = FormatUtils.formatLira(this.amount);
                // returnToService is read on every invocation, so a change to that state changes
                // the destination word the next time this runs; a null value would fail the
                // Boolean unboxing.
                String destination = ((Boolean) this.returnToService.getValue()).booleanValue() ? "servise" : "stoğa";
                // When accessoryCount is zero or less, the accessory clause is empty and the
                // message goes straight from the destination sentence to the closing line.
                String accessoryText = this.accessoryCount > 0 ? r_2.c(this.accessoryCount, " ", " aksesuar da stoğa dönecek.") : "";
                message = e0_2.n(r_2.h("Müşteriye ", amountText, " ödenecek ve cihaz ", destination, " dönecek."), accessoryText, "\nBu işlem geri alınamaz.");
            }
            N4_2.b(
                message,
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
                131070
            );
        } else {
            composer.U();
        }
        return unit;
    }
}
