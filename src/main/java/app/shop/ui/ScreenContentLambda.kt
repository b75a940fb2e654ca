/*
 * Implements one two-argument function type whose body is picked by the integer kind, so a single
 * class stands in for many small UI fragments: text labels for enums and options, detail and info
 * rows, a settings list with four link rows, an editable list inside a padded column, and a
 * wrapper that supplies a color. invoke casts its first argument to the composer B0.s_2 and its
 * second to a Number of flags, runs the branch for kind, and always returns Unit. Every branch
 * first applies the same skip test and otherwise casts payload to the type that branch needs.
 * Branches that build callbacks keep them in composer slots, so later calls can reuse the same
 * objects instead of building new ones.
 */
package app.shop.ui

import android.content.Context
import app.accessories.ui.PaymentMethod
import app.catalog.Category
import app.sales.ui.SaleStatus
import app.shop.InvoiceFormat
import app.shop.InvoiceType
import app.shop.MemberRole
import app.shop.dispatch.LinkAction
import app.shop.ui4.DiscountType
import common.DetailRows
import common.Labels
import components.InfoRows
import components.SettingsItems
import forms.FormCallback
import lists.EditableLists
import options.DisplayOption
import options.SelectionOption
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.count.CountFormat
import pro.elde.app.features.count.CountRecord
import pro.elde.app.features.labels.PoolRangeStatus
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.MonthlyReport
import pro.elde.app.features.reports.MonthlyReportSections
import styling.StyledContent
import theme.ShopColors as AppColors
import theme.ThemeOption
import Y3.N5_2
import Y3.n5
import Y3.y7_2
import app.ui.d7_2
import x0.E3_2
import x0.N4_2

/**
 * Composable content shared by several screens; [kind] selects which body is drawn
 * and [payload] carries the value that body needs.
 */
class ScreenContentLambda(
    val kind: Int,
    val payload: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 21 with the color scheme as payload; kind 21 has no branch of its own, so the
     * else branch draws it.
     */
    constructor(colors: x0.l0_2) : this(21, colors) {
        StyledContent.content
    }

    /**
     * Nothing here checks types before casting: a composerArg, changedArg or payload of the wrong
     * type for the chosen kind throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel that values read back from the composer are compared against by identity (===);
        // finding it means the slot holds nothing yet, so the branch builds an object and hands it
        // to composer.l0.
        val empty = B0.l_2.a
        // Kinds 0 to 20 have their own branches; any other value, including the 21 set by the
        // secondary constructor, falls to else.
        when (kind) {
            0 -> {
                val composer = composerArg as B0.s_2
                // Nothing changed and the composer may skip: keep the previous output.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Shows the product's quantity as decimal text, for example 12 becomes "12";
                    // the remaining arguments pass nulls, zeros and false, the same pattern the
                    // other plain label branches use.
                    N4_2.b((payload as Product).quantity.toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                // Each branch returns Unit itself, so no kind ever runs another kind's body.
                return Unit
            }
            1 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                val onClick = payload as Function1<*, *>
                // changed and 3 keeps only the low two bits: 2 or 6 both give 2, so they take the
                // composer.U() path when composer.E() is true, while 0, 1, 3 or 5 always draw.
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // From a0(5004770) to q(false) one slot is read: the CallbackInvoker around
                    // onClick is rebuilt only when composer.h(onClick) returns true or the slot
                    // still holds the sentinel, otherwise the stored wrapper is reused.
                    composer.a0(5004770)
                    val invalid = composer.h(onClick)
                    var remembered = composer.O()
                    if (invalid || remembered === empty) {
                        remembered = CallbackInvoker(2, onClick)
                        composer.l0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composer.q(false)
                    // The click action handed to E3_2.f is the stored CallbackInvoker built with
                    // tag 2, and the button's inner content is the shared
                    // ScreenComposables.iconButtonContent.
                    E3_2.f(action, null, false, null, ScreenComposables.iconButtonContent, composer, 196608, 30)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                val context = payload as Context
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Icon vectors are built once and cached in their holder fields.
                    var helpIcon = d7_2.a
                    if (helpIcon == null) {
                        // The three hand-built icons pass the same 24-unit size and viewport
                        // values to a1.e_2; only this one passes true where the other two pass
                        // false.
                        val builder = a1.e_2("AutoMirrored.Outlined.Help", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            true, 96)
                        val fillType = a1.G_2.a
                        val fill = U0.N_2(U0.r_2.b)
                        val path = l.c1_2.e(12.0f, 2.0f)
                        path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.m(4.48f, 10.0f, 10.0f, 10.0f)
                        path.m(10.0f, -4.48f, 10.0f, -10.0f)
                        path.l(17.52f, 2.0f, 12.0f, 2.0f)
                        path.b()
                        path.j(13.0f, 19.0f)
                        path.g(-2.0f)
                        path.o(-2.0f)
                        path.g(2.0f)
                        path.o(2.0f)
                        path.b()
                        path.j(15.07f, 11.25f)
                        path.i(-0.9f, 0.92f)
                        path.d(13.45f, 12.9f, 13.0f, 13.5f, 13.0f, 15.0f)
                        path.g(-2.0f)
                        path.o(-0.5f)
                        path.e(0.0f, -1.1f, 0.45f, -2.1f, 1.17f, -2.83f)
                        path.i(1.24f, -1.26f)
                        path.e(0.37f, -0.36f, 0.59f, -0.86f, 0.59f, -1.41f)
                        path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.m(-2.0f, 0.9f, -2.0f, 2.0f)
                        path.h(8.0f, 9.0f)
                        path.e(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
                        path.m(4.0f, 1.79f, 4.0f, 4.0f)
                        path.e(0.0f, 0.88f, -0.36f, 1.68f, -0.93f, 2.25f)
                        path.b()
                        // The path's data and the fill are added to the builder before builder.b()
                        // yields the icon, which is stored so later calls skip all of the path
                        // work above.
                        a1.e_2.a(builder, path.N, fill)
                        helpIcon = builder.b()
                        d7_2.a = helpIcon
                    }
                    val highlight = AppColors.highlight
                    composer.a0(5004770)
                    // The support row's action lives in a composer slot and is rebuilt as
                    // LinkAction(context, 5) only when composer.j(context) returns true or the
                    // slot is empty; the next three rows repeat this with 6, 7 and 8.
                    val supportChanged = composer.j(context)
                    var supportAction = composer.O()
                    if (supportChanged || supportAction === empty) {
                        supportAction = LinkAction(context, 5)
                        composer.l0(supportAction)
                    }
                    val onSupport = supportAction as () -> Unit
                    composer.q(false)
                    // Only this row is tinted with AppColors.highlight and passes 6 as its flags
                    // argument; the other three rows use defaultTint and pass 390.
                    SettingsItems.settingsItem("Destek", helpIcon, highlight, null, onSupport, composer, 6, 8)
                    // A divider follows each of the first three rows, so four rows get three
                    // dividers and nothing is drawn after the terms row.
                    SettingsItems.settingsDivider(0, composer)
                    var panToolIcon = n5.a
                    if (panToolIcon == null) {
                        val builder = a1.e_2("Outlined.PanTool", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = a1.G_2.a
                        val fill = U0.N_2(U0.r_2.b)
                        val path = U7.c_2(2)
                        path.j(18.0f, 24.0f)
                        path.g(-6.55f)
                        path.e(-1.08f, 0.0f, -2.14f, -0.45f, -2.89f, -1.23f)
                        path.i(-7.3f, -7.61f)
                        path.i(2.07f, -1.83f)
                        path.e(0.62f, -0.55f, 1.53f, -0.66f, 2.26f, -0.27f)
                        path.h(8.0f, 14.34f)
                        path.n(4.79f)
                        path.e(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                        path.e(0.17f, 0.0f, 0.34f, 0.02f, 0.51f, 0.05f)
                        path.e(0.09f, -1.3f, 1.17f, -2.33f, 2.49f, -2.33f)
                        path.e(0.86f, 0.0f, 1.61f, 0.43f, 2.06f, 1.09f)
                        path.e(0.29f, -0.12f, 0.61f, -0.18f, 0.94f, -0.18f)
                        path.e(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f)
                        path.o(0.28f)
                        path.e(0.16f, -0.03f, 0.33f, -0.05f, 0.5f, -0.05f)
                        path.e(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f)
                        path.n(20.0f)
                        path.e(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f)
                        path.b()
                        path.j(4.14f, 15.28f)
                        path.i(5.86f, 6.1f)
                        path.e(0.38f, 0.39f, 0.9f, 0.62f, 1.44f, 0.62f)
                        path.f(18.0f)
                        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.n(6.15f)
                        path.e(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                        path.m(-0.5f, 0.22f, -0.5f, 0.5f)
                        path.n(12.0f)
                        path.g(-2.0f)
                        path.n(3.42f)
                        path.e(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                        path.m(-0.5f, 0.22f, -0.5f, 0.5f)
                        path.n(12.0f)
                        path.g(-2.0f)
                        path.n(2.51f)
                        path.e(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                        path.m(-0.5f, 0.22f, -0.5f, 0.5f)
                        path.n(12.0f)
                        path.g(-2.0f)
                        path.n(4.79f)
                        path.e(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                        path.m(-0.5f, 0.23f, -0.5f, 0.5f)
                        path.o(12.87f)
                        // This path is finished by l.c1_2.s instead of a closing path.b(), and is
                        // then added to the builder like the other two.
                        l.c1_2.s(path, -5.35f, -2.83f, -0.51f, 0.45f)
                        a1.e_2.a(builder, path.N, fill)
                        panToolIcon = builder.b()
                        n5.a = panToolIcon
                    }
                    // defaultTint is shared by the privacy, notice and terms rows.
                    val defaultTint = U0.r_2.c
                    composer.a0(5004770)
                    val privacyChanged = composer.j(context)
                    var privacyAction = composer.O()
                    if (privacyChanged || privacyAction === empty) {
                        privacyAction = LinkAction(context, 6)
                        composer.l0(privacyAction)
                    }
                    val onPrivacy = privacyAction as () -> Unit
                    composer.q(false)
                    SettingsItems.settingsItem("Gizlilik Politikas\u0131", panToolIcon, defaultTint, null, onPrivacy,
                        composer, 390, 8)
                    SettingsItems.settingsDivider(0, composer)
                    // Same build-once rule as the other two icons, with N5_2.a as the holder that
                    // is checked and then filled.
                    var policyIcon = N5_2.a
                    if (policyIcon == null) {
                        val builder = a1.e_2("Outlined.Policy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = a1.G_2.a
                        val fill = U0.N_2(U0.r_2.b)
                        val path = U7.c_2(2)
                        path.j(12.0f, 1.0f)
                        path.h(3.0f, 5.0f)
                        path.o(6.0f)
                        path.e(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                        path.e(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                        path.n(5.0f)
                        path.h(12.0f, 1.0f)
                        path.b()
                        path.j(19.0f, 11.0f)
                        path.e(0.0f, 1.85f, -0.51f, 3.65f, -1.38f, 5.21f)
                        path.i(-1.45f, -1.45f)
                        path.e(1.29f, -1.94f, 1.07f, -4.58f, -0.64f, -6.29f)
                        path.e(-1.95f, -1.95f, -5.12f, -1.95f, -7.07f, 0.0f)
                        path.e(-1.95f, 1.95f, -1.95f, 5.12f, 0.0f, 7.07f)
                        path.e(1.71f, 1.71f, 4.35f, 1.92f, 6.29f, 0.64f)
                        path.i(1.72f, 1.72f)
                        path.e(-1.19f, 1.42f, -2.73f, 2.51f, -4.47f, 3.04f)
                        path.d(7.98f, 19.69f, 5.0f, 15.52f, 5.0f, 11.0f)
                        path.n(6.3f)
                        path.i(7.0f, -3.11f)
                        path.i(7.0f, 3.11f)
                        path.n(11.0f)
                        path.b()
                        path.j(12.0f, 15.0f)
                        path.e(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                        path.m(1.34f, -3.0f, 3.0f, -3.0f)
                        path.m(3.0f, 1.34f, 3.0f, 3.0f)
                        path.l(13.66f, 15.0f, 12.0f, 15.0f)
                        path.b()
                        a1.e_2.a(builder, path.N, fill)
                        policyIcon = builder.b()
                        N5_2.a = policyIcon
                    }
                    composer.a0(5004770)
                    val noticeChanged = composer.j(context)
                    var noticeAction = composer.O()
                    if (noticeChanged || noticeAction === empty) {
                        noticeAction = LinkAction(context, 7)
                        composer.l0(noticeAction)
                    }
                    val onNotice = noticeAction as () -> Unit
                    composer.q(false)
                    SettingsItems.settingsItem("KVKK Ayd\u0131nlatma Metni", policyIcon, defaultTint, null, onNotice,
                        composer, 390, 8)
                    SettingsItems.settingsDivider(0, composer)
                    // The terms icon comes from Y3.u0.a() on each call instead of being built here
                    // and cached in a holder field.
                    val termsIcon = Y3.u0.a()
                    composer.a0(5004770)
                    val termsChanged = composer.j(context)
                    var termsAction = composer.O()
                    if (termsChanged || termsAction === empty) {
                        termsAction = LinkAction(context, 8)
                        composer.l0(termsAction)
                    }
                    val onTerms = termsAction as () -> Unit
                    composer.q(false)
                    SettingsItems.settingsItem("Kullan\u0131m Ko\u015fullar\u0131", termsIcon, defaultTint, null, onTerms,
                        composer, 390, 8)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Theme option label as text; kinds 8, 9, 12, 16, 18 and 20 follow the same
                    // pattern with SelectionOption, DisplayOption, SaleStatus, MemberRole,
                    // DiscountType and InvoiceType labels.
                    N4_2.b((payload as ThemeOption).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // payload is a content function called with the composer and 0 as flags, and only when
            // the skip test fails, so its output is all this kind draws.
            4 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    (payload as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Padding of 16 horizontally and 12 vertically is applied to N0.o_2.N and
                    // becomes the modifier of the column that holds the editable list.
                    val horizontalPadding = 16f
                    val verticalPadding = 12f
                    val modifier = androidx.compose.foundation.layout.c_2.k(N0.o_2.N, horizontalPadding,
                        verticalPadding)
                    // state is the only input of this branch: both the list items and all three
                    // callbacks are taken from it.
                    val state = payload as L0.t_2
                    // Column layout, emitted inline.
                    val measurePolicy = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                    // keyHash is read before the node is emitted, so the check below can compare
                    // it with what the composer returns from its slot.
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = N0.a_2.c(composer, modifier)
                    val factory = m1.j_2.b
                    // After composer.e0(), the node is created with factory when composer.O is
                    // true and composer.o0() is called otherwise; then measure policy, locals and
                    // materialized modifier are set through B0.b_2.y with their m1.j_2 setters, in
                    // that order.
                    composer.e0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, measurePolicy, m1.j_2.f)
                    B0.b_2.y(composer, locals, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    // The key is written through the m1.j_2.g setter when composer.O is true or
                    // when the slot value read back differs from keyHash; otherwise that write is
                    // skipped.
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, materialized, m1.j_2.d)
                    // items is read again from state.m().c on every call that draws, and only the
                    // callbacks below are kept in slots.
                    val items = state.m().c
                    // Three FormCallback objects around the same state, tagged 0, 1 and 2, are
                    // each built only when their slot holds the sentinel; the A.u_2.h calls
                    // between them take false and 5004770, the same values as the q(false) and
                    // a0(5004770) pair.
                    composer.a0(5004770)
                    var firstRemembered = composer.O()
                    if (firstRemembered === empty) {
                        firstRemembered = FormCallback(state, 0)
                        composer.l0(firstRemembered)
                    }
                    val firstCallback = firstRemembered as (Any?) -> Unit
                    var secondRemembered = A.u_2.h(composer, false, 5004770)
                    if (secondRemembered === empty) {
                        secondRemembered = FormCallback(state, 1)
                        composer.l0(secondRemembered)
                    }
                    val secondCallback = secondRemembered as (Any?) -> Unit
                    var thirdRemembered = A.u_2.h(composer, false, 5004770)
                    if (thirdRemembered === empty) {
                        thirdRemembered = FormCallback(state, 2)
                        composer.l0(thirdRemembered)
                    }
                    val thirdCallback = thirdRemembered as (Any?) -> Unit
                    composer.q(false)
                    // The callbacks are passed in tag order 0, 1, 2; composer.q(true) comes after
                    // the list, so it runs once the column's children have been emitted.
                    EditableLists.editableList(items, firstCallback, secondCallback, thirdCallback, null, composer, 3504)
                    composer.q(true)
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                val record = payload as CountRecord
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Four detail rows show the counter name, the start and finish times and the
                    // duration text; both timestamps pass through y7_2.b before CountFormat.fmt,
                    // so they are formatted the same way.
                    DetailRows.detailRow("Sayan", record.counterName(), composer, 6)
                    val start = CountFormat.fmt(y7_2.b(record.startedAt))
                    DetailRows.detailRow("Ba\u015flang\u0131\u00e7", start, composer, 6)
                    val end = CountFormat.fmt(y7_2.b(record.finishedAt))
                    DetailRows.detailRow("Biti\u015f", end, composer, 6)
                    DetailRows.detailRow("S\u00fcre", record.durationText(), composer, 6)
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as B0.s_2
                val changed = (changedArg as Number).toInt()
                val status = payload as PoolRangeStatus
                if ((changed and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // The four counts of PoolRangeStatus are shown as decimal strings in a fixed
                    // order: claimed, owned, free, then unused.
                    InfoRows.infoRow("Sahiplenilmi\u015f (havuzdan)", status.claimedCount.toString(), composer, 6)
                    InfoRows.infoRow("\u0130\u015fletmeye ait (havuz d\u0131\u015f\u0131)", status.ownedCount.toString(),
                        composer, 6)
                    InfoRows.infoRow("Havuzda, bo\u015fta", status.freeCount.toString(), composer, 6)
                    InfoRows.infoRow("Hi\u00e7 kullan\u0131lmam\u0131\u015f", status.unusedCount.toString(), composer, 6)
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b((payload as SelectionOption).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            9 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b((payload as DisplayOption).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            10 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // The value from MonthlyReport.netCash() goes to summaryRow with true as its
                    // third argument and 390 as flags.
                    MonthlyReportSections.summaryRow("Net kasa", (payload as MonthlyReport).netCash(), true, composer,
                        390, 0)
                }
                return Unit
            }
            // payload is cast to Expense?, so null is accepted here and decides which of the two
            // messages is shown.
            11 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // A new expense asks about discarding input, an existing one about unsaved changes.
                    N4_2.b(if ((payload as Expense?) == null) "Girilen bilgiler silinsin mi?"
                        else "De\u011fi\u015fiklikler kaydedilmedi", null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            12 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b((payload as SaleStatus).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            13 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // A null method shows the fixed text instead of a label; this branch and kind
                    // 14 pass 1, 3072 and 122878 where the other label branches pass 0, 0 and
                    // 131070.
                    val method = payload as PaymentMethod?
                    N4_2.b(if (method != null) method.label else "Par\u00e7al\u0131", null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878)
                }
                return Unit
            }
            14 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Category name as text, with the same argument pattern as kind 13.
                    N4_2.b((payload as Category).name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, null, composer, 0, 3072, 122878)
                }
                return Unit
            }
            15 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // payload is cast to Int?, so a null value reaches Labels.labelFor unchanged
                    // and that call alone chooses the text.
                    N4_2.b(Labels.labelFor(payload as Int?), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            16 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b((payload as MemberRole).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // Like kind 4, except that payload is a J0.e_2, called with the composer and 0 as
            // flags.
            17 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    (payload as J0.e_2).invoke(composer, 0)
                }
                return Unit
            }
            18 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b((payload as DiscountType).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            19 -> {
                // With a deposit, the text built by A.u_2.w puts
                // InvoiceFormat.formatAmount(deposit) between two fixed fragments; the Double?
                // cast lets null through, and null gets the short message.
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Mentions the deposit to refund only when one was taken.
                    val deposit = payload as Double?
                    N4_2.b(if (deposit != null)
                        A.u_2.w("Cihaz sto\u011fa d\u00f6ner. Al\u0131nan ", InvoiceFormat.formatAmount(deposit),
                            " kaporay\u0131 m\u00fc\u015fteriye iade etmeyi unutmay\u0131n.")
                    else "Cihaz sto\u011fa d\u00f6ner.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            20 -> {
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    N4_2.b((payload as InvoiceType).label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            else -> {
                // Reached for kind 21 and for any unlisted kind, so payload must be an x0.l0_2
                // here or the cast below throws.
                val composer = composerArg as B0.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.U()
                } else {
                    // Provides the scheme's color as the content color for the styled content.
                    val contentColor = x0.x0_2.a
                    // The scheme's field o is wrapped in U0.r_2 and passed to contentColor.a; that
                    // result and StyledContent.content go to B0.b_2.a with 8 as flags.
                    val color = (payload as x0.l0_2).o
                    B0.b_2.a(contentColor.a(U0.r_2(color)), StyledContent.content, composer, 8)
                }
                return Unit
            }
        }
    }
}
