/*
 * Data class pairing an integer index with a value that may be null.
 */
package app.util

internal data class IndexedValue(val index: Int, val value: Any?)
