package app.shop.ui2

/** The label a button row shows (ButtonTextLambda). */
class ButtonLabelInfo(val text: String)
