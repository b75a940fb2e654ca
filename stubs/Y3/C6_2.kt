// Facade: Y3.C6_2.c is supabase-kt's sign-in with an ID token of the given provider; hands on to Auth.signInWith(IDToken).
package Y3

import io.github.jan.supabase.auth.providers.IDTokenProvider
import io.github.jan.supabase.auth.providers.builtin.IDToken

object C6_2 {
    suspend fun c(auth: N4.E_2, provider: IDTokenProvider, config: IDToken.Config.() -> Unit) =
        auth.auth.signInWith(IDToken) { this.provider = provider; config() }
}
