/*
 * Renders one of three deal UI pieces from one object whose untyped fields are read differently in
 * each mode: a request button, a full-screen share view built around a listing image, or a confirm
 * button. Callers build it with the first constructor for any mode, or with the second, which
 * fixes the confirm mode, and then call it as a composable. invoke casts owner, item, session,
 * action and extra to the types its branch expects, so the values passed in must match the chosen
 * mode. The loading and dealStatus states are handed on to the click tasks and the share
 * visibility options.
 */
package app.shop.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.shop.confirm.ConfirmComposables
import app.auth.DeferredActionRunner as ShareListingAction
import app.shop.share.ShareComposables
import app.ui.InfoText
import app.ui.ScreenSystemBars
import app.ui.SectionCard as ShareDeviceCard
import app.ui.screens.ShopActionTask
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

// mode 0: deal request button, mode 1: share screen, mode 2: confirm button
class DealPanel {
    /**
     * Picks the branch in invoke: 0 and 1 have their own branches, and every other value,
     * including 2, falls to the confirm button.
     */
    val mode: Int
    /**
     * Holds a CoroutineScope in modes 0 and 2 and a Context in mode 1; item, session and action
     * are likewise reused with a different type in each mode.
     */
    val owner: Any?
    val item: Any?
    val session: Any?
    val action: Any?
    val flag: Boolean
    /**
     * In mode 0, true replaces the request button with a spinner; the same state object is also
     * passed to ShopActionTask and ShareVisibilityOptions.
     */
    val loading: MutableState<Boolean>
    /**
     * Never read here directly; it is only passed on to the click tasks and the share visibility
     * options.
     */
    val dealStatus: MutableState<Double?>
    /**
     * Holds the error state in mode 0, the hidden flag in mode 1 and the price in the confirm
     * mode.
     */
    val extra: Any?

    constructor(
        owner: Any?,
        item: Any?,
        session: Any?,
        action: () -> Unit,
        flag: Boolean,
        loading: MutableState<Boolean>,
        dealStatus: MutableState<Double?>,
        extra: MutableState<*>,
        mode: Int,
    ) {
        // The mode is stored as given, so the other arguments must carry the types that this
        // mode's branch casts to.
        this.mode = mode
        this.owner = owner
        this.item = item
        this.session = session
        this.action = action
        this.flag = flag
        this.loading = loading
        this.dealStatus = dealStatus
        this.extra = extra
    }

    /**
     * Fixes mode 2 and packs the confirm inputs into the generic slots: scope into owner, device
     * into item, stock into action, view model into session and price into extra.
     */
    constructor(
        flag: Boolean,
        scope: CoroutineScope,
        device: Device,
        stock: StockViewModel,
        viewModel: ShopViewModel,
        price: Double?,
        loading: MutableState<Boolean>,
        dealStatus: MutableState<Double?>,
    ) {
        this.mode = 2
        this.flag = flag
        this.owner = scope
        this.item = device
        this.action = stock
        this.session = viewModel
        this.extra = price
        this.loading = loading
        this.dealStatus = dealStatus
    }

    /**
     * The opt-in covers TopAppBar. The suppression covers the casts to generic MutableState types
     * below, which are checked only against MutableState and not against its element type.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = session as ShopViewModel
                // While a request is in flight the button is not shown at all, so it cannot be
                // pressed again until loading turns false.
                if (loading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp).padding(end = 8.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    val scope = owner as CoroutineScope
                    val shop = item as Shop
                    val onDone = action as () -> Unit
                    val error = extra as MutableState<*>
                    // The task is rebuilt only when the scope, shop, view model or callback
                    // changes; the loading, dealStatus and error objects in use when it was built
                    // stay captured in it.
                    val onClick = remember(scope, shop, viewModel, onDone) {
                        ShopActionTask(loading, dealStatus, error, scope, onDone, viewModel, shop)
                    }
                    // Here flag enables the button, while the confirm branch enables its button
                    // only when flag is false.
                    TextButton(
                        onClick = onClick as () -> Unit,
                        enabled = flag,
                        content = DealComposables.requestButton,
                    )
                }
            }
            1 -> {
                ScreenSystemBars()
                val context = owner as Context
                val bitmap = item as Bitmap
                val device = session as Device
                val onBack = action as () -> Unit
                val hidden = extra as MutableState<Boolean>
                // The outer column fills the screen on the theme background and keeps its content
                // above the navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .navigationBarsPadding(),
                ) {
                    TopAppBar(
                        title = ShareComposables.title,
                        navigationIcon = {
                            IconButton(onClick = onBack) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.background,
                        ),
                    )
                    // weight(1f) gives the scrolling content all the space left over after the app
                    // bar and the button, so the share button stays at the bottom.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp),
                    ) {
                        // The height is capped at 420 dp so a tall bitmap leaves room for the
                        // options below; the accessibility text joins a Turkish label with the
                        // device model.
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "İlan görseli: " + device.model,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 420.dp)
                                .padding(vertical = 8.dp),
                        )
                        ShareDeviceCard {
                            ShareVisibilityOptions(device, loading, dealStatus, hidden)
                        }
                        // The note that the phone is hidden from the network appears only when
                        // hidden is set and flag is false.
                        if (hidden.value && !flag) {
                            InfoText("Bu telefon ağda gösterilmiyor; bağlantıyı yalnızca kendi işletmeniz açabilir. Müşteriler bağlantıda cihaz bilgisi görmez.")
                        }
                        // Suggests adding photos when the device has none.
                        if (device.photoPaths.isEmpty()) {
                            InfoText("Fotoğraf eklerseniz ilanda büyük görünür.")
                        }
                    }
                    // The action is rebuilt only when the context, bitmap or device changes; the
                    // hidden state object itself is passed, not its current value.
                    val onShare = remember(context, bitmap, device) {
                        ShareListingAction(context, bitmap, device, hidden, 9)
                    }
                    Button(
                        onClick = onShare,
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(16.dp)
                            .height(52.dp),
                        content = ShareComposables.shareButton,
                    )
                }
            }
            else -> {
                // The confirm branch reads the price as nullable, so a missing price reaches
                // ShopActionTask as null.
                val device = item as Device
                val price = extra as Double?
                val scope = owner as CoroutineScope
                val stock = action as StockViewModel
                val viewModel = session as ShopViewModel
                // Keyed on all five inputs, including price, so a changed price yields a new task;
                // loading and dealStatus are captured from the first build.
                val onClick = remember(scope, device, stock, viewModel, price) {
                    ShopActionTask(price, scope, loading, device, stock, viewModel, dealStatus)
                }
                // Enabled only when flag is false, the opposite of the request button.
                TextButton(
                    onClick = onClick as () -> Unit,
                    enabled = !flag,
                    content = ConfirmComposables.confirmButton,
                )
            }
        }
    }
}
