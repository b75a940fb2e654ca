package app.shop.ui3

import androidx.compose.runtime.MutableState
import app.ui.loadTeamData
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite
import pro.elde.app.features.settings.TeamMember

// Loads the shop's team data into the given states.
suspend fun ShopLoadCoroutine(session: Z4.c_2?, shop: Shop, members: MutableState<List<TeamMember>>, logins: MutableState<Map<String, String>>, invites: MutableState<List<Invite>>, error: MutableState<String?>, loaded: MutableState<Boolean>) { loadTeamData(session!!, shop, members, logins, invites, error, loaded) }
