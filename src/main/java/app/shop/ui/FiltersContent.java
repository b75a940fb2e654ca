/*
 * Composable content that stores the arguments of one of four screen functions and replays them
 * when Compose invokes it with a Composer and a changed-flags integer. Each constructor fixes kind
 * and fills the shared untyped fields (text, value, source, callback, action) with the types its
 * target expects. invoke() switches on kind, casts the fields back and calls StatCard,
 * FilterPanel, FilterSection or InfoBlock. All fields are final, so an instance always repeats the
 * same call with the same inputs.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryScreensKt;
import app.compose.lambda.ComposableLambda;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.lazy.UnitValue;
import app.ui.InfoText;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.Set;
import pro.elde.app.features.network.ListingFacets;
import pro.elde.app.features.network.ListingFilters;
import pro.elde.app.features.network.NetworkScreensKt;

public final class FiltersContent implements SuspendCallback {
    /**
     * Picks the target: 0 is StatCard, 1 is FilterPanel, 2 is FilterSection, and any other value
     * is InfoBlock. Only the constructors set it.
     */
    public final int kind;
    public final String text;
    /**
     * An untyped slot whose runtime type depends on kind. It holds an ImageVector for kind 0 but a
     * Set for kind 2, so every cast in invoke() must match the constructor that was used.
     */
    public final Object value;
    public final int flags;
    public final Object source;
    public final boolean enabled;
    public final Object callback;
    public final Callback action;
    public final int extraFlags;

    /**
     * Builds kind 2 (FilterSection). source holds the option list, value holds the selected set,
     * callback holds the selection handler and action holds the extra callback.
     */
    public FiltersContent(String str, ArrayList arrayList, Set set, boolean enabled, Function1 function1, Callback callback, int flags, int extraFlags) {
        this.kind = 2;
        this.text = str;
        this.source = arrayList;
        this.value = set;
        this.enabled = enabled;
        this.callback = function1;
        this.action = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        // Each branch sets the lowest bit on stored flags before calling
        // ComposeUpdater.changedFlags. Kind 0 applies this to extraFlags. Kinds 1 to 3 apply it to
        // flags and pass extraFlags unchanged.
        switch (this.kind) {
            case 0:
                ImageVector imageVector = (ImageVector) this.value;
                String str2 = (String) this.source;
                Modifier modifier = (Modifier) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.action;
                AccessoryScreensKt.StatCard(this.text, imageVector, this.flags, str2, this.enabled, modifier, onClick, composer, ComposeUpdater.changedFlags(this.extraFlags | 1));
                return UnitValue.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) this.action;
                NetworkScreensKt.FilterPanel((ListingFilters) this.source, (ListingFacets) this.value, (Function1) this.callback, this.enabled, this.text, onClear, (Composer) obj, ComposeUpdater.changedFlags(this.flags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
            case 2:
                str = this.text;
                ((Integer) obj2).getClass();
                kotlin.jvm.functions.Function0 onMore = (kotlin.jvm.functions.Function0) this.action;
                NetworkScreensKt.FilterSection(str, (ArrayList) this.source, (Set) this.value, this.enabled, (Function1) this.callback, onMore, (Composer) obj, ComposeUpdater.changedFlags(this.flags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                InfoText.InfoBlock(this.text, this.action, (SuspendCallback) this.source, (SuspendCallback) this.value, this.enabled, (ComposableLambda) this.callback, (Composer) obj, ComposeUpdater.changedFlags(this.flags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Builds kind 0 (StatCard). Here flags is an argument forwarded to StatCard as is, and
     * extraFlags carries the changed bits.
     */
    public FiltersContent(String str, ImageVector imageVector, int flags, String str2, boolean enabled, Modifier modifier, Callback callback, int extraFlags) {
        this.kind = 0;
        this.text = str;
        this.value = imageVector;
        this.flags = flags;
        this.source = str2;
        this.enabled = enabled;
        this.callback = modifier;
        this.action = callback;
        this.extraFlags = extraFlags;
    }

    /**
     * Builds kind 3 (InfoBlock). source and value hold two SuspendCallbacks, and callback holds a
     * ComposableLambda.
     */
    public FiltersContent(String str, Callback callback, SuspendCallback suspendCallback, SuspendCallback suspendCallback2, boolean enabled, ComposableLambda composableLambda, int flags, int extraFlags) {
        this.kind = 3;
        this.text = str;
        this.action = callback;
        this.source = suspendCallback;
        this.value = suspendCallback2;
        this.enabled = enabled;
        this.callback = composableLambda;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Builds kind 1 (FilterPanel), storing the filters in source and the facets in value.
     */
    public FiltersContent(ListingFilters listingFilters, ListingFacets listingFacets, Function1 function1, boolean enabled, String str, Callback callback, int flags, int extraFlags) {
        this.kind = 1;
        this.source = listingFilters;
        this.value = listingFacets;
        this.callback = function1;
        this.enabled = enabled;
        this.text = str;
        this.action = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
