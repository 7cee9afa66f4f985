// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: case 2's panel (an interface: no file has its body).
package app.streaming

interface StreamPanel {
    fun render(value: Any?, content: app.content.ContentSlot, composer: Any, changed: Int)
}
