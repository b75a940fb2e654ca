// Facade: app.ranges.NumberRange/NumberProgression/NumberProgressionIterator are kotlin.ranges' IntRange, IntProgression
// and their iterator under other names, as the compiled label job (app/labels/CodeRangeGenerator.java) reads them: a
// range's EMPTY, its (first, last, step) constructor, and its iterator's hasNext as a field beside nextInt().
package app.ranges

open class NumberProgression(first: Int, last: Int, step: Int) : Iterable<Int> {
    private val progression = IntProgression.fromClosedRange(first, last, step)
    override fun iterator() = NumberProgressionIterator(progression.iterator())
}

class NumberRange(first: Int, last: Int, step: Int) : NumberProgression(first, last, step) {
    companion object {
        @JvmField val EMPTY = NumberRange(1, 0, 1)
    }
}

class NumberProgressionIterator(private val values: IntIterator) : Iterator<Int> {
    @JvmField var hasNext = values.hasNext()
    override fun hasNext() = hasNext
    fun nextInt(): Int = values.nextInt().also { hasNext = values.hasNext() }
    override fun next() = nextInt()
}
