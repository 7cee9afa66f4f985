// Stand-in names: material3's switch thumb node (private in material3) as the host that
// ScaleUpdateContinuation (applyScale: the thumb's size animation, snapped while pressed) and
// StartupContinuation (startup: counting the presses of its interactions) extend, with the members
// they call; PreviewCollector, the collector startup hands the interactions to. No app caller
// builds a host.
package app.chat.preview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface PreviewHost {
    /** The thumb size's animation, once measured. */
    val renderer: Animatable<Float, AnimationVector1D>?

    /** Whether the thumb is pressed. */
    var compact: Boolean

    /** The size animation's spec while not pressed. */
    val fallbackMode: AnimationSpec<Float>

    val eventState: Events

    /** The interactions of the switch. */
    interface Events {
        val flow: Flow<Interaction>
    }
}

/** Kind 1: counts the presses still down in [count]; the host is pressed while one is. */
class PreviewCollector(private val kind: Int, private val count: Ref.IntRef, private val host: PreviewHost) :
    FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (kind != 1) throw IllegalArgumentException("PreviewCollector kind $kind")
        when (value) {
            is PressInteraction.Press -> count.element++
            is PressInteraction.Release, is PressInteraction.Cancel -> count.element--
        }
        host.compact = count.element > 0
    }
}
