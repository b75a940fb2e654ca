/*
 * Two composable bodies for a date range preset, chosen by kind. Kind 0 emits the preset's label
 * as text through N4_2.b. Any other kind passes to j2_2.b the result of l0_2.b() when the preset
 * is a CustomSalesPeriod, and the result of s0.a() otherwise.
 */
package app.sales.ui;

import B0.s_2;

import Y3.l0_2;
import Y3.s0;

import Y5.A_2;

import n6.n_2;

import x0.N4_2;
import x0.j2_2;

public final class SaleNoticeLambda implements n_2 {
    /**
     * kind comes straight from the constructor, so any value other than 0 selects the second
     * branch.
     */
    public final int kind;
    public final DateRangePreset preset;

    public SaleNoticeLambda(DateRangePreset preset, int kind) {
        this.kind = kind;
        this.preset = preset;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        A_2 unit = A_2.a;
        DateRangePreset dateRangePreset = this.preset;
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                // Both branches skip output and call U() when the low two bits of flags equal 2
                // and composer.E() is true.
                if ((((Number) flags).intValue() & 3) != 2 || !composer.E()) {
                    N4_2.b(
                        dateRangePreset.label,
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
            default:
                s_2 composer2 = (s_2) obj;
                if ((((Number) flags).intValue() & 3) != 2 || !composer2.E()) {
                    j2_2.b(
                            dateRangePreset instanceof CustomSalesPeriod ? l0_2.b() : s0.a(),
                            null,
                            null,
                            0L,
                            composer2,
                            48,
                            12
                    );
                } else {
                    composer2.U();
                }
                return unit;
        }
    }
}
