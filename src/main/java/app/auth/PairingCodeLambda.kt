/*
 * Implements several one-argument callbacks in one class and picks the body by kind. The callbacks
 * handle a code delivered from outside, submit the current code, filter typed code input, and
 * register the scan destination plus the sales routes on a navigation graph builder. Each
 * constructor fills the same six untyped slots, arg0 to arg5, with different objects, and invoke
 * casts them back according to kind. A slot's meaning is therefore fixed only by the pair of
 * constructor and kind. Every code-related kind ends in AuthScreens.submitCodeIfValid, which
 * receives enabled, authNav and the view unchanged.
 */
package app.auth

import androidx.navigation.NavHostController as z_2
import J0.e_2
import Y3.E0_2
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import app.shop.CatalogViewModel as AccountsViewModel
import app.scan.ScanScreenContent
import app.sales.ui.SalesViewModel as ScanController
import app.ui.SalesScreen
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel as AppContainer
import pro.elde.app.core.StockViewModel as AppPreferences
import pro.elde.app.features.accessories.ProductsViewModel as AccessoriesViewModel

// Code entry callbacks and the "scan" navigation graph setup; [kind] picks the body.
class PairingCodeLambda : Function1<Any?, Any?> {
    val kind: Int

    /**
     * These untyped slots hold whatever the chosen constructor put there. See each constructor for
     * the mapping and invoke for how each kind casts them back.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val enabled: Boolean
    val authNav: () -> Unit

    /**
     * Used for kinds 0 and 2, which read the three states differently. Kind 0 treats firstState as
     * the verifying flag, secondState as the code and thirdState as the error text. Kind 2 treats
     * them as code, error text and verifying flag.
     */
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        scope: CoroutineScope,
        resultState: MutableState<*>,
        enabled: Boolean,
        authNav: () -> Unit,
        view: View,
        kind: Int,
    ) {
        this.kind = kind
        this.arg1 = firstState
        this.arg2 = secondState
        this.arg3 = thirdState
        this.arg0 = scope
        this.arg4 = resultState
        this.enabled = enabled
        this.authNav = authNav
        this.arg5 = view
    }

    /**
     * Always sets kind to 3, which falls into the navigation-graph branch of invoke. Here arg0
     * holds the accessories view model rather than a coroutine scope.
     */
    constructor(
        navController: z_2,
        container: AppContainer,
        preferences: AppPreferences,
        accounts: AccountsViewModel,
        accessories: AccessoriesViewModel,
        authNav: () -> Unit,
        enabled: Boolean,
        scanner: ScanController,
    ) {
        kind = 3
        this.arg1 = navController
        this.arg2 = container
        this.arg3 = preferences
        this.arg4 = accounts
        this.arg0 = accessories
        this.authNav = authNav
        this.enabled = enabled
        this.arg5 = scanner
    }

    /**
     * Always sets kind to 1. The error text goes into arg4 and the result state into arg1, the
     * reverse of how the first constructor uses those slots.
     */
    constructor(
        scope: CoroutineScope,
        resultState: MutableState<*>,
        code: MutableState<*>,
        verifying: MutableState<*>,
        enabled: Boolean,
        authNav: () -> Unit,
        view: View,
        errorText: MutableState<*>,
    ) {
        kind = 1
        this.arg0 = scope
        this.arg1 = resultState
        this.arg2 = code
        this.arg3 = verifying
        this.enabled = enabled
        this.authNav = authNav
        this.arg5 = view
        this.arg4 = errorText
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val verifying = arg1 as MutableState<Any?>
                val code = arg2 as MutableState<Any?>
                val errorText = arg3 as MutableState<Any?>
                val scope = arg0 as CoroutineScope
                val resultState = arg4 as MutableState<Any?>
                val view = arg5 as View
                val received = p0 as String
                // A received code is ignored while a verification is in progress. Otherwise it
                // replaces the typed code, clears any earlier error and is submitted at once.
                if (!AuthScreens.readFlag(verifying)) {
                    code.value = received
                    errorText.value = null
                    AuthScreens.submitCodeIfValid(scope, resultState, code, verifying, enabled, authNav, view, errorText)
                }
                return Unit
            }
            1 -> {
                AuthScreens.submitCodeIfValid(
                    arg0 as CoroutineScope,
                    arg1 as MutableState<Any?>,
                    arg2 as MutableState<Any?>,
                    arg3 as MutableState<Any?>,
                    enabled,
                    authNav,
                    arg5 as View,
                    arg4 as MutableState<Any?>,
                )
            }
            2 -> {
                val code = arg1 as MutableState<Any?>
                val errorText = arg2 as MutableState<Any?>
                val verifying = arg3 as MutableState<Any?>
                val scope = arg0 as CoroutineScope
                val resultState = arg4 as MutableState<Any?>
                val view = arg5 as View
                val newText = p0 as String
                // Keep only digits, at most six of them.
                val digits = newText.filter { it.isDigit() }.take(6)
                // changed compares against the stored code before it is overwritten, so this
                // comparison must come before the assignment below.
                val changed = digits != code.value
                if (changed) {
                    errorText.value = null
                }
                code.value = digits
                // Auto-submits only when the filtered text actually changed, has exactly six
                // digits and no verification is running. Re-entering the same complete code
                // therefore does not submit twice.
                if (changed && digits.length == 6 && !AuthScreens.readFlag(verifying)) {
                    AuthScreens.submitCodeIfValid(scope, resultState, code, verifying, enabled, authNav, view, errorText)
                }
                return Unit
            }
            else -> {
                val navController = arg1 as z_2
                val container = arg2 as AppContainer
                val preferences = arg3 as AppPreferences
                val accounts = arg4 as AccountsViewModel
                val accessories = arg0 as AccessoriesViewModel
                val scanner = arg5 as ScanController
                val navBuilder = p0 as NavGraphBuilder
                // The scan destination gets its content from ScanScreenContent, wrapped by e_2,
                // and is registered under the route "scan" through E0_2.a before the sales routes
                // are added to the same builder.
                val scanContent = ScanScreenContent(container, preferences, enabled, navController, scanner, accessories)
                E0_2.a(navBuilder, "scan", e_2(483436182, scanContent, true))
                // The remaining routes are registered through SalesScreen, using the same builder
                // and navigation controller and passing authNav along.
                SalesScreen.registerWithBackend(navBuilder, navController, container, preferences, accounts, accessories, authNav)
            }
        }
        return Unit
    }
}
