/*
 * One composable function object serves three screen pieces. The private constructor stores its
 * arguments in untyped slots. Each public constructor fixes the kind and decides which argument
 * goes into which slot, and invoke casts the slots back for that kind. So a slot's name often
 * differs from what it holds; for example, title sits in loadingState for kind 2. Every branch
 * first checks whether the composer may skip it, then emits its content with remembered callbacks
 * and explicitly opened and closed groups and nodes.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.shop.map.LocateLambda
import app.shop.map.MapSingletons
import app.ui.bars.SlotLambda
import app.ui.common.ShopMenuLambda
import app.shop.ui.TextContent as TextLambda
import app.account.ui.SettingsIconLambda as ClickLambda
import app.ui.screen.ScreenModifiers
import app.ui.screen.ScreenParts
import app.shop.ui2.SetFlagAction as StateActionLambda
import app.shop.ui2.StateSetterAction as StateChangeLambda
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop

// Three composable bodies share this class, picked by kind:
// 0 = overflow menu, 1 = locate button or progress indicator, 2 = screen with top app bar.
class ShopContentLambda private constructor(
    private val kind: Int,
    private val compact: Boolean,
    private val owner: Any,
    private val context: Any,
    private val loadingState: Any,
    private val itemsState: Any,
    private val extra: Any
) : (Composer, Int) -> Unit {

    /**
     * Kind 1 puts the coroutine scope in owner and the Android context in context. The loading,
     * items and extra states keep their own slots.
     */
    constructor(
        loadingState: MutableState<Boolean>,
        itemsState: MutableState<List<*>?>,
        extra: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
        compact: Boolean
    ) : this(1, compact, scope, context, loadingState, itemsState, extra)

    /**
     * Kind 0 puts the ResultState in owner, the shop in context and the menu flag in loadingState.
     */
    constructor(
        compact: Boolean,
        owner: ResultState,
        menuState: MutableState<Boolean>,
        shop: Shop,
        itemsState: MutableState<*>,
        extra: MutableState<*>
    ) : this(0, compact, owner, shop, menuState, itemsState, extra)

    /**
     * Kind 2 puts content in owner, body in context, title in loadingState, onBack in itemsState
     * and actions in extra. The casts in the kind-2 branch read them back in that layout.
     */
    constructor(
        compact: Boolean,
        content: (Composer, Int) -> Unit,
        title: String,
        onBack: () -> Unit,
        actions: (Composer, Int) -> Unit,
        body: J0.e_2
    ) : this(2, compact, content, body, title, onBack, actions)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val composer = p1
                val menuState = loadingState as MutableState<Boolean>
                // The body is skipped only when the low two bits of p2 equal 2 and the composer
                // reports skipping. For example, p2 = 2 while skipping leads to skipToGroupEnd,
                // while p2 = 0 always runs the body.
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!compact && !(owner as ResultState).loading) {
                    composer.startReplaceableGroup(5004770)
                    // The callback is built only on the first composition at this position,
                    // because there is no changed check. It keeps the menuState it was built with.
                    var openMenu = composer.rememberedValue()
                    if (openMenu === Composer.Empty) {
                        openMenu = StateActionLambda(menuState, 29)
                        composer.updateRememberedValue(openMenu)
                    }
                    composer.endReplaceableGroup()
                    x0.E3_2.f(openMenu as () -> Unit, null, false, null, ShopMenuSingletons.menuIcon, composer, 196614, 30)
                    // Reading menuState.value here makes this scope recompose when the flag
                    // changes, so expanded follows it.
                    val expanded = menuState.value
                    composer.startReplaceableGroup(5004770)
                    var dismissMenu = composer.rememberedValue()
                    if (dismissMenu === Composer.Empty) {
                        // This callback is also remembered only once. Like openMenu, it is bound
                        // to menuState and is passed to the menu call with the current expanded
                        // value.
                        dismissMenu = StateChangeLambda(menuState, 0)
                        composer.updateRememberedValue(dismissMenu)
                    }
                    composer.endReplaceableGroup()
                    // The menu content is built from ShopMenuLambda with the shop, the menu flag,
                    // the items state and the extra state.
                    x0.o_2.a(
                        expanded, dismissMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        J0.f_2.d(532481355, ShopMenuLambda(context, menuState, itemsState, extra, 8), composer),
                        composer, 48
                    )
                }
            }
            1 -> {
                val composer = p1
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // While loading, only the progress indicator is shown. The two branches use
                    // different group keys, so switching between them discards the other branch's
                    // remembered values, including onLocate.
                    if ((loadingState as MutableState<Boolean>).value) {
                        composer.startReplaceableGroup(256753300)
                        x0.A3_2.a(
                            androidx.compose.foundation.layout.c_2.n(
                                androidx.compose.foundation.layout.d_2.m(Modifier, 22.0f),
                                0.0f, 0.0f, 4.0f, 0.0f, 11
                            ),
                            0L, 2.0f, 0L, 0, composer, 390, 26
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(256756565)
                        composer.startReplaceableGroup(-1224400529)
                        val scope = owner as CoroutineScope
                        // The three checks are joined with or rather than ||, so every changed
                        // call runs on each composition and records its current value.
                        // Short-circuiting would skip the later ones and leave stale values to
                        // compare against next time.
                        val changed = composer.changedInstance(scope) or
                            composer.changed(compact) or
                            composer.changedInstance(context)
                        var onLocate = composer.rememberedValue()
                        // The callback is rebuilt only when the scope, compact or context changes.
                        // A different instance of the items, loading or extra state holder alone
                        // does not rebuild it.
                        if (changed || onLocate === Composer.Empty) {
                            onLocate = LocateLambda(
                                itemsState as MutableState<*>,
                                loadingState,
                                extra as MutableState<*>,
                                scope,
                                context as Context,
                                compact
                            )
                            composer.updateRememberedValue(onLocate)
                        }
                        composer.endReplaceableGroup()
                        val items = (itemsState as MutableState<List<*>?>).value
                        // For example, a null or empty list gives false, and a list with one entry
                        // gives true.
                        val enabled = !(items == null || items.isEmpty())
                        x0.E3_2.f(onLocate as () -> Unit, null, enabled, null, MapSingletons.locateIcon, composer, 196608, 26)
                        composer.endReplaceableGroup()
                    }
                }
            }
            else -> {
                val composer = p1
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 2 lays out an outer node holding a column, which holds the app bar, a
                    // weighted inner column for the body and then content. After the column, a
                    // banner is placed in the outer node.
                    ScreenParts.screenEffect(0, 1, composer, false)
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val colorScheme = x0.n0_2.a
                    // The background colour is read from the current colour scheme, so it follows
                    // the scheme provided to this composition.
                    val boxModifier = androidx.compose.foundation.a_2.b(fill, composer.consume(colorScheme).n, U0.H_2.a)
                    val content = owner as (Composer, Int) -> Unit
                    val title = loadingState as String
                    val onBack = itemsState as () -> Unit
                    val actions = extra as (Composer, Int) -> Unit
                    val body = context as J0.e_2

                    // Outer box node
                    val boxPolicy = e0.p_2.d(N0.c_2.N, false)
                    // Each node follows the same sequence: take the compound key hash and the
                    // local map, materialize the modifier, start a reusable node, create it when
                    // inserting or reuse it otherwise, then set the measure policy, locals, key
                    // hash and modifier.
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = N0.a_2.c(composer, boxModifier)
                    val factory = m1.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = m1.j_2.f
                    B0.b_2.y(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = m1.j_2.e
                    B0.b_2.y(composer, boxLocals, setLocals)
                    val setKeyHash = m1.j_2.g
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        A.u_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = m1.j_2.d
                    B0.b_2.y(composer, boxMaterialized, setModifier)

                    // Column holding the app bar and the body
                    val scrollBehavior = x0.T4_2.a(composer)
                    val paddedModifier = ScreenModifiers.screenPadding(e0.d_2.j(e0.d_2.m(fill)))
                    val base = Modifier
                    val scrollModifier: Modifier = if (compact) {
                        androidx.compose.ui.input.nestedscroll.a_2.a(base, scrollBehavior.R as x0.S1_2, null)
                    } else {
                        base
                    }
                    // Outside compact mode the scroll modifier is the plain Modifier, so then adds
                    // nothing to the padded modifier.
                    val columnModifier = paddedModifier.then(scrollModifier)
                    val arrangement = e0.k_2.c
                    val horizontal = N0.c_2.Z
                    val columnPolicy = e0.v_2.a(arrangement, horizontal, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = N0.a_2.c(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    B0.b_2.y(composer, columnPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        A.u_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, columnMaterialized, setModifier)
                    // Compact and wide modes call different app bar functions under separate group
                    // keys. Only the compact call receives scrollBehavior and a two-colour set.
                    if (compact) {
                        composer.startReplaceableGroup(-387664148)
                        val colors = x0.T4_2.c(
                            composer.consume(colorScheme).n,
                            composer.consume(colorScheme).n,
                            composer
                        )
                        x0.C_2.a(
                            J0.f_2.d(-1822898368, TextLambda(title, 27), composer), null,
                            J0.f_2.d(235707902, ClickLambda(15, onBack), composer),
                            J0.f_2.d(663217333, SlotLambda(actions, 1), composer), 0.0f, 0.0f, null, colors,
                            scrollBehavior, composer, 3462, 114
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1234439669)
                        x0.C_2.c(
                            J0.f_2.d(824653876, TextLambda(title, 28), composer), null,
                            J0.f_2.d(708336438, ClickLambda(16, onBack), composer),
                            J0.f_2.d(-1777785761, SlotLambda(actions, 2), composer), 0.0f, null,
                            x0.T4_2.d(composer.consume(colorScheme).n, composer), composer, 3462, 178
                        )
                        composer.endReplaceableGroup()
                    }

                    // Weighted inner column for the body
                    val columnScope = e0.ColumnScopeInstance
                    val weighted = columnScope.b(base, 1.0f, true)
                    val innerPolicy = e0.v_2.a(arrangement, horizontal, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = N0.a_2.c(composer, weighted)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    B0.b_2.y(composer, innerPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        A.u_2.s(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, innerMaterialized, setModifier)
                    // The body receives the inner column's scope, so it can use that scope's
                    // modifiers.
                    body.h(columnScope, composer, 6)
                    // This closes the inner column, so content is emitted in the outer column
                    // after the body.
                    composer.endNode()
                    content.invoke(composer, 0)
                    // This closes the outer column. The banner that follows belongs to the outer
                    // node and comes after the column.
                    composer.endNode()
                    val topCenter = N0.c_2.O
                    ScreenParts.topBanner(androidx.compose.foundation.layout.a_2.a.a(base, topCenter), composer, 0)
                    // This closes the outer node. The three startReusableNode calls are matched by
                    // the three endNode calls in nesting order, so adding or removing a node needs
                    // both calls.
                    composer.endNode()
                }
            }
        }
    }
}
