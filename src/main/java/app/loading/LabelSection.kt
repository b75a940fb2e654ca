package app.loading

/**
 * The main screen's sections, in bottom-bar order (sectionIcon and SectionContent go by ordinal).
 * Also called PriceClickAction and ScreenTab.
 */
enum class LabelSection(val title: String) {
    STOCK("Stok"),
    SALES("Satışlar"),
    NETWORK("Ağ"),
    SCAN("Tara"),
    SUMMARY("Özet"),
}
