// Name: Z4.c_2 is supabase-kt's Postgrest plugin under a short name (for Kotlin's fully qualified uses).
package Z4

typealias c_2 = io.github.jan.supabase.postgrest.Postgrest
