package app.loading

/**
 * The network tab's state as its round item (StockItem) draws it, in the order of its corner badges: active (no badge,
 * the ring turning), open to join (a plus), waiting for approval (a clock), needing the owner's attention (an
 * exclamation), suspended (blocked, greyed).
 */
enum class SaleDataSource { ACTIVE, AVAILABLE, PENDING, ATTENTION, SUSPENDED }
