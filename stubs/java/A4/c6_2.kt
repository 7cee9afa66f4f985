// Stand-in name: kotlin's Throwable.addSuppressed under the minified name (c6_2.a), as
// app.chat.preview.SwitchLambda's kind 10 (the recomposer's close) calls it.
package A4

object c6_2 {
    @JvmStatic
    fun a(failure: Throwable, suppressed: Throwable) {
        failure.addSuppressed(suppressed)
    }
}
