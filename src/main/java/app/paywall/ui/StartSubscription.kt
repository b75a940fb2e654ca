package app.paywall.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.paywall.Plan
import app.paywall.PlanOffer
import app.paywall.purchase
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The paywall's subscribe button (SheetAction's case 2) under the name it calls: the purchase of the chosen plan
 * ([plan] from the offers in [offers]) for [shop], through BillingManager as [purchase] does it.
 */
@Suppress("UNCHECKED_CAST")
suspend fun startSubscription(
    shop: Shop,
    context: Context,
    purchasing: MutableState<Boolean>,
    offers: MutableState<*>,
    plan: State<*>,
    currentShop: Shop,
    session: ShopViewModel,
    onDone: () -> Unit,
    purchaseError: MutableState<*>,
    activationError: MutableState<*>,
) = purchase(
    shop, currentShop, session, onDone, purchasing, plan as State<Plan>, offers as State<Map<Plan, PlanOffer>>,
    purchaseError as MutableState<String?>, activationError as MutableState<String?>, context,
)
