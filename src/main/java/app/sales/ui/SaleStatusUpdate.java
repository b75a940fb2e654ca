/*
 * Applies a chosen SaleStatus to a sale row's screen state. It always stores the status and sets
 * the defective flag to true only for DEFECTIVE, clearing it for any other status. Only
 * ENTRY_ERROR goes further: it may raise the entry-error flag and then rewrites the amount text.
 * Every other status leaves the entry-error and amount states as they were.
 */
package app.sales.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pro.elde.app.features.sales.SaleRow;

public final class SaleStatusUpdate implements Function0 {
    public final double entryAmount;
    public final MutableState entryErrorState;
    public final MutableState amountState;
    public final MutableState defectiveState;
    public final SaleRow row;
    public final boolean resetOnEntry;
    public final SaleStatus status;
    public final MutableState statusState;

    public SaleStatusUpdate(SaleStatus status, boolean resetOnEntry, double entryAmount, SaleRow row, MutableState statusState, MutableState defectiveState, MutableState entryErrorState, MutableState amountState) {
        this.status = status;
        this.resetOnEntry = resetOnEntry;
        this.entryAmount = entryAmount;
        this.row = row;
        this.statusState = statusState;
        this.defectiveState = defectiveState;
        this.entryErrorState = entryErrorState;
        this.amountState = amountState;
    }

    @Override
    public final Object invoke() {
        this.statusState.setValue(this.status);
        this.defectiveState.setValue(Boolean.valueOf(this.status == SaleStatus.DEFECTIVE));
        if (this.status == SaleStatus.ENTRY_ERROR) {
            // When resetOnEntry is false the flag is not lowered, so an earlier raise still
            // selects entryAmount.
            if (this.resetOnEntry) {
                this.entryErrorState.setValue(Boolean.TRUE);
            }
            // The entered amount applies only while the entry-error flag is set; otherwise the sale price is shown.
            long resolvedAmount = (long) (((Boolean) this.entryErrorState.getValue()).booleanValue() ? this.entryAmount : this.row.salePrice);
            // Casting to long drops the fraction toward zero: an entryAmount of 1234.99 with the
            // flag set shows "1234".
            this.amountState.setValue(String.valueOf(resolvedAmount));
        }
        return Unit.INSTANCE;
    }
}
