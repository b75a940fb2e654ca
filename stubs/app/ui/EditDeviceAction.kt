// Facade: app.ui.EditDeviceAction.createDescriptor is kotlinx.serialization's PrimitiveSerialDescriptor(name, STRING) under another
// name (DeviceStatusSerializer's descriptor); hands on to kotlinx.serialization.descriptors.PrimitiveSerialDescriptor.
// (app/ui/screens/EditDeviceLambda.kt also constructs a project class of this name; whoever brings it in makes this its companion.)
package app.ui

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object EditDeviceAction {
    fun createDescriptor(name: String): SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)
}
