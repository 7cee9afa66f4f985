package sync.segments

import kotlinx.coroutines.sync.SemaphoreSegment

/** Function reference for segment creation: (id, prev) -> new segment. */
object SegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Builds a segment following prev, with the third constructor argument at 0.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
