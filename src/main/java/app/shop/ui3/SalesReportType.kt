package app.shop.ui3

/** What an export holds: the sales of a period, or the device stock. */
enum class SalesReportType { SALES, STOCK }
