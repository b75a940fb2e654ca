/*
 * Builds two column-scoped slot bodies, chosen by id. Body 0 shows an input bound to onChecked
 * above a LazyContentColumn whose content is a remembered ShopSyncAction. Body 1 shows a header
 * row and one of two messages chosen by shop.isOwner(); for owners only, it adds the accept
 * controls and a confirm button. Both bodies share three state holders: onChecked holds the
 * input's String, hasScrolledToEnd holds the accept toggle's Boolean, and hasChecked gates the
 * confirm button. Callbacks without keys are remembered once, while those capturing
 * viewModelScope, shop and applicationContext are rebuilt when any of those three changes.
 */
package app.shop.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import x0.Icon
import x0.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import node.ComposeUiNodeSetters as ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.actions.ShopConfirmAction
import app.shop.ui2.ShopSyncAction
import app.ui.list.LazyContentColumn
import app.ui.state.StateUpdater
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * id selects the body: 0 from the scope-first constructor and 1 from the shop-first one, which
 * differ only in argument order. applicationContext holds a ShopViewModel and is passed with the
 * scope and shop to both the sync and the confirm actions.
 */
class TermsDialogContent private constructor(
    val id: Int,
    val viewModelScope: CoroutineScope,
    val shop: Shop,
    val applicationContext: ShopViewModel,
    val onChecked: MutableState<*>,
    val hasScrolledToEnd: MutableState<*>,
    val hasChecked: MutableState<*>
) : Function3<ColumnScope, Composer, Int, Unit> {

    // Search field with the result list
    constructor(
        viewModelScope: CoroutineScope,
        shop: Shop,
        applicationContext: ShopViewModel,
        onChecked: MutableState<*>,
        hasScrolledToEnd: MutableState<*>,
        hasChecked: MutableState<*>
    ) : this(0, viewModelScope, shop, applicationContext, onChecked, hasScrolledToEnd, hasChecked)

    // Card asking to accept the rules
    constructor(
        shop: Shop,
        viewModelScope: CoroutineScope,
        applicationContext: ShopViewModel,
        onChecked: MutableState<*>,
        hasScrolledToEnd: MutableState<*>,
        hasChecked: MutableState<*>
    ) : this(1, viewModelScope, shop, applicationContext, onChecked, hasScrolledToEnd, hasChecked)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Any id other than 0 composes the accept body.
        when (id) {
            0 -> {
                // The group is skipped only when the changed bits under mask 17 equal 16 and the
                // composer allows skipping.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading onChecked here ties this body to its value; the cast throws if the
                    // holder does not hold a String.
                    val value = onChecked.value as String
                    val shape = CircleShape
                    val padding = 16.dp
                    val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = padding)
                    val transparent = U0.r_2.g
                    // The value in transparent is passed twice, and the result becomes the colors
                    // argument of the input call.
                    val colors = x0.D4_2.c(0L, 0L, transparent, transparent, composer, 2147477503)
                    composer.startReplaceGroup(5004770)
                    var onValueChange = composer.rememberedValue()
                    // Remembered without keys, so the StateUpdater over onChecked is built on
                    // first composition only and kept while this body stays in place.
                    if (onValueChange === Composer.Empty) {
                        onValueChange = StateUpdater(onChecked, 6)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()
                    // The input call receives the current text, the remembered updater, a
                    // full-width modifier with 16 dp of horizontal padding, and CircleShape.
                    x0.I4_2.a(
                        value, onValueChange as (String) -> Unit, fieldModifier, false, null,
                        ShopSearchLambdas.searchFieldLabel, ShopSearchLambdas.searchFieldPlaceholder,
                        null, null, null, null, true, 0, 0, shape, colors,
                        composer, 113246640, 12582912, 1965688
                    )
                    val contentPadding = PaddingValues(padding, padding, padding, padding)
                    val verticalArrangement = Arrangement.spacedBy(8.dp)
                    composer.startReplaceGroup(-1224400529)
                    // Uses changedInstance for the scope and applicationContext and changed for
                    // shop. The non-short-circuit or runs all three calls, so each keeps its slot.
                    val invalid = composer.changedInstance(viewModelScope) or composer.changed(shop) or
                        composer.changedInstance(applicationContext)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        // The sync action captures all three holders plus the scope, shop and
                        // applicationContext. It is rebuilt on first composition or when one of
                        // the three compared values changes.
                        val syncAction = ShopSyncAction(
                            hasScrolledToEnd, viewModelScope, shop, applicationContext, hasChecked, onChecked, 2
                        )
                        composer.updateRememberedValue(syncAction)
                        content = syncAction
                    }
                    composer.endReplaceGroup()
                    // The sync action is the column's content function; the column gets 16 dp
                    // padding on every side and 8 dp between items.
                    LazyContentColumn(
                        null, null, contentPadding, verticalArrangement, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24960, 491
                    )
                }
            }
            else -> {
                // Uses the same skip rule as body 0.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = N0.c_2.X
                    val horizontalArrangement = e0.k_2.a
                    // Header row: icon, spacing and title
                    val headerPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
                    // The node steps must run in this order: read the key hash and locals, open a
                    // reusable node, create it when inserting or reuse it otherwise, set policy,
                    // locals, key hash and modifier, emit the children, then call endNode.
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is applied only on insertion or when it differs from the value
                    // remembered in this slot.
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        composer.updateRememberedValue(headerKeyHash)
                        composer.apply(headerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerModifier, ComposeUiNode.SetModifier)
                    val icon = Y3.m0_2.b()
                    val colorSchemeLocal = x0.n0_2.a
                    // The tint is a field of the object consumed from colorSchemeLocal. Consuming
                    // it here means a change to that local recomposes the header.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = (composer.consume(colorSchemeLocal) as x0.l0_2).a,
                        composer = composer,
                        changed = 48
                    )
                    // e0.d_2.d receives a 10 dp width modifier and sits between the icon and the
                    // title inside the row.
                    e0.d_2.d(composer, Modifier.width(10.dp))
                    Text(
                        text = "Talvira Platformu kurallar\u0131n\u0131 onaylay\u0131n",
                        fontSize = 17.sp,
                        fontWeight = B1.k_2.R,
                        composer = composer,
                        changed = 199686
                    )
                    // Closing the header row here makes the message below a sibling of the row in
                    // the column, not one of the row's children.
                    composer.endNode()
                    // The message is one of two fixed strings picked by shop.isOwner(); its color
                    // and style come from consumed composition locals, as the icon tint does.
                    Text(
                        text = if (shop.isOwner())
                            "A\u011f\u0131 kullanmaya devam etmek i\u00e7in kurallar\u0131 okuyup onaylay\u0131n. Onaylayana kadar a\u011f size, telefonlar\u0131n\u0131z da a\u011fa kapal\u0131."
                        else
                            "A\u011f\u0131 kullanmaya devam etmek i\u00e7in i\u015fletme sahibinin Talvira Platformu kurallar\u0131n\u0131 onaylamas\u0131 gerekiyor.",
                        color = (composer.consume(colorSchemeLocal) as x0.l0_2).s,
                        style = (composer.consume(x0.W4_2.a) as x0.V4_2).k,
                        composer = composer,
                        changed = 0
                    )
                    // Only the owner can accept the rules
                    if (shop.isOwner()) {
                        // Nodes after this point are emitted only for owners; non-owners see just
                        // the header and the message. Each remember sits in its own replace group.
                        composer.startReplaceGroup(5004770)
                        var onShowRules = composer.rememberedValue()
                        if (onShowRules === Composer.Empty) {
                            // The StateAction over onChecked is remembered once and becomes the
                            // click callback of x0.E3_2.i, with ShopRulesLambdas.showRulesContent
                            // as its content.
                            onShowRules = StateAction(onChecked, 21)
                            composer.updateRememberedValue(onShowRules)
                        }
                        composer.endReplaceGroup()
                        x0.E3_2.i(
                            onShowRules as () -> Unit, null, false, null, null, null,
                            ShopRulesLambdas.showRulesContent, composer, 805306374, 510
                        )
                        composer.startReplaceGroup(5004770)
                        var onToggle = composer.rememberedValue()
                        if (onToggle === Composer.Empty) {
                            // The StateAction over hasScrolledToEnd is remembered once and becomes
                            // the click handler of the whole check row.
                            onToggle = StateAction(hasScrolledToEnd, 22)
                            composer.updateRememberedValue(onToggle)
                        }
                        composer.endReplaceGroup()
                        // Clickable row with the acceptance checkbox
                        val checkRowModifier = Modifier.clickable(onClick = onToggle as () -> Unit)
                        // The check row follows the same node steps and reuses the header's
                        // factory, with the clickable modifier materialized onto the node.
                        val checkRowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
                        val checkRowKeyHash = composer.compoundKeyHash
                        val checkRowLocals = composer.currentCompositionLocalMap
                        val checkRowMaterialized = composer.materialize(checkRowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(checkRowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(checkRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != checkRowKeyHash) {
                            composer.updateRememberedValue(checkRowKeyHash)
                            composer.apply(checkRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(checkRowMaterialized, ComposeUiNode.SetModifier)
                        // The value of hasScrolledToEnd and a remembered StateUpdater over the
                        // same holder go to x0.V_2.a, so the row click and that call both act on
                        // hasScrolledToEnd.
                        val isChecked = hasScrolledToEnd.value as Boolean
                        composer.startReplaceGroup(5004770)
                        var onCheckedChange = composer.rememberedValue()
                        if (onCheckedChange === Composer.Empty) {
                            onCheckedChange = StateUpdater(hasScrolledToEnd, 26)
                            composer.updateRememberedValue(onCheckedChange)
                        }
                        composer.endReplaceGroup()
                        x0.V_2.a(isChecked, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 48)
                        // This Text is a child of the check row, placed after the x0.V_2.a output.
                        Text(
                            text = "Okudum, kabul ediyorum",
                            composer = composer,
                            changed = 6
                        )
                        composer.endNode()
                        val accepted = hasScrolledToEnd.value as Boolean
                        // The button is enabled only when hasScrolledToEnd is true and hasChecked
                        // is false: true with false enables it, while true with true, or false
                        // with any value, disables it.
                        val confirmEnabled = accepted && !(hasChecked.value as Boolean)
                        val buttonModifier = Modifier.fillMaxWidth()
                        composer.startReplaceGroup(-1224400529)
                        // These are the same three keys as the sync action in body 0, so the
                        // confirm action is rebuilt when the scope, shop or applicationContext
                        // changes.
                        val invalid = composer.changedInstance(viewModelScope) or composer.changed(shop) or
                            composer.changedInstance(applicationContext)
                        var onConfirm = composer.rememberedValue()
                        if (invalid || onConfirm === Composer.Empty) {
                            // ShopConfirmAction receives hasChecked, the same holder whose true
                            // value disables the button.
                            val confirmAction = ShopConfirmAction(viewModelScope, shop, applicationContext, hasChecked, 3)
                            composer.updateRememberedValue(confirmAction)
                            onConfirm = confirmAction
                        }
                        composer.endReplaceGroup()
                        // x0.E3_2.b gets the remembered confirm action, a full-width modifier, the
                        // enabled flag and ShopRulesLambdas.confirmButtonContent.
                        x0.E3_2.b(
                            onConfirm as () -> Unit, buttonModifier, confirmEnabled, null, null, null, null, null,
                            ShopRulesLambdas.confirmButtonContent, composer, 805306416, 504
                        )
                    }
                }
            }
        }
    }
}
