/*
 * Holds a quantity with its revenue and a cost that may be absent.
 */
package app.reports.ui

data class AccessoryItem(val qty: Int, val revenue: Double, val cost: Double?)
