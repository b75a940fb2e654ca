// Facade: M5.c_2 is the compiled Json-builder lambda that app.shop.SupabaseClients passes (kind 3);
// it sets what supabase-kt's own default Json sets: unknown keys are skipped.
package M5

import kotlinx.serialization.json.JsonBuilder

class c_2(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(b: JsonBuilder) { b.ignoreUnknownKeys = true }
}
