/*
 * Copies the observed device into the target state only when its id matches. A null value or a
 * different id leaves the target untouched.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Device

internal class DeviceSelector(
    private val `$devices`: MutableState<Device?>,
    private val `$deviceId`: String,
    private val `$device`: MutableState<Device?>
) {
    suspend fun invoke() {
        val it = `$devices`.value
        if (it != null && it.id == `$deviceId`) {
            `$device`.value = it
        }
    }
}
