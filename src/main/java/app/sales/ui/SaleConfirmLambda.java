/*
 * Two composable bodies share one class, chosen by kind. Kind 0 comes from the SaleRow constructor
 * and emits a question: when flag is true it pairs the sale's subtitle with a cancel question,
 * otherwise it asks to confirm a return. Kind 1 comes from the callback constructor and passes the
 * callback, the negation of flag and PaywallComposables.confirmButtonLabel to E3_2.f.
 */
package app.sales.ui;

import A.u_2;

import B0.s_2;

import Y5.A_2;

import app.paywall.PaywallComposables;

import n6.a_2;
import n6.n_2;

import pro.elde.app.features.sales.SaleRow;

import x0.E3_2;
import x0.N4_2;

public final class SaleConfirmLambda implements n_2 {
    public final int kind;
    public final boolean flag;
    /**
     * Holds a SaleRow for kind 0 and an a_2 callback for kind 1; each branch casts it to the
     * matching type.
     */
    public final Object payload;

    public SaleConfirmLambda(a_2 callback, boolean flag) {
        this.kind = 1;
        this.payload = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        A_2 unit = A_2.a;
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                // As in the other branch, output is replaced by composer.U() only when the low two
                // bits of flags equal 2 and composer.E() is true.
                if ((((Number) flags).intValue() & 3) != 2 || !composer.E()) {
                    N4_2.b(
                        this.flag
                            ? u_2.l(((SaleRow) this.payload).getSubtitle(), " satışı iptal edilsin mi?")
                            : "İade onaylansın mı?",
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
                    a_2 callback = (a_2) this.payload;
                    // flag is inverted for the third argument, so a true flag passes false.
                    E3_2.f(
                        callback,
                        null,
                        !this.flag,
                        null,
                        PaywallComposables.confirmButtonLabel,
                        composer2,
                        196608,
                        26
                    );
                } else {
                    composer2.U();
                }
                return unit;
        }
    }

    public SaleConfirmLambda(boolean flag, SaleRow saleRow) {
        this.kind = 0;
        this.flag = flag;
        this.payload = saleRow;
    }
}
