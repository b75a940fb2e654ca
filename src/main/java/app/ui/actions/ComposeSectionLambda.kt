/*
 * Renders one of several unrelated pieces of screen content from a single function object, picking
 * the branch with the integer kind. The four untyped slots p0 to p3 hold that branch's inputs and
 * are cast back to concrete types inside the branch, so a wrong type or slot order fails only when
 * that branch runs. The secondary constructors only reorder arguments into the slots, and two of
 * them also fix the kind. The object holds no UI state of its own: every toggle, click and
 * selection goes out through the supplied callbacks or MutableState, so the caller must recompose
 * it with new values.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.SectionCard as ContentCard
import common.EmptyState
import app.ui.LabelChip as ShopLabelChip
import devices.NetworkDeviceCardContent
import filters.FilterSheetSlots
import pro.elde.app.core.update.UpdateManifest
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.features.network.NetworkStats
import pro.elde.app.features.belrotix.ShopLabel
import theme.ShopColors.danger as AlertStatusColor
import theme.ShopColors.warning as PendingStatusColor
import verification.VerificationActionLabel
import widgets.EmptyNetworkIcon
import widgets.NoResultsIcon
import widgets.PendingIcon
import widgets.RejectedIcon
import widgets.SelectedIcon
import widgets.SuspendedIcon
import widgets.UpdateBanner
import java.time.format.DateTimeFormatter

/**
 * Composable content of the update banner, segmented choices, listing filter sheet, network
 * listing items, verification status card and shop label rows; [kind] selects which one.
 */
class ComposeSectionLambda(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Boolean,
    private val p3: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /** As a lazy list's item content (invoke(scope, composer, changed)), the way PairingDeviceLambda adds kind 3. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = x0.compose(composer as androidx.compose.runtime.Composer) { this(scope) }

    /**
     * Takes the Boolean second and the p1 value third, then passes them on in slot order. Besides
     * argument order it matches the primary constructor exactly.
     */
    constructor(p0: Any?, p2: Boolean, p1: Any?, p3: Any?, kind: Int) : this(p0, p1, p2, p3, kind)

    /**
     * Builds the segmented-choice content (kind 1): p0 is the option list, p1 the selected key, p2
     * enables every button and p3 is the selection callback.
     */
    constructor(options: List<*>, selected: Any?, onSelect: (Any?) -> Unit, enabled: Boolean) :
        this(options, selected, enabled, onSelect, 1)

    /**
     * Builds the empty-listing content (kind 4): p0 is the query, p1 and p3 are the states read
     * for the own-listings check, and p2 is the network-mode flag.
     */
    constructor(networkMode: Boolean, query: String, p1: MutableState<*>, p3: MutableState<*>) :
        this(query, p1, networkMode, p3, 4)

    /**
     * Called once per composition with the receiver scope the host provides. Only kind 1 casts
     * that scope, to a segmented button row scope; the other branches ignore it.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // Any kind other than 0 to 5 falls to the shop label row in the else branch, so an
        // unexpected number never throws here but shows that row.
        when (kind) {
            0 -> {
                // The two callbacks passed below write this state, which opens and closes the
                // update dialog. The caller must read the same state to show the dialog.
                val updateDialog = p1 as MutableState<Boolean>
                // A null manifest means there is no update, and then nothing is drawn at all.
                val manifest = p0 as UpdateManifest?
                if (manifest != null) {
                    // p2 picks the spacing argument: true gives 0.dp and false gives 22.dp. The
                    // current result is read from the p3 state on each recomposition.
                    UpdateBanner(
                        manifest,
                        (p3 as MutableState<UpdateResult>).value,
                        if (p2) 0.dp else 22.dp,
                        { updateDialog.value = true },
                        { updateDialog.value = false },
                        UpdateController::snooze,
                    )
                }
            }
            // Draws one segmented button per option. An empty list draws nothing.
            1 -> {
                // Each pair is a key and its visible label. Keys are compared with equals, so if
                // two options share the selected key, both show as selected.
                val options = p0 as List<Pair<Any?, String>>
                val onSelect = p3 as (Any?) -> Unit
                // SegmentedButton needs this row scope, so the scope passed in must come from a
                // single-choice segmented button row.
                with(scope as SingleChoiceSegmentedButtonRowScope) {
                    // The shape depends on the index and the list size, so the first and last
                    // buttons get the outer corners; with three options, index 0 and index 2 are
                    // the ends.
                    options.forEachIndexed { index, (key, label) ->
                        SegmentedButton(
                            selected = key == p1,
                            onClick = { onSelect(key) },
                            shape = SegmentedButtonDefaults.itemShape(index, options.size),
                            enabled = p2,
                            label = { Text(label) },
                        )
                    }
                }
            }
            // Filter sheet. It never changes the filters itself: every control builds a new
            // ListingFilters and hands it to onFiltersChange, and the caller must feed the result
            // back in.
            2 -> {
                val filters = p0 as ListingFilters
                val onFiltersChange = p1 as (ListingFilters) -> Unit
                val onDone = p3 as () -> Unit
                // The navigation bar padding keeps the bottom rows clear of the system bar.
                Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 12.dp)) {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The reset button appears only while at least one filter is active. It
                        // sends the cleared copy, after which the count is zero and the spacer
                        // takes its place.
                        if (filters.activeFilterCount() > 0) {
                            TextButton(
                                onClick = { onFiltersChange(filters.cleared()) },
                                content = FilterSheetSlots.resetButtonContent,
                            )
                        } else {
                            // keeps the title centred when there is nothing to reset
                            Spacer(Modifier.width(64.dp))
                        }
                        // Weight 1f makes the title take all space between the left slot and the
                        // done button, and the centred text then sits in the middle.
                        Text(
                            "S\u00fczge\u00e7ler",
                            Modifier.weight(1f).semantics { heading() },
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // Only runs onDone. The filters were already sent on each change, so there
                        // is nothing to commit here.
                        TextButton(onClick = onDone, content = FilterSheetSlots.doneButtonContent)
                    }
                    // Section heading for the phone filters. The four rows below always show.
                    Text(
                        "Telefon",
                        Modifier.padding(start = 24.dp, top = 8.dp, bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // Each row copies the current filters with one field replaced, so the others
                    // keep their values. For example, switching this one on from all-false changes
                    // only hasNetworkPrice to true.
                    FilterCheckboxRow("A\u011f fiyat\u0131 olanlar", filters.hasNetworkPrice) {
                        onFiltersChange(filters.copy(hasNetworkPrice = it))
                    }
                    FilterCheckboxRow("Yurtd\u0131\u015f\u0131", filters.importedOnly) {
                        onFiltersChange(filters.copy(importedOnly = it))
                    }
                    FilterCheckboxRow("Garantili", filters.warrantyOnly) {
                        onFiltersChange(filters.copy(warrantyOnly = it))
                    }
                    FilterCheckboxRow("Kutulu", filters.boxedOnly) {
                        onFiltersChange(filters.copy(boxedOnly = it))
                    }
                    // The seller section and its help text appear only when p2 is false.
                    if (!p2) {
                        Text(
                            "Sat\u0131c\u0131",
                            Modifier.padding(start = 24.dp, top = 12.dp, bottom = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        // The same copy-one-field pattern as the phone rows, applied to the seller
                        // flags.
                        FilterCheckboxRow("Do\u011frulanm\u0131\u015f sat\u0131c\u0131", filters.verifiedSellerOnly) {
                            onFiltersChange(filters.copy(verifiedSellerOnly = it))
                        }
                        FilterCheckboxRow("Kefilli sat\u0131c\u0131", filters.vouchedSellerOnly) {
                            onFiltersChange(filters.copy(vouchedSellerOnly = it))
                        }
                        FilterCheckboxRow("Kendi ilanlar\u0131m\u0131 da g\u00f6ster", filters.includeOwnListings) {
                            onFiltersChange(filters.copy(includeOwnListings = it))
                        }
                        // Help text under the seller switches, shown only together with them.
                        Text(
                            "Kefilli: ilinizdeki ba\u015fka bir i\u015fletmenin kefil oldu\u011fu sat\u0131c\u0131lar. Kendi ilanlar\u0131n\u0131z normalde gizlidir; \u015fubelerinizinkiler her zaman g\u00f6r\u00fcn\u00fcr. S\u00fczge\u00e7ler bu cihazda hat\u0131rlan\u0131r.",
                            Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // Draws one listing inside a section card. The flag and the two date formatters go to
            // the card content unchanged.
            3 -> {
                ContentCard(null) {
                    NetworkDeviceCardContent(
                        p0 as NetworkDevice,
                        p2,
                        p1 as DateTimeFormatter,
                        p3 as DateTimeFormatter,
                    )
                }
            }
            // Empty-result message. Its wording depends on whether a search query is present and
            // on the own-listings check below.
            4 -> {
                val query = p0 as String
                // in network mode with nothing shown but the user's own listings existing
                val hasOnlyOwnListings = p2 && !(p1 as MutableState<Boolean>).value &&
                    ((p3 as MutableState<NetworkStats?>).value?.ownListingCount ?: 0) > 0
                // Only a zero-length query counts as no search; a query of just spaces goes to the
                // not-found branch.
                if (query.length == 0) {
                    EmptyState(
                        EmptyNetworkIcon,
                        if (hasOnlyOwnListings) {
                            "A\u011fda sizin d\u0131\u015f\u0131n\u0131zda hen\u00fcz ilan yok"
                        } else if (p2) {
                            "A\u011fda hen\u00fcz ilan yok"
                        } else {
                            "\u015eubelerinizde telefon yok"
                        },
                        if (hasOnlyOwnListings) {
                            "Kendi ilanlar\u0131n\u0131z burada listelenmez; nas\u0131l g\u00f6r\u00fcnd\u00fcklerine yukar\u0131daki \"A\u011fdaki ilanlar\u0131n\u0131z\" sat\u0131r\u0131ndan bakabilirsiniz. \u0130linizdeki i\u015fletmeler payla\u015ft\u0131k\u00e7a burada g\u00f6r\u00fcn\u00fcr."
                        } else if (p2) {
                            "\u0130linizdeki i\u015fletmeler telefonlar\u0131n\u0131 payla\u015ft\u0131k\u00e7a burada model model g\u00f6r\u00fcn\u00fcr. Siz de sto\u011funuzdaki telefonlar\u0131 \"A\u011fda g\u00f6ster\" ile payla\u015fabilirsiniz."
                        } else {
                            "\u015eubelerinize telefon eklendik\u00e7e burada g\u00f6r\u00fcn\u00fcr."
                        },
                        null,
                    )
                } else {
                    // A search found nothing. The query is shown inside curly quotes, and only the
                    // body text changes when hasOnlyOwnListings is true.
                    EmptyState(
                        NoResultsIcon,
                        "\u201c$query\u201d bulunamad\u0131",
                        if (hasOnlyOwnListings) {
                            "\u0130linizde sizin d\u0131\u015f\u0131n\u0131zda bu modelde ilan yok. Daha k\u0131sa yazmay\u0131 deneyin (\u00f6r. 15 Pro)."
                        } else {
                            "\u0130linizde bu modelde ilan yok. Daha k\u0131sa yazmay\u0131 deneyin (\u00f6r. 15 Pro)."
                        },
                        null,
                    )
                }
            }
            // Verification status card. Only "pending" and "rejected" are matched; every other
            // string, "suspended" included, gets the suspended icon and text.
            5 -> {
                // Compared as plain strings, so case or spelling must match exactly.
                val status = p0 as String
                // Icon and title sit side by side, and the description and action button go below.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The pending status uses the warning colour. Rejected and any other status
                    // share the danger colour.
                    Icon(
                        if (status == "pending") PendingIcon else if (status == "rejected") RejectedIcon else SuspendedIcon,
                        null,
                        tint = if (status == "pending") PendingStatusColor else AlertStatusColor,
                    )
                    // Gap between the status icon and the title.
                    Spacer(Modifier.width(10.dp))
                    Text(
                        if (status == "pending") {
                            "Ba\u015fvurunuz inceleniyor"
                        } else if (status == "rejected") {
                            "Ba\u015fvurunuz onaylanmad\u0131"
                        } else {
                            "A\u011fda ask\u0131ya al\u0131nd\u0131n\u0131z"
                        },
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // Pending always uses the fixed text. Otherwise a non-blank p1 wins and null or
                // blank falls back to a per-status text; for example, status "rejected" with p1
                // set to " " shows the rejected fallback.
                val description = if (status == "pending") {
                    "\u00d6rnek ekibi i\u015fletmenizi kontrol ediyor; genellikle ayn\u0131 g\u00fcn sonu\u00e7lan\u0131r. Onaylan\u0131nca bildirim gelir ve ilinizdeki i\u015fletmeleri g\u00f6rmeye ba\u015flars\u0131n\u0131z."
                } else {
                    (p1 as String?)?.takeUnless { it.isBlank() }
                        ?: if (status == "rejected") {
                            "Bilgilerinizi ve i\u015fletme foto\u011fraf\u0131n\u0131z\u0131 g\u00fcncelleyip yeniden ba\u015fvurabilirsiniz."
                        } else {
                            "Ayr\u0131nt\u0131 i\u00e7in destek@mail.example"
                        }
                }
                // The description uses the muted surface colour, below the title row.
                Text(
                    description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The action button needs p2 to be true and any status but "suspended", so
                // pending, rejected and unknown statuses can all show it.
                if (p2 && status != "suspended") {
                    // p3 is cast here only when the button is actually composed, so it may hold
                    // anything when the button is hidden.
                    TextButton(onClick = p3 as () -> Unit) {
                        // The button text is chosen from the status by VerificationActionLabel.
                        VerificationActionLabel(status)
                    }
                }
            }
            else -> {
                // Selectable shop label row: p0 runs on a long press, p1 on a tap, and p2 marks it
                // as selected.
                val label = p3 as ShopLabel
                // The selected semantics let accessibility services report the selection even
                // though it is shown only by an icon.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh, RectangleShape)
                        .combinedClickable(onLongClick = p0 as () -> Unit, onClick = p1 as () -> Unit)
                        .semantics { selected = p2 }
                        .padding(horizontal = 18.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted box takes the free width, which pushes the check icon to the
                    // far end.
                    Box(Modifier.weight(1f)) {
                        // The chip draws the label itself.
                        ShopLabelChip(label)
                    }
                    // The check icon appears only in the selected state.
                    if (p2) {
                        // No content description is given, so the selected semantics on the row
                        // carry that state.
                        Icon(SelectedIcon, null, tint = MaterialTheme.colorScheme.primary)
                    }
                }
            }
        }
    }

    /**
     * Holds helpers shared by the branches.
     */
    companion object {
        /** One labelled switch row of the listing filter sheet; tapping the row toggles it as well. */
        @Composable
        fun FilterCheckboxRow(
            label: String,
            checked: Boolean,
            onToggle: (Boolean) -> Unit,
        ) {
            // The row and the switch both call onToggle with the new value. The row sends the
            // inverse of checked, so the caller must pass the updated checked value back for the
            // next tap to flip it again.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onToggle(!checked) }
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label takes the remaining width so the switch stays at the end.
                Text(
                    label,
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The switch only shows checked and forwards its changes, with no state of its
                // own.
                Switch(
                    checked = checked,
                    onCheckedChange = { onToggle(it) },
                )
            }
        }
    }
}
