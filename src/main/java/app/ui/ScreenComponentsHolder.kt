/*
 * Gives Java and Kotlin callers one object, ScreenComponents, whose static members forward to
 * app.ui's top-level composables of the same or a related name. Most forward directly. Most of the
 * overloads that take a Composer and a changed mask are not @Composable themselves; they wrap the
 * forwarded call in x0.compose with that composer. PaddedColumn's overload is the exception: it
 * passes the composer straight on. PaddedText and SectionTitle replace a null modifier with the
 * empty Modifier before forwarding.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.TextTone

/**
 * ScreenComponents as its callers name it: Java calls `ScreenComponents.X` (static) and Kotlin `ScreenComponents.X`,
 * which Kotlin can't reach through a file facade. Each member hands on to the file's function of that name
 * (ScreenComponents.kt) or to the shared section parts (Sections.kt); the compiled-form overloads take the composer.
 */
object ScreenComponents {
    @JvmStatic @Composable
    fun StatusText(text: String, tone: TextTone = TextTone.NEUTRAL) = app.ui.StatusText(text, tone)

    /**
     * The explicit JVM name keeps the static method's name fixed for Java callers.
     */
    @JvmStatic @Composable @JvmName("BrandLogo")
    fun BrandLogo(brand: String, size: Dp = 44.dp) = app.ui.BrandLogo(brand, size)

    @JvmStatic @Composable
    fun IconImage(modifier: Modifier) = app.ui.IconImage(modifier)

    /**
     * The nullable modifier is passed to app.ui.EmptyState unchanged.
     */
    @JvmStatic @Composable
    fun EmptyState(icon: ImageVector, title: String, subtitle: String, modifier: Modifier? = Modifier) =
        app.ui.EmptyState(icon, title, subtitle, modifier)

    @JvmStatic
    fun EmptyState(icon: ImageVector, title: String, message: String, modifier: Modifier?, composer: Composer, changed: Int) =
        x0.compose(composer) { app.ui.EmptyState(icon, title, message, modifier) }

    @JvmStatic @Composable
    fun LabeledValueRow(title: String, value: String) = app.ui.LabeledValueRow(title, value)

    /**
     * The only Composer overload that hands the composer and changed mask straight to its target
     * instead of going through x0.compose.
     */
    @JvmStatic
    fun PaddedColumn(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        app.ui.PaddedColumn(modifier, content, composer, changed)

    /**
     * A null modifier becomes the empty Modifier.
     */
    @JvmStatic @Composable
    fun PaddedText(text: String, modifier: Modifier? = Modifier) = app.ui.PaddedText(text, modifier ?: Modifier)

    @JvmStatic
    fun PaddedText(text: String, modifier: Modifier?, composer: Composer) = x0.compose(composer) { PaddedText(text, modifier) }

    /** Called as `ScreenComponents("Müşteri")`: a section's title. */
    @Composable
    operator fun invoke(title: String) = app.ui.SectionTitle(title)

    /**
     * A null modifier becomes the empty Modifier before the title is drawn.
     */
    @JvmStatic
    fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        x0.compose(composer) { app.ui.SectionTitle(text, modifier ?: Modifier) }

    /**
     * Same result as SectionTitle with identical arguments.
     */
    @JvmStatic
    fun SectionHeader(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        SectionTitle(text, modifier, composer, changed, default)

    @JvmStatic
    fun SectionCard(modifier: Modifier?, content: Any, composer: Composer, changed: Int) = x0.compose(composer) {
        val body = x0.content1<ColumnScope>(content)
        // body runs in SectionCard's ColumnScope, so what it emits is laid out by the card's
        // column.
        app.ui.SectionCard(modifier) { body() }
    }

    /**
     * Not composable; needs an Android Context.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) = app.ui.copyToClipboard(context, text)
}
