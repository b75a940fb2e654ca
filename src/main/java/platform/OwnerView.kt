package platform

import androidx.compose.ui.unit.LayoutDirection

/** A view that hosts Compose content, its layout direction in Compose's terms (ui/focus/PropertyAccessor's case 11). */
interface OwnerView {
    val composeLayoutDirection: LayoutDirection
}
