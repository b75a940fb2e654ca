package app.shop.ui3

import androidx.compose.runtime.MutableState
import app.ui.TeamScreens
import pro.elde.app.core.Shop

// Loads the shop's team data into the given states.
suspend fun ShopLoadCoroutine(session: Z4.c_2?, shop: Shop, unused: MutableState<Any?>, membersState: MutableState<List<*>>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>, ex: MutableState<Exception?>) { TeamScreens.loadTeamData(session, shop, unused, membersState, errorState, loadingState, ex) }
