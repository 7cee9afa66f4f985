// Stand-in name: executeTraced's future resolver (a later work-runtime's): runs the block on the
// executor, then posts the state (2.9.1's Operation.SUCCESS, or FAILURE with the error) and completes
// the future likewise.
package a3

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import java.util.concurrent.Executor

class x_2(
    private val executor: Executor,
    private val tracer: g_2,
    private val label: String,
    private val block: Function0<Unit>,
    private val state: MutableLiveData<Any?>,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        executor.execute {
            try {
                block()
                state.postValue(Operation.SUCCESS)
                completer.set(Operation.SUCCESS)
            } catch (t: Throwable) {
                state.postValue(Operation.State.FAILURE(t))
                completer.setException(t)
            }
        }
        return label
    }
}
