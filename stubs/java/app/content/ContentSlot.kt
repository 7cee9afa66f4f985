// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: a composable lambda (P0.p_2) called with
// two values (render).
package app.content

open class ContentSlot(key: Int, block: Any, tracked: Boolean) : P0.p_2(key, block, tracked) {
    fun render(first: Any?, second: Any?, composer: Any, changed: Int): Any? = invoke(first, second, F0.I_2.real(composer), changed)
}
