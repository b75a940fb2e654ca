package app.shop.ui

/** The accessory category under the name the checkout's and the accessory list's first-commit code gives it. */
typealias LabelVariant = pro.elde.app.features.accessories.ProductCategory
