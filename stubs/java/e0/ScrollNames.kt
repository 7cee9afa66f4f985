// Stand-in names read by ChatPreviewLambda's kind 1 (R8-merged Compose foundation scrolling
// internals that no app caller constructs): only the members that branch reads. f1_2 is the
// scrolling logic (d reverses a delta if needed, h a delta as a packed offset, g an offset's delta),
// c1_2 the scroll scope over the node that performs the scroll (a: k its scope, c the scroll).
package e0

interface f1_2 {
    fun d(delta: Float): Float
    /** Its orientation (SwitchLambda kind 25). */
    val d: A0_2 get() = throw UnsupportedOperationException("orientation")
    fun h(delta: Float): Long
    fun g(offset: Long): Float
}

interface c1_2 {
    val a: Scroller
    /** Dispatches a drag delta (SwitchLambda kind 25). */
    fun a(delta: Long, source: Int): Any? = throw UnsupportedOperationException("drag dispatch")

    interface Scroller {
        val k: Any?
        fun c(scope: Any?, offset: Long, source: Int): Long
    }
}
