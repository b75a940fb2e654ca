// Facade: app.util.MapUtils is Kotlin's MapsKt under a readable name: plus(map, pair) and getValue(key, map)
// (the files give the key first).
package app.util

object MapUtils {
    @JvmStatic fun plus(map: Map<Any?, Any?>, pair: Pair<Any?, Any?>): Map<Any?, Any?> = map + pair
    @JvmStatic fun getValue(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)
}
