/*
 * Supplies the body of a column-scoped composable as a Function3 over ColumnScope, Composer and
 * the changed flags, and picks one of three layouts by an integer kind fixed at construction. The
 * layouts are a dropdown menu of items, a text field above a row of dismiss and save buttons, and
 * a scrollable invite form. Each public constructor sets kind and fills two untyped slots, target
 * and extra, which the matching branch later casts back. All branches share the same MutableState
 * holders: they read them to decide what to show and pass them into click handlers cached in the
 * composer's remembered slots. Layout nodes are emitted by hand through the composer, so every
 * start call must be matched by its end call in the same order.
 */
package app.shop.ui

import androidx.activity.ComponentActivity as MenuActionHandler
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import e0.d_2.d as Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.GppMaybe
import material.Button
import material.DropdownMenuItem
import material.HorizontalDivider
import material.Icon
import x0.LocalColorScheme
import x0.LocalTypography
import material.SingleChoiceSegmentedButtonRow
import material.Text
import material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import app.compose.lambda.ComposableLambdas.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import node.ComposeUiNodeSetters as ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.auth.SegmentedChoiceLambda as LoginModeChoice
import app.ui.actions.MutableStateSetter as CloseAction
import editor.EditorComposables
import editor.SaveAction
import forms.FormParts
import forms.TextFields
import app.shop.actions.StateSetterAction as StateSetter
import invite.InviteContent
import invite.RoleSelectorContent
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopAccess
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.settings.Invite
import staff.StaffCodeContent
import app.shop.MemberRole
import app.shop.ui.FlowKeys as ShopMenuComposables
import theme.ShopColors as AppColors

/**
 * Holds the inputs for all three layouts, and kind selects the branch in invoke. target and extra
 * change meaning by kind: kind 0 carries a ShopAccess and a MenuActionHandler, kind 1 carries a
 * String and a Function1, and kind 2 carries a Shop and a Context. The casts in invoke rely on
 * this pairing, so any new constructor must set a kind that matches the types it stores. The type
 * read from flagState also varies: it is a String under kind 1 and a MemberRole under kind 2.
 */
class TeamContentLambda private constructor(
    private val kind: Int,
    private val showActions: Boolean,
    private val isExpanded: MutableState<*>,
    private val scope: CoroutineScope,
    private val target: Any?,
    private val extra: Any?,
    private val flagState: MutableState<*>,
    private val toggleState: MutableState<*>,
    private val codeState: MutableState<*>,
    private val productState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val inviteState: MutableState<*>
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Builds kind 1. The text goes into target and onTextChange into extra, where invoke reads
     * them back as the name and its callback handed to SaveAction.
     */
    constructor(
        isExpanded: MutableState<*>,
        flagState: MutableState<*>,
        toggleState: MutableState<*>,
        codeState: MutableState<*>,
        productState: MutableState<*>,
        messageState: MutableState<*>,
        inviteState: MutableState<*>,
        scope: CoroutineScope,
        text: String,
        onTextChange: Function1<*, *>,
        showActions: Boolean
    ) : this(
        1, showActions, isExpanded, scope, text, onTextChange,
        flagState, toggleState, codeState, productState, messageState, inviteState
    )

    /**
     * Builds kind 0. The access object goes into target, where it is checked with
     * hasMultipleShops, and the handler goes into extra, where it is handed to MenuLaunchAction.
     */
    constructor(
        access: ShopAccess,
        showActions: Boolean,
        isExpanded: MutableState<*>,
        scope: CoroutineScope,
        handler: MenuActionHandler,
        flagState: MutableState<*>,
        toggleState: MutableState<*>,
        codeState: MutableState<*>,
        productState: MutableState<*>,
        messageState: MutableState<*>,
        inviteState: MutableState<*>
    ) : this(
        0, showActions, isExpanded, scope, access, handler,
        flagState, toggleState, codeState, productState, messageState, inviteState
    )

    /**
     * Builds kind 2. The shop goes into target and the context into extra, and both reach the
     * staff-code and invite sections.
     */
    constructor(
        showActions: Boolean,
        isExpanded: MutableState<*>,
        flagState: MutableState<*>,
        toggleState: MutableState<*>,
        scope: CoroutineScope,
        shop: Shop,
        codeState: MutableState<*>,
        productState: MutableState<*>,
        messageState: MutableState<*>,
        inviteState: MutableState<*>,
        context: Context
    ) : this(
        2, showActions, isExpanded, scope, shop, context,
        flagState, toggleState, codeState, productState, messageState, inviteState
    )

    /**
     * Dispatches on kind, and each branch first tests whether recomposition may be skipped. empty
     * is the composer's marker for a remembered slot that holds nothing yet. modifier is the bare
     * Modifier used for the kind 1 button row.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        val modifier = Modifier
        when (kind) {
            // Dropdown menu content
            0 -> {
                val handler = extra as MenuActionHandler
                // Masks changed with 0x11 and skips the whole body when the result is 16 and the
                // composer allows skipping. For example, changed 0x10 gives 16 and reuses the
                // previous output, while 0x11 gives 17 and runs the body. skipToGroupEnd keeps the
                // slot table in step when nothing is emitted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val primaryText = ShopMenuComposables.primaryText
                    composer.startReplaceGroup(-1633490746)
                    // Reads the remembered slot and builds the click handler only when the slot is
                    // still empty. No input is checked, so the handler keeps the flagState and
                    // toggleState it was first built with for as long as this slot lives.
                    var primaryClick = composer.rememberedValue()
                    if (primaryClick == empty) {
                        primaryClick = MenuItemClick(0, flagState, toggleState)
                        composer.updateRememberedValue(primaryClick)
                    }
                    composer.endReplaceGroup()
                    // Each menu item takes its text and icon from ShopMenuComposables, plus the
                    // cached click handler cast to Function0.
                    DropdownMenuItem(
                        primaryText, primaryClick as Function0<Unit>, null, ShopMenuComposables.primaryIcon,
                        null, false, null, null, composer, 3126, 500
                    )
                    val secondaryText = ShopMenuComposables.secondaryText
                    composer.startReplaceGroup(-1633490746)
                    var secondaryClick = composer.rememberedValue()
                    if (secondaryClick == empty) {
                        // Uses the same remember pattern as the first item, pairing flagState with
                        // codeState under tag 1. Each MenuItemClick gets its own tag, from 0 to 4.
                        secondaryClick = MenuItemClick(1, flagState, codeState)
                        composer.updateRememberedValue(secondaryClick)
                    }
                    composer.endReplaceGroup()
                    DropdownMenuItem(
                        secondaryText, secondaryClick as Function0<Unit>, null, ShopMenuComposables.secondaryIcon,
                        null, false, null, null, composer, 3126, 500
                    )
                    // This replace group wraps the optional stock item whether or not it shows, so
                    // the items after it keep a stable position in the composer.
                    composer.startReplaceGroup(344677428)
                    // Only offered when access is granted and the product still has stock
                    if ((target as ShopAccess).hasMultipleShops() && (productState.value as Product).quantity > 0) {
                        // Reached only when hasMultipleShops() returns true and the product
                        // quantity is above zero, so a quantity of 0 hides this item.
                        val stockText = ShopMenuComposables.stockText
                        composer.startReplaceGroup(-1633490746)
                        var stockClick = composer.rememberedValue()
                        if (stockClick == empty) {
                            stockClick = MenuItemClick(2, flagState, messageState)
                            composer.updateRememberedValue(stockClick)
                        }
                        composer.endReplaceGroup()
                        DropdownMenuItem(
                            stockText, stockClick as Function0<Unit>, null, ShopMenuComposables.stockIcon,
                            null, false, null, null, composer, 3126, 500
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(344684537)
                    // With showActions off, neither toggle item appears. With it on, isExpanded
                    // picks which of the two items shows. Each sits in its own replace group, so
                    // switching between them replaces the item rather than reusing its remembered
                    // handler.
                    if (showActions) {
                        if (isExpanded.value as Boolean) {
                            composer.startReplaceGroup(344685745)
                            val activeText = ShopMenuComposables.activeToggleText
                            composer.startReplaceGroup(-1633490746)
                            // Unlike the first items, this handler is rebuilt whenever
                            // composer.changed reports a different isExpanded, so it holds the
                            // current state object.
                            val expandedChanged = composer.changed(isExpanded)
                            var activeClick = composer.rememberedValue()
                            if (expandedChanged || activeClick == empty) {
                                activeClick = MenuItemClick(3, flagState, isExpanded)
                                composer.updateRememberedValue(activeClick)
                            }
                            composer.endReplaceGroup()
                            DropdownMenuItem(
                                activeText, activeClick as Function0<Unit>, null,
                                ShopMenuComposables.activeToggleIcon, null, false, null, null, composer, 3078, 500
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(344691808)
                            val inactiveText = ShopMenuComposables.inactiveToggleText
                            composer.startReplaceGroup(-1224400529)
                            // Uses the non-short-circuit or so all three change checks run on
                            // every pass. Each check compares against and stores a slot value, so
                            // skipping one would shift the slots that later calls see. A new
                            // scope, handler or isExpanded rebuilds the launch action.
                            val inputsChanged = composer.changedInstance(scope) or
                                composer.changedInstance(handler) or composer.changed(isExpanded)
                            var launchClick = composer.rememberedValue()
                            if (inputsChanged || launchClick == empty) {
                                launchClick = MenuLaunchAction(scope, flagState, handler, isExpanded)
                                composer.updateRememberedValue(launchClick)
                            }
                            composer.endReplaceGroup()
                            DropdownMenuItem(
                                inactiveText, launchClick as Function0<Unit>, null,
                                ShopMenuComposables.inactiveToggleIcon, null, false, null, null, composer, 3078, 500
                            )
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                    // The divider separates the optional items above from the closing item, which
                    // is always shown.
                    HorizontalDivider(null, 0f, 0L, composer, 0, 7)
                    val closingText = ShopMenuComposables.closingText
                    composer.startReplaceGroup(-1633490746)
                    var closingClick = composer.rememberedValue()
                    if (closingClick == empty) {
                        closingClick = MenuItemClick(4, flagState, inviteState)
                        composer.updateRememberedValue(closingClick)
                    }
                    composer.endReplaceGroup()
                    DropdownMenuItem(
                        closingText, closingClick as Function0<Unit>, null, ShopMenuComposables.closingIcon,
                        null, false, null, null, composer, 3126, 500
                    )
                }
            }
            // Card content: text field with dismiss and save buttons
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The field shows the String held in flagState. onTextChange is a StateSetter
                    // over that same state and is built once, so edits go to flagState rather than
                    // to the Function1 stored in extra.
                    val text = flagState.value as String
                    composer.startReplaceGroup(5004770)
                    var onTextChange = composer.rememberedValue()
                    if (onTextChange == empty) {
                        onTextChange = StateSetter(flagState, 26)
                        composer.updateRememberedValue(onTextChange)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1224400529)
                    val showChanged = composer.changed(showActions)
                    // All five inputs are folded with the non-short-circuit or, so every changed()
                    // call runs on each pass. Any change rebuilds the submit action. SaveAction
                    // takes every shared state plus the name and its callback, with tag 2 here and
                    // tag 3 for the confirm button below.
                    val expandedChanged = composer.changed(isExpanded) or showChanged
                    val inputsChanged = composer.changedInstance(scope) or expandedChanged or
                        composer.changed(target as String) or composer.changed(extra as Function1<*, *>)
                    val name = target as String
                    val onNameChange = extra as Function1<*, *>
                    var onSubmit = composer.rememberedValue()
                    if (inputsChanged || onSubmit == empty) {
                        onSubmit = SaveAction(
                            flagState, toggleState, showActions, scope, isExpanded, codeState,
                            productState, messageState, name, onNameChange, inviteState, 2
                        )
                        composer.updateRememberedValue(onSubmit)
                    }
                    composer.endReplaceGroup()
                    // The field receives its own tag-2 SaveAction, separate from the tag-3
                    // instance the confirm button gets.
                    TextFields.inputField(
                        text, onTextChange as Function1<*, *>, onSubmit as Function0<Unit>,
                        Modifier.fillMaxWidth(), composer, 3120
                    )
                    // Emits the button row by hand. The measure policy, key hash and local map are
                    // taken before the node starts, because they describe the slot the node
                    // occupies.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens a reusable node: on first composition a node is created from
                    // nodeFactory, and later passes reuse the existing one. The setters then push
                    // the measure policy, locals and modifier into it. The key hash is applied
                    // only on insert or when the remembered hash differs. endNode at the end of
                    // this branch closes the node, and every child emitted before that lands
                    // inside the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(5004770)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == empty) {
                        // Built once and never rebuilt, this dismiss handler gives CloseAction the
                        // inviteState with tag 24.
                        onDismiss = CloseAction(inviteState, 24)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    TextButton(
                        onDismiss as Function0<Unit>, null, false, null, null, null,
                        EditorComposables.dismissContent, composer, 805306374, 510
                    )
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weight of 1.0 with fill on lets this item take the row's leftover width
                    // between the dismiss and confirm buttons.
                    Spacer(composer, LayoutWeightElement(1.0f, true))
                    // Save is enabled only when the current text has a non-whitespace character.
                    // An empty string or three spaces make isBlank true and disable the button.
                    val canSave = !(flagState.value as String).isBlank()
                    composer.startReplaceGroup(-1224400529)
                    // Checks the same inputs as the submit action above, but in a separate group,
                    // so this button keeps its own cached SaveAction.
                    val flagChanged = composer.changed(showActions)
                    val stateChanged = flagChanged or composer.changed(isExpanded)
                    val confirmChanged = stateChanged or composer.changedInstance(scope) or
                        composer.changed(name) or composer.changed(onNameChange)
                    var onConfirm = composer.rememberedValue()
                    if (confirmChanged || onConfirm == empty) {
                        onConfirm = SaveAction(
                            flagState, toggleState, showActions, scope, isExpanded, codeState,
                            productState, messageState, name, onNameChange, inviteState, 3
                        )
                        composer.updateRememberedValue(onConfirm)
                    }
                    composer.endReplaceGroup()
                    Button(
                        onConfirm as Function0<Unit>, null, canSave, null, null, null, null, null,
                        EditorComposables.confirmContent, composer, 805306368, 506
                    )
                    // Closes the row node opened with startReusableNode.
                    composer.endNode()
                }
            }
            // Full screen dialog content: invite a team member
            else -> {
                // Applies the same skip test as the other branches.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Modifier order matters here. The column fills the screen, scrolls vertically
                    // and then gets IME padding. The 16dp padding comes after the scroll, so it
                    // sits inside the scrolled content rather than around the viewport.
                    val scrollModifier = Modifier.fillMaxSize()
                        .verticalScroll(rememberScrollState(composer), true)
                        .imePadding()
                    val contentModifier = scrollModifier.padding(16.dp)
                    // Children of the column are spaced 8dp apart, which sets the gaps between the
                    // section, hints, warning and the code or invite blocks.
                    val spacing = Arrangement.spacedBy(8.dp)
                    val shop = target as Shop
                    val context = extra as Context
                    val columnPolicy = columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(contentModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the column node the same way as the row in the card branch. Every form
                    // part below is its child until the final endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // The role selector receives flagState and toggleState, and the blocks after
                    // it read flagState as a MemberRole on each pass.
                    FormParts.section(
                        rememberComposableLambda(
                            365478734,
                            RoleSelectorContent(showActions, isExpanded, flagState, toggleState, 2),
                            composer
                        ),
                        composer, 6
                    )
                    val role = flagState.value as MemberRole
                    val owner = MemberRole.OWNER
                    // Shows one of two hint strings, choosing the first only when the role equals
                    // OWNER.
                    FormParts.hint(
                        if (role == owner)
                            "Sahip al\u0131\u015f fiyatlar\u0131n\u0131 ve k\u00e2r\u0131 g\u00f6r\u00fcr, ekibi y\u00f6netir."
                        else
                            "\u00c7al\u0131\u015fan stok ekler ve satar; al\u0131\u015f fiyat\u0131n\u0131 ve k\u00e2r\u0131 g\u00f6remez.",
                        null, composer, 0, 2
                    )
                    composer.startReplaceGroup(-131439625)
                    // Warning box shown only for owner invites
                    if (flagState.value as MemberRole == owner) {
                        // The box is clipped to 16dp rounded corners before the background is
                        // drawn, so the 12%-alpha warning tint follows the rounded shape even
                        // though the background uses RectangleShape. The 14dp padding is applied
                        // inside that.
                        val boxModifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                        val warningColor = AppColors.warning
                        val paddedBox = boxModifier.background(warningColor.copy(alpha = 0.12f), RectangleShape)
                            .padding(14.dp)
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(paddedBox)
                        // This row reuses nodeFactory from the column and must be closed by its
                        // own endNode before the group ends.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                        Icon(Icons.Outlined.GppMaybe, null, Modifier.size(22.dp), warningColor, composer, 432, 0)
                        Spacer(composer, Modifier.width(10.dp))
                        // Builds the warning text with one bold span. pushStyle returns an index,
                        // and pop in the finally block closes that span even if append throws, so
                        // the builder's style stack stays balanced before toAnnotatedString.
                        val builder = AnnotatedString.Builder()
                        builder.append("Kodu bilen herkes i\u015fletmenize ")
                        val styleIndex = builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        try {
                            builder.append("sahip")
                        } finally {
                            builder.pop(styleIndex)
                        }
                        builder.append(" olarak kat\u0131l\u0131r: al\u0131\u015f fiyatlar\u0131n\u0131 ve k\u00e2r\u0131 g\u00f6r\u00fcr, ekibi y\u00f6netir. Kodu sadece g\u00fcvendi\u011finiz ki\u015fiye do\u011frudan verin. Sahip daveti 24 saat ge\u00e7erlidir.")
                        Text(
                            builder.toAnnotatedString(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer.consume(LocalTypography).bodySmall, composer, 0, 131070
                        )
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Staff-only block. The segmented choice is built with toggleState, and the
                    // hint under it picks one of two strings from that Boolean.
                    composer.startReplaceGroup(-131407002)
                    val currentRole = flagState.value as MemberRole
                    val staff = MemberRole.STAFF
                    if (currentRole == staff) {
                        SingleChoiceSegmentedButtonRow(
                            Modifier.fillMaxWidth().padding(top = 8.dp), 0f,
                            rememberComposableLambda(-96971976, LoginModeChoice(showActions, toggleState, 2), composer),
                            composer, 390
                        )
                        FormParts.hint(
                            if (toggleState.value as Boolean)
                                "\u00c7al\u0131\u015fan uygulamay\u0131 a\u00e7\u0131p \"\u00c7al\u0131\u015fan kodu ile gir\"e kodu yazar. Google ya da Apple hesab\u0131 gerekmez."
                            else
                                "\u00c7al\u0131\u015fan kendi Apple ya da Google hesab\u0131yla giri\u015f yap\u0131p davet kodunu yazar.",
                            null, composer, 0, 2
                        )
                    }
                    composer.endReplaceGroup()
                    Spacer(composer, Modifier.height(4.dp))
                    // Decides which content follows. Only STAFF with toggleState true gets the
                    // staff code section; every other case falls to the invite section, including
                    // OWNER whatever the toggle holds. For example, role OWNER with toggle true
                    // still shows the invite.
                    val selectedRole = flagState.value as MemberRole
                    // Staff joining without an account gets a one-time code instead of an invite
                    if (selectedRole == staff && toggleState.value as Boolean) {
                        // The two branches open replace groups with different keys, so switching
                        // between them discards one subtree and builds the other.
                        composer.startReplaceGroup(222163645)
                        FormParts.section(
                            rememberComposableLambda(
                                -2133791845,
                                StaffCodeContent(scope, shop, codeState, isExpanded, productState, messageState, 9),
                                composer
                            ),
                            composer, 6
                        )
                        // A null codeState selects the first hint, and a non-null code selects the
                        // second.
                        FormParts.hint(
                            if (codeState.value as String? == null)
                                "\u00d6nce \u00e7al\u0131\u015fan\u0131n ad\u0131n\u0131 yaz\u0131n."
                            else
                                "Kod sadece \u015fimdi g\u00f6r\u00fcn\u00fcr. Kaybolursa Ekip ekran\u0131ndan yenisini \u00fcretebilirsiniz.",
                            null, composer, 0, 2
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(223174958)
                        // InviteContent gets the shop, the context and the shared states. The hint
                        // below switches once inviteState holds a non-null Invite.
                        val inviteContent = InviteContent(
                            scope, shop, inviteState, context, isExpanded, productState, flagState, messageState
                        )
                        FormParts.section(rememberComposableLambda(-2033236750, inviteContent, composer), composer, 6)
                        FormParts.hint(
                            if (inviteState.value as Invite? == null)
                                "Yan\u0131n\u0131zdaysa QR'\u0131 okutur; de\u011filse kodu WhatsApp'tan g\u00f6nderirsiniz."
                            else
                                "Ekip arkada\u015f\u0131n\u0131z Vitrin'e giri\u015f yap\u0131p bu QR'\u0131 okutur ya da kodu yazar.",
                            null, composer, 0, 2
                        )
                        composer.endReplaceGroup()
                    }
                    // Any non-null message in messageState is shown below the form in the theme's
                    // error color. A null message shows nothing, but the replace group is kept
                    // either way.
                    val message = messageState.value as String?
                    composer.startReplaceGroup(-131270373)
                    if (message != null) {
                        val errorColor = composer.consume(LocalColorScheme).error
                        Text(
                            message, Modifier.padding(8.dp), errorColor, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 48, 0, 131064
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the column node opened at the start of this branch.
                    composer.endNode()
                }
            }
        }
    }
}
