package app.network.settings

/**
 * The network settings' repository as app/shop/ui/PanelContent.java hands it to NetworkDetailScreen.Show; the detail
 * screen reads nothing of it.
 */
class NetworkHost2
