// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: the context menu's two composables (cases 3 and 4), whose bodies no file has: they throw.
package app.contextmenu

object ContextMenuHelper {
    @JvmStatic
    fun renderMenu(modifier: Any?, colors: ContextMenuColors, content: Function1<*, *>, composer: Any, changed: Int, mask: Int): Unit =
        throw UnsupportedOperationException("no file has the context menu's body")

    @JvmStatic
    fun renderArea(colors: ContextMenuColors, modifier: Any?, content: Any, composer: Any, changed: Int): Unit =
        throw UnsupportedOperationException("no file has the context menu area's body")
}
