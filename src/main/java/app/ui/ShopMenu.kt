package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import pro.elde.app.core.ShopViewModel

/**
 * The shop switcher's menu: the business's shops (picking one makes it the selected shop), the shop's info and its
 * team (the full-screen sheets [ShopInfo] and [showTeamSheet]), blank QR labels printed (LabelPrintSheet), a new branch or
 * business ([BusinessSetupScreen]), the account screen (app.account.ui.SettingsScreen) and sign-out; beside it, the
 * notifications' bell.
 */
@Composable
fun ShopMenuButton(session: ShopViewModel) {
    val state by session.stateFlow.collectAsState()
    val open = remember { mutableStateOf(false) }
    val sheet = remember { mutableStateOf<String?>(null) }
    androidx.compose.foundation.layout.Row { Box {
        IconButton(onClick = { open.value = true }) {
            Icon(Icons.Outlined.Storefront, contentDescription = "İşletme menüsü")
        }
        DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
            if (session.hasMultipleShops()) {
                session.getMatchingShops().forEach { shop ->
                    DropdownMenuItem(
                        text = { Text(shop.name, fontWeight = if (shop.id == state.shop?.id) FontWeight.Bold else FontWeight.Normal) },
                        onClick = { open.value = false; session.selectShop(shop) },
                    )
                }
                HorizontalDivider()
            }
            DropdownMenuItem(text = { Text("İşletme ve profil") }, onClick = { open.value = false; sheet.value = "profile" })
            DropdownMenuItem(text = { Text("Ekip ve izinler") }, onClick = { open.value = false; sheet.value = "team" })
            DropdownMenuItem(text = { Text("Boş etiket yazdır") }, onClick = { open.value = false; sheet.value = "labels" })
            // An owner opens a branch (or another business); anyone else opens or joins another business.
            DropdownMenuItem(text = { Text(if (state.shop?.isOwner == true) "Yeni şube ya da işletme" else "Başka işletme aç ya da katıl") },
                onClick = { open.value = false; sheet.value = "shops" })
            DropdownMenuItem(text = { Text("Ayarlar") }, onClick = { open.value = false; sheet.value = "settings" })
            HorizontalDivider()
            DropdownMenuItem(text = { Text("Çıkış yap") }, onClick = { open.value = false; session.signOut() })
        }
    }
    app.notifications.NotificationsButton(session) }
    when (sheet.value) {
        // The shop is read again on closing, so a saved change shows (no realtime feed covers the shops table).
        "profile" -> ShopInfo(session) { sheet.value = null; session.refresh() }
        "team" -> showTeamSheet(session) { sheet.value = null }
        "settings" -> app.account.ui.SettingsScreen(session) { sheet.value = null }
        "labels" -> app.labels.LabelPrintSheet(session) { sheet.value = null }
        "shops" -> Dialog(onDismissRequest = { sheet.value = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                BusinessSetupScreen(session, isBranch = true) { sheet.value = null }
            }
        }
    }
}
