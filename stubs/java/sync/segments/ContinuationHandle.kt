// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package sync.segments

interface ContinuationHandle {
    fun cancel(cause: Throwable?)

    /** app.capture.ActionDispatcher kind 4 (no app caller): resumes the waiter after its state is cleared. */
    fun resume(value: Any?): Unit = throw UnsupportedOperationException("kotlinx's semaphore waiter")

    companion object {
        /** The waiter's state field updater (kind 4). */
        @JvmField val stateUpdater: StateUpdater = StateUpdater { _, _ -> throw UnsupportedOperationException("kotlinx's semaphore waiter") }
    }

    fun interface StateUpdater { fun set(handle: ContinuationHandle, value: Any?) }
}

/** app.capture.ActionDispatcher's kind-4 constructor's second argument; no member read. */
interface ContinuationWaiter

/** kotlinx's Job as ActionDispatcher kind 5 cancels it. */
interface Job { fun cancel() }
