/*
 * Renders one group of notification toggle rows as a composable lambda, with switchIndex choosing
 * the group: 0 gives three rows, 1 gives four, and any other value gives one. Each row shows a
 * boolean read from prefs. It receives a PrefToggleHandler built from scope, state and viewModel
 * plus a distinct index from 0 to 7. Handlers are memoized in the composer's remembered slots and
 * rebuilt only when scope or viewModel changes, so recomposition keeps handing the same callback
 * to ShopSections.ToggleRow. All handlers share the single state.
 */
package app.account.ui;

import app.branches.ui.ShopSections;
import app.compose.state.Composer;
import app.compose.state.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.account.NotificationPrefs;

public final class NotificationSettingsContent implements Function2 {
    /**
     * 0 renders handler indices 0 to 2, 1 renders 3 to 6, and every other value renders index 7
     * alone.
     */
    public final int switchIndex;
    /**
     * Only read here, one field per row; nothing in this class writes back to it.
     */
    public final NotificationPrefs prefs;
    public final CoroutineScope scope;
    public final ShopViewModel viewModel;
    /**
     * The same MutableState goes into every PrefToggleHandler across all three groups.
     */
    public final MutableState state;

    public NotificationSettingsContent(NotificationPrefs notificationPrefs, CoroutineScope coroutineScope, ShopViewModel shopViewModel, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.prefs = notificationPrefs;
        this.scope = coroutineScope;
        this.viewModel = shopViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the incoming flags equal 2 and the composer reports it
                // is skipping, the whole group is skipped with skipToGroupEnd. For example, flags
                // 6 (binary 110) plus skipping skips, while flags 7 renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NotificationPrefs notificationPrefs = this.prefs;
                    boolean teamSales = notificationPrefs.teamSales;
                    // Each row wraps its handler lookup in a replaceable group that
                    // endReplaceableGroup closes before ToggleRow is emitted. The start and end
                    // calls must stay balanced and in this order for the composer's group
                    // bookkeeping.
                    composer.startReplaceableGroup(-1746271574);
                    CoroutineScope coroutineScope = this.scope;
                    boolean scopeChanged = composer.changed(coroutineScope);
                    ShopViewModel shopViewModel = this.viewModel;
                    // The non-short-circuit | makes both changed calls run on every pass, so scope
                    // and viewModel are each compared even when the first already differs.
                    boolean changed = scopeChanged | composer.changed(shopViewModel);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    MutableState mutableState = this.state;
                    // On first composition rememberedValue is EMPTY, so a handler with index 0 is
                    // created and stored. On later passes with the same scope and viewModel the
                    // stored instance is reused. A new scope or view model replaces it.
                    if (changed || remembered == empty) {
                        // The handler receives scope, state and viewModel in that order; only the
                        // trailing index differs between rows.
                        remembered = new PrefToggleHandler(coroutineScope, mutableState, shopViewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // Cast back from the untyped remembered slot, which holds a PrefToggleHandler
                    // on both paths.
                    Function1 onTeamSalesChange = (Function1) remembered;
                    composer.endReplaceableGroup(false);
                    ShopSections.ToggleRow("Ekip satışları", "Ekipten biri satış yapınca", teamSales, onTeamSalesChange, composer, 54);
                    ShopSections.SectionDivider(0, composer);
                    // The next rows repeat the same remember pattern with their own handler index,
                    // each reading the matching prefs field.
                    boolean dailySummary = notificationPrefs.dailySummary;
                    composer.startReplaceableGroup(-1746271574);
                    boolean changed2 = composer.changed(coroutineScope) | composer.changed(shopViewModel);
                    Object remembered2 = composer.rememberedValue();
                    // Rebuilt under the same condition as the first row. If scope or viewModel
                    // changes, all three handlers in this group are recreated on the same pass.
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new PrefToggleHandler(coroutineScope, mutableState, shopViewModel, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function1 onDailySummaryChange = (Function1) remembered2;
                    composer.endReplaceableGroup(false);
                    ShopSections.ToggleRow("Günlük özet", "Her sabah 10:00 · bekleyen stok ve dünkü satışlar", dailySummary, onDailySummaryChange, composer, 54);
                    ShopSections.SectionDivider(0, composer);
                    boolean stockCounts = notificationPrefs.stockCounts;
                    composer.startReplaceableGroup(-1746271574);
                    boolean changed3 = composer.changed(coroutineScope) | composer.changed(shopViewModel);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new PrefToggleHandler(coroutineScope, mutableState, shopViewModel, 2);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 onStockCountsChange = (Function1) remembered3;
                    composer.endReplaceableGroup(false);
                    ShopSections.ToggleRow("Stok sayımları", "Ekipten biri sayımı bitirince sonucu", stockCounts, onStockCountsChange, composer, 54);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Four rows follow, using handler indices 3 to 6 for applicationUpdates,
                    // guarantorship, purchaseConfirmations and networkSales in turn.
                    NotificationPrefs notificationPrefs = this.prefs;
                    boolean applicationUpdates = notificationPrefs.applicationUpdates;
                    composer.startReplaceableGroup(-1746271574);
                    CoroutineScope coroutineScope = this.scope;
                    boolean scopeChanged = composer.changed(coroutineScope);
                    ShopViewModel shopViewModel = this.viewModel;
                    boolean changed = scopeChanged | composer.changed(shopViewModel);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    MutableState mutableState = this.state;
                    if (changed || remembered == empty) {
                        // Index 3 tells this row's handler apart from the others in the group,
                        // which get 4, 5 and 6.
                        remembered = new PrefToggleHandler(coroutineScope, mutableState, shopViewModel, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onApplicationUpdatesChange = (Function1) remembered;
                    composer.endReplaceableGroup(false);
                    ShopSections.ToggleRow("Başvuru ve doğrulama", "Ağ başvurunuz ve satıcı doğrulamanız sonuçlanınca", applicationUpdates, onApplicationUpdatesChange, composer, 54);
                    ShopSections.SectionDivider(0, composer);
                    boolean guarantorship = notificationPrefs.guarantorship;
                    composer.startReplaceableGroup(-1746271574);
                    boolean changed2 = composer.changed(coroutineScope) | composer.changed(shopViewModel);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new PrefToggleHandler(coroutineScope, mutableState, shopViewModel, 4);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function1 onGuarantorshipChange = (Function1) remembered2;
                    composer.endReplaceableGroup(false);
                    ShopSections.ToggleRow("Kefillik", "Kefillik isteği gelince ve yanıtlanınca", guarantorship, onGuarantorshipChange, composer, 54);
                    ShopSections.SectionDivider(0, composer);
                    boolean purchaseConfirmations = notificationPrefs.purchaseConfirmations;
                    composer.startReplaceableGroup(-1746271574);
                    boolean changed3 = composer.changed(coroutineScope) | composer.changed(shopViewModel);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new PrefToggleHandler(coroutineScope, mutableState, shopViewModel, 5);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 onPurchaseConfirmationsChange = (Function1) remembered3;
                    composer.endReplaceableGroup(false);
                    ShopSections.ToggleRow("Alım teyitleri", "Kefil olduğunuz işletme için teyit istenince, alımınız teyit edilince", purchaseConfirmations, onPurchaseConfirmationsChange, composer, 54);
                    boolean networkSales = notificationPrefs.networkSales;
                    composer.startReplaceableGroup(-1746271574);
                    boolean changed4 = composer.changed(coroutineScope) | composer.changed(shopViewModel);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new PrefToggleHandler(coroutineScope, mutableState, shopViewModel, 6);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function1 onNetworkSalesChange = (Function1) remembered4;
                    composer.endReplaceableGroup(false);
                    ShopSections.ToggleRow("Ağ içi satışlar", "Bir işletme size satınca teslim onayı için; sattığınız işletme yanıtlayınca", networkSales, onNetworkSalesChange, composer, 54);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Single-row group for networkManagement, using handler index 7 and the same
                    // memoization as the other groups.
                    boolean networkManagement = this.prefs.networkManagement;
                    composer.startReplaceableGroup(-1746271574);
                    CoroutineScope coroutineScope = this.scope;
                    boolean scopeChanged = composer.changed(coroutineScope);
                    ShopViewModel shopViewModel = this.viewModel;
                    boolean changed = scopeChanged | composer.changed(shopViewModel);
                    Object remembered = composer.rememberedValue();
                    // The EMPTY sentinel is read inline here instead of through a local, but the
                    // rebuild rule is unchanged: a new handler is made when scope or viewModel
                    // changed or nothing is stored yet.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new PrefToggleHandler(coroutineScope, this.state, shopViewModel, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onNetworkManagementChange = (Function1) remembered;
                    composer.endReplaceableGroup(false);
                    ShopSections.ToggleRow("Ağ yönetimi", "Yeni başvuru, satıcı doğrulaması, bildirim ve bilgi değişikliği", networkManagement, onNetworkManagementChange, composer, 54);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
