// Stand-in name: Compose's velocity-tracking node as app.broadcast.control2's LeastSquaresUtilsKt reads it
// (Q its velocity tracker, a Q.i_2). No app caller constructs it.
package b2

class c_2 {
    @JvmField var Q: Any? = null
}
