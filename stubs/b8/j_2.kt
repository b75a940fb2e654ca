// Name: b8.j_2 is kotlinx.serialization's SerializationException under a short name.
package b8

typealias j_2 = kotlinx.serialization.SerializationException
