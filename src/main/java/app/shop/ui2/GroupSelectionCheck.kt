/*
 * Decides whether the model-group listing for a shop needs reloading after a group is chosen. It
 * compares the chosen group's modelKey with the first group's key. On a match, it hands all the
 * listing states to refreshModelGroups, which may rewrite groupsState.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.branches.ui.refreshModelGroups
import pro.elde.app.core.Shop
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.NetworkModelGroup

class GroupSelectionCheck(
    private val selectedGroup: NetworkModelGroup,
    private val groupsState: MutableState<List<NetworkModelGroup>>,
    private val filtersState: MutableState<Boolean>,
    private val resultsState: MutableState<Boolean>,
    private val sortState: MutableState<String>,
    private val shop: Shop,
    private val selectionState: MutableState<Boolean>,
)
{
    // Refreshes only when the selected group is the first one in the list.
    suspend     fun check() {
                            val target = selectedGroup.modelKey
                            // An empty group list gives null here, so no refresh happens unless
                            // the selected group's modelKey is itself null.
                            val current = groupsState.value.firstOrNull()?.modelKey
                            // Keys are compared by equality, so a different group object with the
                            // same modelKey still counts as a match.
                            if (target == current) refreshModelGroups(
                                filtersState,
                                resultsState,
                                sortState,
                                groupsState,
                                selectionState,
                                shop
                            )
                        }
}
