package host

import backend.BackendServer
import java.nio.file.Files

/**
 * The backend stand-in for this JVM, started on a free loopback port the first time it is asked
 * for, with the app's backend setting pointed at it before the app's client is built. The client
 * is built once a JVM, so every test class runs in a JVM of its own (surefire's reuseForks=false).
 */
object Backend {
    val server: BackendServer by lazy {
        // supabase-kt keeps its session in java.util.prefs: a fresh store, as the stand-in is fresh.
        System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("elde-prefs").toString())
        BackendServer.start(0).also { System.setProperty("elde.backend.url", it.url) }
    }
}
