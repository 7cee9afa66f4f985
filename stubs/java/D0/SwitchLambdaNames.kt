// Stand-in names read by app.chat.preview.SwitchLambda (material3 internals, R8-merged; no app caller
// builds those kinds): d0_2 a holder of a transition state (a), M_2 a tooltip's pointer coroutine
// (event, state), w_2 a scroll owner (a: its state's m and e(delta)), u_2.a a dispatch of a delta.
// Bodies no file describes throw.
package D0

interface d0_2 {
    val a: F0.c0_2
}

class M_2(val event: Any?, val state: Any?, unused: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("tooltip pointer")
}

interface w_2 {
    val a: State

    interface State {
        val m: Any?
        fun e(delta: Float): Float
    }
}

object u_2 {
    @JvmStatic
    fun a(target: Any?, delta: Float): Unit = throw UnsupportedOperationException("scroll dispatch")
}
