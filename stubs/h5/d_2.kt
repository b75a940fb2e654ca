// Facade: h5.d_2 is supabase-kt realtime's Column serializer (a = the serializer).
package h5

import io.github.jan.supabase.realtime.Column

object d_2 {
    @JvmField val a = Column.serializer()
}
