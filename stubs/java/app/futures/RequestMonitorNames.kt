// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.futures

import app.completer.CallbackFuture
import app.pending.PendingFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import future.AsyncTransform
import java.util.concurrent.Executor

// The capture futures combined (Guava's successfulAsList, served: a failed one counts as null).
class FutureList(@JvmField val futures: List<*>, @JvmField val allMustSucceed: Boolean, @JvmField val executor: Executor) {
    @JvmField val combined: ListenableFuture<List<Any?>> =
        futures.map { (it as CallbackFuture).delegate }.let { if (allMustSucceed) Futures.allAsList(it) else Futures.successfulAsList(it) }
}

// Hands on to Guava's Futures (served).
object FutureUtils {
    @JvmStatic
    fun transform(input: FutureList, transform: AsyncTransform, executor: Executor): ListenableFuture<Any?> =
        Futures.transformAsync(input.combined, { transform.apply(it) }, executor)

    @JvmStatic
    fun wrap(future: ListenableFuture<Any?>): PendingFuture = CallbackFuture(Futures.nonCancellationPropagating(future))
}

object ImmediateFuture {
    // A future that is already done, with no value.
    @JvmField val EMPTY: PendingFuture = CallbackFuture(Futures.immediateFuture(null))
}
