// Stand-in names for WorkManager's worker internals under the names ComposeSwitchFunction1's kind 3
// (no app caller) reads: the worker's stop reason (c) and the exception that carries one.
package app.work

import java.util.concurrent.atomic.AtomicInteger

open class Worker {
    @JvmField
    val c = AtomicInteger(-256)
}

class WorkerException(@JvmField val stopReason: Int) : Exception()
