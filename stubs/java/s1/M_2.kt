// Stand-in names: a measurable's parent data (M_2.F()) and the layout-id parent data (y_2.e0, its id), as
// app/compose's ComposeHelper.layoutIdOf (no caller) reads them.
package s1

interface M_2 {
    fun F(): Any?
}

class y_2(@JvmField val e0: Any?)
