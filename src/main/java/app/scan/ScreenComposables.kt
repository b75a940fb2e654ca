/*
 * Keeps the scan screen's fixed Compose content as lambdas stored once in an object. The RowScope
 * lambdas hold button labels, and the LazyItemScope lambdas hold list rows. Several labels appear
 * twice as separate vals with the same text. The @JvmField block at the end re-exposes these same
 * lambda objects under other names, so each alias and its source are one instance.
 */
package app.scan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import x0.l
import x0.s
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import U0.r_2 as Color
import androidx.compose.ui.unit.dp
import app.ui.PaddedText

internal object ScreenComposables {

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so this can be passed
     * straight to one.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Vazgeç")
    }

    /**
     * The LazyItemScope receiver lets this be passed as the content of a lazy list item; it draws
     * the header above the tagged devices.
     */
    val taggedDevicesItem: @Composable LazyItemScope.() -> Unit = {
        PaddedText("Etiketi olanlar")
    }

    /**
     * Pads the hint 20dp left and right and 6dp above and below; its style and color come from the
     * theme's typography and color scheme.
     */
    val scannedDeviceHint: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Vitrindeki cihazın etiketini okuttunuz; listeden o cihazı seçin.",
            style = MaterialTheme.typography.l,
            color = MaterialTheme.colorScheme.s,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp)
        )
    }

    val moveTagButton: @Composable RowScope.() -> Unit = {
        Text("Etiketi Bu Cihaza Taşı")
    }

    val continueButton: @Composable RowScope.() -> Unit = {
        Text("Devam")
    }

    /**
     * Same text as continueButton, but a separate lambda object, so the two are not the same
     * reference.
     */
    val continueButtonAlt: @Composable RowScope.() -> Unit = {
        Text("Devam")
    }

    val openSettingsButton: @Composable RowScope.() -> Unit = {
        Text("Ayarları aç")
    }

    val allowButton: @Composable RowScope.() -> Unit = {
        Text("İzin ver")
    }

    val searchButton: @Composable RowScope.() -> Unit = {
        Text("Ara")
    }

    /**
     * This is the only label here with an explicit color; the others take theirs from the
     * surrounding content color.
     */
    val manualCodeButton: @Composable RowScope.() -> Unit = {
        Text("Kodu elle yaz", color = Color.d)
    }

    val openSettingsButtonAlt: @Composable RowScope.() -> Unit = {
        Text("Ayarları aç")
    }

    val cancelButtonAlt: @Composable RowScope.() -> Unit = {
        Text("Vazgeç")
    }

    val allowButtonAlt: @Composable RowScope.() -> Unit = {
        Text("İzin ver")
    }

    val searchButtonAlt: @Composable RowScope.() -> Unit = {
        Text("Ara")
    }

    /*
     * The lambdas above under the names that the scan screen's singleton holders read them by (ColorTokens, SurfaceTokens,
     * TextTokens wrap this object's 14 lambdas and ScanDialogs' 6 kinds, in order); the names say nothing of what they draw.
     */
    @JvmField val colorBackgroundContent = cancelButton
    /**
     * Each alias is a static field holding the lambda above, so any edit to that lambda also
     * changes what the alias draws.
     */
    @JvmField val colorOnBackgroundContent = taggedDevicesItem
    @JvmField val colorSurfaceContent = scannedDeviceHint
    @JvmField val colorOnSurfaceContent = moveTagButton
    @JvmField val elevationLowContent = continueButton
    @JvmField val elevationMediumContent = continueButtonAlt
    @JvmField val elevationHighContent = openSettingsButton
    @JvmField val elevationMaxContent = allowButton
    @JvmField val radiusSmallContent = searchButton
    @JvmField val radiusLargeContent = manualCodeButton
    @JvmField val titleTextContent = openSettingsButtonAlt
    @JvmField val bodyTextContent = cancelButtonAlt
    @JvmField val labelTextContent = allowButtonAlt
    /**
     * Aliases rely on top-to-bottom initialization, so each one must stay below the val it copies.
     */
    @JvmField val captionTextContent = searchButtonAlt
}
