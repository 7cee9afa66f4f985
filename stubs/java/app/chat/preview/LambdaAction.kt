// Stand-ins read by app.dispatch.CallbackDispatcher's library kinds (R8-merged Room, DataX/AirShield,
// Compose key-input and context-menu internals that no app caller constructs): only the members read.
// Library bodies throw.
package app.chat.preview

import kotlin.jvm.internal.Ref

/** A key binding's action (CallbackDispatcher kind 6). */
class LambdaAction(val binding: Any?, val router: Any?, val handled: Ref.BooleanRef, val kind: Int) : (Any?) -> Unit {
    override fun invoke(context: Any?): Unit = throw UnsupportedOperationException("library internal")
}
