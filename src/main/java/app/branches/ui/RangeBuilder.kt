/*
 * Builds a Grammar for a number of bounded width, left-padded with spaces to a hull width.
 * buildRange sets the bounds and nests alternatives. buildRangeSegment makes each piece: an
 * optional "-" word, then one NumberConsumer.
 */
package app.branches.ui

import parser.Grammar
import parser.NumberConsumer
import parser.NumberSpan
import parser.Setter
import parser.Word

fun buildRange(
    rawLow: Int?, rawHigh: Int?, hullEdge: Int?,
    setter: Setter, name: String, zeroIncluding: Boolean
): Grammar {
    // With zeroIncluding, every bound grows by one to count that "-" word. No low bound means 1,
    // and no high bound means unlimited.
    val lo = (rawLow ?: 1) + if (zeroIncluding) 1 else 0
    val hi = rawHigh?.let { it + if (zeroIncluding) 1 else 0 } ?: Int.MAX_VALUE
    val hullHi = hullEdge ?: 0
    val patchEdge = minOf(hi, hullHi)
    if (lo >= patchEdge) {
        return buildRangeSegment(zeroIncluding, setter, name, lo, hi)
    }
    var result = buildRangeSegment(zeroIncluding, setter, name, lo, lo)
    var width = lo
    // Each further width is an alternative: exactly that many digits, or one leading space and the shorter forms
    while (width < patchEdge) {
        // Example: lo 1 and patchEdge 3 allow 3 digits, a space and 2 digits, or two spaces and 1
        // digit, so every match is 3 wide.
        width++
        result = Grammar(
            emptyList(),
            listOf(
                buildRangeSegment(zeroIncluding, setter, name, width, width),
                concat(listOf(Grammar(listOf(Word(" ")), emptyList()), result))
            )
        )
    }
    return when {
        // A hull wider than hi adds a fixed run of spaces in front. A narrower hull adds an
        // unpadded hullHi+1..hi segment as an alternative.
        hullHi > hi -> concat(listOf(Grammar(listOf(Word(" ".repeat(hullHi - hi))), emptyList()), result))
        hullHi == hi -> result
        else -> Grammar(emptyList(), listOf(buildRangeSegment(zeroIncluding, setter, name, hullHi + 1, hi), result))
    }
}

fun buildRangeSegment(allowZero: Boolean, expand: Setter, s: String, stepGuard: Int, rem: Int): Grammar {
    check(rem >= (if (allowZero) 1 else 0) + 1)
    val seq = buildList {
        if (allowZero) add(Word("-"))
        add(NumberSpan(listOf(NumberConsumer(stepGuard - (if (allowZero) 1 else 0), rem - (if (allowZero) 1 else 0), expand, s, allowZero))))
    }
    return Grammar(seq, emptyList())
}
