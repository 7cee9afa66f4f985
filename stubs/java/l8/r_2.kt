// Stand-in name: kotlinx.coroutines' internal ScopeCoroutine as app.broadcast.control2's UndispatchedRunnerKt
// reads it (S and T make it complete with a state, m0 runs after an undispatched completion). An interface with
// the members read: no app caller constructs one.
package l8

interface r_2 : kotlin.coroutines.Continuation<Any?> {
    fun S(state: Any?): Any?
    fun T(state: Any?): Any?
    fun m0()
}
