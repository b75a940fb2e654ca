// Facade: app.query.orderBy / limit are supabase-kt's PostgrestRequestBuilder.order / limit under other names; each hands on to them.
package app.query

import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.query.PostgrestRequestBuilder

fun PostgrestRequestBuilder.orderBy(column: String, order: Order) = order(column, order)

fun PostgrestRequestBuilder.limit(count: Long) = limit(count, null)
