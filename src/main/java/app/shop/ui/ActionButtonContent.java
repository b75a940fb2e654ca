/*
 * Passes one of four label contents, chosen by variant, to E3_2.i together with a DismissAction
 * callback that first sets visibleState to false and then runs onAction. When the low two bits of
 * flags are 2 and composer.E() returns true, invoke only calls composer.U(). Otherwise it fetches
 * or creates the callback between composer.a0 and composer.q(false) and then makes the E3_2.i
 * call. Only DismissAction variants 0, 1, 6 and 9 are used, and all four clear the state before
 * calling onAction.
 */
package app.shop.ui;

import app.repair.ItemKeys;
import app.reports.ui.ButtonComposables;
import app.ui.screens.DialogKeys;
import x0.E3_2;

public final class ActionButtonContent implements n6.n_2 {

    /**
     * Picks the branch in invoke: 0, 1 and 2 map to DismissAction variants 0, 1 and 6, and any
     * other value, including negatives, takes the default branch with variant 9.
     */
    public final int variant;
    public final n6.a_2 onAction;
    /**
     * Handed unchanged to every DismissAction, but never passed to composer.h, so it plays no part
     * in deciding whether the stored callback is replaced.
     */
    public final androidx.compose.runtime.MutableState visibleState;

    public ActionButtonContent(n6.a_2 onAction,
                               androidx.compose.runtime.MutableState visibleState,
                               int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        B0.s_2 composer = (B0.s_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        // Example: flags 2 or 6 give (flags & 3) == 2, so composer.E() is consulted; flags 0, 1 or
        // 3 never call it and always reach the switch.
        if ((flags & 3) == 2 && composer.E()) {
            composer.U();
        } else {

            switch (variant) {

                case 0: {

                    composer.a0(-1633490746);

                    androidx.compose.runtime.MutableState visibleState = this.visibleState;

                    n6.a_2 onAction = this.onAction;

                    // The object from composer.O() is reused unless this returns true or that
                    // object is B0.l_2.a; only then is a new DismissAction built and given to
                    // composer.l0.
                    boolean changed0 = composer.h(onAction);
                    Object newState = composer.O();

                    boolean needUpdate = false;

                    if (!changed0) {
                        Object empty = B0.l_2.a;
                        if (newState == empty) {
                            needUpdate = true;
                        }
                    } else {
                        needUpdate = true;
                    }

                    if (needUpdate) {

                        // DismissAction variant 0 writes false into visibleState before calling
                        // onAction, so the callback runs with the state already cleared.
                        DismissAction action = new DismissAction(onAction, visibleState, 0);
                        newState = action;

                        composer.l0(newState);
                    }

                    n6.a_2 action = (n6.a_2) newState;

                    // Closes the group opened by composer.a0 before E3_2.i runs; every branch
                    // keeps this a0 then q(false) order.
                    composer.q(false);

                    int mask = 805306368;

                    // The other branches differ only in the content key and DismissAction variant,
                    // and all pass 805306368 and 510.
                    E3_2.i(action,
                            null,
                            false,
                            null,
                            null,
                            null,
                            FlowKeys.keyJ,
                            composer,
                            mask,
                            510);
                    break;
                }

                case 1: {

                    composer.a0(-1633490746);

                    n6.a_2 onAction = this.onAction;

                    boolean changed0 = composer.h(onAction);
                    Object newState = composer.O();

                    if (changed0 || newState == B0.l_2.a) {
                        // DismissAction variant 1 behaves like variant 0.
                        newState = new DismissAction(onAction, visibleState, 1);
                        composer.l0(newState);
                    }

                    n6.a_2 action = (n6.a_2) newState;

                    composer.q(false);

                    E3_2.i(action,
                            null,
                            false,
                            null,
                            null,
                            null,
                            DialogKeys.actionLabel,
                            composer,
                            805306368,
                            510);
                    break;
                }

                case 2: {

                    composer.a0(-1633490746);

                    n6.a_2 onAction = this.onAction;

                    boolean changed0 = composer.h(onAction);
                    Object newState = composer.O();

                    if (changed0 || newState == B0.l_2.a) {
                        // Variant 6 also sets visibleState to false before onAction.
                        newState = new DismissAction(onAction, visibleState, 6);
                        composer.l0(newState);
                    }

                    n6.a_2 action = (n6.a_2) newState;

                    composer.q(false);

                    E3_2.i(action,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ButtonComposables.actionLabel,
                            composer,
                            805306368,
                            510);
                    break;
                }

                default: {

                    composer.a0(-1633490746);

                    n6.a_2 onAction = this.onAction;

                    boolean changed0 = composer.h(onAction);
                    Object newState = composer.O();

                    if (changed0 || newState == B0.l_2.a) {
                        // Variant 9, reached for every variant other than 0, 1 and 2, likewise
                        // clears the state and then calls onAction.
                        newState = new DismissAction(onAction, visibleState, 9);
                        composer.l0(newState);
                    }

                    n6.a_2 action = (n6.a_2) newState;

                    composer.q(false);

                    E3_2.i(action,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ItemKeys.actionLabel,
                            composer,
                            805306368,
                            510);
                    break;
                }
            }
        }
        return Y5.A_2.a;
    }

}
