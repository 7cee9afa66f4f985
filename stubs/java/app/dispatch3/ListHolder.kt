// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: the list and row composables of cases 5 and 6, whose bodies no file has (ListHolder an interface,
// RowHelper.render throws).
package app.dispatch3

interface ListHolder {
    fun render(value: Any?, content: app.content.ContentSlot, composer: Any, changed: Int)
}

object RowHelper {
    @JvmStatic
    fun render(scope: app.layout.items.ItemScope, item: Any?, index: Int, content: Any?, composer: Any, changed: Int): Unit =
        throw UnsupportedOperationException("no file has RowHelper's body")
}
