/*
 * A single callback whose mode number, fixed at construction, picks how the incoming value is cast
 * and written into two shared state holders. The same pair of states takes a different meaning in
 * each mode. Every call returns Unit, so callers use it only for its side effects.
 */
package app.shop.ui

import accessories.dialogs.TextUtils2
import app.shop.ui2.ProvinceList
import app.shop.ui4.DiscountType
import app.ui.sanitizePriceInput as filterPriceInput
import app.ui.screens.DeviceListAccessor
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import pro.elde.app.core.CatalogModel

class CheckoutInputHandler(
    val mode: Int,
    val valueState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // A wrong argument type for the mode throws ClassCastException here and in every
                // other branch.
                val value = p1 as LabelVariant
                valueState.value = value
                loadingState.value = false
            }
            1 -> {
                val input = p1 as String
                // Example: "0 532 123 45 67" gives digits "05321234567", which leaves "5321234567"
                // after the cut below. With no '5' at all the stored value is empty.
                val digits = input.filter { it.isDigit() }
                // Keep the digits from the first '5' on, at most 10 of them.
                val operatorPrefix = digits.indexOf('5').takeIf { it >= 0 }?.let { digits.substring(it) } ?: ""
                val limited = operatorPrefix.take(10)
                valueState.value = limited
                loadingState.value = null
            }
            2 -> {
                val input = p1 as String
                // Text is capped at 160 characters; longer pastes are silently cut.
                valueState.value = input.take(160)
                loadingState.value = true
            }
            3 -> {
                val lazyList = p1 as LazyListScope
                val provinces = ProvinceList.provinces
                // Both states are handed to BuyerListContent, one as the selected province and one
                // as the picker's expanded flag, so each row can update them.
                lazyList.items(
                    count = provinces.size,
                    key = null,
                    contentType = DeviceListAccessor(8, provinces),
                    itemContent = J0.plain(J0.e_2(0, BuyerListContent(
                        listOfDevices = provinces,
                        selectedProvinceState = valueState,
                        pickerExpandedState = loadingState,
                    ), true)),
                )
            }
            4 -> {
                val model = p1 as CatalogModel
                valueState.value = model
                loadingState.value = false
            }
            else -> {
                // In this mode valueState is read as the current DiscountType, and loadingState
                // receives the cleaned text.
                val input = p1 as String
                val discountType = valueState.value as DiscountType
                loadingState.value = if (discountType == DiscountType.AMOUNT) {
                    TextUtils2.normalizeNumber(input)
                } else {
                    // Non-AMOUNT input is filtered, then limited to five characters.
                    filterPriceInput(input).take(5)
                }
            }
        }
        return Unit
    }
}
