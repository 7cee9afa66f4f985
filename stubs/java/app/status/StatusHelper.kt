// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: the default case's composable (no file has its body: it throws).
package app.status

object StatusHelper {
    @JvmStatic
    fun render(state: app.selection.ContentState, modifierState: app.ui.modifier.ModifierState, content: Any, composer: Any, changed: Int): Unit =
        throw UnsupportedOperationException("no file has StatusHelper's body")
}
