package tokens

import components.BadgeTone

/** The network screens' names for the tag tones. */
object ColorTokens {
    val SUCCESS = BadgeTone.ACCENT
    val WARNING = BadgeTone.WARNING
}
