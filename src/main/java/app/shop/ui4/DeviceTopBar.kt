/*
 * Builds the top bar actions for a device screen: a back button, an overflow button, and a
 * dropdown whose items come from ShopContentLambda2. Nothing is drawn while the device is null.
 * The menu's open state lives in one shared MutableState: the overflow button sets it and
 * dismissal clears it. The same state is also handed to the menu content, along with the edit,
 * saving, deleting and id states, so menu items can act on them.
 */
package app.shop.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.shop.ui2.ShopContentLambda2
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

internal class DeviceTopBar(
    private val `$device`: Device?,
    private val `$onBack`: () -> Unit,
    private val `$menuOpen`: MutableState<Boolean>,
    private val `$vm`: ShopViewModel,
    private val `$edit`: MutableState<Boolean>,
    private val `$scope`: CoroutineScope,
    private val `$snackbar`: t2.v_2,
    private val `$editOpen`: MutableState<Boolean>,
    private val `$editName`: MutableState<String>,
    private val `$editColor`: MutableState<String>,
    private val `$editImei`: MutableState<String>,
    private val `$saving`: MutableState<Boolean>,
    private val `$deleting`: MutableState<Boolean>,
    private val `$deviceId`: MutableState<String?>,
    private val `$loading`: State<Boolean>
) {
    @Composable
    fun invoke(`$this$TopAppBar`: RowScope) {
        if (`$device` != null) {
            IconButton(onClick = `$onBack`) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // remember keeps one lambda instance across recompositions, so the button gets the
            // same callback each time rather than a new one.
            val openMenu = remember { { `$menuOpen`.value = true } }
            IconButton(onClick = openMenu) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            val expanded = `$menuOpen`.value
            val closeMenu = remember { { `$menuOpen`.value = false } }
            DropdownMenu(expanded = expanded, onDismissRequest = closeMenu) {
                // The menu content is built on each composition and runs in the DropdownMenu's
                // column scope, receiving this bar's state holders as given.
                ShopContentLambda2(
                    `$device`,
                    `$vm`,
                    `$edit`,
                    `$scope`,
                    `$snackbar`,
                    `$editOpen`,
                    `$menuOpen`,
                    `$editName`,
                    `$editColor`,
                    `$editImei`,
                    `$saving`,
                    `$deleting`,
                    `$deviceId`,
                    `$loading`
                ).invoke(this)
            }
        }
    }
}
