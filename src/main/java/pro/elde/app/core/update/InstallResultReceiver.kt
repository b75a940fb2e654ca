/*
 * Turns the status of a PackageInstaller session broadcast into UpdateController state. Each
 * broadcast first attaches the controller to the context and then maps the status extra. Pending
 * user action passes the system's confirmation intent on through installIntent and shows Loading.
 * Success and a user abort return to Available. Every other status ends in Failed with a message.
 * All branches except pending clear installStartedAt.
 */
package pro.elde.app.core.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import app.ui.actions.Available
import app.ui.actions.Failed
import app.ui.actions.Loading
import app.ui.actions.UpdateController

class InstallResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        UpdateController.attach(context) // denetleyiciyi bağlamla hazırla
        // Helper shared by every failure branch: it clears the install start time before it
        // publishes Failed.
        fun hata(msg: String) {
            UpdateController.installStartedAt = 0L
            UpdateController.result.value = Failed(msg)
        }
        // A missing status extra defaults to STATUS_FAILURE, which no branch names, so it gets the
        // generic message in else.
        when (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // API 33 added the typed getParcelableExtra; older releases need the untyped form.
                // The result may be null and is emitted as it is.
                val confirm: Intent? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(Intent.EXTRA_INTENT)
                }
                UpdateController.result.value = Loading // kullanıcı onayı bekleniyor
                UpdateController.installIntent.tryEmit(confirm)
            }
            PackageInstaller.STATUS_SUCCESS -> {
                UpdateController.result.value = Available
                UpdateController.installStartedAt = 0L
            }
            PackageInstaller.STATUS_FAILURE_ABORTED -> {
                // Kullanıcı kurulumu iptal etti.
                UpdateController.result.value = Available
                UpdateController.installStartedAt = 0L
            }
            PackageInstaller.STATUS_FAILURE_BLOCKED -> hata("Yükleme telefonunuzun bir ayarı ya da yöneticisi tarafından engellendi.")
            PackageInstaller.STATUS_FAILURE_STORAGE -> hata("Telefonda yeterli boş alan yok. Biraz yer açıp tekrar deneyin.")
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> hata("Bu sürüm telefonunuzla uyumlu değil.")
            // Conflict and invalid share one message.
            PackageInstaller.STATUS_FAILURE_CONFLICT, PackageInstaller.STATUS_FAILURE_INVALID ->
                hata("Güncelleme yüklenemedi: telefondaki Tezgah farklı bir kaynaktan ya da imzayla kurulmuş. Tezgah'ı kaldırıp tezgah.example/indir'den yeniden kurun; verileriniz bulutta, kaybolmaz.")
            else -> hata("Güncelleme yüklenemedi. Tekrar deneyin.")
        }
    }
}
