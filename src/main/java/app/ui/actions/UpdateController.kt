/*
 * Keeps one process-wide updater for builds that were not installed from the store. It fetches a
 * JSON manifest, turns it into an update policy, and downloads, verifies and installs the new
 * package. Both checkForUpdate and the cached manifest go through publishStatus, which fills the
 * manifest, status and snoozed flows that the screens observe. startInstallFlow runs at most one
 * install job at a time. download resumes a partial file with HTTP Range requests, retries, checks
 * size and SHA-256, and installApk writes the file into a PackageInstaller session whose result
 * goes to InstallResultReceiver. init must run first, because app and prefs are set only there.
 */
package app.ui.actions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.elde.app.core.update.InstallResultReceiver
import pro.elde.app.core.update.UpdateManifest
import pro.elde.app.core.update.UpdateUtils

internal object UpdateController {

    /**
     * The running build's code. Manifests are compared against it in publishStatus,
     * checkForUpdate, cleanOldDownloads and the resume check in init.
     */
    private const val VERSION_CODE = 17
    private const val CHANNEL = "stable"
    /** The manifest's address is a setting (elde.update.url); the given address is the default. */
    private val UPDATE_URL_OVERRIDE: String get() = System.getProperty("elde.update.url", "")
    private const val DEFAULT_MANIFEST_URL = "https://updates.example/indir/android/latest.json"
    private const val USER_AGENT = "Nimbo-Android/1.0 (17; stable)"

    private lateinit var app: Context
    lateinit var prefs: SharedPreferences
        private set

    /**
     * SupervisorJob keeps one failed child, such as a check that throws, from cancelling the other
     * jobs in this scope. All work runs on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _manifest = MutableStateFlow<UpdateManifest?>(null)
    val manifest: StateFlow<UpdateManifest?> = _manifest.asStateFlow()
    /**
     * Stays UP_TO_DATE until publishStatus has seen a manifest.
     */
    private val _status = MutableStateFlow(UpdatePolicy.UP_TO_DATE)
    val status: StateFlow<UpdatePolicy> = _status.asStateFlow()
    private val _snoozed = MutableStateFlow(false)
    val snoozed: StateFlow<Boolean> = _snoozed.asStateFlow()

    private val _install = MutableStateFlow<UpdateResult>(UpdateState.Available)
    val install: StateFlow<UpdateResult> = _install.asStateFlow()
    private val _pending = MutableStateFlow<PendingInstall?>(null)
    val pending: StateFlow<PendingInstall?> = _pending.asStateFlow()

    /** The installer's side (InstallResultReceiver): the state it sets, when the install started, the confirmation it hands on. */
    val result get() = _install
    /**
     * Another name for lastInstallLaunch. installApk stamps it when it starts writing a session.
     */
    var installStartedAt
        get() = lastInstallLaunch
        set(value) { lastInstallLaunch = value }
    /**
     * The cast checks only that pendingInstall is a MutableStateFlow. Its element type is not
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST") val installIntent get() = pendingInstall as MutableStateFlow<Intent?>

    /**
     * The first commit's installer steps under their names (UpdateInstaller, ResetDownloadTimer, IntentLaunchAction,
     * MutableStateSetter): the install's state, the confirmation waiting to be opened and when it was, the download's
     * last published bytes and when, a one-time approval to install, and the steps themselves.
     */
    val state get() = _install
    @JvmField val pendingInstall = L7.U_2(null)
    @JvmField var lastInstallLaunch = 0L
    val progress = MutableStateFlow<Long?>(null)
    @JvmField var lastProgressAt = 0L
    var installApproved = false
    fun canInstallPackages() = canRequestInstalls()
    suspend fun install(manifest: UpdateManifest) = download(manifest)
    fun finishInstall(file: File) = installApk(file)
    fun onUpdateDownloadDone() = startInstallFlow()
    fun attach(context: Context) = init(context)

    /** The update screens' side (UpdateComposables): the same flows and actions under their names. */
    val enabled get() = sideloaded
    val latestManifest get() = manifest
    val policy get() = status
    val dismissed get() = snoozed
    val snoozedState get() = _snoozed
    /** The check whose result the caller gets (the first commit's CheckRemoteUpdate). */
    suspend fun fetchUpdateState() = CheckRemoteUpdate.run()
    /** The details dialog's request; UpdateCheckAction clears it (dialogOpen) once the details show. */
    @JvmField val dialogOpen = L7.U_2(false)
    @Suppress("UNCHECKED_CAST") val detailsRequested get() = dialogOpen as MutableStateFlow<Boolean>
    /**
     * "Güncelle" / "Tekrar dene": the flow (UpdateInstaller) started, the offer shown as loading until its first bytes;
     * ResetDownloadTimer puts the offer back when nothing started.
     */
    fun start() {
        // Clears the last byte count so the offer shows as loading until downloadPart publishes
        // new bytes.
        progress.value = null
        _install.value = UpdateState.Installing
        startInstallFlow()
        scope.launch { with(ResetDownloadTimer) { run() } }
    }
    fun dismiss() = snooze()
    suspend fun check() = withContext(Dispatchers.IO) { checkForUpdate() }
    fun cancel() {
        // Cancels whatever startInstallFlow last launched. downloadPart sees the cancellation at
        // its next chunk.
        checkJob?.cancel()
        _install.value = UpdateState.Available
    }
    /** The lifecycle observer's side (LifecycleDispatcher's kind 2): the running check or download, the install's permission,
     *  the download's failure and its bytes so far, and the waiting install started. */
    var job: Job?
        get() = checkJob
        set(value) { checkJob = value }
    fun canInstall() = canRequestInstalls()
    val error = MutableStateFlow<String?>(null)
    val size get() = progress.value ?: 0L
    fun install() = startInstallFlow()
    /** Back from the settings screen: with installs from this app allowed now, the waiting install goes on. */
    fun onResume() {
        if (_install.value == UpdateState.InstallRequired && canRequestInstalls()) startInstallFlow()
    }

    // Set when an install should be resumed after the app comes back.
    val resumeInstall = MutableStateFlow(false)

    var sideloaded = false
        private set
    var lastCheckMillis = 0L
        private set

    private var checkJob: Job? = null

    @Volatile
    var awaitingUnknownSourcesGrant = false

    /** The unknown-sources grant is no longer awaited (ChainedAction's kind 0: the step that asked for it is left). */
    fun revokePermission() {
        awaitingUnknownSourcesGrant = false
    }

    fun checkForUpdate(): UpdateCheckResult {
        // A blank or unset property falls back to the default address.
        val url = UPDATE_URL_OVERRIDE.ifBlank { DEFAULT_MANIFEST_URL }
        val text = try {
            fetchText(url)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            return UpdateCheckResult.Failed
        }
        // A body that does not parse gives Failed. Nothing is saved or published in that case.
        val manifest = UpdateUtils.parseManifest(text, url)
            ?: return UpdateCheckResult.Failed
        
        // The raw text is kept so that init can publish this manifest again on the next start
        // without going to the network.
        prefs.edit()
            .putLong("lastCheck", System.currentTimeMillis())
            .putString("manifest", text)
            .apply()
        
        publishStatus(manifest)
        
        // With VERSION_CODE 17, a manifest with code 18 gives Available and one with code 17 gives
        // UpToDate.
        return if (manifest.versionCode > VERSION_CODE) {
            UpdateCheckResult.Available(manifest)
        } else {
            UpdateCheckResult.UpToDate
        }
    }

    fun installApk(file: File) {
        _install.value = UpdateState.Installing
        installStartedAt = System.currentTimeMillis()
        val installer = app.packageManager.packageInstaller
        // Earlier sessions this app opened are abandoned before a new one is made, so only one
        // commit is in flight.
        for (info in installer.mySessions) {
            runCatching { installer.abandonSession(info.sessionId) }
        }
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(app.packageName)
        params.setSize(file.length())
        params.setInstallReason(PackageManager.INSTALL_REASON_USER)
        val sdk = Build.VERSION.SDK_INT
        // On API 31 and above, the session asks to install without a confirmation prompt.
        if (sdk >= 31) {
            params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
        }
        val sessionId = installer.createSession(params)
        try {
            installer.openSession(sessionId).use { session ->
                session.openWrite("base.apk", 0L, file.length()).use { out ->
                    FileInputStream(file).use { input -> input.copyTo(out, 65536) }
                    // fsync makes sure the bytes are on disk before commit.
                    session.fsync(out)
                }
                val intent = Intent(app, InstallResultReceiver::class.java).setPackage(app.packageName)
                // On API 31 and above, the PendingIntent must be mutable so the installer can add
                // its status extras to the broadcast. The session id is used as the request code,
                // so each session gets its own PendingIntent.
                val flags = (if (sdk >= 31) PendingIntent.FLAG_MUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
                session.commit(PendingIntent.getBroadcast(app, sessionId, intent, flags).intentSender)
            }
        } catch (e: Exception) {
            // A failed write or commit abandons the session and rethrows to the caller. In
            // installFlow, that caller turns the error into Failed.
            runCatching { installer.abandonSession(sessionId) }
            throw e
        }
    }

    suspend fun download(manifest: UpdateManifest): File {
        val code = manifest.versionCode
        val size = manifest.size
        // Clears the updates folder of every file except this version's, before the target path is
        // checked.
        cleanOldDownloads(code)
        val target = File(getUpdatesDir(), "Nimbo-$code.apk")
        // An earlier finished file is reused only if its length and hash match the manifest. A
        // blank expected hash never matches, so the file is deleted and fetched again.
        if (target.exists()) {
            _install.value = UpdateState.Verifying
            if (target.length() == size) {
                val expected = manifest.sha256
                val actual = UpdateUtils.sha256(target)
                if (expected.isNotBlank() && expected.equals(actual, ignoreCase = true)) {
                    return target
                }
            }
            target.delete()
        }
        val part = File(getUpdatesDir(), "Nimbo-$code.apk.part")
        val usableSpace = getUpdatesDir().usableSpace
        // Room for the rest of the partial file, the final copy and a 20 MiB margin.
        val required = 2 * size + 20L * 1024 * 1024 - minOf(part.length(), size)
        // A reported free space of 0 skips this check. For example, with size 50 MiB and 10 MiB
        // already in the part file, the requirement is 100 + 20 − 10 = 110 MiB.
        if (1L <= usableSpace && usableSpace < required) {
            throw InsufficientSpaceException(required)
        }

        // Up to three tries in total. The waits are 1500 ms after the first failure and 3000 ms
        // after the second, and the third failure is rethrown.
        var attempt = 0
        while (true) {
            try {
                downloadPart(manifest, part)
                break
            } catch (e: IOException) {
                // Client errors other than 416 are not retried.
                if (e is HttpException && e.code in 400..499 && e.code != 416) throw e
                attempt++
                if (attempt > 2) throw e
                delay(attempt * 1500L)
            }
        }

        _install.value = UpdateState.Verifying
        val actual = UpdateUtils.sha256(part)
        // The same size and hash rule as for an existing target. Anything else deletes the part
        // file, so the next try starts from zero.
        if (part.length() == manifest.size) {
            val expected = manifest.sha256
            if (expected.isNotBlank() && expected.equals(actual, ignoreCase = true)) {
                // If the rename fails, the file is copied and the part file is deleted instead,
                // giving the same end state.
                if (!part.renameTo(target)) {
                    part.copyTo(target, overwrite = true)
                    part.delete()
                }
                return target
            }
        }
        part.delete()
        throw CorruptDownloadException()
    }

    fun snooze() {
        // Without a published manifest there is nothing to snooze.
        val m = _manifest.value ?: return
        prefs.edit()
            .putInt("snoozeVersion", m.versionCode)
            .putLong("snoozeUntil", System.currentTimeMillis() + 24 * 3600_000L)
            .apply()
        _snoozed.value = true
    }

    fun canRequestInstalls(): Boolean {
        return app.packageManager.canRequestPackageInstalls()
    }

    fun init(context: Context) {
        // Only the first call does anything. Later calls keep the first application context.
        if (::app.isInitialized) return
        app = context.applicationContext
        prefs = app.getSharedPreferences("updater", Context.MODE_PRIVATE)

        // Store installs stop after clearing the updates folder. With a null keepCode,
        // cleanOldDownloads deletes every file in it.
        sideloaded = CHANNEL.isNotBlank() && !isFromPlayStore(app)
        
        if (!sideloaded) {
            scope.launch { cleanOldDownloads(null) }
            return
        }
        
        // Cache'ten yükleme
        val cachedManifest = prefs.getString("manifest", null)?.let { text ->
            UpdateUtils.parseManifest(text, UPDATE_URL_OVERRIDE.ifBlank { DEFAULT_MANIFEST_URL })
        }
        // Publishing the cached manifest synchronously sets _manifest before the resume check
        // below. The background check may replace it later.
        if (cachedManifest != null) {
            publishStatus(cachedManifest)
        }
        
        // Arka planda tazele
        scope.launch { checkForUpdate() }
        
        // Resume install kontrolü
        val resume = prefs.getInt("resumeInstall", 0)
        // A resume is honoured only for a stored code newer than this build that equals the
        // published manifest's code. The stored key is removed in every case, so it is used at
        // most once.
        if (resume > VERSION_CODE) {
            val m = _manifest.value
            if (m != null && resume == m.versionCode) {
                resumeInstall.value = true
                if (canRequestInstalls()) {
                    startInstallFlow()
                } else {
                    // Without permission to install packages, the install waits in
                    // InstallRequired. onResume carries on once the permission is granted.
                    _install.value = UpdateState.InstallRequired
                }
            }
        }
        prefs.edit().remove("resumeInstall").apply()
    }

    fun startInstallFlow() {
        val m = _manifest.value
        // Nothing starts without a manifest, and a second call while the job is active does
        // nothing.
        if (m == null || checkJob?.isActive == true) return
        error.value = null
        checkJob = scope.launch { with(UpdateInstaller) { run() } }
    }

    fun createUnknownSourcesIntent(): Intent {
        // The flag is set before the caller opens settings. revokePermission clears it.
        awaitingUnknownSourcesGrant = true
        return Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Uri.parse("package:" + app.packageName),
        )
    }

    private suspend fun installFlow() {
        val m = _manifest.value ?: return
        try {
            val file = download(m)
            installApk(file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e.message
            _install.value = UpdateState.Failed(e.message)
        }
    }

    /**
     * Any failure while looking up the installer, or a missing installer name, counts as not from
     * the store.
     */
    fun isFromPlayStore(context: Context): Boolean {
        val installer = runCatching {
            // API 30 and above use getInstallSourceInfo. Older versions use the deprecated
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= 30) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        }.getOrNull()
        return installer == "com.android.vending"
    }

    fun publishStatus(m: UpdateManifest) {
        // With VERSION_CODE 17 and a manifest with code 19: minVersionCode 18 gives REQUIRED,
        // because 17 < 18. minVersionCode 17 gives AVAILABLE. A manifest code of 17 or lower gives
        // UP_TO_DATE whatever its minimum.
        val policy = when {
            m.versionCode <= VERSION_CODE -> UpdatePolicy.UP_TO_DATE
            VERSION_CODE < m.minVersionCode -> UpdatePolicy.REQUIRED
            else -> UpdatePolicy.AVAILABLE
        }
        _status.value = policy
        // An up-to-date result publishes no manifest, so the screens see null.
        val current = if (policy == UpdatePolicy.UP_TO_DATE) null else m
        
        // Versiyon değiştiğinde install state sıfırla
        if (_manifest.value?.versionCode != current?.versionCode) {
            // A Failed state is cleared back to Available only when the published version changes.
            // The same version keeps its failure.
            if (_install.value is Failed) {
                _install.value = UpdateState.Available
            }
        }
        
        _manifest.value = current
        
        val m2 = current
        // Snoozed only when the stored snooze version equals the published code and snoozeUntil
        // lies in the future.
        _snoozed.value = if (m2 == null) false
            else prefs.getInt("snoozeVersion", 0) == m2.versionCode &&
                System.currentTimeMillis() < prefs.getLong("snoozeUntil", 0)
    }

    fun getUpdatesDir(): File {
        val dir = File(app.cacheDir, "updates")
        // The folder lives under the cache directory and is created again on each call if it has
        // been removed.
        dir.mkdirs()
        return dir
    }

    fun cleanOldDownloads(keepCode: Int?) {
        val now = System.currentTimeMillis()
        getUpdatesDir().listFiles()?.forEach { file ->
            val code = Regex("""Nimbo-(\d+)\.apk""").find(file.name)?.groupValues?.get(1)?.toIntOrNull()
            val stalePart = file.name.endsWith(".part") && now - file.lastModified() > 3 * 24 * 3600_000L
            // A file is kept only when its code is newer than this build, equals keepCode, and it
            // is not a .part file untouched for more than three days. For example, with keepCode
            // 18, a .apk file for 16 is deleted while a .part file for 18 from yesterday is kept.
            if (code == null || code <= VERSION_CODE || code != keepCode || stalePart) file.delete()
        }
    }

    suspend fun downloadPart(manifest: UpdateManifest, file: File) {
        var downloaded = if (file.exists()) file.length() else 0L
        val total = manifest.size
        // A part file longer than the expected size cannot be resumed and is restarted. A part
        // file of exactly the expected size returns without any network call.
        if (downloaded > total) {
            file.delete()
            downloaded = 0L
        }
        if (downloaded == total) return

        val conn = URL(manifest.url).openConnection() as HttpURLConnection
        conn.connectTimeout = 15_000
        conn.readTimeout = 30_000
        conn.setRequestProperty("User-Agent", USER_AGENT)
        // Identity encoding keeps the byte counts equal to the file's length, so Range offsets
        // line up.
        conn.setRequestProperty("Accept-Encoding", "identity")
        if (downloaded > 0L) {
            conn.setRequestProperty("Range", "bytes=$downloaded-")
        }
        try {
            // 206 appends to the existing bytes. 200 means the server sent the whole file, so the
            // file is overwritten and the count restarts at 0. 416 deletes the part file, so
            // download's retry starts fresh.
            val append = when (val code = conn.responseCode) {
                200 -> false
                206 -> true
                416 -> {
                    file.delete()
                    throw HttpException(code)
                }
                else -> throw HttpException(code)
            }
            if (!append) downloaded = 0L
            _install.value = UpdateState.Downloading(downloaded, total)
            var lastEmit = 0L
            conn.inputStream.use { input ->
                FileOutputStream(file, append).use { out ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        // Cancellation is checked after every read, so cancel() stops the copy
                        // within one 64 KiB chunk.
                        if (!currentCoroutineContext().isActive) throw CancellationException()
                        out.write(buffer, 0, read)
                        downloaded += read
                        // Receiving more bytes than the manifest states deletes the file instead
                        // of keeping a file that can never verify.
                        if (downloaded > total) {
                            out.close()
                            file.delete()
                            throw CorruptDownloadException()
                        }
                        // Progress is published at most every 100 ms.
                        val now = System.nanoTime()
                        // A gap of 100,000,000 ns is 100 ms.
                        if (now - lastEmit > 100_000_000L) {
                            _install.value = UpdateState.Downloading(downloaded, total)
                            progress.value = downloaded
                            lastProgressAt = System.currentTimeMillis()
                            lastEmit = now
                        }
                    }
                    // The data is synced to disk before the size and hash are checked.
                    out.fd.sync()
                }
            }
            _install.value = UpdateState.Downloading(downloaded, total)
            // A stream that ends early throws an IOException. download retries it, and the retry
            // resumes from the bytes already written.
            if (downloaded < total) throw IOException("eksik indirme")
        } finally {
            conn.disconnect()
        }
    }

    fun fetchText(urlStr: String): String {
        val url = URL(urlStr)
        val conn = (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 8_000
            readTimeout = 8_000
            // Caching is turned off and no-cache is sent, so each check reads the current
            // manifest.
            useCaches = false
            setRequestProperty("Cache-Control", "no-cache")
            setRequestProperty("User-Agent", USER_AGENT)
        }
        try {
            val code = conn.responseCode
            // Any status other than 200 throws HttpException. checkForUpdate reports that as
            // Failed.
            if (code != 200) throw HttpException(code)
            return conn.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            conn.disconnect()
        }
    }
}
