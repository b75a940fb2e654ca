package theme

/** Name: theme.BadgeTone is components.BadgeTone. */
typealias BadgeTone = components.BadgeTone
