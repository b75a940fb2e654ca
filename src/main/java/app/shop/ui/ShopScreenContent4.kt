/*
 * Small Compose building blocks for the shop screens: an accessory list with swipe-to-remove, an
 * editor save button, settings menu rows, a device detail form, a scaffold with a back arrow, and
 * rows for admin notes, sales, members, sharing and labels. Most of them keep no state of their
 * own. They read and write `MutableState` holders owned by the caller, or report through lambdas
 * and the view model. A change made here reaches the caller on its next recomposition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.shop.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.AddBusiness
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.admin.AdminShopAction
import app.shop.editor.EditorState
import app.shop.labels.BelroTixState
import app.shop.picker.OptionList
import app.shop.DeviceCondition
import app.shop.state.SettingsSheet
import app.shop.state.ShopUiState
import app.shop.ui.components.DeviceConditionPicker
import app.shop.ui.components.DeviceIdentityFields
import app.shop.ui.components.OptionPicker
import app.shop.ui.components.ScreenSystemBars
import app.shop.ui.components.ShareToggleRow
import app.shop.ui.components.ShopLabelSummary
import app.shop.ui.settings.SettingsDivider
import app.shop.ui.settings.SettingsRow
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.admin.AdminShop
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.settings.TeamMember
import pro.elde.app.features.belrotix.LabelStore
import x0.q1_2

/**
 * Draws one swipe-to-dismiss row per accessory, then an "add" row. A swipe from end to start
 * removes the entry by passing `onAccessoriesChange` the list without it. Subtracting with `-`
 * drops only the first element equal to `entry`. Start-to-end dismissal is turned off, so that
 * direction can never remove anything.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun AccessoryList(
  accessories: List<AccessoryEntry>,
  onAccessoriesChange: (List<AccessoryEntry>) -> Unit,
  editing: MutableState<AccessoryEntry?>,
  showAddAccessory: MutableState<Boolean>,
) {
  for (entry in accessories) {
    // Keying by accessory id ties each remembered dismiss state to its entry. Without it, removing
    // an earlier row would shift swipe state onto the row that moves into its place.
    key(entry.accessory.id) {
      // The dismiss state keeps the `confirmValueChange` lambda from its first composition.
      // Reading the list through updated state makes the removal subtract from the current list.
      // Example: with [A, B, C], remove A and then swipe C; a stale list would yield [A, B] and
      // bring A back.
      val currentAccessories = rememberUpdatedState(accessories)
      // Returning true lets the row settle as dismissed. Returning false, as for any value other
      // than `EndToStart`, makes it snap back.
      val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
          val remove = value == SwipeToDismissBoxValue.EndToStart
          if (remove) onAccessoriesChange(currentAccessories.value - entry)
          remove
        }
      )
      SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
          Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.errorContainer))
        },
        // Lets accessibility services remove the entry without swiping
        modifier = Modifier.semantics {
          // This semantics block is rebuilt on every recomposition, so using `accessories`
          // directly here already sees the current list.
          dismiss {
            onAccessoriesChange(accessories - entry)
            true
          }
        },
        enableDismissFromStartToEnd = false,
      ) {
        AccessoryRow(entry, editing)
      }
      HorizontalDivider(Modifier.padding(start = 56.dp), color = MaterialTheme.colorScheme.outlineVariant)
    }
  }
  // This row only raises the flag; the caller decides what to show when `showAddAccessory` becomes
  // true.
  Row(
    Modifier
      .fillMaxWidth()
      .clickable { showAddAccessory.value = true }
      .padding(horizontal = 16.dp, vertical = 14.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(Icons.Default.Add, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    Spacer(Modifier.width(10.dp))
    Text("Aksesuar ekle", color = MaterialTheme.colorScheme.primary)
  }
}

/**
 * Validation runs on every click. `validate` returns either an error message or null, and the
 * result is stored before anything else so the caller can show it. `onDone` runs only when there
 * is no error.
 */
@Composable fun EditorSaveButton(
  editor: EditorState,
  onDone: () -> Unit,
  draft: MutableState<String>,
  error: MutableState<String?>,
) {
  IconButton(onClick = {
    error.value = editor.validate(draft.value)
    if (error.value == null) onDone()
  }) {
    Icon(Icons.Default.Check, contentDescription = null)
  }
}

/**
 * Four settings rows separated by dividers. Three of them open a sheet by setting `sheet`. The
 * print row starts printing directly instead of opening a sheet.
 */
@Composable fun SettingsMenuItems(
  viewModel: ShopViewModel,
  uiState: State<ShopUiState>,
  sheet: MutableState<SettingsSheet?>,
  blankLabelPrint: MutableState<Boolean>,
) {
  SettingsRow(
    "İşletme ve profil",
    Icons.Outlined.Storefront,
    MaterialTheme.colorScheme.primary,
    uiState.value.currentShop?.name,
    onClick = { sheet.value = SettingsSheet.Profile }
  )
  SettingsDivider()
  SettingsRow("Ekip ve izinler", Icons.Outlined.Group, Color(0xFF007AFF), onClick = { sheet.value = SettingsSheet.Team })
  SettingsDivider()
  // The flag is set before `printBlankLabel` is called, so the caller can react to the print as
  // soon as it starts.
  SettingsRow("Boş etiket yazdır", Icons.Outlined.Print, Color(0xFF5856D6), onClick = {
    blankLabelPrint.value = true
    viewModel.printBlankLabel()
  })
  SettingsDivider()
  // Only a current shop whose `isOwner` is true gets the branch title. A null shop, or a
  // non-owner, gets the open-or-join title.
  val addShopTitle = if (uiState.value.currentShop?.isOwner == true) "Yeni şube ya da işletme"
  else "Başka işletme aç ya da katıl"
  SettingsRow(addShopTitle, Icons.Outlined.AddBusiness, Color(0xFF30B0C7), onClick = { sheet.value = SettingsSheet.Shops })
}

/**
 * A plain form whose fields write straight into the caller's state holders. The identity fields
 * report serial and purchase date together in one callback, so both are updated at once.
 */
@Composable fun DeviceDetailsForm(
  serial: MutableState<String>,
  purchaseDate: MutableState<LocalDate?>,
  condition: MutableState<DeviceCondition>,
  importedDevice: MutableState<Boolean>,
) {
  Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
    DeviceIdentityFields(serial.value, purchaseDate.value, onChange = { text, date ->
      serial.value = text
      purchaseDate.value = date
    })
    DeviceConditionPicker(condition.value, onChange = { condition.value = it })
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text("Yurtdışı cihaz", Modifier.weight(1f))
      Switch(checked = importedDevice.value, onCheckedChange = { importedDevice.value = it })
    }
  }
}

/**
 * A full-screen column with a top app bar and a back arrow that calls `onBack`. The bar's
 * container uses the same background colour as the column, so the two read as one surface.
 * `navigationBarsPadding` keeps the content above the system navigation bar. Because `content`
 * runs in `ColumnScope`, callers can use `weight` to fill the remaining height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ScreenScaffold(
  title: String,
  onBack: () -> Unit,
  actions: @Composable () -> Unit,
  content: @Composable ColumnScope.() -> Unit,
) {
  ScreenSystemBars()
  Column(
    Modifier
      .fillMaxSize()
      .background(MaterialTheme.colorScheme.background)
      .navigationBarsPadding()
  ) {
    TopAppBar(
      title = { Text(title) },
      navigationIcon = {
        IconButton(onClick = onBack) {
          Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
      },
      actions = { actions() },
      colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
    )
    content()
  }
}

/**
 * Picks the note shown under an admin action. `REJECT` and `SUSPEND` show the given `note` after
 * the prefix, or an empty reason when it is null. `REJECT_TAX` uses the reason being typed
 * instead. `APPROVE` on a shop whose `verificationStatus` is "pending" warns that seller
 * verification is still waiting. Every other action says the owner will be notified.
 */
@Composable fun AdminActionNote(
  action: AdminShopAction,
  reason: MutableState<String>,
  note: String?,
  shop: AdminShop,
) {
  val text = if (action != AdminShopAction.REJECT && action != AdminShopAction.SUSPEND) {
    if (action == AdminShopAction.REJECT_TAX) "Gerekçe: " + reason.value
    else if (action == AdminShopAction.APPROVE && shop.verificationStatus == "pending")
      "Satıcı doğrulaması ayrıca bekliyor; telefonları doğrulama onaylanınca görünür."
    else "İşletme sahibine bildirim gider."
  } else {
    "Gerekçe: " + (note ?: "")
  }
  Text(text)
}

/**
 * Shows the print/share button only for sales that have not been returned (`returnedAt` is null).
 */
@Composable fun SaleRowActions(
  row: SaleRow,
  shop: Shop?,
  context: Context,
  items: ArrayList<SaleRow>,
) {
  if (row.returnedAt == null) {
    IconButton(onClick = { shareSaleReceipt(context, row, shop, items) }) {
      Icon(Icons.Outlined.Print, contentDescription = null)
    }
  }
}

/**
 * A selection calls `onSelect` first and `onDismiss` second, so the caller has the value before
 * the sheet closes.
 */
@Composable fun OptionSheetBody(
  title: String,
  options: OptionList,
  onDismiss: () -> Unit,
  onSelect: (String) -> Unit,
) {
  OptionPicker(title, options, onDismiss, { selected ->
    onSelect(selected)
    onDismiss()
  })
}

/**
 * One checkbox row per shop in the view model, toggling that shop's id in `selectedShopIds`. Each
 * change assigns a new set instead of mutating the old one, so the state holder sees a new value
 * and recomposes. Tapping the row and tapping the checkbox lead to the same toggle.
 */
@Composable fun MemberShopAccess(
  viewModel: ShopViewModel,
  member: TeamMember,
  selectedShopIds: MutableState<Set<String>>,
  error: State<String?>,
) {
  Column {
    for (shop in viewModel.shops) {
      Row(
        Modifier
          .fillMaxWidth()
          .clickable {
            selectedShopIds.value = if (shop.id in selectedShopIds.value) selectedShopIds.value - shop.id
            else selectedShopIds.value + shop.id
          },
        verticalAlignment = Alignment.CenterVertically
      ) {
        Checkbox(
          checked = selectedShopIds.value.contains(shop.id),
          onCheckedChange = { checked ->
            selectedShopIds.value = if (checked) selectedShopIds.value + shop.id else selectedShopIds.value - shop.id
          }
        )
        Text(shop.name)
      }
    }
    Text(
      member.displayName + " sadece seçili şubelerin stoğunu ve satışlarını görür, oralarda satış yapabilir.",
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodySmall
    )
    // Copying the value into a local allows the null check to smart-cast it for `Text`.
    val message = error.value
    if (message != null) {
      Text(message, color = MaterialTheme.colorScheme.error)
    }
  }
}

/**
 * Three share toggles that write into the caller's flags. The price row is also given whether the
 * device has a price at all.
 */
@Composable fun DeviceShareOptions(
  device: Device,
  showPrice: MutableState<Boolean>,
  showShopInfo: MutableState<Boolean>,
  showLink: MutableState<Boolean>,
) {
  // `device.price != null` is passed as the third argument, so a device without a price is
  // reported differently from one with a price.
  ShareToggleRow("Fiyat", showPrice.value, device.price != null, onCheckedChange = { showPrice.value = it })
  HorizontalDivider(Modifier.padding(start = 18.dp), color = MaterialTheme.colorScheme.outlineVariant)
  ShareToggleRow("İşletme bilgisi", showShopInfo.value, onCheckedChange = { showShopInfo.value = it })
  HorizontalDivider(Modifier.padding(start = 18.dp), color = MaterialTheme.colorScheme.outlineVariant)
  ShareToggleRow(
    "Vitrin bağlantısı",
    showLink.value,
    subtitle = "Vitrin kullanan işletmeler dokununca telefonu uygulamada açar",
    onCheckedChange = { showLink.value = it }
  )
}

/**
 * One switch per label. The switch position comes only from `label.enabled`, with null shown as
 * off. A tap does not write `labelsState`. It launches a coroutine that saves the choice and then
 * refreshes the labels, so the switch moves only when refreshed labels reach `labelsState`.
 */
@Composable fun ShopLabelToggleList(
  labelsState: MutableState<BelroTixState>,
  scope: CoroutineScope,
  store: LabelStore,
  viewModel: ShopViewModel,
) {
  labelsState.value.labels.forEachIndexed { index, label ->
    Row(
      Modifier
        .fillMaxWidth()
        .padding(horizontal = 18.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Box(Modifier.weight(1f)) {
        ShopLabelSummary(label)
      }
      Switch(
        checked = label.enabled ?: false,
        onCheckedChange = { checked ->
          scope.launch {
            // Saving comes before the refresh so that the refresh reads the value that was just
            // stored.
            store.setEnabled(label, checked)
            viewModel.refreshLabels()
          }
        }
      )
    }
    // Dividers go between rows only: none is drawn after the last label, and none at all when
    // there are no labels.
    if (index < labelsState.value.labels.lastIndex) {
      HorizontalDivider(Modifier.padding(start = 18.dp), color = MaterialTheme.colorScheme.outlineVariant)
    }
  }
}

/**
 * On click, passes `key` together with the text in `input` at the moment of the click.
 */
@Composable fun ConfirmTextButton(
  sheetState: q1_2,
  onConfirm: (String, String) -> Unit,
  key: String,
  input: MutableState<String>,
) {
  TextButton(onClick = { onConfirm(key, input.value) }) {
    Icon(Icons.Default.Check, contentDescription = null)
  }
}
