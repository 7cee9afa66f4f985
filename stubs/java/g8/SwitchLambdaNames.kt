// Stand-in names read by app.chat.preview.SwitchLambda (kotlinx.coroutines under R8's names; no app caller
// builds those kinds): C_2 CoroutineStart, q0_2 a Job (g cancels with a cause), y0_2 a job over it.
package g8

typealias C_2 = kotlinx.coroutines.CoroutineStart

interface q0_2 {
    fun g(cause: Any?)
}

interface y0_2 : q0_2
