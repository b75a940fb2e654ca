// The first commit's copy of Compose's MultiParagraph line-index internals, cut from TextUtils2.kt (in the build) and moved here
// unchanged; out of the build: textlayout.LineEntry (ParagraphInfo), checks.requirePrecondition and lists.fastJoinToString are
// declared nowhere and nothing calls these members.
package accessories.dialogs

import checks.requirePrecondition
import lists.fastJoinToString
import textlayout.LineEntry
import textlayout.TextRange

object TextUtils2 {
    // --- Binary search helpers over line entries ---

    @JvmStatic
    fun ArrayList<LineEntry>.forEachLineInRange(
        range: Long,
        action: (LineEntry) -> Unit
    ) {
        val start = TextRange.start(range)
        val end = TextRange.end(range)
        // The scan starts at the entry holding the range start and stops at the first entry
        // starting at or after the end.
        val startIdx = findParagraphIndex(start, this)
        for (i in startIdx until size) {
            val line = this[i]
            if (line.start >= end) break
            // Empty entries (start == end) are skipped.
            if (line.start != line.end) action(line)
        }
    }

    @JvmStatic
    fun ArrayList<LineEntry>.findLineIndexAtY(localY: Float): Int {
        // A y above the first line clamps to 0, and a y at or below the last bottom clamps to
        // lastIndex, so an empty list throws at last().
        if (localY <= 0f) return 0
        if (localY >= last().bottom) return lastIndex
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val line = this[mid]
            when {
                line.top > localY -> hi = mid - 1
                line.bottom <= localY -> lo = mid + 1
                else -> return mid
            }
        }
        // A y that falls in a gap between lines returns -(insertion point + 1), in the same way as
        // a standard binary search.
        return -(lo + 1)
    }

    /**
     * Index of the entry whose [start, end) range holds [i].
     */
    @JvmStatic
    fun findParagraphIndex(i: Int, paragraphs: List<LineEntry>): Int {
        val offset = i
        // The last end is allowed as an offset so that a caret after the final character still
        // maps to a valid entry.
        val maxOffset = paragraphs.last().end
        if (offset > maxOffset) {
            requirePrecondition("Index $i should be less or equal than last line's end $maxOffset")
        }
        if (offset == maxOffset) return paragraphs.lastIndex
        var lo = 0
        var hi = paragraphs.lastIndex
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val paragraph = paragraphs[mid]
            val comparison = run {
                when {
                    paragraph.start > offset -> 1
                    paragraph.end <= offset -> -1
                    else -> 0
                }
            }
            when {
                comparison < 0 -> lo = mid + 1
                comparison > 0 -> hi = mid - 1
                else -> return mid
            }
        }
        // A miss is encoded as -(lo + 1), which is always negative, so with a non-empty list this
        // precondition is reported for every offset that falls in a gap.
        return (-(lo + 1)).also {
            if (it !in paragraphs.indices) {
                requirePrecondition(
                    "Found paragraph index $it should be in range [0, ${paragraphs.size}).\n" +
                            "Debug info: index=$i, paragraphs=[${paragraphs.fastJoinToString()}]"
                )
            }
        }
    }

    @JvmStatic
    fun binarySearchParagraph(offset: Int, cache: List<LineEntry>): Int {
        var lo = 0
        var hi = cache.lastIndex

        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val paragraph = cache[mid]
            val comparison = when {
                // This search matches the lineStart/lineEnd fields and returns a miss as -(lo + 1)
                // without any precondition check.
                paragraph.lineStart > offset -> 1
                paragraph.lineEnd <= offset -> -1
                else -> 0
            }
            when {
                comparison < 0 -> lo = mid + 1
                comparison > 0 -> hi = mid - 1
                else -> return mid
            }
        }
        return -(lo + 1)
    }
}
