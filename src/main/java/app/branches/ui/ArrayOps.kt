/*
 * Helpers for a backing array: rendering a slice as bracketed text, and nulling out a range.
 */
package app.branches.ui

import kotlin.collections.Collection as ArrayCollection

internal fun collectionToString(respData: Array<Any?>, from: Int, to: Int, instance: ArrayCollection<*>): String = buildString(to * 3 + 2) {
    append('[')
    // to counts elements, so the slots read run from from through from+to−1.
    for (i in 0 until to) {
        if (i > 0) append(", ")
        val element = respData[from + i]
        append(if (element === instance) "(this Collection)" else element)
    }
    append(']')
}

internal fun Array<Any?>.fillNulls(from: Int, to: Int) {
    for (i in from until to) this[i] = null
}
