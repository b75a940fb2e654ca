package app.shop.ui

import pro.elde.app.features.accessories.Product

/** ProductsViewModel's state: the shop's accessories and their known purchase prices. */
data class StockState(
    val shopId: String? = null,
    val products: List<Product> = emptyList(),
    val costs: Map<String, Double> = emptyMap(),
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val error: String? = null,
) {
    val isLoading get() = loading

    /** The products the list offers: those not archived. */
    fun availableProducts(): List<Product> = products.filter { !it.archived }
}
