package app.compose

/** How a status pill ([app.ui.StatusText]) is coloured: the shop palette's success, warning and error, or the theme's primary and muted. */
enum class TextTone { SUCCESS, WARNING, ERROR, INFO, NEUTRAL }
