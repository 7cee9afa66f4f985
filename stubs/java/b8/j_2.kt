// Stand-in name: the Kotlin standard library's CharSequence.isBlank under its minified name (b8.j_2.y).
package b8

object j_2 {
    @JvmStatic
    fun y(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun N(count: Int, text: String): String = text.take(count)
}
