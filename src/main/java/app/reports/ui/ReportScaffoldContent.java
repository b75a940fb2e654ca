/*
 * Draws one slot of an entry's scaffold from the captured EntryKind. Kind 0 passes entryKind.text
 * to N4_2.b, and any other kind passes entryKind.icon to j2_2.b. Both branches skip drawing under
 * the same condition on the change value.
 */
package app.reports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x0.N4_2;
import x0.j2_2;

public final class ReportScaffoldContent implements Function2 {
    public final int kind;
    public final EntryKind entryKind;

    public ReportScaffoldContent(EntryKind entryKind, int kind) {
        this.kind = kind;
        this.entryKind = entryKind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                {
                    B0.s_2 composer = (B0.s_2) object;
                    // When the low two bits of object2 equal 2 and E() returns true, U() is called
                    // instead of drawing. object2 may be any Number because it is read through
                    // intValue.
                    if ((((Number) object2).intValue() & 3) == 2 && composer.E()) {
                        composer.U();
                    } else {
                        N4_2.b(this.entryKind.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    B0.s_2 composer = (B0.s_2) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer.E()) {
                        composer.U();
                    } else {
                        // Reached for every kind except 0; the 48 and 12 arguments are the same
                        // for each entry.
                        j2_2.b(this.entryKind.icon, null, null, 0L, composer, 48, 12);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
