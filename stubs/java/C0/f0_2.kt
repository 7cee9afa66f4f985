// Stand-in name: an R8-merged restart lambda of foundation under the minified name (C0.f0_2(changed,
// kind, owner, argument)); kind 3 recomposes app.contextmenu.ContextMenuContentHost's contents with
// its colours.
package C0

class f0_2(private val changed: Int, private val kind: Int, private val owner: Any?, private val argument: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        if (kind != 3) throw IllegalArgumentException("f0_2 kind $kind")
        (owner as app.contextmenu.ContextMenuContentHost).renderContents(
            argument as app.contextmenu.ContextMenuColors, F0.I_2.of(composer), F0.i_2.C(changed or 1),
        )
        return Unit
    }
}
