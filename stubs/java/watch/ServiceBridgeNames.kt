// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package watch

import channel.ChannelHandle

abstract class WatchManager {
    abstract fun readObserverFor(channel: ChannelHandle): (Any) -> Unit
    abstract fun begin(channel: ChannelHandle)
    abstract fun end()
    abstract fun start()
    abstract fun dispose()
}

class TrackedSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

abstract class SingleChannelManager : WatchManager() {
    @JvmField var channel: ChannelHandle? = null
    @JvmField var trackedSet: TrackedSet? = null
    @JvmField var trackedValue: Any? = null
}

class MultiChannelManager : WatchManager() {
    @JvmField val subscriptions: MutableList<Subscription> = ArrayList()

    override fun readObserverFor(channel: ChannelHandle): (Any) -> Unit = throw UnsupportedOperationException()
    override fun begin(channel: ChannelHandle): Unit = throw UnsupportedOperationException()
    override fun end(): Unit = throw UnsupportedOperationException()
    override fun start(): Unit = throw UnsupportedOperationException()
    override fun dispose(): Unit = throw UnsupportedOperationException()
}

class Subscription(@JvmField val value: Any?, @JvmField val channel: ChannelHandle)

object WatchErrors {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
