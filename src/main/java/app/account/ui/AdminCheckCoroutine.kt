package app.account.ui

import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

/** Sorgu hatası yönetici değil anlamına gelir; sahte yönetici verilmez. */
suspend fun checkAdminState(adminState: MutableState<Boolean>) {
        // Any failure, including network or decode errors, sets false, so a failed check never
        // grants the admin view.
        adminState.value = try {
            SupabaseClients.client.postgrest.rpc("is_app_admin").decodeAs<Boolean>()
        } catch (_: Throwable) {
            // Catching Throwable also swallows coroutine cancellation, so a cancelled check still
            // writes false.
            false
        }
    }
