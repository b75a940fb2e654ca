/*
 * Looks up the device's current location and fills the shop form from the reverse-geocoded
 * address, written as a SuspendLambda state machine that is resumed through invokeSuspend. On
 * start it sets loadingState and asks ShopFormScreens.getCurrentLocation for a Pair of
 * coordinates. A null Pair writes a message into errorState. Otherwise ReverseGeocodeCoroutine
 * resolves the coordinates on Dispatchers.IO, and the resulting Place goes with the view model and
 * form states to ShopFormScreens.applyGeocodedAddress. stateIndex records which suspension point a
 * resume returns to, the current* fields carry the states across the geocoding suspension, and
 * every normal finish clears loadingState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import pro.elde.app.core.ShopViewModel
import app.branches.ui.ShopFormScreens
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import continuations.SuspendLambda

/**
 * invoke and create build a fresh copy from these constructor values, so each launch gets its own
 * stateIndex and saved fields while sharing the same MutableState objects.
 */
class LocationLookupCoroutine(
    @JvmField val appContext: Context,
    @JvmField val loadingState: MutableState<Boolean>,
    @JvmField val viewModel: ShopViewModel,
    @JvmField val shopState: MutableState<Any?>,
    @JvmField val cartState: MutableState<Any?>,
    @JvmField val returnsState: MutableState<Any?>,
    @JvmField val detailsState: MutableState<Any?>,
    @JvmField val quantitiesState: MutableState<Any?>,
    @JvmField val errorState: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first step, 1 while getCurrentLocation is pending, 2 while reverse geocoding is
     * pending; any other value makes invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var stateIndex: Int = 0

    /**
     * Starts the new copy with a successful Unit result, so branch 0 runs first.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as LocationLookupCoroutine).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LocationLookupCoroutine(
            appContext,
            loadingState,
            viewModel,
            shopState,
            cartState,
            returnsState,
            detailsState,
            quantitiesState,
            errorState,
            completion as Continuation<Any?>,
        )

    /**
     * Returns COROUTINE_SUSPENDED whenever a callee suspends, leaving that callee to call back in
     * with its result; otherwise it runs to the end and returns Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendedResult = COROUTINE_SUSPENDED
        val locationResult = when (stateIndex) {
            0 -> {
                // Rethrows a failure handed in at start before any state is touched.
                result.getOrThrow()
                loadingState.value = true
                // Set before the call so that, if it suspends, the resume enters branch 1 with the
                // location as its result.
                stateIndex = 1
                val location = ShopFormScreens.getCurrentLocation(appContext, this)
                if (location === suspendedResult) return suspendedResult
                location
            }
            1 -> {
                // Yields the location delivered on resume, or rethrows the failure reported by
                // getCurrentLocation; control then continues below the when.
                result.getOrThrow()
            }
            2 -> {
                // Resumed after reverse geocoding: restore the states saved before suspending
                val error = currentErrorState
                val quantities = currentQuantitiesState
                val details = currentDetailsState
                val returns = currentReturnsState
                val cart = currentCartState
                val shop = currentShopState
                val model = currentViewModel
                val place = result.getOrThrow()
                ShopFormScreens.applyGeocodedAddress(model, shop, cart, returns, details, quantities, error, place as Place)
                loadingState.value = false
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null Pair takes the error path; otherwise first and second are read as numbers and
        // used as latitude and longitude.
        val location = locationResult as Pair<*, *>?
        val error = errorState
        if (location == null) {
            error.value = "Konum alınamadı. Konum iznini açın ya da \"Haritadan işaretle\" ile seçin."
        } else {
            val latitude = (location.first as Number).toDouble()
            val longitude = (location.second as Number).toDouble()
            val shop = shopState
            val cart = cartState
            val returns = returnsState
            val details = detailsState
            val quantities = quantitiesState
            // Saved into fields before suspending because branch 2 runs in a later invokeSuspend
            // call, where these locals no longer exist.
            currentViewModel = viewModel
            currentShopState = shop
            currentCartState = cart
            currentReturnsState = returns
            currentDetailsState = details
            currentQuantitiesState = quantities
            currentErrorState = error
            stateIndex = 2
            // withContext runs ReverseGeocodeCoroutine on Dispatchers.IO and is given this
            // coroutine as its continuation, so a suspended result comes back through branch 2.
            val geocoded = CoroutineBuilders.withContext(
                Dispatchers.IO,
                ReverseGeocodeCoroutine(latitude, longitude, appContext, null),
                this,
            )
            // If geocoding finished without suspending, the address is applied at once, doing the
            // same work that branch 2 does on resume.
            if (geocoded === suspendedResult) return suspendedResult
            ShopFormScreens.applyGeocodedAddress(viewModel, shop, cart, returns, details, quantities, error, geocoded as Place)
        }
        loadingState.value = false
        return Unit
    }

    /**
     * Filled only just before the geocoding suspension; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentViewModel: ShopViewModel
    lateinit var currentShopState: MutableState<Any?>
    lateinit var currentCartState: MutableState<Any?>
    lateinit var currentReturnsState: MutableState<Any?>
    lateinit var currentDetailsState: MutableState<Any?>
    lateinit var currentQuantitiesState: MutableState<Any?>
    lateinit var currentErrorState: MutableState<Any?>
}
