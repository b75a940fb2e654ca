// Facade: app.shop.ui2.RemoteCallKt.Companion.call is supabase-kt's Postgrest.rpc under another name.
package app.shop.ui2

import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.serialization.json.JsonObject

class RemoteCallKt private constructor() {
    companion object {
        suspend fun call(postgrest: Postgrest, function: String, parameters: JsonObject) = postgrest.rpc(function, parameters)
    }
}
