package app.text

/** A text to show as a consent's label (AuthScreens.ConsentCheckbox). */
class TextContent(val text: String)
