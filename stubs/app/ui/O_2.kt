// Facade: app.ui.O_2.c is kotlinx.serialization's buildSerialDescriptor(serialName, kind, typeParameters, builder); hands on to it.
package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object O_2 {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic fun c(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}
