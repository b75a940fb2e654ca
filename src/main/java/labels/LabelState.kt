package labels

import app.shop.FormatUtils
import pro.elde.app.features.belrotix.ShopLabel
import java.text.Collator

/** LabelStore's state: the shop's labels and which labels each device / product carries (item id -> label ids). */
data class LabelState(
    val shopId: String? = null,
    @JvmField val labels: List<ShopLabel> = emptyList(),
    val deviceLinks: Map<String, Set<String>> = emptyMap(),
    val productLinks: Map<String, Set<String>> = emptyMap(),
) {
    fun linksFor(source: DataSource, item: String): Set<String> =
        (if (source == DataSource.DEVICE) deviceLinks else productLinks)[item].orEmpty()

    /** The labels an item carries, in label order. */
    fun labelsFor(source: DataSource, item: String): List<ShopLabel> =
        linksFor(source, item).let { ids -> labels.filter { it.id in ids } }
}

/** Labels in name order, the Turkish way. */
fun List<ShopLabel>.sortedByLabelName(): List<ShopLabel> {
    val collator = Collator.getInstance(FormatUtils.TURKISH_LOCALE)
    return sortedWith { a, b -> collator.compare(a.name, b.name) }
}
