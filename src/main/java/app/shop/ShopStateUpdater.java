/*
 * Flow collector singleton that, for each emitted IntakeUiState, sets the static
 * SubscriptionErrors.trialExpired to whether the state has a shop and that shop's isOwner returns
 * true.
 */
package app.shop;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import pro.elde.app.core.Shop;

public final class ShopStateUpdater implements FlowCollector {

public static final ShopStateUpdater INSTANCE = new ShopStateUpdater();

@Override
public final Object emit(Object obj, Continuation continuation) {
IntakeUiState intakeUiState = (IntakeUiState) obj;
boolean z = SubscriptionErrors.trialExpired;
Shop shop = intakeUiState.shop;
// A null shop resets the flag to false.
SubscriptionErrors.trialExpired = shop != null && shop.isOwner();
return Unit.INSTANCE;
}
}
