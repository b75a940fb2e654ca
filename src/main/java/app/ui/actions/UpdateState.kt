package app.ui.actions

import java.io.IOException
import pro.elde.app.core.update.UpdateManifest

/** How the manifest's version stands to this build: none newer, a newer one offered, or one required (this build is under its minimum). */
enum class UpdatePolicy { UP_TO_DATE, AVAILABLE, REQUIRED }

/**
 * The self-update's state: the check's answer (up to date, [UpdateAvailable], failed) and the install's steps;
 * a failure with its message is [Failed] (Failed.kt).
 */
sealed interface UpdateState {
    /** The offer stands, nothing running (also after a cancelled or finished install). */
    data object Available : UpdateState
    data object Installing : UpdateState
    data object Verifying : UpdateState
    /** Downloaded; the user has to allow installs from this app first. */
    data object InstallRequired : UpdateState
    /** No newer version. */
    data object Latest : UpdateState
    data class Downloading(val downloaded: Long, val total: Long) : UpdateState

    companion object {
        /** The check could not be made. */
        val Failed: UpdateState = app.ui.actions.Failed("Denetlenemedi. İnternet bağlantınızı kontrol edip tekrar deneyin.")
        fun Failed(message: String?): UpdateState = app.ui.actions.Failed(message ?: "Güncelleme yüklenemedi. Tekrar deneyin.")
        fun Available(manifest: UpdateManifest): UpdateState = UpdateAvailable(manifest)
        val UpToDate: UpdateState get() = Latest
    }
}

/** The check's answer under the controller's name. */
typealias UpdateCheckResult = UpdateState

/** The installer's answers (InstallResultReceiver): the offer is back, or the install waits on the user. */
val Available: UpdateState get() = UpdateState.Available
val Loading: UpdateState get() = UpdateState.Installing

/** An install kept for later (the controller's `pending`). */
class PendingInstall(val manifest: UpdateManifest)

/** The server answered [code] instead of the file. */
class HttpException(val code: Int) : IOException("HTTP $code")

/** The download is not the manifest's file (size or SHA-256 differ); it is deleted, never installed. */
class CorruptedDownloadException : IOException("İndirilen dosya doğrulanamadı (eksik ya da bozuk). Güvenliğiniz için yüklenmedi; tekrar indirin.")
typealias CorruptDownloadException = CorruptedDownloadException

/** The phone lacks the [needed] bytes the download and its copy take. */
class InsufficientStorageException(val needed: Long) : IOException("Telefonda yeterli boş alan yok.")
typealias InsufficientSpaceException = InsufficientStorageException
