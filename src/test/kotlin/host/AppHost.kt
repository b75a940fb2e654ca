package host

import android.accounts.Account
import android.accounts.AccountManager
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.elde.app.MainActivity
import java.io.File

/**
 * The start command's driver (not a test; ./start runs it): starts MainActivity under Robolectric
 * with the backend stand-in and takes plain steps, one a line, from the file named by -Dsteps or
 * standard input:
 *   tap <text>          taps the first thing on screen that shows the text, a moment after the step before, as a finger lands
 *   type <text>         types the text into the focused field
 *   wait <millis>       lets the app run for that long
 *   waitfor <text>      waits until the text is shown (10 s at most)
 *   screenshot <file>   saves a PNG of the screen
 *   texts               prints every text on screen
 *   google <email>      puts a Google account on the device (what Sign in with Google signs in with)
 *   intents             prints the intents the app started since the last look (a shared file's lines with them)
 *   online on|off       switches the device's connectivity
 *   link <url>          opens a link in the app (a deep link)
 *   back                presses the device's back button
 *   pick <file>         answers the file picker the app opened with that file
 *   hold <text>         long-presses the first thing on screen that shows the text
 *   camera on|allow|deny|<file.png>  puts a camera on the device, answers the app's request for it, or shows it a picture
 *   fingerprint on|off  gives the device an enrolled fingerprint that the user touches at each prompt, or takes it away
 *   prints              prints the print jobs the app sent to the print service (each one's file and pages)
 *   shoot <file>        answers the camera app the app opened (a photo to take) with that picture, saved where it asked
 *   restart             starts the app again: a new activity on the same device (its stored data and preferences stay)
 *   installer           prints the package installer's sessions (an update handed to it)
 *   place <lat> <lng> <name>[, <locality>[, <province>]]  gives the geocoder a place: an address that holds the name finds it
 *   mapapp <label>      puts a map app with that label on the device (what "Yol tarifi" offers)
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val source = System.getProperty("steps")?.takeIf { it.isNotBlank() }
        // Standard input is read a line at a time as the steps run, so a step may answer what the app has shown.
        val lines = if (source != null) File(source).readLines().asSequence() else generateSequence(::readLine)
        Screen(MainActivity::class.java).use { first ->
            var screen = first
            println("backend stand-in at ${screen.backend.url}")
            screen.waitFor(500)
            for (raw in lines) {
                val line = raw.trim()
                if (line.isEmpty() || line.startsWith("#")) continue
                val word = line.substringBefore(' ')
                val rest = line.substringAfter(' ', "")
                println("> $line")
                when (word) {
                    // A finger lands a moment (10 frames) after the screen changed: a menu that has just closed no longer takes the tap.
                    "tap" -> { repeat(10) { screen.frame() }; screen.tap(rest) }
                    "type" -> screen.type(rest)
                    "wait" -> screen.waitFor(rest.toLong())
                    "waitfor" -> println(if (screen.waitForText(rest)) "  shown" else "  not shown")
                    "screenshot" -> println("  saved ${screen.screenshot(File(rest)).absolutePath}")
                    "texts" -> screen.texts().forEach { println("  $it") }
                    "google" -> shadowOf(AccountManager.get(screen.activity)).run { removeAllAccounts(); addAccount(Account(rest, "com.google")) }
                    "online" -> { screen.setOnline(rest != "off"); screen.frame() }
                    "link" -> { screen.openLink(rest); screen.frame() }
                    "back" -> { screen.activity.onBackPressedDispatcher.onBackPressed(); screen.frame() }
                    "intents" -> screen.startedIntents().forEach { println("  $it") }
                    "pick" -> { screen.answerPicker(File(rest)); screen.frame() }
                    "switch" -> { screen.nodes().filter { androidx.compose.ui.semantics.SemanticsProperties.ToggleableState in it.config }.reversed()[rest.toInt() - 1].config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action?.invoke(); screen.frame() }
                    "hold" -> screen.hold(rest)
                    "press" -> { screen.nodes().filter { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Button }.reversed()[rest.toInt() - 1].config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action?.invoke(); screen.frame() }
                    "camera" -> { screen.camera(rest); screen.waitFor(300) }
                    "fingerprint" -> androidx.biometric.BiometricPrompt.enrolled = rest != "off"
                    "done" -> { screen.nodes().lastOrNull { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Focused) { null } == true }?.config?.getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.OnImeAction) { null }?.action?.invoke(); screen.frame() }
                    "place" -> rest.split(" ", limit = 3).let { (lat, lng, n) -> val p = n.split(", "); ShadowGeocoder.places += ShadowGeocoder.Place(lat.toDouble(), lng.toDouble(), p[0], p.getOrNull(1), p.getOrNull(2)) }
                    "prints" -> ShadowPrintManager.jobs.forEach { println("  $it") }
                    "shoot" -> { val taken = shadowOf(screen.activity).nextStartedActivityForResult; screen.activity.contentResolver.openOutputStream(taken.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(File(rest).readBytes()) }; shadowOf(screen.activity).receiveResult(taken.intent, android.app.Activity.RESULT_OK, null); screen.frame() }
                    "mapapp" -> shadowOf(screen.activity.packageManager).addResolveInfoForIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0")), android.content.pm.ResolveInfo().apply { nonLocalizedLabel = rest; activityInfo = android.content.pm.ActivityInfo().apply { packageName = "maps." + rest.lowercase().filter { it.isLetter() }; name = "Main" } })
                    "installer" -> screen.activity.packageManager.packageInstaller.allSessions.forEach { println("  installer session ${it.sessionId}: ${it.appPackageName}, ${it.size} bytes") }
                    "admin" -> screen.backend.db.insert("app_admins", kotlinx.serialization.json.JsonObject(mapOf("user_id" to kotlinx.serialization.json.JsonPrimitive(screen.backend.userIdForEmail(rest)))))
                    "restart" -> { screen = Screen(MainActivity::class.java); screen.waitFor(500) }
                    else -> println("  unknown step")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppHost::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
