// Stand-in names: ComposeNodeElement's (no file builds one) observer key and its pointer-input
// block (PointerHandler kind 0), named only: no file describes the block's body, and invoking it throws.
package app.compose

object NodeKeys {
    @JvmField val OBSERVER: Any = Any()
}

class PointerHandler(private val scope: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke(): Unit = throw UnsupportedOperationException("no file has the pointer-input block (kind $kind)")
}
