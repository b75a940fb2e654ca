/*
 * Supplies the content of a lazy list item and picks one of two layouts by variant. The eight
 * untyped constructor slots are cast on each call to whatever the chosen branch expects. Variant 0
 * reads a deal row by index from a list in the first slot and hands it to SectionBody, together
 * with a shop, a scope, a view model and four states. Every other variant builds a date picker's
 * month page from a calendar model and a start month. Both branches first fold scope and index
 * checks into the dirty mask and then test that mask.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.ui.SectionBody
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow
import java.time.Instant

/**
 * The slot values must match the casts of the branch that variant selects; a mismatch throws
 * ClassCastException when invoke runs, not when the object is built.
 */
internal class DealListContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val eighth: Any?,
    private val variant: Int,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, B0.s_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: B0.s_2, changed: Int) {
        var dirty = changed
        // When bits 6 of changed are clear, dirty gets 4 if composer.h(scope) is true and 2
        // otherwise; the next line does the same for index, using 32 or 16.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.h(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) dirty = dirty or (if (composer.f(index)) 32 else 16)
        when (variant) {
            0 -> {
                // The mask 147 keeps bits 1, 2, 16 and 128, and the test is false only when 2, 16
                // and 128 are set and 1 is clear. Example: dirty 18 masks to 18, not 146, so R
                // receives true as its second argument.
                if (composer.R(dirty and 1, (dirty and 147) != 146)) {
                    // An index past the list's end throws IndexOutOfBoundsException here, and an
                    // element that is not a DealRow throws ClassCastException.
                    val row = (first as ArrayList<*>)[index] as DealRow
                    composer.a0(-1970913870)
                    val shop = second as Shop
                    val coroutineScope = third as CoroutineScope
                    val shopViewModel = fourth as ShopViewModel
                    val firstState = fifth as MutableState<*>
                    val secondState = sixth as MutableState<*>
                    val thirdState = seventh as MutableState<*>
                    val fourthState = eighth as MutableState<*>
                    SectionBody(
                        J0.f_2.d(
                            558489018,
                            DealRowSectionContent(
                                firstState,
                                secondState,
                                thirdState,
                                fourthState,
                                coroutineScope,
                                shopViewModel,
                                shop,
                                row
                            ),
                            composer
                        ),
                        composer,
                        6
                    )
                    composer.q(false)
                } else {
                    composer.U()
                }
            }
            else -> {
                // This branch uses the same mask as variant 0 but tests it the other way: U runs
                // only when the masked bits equal 146 and E() returns true, and otherwise the
                // month page is built.
                if ((dirty and 147) == 146 && composer.E()) {
                    composer.U()
                } else {
                    val calendarModel = first as y0.w_2
                    val startMonth = second as y0.y
                    val calendarModelImpl = calendarModel as y0.x_2
                    // Month shown at this page, counted from the start month
                    val month = if (index > 0) {
                        // The start month's epoch milliseconds become a LocalDate, index months
                        // are added, and the result goes to the calendar model's d. A January
                        // start with index 3 gives an April date. An index of 0 or below uses
                        // startMonth as it is.
                        calendarModelImpl.d(
                            Instant.ofEpochMilli(startMonth.e).atZone(y0.x_2.d).toLocalDate()
                                .plusMonths(index.toLong())
                        )
                    } else {
                        startMonth
                    }
                    val itemModifier = androidx.compose.foundation.lazy.a_2.a(scope)
                    @Suppress("UNCHECKED_CAST")
                    val onDateSelected = third as (Long) -> Unit
                    val rangeState = fourth as y0.v_2
                    val selectedDate = fifth as Long?
                    val pickerConfig = sixth as x0.L0_2
                    val pickerFormat = seventh as x0.a4_2
                    val pickerColors = eighth as x0.F0_2
                    val boxPolicy = e0.p_2.d(N0.c_2.N, false)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val boxModifier = N0.a_2.c(composer, itemModifier)
                    val nodeFactory = m1.j_2.b
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, boxPolicy, m1.j_2.f)
                    B0.b_2.y(composer, locals, m1.j_2.e)
                    val setKeyHash = m1.j_2.g
                    // A.u_2.s runs when O is set or when the value O() returns differs from
                    // keyHash, so an unchanged hash skips the call.
                    if (composer.O || composer.O() != keyHash) {
                        A.u_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    B0.b_2.y(composer, boxModifier, m1.j_2.d)
                    // The picker receives the computed month, the selection callback, the range
                    // state's Q, the selected date (its type allows null), two nulls, and the
                    // three config objects from the sixth to eighth slots.
                    x0.p1_2.g(
                        month,
                        onDateSelected,
                        rangeState.Q,
                        selectedDate,
                        null,
                        null,
                        pickerConfig,
                        pickerFormat,
                        pickerColors,
                        composer,
                        221184
                    )
                    composer.q(true)
                }
            }
        }
    }
}
