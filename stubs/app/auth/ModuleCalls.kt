// Facade: app.auth.ModuleCalls.call(auth, provider, config) is supabase-kt's Auth.signInWith under a made-up name.
package app.auth

import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.providers.AuthProvider

object ModuleCalls {
    suspend fun <C, R> call(auth: Auth, provider: AuthProvider<C, R>, config: C.() -> Unit) =
        auth.signInWith(provider, config = config)
}
