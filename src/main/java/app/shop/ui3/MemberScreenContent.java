/*
 * Supplies x0.E3_2.i with an onClick action and a text entry. The action is a
 * LoadPhotoContinuation built from one Shop, a ShopViewModel, a TeamMember, a coroutine scope, a
 * Postgrest client and six MutableState fields. The two constructors take the same values in
 * different orders and set variant to 0 or 1; variant 0 passes TextEntries.saveTextEntry and
 * variant 1 passes TextEntries.inviteTextEntry. invoke() reuses the stored action and builds a new
 * one only when an input is reported changed or nothing usable is stored yet.
 */
package app.shop.ui3;

import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.settings.TeamMember;

public final class MemberScreenContent implements n6.n_2 {
    /**
     * 0 after the first constructor and 1 after the second; invoke() treats any value other than 0
     * as the second case.
     */
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final io.github.jan.supabase.postgrest.Postgrest repository;
    public final Shop shop;
    public final ShopViewModel context;
    public final TeamMember member;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState phoneState;
    public final androidx.compose.runtime.MutableState addressState;
    public final androidx.compose.runtime.MutableState emailState;
    public final androidx.compose.runtime.MutableState logoState;
    public final androidx.compose.runtime.MutableState roleState;

    /**
     * Java picks the constructor from the parameter order: the scope first gives variant 0, and
     * the view model first gives variant 1.
     */
    public MemberScreenContent(kotlinx.coroutines.CoroutineScope scope, io.github.jan.supabase.postgrest.Postgrest repository, Shop shop, ShopViewModel context, TeamMember member, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState phoneState, androidx.compose.runtime.MutableState addressState, androidx.compose.runtime.MutableState emailState, androidx.compose.runtime.MutableState logoState, androidx.compose.runtime.MutableState roleState) {
        this.variant = 0;
        this.scope = scope;
        this.repository = repository;
        this.shop = shop;
        this.context = context;
        this.member = member;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.addressState = addressState;
        this.emailState = emailState;
        this.logoState = logoState;
        this.roleState = roleState;
    }

    public MemberScreenContent(ShopViewModel context, kotlinx.coroutines.CoroutineScope scope, io.github.jan.supabase.postgrest.Postgrest repository, Shop shop, TeamMember member, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState phoneState, androidx.compose.runtime.MutableState addressState, androidx.compose.runtime.MutableState emailState, androidx.compose.runtime.MutableState logoState, androidx.compose.runtime.MutableState roleState) {
        this.variant = 1;
        this.context = context;
        this.scope = scope;
        this.repository = repository;
        this.shop = shop;
        this.member = member;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.addressState = addressState;
        this.emailState = emailState;
        this.logoState = logoState;
        this.roleState = roleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // With changed = 2 or 6 the low two bits equal 2, so composer.E() is asked; if it
                // returns true, only composer.U() runs and no action or text is passed on. With
                // changed = 0 or 3 the else branch always runs.
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // a0 with this fixed number runs before the input checks and q(false) runs
                    // after the action is picked; the default variant uses the same number and the
                    // same order.
                    composer.a0(-1224400529);
                    // every input is checked, so the non-short-circuit OR is intended
                    boolean inputsChanged = composer.j(this.scope);
                    inputsChanged = inputsChanged | composer.j(this.repository) | composer.h(this.shop);
                    inputsChanged = inputsChanged | composer.j(this.context);
                    inputsChanged = inputsChanged | composer.h(this.member);
                    // The value from O() is replaced when any input reported a change or when it
                    // equals B0.l_2.a; otherwise the earlier LoadPhotoContinuation is cast and
                    // reused.
                    Object remembered = composer.O();
                    if (inputsChanged || remembered == B0.l_2.a) {
                        // The six MutableState fields are passed in but are not among the checked
                        // inputs, so a new state object on its own does not rebuild the action.
                        LoadPhotoContinuation created = new LoadPhotoContinuation(this.member, this.nameState, this.repository, this.context, this.shop, this.scope, this.phoneState, this.addressState, this.emailState, this.logoState, this.roleState);
                        composer.l0(created);
                        remembered = created;
                    }
                    n6.a_2 onClick = (n6.a_2) remembered;
                    composer.q(false);
                    x0.E3_2.i(onClick, null, false, null, null, null, TextEntries.saveTextEntry, composer, 805306368, 510);
                }
                return Y5.A_2.a;
            }
            default: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    composer.a0(-1224400529);
                    // Checks the same five inputs as variant 0, each with the same j or h call,
                    // starting with the view model.
                    boolean inputsChanged = composer.j(this.context) | composer.j(this.scope);
                    inputsChanged = inputsChanged | composer.j(this.repository) | composer.h(this.shop);
                    inputsChanged = inputsChanged | composer.h(this.member);
                    Object remembered = composer.O();
                    if (inputsChanged || remembered == B0.l_2.a) {
                        // Built with the view model first and the member fourth, the reverse of
                        // variant 0's call; the remaining arguments stay in the same places.
                        LoadPhotoContinuation created = new LoadPhotoContinuation(this.context, this.nameState, this.repository, this.member, this.shop, this.scope, this.phoneState, this.addressState, this.emailState, this.logoState, this.roleState);
                        composer.l0(created);
                        remembered = created;
                    }
                    n6.a_2 onClick = (n6.a_2) remembered;
                    composer.q(false);
                    x0.E3_2.i(onClick, null, false, null, null, null, TextEntries.inviteTextEntry, composer, 805306368, 510);
                }
                return Y5.A_2.a;
            }
        }
    }
}
