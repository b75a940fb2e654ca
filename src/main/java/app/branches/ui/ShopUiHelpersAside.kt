// The first commit's compiled-form network shop page and item page of ShopUiHelpers.kt (in the build), moved here unchanged;
// out of the build: ItemDetail, PriceLabel, ShopScreen, PhotoViewer, TrustSection, ZoomableImage and reloadListings draw and load
// through ~40 compiled lambda classes under made-up packages (networkui.*, trustui.*, shopdialogs.*, sheets.*, shortcuts.Steps ...),
// several of them first-commit files out of the build under other names (ItemActionContent is ItemDetailActions, NetworkDialogContent
// ItemDetailBody, NetworkItemTask ItemDetailRecompose, NetworkPurchaseTask ShopScreenRecompose, ListTask PhotoViewerRecompose,
// SetFlagAction ResetState, ItemListContent the photo pager's page). The network tab's pages are drawn by SelectionActionBar.
package app.branches.ui

import android.content.Context
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.graphics.a_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import badges.BadgeChips
import coroutines.Launcher
import kotlinx.coroutines.CoroutineScope as TaskScope
import font.FontWeights
import geometry.PackedOffset
import glyphs.NewIcon
import graphics.ColorValue
import graphics.SolidFill
import imaging.ImageRecompose
import inlined.SharedSteps
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.LayoutBlocks
import layout.Rows
import material.AlertDialogs
import material.ColorSchemes
import androidx.compose.material3.ColorScheme as ColorSet
import material.IconViews
import material.Texts
import material.Typographies
import androidx.compose.material3.Typography as TypographySet
import measure.Scaling
import modifier.Alignments
import modifier.BaseModifier
import modifier.ModifierMaterializer
import networkui.BlockDialogTitle
import app.shop.ui2.BoundedQueue
import networkui.DeviceRequestConfirm
import networkui.DismissButton
import networkui.FacetRequest
import networkui.ItemDetailActions
import networkui.ItemDetailBody
import networkui.ItemDetailRecompose
import networkui.LoadDeviceEffect
import networkui.LoadListingsEffect
import networkui.LoadListingsTask
import networkui.LoadTrustEffect
import app.shop.ui2.NetworkShop
import networkui.PageRequest
import networkui.PageResultHandler
import app.shop.ui2.PagedListViewModel
import networkui.PhotoPagerContent
import networkui.PhotoViewerRecompose
import networkui.ResetState
import networkui.ShopPalette
import networkui.ShopScreenBody
import networkui.ShopScreenRecompose
import networkui.ShopSingletons
import networkui.ShopTopActions
import app.shop.ui2.SortOrder
import networkui.ZoomGestureHandler
import node.NodeOps
import palette.BrandColors
import paths.PathSteps
import pointer.PointerInputs
import pricing.PriceRecompose
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.network.ShopTrust
import runtime.ComposeRuntime
import app.compose.state.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.MutableState as MutableValue
import sheets.ScreenFrame
import sheets.SheetModifiers
import shopdialogs.BlockConfirm
import shopdialogs.MapDialogText
import shortcuts.Steps
import strings.StringJoins
import text.TextStyling
import trustui.ActionDialogText
import trustui.SelectorRecompose
import app.shop.FormatUtils as Formats
import app.shop.IntakeUiState
import vector.VectorBuilder
import vector.VectorDefaults
import widgets.FullDialog
import widgets.GuarantorIcon
import widgets.HubIcon
import widgets.RemoteImage
import widgets.SalesIcon
import accessories.dialogs.StarIconCache
import widgets.StateCollectors
import widgets.VerifiedIcon
import widgets.WarningIcon
import window.DialogOptions
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Shows one network item on a full-screen frame. Dialog, device and photo state is kept across
 * passes, the item's device is loaded through a keyed effect, and the actions and body are drawn
 * through remembered lambdas. The photo viewer and the request dialog are overlaid when their
 * state asks for them. Each parameter owns a three-bit slot in changed and dirty: item uses bits
 * 1–3, shop 4–6, viewModel 7–9, and so on up to onClose in bits 25–27.
 */
fun ItemDetail(
    item: NetworkItem,
    shop: NetworkShop,
    viewModel: ShopViewModel,
    isMine: Boolean,
    shopCount: Int,
    onAsk: (NetworkItem) -> Unit,
    onExpandClick: Function2<*, *, *>,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1644260319)
    var dirty: Int
    // If the caller left item's slot open (bits 1 and 2 clear), the composer is asked: 4 marks
    // item changed and 2 unchanged. Bit 3 set picks the instance comparison instead of equality.
    // If the caller filled the slot, its bits are kept as given.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Shop follows the same rule three bits higher: 32 means changed, 16 unchanged, and bit 6
    // picks the instance comparison.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (if ((changed and 0x40) == 0) composer.changed(shop) else composer.changedInstance(shop)) 32 else 16
    }
    // The remaining slots use the same pair of values, each three bits higher. viewModel and the
    // callbacks are compared by instance, isMine as a Boolean and shopCount as an Int.
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(viewModel)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedBoolean(isMine)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInt(shopCount)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(onAsk)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(onExpandClick)) 1048576 else 524288
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(onOpen)) 8388608 else 4194304
    }
    // onClose, the last slot, is folded in while the final mask is built; a slot the caller
    // already filled is taken as is.
    val dirtyAll = if ((0x6000000 and changed) == 0) dirty or (if (composer.changedInstance(onClose)) 67108864 else 33554432) else dirty
    // Nothing changed since the last composition: reuse the previous output.
    if ((dirtyAll and 0x2492493) == 38347922 && composer.isSkipping()) {
        // 0x2492493 keeps bit 0 and the middle bit of all nine slots. It equals 38347922 only when
        // bit 0 is clear and every slot holds its unchanged value (2, 16, 128, … 33554432).
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // When the caller sets bit 0 of changed and the defaults are still valid, the composer
        // skips to the end of the defaults group before endDefaults closes it.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // The coroutine scope is created only on the pass where the remembered slot still holds
        // the empty marker. It is then stored, so later passes get the same scope back; the body
        // and the request confirm use it.
        var scopeValue = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (scopeValue === empty) {
            scopeValue = ComposeRuntime.createCoroutineScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as TaskScope
        // Two remembered flags share one replace group. requestDialogVisible drives the request
        // dialog below; requestPending goes to the actions and to the confirm lambda. Each is
        // created on the empty marker, stored, and reused afterwards.
        composer.startReplaceGroup(1849434622)
        var dialogValue = composer.rememberedValue()
        if (dialogValue === empty) {
            dialogValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(dialogValue)
        }
        val requestDialogVisible = dialogValue as MutableValue<Boolean>
        var pendingValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (pendingValue === empty) {
            pendingValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(pendingValue)
        }
        val requestPending = pendingValue as MutableValue<Boolean>
        composer.endGroup(false)
        // shopUi is read from the view model's collected ui state on every pass. Everything after
        // this point needs it, so a null shopUi draws nothing.
        val shopUi = (StateCollectors.collect(viewModel.uiState, composer).value as IntakeUiState).shopUi
        if (shopUi == null) {
            // Early exit: the restart group is closed here and a recompose block registered with
            // the same arguments, so the function can be run again. The final argument is 1 here
            // and 0 at the normal end.
            val restart = composer.endRestartGroup()
            if (restart != null) {
                restart.updateBlock = ItemDetailRecompose(item, shop, viewModel, isMine, shopCount, onAsk, onExpandClick, onOpen, onClose, changed, 1)
                return
            }
            return
        }
        // Device state for the item, all created once and shared with the effect, the body and the
        // actions: the device (null until loaded), whether loading finished, whether the device is
        // missing, the open photo index (null when no viewer is open) and the expanded flag.
        composer.startReplaceGroup(1849434622)
        var deviceValue = composer.rememberedValue()
        if (deviceValue === empty) {
            deviceValue = ComposeRuntime.mutableStateOf(null)
            composer.updateRememberedValue(deviceValue)
        }
        val deviceState = deviceValue as MutableValue<NetworkDevice?>
        var loadedValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (loadedValue === empty) {
            loadedValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(loadedValue)
        }
        val deviceLoaded = loadedValue as MutableValue<Boolean>
        var missingValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (missingValue === empty) {
            missingValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(missingValue)
        }
        val deviceMissing = missingValue as MutableValue<Boolean>
        var photoValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (photoValue === empty) {
            photoValue = ComposeRuntime.mutableStateOf(null)
            composer.updateRememberedValue(photoValue)
        }
        val photoIndex = photoValue as MutableValue<Int?>
        var expandedValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (expandedValue === empty) {
            expandedValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(expandedValue)
        }
        val expanded = expandedValue as MutableValue<Boolean>
        composer.endGroup(false)
        // item.id is the effect's key, so the load follows the item's identity rather than its
        // other fields.
        val effectKey = item.id
        composer.startReplaceGroup(-1224400529)
        // The effect lambda is rebuilt when any of these hold: shopUi changed; item's slot equals
        // 4 (changed); bit 3 is set and the item instance changed; or the view model instance
        // changed. Otherwise the stored lambda is reused. Example: item bits equal to 2 with the
        // same shopUi and viewModel keep the old LoadDeviceEffect.
        val effectInvalid = composer.changed(shopUi) or ((dirtyAll and 0xe) == 4 || (dirtyAll and 8) != 0 && composer.changedInstance(item)) or composer.changedInstance(viewModel)
        var effect = composer.rememberedValue()
        if (effectInvalid || effect === empty) {
            // LoadDeviceEffect gets all three device states, so it can fill deviceState and set
            // deviceLoaded and deviceMissing.
            effect = LoadDeviceEffect(shopUi, item, viewModel, deviceState, deviceMissing, deviceLoaded, null)
            composer.updateRememberedValue(effect)
        }
        val loadEffect = effect as Function2<*, *, *>
        composer.endGroup(false)
        ComposeRuntime.launchedEffect(composer, effectKey, loadEffect)
        val isSeedBadge = item.labels.any { it.id.lowercase(Locale.ROOT) == "00000000-0000-0000-0000-0000000000ab" }
        // hasCopy is true only when PhoneNumbers.toWhatsApp, given the shop's phone and an empty
        // second argument, returns a non-null value; the actions lambda receives it.
        val hasCopy = PhoneNumbers.toWhatsApp(shop.phone, "") != null
        val locale = Formats.locale
        // Both formatters use the locale from Formats, so month names follow it. The body receives
        // the short formatter before the long one.
        val longDate = DateTimeFormatter.ofPattern("d MMMM yyyy", locale)
        val shortDate = DateTimeFormatter.ofPattern("d MMM yyyy", locale)
        // The frame's second argument is onClose, so its change bits move from bits 25–27 down to
        // bits 4–6 via (dirtyAll shr 21) and 0x70. Example: onClose reported changed is 67108864
        // (bit 26), which shifts to 32, the changed value of the second slot.
        ScreenFrame.show(
            item.title, onClose, null,
            ComposableLambdas.rememberLambda(-1534450258, ItemDetailActions(isMine, shopCount, shop, hasCopy, onAsk, item, requestPending, deviceMissing, requestDialogVisible), composer),
            false,
            ComposableLambdas.rememberLambda(
                -948738340,
                ItemDetailBody(scope, shopUi, item, viewModel, expanded, deviceState, deviceMissing, deviceLoaded, isSeedBadge, shortDate, longDate, onOpen, shop, photoIndex),
                composer,
            ),
            composer, ((dirtyAll shr 21) and 0x70) or 0x30c00, 20,
        )
        // The photo viewer is drawn only while photoIndex holds a value. It gets the device's
        // photos, or an empty list while deviceState is null.
        val openPhoto = photoIndex.value
        composer.startReplaceGroup(414096155)
        if (openPhoto != null) {
            val index = openPhoto.toInt()
            val photos = deviceState.value?.photos ?: emptyList()
            composer.startReplaceGroup(5004770)
            // The close callback is a ResetState on photoIndex, built once and remembered, so the
            // viewer gets the same instance on every pass.
            var closeValue = composer.rememberedValue()
            if (closeValue === empty) {
                closeValue = ResetState(photoIndex, 25)
                composer.updateRememberedValue(closeValue)
            }
            val onPhotoClose = closeValue as () -> Unit
            composer.endGroup(false)
            PhotoViewer(photos, index, onPhotoClose, composer, 384)
        }
        composer.endGroup(false)
        // The request dialog shows while requestDialogVisible is true. Its confirm lambda gets
        // scope, onExpandClick, item, both request flags and shopCount. Its dismiss button and
        // onDismiss act on requestDialogVisible.
        if (requestDialogVisible.value) {
            val dialogModifier = SheetModifiers.dialogWidth(BaseModifier.INSTANCE)
            composer.startReplaceGroup(5004770)
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                dismissValue = ResetState(requestDialogVisible, 21)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Unit
            composer.endGroup(false)
            AlertDialogs.show(
                onDismiss,
                ComposableLambdas.rememberLambda(333394606, DeviceRequestConfirm(scope, onExpandClick, item, requestDialogVisible, requestPending, shopCount), composer),
                dialogModifier,
                ComposableLambdas.rememberLambda(-980435280, DismissButton(requestDialogVisible, 9), composer),
                null, ShopSingletons.itemDialogTitle, ShopSingletons.itemDialogText, null, 0L, 0L, 0L, 0L,
                0.0f, null, composer, 1772598, 16272,
            )
        }
    }
    // Normal end: the recompose block captures the same arguments and the caller's original
    // changed value, with 0 as the final argument.
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = ItemDetailRecompose(item, shop, viewModel, isMine, shopCount, onAsk, onExpandClick, onOpen, onClose, changed, 0)
    }
}

/**
 * Shows an item's network price, or a fixed prompt when there is no price. isMine picks
 * titleMedium over labelMedium; a missing price is drawn in onSurfaceVariant, a present one in
 * primary. Example: copy = 1250.0 and isMine = false give "Ağ fiyatı " plus
 * Formats.formatPrice(1250.0), in labelMedium and primary.
 */
fun PriceLabel(copy: Double?, isMine: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(491534813)
    // Only copy is checked with the composer (4 changed, 2 unchanged); isMine's bits come from
    // changed as the caller set them. The 0x13 mask keeps bit 0 and the middle bit of both slots,
    // so 18 means both unchanged and no forced pass.
    if (((changed or (if (composer.changed(copy)) 4 else 2)) and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // A null copy gives the fixed text; any number, zero included, is formatted after the
        // prefix.
        val text = copy?.let { StringJoins.concat("Ağ fiyatı ", Formats.formatPrice(it)) } ?: "Fiyat sorunuz"
        val locHint: TextStyling
        if (isMine) {
            // The two branches open groups with different keys, and the endGroup after the if
            // closes whichever one was opened.
            composer.startReplaceGroup(-81437752)
            locHint = (composer.consume(Typographies.local) as TypographySet).titleMedium
        } else {
            composer.startReplaceGroup(-81436408)
            locHint = (composer.consume(Typographies.local) as TypographySet).labelMedium
        }
        composer.endGroup(false)
        // The chosen style is copied through TextStyling.copyWith with the given mask, then passed
        // with the strong weight to Texts.text.
        val style = TextStyling.copyWith(locHint, 0L, 0L, null, null, 0L, 0L, null, 16777151)
        val weight = FontWeights.strong
        val color: Long
        if (copy == null) {
            composer.startReplaceGroup(-81431539)
            color = (composer.consume(ColorSchemes.local) as ColorSet).onSurfaceVariant
        } else {
            composer.startReplaceGroup(-81430012)
            color = (composer.consume(ColorSchemes.local) as ColorSet).primary
        }
        composer.endGroup(false)
        Texts.text(text, null, color, 0L, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 196608, 3072, 57306)
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = PriceRecompose(copy, isMine, changed, 3)
    }
}

/**
 * Shows a network shop's page. Page, query, filter, sort, trust, listing and dialog state is kept
 * across passes, and effects start a trust load and a listing load. The top actions and body are
 * drawn through remembered lambdas, with the map, action and block dialogs overlaid. Slots in
 * changed: shop 1–3, viewModel 4–6, isAdmin 7–9, dialogQueue 10–12, onBlocked 13–15, onClose
 * 16–18.
 */
fun ShopScreen(
    shop: NetworkShop,
    viewModel: ShopViewModel,
    isAdmin: Boolean,
    dialogQueue: BoundedQueue,
    onBlocked: () -> Unit,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // phone is read once here and feeds both phone checks further down.
    val phone = shop.phone
    composer.startRestartGroup(-2009136547)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(shop) else composer.changedInstance(shop)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(viewModel)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedBoolean(isAdmin)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(dialogQueue)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(onBlocked)) 16384 else 8192
    }
    val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(onClose)) 131072 else 65536) else dirty
    // 0x12493 keeps bit 0 and the middle bit of the six slots. 74898 (0x12492) means every slot
    // holds its unchanged value and no pass is forced, so with isSkipping the previous output
    // stands.
    if ((0x12493 and dirtyAll) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val shopUi = (StateCollectors.collect(viewModel.uiState, composer).value as IntakeUiState).shopUi
        // As in ItemDetail, a null shopUi draws no page: the group is closed and a recompose block
        // with the same arguments registered. Its final argument is 0 here and 1 at the normal
        // end.
        if (shopUi == null) {
            val restart = composer.endRestartGroup()
            if (restart != null) {
                restart.updateBlock = ShopScreenRecompose(shop, viewModel, isAdmin, dialogQueue, onBlocked, onClose, changed, 0)
                return
            }
            return
        }
        var scopeValue = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (scopeValue === empty) {
            scopeValue = ComposeRuntime.createCoroutineScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as TaskScope
        // The listing state lives in one replace group; each value is created on the empty marker
        // and reused afterwards. It covers the page view model bound to the remembered scope,
        // column count 0, an empty query, filters holding only the shop id, the newest sort order,
        // and null quality.
        composer.startReplaceGroup(1849434622)
        var pageValue = composer.rememberedValue()
        if (pageValue === empty) {
            pageValue = PagedListViewModel(scope)
            composer.updateRememberedValue(pageValue)
        }
        val pageVm = pageValue as PagedListViewModel
        var columnsValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (columnsValue === empty) {
            columnsValue = ComposeRuntime.mutableStateOf(0)
            composer.updateRememberedValue(columnsValue)
        }
        val columns = columnsValue as MutableValue<Int>
        var queryValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (queryValue === empty) {
            queryValue = ComposeRuntime.mutableStateOf("")
            composer.updateRememberedValue(queryValue)
        }
        val searchQuery = queryValue as MutableValue<String>
        var filtersValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (filtersValue === empty) {
            // The filters are seeded from shop.id on the first pass only; later passes reuse the
            // stored filters whatever shop is passed.
            filtersValue = ComposeRuntime.mutableStateOf(ListingFilters(shopId = shop.id))
            composer.updateRememberedValue(filtersValue)
        }
        val filters = filtersValue as MutableValue<ListingFilters>
        var sortValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (sortValue === empty) {
            sortValue = ComposeRuntime.mutableStateOf(SortOrder.NEWEST)
            composer.updateRememberedValue(sortValue)
        }
        val sortOrder = sortValue as MutableValue<SortOrder>
        var qualityValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (qualityValue === empty) {
            qualityValue = ComposeRuntime.mutableStateOf(null)
            composer.updateRememberedValue(qualityValue)
        }
        val quality = qualityValue as MutableValue<Any?>
        var totalValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (totalValue === empty) {
            val listingCount = shop.listingCount
            // A positive listing count seeds the total; anything else leaves it null. Example:
            // listingCount 12 gives 12, and 0 gives null.
            totalValue = ComposeRuntime.mutableStateOf(if (listingCount > 0) listingCount else null)
            composer.updateRememberedValue(totalValue)
        }
        val totalCount = totalValue as MutableValue<Int?>
        var listingsValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (listingsValue === empty) {
            listingsValue = ComposeRuntime.mutableStateOf(null)
            composer.updateRememberedValue(listingsValue)
        }
        val listings = listingsValue as MutableValue<Any?>
        // trust stays null until the trust effect fills it. The four visibility flags and
        // savedItemsLoading start false.
        var trustValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (trustValue === empty) {
            trustValue = ComposeRuntime.mutableStateOf(null)
            composer.updateRememberedValue(trustValue)
        }
        val trust = trustValue as MutableValue<ShopTrust?>
        var hwValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (hwValue === empty) {
            hwValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(hwValue)
        }
        val hwFilterVisible = hwValue as MutableValue<Boolean>
        var typeValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (typeValue === empty) {
            typeValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(typeValue)
        }
        val typePickerVisible = typeValue as MutableValue<Boolean>
        var stateValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (stateValue === empty) {
            stateValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(stateValue)
        }
        val statePickerVisible = stateValue as MutableValue<Boolean>
        var matchValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (matchValue === empty) {
            matchValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(matchValue)
        }
        val matchPickerVisible = matchValue as MutableValue<Boolean>
        var loadingValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (loadingValue === empty) {
            loadingValue = ComposeRuntime.mutableStateOf(false)
            composer.updateRememberedValue(loadingValue)
        }
        val savedItemsLoading = loadingValue as MutableValue<Boolean>
        composer.endGroup(false)
        // The catalog counts as empty for the viewer's own shop, a limited shop, or the admin
        // view. This flag goes to the listing effect and the body.
        val isEmptyCatalog = shop.isOwn || shop.isLimited || isAdmin
        // Surrounding spaces do not change the key: "  case  " becomes "case".
        val cacheKey = searchQuery.value.trim().toString()
        // isCacheHit is true when any filter is active, a category is set, or the trimmed query is
        // not blank. It reaches the listing effect and the body together with cacheKey.
        val isCacheHit = filters.value.activeFilterCount() > 0 || filters.value.category != null || !cacheKey.isBlank()
        val currentFilters = filters.value
        val profYil = sortOrder.value.key
        // filterKey joins the filters' text form, the sort key and the trimmed query with "|". The
        // listing effect is keyed on it, so changing any of the three gives a new key. Example:
        // query " case " with sort key k gives "<filters>|k|case".
        val filterKey = "$currentFilters|$profYil|$cacheKey"
        composer.startReplaceGroup(1849434622)
        // cacheHitItems starts as an empty DealRow list and is shared by the trust effect and the
        // body.
        var dealsValue = composer.rememberedValue()
        if (dealsValue === empty) {
            dealsValue = ComposeRuntime.mutableStateOf(emptyList<DealRow>())
            composer.updateRememberedValue(dealsValue)
        }
        val cacheHitItems = dealsValue as MutableValue<List<DealRow>>
        composer.endGroup(false)
        composer.startReplaceGroup(-1224400529)
        // The trust effect is rebuilt when any of these hold: shop's slot reads 4; bit 3 is set
        // and the shop instance changed; shopUi changed; or isAdmin's slot, masked with 0x380,
        // equals 256, its changed value.
        val trustInvalid = ((dirtyAll and 0xe) == 4 || (dirtyAll and 8) != 0 && composer.changedInstance(shop)) or composer.changed(shopUi) or ((dirtyAll and 0x380) == 256)
        var trustEffect = composer.rememberedValue()
        if (trustInvalid || trustEffect === empty) {
            trustEffect = LoadTrustEffect(shop, shopUi, isAdmin, trust, cacheHitItems, null)
            composer.updateRememberedValue(trustEffect)
        }
        val loadTrustEffect = trustEffect as Function2<*, *, *>
        composer.endGroup(false)
        // The trust effect is keyed on Unit, a constant, not on shop or shopUi.
        ComposeRuntime.launchedEffect(composer, Unit, loadTrustEffect)
        composer.startReplaceGroup(-1224400529)
        // The listing effect is rebuilt when any input changes: the empty-catalog flag, the
        // cache-hit flag, either key, the scope, shopUi, or the page view model instance.
        val listingsInvalid = composer.changedBoolean(isEmptyCatalog) or composer.changed(filterKey) or composer.changed(cacheKey) or
            composer.changedBoolean(isCacheHit) or composer.changedInstance(scope) or composer.changed(shopUi) or composer.changedInstance(pageVm)
        var listingsEffect = composer.rememberedValue()
        if (listingsInvalid || listingsEffect === empty) {
            // LoadListingsEffect gets the states it writes (listings, quality, totalCount,
            // savedItemsLoading) along with the filters, sort order and page view model it reads.
            listingsEffect = LoadListingsEffect(
                isEmptyCatalog, filterKey, listings, cacheKey, isCacheHit, scope, pageVm, filters, sortOrder, shopUi,
                quality, totalCount, savedItemsLoading, null,
            )
            composer.updateRememberedValue(listingsEffect)
        }
        val loadListingsEffect = listingsEffect as Function2<*, *, *>
        composer.endGroup(false)
        ComposeRuntime.launchedEffect(composer, filterKey, loadListingsEffect)
        // Only the phone's digits count, and a null phone gives none; ten or more digits set
        // hasWhatsApp. Example: "+90 (532) 123 45 67" keeps 12 digits and is true, while "123-45"
        // keeps 5 and is false.
        val prefix = (phone ?: "").filter { it.isDigit() }
        val hasWhatsApp = prefix.length >= 10
        // hasPhone is a separate test: it is true only when PhoneNumbers.toWhatsApp returns
        // non-null.
        val hasPhone = PhoneNumbers.toWhatsApp(phone, "") != null
        // Admins get a fixed title instead of the shop's name, and the fifth argument is !isAdmin.
        // onClose's bits move from 16–18 to the second slot via (dirtyAll shr 12) and 0x70; for
        // example, 131072 shifts to 32.
        ScreenFrame.show(
            if (isAdmin) "A\u011fda nas\u0131l g\u00f6r\u00fcn\u00fcyorum" else shop.name, onClose,
            ComposableLambdas.rememberLambda(646236427, ShopTopActions(isAdmin, shop, hwFilterVisible, shopUi, typePickerVisible, statePickerVisible), composer),
            null, !isAdmin,
            ComposableLambdas.rememberLambda(
                371059032,
                ShopScreenBody(
                    filterKey, cacheKey, isCacheHit, scope, shopUi, pageVm, shop, isAdmin, savedItemsLoading, listings,
                    filters, sortOrder, quality, totalCount, trust, cacheHitItems, hasPhone, context, hasWhatsApp,
                    isEmptyCatalog, dialogQueue, viewModel, matchPickerVisible, columns, searchQuery, typePickerVisible,
                    statePickerVisible,
                ),
                composer,
            ),
            composer, ((dirtyAll shr 12) and 0x70) or 0x30180, 8,
        )
        composer.startReplaceGroup(1955654891)
        // The map dialog needs the picker flag and both coordinates. A shop with a null latitude
        // or longitude never shows it, even with the flag set.
        if (matchPickerVisible.value && shop.latitude != null && shop.longitude != null) {
            composer.startReplaceGroup(5004770)
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                // Each dialog's onDismiss is a ResetState on its own flag, built once and
                // remembered.
                dismissValue = ResetState(matchPickerVisible, 22)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Unit
            composer.endGroup(false)
            AlertDialogs.show(
                onDismiss, ShopSingletons.mapDialogConfirm, null,
                ComposableLambdas.rememberLambda(372113452, DismissButton(matchPickerVisible, 12), composer),
                null, ShopSingletons.mapDialogTitle,
                ComposableLambdas.rememberLambda(-802481041, MapDialogText(context, shop, matchPickerVisible, 6), composer),
                null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276,
            )
        }
        // The Boolean returned here decides whether the action dialog tied to typePickerVisible is
        // drawn.
        val actionDialogVisible = Steps.endThenValue(composer, false, 1955673551, typePickerVisible) as Boolean
        val base = BaseModifier.INSTANCE
        if (actionDialogVisible) {
            val dialogModifier = SheetModifiers.dialogWidth(base)
            composer.startReplaceGroup(5004770)
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                dismissValue = ResetState(typePickerVisible, 23)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Unit
            composer.endGroup(false)
            // The action dialog's text lambda gets scope, shopUi, shop, the view model and
            // typePickerVisible.
            AlertDialogs.show(
                onDismiss, ShopSingletons.actionDialogConfirm, dialogModifier,
                ComposableLambdas.rememberLambda(-2017281003, DismissButton(typePickerVisible, 13), composer),
                null, ShopSingletons.actionDialogTitle,
                ComposableLambdas.rememberLambda(-1226189928, ActionDialogText(scope, shopUi, shop, viewModel, typePickerVisible, 5), composer),
                null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16272,
            )
        }
        composer.endGroup(false)
        // The block dialog confirms through BlockConfirm, which receives onBlocked and the view
        // model; its title lambda is built from shop.
        if (statePickerVisible.value) {
            val dialogModifier = SheetModifiers.dialogWidth(base)
            composer.startReplaceGroup(5004770)
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                dismissValue = ResetState(statePickerVisible, 24)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Unit
            composer.endGroup(false)
            AlertDialogs.show(
                onDismiss,
                ComposableLambdas.rememberLambda(1919436018, BlockConfirm(scope, shopUi, shop, onBlocked, viewModel, statePickerVisible, 8), composer),
                dialogModifier,
                ComposableLambdas.rememberLambda(-1848137228, DismissButton(statePickerVisible, 10), composer),
                null,
                ComposableLambdas.rememberLambda(-1320743178, BlockDialogTitle(shop, 1), composer),
                ShopSingletons.blockDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16272,
            )
        }
    }
    // Normal end: the recompose block repeats the arguments with 1 as its final argument.
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = ShopScreenRecompose(shop, viewModel, isAdmin, dialogQueue, onBlocked, onClose, changed, 1)
    }
}

/**
 * Shows the photos in a full dialog with a pager starting at index; onClose dismisses the dialog
 * and is also handed to the pager. list and index are checked with the composer, while onClose's
 * slot comes from changed. 0x93 equal to 146 means all three slots are unchanged and no pass is
 * forced.
 */
fun PhotoViewer(list: List<*>, index: Int, onClose: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-140364706)
    if ((((if (composer.changedInstance(list)) 4 else 2) or changed or (if (composer.changedInt(index)) 32 else 16)) and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        FullDialog.show(onClose, DialogOptions(7, false), ComposableLambdas.rememberLambda(1668004981, PhotoPagerContent(index, list, onClose), composer), composer, 438)
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = PhotoViewerRecompose(list, index, onClose, changed, 0)
    }
}

/**
 * Shows a shop's trust details in a column: a warning row for recently changed fields, badge
 * chips, a sales line, the guarantor list and the membership dates. Each part has its own replace
 * group and is drawn only when its data is present.
 */
fun TrustSection(trust: ShopTrust, composer: Composer, changed: Int) {
    val rowAlignment = Alignments.rowCenter
    composer.startRestartGroup(2059237057)
    // Only trust is compared: 2 means unchanged, and with bit 0 clear and isSkipping the column is
    // left as it was.
    if (((changed or (if (composer.changedInstance(trust)) 4 else 2)) and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // This table maps changedFields keys to display labels; keys missing from it are dropped
        // by the mapNotNull below.
        val fieldNames = mapOf(
            "name" to "\u0130\u015fletme ad\u0131",
            "phone" to "WhatsApp numaras\u0131",
            "location" to "Konum",
            "address" to "Adres",
            "photo" to "Vitrin foto\u011fraf\u0131",
        )
        val monthYear = DateTimeFormatter.ofPattern("MMMM yyyy", Formats.locale)
        val primary = (composer.consume(ColorSchemes.local) as ColorSet).primary
        val badges = trust.badges
        val changedFields = trust.changedFields
        val guarantors = trust.guarantors
        // Chips come out in a fixed order: verified, new, network_3m, elde_8m, at most one sales
        // chip, then guarantors. Each chip holds a label, an icon and a color.
        val chips = buildList {
            if (badges.contains("verified")) {
                add(Triple("Do\u011frulanm\u0131\u015f sat\u0131c\u0131", VerifiedIcon.get(), ColorValue(primary)))
            }
            if (badges.contains("new")) {
                add(Triple("Yeni kat\u0131ld\u0131", NewIcon.get(), ColorValue(BrandColors.warning)))
            }
            if (badges.contains("network_3m")) {
                add(Triple("A\u011fda 3+ ayd\u0131r", HubIcon.get(), ColorValue(BrandColors.positive)))
            }
            // The outlined star is built from its path once and kept in StarIconCache.icon; later
            // passes take the cached icon.
            if (badges.contains("elde_8m")) {
                // Outlined star icon, built on first use and cached.
                var star = StarIconCache.icon
                if (star == null) {
                    val builder = VectorBuilder("Outlined.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidFill(ColorValue.black)
                    val path = SharedSteps.startPath(12.0f, 17.27f, 18.18f, 21.0f)
                    path.lineToRelative(-1.64f, -7.03f)
                    path.lineTo(22.0f, 9.24f)
                    path.lineToRelative(-7.19f, -0.61f)
                    path.lineTo(12.0f, 2.0f)
                    path.lineTo(9.19f, 8.63f)
                    path.lineTo(2.0f, 9.24f)
                    path.lineToRelative(5.46f, 4.73f)
                    SharedSteps.closePath(path, 5.82f, 21.0f, 12.0f, 17.27f)
                    VectorBuilder.addPath(builder, path.nodes, fill)
                    star = builder.build()
                    StarIconCache.icon = star
                }
                add(Triple("Tezgah'ta 8+ ayd\u0131r", star, ColorValue(BrandColors.positive)))
            }
            // At most one sales chip is added, and sales_50 wins over sales_10. Example: badges
            // holding both give the 50+ chip alone.
            if (badges.contains("sales_50")) {
                add(Triple("A\u011fda 50+ sat\u0131\u015f", SalesIcon.get(), ColorValue(BrandColors.positive)))
            } else if (badges.contains("sales_10")) {
                add(Triple("A\u011fda 10+ sat\u0131\u015f", SalesIcon.get(), ColorValue(BrandColors.positive)))
            }
            // The guarantor chip's label comes from SharedSteps.suffixCount with the number of
            // guarantors.
            if (!guarantors.isEmpty()) {
                val label = SharedSteps.suffixCount(" kefil", guarantors.size)
                add(Triple(label, GuarantorIcon.get(), ColorValue(ShopPalette.guarantor)))
            }
        }
        val columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(8f), Alignments.columnStart, composer, 6)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val base = BaseModifier.INSTANCE
        val columnModifier = ModifierMaterializer.materialize(composer, base)
        val factory = NodeOps.nodeFactory
        // The node is created when the composer is inserting and reused otherwise. It then gets
        // its measure policy, local map, composite hash and modifier in that order. The hash is
        // written only when inserting or when it differs from the remembered one. The rows below
        // repeat these steps.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        ComposeRuntime.setNodeValue(composer, columnPolicy, setPolicy)
        val setLocals = NodeOps.setLocalMap
        ComposeRuntime.setNodeValue(composer, localMap, setLocals)
        val setHash = NodeOps.setCompositeHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            Steps.applyHash(hash, composer, hash, setHash)
        }
        val setModifier = NodeOps.setModifier
        ComposeRuntime.setNodeValue(composer, columnModifier, setModifier)
        composer.startReplaceGroup(-1247131550)
        // The warning row shows only when some field changed. Its text joins the known labels with
        // joinWithAnd, adds a fixed sentence, and uses the warning color.
        if (!changedFields.isEmpty()) {
            val rowPolicy = Rows.measurePolicy(Arrangements.start, rowAlignment, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap()
            val rowModifier = ModifierMaterializer.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(composer, rowPolicy, setPolicy)
            ComposeRuntime.setNodeValue(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                Steps.applyHash(rowHash, composer, rowHash, setHash)
            }
            ComposeRuntime.setNodeValue(composer, rowModifier, setModifier)
            IconViews.icon(WarningIcon.get(), null, d_2.m(base, 16f), BrandColors.warning, composer, 432, 0)
            LayoutBlocks.spacer(composer, d_2.q(base, 4f))
            val names = changedFields.mapNotNull { fieldNames[it] }
            val text = Steps.concat(joinWithAnd(names), " yak\u0131n zamanda de\u011fi\u015fti; Tezgah incelemesinde.")
            val warningColor = BrandColors.warning
            val style = (composer.consume(Typographies.local) as TypographySet).bodySmall
            Texts.text(text, null, warningColor, 0L, FontWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65498)
            // endGroup(true) closes the row node opened for the warning.
            composer.endGroup(true)
        }
        composer.endGroup(false)
        composer.startReplaceGroup(-1247115966)
        // The chips sit in a flow row with a gap of 6 in both directions; BadgeChips draws the
        // chips list.
        if (!chips.isEmpty()) {
            val gap = 6f
            LayoutBlocks.flowRow(
                null, Arrangements.spacedBy(gap), Arrangements.spacedBy(gap), null, 0, 0,
                ComposableLambdas.rememberLambda(-454512332, BadgeChips(5, chips), composer), composer, 1573296, 57,
            )
        }
        composer.endGroup(false)
        // A sales count of zero or null hides the sales row. Example: salesCount 14 with
        // distinctBuyers 3 gives a line with 14 sales and 3 distinct shops.
        val salesCount = trust.salesCount?.takeIf { it > 0 }
        composer.startReplaceGroup(-1247092508)
        if (salesCount != null) {
            val count = salesCount.toInt()
            val rowPolicy = Rows.measurePolicy(Arrangements.start, rowAlignment, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap()
            val rowModifier = ModifierMaterializer.materialize(composer, base)
            val rowFactory = NodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(composer, rowPolicy, NodeOps.setMeasurePolicy)
            ComposeRuntime.setNodeValue(composer, rowLocals, NodeOps.setLocalMap)
            val rowSetHash = NodeOps.setCompositeHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                Steps.applyHash(rowHash, composer, rowHash, rowSetHash)
            }
            ComposeRuntime.setNodeValue(composer, rowModifier, NodeOps.setModifier)
            val colorLocal = ColorSchemes.local
            val iconColor = (composer.consume(colorLocal) as ColorSet).onSurfaceVariant
            IconViews.icon(SalesIcon.get(), null, d_2.m(base, 14f), iconColor, composer, 432, 0)
            LayoutBlocks.spacer(composer, d_2.q(base, 4f))
            // A null distinctBuyers shows as 0.
            val distinctBuyers = trust.distinctBuyers
            val line = "A\u011fda $count ba\u015far\u0131l\u0131 sat\u0131\u015f \u00b7 ${distinctBuyers ?: 0} farkl\u0131 i\u015fletmeye"
            val style = (composer.consume(Typographies.local) as TypographySet).bodySmall
            val weight = FontWeights.medium
            Texts.text(line, null, (composer.consume(colorLocal) as ColorSet).onSurfaceVariant, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65498)
            composer.endGroup(true)
        }
        composer.endGroup(false)
        composer.startReplaceGroup(-1247076394)
        // The guarantor line lists every guarantor, joined with joinWithAnd, after "Kefilleri: ".
        if (!guarantors.isEmpty()) {
            val text = StringJoins.concat("Kefilleri: ", joinWithAnd(guarantors))
            val style = (composer.consume(Typographies.local) as TypographySet).bodySmall
            Texts.text(text, null, (composer.consume(ColorSchemes.local) as ColorSet).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        }
        composer.endGroup(false)
        val memberSince = trust.memberSince
        composer.startReplaceGroup(-1247069981)
        // The dates line needs memberSince; networkSince alone shows nothing. Each date is
        // formatted as month and year in the device's default zone, and the two parts are joined
        // with " · ".
        if (memberSince != null) {
            val since = Steps.concat(memberSince.value.atZone(ZoneId.systemDefault()).format(monthYear), "'den beri Tezgah'ta")
            val networkSince = trust.networkSince
            val line = listOfNotNull(
                since,
                if (networkSince != null) Steps.concat(networkSince.value.atZone(ZoneId.systemDefault()).format(monthYear), "'den beri a\u011fda") else null,
            ).joinToString(" \u00b7 ")
            val style = (composer.consume(Typographies.local) as TypographySet).bodySmall
            Texts.text(line, null, (composer.consume(ColorSchemes.local) as ColorSet).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        }
        composer.endGroup(false)
        // Closes the column node opened at the start of this branch.
        composer.endGroup(true)
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        // The recompose block captures changed and trust.
        restart.updateBlock = SelectorRecompose(changed, 10, trust)
    }
}

/**
 * Shows an image that can be pinched and panned. Scale and offset are remembered states, written
 * by the gesture handler and read while drawing.
 */
fun ZoomableImage(url: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1089512080)
    // url is the only parameter checked; dirty keeps its bits so they can be passed on to the
    // image call.
    val dirty = (if (composer.changed(url)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Scale starts at 1, and the offset at 0L, which unpacks to x = 0 and y = 0.
        composer.startReplaceGroup(1849434622)
        var scaleValue = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (scaleValue === empty) {
            scaleValue = ComposeRuntime.mutableStateOf(1.0f)
            composer.updateRememberedValue(scaleValue)
        }
        val scale = scaleValue as MutableValue<Float>
        var offsetValue = Steps.endThenRemembered(composer, false, 1849434622)
        if (offsetValue === empty) {
            offsetValue = ComposeRuntime.mutableStateOf(PackedOffset(0L))
            composer.updateRememberedValue(offsetValue)
        }
        val offset = offsetValue as MutableValue<PackedOffset>
        composer.endGroup(false)
        val fill = d_2.c
        composer.startReplaceGroup(-1633490746)
        // The gesture handler is built once around the scale and offset states and reused on every
        // pass.
        var handlerValue = composer.rememberedValue()
        if (handlerValue === empty) {
            handlerValue = ZoomGestureHandler(0, scale, offset)
            composer.updateRememberedValue(handlerValue)
        }
        val handler = handlerValue as PointerInputEventHandler
        composer.endGroup(false)
        // The pointer input is keyed on Unit rather than on url.
        val gestureModifier = PointerInputs.pointerInput(fill, Unit, handler)
        // A centered box node holds the image; it is set up like the other nodes, with the gesture
        // modifier materialized into it.
        val boxPolicy = Boxes.measurePolicy(Alignments.boxCenter, false)
        val hash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, gestureModifier)
        val factory = NodeOps.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.setNodeValue(composer, boxPolicy, NodeOps.setMeasurePolicy)
        ComposeRuntime.setNodeValue(composer, localMap, NodeOps.setLocalMap)
        val setHash = NodeOps.setCompositeHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            Steps.applyHash(hash, composer, hash, setHash)
        }
        // The image is drawn inside the box with the same scale on both axes and the unpacked
        // offset as its translation; it receives url's bits (dirty and 0xe) in its first slot.
        // Example: a packed value of 0x3F80000040000000 unpacks to x = 1.0f and y = 2.0f.
        ComposeRuntime.setNodeValue(composer, boxModifier, NodeOps.setModifier)
        // The offset is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
        RemoteImage.show(
            url,
            a_2.b(
                fill, scale.value, scale.value, 0.0f,
                Float.fromBits((offset.value.packed shr 32).toInt()),
                Float.fromBits((offset.value.packed and 0xffffffffL).toInt()),
                0.0f, 0.0f, null, false, 131044,
            ),
            Scaling.fit, composer, (dirty and 0xe) or 0x180, 0,
        )
        // Closes the box node.
        composer.endGroup(true)
    }
    val restart = composer.endRestartGroup()
    if (restart != null) {
        restart.updateBlock = ImageRecompose(changed, 3, url)
    }
}

/**
 * Starts a listing reload in two parts. A LoadListingsTask, launched in scope, writes listings and
 * loading; a page load through pageVm, via PageResultHandler, writes page and total. Both use the
 * filters read at call time, the query and requestKey.
 */
fun reloadListings(
    filters: MutableValue<ListingFilters>,
    sortOrder: MutableValue<SortOrder>,
    listings: MutableValue<*>,
    loading: MutableValue<*>,
    page: MutableValue<*>,
    total: MutableValue<*>,
    scope: TaskScope,
    pageVm: PagedListViewModel,
    query: String,
    requestKey: String,
    shop: Shop,
    isEmptyCatalog: Boolean,
) {
    // Filters and sort order are read once here, so changes made afterwards do not reach requests
    // already started.
    val currentFilters = filters.value
    val order = sortOrder.value
    // The sort order is not passed to this task; only the page request below gets it. The query
    // fills two of the task's arguments.
    Launcher.launch(scope, null, LoadListingsTask(shop, requestKey, currentFilters, query, query, isEmptyCatalog, listings, loading, null), 3)
    // FacetRequest gets only the shop; PageResultHandler receives the query twice, along with the
    // page and total states.
    pageVm.load(PageRequest(shop, requestKey, currentFilters, order, null), FacetRequest(shop, null), PageResultHandler(query, query, page, total, 1))
}
