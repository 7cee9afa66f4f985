// Stand-in name: kotlin.ResultKt.createFailure under the minified name (A4.e6_2.a), as the
// decompiled runCatching leaves it.
package A4

object e6_2 {
    @JvmStatic
    fun a(error: Throwable): Any = Result.failure<Any?>(error)
}
