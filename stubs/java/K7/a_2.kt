// Stand-in name: kotlin's CoroutineSingletons under its R8 name (K7.a_2), internal to the stdlib:
// the one member the Kotlin lambdas read, COROUTINE_SUSPENDED (the real marker).
package K7

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
