// Name: g8.t_2 is kotlinx.serialization.json's JsonNames annotation under a short name (for Kotlin's fully qualified uses).
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package g8

typealias t_2 = kotlinx.serialization.json.JsonNames
