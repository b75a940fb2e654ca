/*
 * A restart lambda that redraws one of five screen pieces, picked by kind, from five Object slots
 * cast back in invoke. The general constructor lets the caller choose the kind (the cases for it
 * are 0 and 2). The typed constructors fix kinds 3, 4 and 1. The changedFlags constructor argument
 * is never stored; each case passes its own fixed value through updateChangedFlags. A slot's
 * meaning changes by kind, so a constructor and its case must match.
 */
package app.ui.screens;

import app.branches.ui.ColorFilterViews;
import app.compose.lambdas.ComposableLambda;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import androidx.compose.ui.Modifier;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import kotlin.Function;
import app.lazy.UnitValue;
import app.shop.CatalogViewModel;
import app.shop.ui2.MailboxFolder;
import app.shop.ui4.StockScreens;
import labels.DataSource;
import app.ui.BelroTixKt;
import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.network.MailboxRow;
import pro.elde.app.features.network.NetworkScreenKt;
import pro.elde.app.features.belrotix.LabelStore;
import java.util.List;

public final class ScreenLambda implements SuspendCallback {
   public final int kind;

    /**
     * Shared slots whose types depend on kind; for example, source is an AddPrefill for kind 0, a
     * MailboxRow for kind 2 and a Device for kind 4.
     */
    public final Object source;
    public final Object query;
    public final Object extra;
    public final Object callbacks;
    public final Object store;

    /**
     * General form: the caller passes the kind, and the slots are stored in argument order.
     */
    public ScreenLambda(Object source, Object query, Object extra, Object callbacks, Function store, int changedFlags, int kind) {
      this.kind = kind;
      this.source = source;
      this.query = query;
      this.extra = extra;
      this.callbacks = callbacks;
      this.store = store;
   }

    /**
     * Kind 3 stores query in extra and the ShopViewModel in query; invoke reads them back the same
     * crossed way, so the shop id still reaches renderItemLabels as a String.
     */
    public ScreenLambda(DataSource source, String query, ShopViewModel extra, Modifier callbacks, LabelStore store, int changedFlags) {
      this.kind = 3;
      this.source = source;
      this.extra = query;
      this.query = extra;
      this.callbacks = callbacks;
      this.store = store;
   }

    /**
     * Kind 4: the three Function1 arguments go into store, query and extra, and invoke passes them
     * on in that order.
     */
    public ScreenLambda(Device source, Function1 store, Function1 query, Function1 extra, ComposableLambda callbacks, int changedFlags) {
      this.kind = 4;
      this.source = source;
      this.store = store;
      this.query = query;
      this.extra = extra;
      this.callbacks = callbacks;
   }

    /**
     * Kind 1: the list, the two Strings, the Function1 and the Modifier keep their own slots.
     */
    public ScreenLambda(List source, String query, String extra, Function1 store, Modifier callbacks, int changedFlags) {
      this.kind = 1;
      this.source = source;
      this.query = query;
      this.extra = extra;
      this.store = store;
      this.callbacks = callbacks;
   }

    @Override
    public final Object invoke(Object composable, Object changed) {
      Composer composer = (Composer)composable;
      ((Number)changed).intValue();
      switch (this.kind) {
            case 0: {
                AddPrefill prefill =
                        (AddPrefill) this.source;
                ShopViewModel shopViewModel =
                        (ShopViewModel) this.query;
                StockViewModel stockViewModel =
                        (StockViewModel) this.extra;
                CatalogViewModel branches =
                        (CatalogViewModel) this.callbacks;
                Function1 label =
                        (Function1) this.store;
                DeviceEntryPartsKt.DeviceEntryWrapper(
                        prefill, shopViewModel, stockViewModel, branches, label, composer, ComposeUpdater.updateChangedFlags(7));
                break;
            }
         case 1:
             ColorFilterViews.FilterSelector((List)this.source, (String)this.query, (String)this.extra, (Function1)this.store, (Modifier)this.callbacks, composer, ComposeUpdater.updateChangedFlags(3073));
            break;
         case 2: {
              MailboxRow branch =
                      (MailboxRow) this.source;
              MailboxFolder toDispatch =
                      (MailboxFolder) this.query;
              Callback toNavigate =
                      (Callback) this.extra;
              Callback label =
                      (Callback) this.callbacks;
              Callback success =
                      (Callback) this.store;
              // Kind 2 casts extra, callbacks and store to Callback, so the general constructor
              // must receive callbacks in those three slots.
              NetworkScreenKt.RowRoleTitle(branch, toDispatch, toNavigate, label, success, composer, ComposeUpdater.updateChangedFlags(24577));
            break;
         }
         case 3: {
              DataSource shopKind =
                      (DataSource) this.source;
              String shopId = (String) this.extra;
              ShopViewModel device =
                      (ShopViewModel) this.query;
              Modifier deleting =
                      (Modifier) this.callbacks;
              LabelStore toDelete =
                      (LabelStore) this.store;
            BelroTixKt.renderItemLabels(shopKind, shopId, device, deleting, toDelete, composer, ComposeUpdater.updateChangedFlags(7));
            break;
         }
         // Every kind other than 0 to 3 comes here, so an unexpected kind is cast as a Device row
         // and fails on the cast if the slots don't fit.
         default: {
              Device product =
                      (Device) this.source;
              Function1 isScanning =
                      (Function1) this.store;
              Function1 onCreated =
                      (Function1) this.query;
              Function1 label =
                      (Function1) this.extra;
              ComposableLambda code =
                      (ComposableLambda) this.callbacks;
              StockScreens.deviceItem(product, isScanning, onCreated, label, code, composer, ComposeUpdater.updateChangedFlags(24577));
            break;
         }
      }

      return UnitValue.INSTANCE;
   }
}
