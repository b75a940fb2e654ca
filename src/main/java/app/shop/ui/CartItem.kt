/*
 * Holds one cart line: a product, its quantity and its unit price.
 */
package app.shop.ui

import pro.elde.app.features.accessories.Product

data class CartItem(val product: Product, val qty: Int, val unitPrice: Double)
