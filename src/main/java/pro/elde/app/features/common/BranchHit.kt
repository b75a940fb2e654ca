package pro.elde.app.features.common

/** A match in another shop of the business ("Diğer şubelerde"): a product ([kind] "product", with its units) or a phone. */
data class BranchHit(
    val name: String,
    val branchName: String?,
    val detail: String?,
    val price: Double?,
    val kind: String,
    val quantity: Int,
)
