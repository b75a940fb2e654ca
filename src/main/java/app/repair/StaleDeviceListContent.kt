/*
 * Renders one of two bodies chosen by kind, sharing the devices list and the onSelect handler.
 * With kind 0, devices is read as the selected categories: for every entry of
 * IssueCategories.categories one x0.k0_2.c call is emitted, with a cached click handler. With any
 * other kind, devices must hold Device objects inside a background column. An empty list shows a
 * message; otherwise each device gets a row with its image and a weighted details column, plus an
 * extra element between rows. Both branches cache handlers in the composer and rebuild them when
 * their inputs change.
 */
package app.repair

import app.shop.FormatUtils
import app.shop.ui.LabelAlertContent
import app.shop.ui2.ListingFilterLambda
import app.shop.ui4.DeviceAction
import theme.ShopColors as AppColors
import app.ui.DeviceImage
import androidx.compose.foundation.layout.LayoutWeightElement
import pro.elde.app.core.Device

/**
 * Content shared by two call sites: kind 0 renders the issue category filter chips
 * inside a FlowRow, any other kind renders the list of devices waiting in stock.
 */
class StaleDeviceListContent(
    val kind: Int,
    val devices: List<Any?>,
    val onSelect: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is never read. In both branches p2 must be a B0.s_2 and p3 a Number, and the result is
     * always Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // empty holds the B0.l_2.a marker that both branches compare composer.O() against, to tell
        // an unset slot from a stored handler.
        val empty = B0.l_2.a
        when (kind) {
            0 -> {
                val composer = p2 as B0.s_2
                val changed = (p3 as Number).toInt()
                // Mask 0x11 tests bits 0 and 4. Only a result of 16 (p3 of 16 or 48, not 17 or 0),
                // together with composer.E() being true, takes composer.U() instead of emitting
                // anything.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    for (category in IssueCategories.categories) {
                        // In this mode the list holds the currently selected categories
                        val selectedList = devices
                        // List.contains compares with equals. An empty list leaves every category
                        // unselected, and a duplicate entry changes nothing.
                        val selected = selectedList.contains(category)
                        composer.a0(-1224400529)
                        val handler = onSelect
                        // Boolean or does not short-circuit, so all four composer checks run every
                        // time; any true result forces a new handler.
                        val invalid = composer.h(handler) or composer.i(selected) or composer.j(selectedList) or
                            composer.h(category)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            // The handler captures the current selected flag and list. Because
                            // both are part of the check above, toggling a category yields a fresh
                            // handler instead of keeping a stale flag.
                            onClick = ListingFilterLambda(handler, selected, selectedList, category, 2)
                            composer.l0(onClick)
                        }
                        composer.q(false)
                        // onClick is cast to Function0, so the stored slot must hold one. The
                        // content comes from LabelAlertContent(category, 20) wrapped by J0.f_2.d.
                        x0.k0_2.c(
                            selected, onClick as Function0<*>,
                            J0.f_2.d(-733318241, LabelAlertContent(category, 20), composer), null, false, null, null,
                            null, null, composer, 384, 4088,
                        )
                    }
                }
            }
            else -> {
                val composer = p2 as B0.s_2
                val changed = (p3 as Number).toInt()
                // The same start alignment is used by the outer column and by every details
                // column.
                val start = N0.c_2.Z
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The shape is applied to modifier through Y3.q7_2.a before the background
                    // with colour F wraps the result.
                    val shape = m0.e_2.b(20)
                    val modifier = N0.o_2.N
                    val clipped = Y3.q7_2.a(modifier, shape)
                    val colors = x0.n0_2.a
                    val background = androidx.compose.foundation.a_2.b(
                        clipped, (composer.l(colors) as x0.l0_2).F, U0.H_2.a,
                    )
                    val column = e0.v_2.a(e0.k_2.c, start, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = N0.a_2.c(composer, background)
                    val nodeFactory = m1.j_2.b
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, column, m1.j_2.f)
                    B0.b_2.y(composer, columnLocals, m1.j_2.e)
                    val setHash = m1.j_2.g
                    if (composer.O || composer.O() != columnHash) {
                        A.u_2.s(columnHash, composer, columnHash, setHash)
                    }
                    B0.b_2.y(composer, columnModifier, m1.j_2.d)
                    // This a0 and the q(false) after the if enclose only the optional message.
                    composer.a0(-1651395384)
                    val list = devices
                    // The message is emitted inside the column, so the column is still built with
                    // no devices, and forEachIndexed below then runs zero times.
                    if (list.isEmpty()) {
                        val textColor = (composer.l(colors) as x0.l0_2).s
                        x0.N4_2.b(
                            "30 günden uzun bekleyen cihaz yok.",
                            androidx.compose.foundation.layout.c_2.j(modifier, 18f), textColor, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131064,
                        )
                    }
                    composer.q(false)
                    composer.a0(-1651386833)
                    list.forEachIndexed { index, item ->
                        val device = item as Device
                        val fill = androidx.compose.foundation.layout.d_2.a
                        composer.a0(-1633490746)
                        val handler = onSelect
                        // Unlike the category branch, only onSelect and the device are checked, so
                        // a new index alone does not rebuild the handler.
                        val invalid = composer.h(handler) or composer.j(device)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            onClick = DeviceAction(handler, device, 2)
                            composer.l0(onClick)
                        }
                        composer.q(false)
                        val clickable = androidx.compose.foundation.a_2.f(
                            fill, false, null, null, onClick as Function0<*>, 7,
                        )
                        // gap is used both in the row padding and in the d_2.q call after the
                        // image, so changing it moves both.
                        val gap = 12f
                        val rowPadding = androidx.compose.foundation.layout.c_2.k(clickable, 16f, gap)
                        val row = e0.n0_2.a(e0.k_2.a, N0.c_2.X, composer, 48)
                        val rowHash = composer.P
                        val rowLocals = composer.n()
                        val rowModifier = N0.a_2.c(composer, rowPadding)
                        val rowFactory = m1.j_2.b
                        composer.e0()
                        if (composer.O) {
                            composer.m(rowFactory)
                        } else {
                            composer.o0()
                        }
                        val setMeasurePolicy = m1.j_2.f
                        B0.b_2.y(composer, row, setMeasurePolicy)
                        val setLocals = m1.j_2.e
                        B0.b_2.y(composer, rowLocals, setLocals)
                        val setRowHash = m1.j_2.g
                        if (composer.O || composer.O() != rowHash) {
                            A.u_2.s(rowHash, composer, rowHash, setRowHash)
                        }
                        val setModifier = m1.j_2.d
                        B0.b_2.y(composer, rowModifier, setModifier)
                        DeviceImage.render(device.photo, 40f, composer, 48, 0)
                        e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, gap))
                        if (!(1.0f > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The details column takes the width that remains after the 40f image and
                        // the gap.
                        val weight = LayoutWeightElement(1.0f, true)
                        val details = e0.v_2.a(e0.k_2.c, start, composer, 0)
                        val detailsHash = composer.P
                        val detailsLocals = composer.n()
                        val detailsModifier = N0.a_2.c(composer, weight)
                        composer.e0()
                        if (composer.O) {
                            composer.m(rowFactory)
                        } else {
                            composer.o0()
                        }
                        B0.b_2.y(composer, details, setMeasurePolicy)
                        B0.b_2.y(composer, detailsLocals, setLocals)
                        if (composer.O || composer.O() != detailsHash) {
                            A.u_2.s(detailsHash, composer, detailsHash, setRowHash)
                        }
                        B0.b_2.y(composer, detailsModifier, setModifier)
                        val model = device.model
                        // listOfNotNull drops a null part. A device with storageGb null shows just
                        // the model; with storage the text is model, " · ", then the formatted
                        // size.
                        val storage = device.storageGb?.let { FormatUtils.formatStorage(it) }
                        x0.N4_2.b(
                            listOfNotNull(model, storage).joinToString(" · "), null, 0L, 0L, B1.k_2.R, null, 0L,
                            null, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120798,
                        )
                        // Days come from FormatUtils.daysSince on createdAt and the price from
                        // listPrice formatted with formatLira, drawn in AppColors.warning.
                        val stock =
                            "${FormatUtils.daysSince(device.createdAt)} gündür stokta · ${FormatUtils.formatLira(device.listPrice)}"
                        val bodyStyle = (composer.l(x0.W4_2.a) as x0.V4_2).l
                        x0.N4_2.b(
                            stock, null, AppColors.warning, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            bodyStyle, composer, 0, 0, 65530,
                        )
                        // These two q(true) calls pair with the details column and then the row
                        // opened for this device.
                        composer.q(true)
                        composer.q(true)
                        composer.a0(-1651356138)
                        // Divider between rows, not after the last one
                        if (index < list.lastIndex) {
                            // With three devices lastIndex is 2, so indexes 0 and 1 emit this call
                            // and index 2 does not. Its modifier starts at the 68f inset.
                            x0.E3_2.e(
                                androidx.compose.foundation.layout.c_2.n(modifier, 68f, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                                (composer.l(x0.n0_2.a) as x0.l0_2).B, composer, 6, 2,
                            )
                        }
                        composer.q(false)
                    }
                    // q(false) pairs with a0(-1651386833) around the loop, and q(true) with the
                    // outer column.
                    composer.q(false)
                    composer.q(true)
                }
            }
        }
        return Unit
    }
}
