// Facade: database.CallResult is supabase-kt's PostgrestResult under other member names: client = its Postgrest, data = the body.
package database

import io.github.jan.supabase.postgrest.Postgrest

class CallResult(val client: Postgrest, val data: String)
