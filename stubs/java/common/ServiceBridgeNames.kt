// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package common

import animation.AnimVector
import java.util.concurrent.Executor

class DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()

    companion object {
        @JvmField val INSTANCE = DirectExecutor()
    }
}

abstract class FrozenSet {
    abstract val size: Int
    abstract fun unmodifiableIterator(): Iterator<Any?>

    companion object {
        // Always throws in this stub, unlike Guava's ImmutableSet.construct, which builds a set
        // from the first count elements and drops duplicates.
        @JvmStatic
        fun construct(count: Int, elements: Array<Any?>): FrozenSet = throw UnsupportedOperationException()
    }
}

class EmptyFrozenSet : FrozenSet() {
    override val size: Int get() = 0
    override fun unmodifiableIterator(): Iterator<Any?> = emptyList<Any?>().iterator()

    companion object {
        @JvmField val INSTANCE = EmptyFrozenSet()
    }
}

class SingletonFrozenSet(@JvmField val element: Any?) : FrozenSet() {
    override val size: Int get() = 1
    override fun unmodifiableIterator(): Iterator<Any?> = listOf<Any?>(element).iterator()
}

abstract class FrozenList {
    abstract val itemCount: Int
    abstract fun isEmpty(): Boolean
    abstract fun listIterator(index: Int): ListIterator<Any?>
}

object FrozenLists {
    @JvmStatic
    fun fromArray(count: Int, elements: Array<Any?>): FrozenList? = throw UnsupportedOperationException()
}

class SpecWrapper(@JvmField val kind: Int, @JvmField val spec: Any) {
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long =
        throw UnsupportedOperationException()
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        throw UnsupportedOperationException()
    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        throw UnsupportedOperationException()
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        throw UnsupportedOperationException()
}
