// Stand-in name: the block app/compose's ComposeNodeElement observes on attach (PreviewAction kind 12; no
// file builds the element), named only: no file describes its body, and invoking it throws.
package app.chat.preview

class PreviewAction(private val kind: Int) : Function0<Unit> {
    override fun invoke(): Unit = throw UnsupportedOperationException("no file has PreviewAction's body (kind $kind)")
}
