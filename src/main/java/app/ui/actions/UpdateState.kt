package app.ui.actions

import java.io.IOException
import pro.elde.app.core.update.UpdateManifest

/** How the manifest's version stands to this build: none newer, a newer one offered, or one required (this build is under its minimum). */
enum class UpdatePolicy { UP_TO_DATE, AVAILABLE, REQUIRED }

/**
 * The install's state as the update screens name it (UpdateComposables): the offer standing, the download's progress,
 * the check of the file, the installer's screen opening, the user's permission needed, or a failure with its message.
 */
sealed interface UpdateResult {
    data object Available : UpdateResult
    data class DownloadProgress(val downloaded: Long, val totalBytes: Long) : UpdateResult
    data object Verifying : UpdateResult
    data object Loading : UpdateResult
    data object InstallRequired : UpdateResult
    typealias Failed = app.ui.actions.Failed
}

/**
 * The check's answer (up to date, [UpdateAvailable], failed); the install's steps under the controller's names are
 * [UpdateResult]'s.
 */
sealed interface UpdateState {
    /** No newer version. */
    data object Latest : UpdateState

    /** No check made: the app did not come from this site's file (the settings' manual check, UpdateCheckCoroutine). */
    data object Unknown : UpdateState

    companion object {
        val Available: UpdateResult get() = UpdateResult.Available
        val Installing: UpdateResult get() = UpdateResult.Loading
        val Verifying: UpdateResult get() = UpdateResult.Verifying
        val InstallRequired: UpdateResult get() = UpdateResult.InstallRequired
        fun Downloading(downloaded: Long, total: Long): UpdateResult = UpdateResult.DownloadProgress(downloaded, total)
        /** The check could not be made. */
        val Failed = app.ui.actions.Failed("Denetlenemedi. İnternet bağlantınızı kontrol edip tekrar deneyin.")
        fun Failed(message: String?) = app.ui.actions.Failed(message ?: "Güncelleme yüklenemedi. Tekrar deneyin.")
        fun Available(manifest: UpdateManifest): UpdateState = UpdateAvailable(manifest)
        val UpToDate: UpdateState get() = Latest
    }
}

/** The check's answer under the controller's name. */
typealias UpdateCheckResult = UpdateState

/** The installer's answers (InstallResultReceiver): the offer is back, or the install waits on the user. */
val Available: UpdateResult get() = UpdateResult.Available
val Loading: UpdateResult get() = UpdateResult.Loading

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
