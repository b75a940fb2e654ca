// Facade: Q4.m_2 is supabase-kt's Google ID-token provider (a = io.github.jan.supabase.auth.providers.Google).
package Q4

import io.github.jan.supabase.auth.providers.Google

object m_2 {
    @JvmField val a = Google
}
