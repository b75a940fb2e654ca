// Facade: app.util's string steps are stdlib's under made-up names: sanitizeNumeric(c) is substringBefore(c)
// (the whole part of "12,50"), toDisplayString(maxParts = n) is take(n).
package app.util

fun String.sanitizeNumeric(delimiter: Char): String = substringBefore(delimiter)

fun String.toDisplayString(maxParts: Int): String = take(maxParts)
