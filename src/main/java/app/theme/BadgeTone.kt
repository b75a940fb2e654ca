package app.theme

/** Name: app.theme.BadgeTone is components.BadgeTone. */
typealias BadgeTone = components.BadgeTone
