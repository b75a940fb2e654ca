package avatars

import androidx.compose.runtime.Composer
import app.shop.ui2.ShopAvatar
import status.BadgeTone

// The avatar and the status pill as the compiled-form lists call them (app/ui/screens/ShopCallbacks.kt, the stale
// devices' rows): the app's ShopAvatar and components.StatusBadge.

/** The initials of [text] in a round tile of [size] dp ([ShopAvatar] without a photo). */
fun InitialsAvatar(text: String, size: Int, composer: Composer, changed: Int, default: Int) =
    x0.compose(composer) { ShopAvatar(text, null, size) }

/** A small status pill in [tone]: [components.StatusBadge]. */
fun StatusBadge(text: String, tone: BadgeTone, composer: Composer, changed: Int, default: Int) =
    x0.compose(composer) { components.StatusBadge(text, tone) }
