// Stand-in name: Compose UI's pointer-change tests as app.broadcast.control2's LeastSquaresUtilsKt reads them
// (b: the change went down, d: it went up). No app caller reaches them: the bodies throw.
package o1

object t_2 {
    @JvmStatic
    fun b(change: u_2): Boolean = throw UnsupportedOperationException()

    @JvmStatic
    fun d(change: u_2): Boolean = throw UnsupportedOperationException()
}
