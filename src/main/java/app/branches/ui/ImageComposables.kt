/*
 * Draws a painter inside a content-less Layout whose size comes from ImageMeasurePolicy; the
 * resource variant first wraps an ImageBitmap in a remembered painter.
 */
package app.branches.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.draw.clipToBounds
import app.image.ImageMeasurePolicy

@Composable
internal fun ImageBox(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    // A description is attached only when given, so an undescribed image gets a plain Modifier
    // here and adds no semantics.
    val semantics = if (contentDescription != null) {
        Modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
        }
    } else {
        Modifier
    }
    // Clipping comes before paint, so scaled content such as ContentScale.Crop cannot draw outside
    // the layout bounds.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(painter = painter, alignment = alignment, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter),
        measurePolicy = ImageMeasurePolicy,
    )
}

@Composable
internal fun ImageBoxFromResource(
    image: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Keyed on image, so the painter is rebuilt only when a different bitmap is passed, not on
    // every recomposition.
    val painter: Painter = remember(image) { bitmapPainter(image, 1) }
    ImageBox(painter, contentDescription, modifier, Alignment.Center, contentScale, 1f, null)
}
