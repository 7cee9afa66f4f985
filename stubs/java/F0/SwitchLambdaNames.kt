// Stand-in names read by app.chat.preview.SwitchLambda's Compose runtime kinds (R8-merged; no app caller
// builds them): b0_2 a snapshot observer's scope map (c: g looks a value up, d the reads, e the pending
// scopes), Y_2 a read entry (value, scope), F0_2 the recomposer (c its lock, e its close cause, u its
// state flow, j a compare-and-set), z0_2 the recomposer's states.
package F0

interface b0_2 {
    val c: Scopes
    val d: MutableList<Any?>
    val e: Pending

    fun interface Scopes {
        fun g(key: Any?): Any?
    }

    fun interface Pending {
        fun a(scope: i8.A_2)
    }
}

class Y_2(val value: Any?, val scope: Any?)

interface F0_2 {
    val c: Any
    var e: Throwable?
    val u: StateFlow

    fun interface StateFlow {
        fun j(expect: Any?, update: Any?): Boolean
    }
}

enum class z0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
