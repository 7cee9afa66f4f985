// Stand-in name: Compose foundation's internal throw helper for a failed null check, under the
// minified name (g0.b_2.d).
package g0

object b_2 {
    @JvmStatic
    fun d(message: String): Unit = throw IllegalStateException(message)
}
