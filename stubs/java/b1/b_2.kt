// Stand-in name: Compose UI geometry's packed-Offset arithmetic as app.broadcast.control2's LeastSquaresUtilsKt
// reads it (e: one offset shifted by another). No app caller reaches it: the body throws.
package b1

object b_2 {
    @JvmStatic
    fun e(offset: Long, other: Long): Long = throw UnsupportedOperationException()
}
