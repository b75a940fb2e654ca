package pro.elde.app.core

/** The signed-in session ShopRegistrationSheet hands its photo section: the shop view model, which uploads and refreshes access. */
typealias AuthSession = ShopViewModel
