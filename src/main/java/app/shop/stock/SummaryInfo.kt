package app.shop.stock

/** ProfitSummaryItem's name for the sales period ([app.sales.ui.DateRangePreset]) whose label heads the profit card ("Bugün kârı"). */
typealias SummaryInfo = app.sales.ui.DateRangePreset
