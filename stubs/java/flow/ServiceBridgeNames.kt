// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package flow

// kotlinx.coroutines' MutableStateFlow (served).
typealias MutableValueFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

object StateFlows {
    @JvmStatic
    fun <T> create(value: T): MutableValueFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
