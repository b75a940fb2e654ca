package app.shop

import pro.elde.app.core.LegalStatus
import pro.elde.app.core.Shop

/** ShopViewModel's state: the signed-in user's shops, the selected one and where loading stands. */
data class IntakeUiState(
    @JvmField val shop: Shop? = null,
    @JvmField val shops: List<Shop> = emptyList(),
    @JvmField val message: String? = null,
    @JvmField val loadState: LoadState = LoadState.LOADING,
    @JvmField val legalStatus: LegalStatus? = null,
    @JvmField val error: String? = null,
    /** A shop key shown for a moment; ShopKeyExpiry clears it. */
    @JvmField val expiringKey: String? = null,
) {
    /** The main screen's name for [loadState]. */
    val status: LoadState get() = loadState
    /** The account screen's name for [shop]. */
    val currentShop: Shop? get() = shop

    /** The shops (BranchHitViews' search runs again when their count changes). */
    val items: List<Shop> get() = shops
}
