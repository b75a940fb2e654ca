// Facade: app.model.SortOrder is supabase-kt's postgrest Order (ASCENDING / DESCENDING).
package app.model

typealias SortOrder = io.github.jan.supabase.postgrest.query.Order
