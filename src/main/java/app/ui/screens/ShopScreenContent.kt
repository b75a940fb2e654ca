/*
 * Holds one of several captured argument sets and, when invoked with a composer and a
 * changed-flags number, emits the matching part of a shop screen, chosen by variant. Each
 * constructor fixes the variant, or takes it as a parameter, and spreads its arguments over the
 * same nine fields. So one field holds different types from variant to variant, and invoke casts
 * each field back by the layout its branch expects. Most branches build a click or change handler
 * and keep it in the composer slot that O() reads and l0 writes. The handler is rebuilt only when
 * the branch's change checks report a difference or the slot still holds B0.l_2.a, and it then
 * goes to E3_2 buttons, r3_2 text fields, CatalogPicker, IndexSelector or ShopTabContent.
 */
package app.ui.screens

import B0.g0_2
import B0.j1_2
import B0.s_2
import app.sales.ui.SalesViewModel
import app.repair.ItemKeys as ServiceJobSingletons
import app.shop.CatalogViewModel
import app.ui.catalog.CatalogPicker
import app.ui.components.JobAction
import app.ui.components.StateLabelContent
import app.shop.ui.FormContent as TextLabelContent
import app.shop.ui2.NetworkShop as ShopDetailState
import app.loading.LabelSection as ShopTab
import app.ui.shop.ShopSubmitAction
import app.ui.tabs.ShopTabContent
// This version's names for the classes of this package (R8 named them otherwise in the build the file comes from).
import app.ui.screens.ActionTask as ShopActionTask
import app.ui.screens.ShopActionTask as ShopStateAction
import app.ui.screens.ShopStateAction as StateUpdateAction
import app.ui.screens.FlagSetter as ShopClickAction
import app.ui.screens.DialogKeys as ShopScreenSingletons
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.service.ServiceJob
import x0.E3_2
import x0.V4_2
import x0.W4_2
import x0.r3_2

// 按 variant 分派的各屏幕内容；各字段依 variant 存放不同的捕获值
class ShopScreenContent : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 5 each have their own branch, and any other value
     * falls to the else branch, which reads the fields in the layout the variant-6 constructor
     * writes.
     */
    val variant: Int
    /**
     * Holds the CoroutineScope for variants 1 and 4 and for the constructor that takes variant as
     * a parameter. It holds the options list for variant 0, the text for variant 6 and the tab for
     * variant 5.
     */
    val subject: Any?
    val extra: Any?
    val handler: Any?
    val payload: Any?
    val watchedState: g0_2<*>
    /**
     * Declared Any? because variant 5 stores view models in firstState through fourthState, and
     * variant 6 and the parameter-variant constructor put a Device or Shop in fourthState. In the
     * remaining cases these slots hold g0_2 holders.
     */
    val firstState: Any?
    val secondState: Any?
    val thirdState: Any?
    val fourthState: Any?

    constructor(
            watched: g0_2<*>,
            first: g0_2<*>,
            second: g0_2<*>,
            third: g0_2<*>,
            fourth: g0_2<*>,
            scope: CoroutineScope,
            onDone: () -> Unit,
            shopViewModel: ShopViewModel,
            device: Device
    ) {
        // Variant-1 layout: scope in subject, device in extra, onDone in handler and the view
        // model in payload. All four feed the change check in the variant-1 branch.
        variant = 1
        subject = scope
        extra = device
        handler = onDone
        payload = shopViewModel
        watchedState = watched
        firstState = first
        secondState = second
        thirdState = third
        fourthState = fourth
    }

    /**
     * Variant-6 layout, the one the else branch casts: text in subject, scope in extra, the stock
     * view model in handler, the shop view model in payload and the device in fourthState.
     */
    constructor(
            watched: g0_2<*>,
            first: g0_2<*>,
            second: g0_2<*>,
            third: g0_2<*>,
            scope: CoroutineScope,
            text: String,
            shopViewModel: ShopViewModel,
            device: Device,
            stockViewModel: StockViewModel
    ) {
        variant = 6
        subject = text
        fourthState = device
        extra = scope
        watchedState = watched
        handler = stockViewModel
        firstState = first
        payload = shopViewModel
        secondState = second
        thirdState = third
    }

    /**
     * Variant-4 layout. The ServiceJob goes into payload and decides only whether the second
     * button's action is rebuilt.
     */
    constructor(
            scope: CoroutineScope,
            text: String,
            watched: g0_2<*>,
            shopViewModel: ShopViewModel,
            job: ServiceJob,
            first: g0_2<*>,
            second: g0_2<*>,
            third: g0_2<*>,
            fourth: g0_2<*>
    ) {
        variant = 4
        subject = scope
        extra = text
        watchedState = watched
        handler = shopViewModel
        payload = job
        firstState = first
        secondState = second
        thirdState = third
        fourthState = fourth
    }

    /**
     * Used by variants 2 and 3, whose branches read details and action as different types. Variant
     * 2 needs a ShopDetailState in details and a String in action; variant 3 needs a
     * StockViewModel in details and a () -> Unit in action.
     */
    constructor(
            scope: CoroutineScope,
            shop: Shop,
            details: Any?,
            shopViewModel: ShopViewModel,
            action: Any?,
            watched: g0_2<*>,
            first: g0_2<*>,
            second: g0_2<*>,
            third: g0_2<*>,
            variant: Int
    ) {
        this.variant = variant
        subject = scope
        fourthState = shop
        extra = details
        handler = shopViewModel
        payload = action
        watchedState = watched
        firstState = first
        secondState = second
        thirdState = third
    }

    /**
     * Variant-0 layout: the seven holders after watched fill firstState, secondState, thirdState,
     * fourthState, extra, handler and payload in that order, so fifth, sixth and seventh end up in
     * extra, handler and payload.
     */
    constructor(
            options: List<*>,
            watched: g0_2<*>,
            first: g0_2<*>,
            second: g0_2<*>,
            third: g0_2<*>,
            fourth: g0_2<*>,
            fifth: g0_2<*>,
            sixth: g0_2<*>,
            seventh: g0_2<*>
    ) {
        variant = 0
        subject = options
        watchedState = watched
        firstState = first
        secondState = second
        thirdState = third
        fourthState = fourth
        extra = fifth
        handler = sixth
        payload = seventh
    }

    /**
     * Variant-5 layout: view models sit in firstState to fourthState and in extra, the
     * selected-tab holder sits in watchedState, and the j1_2 detail holder sits in payload.
     */
    constructor(
            tab: ShopTab,
            shopViewModel: ShopViewModel,
            stockViewModel: StockViewModel,
            catalogViewModel: CatalogViewModel,
            salesViewModel: SalesViewModel,
            productsViewModel: ProductsViewModel,
            onBack: () -> Unit,
            selectedTab: g0_2<*>,
            detailState: j1_2<*>
    ) {
        variant = 5
        subject = tab
        firstState = shopViewModel
        secondState = stockViewModel
        thirdState = catalogViewModel
        fourthState = salesViewModel
        extra = productsViewModel
        handler = onBack
        watchedState = selectedTab
        payload = detailState
    }

    /**
     * Every branch casts composerArg to s_2 and changedArg to Number. When the low two bits of
     * changedArg equal 2 and composer.E() is true, only composer.U() runs and nothing else is
     * emitted; for example, changedArg 6 gives 6 and 3 = 2, while 5 gives 1 and the branch builds
     * its content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            composerArg: Any?,
            changedArg: Any?
    ): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // The column modifier is derived from N0.o_2.N with 16f, and the measure
                    // policy comes from e0.v_2.a with a 10f spacing.
                    val padding = 16f
                    val columnModifier = androidx.compose.foundation.layout.c_2.j(N0.o_2.N, padding)
                    val spacing = e0.k_2.g(10f)
                    val options = subject as List<*>
                    val clickState = firstState as g0_2<*>
                    val firstText = secondState as g0_2<*>
                    val secondText = thirdState as g0_2<*>
                    val catalogState: j1_2<*> = fourthState as g0_2<*>
                    val pickerFirstState: j1_2<*> = extra as g0_2<*>
                    val pickerSecondState = handler as g0_2<*>
                    val indexState = payload as g0_2<*>
                    val measurePolicy = e0.v_2.a(spacing, N0.c_2.Z, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = N0.a_2.c(composer, columnModifier)
                    val factory = m1.j_2.b
                    // e0 opens the node block that the final composer.q(true) closes. When
                    // composer.O is true, a node is created from m1.j_2.b; otherwise o0 is called.
                    // Children added to this column must stay between these two calls.
                    composer.e0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, measurePolicy, m1.j_2.f)
                    B0.b_2.y(composer, localMap, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    // The key hash from composer.P is written through A.u_2.s when composer.O is
                    // true or when the value read by O() differs from it.
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    val title = watchedState.value as String
                    composer.a0(5004770)
                    var clickRemembered = composer.O()
                    val empty = B0.l_2.a
                    // Built only while the slot holds the empty marker, with no change check. The
                    // lambda therefore stays bound to the clickState holder of the first run, even
                    // if a later instance passes another holder. The same holds for the three
                    // StateUpdateAction lambdas below.
                    if (clickRemembered === empty) {
                        clickRemembered = ShopClickAction(clickState, 11)
                        composer.l0(clickRemembered)
                    }
                    val onClick = clickRemembered as () -> Unit
                    // Each a0 is closed by q(false) right after its remembered value is read. The
                    // pairs must stay balanced when steps are added or removed.
                    composer.q(false)
                    SelectableField(title, onClick, composer, 48)
                    val firstValue = firstText.value as String
                    val firstKeyboard = n0.h0_2(0, 3, 0, 123)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val typographyLocal = W4_2.a
                    val bodyStyle = (composer.l(typographyLocal) as V4_2).j
                    val fontWeight = B1.q_2.c
                    // Both text fields take the typography body style read from W4_2.a with the
                    // font weight replaced by B1.q_2.c. The style is read again for the second
                    // field rather than reused.
                    val firstStyle = x1.M_2.a(bodyStyle, 0L, 0L, null, fontWeight, 0L, 0L, null, 16777183)
                    composer.a0(5004770)
                    var firstRemembered = composer.O()
                    if (firstRemembered === empty) {
                        firstRemembered = StateUpdateAction(firstText, 8)
                        composer.l0(firstRemembered)
                    }
                    val onFirstChange = firstRemembered as (String) -> Unit
                    composer.q(false)
                    r3_2.b(firstValue, onFirstChange, fillWidth, false, false, firstStyle, ShopScreenSingletons.firstFieldLabel,
                            ShopScreenSingletons.firstFieldPlaceholder, null, null, null, null, null, false,
                            null, firstKeyboard, null, true, 0, 0, null, null, composer, 14156208, 12779520, 8224536)
                    val secondValue = secondText.value as String
                    val secondKeyboard = n0.h0_2(0, 3, 0, 123)
                    val secondStyle = x1.M_2.a((composer.l(typographyLocal) as V4_2).j, 0L, 0L, null, fontWeight, 0L, 0L, null, 16777183)
                    composer.a0(5004770)
                    var secondRemembered = composer.O()
                    if (secondRemembered === empty) {
                        secondRemembered = StateUpdateAction(secondText, 9)
                        composer.l0(secondRemembered)
                    }
                    val onSecondChange = secondRemembered as (String) -> Unit
                    composer.q(false)
                    r3_2.b(secondValue, onSecondChange, fillWidth, false, false, secondStyle, ShopScreenSingletons.secondFieldLabel,
                            ShopScreenSingletons.secondFieldPlaceholder, null, null, null, null, null, false,
                            null, secondKeyboard, null, true, 0, 0, null, null, composer, 14156208, 12779520, 8224536)
                    // A null catalog and a catalog whose items are null both yield an empty list,
                    // so CatalogPicker always receives a non-null list.
                    val catalog = catalogState.value as CatalogModel?
                    var items: List<*>?
                    if (catalog != null) {
                        items = catalog.items
                    } else {
                        items = null
                    }
                    if (items == null) {
                        items = emptyList<Any>()
                    }
                    val pickerFirstValue = pickerFirstState.value as String
                    val pickerSecondValue = pickerSecondState.value as String
                    composer.a0(5004770)
                    var pickerRemembered = composer.O()
                    if (pickerRemembered === empty) {
                        pickerRemembered = StateUpdateAction(pickerSecondState, 10)
                        composer.l0(pickerRemembered)
                    }
                    val onPick = pickerRemembered as (String) -> Unit
                    composer.q(false)
                    // Only the second picker value gets a change handler; pickerFirstValue is
                    // passed without one.
                    CatalogPicker(items, pickerFirstValue, pickerSecondValue, onPick, null, composer, 3072)
                    val selectedIndex = indexState.value as Int?
                    composer.a0(5004770)
                    var indexRemembered = composer.O()
                    if (indexRemembered === empty) {
                        indexRemembered = StateUpdateAction(indexState, 11)
                        composer.l0(indexRemembered)
                    }
                    val onIndexChange = indexRemembered as (Int?) -> Unit
                    composer.q(false)
                    // selectedIndex may be null. IndexSelector receives the options list given to
                    // the variant-0 constructor.
                    IndexSelector(selectedIndex, options, onIndexChange, composer, 384)
                    composer.q(true)
                }
                return Unit
            }
            1 -> {
                val shopViewModel = payload as ShopViewModel
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // Uses non-short-circuit or, so every j and h call runs on each pass. A true
                    // result for scope, device, onDone or the view model rebuilds the action,
                    // while the four state holders are not checked.
                    val changed = composer.j(subject as CoroutineScope) or composer.j(extra as Device) or
                            composer.h(handler as () -> Unit) or composer.j(shopViewModel)
                    val scope = subject as CoroutineScope
                    val first = firstState as g0_2<*>
                    val device = extra as Device
                    val second = secondState as g0_2<*>
                    val third = thirdState as g0_2<*>
                    val onDone = handler as () -> Unit
                    val fourth = fourthState as g0_2<*>
                    var remembered = composer.O()
                    if (changed || remembered === B0.l_2.a) {
                        // Because of the import aliases, ShopActionTask here is
                        // app.ui.screens.ActionTask. Variants 1, 2 and 6 pass it three different
                        // argument lists, so a change to its constructors must be matched at each
                        // call site.
                        val action = ShopActionTask(watchedState, first, second, third, fourth, scope, onDone, shopViewModel, device)
                        composer.l0(action)
                        remembered = action
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    E3_2.i(onClick, null, false, null, null, null, ShopScreenSingletons.confirmButtonContent, composer, 805306368, 510)
                }
                return Unit
            }
            2 -> {
                val shopViewModel = handler as ShopViewModel
                val composer = composerArg as s_2
                val changedFlags = (changedArg as Number).toInt()
                val text = payload as String
                if ((changedFlags and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    composer.a0(-1224400529)
                    // Rebuilt when scope, shop, details, the view model or text reports a change.
                    // The holders first to third are only captured.
                    val changed = composer.j(subject as CoroutineScope) or composer.h(fourthState as Shop) or
                            composer.j(extra as ShopDetailState) or composer.j(shopViewModel) or composer.h(text)
                    val shop = fourthState as Shop
                    val details = extra as ShopDetailState
                    val scope = subject as CoroutineScope
                    val first = firstState as g0_2<*>
                    val second = secondState as g0_2<*>
                    val third = thirdState as g0_2<*>
                    var remembered = composer.O()
                    if (changed || remembered === B0.l_2.a) {
                        // Unlike variant 1, text and details precede scope, and there is no fourth
                        // holder or onDone.
                        remembered = ShopActionTask(watchedState, shop, details, shopViewModel, text, scope, first, second, third)
                        composer.l0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    // The button label is built by TextLabelContent from the same text the action
                    // receives.
                    E3_2.i(onClick, null, false, null, null, null, J0.f_2.d(-32630345, TextLabelContent(text, 6), composer), composer,
                            805306368, 510)
                }
                return Unit
            }
            3 -> {
                val shopViewModel = handler as ShopViewModel
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Nothing is emitted when the list is null or empty; for example, an empty
                    // list leaves this branch with no button at all.
                    val items = watchedState.value as List<*>?
                    if (items != null && !items.isEmpty()) {
                        // enabled is the negation of firstState's Boolean, so true there disables
                        // the button and false enables it.
                        val enabled = !((firstState as g0_2<*>).value as Boolean)
                        val buttonModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.c_2.j(e0.d_2.m(androidx.compose.foundation.layout.d_2.a),
                                16f), 52f)
                        composer.a0(-1224400529)
                        val changed = composer.j(subject as CoroutineScope) or composer.h(fourthState as Shop) or
                                composer.j(extra as StockViewModel) or composer.j(shopViewModel) or
                                composer.h(payload as () -> Unit)
                        val scope = subject as CoroutineScope
                        val shop = fourthState as Shop
                        val stockViewModel = extra as StockViewModel
                        val onDone = payload as () -> Unit
                        val first = firstState as g0_2<*>
                        val second = secondState as g0_2<*>
                        val third = thirdState as g0_2<*>
                        var remembered = composer.O()
                        if (changed || remembered === B0.l_2.a) {
                            // ShopSubmitAction receives secondState, and the button label is built
                            // from that same holder through StateLabelContent.
                            val action = ShopSubmitAction(scope, shop, stockViewModel, shopViewModel, onDone, first, second, third)
                            composer.l0(action)
                            remembered = action
                        }
                        val onClick = remembered as () -> Unit
                        composer.q(false)
                        E3_2.b(onClick, buttonModifier, enabled, null, null, null, null, null,
                                J0.f_2.d(-389618797, StateLabelContent(secondState as g0_2<*>, 24), composer), composer, 805306368, 504)
                    }
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    val scope = subject as CoroutineScope
                    val text = extra as String
                    val shopViewModel = handler as ShopViewModel
                    val job = payload as ServiceJob
                    val first = firstState as g0_2<*>
                    val second = secondState as g0_2<*>
                    val third = thirdState as g0_2<*>
                    val fourth = fourthState as g0_2<*>
                    // The column uses e0.k_2.c and the unmodified N0.o_2.N, and it is opened and
                    // closed the same way as in variant 0.
                    val measurePolicy = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = N0.a_2.c(composer, N0.o_2.N)
                    val factory = m1.j_2.b
                    composer.e0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, measurePolicy, m1.j_2.f)
                    B0.b_2.y(composer, localMap, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    composer.a0(-1224400529)
                    // The save action is rebuilt on a change in scope, text, the watched holder or
                    // the view model. The job and the holders first to fourth are not part of this
                    // check.
                    val inputsChanged = composer.j(scope) or composer.h(text)
                    val watched = watchedState
                    val changed = inputsChanged or composer.h(watched) or composer.j(shopViewModel)
                    var remembered = composer.O()
                    val empty = B0.l_2.a
                    if (changed || remembered === empty) {
                        // Through the aliases, ShopStateAction is app.ui.screens.ShopActionTask.
                        // It takes first, second, third and watched, but not fourth.
                        val action = ShopStateAction(first, scope, text, shopViewModel, second, watched, third)
                        composer.l0(action)
                        remembered = action
                    }
                    val onSave = remembered as () -> Unit
                    composer.q(false)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    E3_2.i(onSave, fillWidth, false, null, null, null, ServiceJobSingletons.primaryButtonContent, composer, 805306416, 508)
                    composer.a0(-1746271574)
                    // The second action is keyed on the job alone. It shares the first holder with
                    // the save action and also takes fourth.
                    val jobChanged = composer.j(job)
                    var jobRemembered = composer.O()
                    if (jobChanged || jobRemembered === empty) {
                        jobRemembered = JobAction(job, first, fourth, 27)
                        composer.l0(jobRemembered)
                    }
                    val onJobAction = jobRemembered as () -> Unit
                    composer.q(false)
                    E3_2.i(onJobAction, fillWidth, false, null, null, null, ServiceJobSingletons.secondaryButtonContent, composer, 805306416, 508)
                    composer.q(true)
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // The tab counts as selected only when the watched value is the identical
                    // object held in subject, so a null value is never selected. The detail
                    // holder's value is cast to ShopDetailState and passed on with the five view
                    // models and onBack.
                    ShopTabContent(subject as ShopTab, (watchedState.value as ShopTab?) === (subject as ShopTab), firstState as ShopViewModel,
                            secondState as StockViewModel, thirdState as CatalogViewModel, fourthState as SalesViewModel,
                            extra as ProductsViewModel, handler as () -> Unit, (payload as j1_2<*>).value as ShopDetailState, composer,
                            136613888)
                }
                return Unit
            }
            else -> {
                // Reached for variant 6 and for any value outside 0 to 5. Every cast below assumes
                // the variant-6 layout.
                val first = firstState as g0_2<*>
                val device = fourthState as Device
                val composer = composerArg as s_2
                val changedFlags = (changedArg as Number).toInt()
                val text = subject as String
                if ((changedFlags and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // A blank text disables the button; for example, "" and "  " give false, while
                    // " a" gives true.
                    val enabled = !text.isBlank()
                    composer.a0(-1224400529)
                    // Seven inputs are checked here, including the watched and first holders,
                    // whereas the variant-1 branch checks no holder.
                    val changed = composer.j(device) or composer.j(extra as CoroutineScope) or composer.h(watchedState) or
                            composer.j(handler as StockViewModel) or composer.h(first) or composer.j(payload as ShopViewModel) or
                            composer.h(text)
                    val second = secondState as g0_2<*>
                    val scope = extra as CoroutineScope
                    val stockViewModel = handler as StockViewModel
                    val shopViewModel = payload as ShopViewModel
                    val third = thirdState as g0_2<*>
                    var remembered = composer.O()
                    if (changed || remembered === B0.l_2.a) {
                        // The argument order differs from variant 1: second and third come before
                        // watchedState and first, followed by scope, text, the two view models and
                        // the device.
                        val action = ShopActionTask(second, third, watchedState, first, scope, text, shopViewModel, device, stockViewModel)
                        composer.l0(action)
                        remembered = action
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    // The label comes from TextLabelContent over the same text that sets enabled,
                    // so the caption never shows text other than what the action receives.
                    E3_2.i(onClick, null, enabled, null, null, null, J0.f_2.d(-910541536, TextLabelContent(text, 29), composer), composer,
                            805306368, 506)
                }
                return Unit
            }
        }
    }
}
