package app.shop.networklist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.shop.ui2.NetworkShop
import kotlinx.datetime.toJavaInstant
import pro.elde.app.features.network.ItemCard
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.features.network.NetworkItem
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A network listing's page as NetworkItemList lays it out (the rows of ShopUiHelpers' ItemDetail): the listing's card,
 * opening the photos ([photoIndex] to the first) once the [device] record has some and calling [onOpen] for its shop;
 * the date it was listed ([longDate]) and the warranty's end ([shortDate]); the record's description; and, when the
 * record is gone ([missing]), that the device is no longer in the network.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun NetworkItemListContent(
    device: MutableState<*>,
    photoIndex: MutableState<*>,
    missing: MutableState<Boolean>,
    loaded: MutableState<Boolean>,
    shop: NetworkShop,
    shortDate: DateTimeFormatter,
    longDate: DateTimeFormatter,
    onOpen: () -> Unit,
    item: NetworkItem,
    seedBadge: Boolean,
): LazyListScope.() -> Unit = {
    item {
        ItemCard(
            item, null, false,
            onOpen = { if ((device.value as? NetworkDevice)?.photoPaths?.isNotEmpty() == true) (photoIndex as MutableState<Any?>).value = 0 },
            onCall = onOpen,
            onDelete = {},
        )
    }
    item {
        Text(
            "İlana eklenme: " + longDate.format(item.addedAt.toJavaInstant().atZone(ZoneId.systemDefault())),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    item {
        val record = device.value as? NetworkDevice
        record?.warrantyUntil?.let { until ->
            runCatching { java.time.LocalDate.parse(until.take(10)) }.getOrNull()?.let { Text("Garanti bitişi: " + shortDate.format(it)) }
        }
        record?.description?.takeIf { it.isNotBlank() }?.let { Text(it) }
        if (missing.value) Text("Bu cihaz artık ağda değil", color = MaterialTheme.colorScheme.error)
    }
}
