// Stand-in names: app/compose's ComposeHelper: a platform text style (x_2: span and paragraph
// style, v_2 the paragraph's defaults), and TextStyle.merge under its minified name (d).
package F1

class v_2

class x_2(@JvmField val spanStyle: Any?, @JvmField val paragraphStyle: v_2?)

fun N_2.d(other: N_2?): N_2 = merge(other)
