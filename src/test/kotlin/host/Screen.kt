package host

import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import org.robolectric.shadows.ShadowInstrumentation
import backend.BackendServer

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.time.Duration

/**
 * The host's part: the backend stand-in, an activity started under Robolectric, and its Compose
 * content drawn off screen by an ImageComposeScene at a phone's size (411 x 891 dp).
 */
class Screen<A : ComponentActivity>(type: Class<A>) : AutoCloseable {
    val backend: BackendServer = Backend.server
    val activity: A = Robolectric.buildActivity(type).setup().get()
    private val density = Density(2.625f)
    private var time = 0L
    private var lastImage: org.jetbrains.skia.Image? = null
    init {
        // Snapshot changes are announced on the main thread at each frame, as Android's main looper does, not on the AWT
        // thread that desktop Compose starts for it: announced there, beside a frame on the main thread, a change was at
        // times never recomposed (a loaded list or an answer left unshown).
        val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        val flags = manager.getDeclaredField("globalSnapshotManager\$VolatileWrapper\$atomicfu\$private").apply { isAccessible = true }.get(null)
        flags.javaClass.getDeclaredField("started\$volatile").apply { isAccessible = true }.setInt(flags, 1)
    }

    // Composition effects run on the main looper, as on Android (a suspend call then resumes there, not on the client's thread).
    val scene = ImageComposeScene(1080, 2340, density, kotlinx.coroutines.Dispatchers.Main) { activity.content?.invoke() }

    init {
        // The device starts online, its network with internet.
        setOnline(true)
    }

    /** Lets a frame (16 ms of the main looper's clock) pass, then renders. */
    fun frame(): org.jetbrains.skia.Image {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        time += 16_000_000L
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        val image = scene.render(time)
        // Each frame's image holds ~10 MB of native memory: the one before is freed now, not at some later GC.
        lastImage?.close(); lastImage = image
        shadowOf(Looper.getMainLooper()).idle()
        return image
    }

    /** Lets [millis] of time pass in frames, giving background work a moment each (at least [millis] of frames, also under load). */
    fun waitFor(millis: Long) {
        val start = time
        waitUntil(millis) { frame(); false }
        while (time - start < millis * 1_000_000L) frame()
    }

    /** Waits (up to [millis]) until [text] is shown. */
    fun waitForText(text: String, millis: Long = 30_000): Boolean = waitUntil(millis) { frame(); find(text) != null || reveal(text) != null }

    /**
     * A lazy list's item that is not composed (below the fold): each lazy list on the topmost layer is scrolled
     * to one item after another until [text] shows; if it never does, the list goes back to its top.
     */
    private fun reveal(text: String): SemanticsNode? {
        val lists = layers().last().filter { SemanticsActions.ScrollToIndex in it.config }.map { it.id }
        for (id in lists) {
            fun scroll(index: Int): Boolean = layers().last().firstOrNull { it.id == id }
                ?.let { list -> runCatching { list.config[SemanticsActions.ScrollToIndex].action?.invoke(index) }.getOrNull() } == true
            var index = 0
            while (scroll(index++)) {
                repeat(3) { frame() } // the scroll runs, then the items are laid out
                find(text)?.let { return it }
            }
            scroll(0)
            repeat(3) { frame() }
        }
        return null
    }

    /** The scene's semantics: its main root and each popup or dialog layer (read by reflection). */
    fun nodes(): List<SemanticsNode> = layers().flatten()

    /** The semantics of the main root, then of each popup or dialog layer over it, bottom to top. */
    private fun layers(): List<List<SemanticsNode>> {
        fun field(of: Any, name: String): Any? =
            generateSequence<Class<*>>(of.javaClass) { it.superclass }
                .firstNotNullOfOrNull { c -> runCatching { c.getDeclaredField(name) }.getOrNull() }
                ?.apply { isAccessible = true }?.get(of)
        val inner = field(scene, "scene")!!
        val owners = listOf(field(inner, "mainOwner")!!) +
            (field(inner, "layers") as List<*>).mapNotNull { layer -> layer?.let { field(it, "owner") } }
        return owners.map { (field(it, "semanticsOwner") as SemanticsOwner).getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The first node showing [text] on the topmost layer that shows it (a dialog's before the screen under it). */
    fun find(text: String): SemanticsNode? =
        layers().asReversed().firstNotNullOfOrNull { layer -> layer.firstOrNull { n -> n.texts().any { it.contains(text) } } }

    /** Every text on screen, in drawing order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Taps the centre of the first node that shows [text], scrolled into its scrolling parent's view first. */
    fun tap(text: String) {
        var node = find(text) ?: reveal(text) ?: error("no \"$text\" on screen; shown: ${texts()}")
        val view = generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
        val y = node.positionInRoot.y + node.size.height / 2f
        if (view != null && (y < view.boundsInRoot.top || y > view.boundsInRoot.bottom)) {
            view.config[SemanticsActions.ScrollBy].action?.invoke(0f, y - view.boundsInRoot.center.y)
            repeat(40) { frame() } // the scroll is animated
            node = find(text)!!
        }
        val at: Offset = node.boundsInWindow.center
        scene.sendPointerEvent(PointerEventType.Press, at)
        frame()
        scene.sendPointerEvent(PointerEventType.Release, at)
        frame()
        // A tap puts the cursor in a text field, also in a dialog's layer (which the scene's pointer does not focus).
        find(text)?.takeIf { SemanticsActions.SetText in it.config }?.config?.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        frame()
    }

    /** Long-presses the first node that shows [text], then lets what it opens (a menu) come on screen, as [tap] lets a tap settle. */
    fun hold(text: String) {
        val before = texts()
        (find(text) ?: error("no \"$text\" on screen; shown: ${texts()}")).config[SemanticsActions.OnLongClick].action!!()
        waitUntil(5_000) { frame(); texts() != before } // what it opens (a menu) comes on screen
        waitFor(300)
    }

    /** Types [text] into the focused field. */
    fun type(text: String) {
        // The topmost layer's focused field (a dialog's over the screen under it).
        val field = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
            // A field without a label to tap (the model picker's search): the topmost layer's only field.
            ?: layers().last().singleOrNull { SemanticsActions.SetText in it.config }
            ?: error("no focused field")
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        frame()
    }

    /** Switches the device's connectivity: the active network goes (or comes back, with internet) and the network callbacks hear of it. */
    fun setOnline(online: Boolean) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(manager)
        val network = manager.activeNetwork ?: ShadowNetwork.newInstance(1)
        if (online) {
            shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            val active = manager.activeNetwork ?: network
            shadow.setNetworkCapabilities(active, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            shadow.networkCallbacks.forEach { it.onAvailable(active) }
        } else {
            shadow.setActiveNetworkInfo(null)
            shadow.networkCallbacks.forEach { it.onLost(network) }
        }
    }

    /** Opens [url] in the app, as Android hands a link to the running activity (onNewIntent). */
    fun openLink(url: String) {
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The intents the app started since the last look: each, a chooser's inner one, and the lines of a shared file. */
    fun startedIntents(): List<String> = generateSequence { shadowOf(activity).nextStartedActivity }.toList().flatMap(::describe)

    @Suppress("DEPRECATION")
    private fun describe(intent: Intent): List<String> =
        listOf("$intent ${intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } }.orEmpty()}") +
            intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let(::describe).orEmpty() +
            intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { uri ->
                runCatching { activity.contentResolver.openInputStream(uri)!!.bufferedReader().readLines().map { "    | $it" } }
                    .getOrElse { listOf("    (${it.message})") }
            }.orEmpty()

    /** Answers the picker (a started activity for result) with [file], as the system's file chooser does. */
    fun answerPicker(file: File) {
        val picker = shadowOf(activity).nextStartedActivityForResult ?: error("no picker open")
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
    }

    /**
     * The device's camera: "on" puts one on the device, "allow" or "deny" answers the app's last permission request,
     * a PNG file is the picture the camera sees next (handed to the bound image analysis, CameraX's stand-in).
     */
    fun camera(what: String) {
        when (what) {
            "on" -> shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
            "allow", "deny" -> {
                val request = shadowOf(activity).lastRequestedPermission ?: error("no permission asked for")
                val result = if (what == "allow") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                if (what == "allow") shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
            }
            else -> {
                val picture = javax.imageio.ImageIO.read(File(what)) ?: error("not a picture: $what")
                val pixels = picture.getRGB(0, 0, picture.width, picture.height, null, 0, picture.width)
                P.d_2.g.deliver(android.graphics.Bitmap.createBitmap(pixels, picture.width, picture.height, android.graphics.Bitmap.Config.ARGB_8888))
            }
        }
    }

    fun screenshot(file: File): File {
        file.absoluteFile.parentFile.mkdirs()
        val data = frame().encodeToData() ?: error("nothing drawn")
        file.writeBytes(data.bytes)
        return file
    }

    override fun close() {
        scene.close()

    }
}

/** Runs the main looper (and gives background work a moment) until [condition] holds, for [millis] at most. */
fun waitUntil(millis: Long = 30_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (condition()) return true
        Thread.sleep(16)
    }
    return false
}
