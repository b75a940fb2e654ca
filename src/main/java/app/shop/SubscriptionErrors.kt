package app.shop

import io.github.jan.supabase.exceptions.RestException
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Abonelik hatalarını tek noktadan yorumlar.
 */
object SubscriptionErrors {

    /** Deneme süresi bittiyse true; gösterilecek mesajı belirler. */
    @JvmField @Volatile var trialExpired: Boolean = false

    /** Abonelik hatası yakalandığında bir olay yayınlanır. */
    val subscriptionRequired = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Hatayı yorumla; abonelik hatasıysa kullanıcıya gösterilecek metni döndür,
     * diğer hatalarda null.
     */
    fun messageFor(e: Throwable): String? {
        val ex = e as? RestException
        // Matches by the PostgREST code, or by the marker text in the error, description or
        // message.
        val isSub = ex?.error == "EL402" ||
            listOf((e as? RestException)?.error, (e as? RestException)?.description, e.message).any {
                it?.contains("EL402") == true || it?.contains("Abonelik gerekli", ignoreCase = true) == true
            }
        if (!isSub) return null
        // tryEmit with one extra buffer slot never suspends; if the slot is full, the event is
        // dropped.
        subscriptionRequired.tryEmit(Unit)
        // The text depends on the trialExpired flag as it stands at call time.
        return if (trialExpired) {
            "Abonelik gerekli: deneme süresi bitti. Verilerinizi görebilir ve dışa aktarabilirsiniz; yeni kayıt için abone olun."
        } else {
            "İşletme sahibinin abone olması gerekiyor."
        }
    }
}
