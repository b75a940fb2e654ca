/*
 * Sets up error reporting, the stored appearance mode and any launch deep link, then shows the
 * Compose content. Links from later intents are parsed as well.
 */
package pro.elde.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import appearance.AppearanceMode
import appearance.AppearancePrefs
import app.shop.DeepLinkParser
import pro.elde.app.core.ErrorReporter
import t2.v_2
import ui.AppContent

class MainActivity : v_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ErrorReporter.init(applicationContext)

        enableEdgeToEdge()

        val prefs = applicationContext.getSharedPreferences("elde", 0)
        AppearancePrefs.prefs = prefs
        // A missing key falls back to "SYSTEM", and a stored name that is not an AppearanceMode
        // makes valueOf throw, which runCatching also turns into SYSTEM.
        val mode = runCatching { AppearanceMode.valueOf(prefs?.getString("appearance", null) ?: "SYSTEM") }
            .getOrDefault(AppearanceMode.SYSTEM)
        AppearancePrefs.state.value = mode

        // Skipping this on recreation, such as after rotation, stops the launch link from being
        // parsed a second time.
        if (savedInstanceState == null) {
            intent?.data?.let { DeepLinkParser.parseUri(it) }
        }

        setContent { AppContent() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles links sent to an activity that is already running; intents without data are
        // ignored.
        intent.data?.let { DeepLinkParser.parseUri(it) }
    }
}
