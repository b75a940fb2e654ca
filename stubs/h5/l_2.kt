// Facade: h5.l_2 is supabase-kt realtime's PostgresJoinConfig serializer (a = the serializer).
package h5

import io.github.jan.supabase.realtime.PostgresJoinConfig

@OptIn(io.github.jan.supabase.annotations.SupabaseInternal::class)
object l_2 {
    @JvmField val a = PostgresJoinConfig.serializer()
}
