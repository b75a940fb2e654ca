package schema.core

/** The holder whose headers EmptySupplier touches before it answers the empty list: no headers. */
object SaleDataSource {
    @JvmField val headers: Set<String> = emptySet()
}
