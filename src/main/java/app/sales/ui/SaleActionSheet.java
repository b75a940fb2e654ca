/*
 * Supplies a click handler and a label to E3_2.i for a sale cancel or return sheet. On each pass
 * it checks ten captured inputs against the composer. When any input has changed, or the stored
 * value equals l_2.a, it builds a fresh ReloadSalesAction from every captured field and stores it;
 * otherwise it reuses the stored handler. The label comes from
 * DialogButtons.cancelSaleOrConfirmReturnLabel and depends only on isLoading.
 */
package app.sales.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;
import B0.l_2;
import B0.s_2;

import kotlinx.coroutines.CoroutineScope;


import Y5.A_2;

import app.ui.screens.DialogButtons;

import n6.a_2;
import n6.k_2;
import n6.n_2;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.sales.SaleRow;

import x0.E3_2;

public final class SaleActionSheet implements n_2 {
    /**
     * The ten MutableState fields are only forwarded into ReloadSalesAction. None of them takes
     * part in the change check, so a reused handler keeps the states it was built with.
     */
    public final MutableState mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10;
    public final CoroutineScope scope;
    public final boolean isCancel, isLoading;
    public final SaleRow sale;
    public final double amount;
    public final k_2 onResult;
    public final Double refundAmount;
    /**
     * Typed Object but only ever set from the List parameter, which keeps the List cast valid when
     * the handler is built.
     */
    public final Object accessories;
    public final int accessoryCount;
    public final ShopViewModel shopViewModel;

    public SaleActionSheet(double amount, int accessoryCount, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, CoroutineScope scope, Double refundAmount, List accessories, k_2 onResult, ShopViewModel shopViewModel, SaleRow sale, boolean isCancel, boolean isLoading) {
        this.scope = scope;
        this.isCancel = isCancel;
        this.sale = sale;
        this.accessoryCount = accessoryCount;
        this.mutableState = mutableState;
        this.amount = amount;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
        this.mutableState4 = mutableState4;
        this.mutableState5 = mutableState5;
        this.mutableState6 = mutableState6;
        this.mutableState7 = mutableState7;
        this.mutableState8 = mutableState8;
        this.mutableState9 = mutableState9;
        this.mutableState10 = mutableState10;
        this.isLoading = isLoading;
        this.refundAmount = refundAmount;
        this.accessories = accessories;
        this.onResult = onResult;
        this.shopViewModel = shopViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        s_2 composer = (s_2) obj;
        // When the low two bits of flags are 2 and composer.E() is true, no handler is built and
        // only composer.U() runs.
        if ((((Number) flags).intValue() & 3) == 2 && composer.E()) {
            composer.U();
        } else {
            // This a0 call with a fixed key is matched by composer.q(false) below, with the
            // cached-value lookup between them.
            composer.a0(-1224400529);
            // Bitwise | rather than || makes all ten checks run on every pass, even after one
            // reports a change. Removing an input from this list means a change to it no longer
            // rebuilds the handler.
            boolean changed = composer.j(this.scope) | composer.i(this.isCancel) | composer.j(this.sale) | composer.i(this.isLoading) | composer.d(this.amount) | composer.h(this.refundAmount) | composer.j(this.accessories) | composer.f(this.accessoryCount) | composer.j(this.shopViewModel) | composer.h(this.onResult);
            Object value = composer.O();
            // A stored value equal to l_2.a is treated like a change, so a handler is built in
            // that case too.
            if (changed || value == l_2.a) {
                ReloadSalesAction action = new ReloadSalesAction(
                    this.amount,
                    this.accessoryCount,
                    this.mutableState,
                    this.mutableState2,
                    this.mutableState3,
                    this.mutableState4,
                    this.mutableState5,
                    this.mutableState6,
                    this.mutableState7,
                    this.mutableState8,
                    this.mutableState9,
                    this.mutableState10,
                    this.scope,
                    this.refundAmount,
                    (List) this.accessories,
                    this.onResult,
                    this.shopViewModel,
                    this.sale,
                    this.isCancel,
                    this.isLoading
                );
                // The new handler is stored with l0 and is also used directly on this pass.
                composer.l0(action);
                value = action;
            }
            // The cast requires ReloadSalesAction to be a Function0; a stored value of any other
            // type fails here.
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) value;
            composer.q(false);
            E3_2.i(
                onClick,
                null,
                false,
                null,
                null,
                null,
                DialogButtons.INSTANCE.cancelSaleOrConfirmReturnLabel(this.isLoading),
                composer,
                805306368,
                510
            );
        }
        return A_2.a;
    }
}
