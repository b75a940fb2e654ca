package app.ui.modifier

/**
 * The network sharing's repository as app/shop/ui/PanelContent.java hands it to NetworkDetailScreen.Show; the detail
 * screen reads nothing of it.
 */
class NetworkShareRepository
