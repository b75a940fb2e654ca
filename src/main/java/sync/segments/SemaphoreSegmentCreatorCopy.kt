/*
 * Builds a SemaphoreSegment from an id and its previous segment, passing 0 as the third argument.
 */
package sync.segments

object SemaphoreSegmentCreatorCopy: (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
