// Stand-in name: Compose foundation's internal throw helper for a failed null check, under the
// minified name (g0.b_2.d).
package g0

object b_2 {
    @JvmStatic
    fun d(message: String): Unit = throw IllegalStateException(message)

    /** The failed require's throw (d0.d_2's blank menu label). */
    @JvmStatic
    fun c(message: String): Unit = throw IllegalArgumentException(message)
}
