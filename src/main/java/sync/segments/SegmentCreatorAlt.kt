package sync.segments

import kotlinx.coroutines.sync.SemaphoreSegment

/** Second, identical function reference for segment creation. */
object SegmentCreatorAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Builds segments exactly as SegmentCreator does, as a separate function instance.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
