// Stand-in name: Compose's stringResource under another minified name (D0.m_2.i), as A4.j5_2.a.
package D0

object m_2 {
    @JvmStatic
    fun i(id: Int, composer: Any): String = A4.j5_2.a(id, composer)
}
