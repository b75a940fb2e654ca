package app.loading

/**
 * The network tab's state as its round item (StockItem) draws it, in the order of its corner badges: active (no badge,
 * the ring turning), open to join (a plus), waiting for approval (a clock), needing the owner's attention (an
 * exclamation), suspended (blocked, greyed).
 */
enum class SaleDataSource { ACTIVE, AVAILABLE, PENDING, ATTENTION, SUSPENDED }

/**
 * A shop's network state as the Ağ tab's button shows it: outside the network (or no shop yet) open to join, an application
 * waiting, suspended, live (approved with the rules accepted), else the owner's attention needed (refused, or the rules
 * still to accept).
 */
fun pro.elde.app.core.Shop?.networkTabStatus(): SaleDataSource = when {
    this == null || !networkEnabled || networkStatus == "none" -> SaleDataSource.AVAILABLE
    networkStatus == "pending" -> SaleDataSource.PENDING
    networkStatus == "suspended" -> SaleDataSource.SUSPENDED
    isNetworkLive -> SaleDataSource.ACTIVE
    else -> SaleDataSource.ATTENTION
}
