/*
 * Draws one small Compose fragment, chosen by a fixed index, and keeps its value in a single
 * untyped MutableState shared with the caller. Compose calls invoke, the index picks a branch, and
 * that branch casts state.value to the type it needs: String, Boolean, List, TradeIn, UiState or
 * one of several enums. If the state holds the wrong type, the cast throws. Text fields, chips and
 * buttons write their edits straight back into state.value, which recomposes whatever reads that
 * state. Only one branch uses the receiver argument, and it must be a RowScope.
 */
package app.shop.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.accessories.ui.TradeIn
import app.accessories.ui.TradeInFieldSlots
import app.shop.DeviceCondition
import app.common.DigitGroupingTransformation
import app.common.UiState
import app.core.ReportFieldSlots
import pro.elde.app.features.reports.ReportSections
import app.home.HomeTab
import app.home.HomeTabSlots
import app.jobs.JobFieldSlots
import app.repair.JobStatusFilter
import app.provider.ProviderFieldSlots
import app.provider.ProviderFormSlots
import app.repair.ItemKeys
import app.repair.RepairFieldSlots
import app.search.SearchFieldSlots
import app.ui.EmptyState
import app.ui.FormFields
import app.ui.OfflineBanner
import app.ui.SectionTitle
import app.ui.StockExitRowItem
import app.ui.components.OptionChips
import app.widgets.HeaderActionButton
import pro.elde.app.features.network.admin.AdminReport

// One content lambda per index, all reading and writing the same state.
class AdminScreenContent(
    val state: MutableState<Any?>,
    val index: Int,
) : @Composable (Any?) -> Unit {
    /**
     * The index is fixed when the object is built, so the same instance always draws the same
     * branch, while state.value decides what that branch shows and is the only thing edits change.
     */
    @Composable
    override fun invoke(receiver: Any?) {
        // Any index without its own branch, negatives included, falls to else, which expects a
        // UiState.
        when (index) {
            0 -> {
                // Only the size of the List is read, so its element type does not matter here; a
                // list of three shops gives "3 işletme".
                Text(
                    "${(state.value as List<*>).size} işletme",
                    modifier = Modifier.padding(start = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge,
                )
            }

            1 -> {
                // The tap sets the state to true rather than toggling it, so a second tap changes
                // nothing; the flag stays true until other code resets it.
                HeaderActionButton(Icons.Default.Add, { state.value = true })
            }

            2 -> {
                (state.value as List<*>).forEachIndexed { idx, item ->
                    val report = item as AdminReport
                    // Dividers go only between rows: the first row gets none, so n reports produce
                    // n-1 dividers, and an empty list draws nothing at all.
                    if (idx > 0) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        // Turns the report's reason code into a fixed Turkish label; any code not
                        // among the four keys falls back to "Diğer".
                        val reason = mapOf(
                            "fake" to "Gerçek işletme değil",
                            "wrong_stock" to "Telefonlar elinde değil",
                            "rude" to "Uygunsuz davranış",
                            "spam" to "Spam / dolandırıcılık",
                        )[report.reason] ?: "Diğer"
                        Text(reason, fontWeight = FontWeight.Medium)
                        // listOfNotNull drops a null shop name or date, so the " · " separator
                        // appears only when both are present, and the line is empty when both are
                        // null.
                        Text(
                            listOfNotNull(report.shopName, report.createdAt).joinToString(" · "),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            3 -> {
                // A multi-line note field bound directly to a String state; each keystroke
                // replaces the whole value.
                OutlinedTextField(
                    value = state.value as String,
                    onValueChange = { state.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = JobFieldSlots.notePlaceholder,
                    minLines = 2,
                )
            }

            4 -> {
                // Horizontal scrolling lets the chip row run past the screen width when the
                // filters do not fit.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The chip equal to the current filter shows as selected; tapping a chip
                    // selects it, and tapping the selected chip sets the same value again, so no
                    // chip can be deselected.
                    JobStatusFilter.entries.forEach { filter ->
                        FilterChip(
                            selected = state.value == filter,
                            onClick = { state.value = filter },
                            label = { Text(filter.label) },
                        )
                    }
                }
            }

            5 -> {
                // The body text comes from the current filter's emptyText, so each filter
                // describes its own empty list; the state must hold a JobStatusFilter.
                EmptyState(Icons.Default.Inbox, "Liste boş", (state.value as JobStatusFilter).emptyText, null)
            }

            6 -> {
                // The !! requires a non-null String: with a null state.value this throws, so this
                // branch must only be composed when a message is present.
                Text(
                    (state.value as String?)!!,
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            7 -> {
                // Draws the same error text as branch 6, with the same non-null requirement.
                Text(
                    (state.value as String?)!!,
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            8 -> {
                SectionTitle(null) {
                    Text(state.value as String)
                }
            }

            9 -> {
                // Whatever DigitGroupingTransformation shows on screen, state.value keeps the text
                // exactly as typed, because a visual transformation changes only the display.
                OutlinedTextField(
                    value = state.value as String,
                    onValueChange = { state.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                    placeholder = ReportFieldSlots.amountPlaceholder,
                    prefix = ReportFieldSlots.amountPrefix,
                    visualTransformation = DigitGroupingTransformation,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
            }

            // Like branch 1, a tap only ever sets the flag to true.
            10 -> {
                StockExitRowItem({ state.value = true })
            }

            11 -> {
                // Draws the same error text as branch 6; a null state throws at the !!.
                Text(
                    (state.value as String?)!!,
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            12 -> {
                // The options pair each ReportSections entry with its label, in declaration order,
                // and choosing one replaces the state with that entry.
                val items = ReportSections.entries.map { it to it.label }
                OptionChips(options = items, selected = state.value as ReportSections, onSelect = { state.value = it })
            }

            13 -> {
                // Draws the same chips as branch 12, over the same enum.
                val items = ReportSections.entries.map { it to it.label }
                OptionChips(options = items, selected = state.value as ReportSections, onSelect = { state.value = it })
            }

            14 -> {
                // A pill-shaped search field; its transparent indicator colors remove the
                // underline, so only the filled container marks the field.
                TextField(
                    value = state.value as String,
                    onValueChange = { state.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = SearchFieldSlots.placeholder,
                    leadingIcon = SearchFieldSlots.leadingIcon,
                    trailingIcon = {
                        if ((state.value as String).isNotEmpty()) {
                            // The clear button appears only while the text is non-empty; setting
                            // "" hides it again on the next recomposition.
                            IconButton(onClick = { state.value = "" }) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    },
                    singleLine = true,
                    shape = CircleShape,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )
            }

            15 -> {
                // isBlank counts a query of only spaces as empty, so it shows the empty-stock hint
                // rather than the no-results message.
                val isBlank = (state.value as String).isBlank()
                Text(
                    if (isBlank) {
                        "Stokta cihaz yok. Etiketi yeni cihaz ekleyerek bağlayın."
                    } else {
                        "Bu aramayla cihaz yok."
                    },
                    modifier = Modifier.padding(20.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            16 -> {
                // A loading flag: true replaces the label with a 22dp spinner drawn in the
                // onPrimary color, false shows the sale label.
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text("Satışı Tamamla", fontSize = 17.sp)
                }
            }

            17 -> {
                // Only USED and NEW can be chosen here, shown in that order.
                val options = listOf(DeviceCondition.USED to "2. El", DeviceCondition.NEW to "Sıfır")
                val current = (state.value as TradeIn).condition
                // onSelect reads state.value again instead of reusing current, so the copy starts
                // from the latest TradeIn rather than the one captured when this branch was
                // composed.
                OptionChips(
                    options = options,
                    selected = current,
                    onSelect = { state.value = (state.value as TradeIn).copy(condition = it) },
                )
                // The used-detail field is shown only for USED; switching to NEW hides it, but the
                // copy keeps the earlier usedDetail inside the TradeIn.
                if ((state.value as TradeIn).condition == DeviceCondition.USED) {
                    OutlinedTextField(
                        value = (state.value as TradeIn).usedDetail,
                        onValueChange = { state.value = (state.value as TradeIn).copy(usedDetail = it) },
                        modifier = Modifier.fillMaxWidth(),
                        label = TradeInFieldSlots.usedDetailLabel,
                        prefix = TradeInFieldSlots.usedDetailPrefix,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                }
            }

            18 -> {
                // Each field copies only its own property, so editing an IMEI leaves condition,
                // usedDetail and the other IMEI unchanged; the Number keyboard does not filter
                // pasted text.
                OutlinedTextField(
                    value = (state.value as TradeIn).imei,
                    onValueChange = { state.value = (state.value as TradeIn).copy(imei = it) },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    placeholder = TradeInFieldSlots.imeiPlaceholder,
                    prefix = TradeInFieldSlots.imeiPrefix,
                    visualTransformation = DigitGroupingTransformation,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                // The second IMEI shows a label instead of a placeholder and uses the normal text
                // style, but has the same digit grouping and number keyboard as the first.
                OutlinedTextField(
                    value = (state.value as TradeIn).imei2,
                    onValueChange = { state.value = (state.value as TradeIn).copy(imei2 = it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = TradeInFieldSlots.imei2Label,
                    prefix = TradeInFieldSlots.imei2Prefix,
                    visualTransformation = DigitGroupingTransformation,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
            }

            19 -> {
                // An expense text field with a fixed label and hint; the state holds the raw
                // String.
                FormFields.InputField(
                    "Masraf",
                    "parça, dış servis",
                    state.value as String,
                    { state.value = it },
                    null,
                )
            }

            20 -> {
                // Chips over every ItemKeys entry in declaration order; selecting one replaces the
                // state.
                val items = ItemKeys.entries.map { it to it.label }
                OptionChips(options = items, selected = state.value as ItemKeys, onSelect = { state.value = it })
            }

            21 -> {
                // Delegates to a helper that reads the same state as a String.
                shopNetworkContact()
            }

            22 -> {
                // The same loading switch as branch 16, but with a 20dp spinner in the theme's
                // default color.
                if ((state.value as Boolean)) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text("Stoğa Al")
                }
            }

            23 -> {
                // Branches 23 and 25 draw the same single-line name field and differ only in where
                // their label comes from.
                shopProviderTextCard()
            }

            24 -> {
                shopProviderCommissionField()
            }

            25 -> {
                shopProviderHeader()
            }

            26 -> {
                shopUnpaidEmployeeCodeButton()
            }

            27 -> {
                shopUnpaidLedgerCodeButton()
            }

            // Only this branch uses the receiver, and it must be a RowScope, for example the
            // content of a NavigationBar, or the cast throws.
            28 -> {
                (receiver as RowScope).shopUnpaidDashTabsRow()
            }

            else -> {
                // Falling back to "" means a UiState with no message still shows the banner, just
                // with empty text.
                OfflineBanner((state.value as UiState).message ?: "")
            }
        }
    }

    @Composable
    private fun shopNetworkContact() {
        // A single-line search field with 16dp rounded corners, bound to the String state.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = RepairFieldSlots.searchPlaceholder,
            leadingIcon = RepairFieldSlots.searchIcon,
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
        )
    }

    @Composable
    private fun shopUnpaidEmployeeCodeButton() {
        // Shows a spinner while the flag is true; otherwise it emits an icon, a 6dp gap and a
        // label with no container of its own, so the calling layout decides how they are arranged.
        if ((state.value as Boolean)) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Icon(Icons.Default.Key, contentDescription = null)
            Spacer(Modifier.width(6.dp))
            Text("Giriş Kodu Oluştur")
        }
    }

    @Composable
    private fun shopUnpaidLedgerCodeButton() {
        // The same loading switch as the employee-code button, with a different icon and label.
        if ((state.value as Boolean)) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Icon(Icons.Default.PersonAdd, contentDescription = null)
            Spacer(Modifier.width(6.dp))
            Text("Davet Kodu Oluştur")
        }
    }

    @Composable
    private fun shopProviderHeader() {
        // Word capitalization only changes what the keyboard suggests; the stored String is
        // exactly what was typed.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ProviderFormSlots.nameLabel,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true,
        )
    }

    @Composable
    private fun shopProviderCommissionField() {
        // weight(1f) gives the caption all the space left after the % sign, the 4dp gap and the
        // fixed 96dp field, which pushes those to the right edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Kart komisyonu", modifier = Modifier.weight(1f))
            Text("%", color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.width(4.dp))
            // The Decimal keyboard only suggests digits; the value is stored as an unparsed
            // String, so any text can reach the state.
            OutlinedTextField(
                value = state.value as String,
                onValueChange = { state.value = it },
                modifier = Modifier.width(96.dp),
                textStyle = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.End),
                placeholder = ProviderFormSlots.commissionPlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }
    }

    @Composable
    private fun shopProviderTextCard() {
        // The same field as the header helper, except that its label comes from
        // ProviderFieldSlots.
        OutlinedTextField(
            value = state.value as String,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ProviderFieldSlots.nameLabel,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            singleLine = true,
        )
    }

    @Composable
    private fun RowScope.shopUnpaidDashTabsRow() {
        // Each HomeTab entry becomes one item, in declaration order, and a tap stores that tab in
        // the state.
        HomeTab.entries.forEach { tab ->
            if (tab == HomeTab.NETWORK) {
                // The network tab is never shown as selected and always shows its label.
                NavigationBarItem(
                    selected = false,
                    onClick = { state.value = tab },
                    icon = HomeTabSlots.networkIcon,
                    enabled = true,
                    label = HomeTabSlots.networkLabel,
                    alwaysShowLabel = true,
                )
            } else {
                // Every tab except NETWORK is selected exactly when it equals the state, and uses
                // the default label visibility.
                NavigationBarItem(
                    selected = state.value == tab,
                    onClick = { state.value = tab },
                    icon = { Icon(tab.icon, contentDescription = null) },
                    label = { Text(tab.label) },
                )
            }
        }
    }
}
