// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package task

import android.view.Surface
import adapter.ListenerAdapter
import imaging.ImageFrame
import java.util.concurrent.Executor

class Task {
    @JvmField val listeners: MutableList<Any> = ArrayList()

    fun complete(): Unit = throw UnsupportedOperationException()
    fun flushIfComplete(): Unit = throw UnsupportedOperationException()
    fun continueWithTask(executor: Executor, continuation: Any): Task = throw UnsupportedOperationException()
    fun addSuccessListener(executor: Executor, listener: Any): Task = throw UnsupportedOperationException()
    fun addFailureListener(executor: Executor, listener: Any): Task = throw UnsupportedOperationException()
    fun addCanceledListener(executor: Executor, listener: Any): Task = throw UnsupportedOperationException()
}

class TaskSource(@JvmField val cancellationToken: Any?) {
    @JvmField val task = Task()
}

interface TaskContinuation {
    fun then(task: Task): Any
}

interface SuccessListener {
    fun onSuccess(result: Any?)
}

class ContinuationCompletion(@JvmField val continuation: Any, @JvmField val target: Task)

class WhenAllListener(@JvmField val count: Int, @JvmField val target: Task)

object TaskExecutors {
    @JvmField val DIRECT: Executor = Executor { it.run() }
}

interface ImageReaderDelegate {
    fun acquireLatestImage(): ImageFrame?
    fun acquireNextImage(): ImageFrame?
    fun close()
    fun getImageFormat(): Int
    fun getHeight(): Int
    fun getWidth(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface?
    fun clearOnImageAvailableListener()
    fun setOnImageAvailableListener(listener: ListenerAdapter, executor: Executor)
}
