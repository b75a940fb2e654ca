/*
 * Runs the whole update flow as one coroutine body and reports progress through
 * UpdateController.state. It shows zero progress, refreshes the check, reads the manifest that the
 * check leaves, and downloads that build through install. The build is installed when package
 * installs are allowed or approval was already given; otherwise the manifest's versionCode is
 * stored under resumeInstall and the state becomes InstallRequired. Cancellation leaves the update
 * Available, and any other exception becomes a Failed state with a message from messageFor.
 */
package app.ui.actions

import app.ui.actions.UpdateResult.DownloadProgress
import app.ui.actions.UpdateResult.Available
import app.ui.actions.UpdateResult.InstallRequired
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import pro.elde.app.core.update.UpdateUtils

/** Checks for the update, downloads it, then installs it or asks for install permission first. */
object UpdateInstaller {
    suspend fun CoroutineScope.run() {
        try {
            // Show zero progress right away.
            UpdateController.state.value = DownloadProgress(0, UpdateController.manifest.value?.size ?: 0L)
            UpdateController.check()
            val manifest = UpdateController.manifest.value
            if (manifest == null) {
                UpdateController.state.value = Available
                return
            }
            val apk = UpdateController.install(manifest)
            // If the scope was cancelled during the download, this throws here, so the build is
            // not installed and the first catch below sets Available.
            ensureActive()

            if (UpdateController.canInstallPackages() || UpdateController.installApproved) {
                // The approval is cleared before installing, so each approval covers only one
                // install.
                UpdateController.installApproved = false
                UpdateController.finishInstall(apk)
            } else {
                // Remember which build to install, then ask for install permission.
                UpdateController.prefs.edit().putInt("resumeInstall", manifest.versionCode).apply()
                UpdateController.state.value = InstallRequired
            }
        } catch (e: CancellationException) {
            UpdateController.state.value = Available // cancelled: the update stays available
        } catch (e: Exception) {
            UpdateController.state.value = Failed(messageFor(e))
        }
    }

    /**
     * The first matching branch wins, so specific cases must stay above general ones: an
     * HttpException with code 404 gets the not-found text and any other code gets the server text;
     * an IOException whose message contains ENOSPC gets the storage text before the plain
     * IOException branch.
     */
    private fun messageFor(e: Exception): String = when (e) {
        is InsufficientStorageException -> "Telefonda yeterli boş alan yok. Güncelleme için yaklaşık " +
                "${UpdateUtils.formatSize(e.needed)} boş alan gerekiyor; biraz yer açıp tekrar deneyin."
        is CorruptedDownloadException ->
            "İndirilen dosya doğrulanamadı (eksik ya da bozuk). Güvenliğiniz için yüklenmedi; tekrar indirin."
        is HttpException if e.code == 404 -> "Güncelleme dosyası bulunamadı. Biraz sonra tekrar deneyin."
        is HttpException -> "Sunucuya ulaşılamadı (${e.code}). Biraz sonra tekrar deneyin."
        is UnknownHostException, is ConnectException ->
            "İnternet bağlantısı yok. Bağlanınca tekrar deneyin; indirme kaldığı yerden sürer."
        is SocketTimeoutException, is SSLException ->
            "Bağlantı koptu ya da çok yavaş. Tekrar deneyin; indirme kaldığı yerden sürer."
        is IOException if e.message?.contains("ENOSPC") == true ->
            "Telefonda yeterli boş alan yok. Biraz yer açıp tekrar deneyin."
        is IOException -> "İndirme yarıda kaldı. Tekrar deneyin; kaldığı yerden sürer."
        else -> "Güncelleme yüklenemedi. Tekrar deneyin."
    }
}
