/*
 * Wraps a custom DayRange as a DateRangePreset built from null and "Tarih aralığı".
 */
package app.sales.ui

data class CustomSalesPeriod(val range: DayRange) : DateRangePreset(null, "Tarih aralığı")
