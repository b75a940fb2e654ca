package app.shop.ui3

import androidx.compose.runtime.MutableState
import app.ui.loadTeamData
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite
import pro.elde.app.features.settings.TeamMember

// Loads the shop's team data into the given states.
suspend fun ShopLoadCoroutine(session: Z4.c_2?, shop: Shop, unused: MutableState<Any?>, membersState: MutableState<List<*>>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>, ex: MutableState<Exception?>) { @Suppress("UNCHECKED_CAST") loadTeamData(session!!, shop, unused as MutableState<List<TeamMember>>, membersState as MutableState<Map<String, String>>, errorState as MutableState<List<Invite>>, loadingState as MutableState<String?>, ex as MutableState<Boolean>) }
