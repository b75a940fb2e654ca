// Facade: N4.E_2 is supabase-kt's Auth plugin under its short member names; each member hands on to io.github.jan.supabase.auth.Auth.
package N4

import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.SignOutScope

class E_2(val auth: Auth) {
    /** currentSessionOrNull */
    fun h(): S4.f_2.Session? = auth.currentSessionOrNull()?.let { S4.f_2.Session(it) }
    /** currentUserOrNull */
    fun i(): S4.f_2? = auth.currentUserOrNull()?.let { S4.f_2(it) }
    fun currentUser(): S4.f_2? = i()
    /** refreshCurrentSession */
    suspend fun n() = auth.refreshCurrentSession()
    /** retrieveUserForCurrentSession */
    suspend fun q(updateSession: Boolean): S4.f_2 = S4.f_2(auth.retrieveUserForCurrentSession(updateSession))
    /** signOut */
    suspend fun r(scope: SignOutScope) = auth.signOut(scope)
    /** clearSession */
    suspend fun g() = auth.clearSession()
}
