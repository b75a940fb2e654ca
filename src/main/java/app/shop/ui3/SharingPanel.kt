/*
 * Provides two composables that fill a column scope: a team panel and a sharing panel. TeamPanel
 * wraps a LazyColumn in pull-to-refresh. RefreshTeamAction receives the members, invites,
 * branches, requests and codes states together with a local refreshing flag, and TeamListContent
 * builds the list from the same states. SharingPanel lays out a scrolling column of settings
 * cards. Which sections appear depends on shop.isOwner(), the shop's tax verification, whether the
 * hidden-shop list is empty, and the error message.
 */
package app.shop.ui3

import B0.n0_2
import S8.HiddenShopsCardContent
import S8.LeaveNetworkCardContent
import S8.SharingCardContent
import S8.TrustCardContent
import io.github.jan.supabase.postgrest.Postgrest as ClientProvider
import Z8.ShopCardContent
import app.ui.InfoText
import app.ui.SectionHeader
import components.SettingsCard
import app.ui.SharedDevicesSection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel as UserSession

/** Full-screen dialog content: a pull-to-refresh list of the team data. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.TeamPanel(
    scope: CoroutineScope,
    client: ClientProvider,
    shop: Shop,
    members: MutableState<*>,
    invites: MutableState<*>,
    branches: MutableState<*>,
    requests: MutableState<*>,
    codes: MutableState<*>,
    currentUserId: String,
    selectedMember: MutableState<*>,
    selectedTab: n0_2,
    viewModel: ShopViewModel,
    memberToRemove: MutableState<*>,
) {
    // Starts false. PullToRefreshBox shows its indicator while this is true, and the flag is
    // handed to RefreshTeamAction along with the data states.
    val refreshing = remember { mutableStateOf(false) }
    // Keyed only on scope, client and shop. The state holders are not keys, so passing new holder
    // objects alone does not rebuild the action.
    val onRefresh = remember(scope, client, shop) {
        RefreshTeamAction(scope, refreshing, client, shop, members, invites, branches, requests, codes, 1)
    }
    PullToRefreshBox(refreshing.value, onRefresh) {
        // The list content is remembered with its own keys, which also leave out the data state
        // holders and memberToRemove. A new holder object for one of those does not rebuild the
        // content by itself.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(shop, currentUserId, scope, client, selectedMember, selectedTab, viewModel) {
                TeamListContent(
                    scope,
                    client,
                    shop,
                    codes,
                    members,
                    memberToRemove,
                    invites,
                    branches,
                    currentUserId,
                    requests,
                    selectedTab,
                    viewModel,
                    selectedMember,
                )
            },
        )
    }
}

/** Full-screen dialog content with the shop's network sharing and trust settings. */
@Composable
fun ColumnScope.SharingPanel(
    shop: Shop,
    viewModel: ShopViewModel,
    networkState: MutableState<*>,
    scope: CoroutineScope,
    session: UserSession,
    sharingEnabled: MutableState<*>,
    errorMessage: MutableState<String?>,
    sharingBusy: MutableState<*>,
    guarantors: MutableState<*>,
    guaranteeRequests: MutableState<*>,
    verificationState: MutableState<*>,
    hiddenShops: MutableState<List<*>>,
    leaveConfirm: MutableState<*>,
) {
    // Padding comes after verticalScroll, so the horizontal padding sits inside the scrolling
    // content.
    Column(
        modifier = e0.d_2.m(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        )
    ) {
        Spacer(Modifier.height(8.dp))
        // ShopCardContent is used twice: here with networkState, and in the verification section
        // with verificationState. The last argument tells the two uses apart.
        SettingsCard { ShopCardContent(shop, networkState, 0) }
        // Only non-owners see this note.
        if (!shop.isOwner()) {
            InfoText("Ağ bilgilerini, kefilleri ve gizlenen işletmeleri işletme sahibi yönetir.")
        }
        SectionHeader("Paylaşım")
        SettingsCard { SharingCardContent(3, sharingEnabled, errorMessage, sharingBusy, scope, shop, session, viewModel) }
        InfoText("Yeni telefonlar ağda kapalı başlar. Paylaşmak istediğinizi cihaz eklerken ya da telefonun detayında \"Ağda göster\" ile açın.")
        SharedDevicesSection(viewModel)
        SectionHeader("Güven")
        SettingsCard { TrustCardContent(9, guarantors, guaranteeRequests) }
        InfoText("Kefillik isteğe bağlıdır; karşılıklı ya da tek taraflı olabilir. " +
        "Kefilli işletmeden alım yapılırken alıcı, kefillerden teyit isteyebilir.")
        // Shown only to owners whose shop is not yet tax verified. Once isTaxVerified is true, the
        // section disappears.
        if (shop.isOwner() && !shop.isTaxVerified) {
            SectionHeader("Satıcı doğrulaması")
            SettingsCard { ShopCardContent(shop, verificationState, 1) }
        }
        // Reading hiddenShops.value here makes the panel recompose when the list changes. The
        // section appears only while the list is non-empty.
        if (!hiddenShops.value.isEmpty()) {
            SectionHeader("Gizlenen işletmeler")
            SettingsCard { HiddenShopsCardContent(7, hiddenShops, shop, scope, viewModel) }
        }
        // The leave-network card and its note are limited to owners, set apart by extra spacing.
        if (shop.isOwner()) {
            Spacer(Modifier.height(16.dp))
            SettingsCard { LeaveNetworkCardContent(leaveConfirm, 25) }
            InfoText("Ayrılınca telefonlarınız ağda görünmez ve siz de diğer işletmeleri göremezsiniz.")
        }
        // errorMessage is shared with SharingCardContent above. It is read once into a local so
        // the null check smart-casts, and any non-null value is shown in the theme's error colour.
        val error = errorMessage.value
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error,
            )
        }
        // Trailing space keeps the last item clear of the scroll end.
        Spacer(Modifier.height(24.dp))
    }
}
