/*
 * Packages one of three UI requests so that invoke, which takes no arguments, can replay them
 * later; the constructor chosen sets kind. Kinds 0 and 1 refresh a paged listing through
 * NetworkScreensKt.RefreshListings, with kind 1 clearing one state first. Kind 2 clears a state
 * and launches a team-member action through TeamScreens.launchTeamAction. The shared fields source
 * and payload change meaning with kind, so a field's role depends on which constructor built the
 * object. Every branch returns the same Y5.A_2.a value.
 */
package app.shop.ui2;

import app.shop.ui3.LoadTeamMemberAction;
import app.ui.TeamScreens;
import pro.elde.app.core.Shop;
import pro.elde.app.features.network.NetworkScreensKt;
import pro.elde.app.features.settings.TeamMember;

public final class NetworkRequestAction implements n6.a_2 {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke sends any value other than 0 and 1 to the team
     * branch.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState stateO;
    /**
     * Holds a query String for kinds 0 and 1 and a TeamMember for kind 2.
     */
    public final Object payload;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Holds a PagedListViewModel for kinds 0 and 1 and a Postgrest client for kind 2.
     */
    public final Object source;
    public final androidx.compose.runtime.MutableState stateS;
    public final androidx.compose.runtime.MutableState stateT;
    public final Shop shop;
    public final androidx.compose.runtime.MutableState stateV;
    public final androidx.compose.runtime.MutableState stateW;
    public final androidx.compose.runtime.MutableState stateX;
    public final androidx.compose.runtime.MutableState stateY;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Y5.A_2 unit = Y5.A_2.a;
        Object source = this.source;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // For kinds 0 and 1, source is a PagedListViewModel and payload is the query String; for
                // kind 2 they are a Z4.c_2 and a TeamMember. A mismatch here fails at the cast.
                PagedListViewModel pagingState = (PagedListViewModel) source;
                androidx.compose.runtime.MutableState stateY = this.stateY;
                // The arguments go out in exactly the kind-0 constructor's order, with true as the
                // final flag where kind 1 passes false.
                NetworkScreensKt.RefreshListings((String) payload, this.scope, pagingState, this.stateO, this.stateS, this.shop, this.stateT, this.stateV, this.stateW, this.stateX, stateY, true);
                break;
            }
            case 1: {
                int defaultValue = NetworkScreensKt.DEFAULT_VALUE;
                androidx.compose.runtime.MutableState stateO = this.stateO;
                PagedListViewModel receiver = (PagedListViewModel) source;
                // stateO is cleared before the refresh starts, so RefreshListings already sees it
                // as null.
                stateO.setValue(null);
                // Unlike kind 0, stateS and stateT fill the two state slots before shop, and
                // stateV and the cleared stateO fill the next two; stateW, stateX and stateY keep
                // their places.
                NetworkScreensKt.RefreshListings((String) payload, this.scope, (PagedListViewModel) source, this.stateS, this.stateT, this.shop, this.stateV, stateO, this.stateW, this.stateX, this.stateY, false);
                break;
            }
            default: {
                io.github.jan.supabase.postgrest.Postgrest clientProvider = (io.github.jan.supabase.postgrest.Postgrest) source;
                // stateO is cleared before the team action is built or launched.
                this.stateO.setValue(null);
                Shop client = this.shop;
                // The second constructor argument is null here. The member, shop and stateS travel
                // inside the action, while stateT through stateY go straight to launchTeamAction.
                LoadTeamMemberAction action = new LoadTeamMemberAction(this.stateS, null, client, (TeamMember) payload);
                TeamScreens.launchTeamAction(this.scope, clientProvider, client, this.stateT, this.stateV, this.stateW, this.stateX, this.stateY, action);
                break;
            }
        }
        return unit;
    }

    /**
     * Kind 0 stores every argument as given, and invoke forwards them to RefreshListings in this
     * same order.
     */
    public NetworkRequestAction(String query, kotlinx.coroutines.CoroutineScope scope, PagedListViewModel pagingState, androidx.compose.runtime.MutableState stateO, androidx.compose.runtime.MutableState stateS, Shop shop, androidx.compose.runtime.MutableState stateT, androidx.compose.runtime.MutableState stateV, androidx.compose.runtime.MutableState stateW, androidx.compose.runtime.MutableState stateX, androidx.compose.runtime.MutableState stateY) {
        this.kind = 0;
        this.payload = query;
        this.scope = scope;
        this.source = pagingState;
        this.stateO = stateO;
        this.stateS = stateS;
        this.shop = shop;
        this.stateT = stateT;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
    }

    /**
     * Kind 1 takes stateO first, the one state invoke clears before refreshing.
     */
    public NetworkRequestAction(androidx.compose.runtime.MutableState stateO, String query, kotlinx.coroutines.CoroutineScope scope, PagedListViewModel pagingState, androidx.compose.runtime.MutableState stateS, androidx.compose.runtime.MutableState stateT, Shop shop, androidx.compose.runtime.MutableState stateV, androidx.compose.runtime.MutableState stateW, androidx.compose.runtime.MutableState stateX, androidx.compose.runtime.MutableState stateY) {
        this.kind = 1;
        this.payload = query;
        this.scope = scope;
        this.source = pagingState;
        this.stateO = stateO;
        this.stateS = stateS;
        this.stateT = stateT;
        this.shop = shop;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
    }

    /**
     * Kind 2 stores the Postgrest client in source and the member in payload, the two fields
     * invoke casts back in its default branch.
     */
    public NetworkRequestAction(androidx.compose.runtime.MutableState stateO, TeamMember member, Shop shop, androidx.compose.runtime.MutableState stateS, kotlinx.coroutines.CoroutineScope scope, io.github.jan.supabase.postgrest.Postgrest clientProvider, androidx.compose.runtime.MutableState stateT, androidx.compose.runtime.MutableState stateV, androidx.compose.runtime.MutableState stateW, androidx.compose.runtime.MutableState stateX, androidx.compose.runtime.MutableState stateY) {
        this.kind = 2;
        this.stateO = stateO;
        this.payload = member;
        this.shop = shop;
        this.stateS = stateS;
        this.scope = scope;
        this.source = clientProvider;
        this.stateT = stateT;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
    }
}
