// Stand-in name: kotlin.ResultKt.throwOnFailure (a coroutine's first step) under an invented name, as
// app.flow.collect's decompiled kotlinx internals call it; hands on to A4.e6_2.b.
package common

object Results {
    @JvmStatic fun throwOnFailure(result: Any?) = A4.e6_2.b(result)
}
