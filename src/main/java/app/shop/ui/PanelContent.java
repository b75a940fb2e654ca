/*
 * Composable content that replays a captured dialog or screen call. Kinds 0 and 1 both call
 * AccessoryEditor with the shop and products view models, a Marker, a Callback, the dismiss
 * function and a KindState. Any other kind calls NetworkDetailScreen.Show. The untyped fields
 * change type with kind, so each constructor must pair with the branch that casts them.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryDialogsKt;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.network.settings.NetworkHost2;
import app.network.ui.NetworkDetailScreen;
import app.network.ui.NetworkHost;
import app.shop.ui4.KindState;
import androidx.compose.ui.Modifier;
import app.ui.modifier.NetworkShareRepository;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class PanelContent implements SuspendCallback {
    public final int kind;
    /**
     * Holds a ShopViewModel for kinds 0 and 1, and a NetworkHost for kind 2.
     */
    public final Object context;
    /**
     * Holds a ProductsViewModel, or for kind 2 a String passed as Show's second argument.
     */
    public final Object viewModel;
    /**
     * Holds a Marker, or for kind 2 a Modifier.
     */
    public final Object marker;
    public final Function1 onDismiss;
    /**
     * Holds the editor's Callback, or for kind 2 a NetworkShareRepository.
     */
    public final Object extra;
    /**
     * Holds a KindState, or for kind 2 a NetworkHost2.
     */
    public final Object filter;
    public final int flags;
    public final int extraFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 run identical code; the kind value only tells instances apart.
        switch (this.kind) {
            case 0:
                ShopViewModel shopViewModel = (ShopViewModel) this.context;
                ProductsViewModel productsViewModel = (ProductsViewModel) this.viewModel;
                Marker marker = (Marker) this.marker;
                Callback callback = (Callback) this.extra;
                KindState kindState = (KindState) this.filter;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AccessoryDialogsKt.AccessoryEditor(shopViewModel, productsViewModel, marker, callback, this.onDismiss, kindState, composer, ComposeUpdater.changedFlags(this.flags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
            case 1:
                ShopViewModel shopViewModel2 = (ShopViewModel) this.context;
                ProductsViewModel productsViewModel2 = (ProductsViewModel) this.viewModel;
                Marker marker2 = (Marker) this.marker;
                Callback callback2 = (Callback) this.extra;
                KindState kindState2 = (KindState) this.filter;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccessoryDialogsKt.AccessoryEditor(shopViewModel2, productsViewModel2, marker2, callback2, this.onDismiss, kindState2, composer2, ComposeUpdater.changedFlags(this.flags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Unlike the editor branches, Show also receives extraFlags through changedFlags.
                // flags still gets its lowest bit set first.
                int changedFlags = ComposeUpdater.changedFlags(this.flags | 1);
                int changedFlags2 = ComposeUpdater.changedFlags(this.extraFlags);
                NetworkDetailScreen.Show((NetworkHost) this.context, (String) this.viewModel, (Modifier) this.marker, this.onDismiss, (NetworkShareRepository) this.extra, (NetworkHost2) this.filter, (Composer) obj, changedFlags, changedFlags2);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * The caller supplies kind, which must be 0 or 1. A value of 2 or more would send these editor
     * arguments into the Show branch, where the casts throw ClassCastException.
     */
    public PanelContent(ShopViewModel shopViewModel, ProductsViewModel productsViewModel, Marker marker, Callback callback, Function1 function1, KindState kindState, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.context = shopViewModel;
        this.viewModel = productsViewModel;
        this.marker = marker;
        this.extra = callback;
        this.onDismiss = function1;
        this.filter = kindState;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Fixes kind 2 so that invoke() calls NetworkDetailScreen.Show.
     */
    public PanelContent(NetworkHost networkHost, String str, Modifier modifier, Function1 function1, NetworkShareRepository networkShareRepository, NetworkHost2 networkHost2, int flags, int extraFlags) {
        this.kind = 2;
        this.context = networkHost;
        this.viewModel = str;
        this.marker = modifier;
        this.onDismiss = function1;
        this.extra = networkShareRepository;
        this.filter = networkHost2;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
