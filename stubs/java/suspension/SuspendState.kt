// Stand-in name: kotlin's CoroutineSingletons under an invented name (app.flow.collect's decompiled
// kotlinx internals): the one member read, COROUTINE_SUSPENDED (the real marker).
package suspension

object SuspendState {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
