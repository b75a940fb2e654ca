package status

/** Name: a status pill's tone as the compiled-form lists import it, components.BadgeTone. */
typealias BadgeTone = components.BadgeTone
