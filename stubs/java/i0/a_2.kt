// Stand-in name: Compose's internal throw helper under the minified name (i0.a_2.a).
package i0

object a_2 {
    @JvmStatic
    fun a(message: String): Unit = throw IllegalArgumentException(message)
}
