// Facade: Z5.C_2 is Kotlin's MapsKt under a short name: d is getValue(key).
package Z5

object C_2 {
    @JvmStatic fun <K, V> d(key: K, map: Map<K, V>): V = map.getValue(key)
}
