package pro.elde.app.features.accessories

import app.shop.ui.SaleCategory

// Looks up a category by its key, falling back to OTHER when none matches.
fun SaleCategory.Companion.findByKey(s: String): SaleCategory =
    SaleCategory.entries.firstOrNull { it.key == s } ?: SaleCategory.OTHER
