package pro.elde.app.features.accessories

import pro.elde.app.features.accessories.ProductCategory as SaleCategory

// Looks up a category by its key, falling back to OTHER when none matches.
fun SaleCategory.Companion.findByKey(s: String): SaleCategory =
    SaleCategory.entries.firstOrNull { it.key == s } ?: SaleCategory.OTHER
