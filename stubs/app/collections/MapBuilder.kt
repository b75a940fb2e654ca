// Facade: app.collections.MapBuilder is Kotlin's buildMap builder (kotlin.collections.builders.MapBuilder, internal)
// under another name: put(key, value), and build() hands back the map itself.
package app.collections

class MapBuilder : LinkedHashMap<Any?, Any?>() {
    fun build(): MapBuilder = this
}
