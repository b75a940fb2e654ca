package app.util

/** A source of items that also names each item's key (PathBuilder: its segments, and a text as its own key). */
interface KeyedSource {
    fun sourceIterator(): Iterator<*>

    fun keyOf(obj: Any?): String
}
