// Stand-in: Play Billing's Purchase (Google-only), read from the purchase JSON as the real one.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    /** The parsed purchase JSON; compiled code reads it as `c`. */
    @JvmField
    val c = JSONObject(originalJson)

    val products: List<String>
        get() = c.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
            ?: listOfNotNull(c.optString("productId").ifEmpty { null })

    /** getProducts under the name compiled code uses. */
    fun a(): List<String> = products

    val purchaseToken: String get() = c.optString("token", c.optString("purchaseToken"))
    val purchaseTime: Long get() = c.optLong("purchaseTime")
    val purchaseState: Int get() = if (c.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED
    val isAcknowledged: Boolean get() = c.optBoolean("acknowledged", true)
    val accountIdentifiers: AccountIdentifiers?
        get() = c.optString("obfuscatedAccountId").ifEmpty { null }?.let { AccountIdentifiers(it) }

    class AccountIdentifiers internal constructor(val obfuscatedAccountId: String?)

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
