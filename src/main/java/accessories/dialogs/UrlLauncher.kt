/*
 * Builds text paragraphs without spans or placeholders, and opens URLs in a custom tab. If the
 * custom tab fails, it falls back to a plain view intent.
 */
package accessories.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import browser.CustomTabsBuilder
import fonts.FontResolver
import textlayout.TextParagraph
import textlayout.TextStyle
import textplatform.ParagraphMetrics
import units.Density

object UrlLauncher {

    /**
     * Builds a paragraph for [string] in [style] without span styles or placeholders.
     */
    @JvmStatic
    fun createStyledText(
        string: String, style: TextStyle, constraints: Long,
        density: Density, fontResolver: FontResolver, maxLines: Int, mask: Int
    ): TextParagraph {
        // Both empty lists mean the paragraph has no span styles and no placeholders.
        val metrics = ParagraphMetrics(
            string, style, emptyList(), emptyList(), fontResolver, density
        )
        return TextParagraph(metrics, maxLines, 1, constraints)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url)
        try {
            val builder = CustomTabsBuilder(3)
            (builder.intent as Intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            val customTabsIntent = builder.build()
            (customTabsIntent.intent as Intent).data = uri
            // The custom tab's start animation bundle is passed along with the intent.
            context.startActivity(customTabsIntent.intent as Intent, customTabsIntent.startAnimationBundle as Bundle?)
        } catch (e: Exception) {
            // runCatching also swallows failures of the fallback, so neither launch attempt throws
            // out of openUrl.
            runCatching {
                // Fall back to a plain view intent in a new task
                val fallbackIntent = Intent("android.intent.action.VIEW", uri)
                // NEW_TASK lets the intent start from a context that is not an Activity.
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(fallbackIntent)
            }
        }
    }
}
