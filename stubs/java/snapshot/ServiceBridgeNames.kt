// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package snapshot

abstract class Snapshot {
    abstract fun takeNested(readObserver: (Any) -> Unit): Snapshot
    abstract fun enter(): Any?
    abstract fun dispose()

    companion object {
        @JvmStatic
        fun restore(previous: Any?): Unit = throw UnsupportedOperationException()
    }
}

object Snapshots {
    @JvmStatic
    fun current(): Snapshot = throw UnsupportedOperationException()
}
