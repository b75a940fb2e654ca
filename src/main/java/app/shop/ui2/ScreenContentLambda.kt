/*
 * Draws the content of several unrelated screens from one Compose content lambda: a deal row with
 * its actions, a scan result card, a service intake form, an invite code panel and the main tab
 * host. Each of the five constructors stores a fixed branch number and spreads its eight arguments
 * over the slots first to eighth in its own order. invoke switches on that number and casts the
 * slots back to the types that constructor stored. Because a slot means something different in
 * each branch, a constructor and its matching branch in invoke must be changed together.
 */
package app.shop.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.deals.DealDialogAction
import app.invites.create.InviteCreateAction
import app.invites.share.InviteShareAction
import app.main.ui.DeviceSummary
import app.main.ui.MainTabContent
import app.navigation.MainTab
import app.sales.ui.SalesViewModel
import app.scan.FreeTag
import app.scan.NewImei
import app.scan.ProductFound
import app.scan.ScanResult
import app.scan.ServiceTask
import app.scan.SoldDevice
import app.scan.scanResultCloseButtonContent
import app.service.form.ServiceDetailsInput
import app.service.ui.FaultInput
import app.shop.CatalogViewModel
import app.shop.ui3.InviteCodeFormatter
import app.shop.ui3.inviteShareButtonContent
import app.ui.components.FormCard
import app.ui.components.FormHint
import app.ui.components.ImeiLabel
import app.ui.components.PrimaryButton
import app.ui.components.ScanResultSummary
import app.ui.components.SecondaryButton
import app.ui.components.SectionLabel
import app.ui.components.TabPage
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.toJavaInstant
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.settings.Invite

/**
 * Shared content lambda for several screens; [branch] selects which content is drawn
 * and how the captured values are read.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once by each constructor to 0, 1, 2, 3 or 4; invoke handles 0 to 3 by number and sends
     * any other value, which here is only 4, to the tab host branch.
     */
    private val branch: Int
    /**
     * Untyped slots that every constructor fills; the casts in invoke are unchecked, so a slot
     * stored with a type other than the one its branch reads fails with ClassCastException only
     * when that branch is drawn.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?
    private val seventh: Any?
    private val eighth: Any?

    constructor(
        busy: MutableState<Boolean>,
        dialogRow: MutableState<*>,
        dialogOpen: MutableState<*>,
        statusMessage: MutableState<*>,
        scope: CoroutineScope,
        viewModel: ShopViewModel,
        shop: Shop,
        row: DealRow,
    ) {
        // Branch 0, the deal row: first holds the row, second the shop, third the scope and eighth
        // the view model, while fourth to seventh hold the busy flag, dialog row, dialog open and
        // status message states.
        branch = 0
        first = row
        second = shop
        third = scope
        eighth = viewModel
        fourth = busy
        fifth = dialogRow
        sixth = dialogOpen
        seventh = statusMessage
    }

    /**
     * Branch 4, the tab host: fourth holds the selected tab state, eighth the shop view model,
     * first to third the stock, sales and catalog view models, fifth the products view model,
     * sixth the callback and seventh the extra state.
     */
    constructor(
        tabState: MutableState<MainTab>,
        shopViewModel: ShopViewModel,
        stockViewModel: StockViewModel,
        salesViewModel: SalesViewModel,
        catalogViewModel: CatalogViewModel,
        productsViewModel: ProductsViewModel,
        callback: () -> Unit,
        extraState: State<*>,
    ) {
        branch = 4
        fourth = tabState
        eighth = shopViewModel
        first = stockViewModel
        second = salesViewModel
        third = catalogViewModel
        fifth = productsViewModel
        sixth = callback
        seventh = extraState
    }

    /**
     * Branch 3, the invite panel: first holds the context, second the shop, third the scope,
     * fourth the current invite, fifth the message state, sixth the busy flag, seventh the result
     * state and eighth the error state.
     */
    constructor(
        scope: CoroutineScope,
        shop: Shop,
        inviteState: MutableState<Invite?>,
        context: Context,
        messageState: MutableState<*>,
        busy: MutableState<Boolean>,
        resultState: MutableState<*>,
        errorState: MutableState<*>,
    ) {
        branch = 3
        third = scope
        second = shop
        fourth = inviteState
        first = context
        fifth = messageState
        sixth = busy
        seventh = resultState
        eighth = errorState
    }

    /**
     * Branch 1, the scan result card: first holds the result, second to fourth the add, link and
     * repair callbacks, fifth the dismiss callback, sixth and seventh the detail and sale
     * callbacks, and eighth the view model.
     */
    constructor(
        result: ScanResult,
        onAddDevice: (ScanResult) -> Unit,
        onLinkToStock: (ScanResult) -> Unit,
        onOpenRepair: (ScanResult) -> Unit,
        onDismiss: () -> Unit,
        viewModel: ShopViewModel,
        onShowDetail: (ScanResult) -> Unit,
        onOpenSale: (ScanResult) -> Unit,
    ) {
        branch = 1
        first = result
        second = onAddDevice
        third = onLinkToStock
        fourth = onOpenRepair
        fifth = onDismiss
        eighth = viewModel
        sixth = onShowDetail
        seventh = onOpenSale
    }

    /**
     * Branch 2, the service form: first holds the device, fourth and fifth the fault states, sixth
     * and seventh the service field and extra states, second and third the option and target
     * states, and eighth the error message.
     */
    constructor(
        device: Device,
        faultState: MutableState<*>,
        faultDetailState: MutableState<*>,
        serviceFieldState: MutableState<*>,
        serviceExtraState: MutableState<*>,
        serviceOptionState: MutableState<*>,
        serviceTargetState: MutableState<*>,
        errorMessage: MutableState<String?>,
    ) {
        branch = 2
        first = device
        fourth = faultState
        fifth = faultDetailState
        sixth = serviceFieldState
        seventh = serviceExtraState
        second = serviceOptionState
        third = serviceTargetState
        eighth = errorMessage
    }

    /**
     * The casts below are unchecked because the generic types of the stored states and callbacks
     * are erased at runtime; they are correct only while each branch reads the slots the way its
     * constructor filled them.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Only the tab host branch reads receiver; composer and changed are never read here.
        when (branch) {
            0 -> {
                val row = first as DealRow
                val shop = second as Shop
                val scope = third as CoroutineScope
                val viewModel = eighth as ShopViewModel
                val busy = fourth as MutableState<Boolean>
                val dialogRow = fifth as MutableState<*>
                val dialogOpen = sixth as MutableState<*>
                val statusMessage = seventh as MutableState<*>
                // The row shows the title, then a line built from the requester and seller shop
                // names, then the last reply time.
                Text(row.title, fontWeight = FontWeight.SemiBold)
                Text(
                    row.requesterName + ", kefil oldu\u011funuz " + row.sellerShopName +
                        " i\u015fletmesinden almak \u00fczere.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // lastReplyAt is converted to a java.time Instant and shown in the device's
                // default time zone, so the same reply shows a different clock time on devices set
                // to different zones.
                Text(
                    "Son yan\u0131t: " +
                        row.lastReplyAt.toJavaInstant().atZone(ZoneId.systemDefault()).format(lastReplyFormatter),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                // Both action buttons appear only when the shop allows managing; otherwise the row
                // is text only.
                if (shop.canManage()) {
                    Row {
                        // remember keyed on row keeps one dialog action per row across
                        // recompositions and builds a new one when the row object changes. Both
                        // buttons are disabled while busy is true, so a tap cannot start a second
                        // action while one is running.
                        OutlinedButton(
                            onClick = remember(row) { DealDialogAction(row, dialogRow, dialogOpen, 2) },
                            enabled = !busy.value,
                            content = dealDialogButtonContent,
                        )
                        // The weighted spacer takes all free width in the Row, which pushes the
                        // two buttons to opposite edges.
                        Spacer(Modifier.weight(1f))
                        // This action is rebuilt when scope, shop, view model or row changes; the
                        // busy and status states it also receives are not part of the key.
                        OutlinedButton(
                            onClick = remember(scope, shop, viewModel, row) {
                                DealSubmitAction(row, scope, busy, shop, viewModel, statusMessage)
                            },
                            enabled = !busy.value,
                            content = dealSubmitButtonContent,
                        )
                    }
                }
            }
            1 -> {
                val result = first as ScanResult
                val onAddDevice = second as (ScanResult) -> Unit
                val onLinkToStock = third as (ScanResult) -> Unit
                val onOpenRepair = fourth as (ScanResult) -> Unit
                val onDismiss = fifth as () -> Unit
                val viewModel = eighth as ShopViewModel
                val onShowDetail = sixth as (ScanResult) -> Unit
                val onOpenSale = seventh as (ScanResult) -> Unit
                Row(verticalAlignment = Alignment.Top) {
                    // The weighted Box takes the width left after the 8 dp gap and the 32 dp close
                    // button, so a long summary wraps instead of pushing the button off screen.
                    Box(Modifier.weight(1f)) {
                        ScanResultSummary(result)
                    }
                    Spacer(Modifier.width(8.dp))
                    // The clip comes before the background, so the surface colour is painted
                    // inside the circle rather than as a square.
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                        content = scanResultCloseButtonContent,
                    )
                }
                // Only NewImei and SoldDevice carry an IMEI. A blank or missing one becomes null,
                // so a SoldDevice whose device.imei is null or whitespace shows no IMEI box.
                val code = when (result) {
                    is NewImei -> result.imei.takeIf { it.isNotBlank() }
                    is SoldDevice -> result.device.imei?.takeIf { it.isNotBlank() }
                    else -> null
                }
                if (code != null) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                    ) {
                        ImeiLabel(code, viewModel, true)
                    }
                }
                // Actions depend on the result type. SoldDevice gets detail and sale buttons of
                // equal width, FreeTag gets add and link, ServiceTask opens the repair, and
                // NewImei and ProductFound both go to onAddDevice. Any other type shows no action
                // button, and each click passes the same result object back.
                when (result) {
                    is SoldDevice -> {
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            SecondaryButton("Detay", Modifier.weight(1f), onClick = { onShowDetail(result) })
                            PrimaryButton("Sat\u0131\u015f\u0131 A\u00e7", Modifier.weight(1f), onClick = { onOpenSale(result) })
                        }
                    }
                    is FreeTag -> {
                        PrimaryButton("Bu Etikete Cihaz Ekle", onClick = { onAddDevice(result) })
                        SecondaryButton("Stoktaki Bir Cihaza Ba\u011fla", onClick = { onLinkToStock(result) })
                    }
                    is ServiceTask -> {
                        PrimaryButton("Tamir Kayd\u0131n\u0131 A\u00e7", onClick = { onOpenRepair(result) })
                    }
                    is NewImei -> {
                        PrimaryButton("Bu IMEI ile Ekle", onClick = { onAddDevice(result) })
                    }
                    is ProductFound -> {
                        PrimaryButton("Bu Modelden Cihaz Ekle", onClick = { onAddDevice(result) })
                    }
                    else -> {}
                }
            }
            2 -> {
                val device = first as Device
                val faultState = fourth as MutableState<*>
                val faultDetailState = fifth as MutableState<*>
                val serviceFieldState = sixth as MutableState<*>
                val serviceExtraState = seventh as MutableState<*>
                val serviceOptionState = second as MutableState<*>
                val serviceTargetState = third as MutableState<*>
                // The slot was stored as MutableState<String?> but is only read here, so it is
                // cast to the read-only State.
                val errorMessage = eighth as State<String?>
                // imePadding sits before verticalScroll, so the on-screen keyboard shrinks the
                // scrolling viewport and lower fields can still be scrolled into view; the
                // horizontal padding applies to the content inside the scroll.
                Column(
                    Modifier
                        .fillMaxSize()
                        .imePadding()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                ) {
                    Spacer(Modifier.height(8.dp))
                    FormCard { DeviceSummary(device) }
                    SectionLabel("Ar\u0131za")
                    // The fault and service inputs are handed the caller's states rather than
                    // plain values, so what they edit is held outside this lambda.
                    FormCard { FaultInput(faultState, faultDetailState) }
                    Spacer(Modifier.height(14.dp))
                    FormCard {
                        ServiceDetailsInput(serviceFieldState, serviceExtraState, serviceOptionState, serviceTargetState)
                    }
                    FormHint(
                        "Cihaz stokta \u201cServiste\u201d g\u00f6r\u00fcn\u00fcr, sat\u0131lamaz. D\u00f6nd\u00fc\u011f\u00fcnde masraf\u0131 girersiniz.",
                    )
                    // Reading value here subscribes this Column to the error state, so setting or
                    // clearing it adds or removes the message on the next recomposition.
                    val value = errorMessage.value
                    if (value != null) {
                        Text(value, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                    }
                    Spacer(Modifier.height(24.dp))
                }
            }
            3 -> {
                val busy = sixth as MutableState<Boolean>
                val shop = second as Shop
                // A non-null invite switches the panel from the create button to the code display;
                // each half reads only the slots it uses.
                val value = (fourth as MutableState<Invite?>).value
                if (value != null) {
                    val code = value.code
                    val context = first as Context
                    val messageState = fifth as MutableState<*>
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // QR code drawn module by module: black when set, white otherwise; null when encoding fails
                        val bitmap = runCatching {
                            // The matrix is requested at exactly 360 by 360 with a one-module
                            // margin, the same size as the bitmap, so each pixel reads one matrix
                            // cell. Encoding and the pixel loop run every time this branch
                            // recomposes, because the result is not remembered.
                            val matrix = QRCodeWriter().encode(
                                code,
                                BarcodeFormat.QR_CODE,
                                360,
                                360,
                                mapOf(EncodeHintType.MARGIN to 1),
                            )
                            // RGB_565 has no alpha channel and uses two bytes per pixel, which is
                            // enough for a two-colour image.
                            val image = Bitmap.createBitmap(360, 360, Bitmap.Config.RGB_565)
                            for (x in 0 until 360) {
                                for (y in 0 until 360) {
                                    image.setPixel(x, y, if (matrix.get(x, y)) -16777216 else -1)
                                }
                            }
                            image
                        }.getOrNull()
                        // If any step above threw, runCatching yields null; the Row then shows
                        // only the spacer and the code text.
                        if (bitmap != null) {
                            // The 360 pixel bitmap is scaled into a 110 dp square.
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "Davet QR kodu",
                                modifier = Modifier.size(110.dp),
                            )
                        }
                        Spacer(Modifier.width(16.dp))
                        Column {
                            // maxLines = 1 keeps the large monospace code on a single line.
                            Text(
                                InviteCodeFormatter.format(code),
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Monospace,
                                maxLines = 1,
                            )
                            Text(
                                "Tek kullan\u0131ml\u0131k \u00b7 " + value.validityLabel() + " ge\u00e7erli",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The share action is rebuilt when the context, shop or invite changes, so
                    // sharing uses the invite currently shown.
                    Button(
                        onClick = remember(context, shop, value) {
                            InviteShareAction(context, value, shop, messageState, 8)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        content = inviteShareButtonContent,
                    )
                } else {
                    // With no invite yet, the create action receives every state it may update,
                    // including inviteState; if that becomes non-null, the next recomposition
                    // takes the display half above.
                    val scope = third as CoroutineScope
                    val resultState = seventh as MutableState<*>
                    val messageState = fifth as MutableState<*>
                    val inviteState = fourth as MutableState<Invite?>
                    val errorState = eighth as MutableState<*>
                    // remember is keyed only on scope and shop. The button is disabled while busy
                    // is true, and its label content also receives busy.
                    Button(
                        onClick = remember(scope, shop) {
                            InviteCreateAction(scope, busy, shop, resultState, messageState, inviteState, errorState, 1)
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = !busy.value,
                    ) {
                        InviteCreateButtonContent(busy)
                    }
                }
            }
            else -> {
                // This branch requires the receiver to be PaddingValues, such as the inner padding
                // a Scaffold passes to its content; only the bottom part is applied.
                val inner = receiver as PaddingValues
                val bottomPadding = PaddingValues(bottom = inner.calculateBottomPadding())
                val tabState = fourth as MutableState<MainTab>
                val shopViewModel = eighth as ShopViewModel
                val stockViewModel = first as StockViewModel
                val salesViewModel = second as SalesViewModel
                val catalogViewModel = third as CatalogViewModel
                val productsViewModel = fifth as ProductsViewModel
                val callback = sixth as () -> Unit
                val extraState = seventh as State<*>
                // Padding and consuming the same bottom inset means nested content that handles
                // window insets does not add that space a second time.
                Box(Modifier.padding(bottomPadding).consumeWindowInsets(bottomPadding)) {
                    // Tabs stay composed once they have been opened
                    val visitedTabs = remember { LinkedHashSet<MainTab>() }
                    // Adding during composition is enough, because reading tabState.value makes
                    // this block recompose whenever the tab changes. The set only grows, so a tab
                    // is never dropped once opened.
                    visitedTabs.add(tabState.value)
                    val focusManager = LocalFocusManager.current
                    // Keyed on the selected tab, the effect runs on first composition and again on
                    // every switch, clearing focus so a field focused on the previous tab does not
                    // stay focused.
                    LaunchedEffect(tabState.value) {
                        focusManager.clearFocus()
                    }
                    // Visited tabs are drawn in MainTab.entries order, not in the order they were
                    // opened. key(tab) ties each page's remembered state to its tab, so opening a
                    // tab that sorts earlier does not shift state between pages.
                    for (tab in MainTab.entries.filter { it in visitedTabs }) {
                        key(tab) {
                            // TabPage is told whether this tab is selected; the other visited
                            // pages stay in composition and keep their state.
                            TabPage(tabState.value == tab) {
                                MainTabContent(
                                    tab,
                                    shopViewModel,
                                    stockViewModel,
                                    salesViewModel,
                                    catalogViewModel,
                                    productsViewModel,
                                    callback,
                                    tabState,
                                    extraState,
                                )
                            }
                        }
                    }
                }
            }
        }
        // The branches emit UI only and produce no value, so the lambda returns Unit for every
        // branch.
        return Unit
    }
}
