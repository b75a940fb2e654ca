package devices

import androidx.compose.runtime.MutableState

/** A device picked in app/shop/ui2/ReturnSectionContent's device lists (kinds 2 and 3): it goes into [state]. */
class DeviceStateAction(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(device: Any?) {
        state.value = device
    }
}
