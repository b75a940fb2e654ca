package app.ui.screens

import pro.elde.app.core.Device

// Элемент читается только ради проверки индекса; тип контента — null.
internal fun <T> emptyContentType(items: List<T>, index: Int): Any? {
    // An index outside the list still throws IndexOutOfBoundsException.
    items[index]
    return null
}

// Тип контента для элемента списка устройств.
internal fun DeviceListAccessor(items: List<Device>, index: Int): Any {
    val device: Device = items[index]
    // Every device shares one constant content type.
    return "device"
}

internal fun applyListTo(receiver: u1.k_2, items: List<*>) {
    u1.t_2.f(receiver, items)
}

/** The items' default content type as the compiled-form lists make it (`DeviceListAccessor(kind, items)`): null for each index. */
internal fun DeviceListAccessor(kind: Int, items: List<*>): (Int) -> Any? = { emptyContentType(items, it) }
