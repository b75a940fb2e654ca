/*
 * Trims the entered code, passes it with the shop's id to StaffCodeApi.createStaffCode, and stores
 * the returned string or a formatted error while the loading flag is set.
 */
package app.shop.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.StaffCodeApi
import accessories.dialogs.ErrorFormatter
import pro.elde.app.core.Shop

suspend fun LookupShopCode(shop: Shop, isLoading: MutableState<Boolean>, codeField: State<String>, result: MutableState<String?>, error: MutableState<String?>) {
    isLoading.value = true
    try {
        val code = codeField.value.trim().toString()
        result.value = StaffCodeApi.createStaffCode(shop.id, code)
        error.value = null
    } catch (e: Exception) {
        error.value = ErrorFormatter.format(e)
    }
    isLoading.value = false
}
