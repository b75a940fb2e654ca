package app.shop

/** Where the session stands: the root shows a spinner, the sign-in, the shop setup or the app. */
enum class LoadState { LOADING, SIGNED_OUT, NEEDS_SHOP, READY }
