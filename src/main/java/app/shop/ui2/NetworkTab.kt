package app.shop.ui2

/** The network screen's two lists: phones (model groups, the default) and shops (the directory, owners only). */
enum class NetworkTab { PHONES, SHOPS }
