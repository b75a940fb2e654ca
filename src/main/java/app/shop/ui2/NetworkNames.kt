package app.shop.ui2

// The callers' names for NetworkApi's merged objects: NetworkRepository is the class itself (its
// companion is the variant-4 object: shop photo upload), NetworkService the variant that uploads tax documents.
internal typealias NetworkRepository = NetworkApi
internal val NetworkService: NetworkApi get() = NetworkApi.VARIANT_1
typealias ListingSort = SortOption
