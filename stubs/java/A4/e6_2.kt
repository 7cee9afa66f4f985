// Stand-in name: kotlin.ResultKt.createFailure under the minified name (A4.e6_2.a), as the
// decompiled runCatching leaves it; b is ResultKt.throwOnFailure (a coroutine's first step).
package A4

object e6_2 {
    @JvmStatic
    fun a(error: Throwable): Any = Result.failure<Any?>(error)
    @JvmStatic @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") fun b(result: Any?) { if (result is Result.Failure) throw result.exception }
}
