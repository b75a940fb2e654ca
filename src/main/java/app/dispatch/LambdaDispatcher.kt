/*
 * Implements many small one-argument callbacks for Compose screens, navigation, effects and flows
 * behind one Function1 type. Each instance carries a case number and two captured values. Every
 * call casts those captures and the incoming argument to the types its case expects, so an
 * instance built with the wrong case or values fails only when called, with a ClassCastException.
 * Most cases return Unit; others return an object the caller keeps, such as a disposal handle for
 * a DisposableEffect or an action that may be null.
 */
package app.dispatch

import accessories.dialogs.ReceiverRegistry
import android.content.Context
import android.content.IntentFilter
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.auth.SmsRetrieverEffect
import app.binding.Binding
import app.branches.ui.ContactUriReader
import app.branches.ui.LocationActions
import app.keys.BindingKey
import app.lifecycle.ViewModelLifecycleObserver
import app.scan.ImeiExtractor
import app.scan.ScannedCode
import app.service.ui.ServiceItemLambda
import app.service.ui.ServiceRowLambda
import app.shop.dispatch.DisposableResult
import app.shop.dispatch.EffectHandler
import app.shop.dispatch.UnregisterTask
import app.shop.ui.DealContentLambda
import app.shop.ui.ListItemContent
import app.shop.ui2.ItemListContent
import app.shop.ui2.NetworkApi
import app.shop.ui2.OpenUriAction
import app.shop.ui4.ProductKind
import app.belrotix.ui.ShopLabelState
import app.sms.SmsConsentReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.github.jan.supabase.realtime.PostgresAction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.android.HandlerDispatcher as HandlerContext
import kotlinx.coroutines.channels.ProducerScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.service.ServiceJob

/**
 * Shared implementation of several one-argument lambdas; [id] selects which body runs,
 * [first] and [second] hold the captured values.
 */
class LambdaDispatcher(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Puts the nav controller into the second slot, which is where cases 0, 2, 20 and 21 read it;
     * LambdaDispatcher(nav, dest, 0) builds the same object as LambdaDispatcher(0, dest, nav).
     */
    constructor(navController: NavHostController, first: Any?, id: Int) : this(id, first, navController)

    override fun invoke(param: Any?): Any? {
        // The meaning of param depends on the case: a builder, a scope, a new value or an event.
        // Any id outside 0 to 21, negative ones included, falls through to the final branch.
        return when (id) {
            // navOptions block: no animations, pop up to the start destination when the
            // target graph does not contain the current destination's parent
            0 -> {
                val destination = first as NavDestination
                val navController = second as NavHostController
                val options = param as NavOptionsBuilder
                // Zero for enter and exit means no animation resource, so the switch happens
                // without a transition.
                options.anim {
                    enter = 0
                    exit = 0
                }
                // If there is no current destination, its parent is null and no hierarchy entry
                // equals null, so the pop is applied. If the current destination's parent lies
                // inside the target graph, none() is false and the back stack is left as it is.
                if (destination is NavGraph &&
                    destination.hierarchy.none { it == navController.currentDestination?.parent }
                ) {
                    // saveState keeps the state of the popped entries so it can be restored when
                    // that graph is shown again.
                    options.popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                }
                Unit
            }

            // DisposableEffect result bound to a state and its handler
            1 -> {
                val state = first as State<*>
                val handler = second as EffectHandler
                // The returned object is the value the DisposableEffect receives; state and
                // handler are passed on to it unchanged.
                UnregisterTask(1, state, handler)
            }

            // DisposableEffect: hands the lifecycle owner to the nav controller
            2 -> {
                val lifecycleOwner = first as LifecycleOwner
                val navController = second as NavHostController
                // The controller ties the lifecycles of its back stack entries to this owner, so
                // it must be called before entries need to reach a resumed state.
                navController.setLifecycleOwner(lifecycleOwner)
                DisposableResult()
            }

            // Cancellation handler: removes the pending callback from the handler
            3 -> {
                val handlerContext = first as HandlerContext
                val runnable = second as Runnable
                // If the runnable has already run or was never posted, removeCallbacks does
                // nothing.
                handlerContext.handler.removeCallbacks(runnable)
                Unit
            }

            // The key is supplied on each call, while the second capture is passed unchanged as
            // the other argument to the binding's value function.
            4 -> {
                val bindingFactory = first as Binding
                val key = param as BindingKey
                bindingFactory.value(key, second)
            }

            // Decreases the product's stock by the given amount and saves it
            5 -> {
                val productsViewModel = first as ProductsViewModel
                val productState = second as MutableState<Product>
                val delta = param as Int
                // The state is written first, so updateProduct receives the new copy. For example,
                // stock 10 with delta 3 saves a product with stock 7.
                productState.value = productState.value.copy(stock = productState.value.stock - delta)
                productsViewModel.updateProduct(productState.value)
                Unit
            }

            // Stores the updated product, then runs the callback
            6 -> {
                val updateCallback = first as () -> Any?
                val productState = second as MutableState<Product>
                val updatedProduct = param as Product
                // The state is set before the callback runs, so the callback already sees the
                // updated product.
                productState.value = updatedProduct
                updateCallback.invoke()
                Unit
            }

            // DisposableEffect: registers the SMS receiver and starts the SMS user consent flow
            7 -> {
                val context = first as Context
                val consentLauncher = second as ManagedActivityResultLauncher<*, *>
                val effectScope = param as DisposableEffectScope
                // Registration and SmsRetrieverEffect share the application context, which does
                // not depend on the calling screen's lifetime.
                val applicationContext = context.applicationContext
                val smsReceiver = SmsConsentReceiver(1, consentLauncher)
                // runCatching keeps a failure in registering or in starting consent from escaping
                // the effect. Only isSuccess is passed on, so the effect learns whether both steps
                // completed.
                val registration = runCatching {
                    // The permission argument limits accepted broadcasts to senders holding the
                    // Play services SEND permission.
                    ReceiverRegistry.register(
                        applicationContext,
                        smsReceiver,
                        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                        "com.google.android.gms.auth.api.phone.permission.SEND"
                    )
                    // A null sender number lets the consent prompt appear for a message from any
                    // sender.
                    SmsRetriever.getClient(applicationContext).startSmsUserConsent(null)
                }
                SmsRetrieverEffect(registration.isSuccess, effectScope, applicationContext, smsReceiver)
            }

            // Stock count sound toggle: updates the state and persists it
            8 -> {
                val context = first as Context
                val soundState = second as MutableState<Boolean>
                val enabled = param as Boolean
                soundState.value = enabled
                // Mode 0 is the private mode. apply writes asynchronously, while the state already
                // changed above, so the UI reflects the toggle at once.
                context.getSharedPreferences("elde", 0).edit().putBoolean("stockCountSound", enabled).apply()
                Unit
            }

            // Builds the open action for a network item that is not the user's own
            9 -> {
                val context = first as Context
                val shop = second as Shop
                val item = param as NetworkItem
                // The result is null either for the user's own item or when messageUri yields no
                // URI, so callers must treat null as nothing to open.
                if (!item.isMine()) {
                    val text = ContactUriReader.readText(item)
                    LocationActions.messageUri(item.contact, NetworkApi.composeMessage(text, shop))?.let {
                        OpenUriAction(context, it, 0)
                    }
                } else {
                    null
                }
            }

            // LazyColumn content: one row per product, followed by a trailing item
            10 -> {
                val productList = first as List<*>
                val context = second as Context
                val lazyListScope = param as LazyListScope
                // One row is emitted for each index in the list. The trailing item below is still
                // added when the list is empty.
                lazyListScope.items(
                    count = productList.size,
                    itemContent = composableLambdaInstance(-62943747, true, ItemListContent(0, productList))
                )
                lazyListScope.item(
                    content = composableLambdaInstance(-1857281996, true, DealContentLambda(6, context))
                )
                Unit
            }

            // Selects all sale rows with their full quantity, or clears them to zero
            11 -> {
                val saleRows = first as ArrayList<ProductSaleRow>
                val quantityState = second as MutableState<Map<String, Int>>
                val selectAll = param as Boolean
                // The old map is replaced, not merged, so ids missing from saleRows are dropped.
                // With rows A of quantity 2 and B of quantity 5, true gives {A=2, B=5} and false
                // gives {A=0, B=0}. If two rows share a productId, the later one wins.
                quantityState.value = saleRows.associate { row ->
                    row.productId to if (selectAll) row.quantity else 0
                }
                Unit
            }

            // Sets an accessibility description that names both ends of the period, in the order
            // start then end.
            12 -> {
                val periodStart = first as String
                val periodEnd = second as String
                val semantics = param as SemanticsPropertyReceiver
                semantics.contentDescription = "Dönem: $periodStart, $periodEnd"
                Unit
            }

            // Scanner result: passes an extracted IMEI to the callback, then closes the scanner
            13 -> {
                // The scanner is closed on every call, including a null result or text without an
                // IMEI. The callback runs only when extraction succeeds.
                val scanner = first as AutoCloseable
                // The callback is read from state at call time, so the most recently stored
                // callback receives the code.
                val onResultState = second as MutableState<*>
                (param as String?)?.let { scanned ->
                    ImeiExtractor.extract(scanned)?.let { imei ->
                        @Suppress("UNCHECKED_CAST")
                        val callback = onResultState.value as (Any?) -> Any?
                        callback.invoke(ScannedCode(imei, "imei"))
                    }
                }
                scanner.close()
                Unit
            }

            // Forwards postgres actions of the requested type to the flow
            14 -> {
                val actionClass = first as KClass<*>
                val producer = second as ProducerScope<PostgresAction>
                val action = param as PostgresAction
                // isInstance also matches subclasses of the requested type.
                if (actionClass.isInstance(action)) {
                    // trySend does not suspend and its result is ignored, so an action is dropped
                    // if the channel is closed or cannot take it.
                    producer.trySend(action)
                }
                Unit
            }

            // LazyRow content: one row per service job item
            15 -> {
                val job = first as ServiceJob
                val rowState = second as MutableState<*>
                val lazyListScope = param as LazyListScope
                val serviceItems = job.items
                // The arguments are count, key, content type and row content. A null key means
                // rows are identified by position.
                lazyListScope.items(
                    serviceItems.size,
                    null,
                    ServiceItemLambda(18, serviceItems),
                    composableLambdaInstance(-632812321, true, ServiceRowLambda(serviceItems, rowState, 4))
                )
                Unit
            }

            // Adds the shop to, or removes it from, the selected shop ids
            16 -> {
                val shopId = (first as Shop).id
                val selectedShops = second as MutableState<Set<String>>
                // Set plus and minus return new sets. Adding an id already present, or removing
                // one that is absent, yields an equal set.
                selectedShops.value = if (param as Boolean) {
                    selectedShops.value + shopId
                } else {
                    selectedShops.value - shopId
                }
                Unit
            }

            // DisposableEffect: observes the lifecycle for the view model until disposed
            17 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as ShopViewModel
                // Each run of the effect builds its own observer with a fresh BooleanRef, so
                // nothing held in it carries over from an earlier run.
                val observer = ViewModelLifecycleObserver(1, Ref.BooleanRef(), viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The owner and observer are handed to the returned object together, so it has
                // both for disposal.
                UnregisterTask(10, lifecycleOwner, observer)
            }

            // Describes a label for accessibility and marks it selected only when the selected
            // state equals this label's state.
            18 -> {
                val labelState = first as ShopLabelState
                val selectedState = second as ShopLabelState
                val semantics = param as SemanticsPropertyReceiver
                semantics.contentDescription = labelState.label
                semantics.selected = selectedState == labelState
                Unit
            }

            // Stock list content: header and footer items
            19 -> {
                val headerContent = first as ComposableLambda
                val footerContent = second as ComposableLambda
                val lazyListScope = param as LazyListScope
                // List order follows call order, so the header item always comes before the footer
                // item.
                lazyListScope.item(
                    content = composableLambdaInstance(914484047, true, ListItemContent(headerContent, 2))
                )
                lazyListScope.item(
                    content = composableLambdaInstance(-2129005640, true, ListItemContent(footerContent, 3))
                )
                Unit
            }

            // Closes the menu and navigates to the chosen route
            20 -> {
                val navController = second as NavHostController
                val menuVisible = first as MutableState<Boolean>
                val route = param as String
                // The menu is hidden before navigating, so it is already closed when the new
                // route's content appears.
                menuVisible.value = false
                navController.navigate(route)
                Unit
            }

            // Stores the chosen stock kind and leaves the screen
            21 -> {
                val navController = second as NavHostController
                val context = first as Context
                // A null kind stores nothing, but the screen is still popped. Any kind other than
                // ACCESSORY stores false.
                val kind = param as ProductKind?
                kind?.let {
                    context.getSharedPreferences("elde", 0)
                        .edit()
                        .putBoolean("stockKind", it == ProductKind.ACCESSORY)
                        .apply()
                }
                navController.popBackStack()
                Unit
            }

            // Runs the optional first callback, then the second one
            else -> {
                (first as ((Any?) -> Any?)?)?.invoke(param)
                (second as (Any?) -> Any?).invoke(param)
                // In this branch a null first callback is skipped, and the second must not be
                // null. Both receive the same argument.
                Unit
            }
        }
    }

}
