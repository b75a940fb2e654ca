/*
 * Compose content lambda shared by three screens: kind 0 renders an item card, kind 1 a mailbox
 * row card, and any other kind an admin verification section. The two constructors store values of
 * different types in the same generic fields. Each branch casts those fields back to the types its
 * target needs, so a field only makes sense together with the kind stored beside it.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.branches.ui.AdminShopScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pro.elde.app.features.network.ItemPhoto;
import pro.elde.app.features.network.MailboxRow;
import pro.elde.app.features.network.NetworkItem;
import pro.elde.app.features.network.NetworkScreenKt;
import pro.elde.app.features.network.NetworkScreensKt;
import pro.elde.app.features.network.admin.AdminShop;

public final class ItemActionLambda implements Function2 {
    public final int kind;
    /**
     * Holds a NetworkItem for kind 0, a MailboxRow for kind 1 and an AdminShop for kind 2.
     */
    public final Object item;
    /**
     * Holds an ItemPhoto for kind 0, a MailboxFolder for kind 1 and the onToggle Function1 for
     * kind 2.
     */
    public final Object photo;
    public final boolean flag;
    /**
     * Typed as Object so that kind 2 can keep its String text here; kinds 0 and 1 keep a
     * Function0.
     */
    public final Object onSuccess;
    public final Function onFailure;
    public final Function onRetry;

    /**
     * Callers must pass kind 0 or 1 here, because the default branch casts these fields to
     * Function1 and String rather than Function0. The item and photo types must match the chosen
     * kind.
     */
    public ItemActionLambda(Object item, Object photo, boolean flag, Function0 onSuccess, Function0 onFailure, Function0 onRetry, int i, int kind) {
        this.kind = kind;
        this.item = item;
        this.photo = photo;
        this.flag = flag;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onRetry = onRetry;
    }

    /**
     * Always sets kind 2 and maps its arguments onto the shared fields: onToggle goes into photo,
     * text into onSuccess, onTextChange into onFailure and onSubmit into onRetry.
     */
    public ItemActionLambda(AdminShop shop, boolean flag, Function1 onToggle, String text, Function1 onTextChange, Function1 onSubmit, int i) {
        this.kind = 2;
        this.item = shop;
        this.flag = flag;
        this.photo = onToggle;
        this.onSuccess = text;
        this.onFailure = onTextChange;
        this.onRetry = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                NetworkItem item = (NetworkItem) this.item;
                ItemPhoto photo = (ItemPhoto) this.photo;
                Function0 onSuccess = (Function0) this.onSuccess;
                Function0 onFailure = (Function0) this.onFailure;
                Function0 onRetry = (Function0) this.onRetry;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed mask comes from the fixed value 9, not from a mask stored by the
                // caller; kind 1 uses 1 and kind 2 uses 221569 in the same way.
                int changed = RecomposeScopeImplKt.updateChangedFlags(9);
                NetworkScreensKt.ItemCard(item, photo, this.flag, onSuccess, onFailure, onRetry, composer, changed);
                break;
            }
            case 1: {
                MailboxRow row = (MailboxRow) this.item;
                MailboxFolder pageState = (MailboxFolder) this.photo;
                Function0 onSuccess = (Function0) this.onSuccess;
                Function0 onFailure = (Function0) this.onFailure;
                Function0 onRetry = (Function0) this.onRetry;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NetworkScreenKt.MailboxRowCard(row, pageState, this.flag, onSuccess, onFailure, onRetry, composer, changed);
                break;
            }
            default: {
                AdminShop shop = (AdminShop) this.item;
                Function1 onToggle = (Function1) this.photo;
                String text = (String) this.onSuccess;
                Function1 onTextChange = (Function1) this.onFailure;
                Function1 onSubmit = (Function1) this.onRetry;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(221569);
                AdminShopScreenKt.VerificationSection(shop, this.flag, onToggle, text, onTextChange, onSubmit, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
