// Stand-in: Play Billing's BillingResult (Google-only).
package com.android.billingclient.api

class BillingResult(val responseCode: Int = BillingClient.BillingResponseCode.OK, val debugMessage: String = "")
