package app.shop

import android.content.Context
import io.github.jan.supabase.auth.auth
import pro.elde.app.core.ShopViewModel

/** Oturum durumunu dinler ve her değişikliği görünüm modeline iletir. */
internal class NetworkStarter(private val vm: ShopViewModel, private val context: Context) {
    /**
     * Collecting never completes, so this only ends by cancellation or an exception.
     */
    suspend operator fun invoke(): Nothing {
        vm.supabase.auth.sessionStatus.collect { status -> vm.onSessionStatus(status, context) }
    }
}
