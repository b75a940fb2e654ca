/*
 * Lists accessory categories with their stored key, Turkish label and icon, plus the picker's
 * grouping. title, value, fromValue and groups are aliases of label, key, fromKey and
 * categoryGroups, so either name gives the same answer.
 */
package pro.elde.app.features.accessories

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

/** An accessory's category; [key] is the backend's text (`products.category`), unknown keys read as OTHER. */
enum class ProductCategory(val key: String, val label: String, val icon: ImageVector) {
    /**
     * The order of these entries is the sort order, because sortOrder returns the ordinal. Moving
     * an entry changes how ItemComparator orders the groups.
     */
    CASE("case", "Kılıf", Icons.Filled.PhoneAndroid),
    SCREEN_PROTECTOR("screen_protector", "Ekran koruyucu", Icons.Filled.Shield),
    CHARGER("charger", "Şarj aleti", Icons.Filled.Power),
    CABLE("cable", "Kablo", Icons.Filled.Cable),
    POWER_BANK("power_bank", "Powerbank", Icons.Filled.BatteryChargingFull),
    HEADPHONES("headphones", "Kulaklık", Icons.Filled.Headphones),
    SPEAKER("speaker", "Hoparlör", Icons.Filled.Speaker),
    WATCH("watch", "Akıllı saat", Icons.Filled.Watch),
    OTHER("other", "Diğer", Icons.Filled.Category);

    val title: String get() = label
    val value: String get() = key
    /** The categories' order (ItemComparator sorts the groups by it): their declaration order. */
    fun sortOrder(): Int = ordinal

    companion object {
        fun fromKey(key: String): ProductCategory = findByKey(key)
        /**
         * fromValue delegates to fromKey, which delegates to findByKey, so all three lookups
         * agree.
         */
        fun fromValue(key: String): ProductCategory = fromKey(key)

        /** The picker's groups: (title, categories). */
        @JvmField val categoryGroups: List<Pair<String, List<ProductCategory>>> = listOf(
            "Koruma" to listOf(CASE, SCREEN_PROTECTOR),
            "Şarj" to listOf(CHARGER, CABLE, POWER_BANK),
            "Ses ve giyilebilir" to listOf(HEADPHONES, SPEAKER, WATCH),
            "Diğer" to listOf(OTHER),
        )
        /**
         * This returns the same list as categoryGroups. Each of the nine categories appears in
         * exactly one group, so the picker shows every category once.
         */
        val groups get() = categoryGroups
    }
}
