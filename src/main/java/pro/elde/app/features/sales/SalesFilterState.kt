package pro.elde.app.features.sales

/**
 * The stock export's filters (app/features/branchstock/ShopScreenLambda.kt kind 2): the brands ([primaryFilters]) and
 * the models ([secondaryFilters]) chosen in the option sheets; the export runs once either holds one.
 */
data class SalesFilterState(
    val primaryFilters: Set<String> = emptySet(),
    val secondaryFilters: Set<String> = emptySet(),
)
