// Name: graphics.ImageBitmap is Compose's ImageBitmap.
package graphics

typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap
