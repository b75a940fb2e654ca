package app.shop.ui2

// The callers' names for NetworkApi's merged objects: NetworkRepository is the class itself (its
// companion is the variant-4 object: shop photo upload), NetworkService the variant that uploads tax documents.
internal typealias NetworkRepository = NetworkApi
internal val NetworkService: NetworkApi get() = NetworkApi.VARIANT_1
typealias ListingSort = SortOption
// GuarantorResponse's answers under the callers' names (their constants are mended to MUTUAL, ACCEPT, DECLINE).
typealias GuarantorDecision = GuarantorResponse
typealias GuarantorAction = GuarantorResponse
// The shop a guarantor action is about.
typealias ResultState = NetworkShop
// The compiled mailbox pieces' names (DealPollLoop, DealStatusPoller, RefreshDealsLambda, MailboxRowItem) for the folder
// and for the error text.
typealias LabelType = MailboxFolder
typealias PageState = MailboxFolder
typealias TransactionType = String
// The network tab's two lists under the compiled callers' name (SerializerFactory, ScreenSlotContent).
typealias ScopeType = NetworkTab
// The network search's pager under the name listingFetchCoroutine gives it.
typealias NetworkScreenState = PagedListViewModel
// The same pager under the name the listing pages give it (ShopScreenContent, ListingContentBuilder, PagedListContent).
typealias PagingState = PagedListViewModel
// The listings' sort order under the name DelayedDealSync gives its state (applyFilters reads it as a SortOption).
typealias PageGovernState = SortOption
