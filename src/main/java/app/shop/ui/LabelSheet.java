/*
 * Reads isBusy on every pass. If it is true, A3_2.a is called with a modifier chain. If it is
 * false, E3_2.i gets a ClickCallback1, FlowKeys.keyA content and isValid as its third argument.
 * The callback takes the scope, product, stores, view models, callbacks and thirteen state objects
 * given to the constructor, so it needs no other source. It is read back through composer.O() and
 * replaced through composer.l0 only when one of eleven checked values makes composer.h, j or i
 * return true, or when the stored object is B0.l_2.a.
 */
package app.shop.ui;

import app.shop.ui4.KindState;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.accessories.Product;
import pro.elde.app.features.accessories.ProductsViewModel;
import pro.elde.app.features.belrotix.LabelStore;
import x0.A3_2;
import x0.E3_2;

/**
 * Shows a progress indicator while busy, otherwise the action button.
 */
public final class LabelSheet implements n6.n_2 {

    public final androidx.compose.runtime.MutableState currentFilter;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * Passed to ClickCallback1 and checked through composer.i, unlike isValid, which feeds only
     * E3_2.i.
     */
    public final boolean isFormValid;
    public final Product product;
    /**
     * Declared as State although the constructor takes a MutableState; it is one of the checked
     * values and is given to ClickCallback1.
     */
    public final androidx.compose.runtime.State buttonState;
    public final ProductsViewModel accessoryStore;
    public final n6.k_2 onSelect;
    public final ShopViewModel appViewModel;
    public final LabelStore store;
    public final KindState kindState;
    public final n6.a_2 onConfirm;
    /**
     * Set from the constructor parameter isEnabled and read on every pass; it is not checked, so
     * changing it alone never replaces the callback.
     */
    public final boolean isValid;
    /**
     * Chooses the branch and must hold a Boolean, since null fails when unboxed; the same object
     * is also given to ClickCallback1.
     */
    public final androidx.compose.runtime.MutableState isBusy;
    /**
     * These states, together with isBusy, reach ClickCallback1 but are not checked, so passing a
     * different object for one of them alone keeps the callback that holds the earlier reference.
     */
    public final androidx.compose.runtime.MutableState isLoading;
    public final androidx.compose.runtime.MutableState id;
    public final androidx.compose.runtime.MutableState isEmpty;
    public final androidx.compose.runtime.MutableState currentIndex;
    public final androidx.compose.runtime.MutableState isSuccess;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState errorFlag;
    public final androidx.compose.runtime.MutableIntState totalCount;
    public final androidx.compose.runtime.MutableState isError;
    public final androidx.compose.runtime.MutableState hasError;

    public LabelSheet(androidx.compose.runtime.MutableState currentFilter,
                          kotlinx.coroutines.CoroutineScope coroutineScope,
                          boolean isFormValid,
                          Product product,
                          androidx.compose.runtime.MutableState buttonState,
                          ProductsViewModel accessoryStore,
                          n6.k_2 onSelect,
                          ShopViewModel appViewModel,
                          LabelStore labelStore,
                          KindState kindState,
                          n6.a_2 onConfirm,
                          boolean isEnabled,
                          androidx.compose.runtime.MutableState isBusy,
                          androidx.compose.runtime.MutableState isLoading,
                          androidx.compose.runtime.MutableState id,
                          androidx.compose.runtime.MutableState isEmpty,
                          androidx.compose.runtime.MutableState currentIndex,
                          androidx.compose.runtime.MutableState isSuccess,
                          androidx.compose.runtime.MutableState errorState,
                          androidx.compose.runtime.MutableState errorFlag,
                          androidx.compose.runtime.MutableIntState totalCount,
                          androidx.compose.runtime.MutableState isError,
                          androidx.compose.runtime.MutableState hasError) {

        this.currentFilter = currentFilter;
        this.coroutineScope = coroutineScope;
        this.isFormValid = isFormValid;
        this.product = product;
        this.buttonState = buttonState;
        this.accessoryStore = accessoryStore;
        this.onSelect = onSelect;
        this.appViewModel = appViewModel;
        this.store = labelStore;
        this.kindState = kindState;
        this.onConfirm = onConfirm;
        this.isValid = isEnabled;
        this.isBusy = isBusy;
        this.isLoading = isLoading;
        this.id = id;
        this.isEmpty = isEmpty;
        this.currentIndex = currentIndex;
        this.isSuccess = isSuccess;
        this.errorState = errorState;
        this.errorFlag = errorFlag;
        this.totalCount = totalCount;
        this.isError = isError;
        this.hasError = hasError;
    }

    @Override
    public final Object invoke(Object value1, Object newState) {

        B0.s_2 composer = (B0.s_2) value1;

        int value = ((Number) newState).intValue();

        // Example: value 2 or 6 leads to composer.E(); value 0, 1 or 3 always runs the branch
        // below.
        if ((value & 3) == 2 && composer.E()) {
            composer.U();
        } else {

            androidx.compose.runtime.MutableState busy = isBusy;

            Object visible = busy.getValue();

            if ((Boolean) visible) {

                // Opens a group that composer.q(false) closes after A3_2.a; the other branch opens
                // two groups with different keys.
                composer.a0(-2025834965);

                N0.o_2 modifier0 = N0.o_2.N;

                N0.o_2 modifier1 = modifier0;

                float padding = 16.0F;

                int base = 6;

                int delta = 5;

                // 6 + 5 = 11 becomes the last argument of c_2.n, after 0, 0, 16 and 0.
                int size = base + delta;

                androidx.compose.ui.Modifier modifier3 = androidx.compose.foundation.layout.c_2.n(modifier1, 0.0F, 0.0F, padding, 0.0F, size);

                int diameter = 22;

                // 22 goes to d_2.m applied on c_2.n's result, so both calls act on the same chain.
                androidx.compose.ui.Modifier modifier4 = androidx.compose.foundation.layout.d_2.m(modifier3, diameter);

                long color = 0L;

                int strokeWidth = 2;

                long track = 0L;

                A3_2.a(modifier4,
                        color,
                        strokeWidth,
                        track,
                        0,
                        composer,
                        390,
                        26);

                composer.q(false);

            } else {

                composer.a0(-2025831689);

                composer.a0(-1224400529);

                androidx.compose.runtime.MutableState currentFilter = this.currentFilter;

                // Using | rather than || makes every composer.h, j and i call run on every pass;
                // with || the later calls would be skipped whenever an earlier one returned true.
                boolean changed = composer.h(currentFilter) | composer.j(coroutineScope) | composer.i(isFormValid)
                        | composer.j(product) | composer.h(buttonState) | composer.j(accessoryStore)
                        | composer.h(onSelect);
                boolean changed1 = changed | composer.j(appViewModel);
                boolean changed2 = changed1 | composer.j(store) | composer.h(kindState) | composer.h(onConfirm);

                Object remembered = composer.O();

                // A new ClickCallback1 is built and stored only in these two cases; otherwise the
                // instance from composer.O() is reused.
                if (changed2 || remembered == B0.l_2.a) {
                    // The argument order differs from the field order: coroutineScope comes before
                    // currentFilter, and busy is third.
                    ClickCallback1 onClick = new ClickCallback1(
                            coroutineScope,
                            currentFilter,
                            busy,
                            isFormValid,
                            product,
                            accessoryStore,
                            onSelect,
                            appViewModel,
                            store,
                            kindState,
                            onConfirm,
                            isLoading,
                            id,
                            isEmpty,
                            currentIndex,
                            isSuccess,
                            errorState,
                            errorFlag,
                            totalCount,
                            buttonState,
                            isError,
                            hasError
                    );
                    composer.l0(onClick);
                    remembered = onClick;
                }

                kotlin.Function function = (kotlin.Function) remembered;

                // Closes the inner group opened with -1224400529; the outer group is closed after
                // E3_2.i.
                composer.q(false);

                n6.a_2 onClick = (n6.a_2) function;

                boolean enabled = this.isValid;

                J0.e_2 content = FlowKeys.keyA;

                int mask = 805306368;

                int flagMask = 506;

                // The third argument comes from isValid, where ActionButtonContent passes false;
                // the trailing values are 805306368 and 506.
                E3_2.i(
                        onClick,
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        content,
                        composer,
                        mask,
                        flagMask
                );

                composer.q(false);

            }
        }

        return Y5.A_2.a;
    }

}
