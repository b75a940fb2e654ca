package app.compose

/** Name: app.compose.StatusTone (a status pill's tone: NEUTRAL, ACCENT, WARNING) is components.BadgeTone. */
typealias StatusTone = components.BadgeTone
