package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** InfoText's pieces as Java callers name them (`InfoText.InfoBlock`), in compiled form (the composer last). */
object InfoText {
    /**
     * A titled block in a card: a header row ([leading], [title], [trailing]) that runs [onClick] when tapped while
     * [enabled], over its [content]. The slots are composable lambdas.
     */
    @JvmStatic
    fun InfoBlock(
        title: String, onClick: () -> Any?, leading: Any, trailing: Any, enabled: Boolean, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = x0.compose(composer) {
        val lead = x0.content(leading)
        val trail = x0.content(trailing)
        val body = x0.content(content)
        SectionCard {
            Row(
                Modifier.fillMaxWidth().clickable(enabled) { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                lead()
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                trail()
            }
            body()
        }
    }

    /** [app.ui.InfoText]'s note in compiled form (`InfoText.Render`). */
    @JvmStatic
    fun Render(text: String, target: app.graphics.Color2?, composer: Composer, changed: Int, defaults: Int) =
        x0.compose(composer) { app.ui.InfoText(text, target?.color) }

    /** The full-screen system bars in compiled form (`InfoText.renderDetails`), as [components.ScreenChrome.setUp] sets them. */
    @JvmStatic
    fun renderDetails(changed: Int, defaults: Int, composer: Composer, enabled: Boolean) =
        components.ScreenChrome.setUp(changed, defaults, composer, enabled)

    /**
     * The app's name as it stands under its logo (DispatchLambda's other case beside ScreenComponents.IconImage), in
     * compiled form; the paywall writes it the same way under AppLogo.
     */
    @JvmStatic
    fun render(modifier: Modifier, composer: Composer, changed: Int) =
        x0.compose(composer) { Text("Elde Pro", modifier, fontSize = 30.sp, fontWeight = FontWeight.Bold) }
}
