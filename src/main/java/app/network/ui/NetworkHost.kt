package app.network.ui

import pro.elde.app.core.ShopViewModel

/** The session a network detail screen (NetworkDetailScreen) is shown in: [viewModel] holds the signed-in shop. */
class NetworkHost(val viewModel: ShopViewModel)
