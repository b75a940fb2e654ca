package app.shop.ui2

/** The network shop page's menu button icon (ShopContentLambda, kind 0): the first commit's "Diğer" (CacheKeys, its first). */
object ShopMenuSingletons {
    @JvmField val menuIcon: J0.e_2 = CacheKeys.cacheEntryKey1
}
