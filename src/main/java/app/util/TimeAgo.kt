package app.util

import app.shop.ui2.ShopComposables
import kotlinx.datetime.Instant

/** How long ago this was ("az önce", "3 gün önce"): [ShopComposables.timeAgo]. */
fun Instant.timeAgo(): String = ShopComposables.timeAgo(this)
