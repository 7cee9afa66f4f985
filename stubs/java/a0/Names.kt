// Stand-in names read by app.compose's library fragments: p0_2 (SwitchingFlowCollector kind 2: a
// two-argument check's first argument c() and its state d), l0_2 (ColoredTextLambda's alpha state).
// No app caller builds these kinds. app.chat.preview.SwitchLambda (kinds 11-15) reads p0_2's child
// lists (i, j) and names c_2 (a fraction's source, d), J_2 (a holder: a list (d adds), b a flag state),
// K_2 (a disposal handle: kind, owner, item), n0_2 (a coroutine over a p0_2), o0_2, j0_2.
package a0

import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State

interface p0_2 {
    fun c(): Any?
    val d: State<*>
    val i: MutableList<Any?> get() = throw UnsupportedOperationException("child list")
    val j: MutableList<Any?> get() = throw UnsupportedOperationException("child list")
}

fun interface c_2 {
    fun d(): Any?
}

interface J_2 {
    val a: Items
    val b: F0.c0_2

    fun interface Items {
        fun d(item: Any?)
    }
}

class K_2(val kind: Int, val owner: Any?, val item: Any?)

class n0_2(val state: p0_2, unused: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("n0_2")
}

class o0_2

interface j0_2

interface l0_2 : F0.Y0_2

// Read by app.chat.preview.ActionDispatcher kind 2 (a transition's animation state restarted when its
// start or end value changes; no app caller builds that kind): the state's initial (Q) and target (R)
// values, its animation (T), finished flag holder (X.b), and two flags (U, V); E_2 its spec, g0_2 the
// animation it builds (animation-core's TargetBasedAnimation), d_2.j the Float converter.
interface F_2 {
    var Q: Float
    var R: Float
    var T: Any?
    val X: Finished
    var U: Boolean
    var V: Boolean

    interface Finished {
        val b: androidx.compose.runtime.MutableState<Boolean>
    }
}

typealias E_2 = androidx.compose.animation.core.AnimationSpec<Float>

typealias g0_2 = androidx.compose.animation.core.TargetBasedAnimation<Float, androidx.compose.animation.core.AnimationVector1D>

object d_2 {
    @JvmField val j = Float.VectorConverter
}
