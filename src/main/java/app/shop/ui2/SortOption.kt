package app.shop.ui2

/** Order of the network listings; key is what network_listings takes as p_sort (and the saved "net.sort"). */
enum class SortOption(val key: String) { NEAREST("nearest"), PRICE("price") }
