// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: case 10's composable, whose body no file has: it throws.
package app.broadcast.control2

object ControlPanel {
    @JvmStatic
    fun render(modifier: Any?, ref: app.runtime.ComposeRef, content: Any, composer: Any, changed: Int): Unit =
        throw UnsupportedOperationException("no file has ControlPanel's body")
}
