// Facade: extensions.storage is supabase-kt's SupabaseClient.storage accessor; hands on to it.
package extensions

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.storage.Storage
import io.github.jan.supabase.storage.storage

fun storage(client: SupabaseClient): Storage = client.storage
