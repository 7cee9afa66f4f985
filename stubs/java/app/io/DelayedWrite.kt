// Stand-ins read by app.dispatch.CallbackDispatcher's library kinds (R8-merged Room, DataX/AirShield,
// Compose key-input and context-menu internals that no app caller constructs): only the members read.
// Library bodies throw.
package app.io

import java.nio.ByteBuffer

class DelayedWrite(val kind: Int) {
    var writer: Any? = null
    var buffer: ByteBuffer? = null
}
