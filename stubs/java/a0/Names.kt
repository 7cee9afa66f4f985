// Stand-in names read by app.compose's library fragments: p0_2 (SwitchingFlowCollector kind 2: a
// two-argument check's first argument c() and its state d), l0_2 (ColoredTextLambda's alpha state).
// No app caller builds these kinds.
package a0

import androidx.compose.runtime.State

interface p0_2 {
    fun c(): Any?
    val d: State<*>
}

interface l0_2 : F0.Y0_2
