/*
 * Drops whitespace outside double quotes, toggled at each quote: a "b c" d becomes a"b c"d.
 */
package app.branches.ui

fun stripWhitespace(value: String): String =
    value.fold(StringBuilder() to false) {
        (acc, insideQuotes), char ->
        when (char) {
            '\"' -> acc.append(char) to !insideQuotes
            else -> when {
                char.toString().matches(Regex("\\s")) && !insideQuotes -> acc to insideQuotes
                else -> acc.append(char) to insideQuotes
            }
        }
    }.first.toString()
