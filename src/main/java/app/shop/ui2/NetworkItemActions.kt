package app.shop.ui2

/** The listing's shop that NetworkDialogContent hands to its list (ItemDetailBody's shop in ShopUiHelpersAside): NetworkShop. */
typealias NetworkItemActions = NetworkShop
