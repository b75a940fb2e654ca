/*
 * Renders the screen for selling one stocked device, collecting a sale price, an optional
 * trade-in, accessories, the payment split, an optional network buyer and optional customer
 * details. Every input lives in remembered Compose state. Each recomposition derives the remaining
 * amount and, for owners, the profit from that state, and the remaining amount is pushed into the
 * shared PaymentState. Back presses and the top-bar arrow go through a discard-confirmation dialog
 * whenever a draft exists. Submitting runs sellDevice in a coroutine; on success it refreshes the
 * shop and product view models before calling onSold, and otherwise it shows the returned error.
 */
@file:JvmName("SellDeviceScreen")

package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.network.NetworkBuyer
import app.common.AccessoriesList
import app.ui.ScreenSystemBars as ScreenEffects
import app.accessories.ui.PaymentState
import app.ui.SplitPaymentSection as PaymentSection
import app.accessories.ui.TradeIn
import app.accessories.ui.loadAccessories
import app.sale.fetchDeviceCost
import app.sale.sellDevice
import app.shop.CatalogViewModel
import app.shop.FormatUtils
import app.shop.ui.CartItem
import app.util.ClickGuard
import app.util.click

/**
 * Needs a loaded shop, and draws nothing until the shop state holds one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("render")
fun DeviceSaleContent(
    device: Device,
    vm: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    products: ProductsViewModel,
    onSold: () -> Unit,
    onBack: () -> Unit,
) {
    // Sets the screen-level system bar effects before anything else is drawn.
    ScreenEffects()
    // Reading the StateFlow value here makes the whole screen recompose whenever the shop state
    // changes.
    val shopUi = vm.state.collectAsState().value
    // An early return leaves the screen empty while shopUi.shop is null; none of the state below
    // is created until the shop exists.
    val shop = shopUi.shop ?: return
    // This is null when the context is not of that type, and it is passed as is to SalePriceField.
    val activity = LocalContext.current as? t2.v_2
    val scope = rememberCoroutineScope()

    // Satış fiyatı - default = listPrice
    var priceStr by remember { mutableStateOf(device.listPrice?.toLong()?.toString() ?: "") }
    // Müşteri (isteğe bağlı) — rezervasyondaki bilgilerle başlar
    var custName by remember { mutableStateOf(device.reservedFor ?: "") }
    // Like the name, the phone starts from the reservation and stays editable; an empty string
    // means no phone was given.
    var custPhone by remember { mutableStateOf(device.reservedPhone ?: "") }
    // Takas cihazı
    var tawtsaValue by remember { mutableStateOf<TradeIn?>(null) }
    // Takas sheet'i açık mı
    var bsShown by remember { mutableStateOf(false) }
    // Satışa eklenen aksesuarlar
    var accessories by remember { mutableStateOf<List<CartItem>>(emptyList()) }
    // Product costs from this state are used only for the owner's accessory profit below.
    val productsState by products.state.collectAsState()
    // Stays null until fetchDeviceCost returns, so profit is hidden until then.
    var deviceCost by remember { mutableStateOf<Double?>(null) }
    var showProfit by remember { mutableStateOf(false) }
    // True only while sellDevice is running; it disables the submit button and makes back presses
    // do nothing.
    var saving by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // The remember has no key, so the card fee percentage is read once when the screen is first
    // composed.
    val payment = remember { PaymentState(shop.cardFeePct) }
    // Satış bir ağ alıcısına mı yapılıyor
    var receivePath by remember { mutableStateOf(false) }
    // Cleared whenever the network-sale switch is turned off, so a buyer never outlives the
    // switch.
    var receiveBuyer by remember { mutableStateOf<NetworkBuyer?>(null) }

    // The buyer id is sent only when the network path is chosen and the shop has networking
    // enabled; otherwise it is null even if a buyer was picked.
    val buyerId = if (receivePath && shop.networkEnabled) receiveBuyer?.id else null

    // Only whole numbers parse: "20000" gives 20000.0, while "20000.5" or an empty field gives
    // null, which makes kalan and profit null and disables submit.
    val price = priceStr.toLongOrNull()?.toDouble()
    // A missing reservation deposit counts as zero.
    val deposit = device.reservedDeposit ?: 0.0
    val tawtsa = tawtsaValue?.valueAmount ?: 0.0
    // Each line contributes qty times unit price, for example 2 × 250 = 500.
    val accessoriesTotal = accessories.sumOf { it.qty * it.unitPrice }

    // Kalan = fiyat - kapora - takas + aksesuarlar
    val kalan: Double? = price?.let { it - deposit - tawtsa + accessoriesTotal }

    // This runs again on every change of the remaining amount, including to null, so the payment
    // split always targets the current total.
    LaunchedEffect(kalan) {
        // Example: price 20000, deposit 2000, trade-in 5000 and accessories 500 give a remaining
        // amount of 13500 to be paid.
        payment.updateTotal(kalan)
    }
    // Keyed on the device id, so the cost is fetched once per device and not on every
    // recomposition.
    LaunchedEffect(device.id) {
        // The assignment happens after the suspend call returns; until then deviceCost stays null.
        deviceCost = fetchDeviceCost(shop, device)
    }

    // Kâr: yalnızca maliyet bilinirken ve yetkili kullanıcıya
    val cost = deviceCost
    // Profit exists only for owners, with a known device cost and a parsed price; in every other
    // case it is null.
    val profit: Double? = if (shop.isOwner && cost != null && price != null) {
        val accessoryProfit = accessories.sumOf { item ->
            val unitCost = productsState.costs[item.product.id]
            // Example: 2 units at 250 with a unit cost of 100 give 300.
            if (unitCost != null) item.qty * (item.unitPrice - unitCost) else 0.0
        }
        // Deposit and trade-in are not part of this formula. Example: price 20000, cost 15000,
        // accessory profit 300 and commission 200 give 5100.
        price - cost + accessoryProfit - payment.commission()
    } else {
        null
    }

    // Also blocks submission while open (see canSubmit and completeSale).
    var showExitDialog by remember { mutableStateOf(false) }
    // A single guard is shared by the back, dialog and submit actions, so its click rules apply
    // across all of them.
    val guard = remember { ClickGuard() }
    // Only a trade-in, accessories or a chosen network buyer count as a draft; a typed price or
    // customer details alone do not.
    val hasDraft = !(tawtsaValue == null && accessories.isEmpty() && receiveBuyer == null)

    // While saving, the handler swallows back presses and does nothing. When there is neither a
    // draft nor a save in progress, it is disabled and the system handles back itself.
    BackHandler(enabled = saving || hasDraft) {
        if (!saving) {
            // This shows the dialog instead of leaving, because the handler only runs here when a
            // draft exists.
            if (hasDraft) showExitDialog = true else guard.click(onBack)
        }
    }

    if (showExitDialog) {
        // Dismissing the dialog, by tapping outside or pressing Vazgeç, only closes it and keeps
        // the entered data.
        AlertDialog(
            onDismissRequest = { guard.click { showExitDialog = false } },
            confirmButton = {
                TextButton(onClick = {
                    guard.click {
                        // The flag is cleared before onBack so the dialog does not remain shown if
                        // the screen stays composed.
                        showExitDialog = false
                        onBack()
                    }
                }) { Text("Çık") }
            },
            dismissButton = {
                TextButton(onClick = { guard.click { showExitDialog = false } }) { Text("Vazgeç") }
            },
            title = { Text("Çıkılsın mı?") },
            text = { Text("Girilen bilgiler kaybolacak.") },
        )
    }

    // imePadding lifts the content and submit button above the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .imePadding(),
    ) {
        TopAppBar(
            title = { Text("Satış") },
            navigationIcon = {
                IconButton(onClick = {
                    if (!saving) {
                        // Same rule as the system back handler: with a draft it asks first, and
                        // without one it leaves through the guard.
                        if (hasDraft) showExitDialog = true else guard.click(onBack)
                    }
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
        )

        // weight(1f) lets this scrolling area fill the space between the app bar and the submit
        // button, which stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // === Cihaz adı + özellikler ===
            Column(Modifier.padding(horizontal = 4.dp)) {
                // Null parts are dropped before joining, so a device without storage shows only
                // its model.
                Text(
                    listOfNotNull(device.model, device.storageGb?.let { FormatUtils.formatStorage(it) })
                        .joinToString(" · "),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Only the last four IMEI characters are shown, and a blank color is skipped like
                // a missing one.
                Text(
                    listOfNotNull(
                        device.imei?.let { "IMEI ••" + it.takeLast(4) },
                        device.color?.takeUnless { it.isBlank() },
                        device.condition.label,
                        device.batteryHealth?.let { "Pil %$it" },
                    ).joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // === Satış fiyatı ===
            SectionTitle("Satış fiyatı", Modifier.padding(start = 0.dp))
            // The price is edited as raw text; it is parsed into price above on each
            // recomposition.
            SectionCard {
                SalePriceField(
                    profit = profit,
                    priceText = priceStr,
                    onPriceTextChange = { priceStr = it },
                    scope = scope,
                    activity = activity,
                    showProfit = showProfit,
                    onShowProfitChange = { showProfit = it },
                    accessories = accessories,
                )
            }

            // === Takas ===
            SectionTitle("Takas", Modifier.padding(start = 0.dp))
            SectionCard {
                // Adding a trade-in only opens the editor drawn at the end of this function;
                // removing it clears the trade-in value, so kalan rises by that amount.
                TradeInSection(
                    tradeIn = tawtsaValue,
                    onAdd = { bsShown = true },
                    onRemove = { tawtsaValue = null },
                )
            }
            // The hint text switches with the trade-in state, telling the user the traded device
            // will enter stock.
            SectionHint(
                if (tawtsaValue == null) {
                    "Müşteri eski telefonunu veriyorsa ekleyin; değeri satıştan düşülür, cihaz stoğa girer."
                } else {
                    "Satış tamamlanınca bu cihaz stoğa girer."
                }
            )

            // === Aksesuar ===
            if (shop.accessoriesEnabled) {
                // Keyed on the shop id, and loads only when no product costs are present yet.
                LaunchedEffect(shop.shopId) {
                    if (productsState.costs.isEmpty()) loadAccessories(products, shop, mutableStateOf(productsState))
                }
                // The device model is passed along with the list; every edit replaces the whole
                // accessories list.
                AccessoriesList(products, accessories, { accessories = it }, device.model)
            }

            // === Özet satırları ===
            if (tawtsaValue != null || deposit > 0.0 || accessories.isNotEmpty()) {
                // The summary appears only when something makes the remaining amount differ from
                // the price itself.
                Spacer(Modifier.height(6.dp))
                SectionCard {
                    SaleSummary(price, deposit, accessoriesTotal, kalan, tawtsaValue, accessories)
                }
                if (deposit > 0.0) {
                    // Tells the user that the entered price already includes the deposit, which is
                    // subtracted in kalan.
                    SectionHint("Satış fiyatı kapora dahil toplam tutardır.")
                }
            }

            // The title is "Ödeme" for a plain sale and "Fark nasıl ödendi" when a deposit or
            // trade-in leaves only a difference to pay.
            PaymentSection(
                payment,
                if (tawtsaValue == null && !(deposit > 0.0)) "Ödeme" else "Fark nasıl ödendi",
                shop.isOwner,
                shop.cardFeePct,
            )

            // === Ağ alıcısına satış ===
            if (shop.networkEnabled) {
                // NetworkBuyerSection as the first commit's NetworkSaleOptions draws it (its restart lambda, NetworkBuyerTask kind 0).
                app.shop.ui2.NetworkBuyerTask(
                    vm, receivePath, { on: Boolean -> receivePath = on; if (!on) receiveBuyer = null }, receiveBuyer,
                    { buyer: pro.elde.app.features.network.NetworkBuyer -> receiveBuyer = buyer }, 0,
                ).invoke(B0.s_2.wrap(androidx.compose.runtime.currentComposer), 0)
            }

            // === Müşteri (isteğe bağlı) ===
            if (!(receivePath && shop.networkEnabled)) {
                // Hidden while selling to a network buyer. The typed name and phone are kept in
                // state and still passed to sellDevice.
                SectionTitle("Müşteri (isteğe bağlı)", Modifier.padding(start = 0.dp))
                SectionCard {
                    CustomerFields(
                        name = custName,
                        onNameChange = { custName = it },
                        phone = custPhone,
                        onPhoneChange = { custPhone = it },
                    )
                }
            }

            // Holds the error returned by the last failed sale; it is cleared when a new attempt
            // starts.
            errorMessage?.let {
                Text(it, Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error)
            }
            Spacer(Modifier.height(12.dp))
        }

        // A sale needs a parsed price, a fully paid split, no save or dialog in progress, and a
        // buyer when the network path is active.
        val canSubmit = price != null && !saving && !showExitDialog && payment.isFullyPaid() &&
            (!receivePath || !shop.networkEnabled || receiveBuyer != null)

        // Local to the composition, so each run captures the current state values for the sale
        // call.
        fun completeSale() {
            val salePrice = price ?: return
            // These checks are repeated here because the button's enabled state can lag behind a
            // fast second tap.
            if (saving || showExitDialog) return
            guard.click {
                // Set before launching, so the button turns into a spinner and back presses are
                // ignored for the whole call.
                saving = true
                errorMessage = null
                scope.launch {
                    // The function returns null on success or an error message on failure.
                    val error = stock.sellDevice(
                        shop = shop,
                        device = device,
                        price = salePrice,
                        payment = payment,
                        tradeIn = tawtsaValue,
                        accessories = accessories,
                        accessoriesTotal = accessoriesTotal,
                        networkBuyerId = buyerId,
                        networkBuyer = receiveBuyer,
                        customerName = custName,
                        customerPhone = custPhone,
                        appModel = vm,
                        products = products,
                    )
                    // Reset before branching, so a failed sale leaves the form editable for a
                    // retry.
                    saving = false
                    if (error == null) {
                        // Both view models are refreshed before onSold so the next screen sees
                        // updated stock and products.
                        vm.refresh()
                        products.refresh()
                        onSold()
                    } else {
                        errorMessage = error
                    }
                }
            }
        }

        // The click goes through completeSale, which re-checks the same conditions as enabled.
        Button(
            onClick = ::completeSale,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(16.dp)
                .height(54.dp),
            enabled = canSubmit,
        ) {
            // The spinner replaces the label while the sale is in progress.
            if (saving) {
                CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
            } else {
                Text("Satışı tamamla")
            }
        }
    }

    // Drawn after the main column so the editor sits over the screen; saving it replaces the
    // trade-in and closing it only hides it.
    if (bsShown) {
        TradeInEditor(
            tradeIn = tawtsaValue,
            shopViewModel = vm,
            stock = stock,
            catalog = catalog,
            onSave = { tawtsaValue = it },
            onClose = { bsShown = false },
        )
    }
}
