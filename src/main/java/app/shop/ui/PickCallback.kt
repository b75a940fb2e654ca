/*
 * Routes one picked value to two callbacks; kind decides the cast type and the call order.
 */
package app.shop.ui

import pro.elde.app.features.accessories.Product
import app.scan.ScannedCode

class PickCallback(val kind: Int, val onDone: () -> Any?, val onPick: (Any?) -> Any?) : (Any?) -> Any? {

    /**
     * Fixes kind 2, the scanned-code branch.
     */
    constructor(onDone: () -> Any?, onPick: (Any?) -> Any?) : this(2, onDone, onPick)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 act alike: onPick gets the Product, then onDone runs.
            0 -> {
                val product = value as Product
                onPick(product)
                onDone()
            }
            1 -> {
                val product = value as Product
                onPick(product)
                onDone()
            }
            else -> {
                val code = value as ScannedCode
                // Here onDone runs before onPick, the reverse of kinds 0 and 1.
                onDone()
                onPick(code)
            }
        }
        return Unit
    }
}
