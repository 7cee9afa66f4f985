// Stand-in names: Compose UI under the invented names (package ui): ModifierFactory.INSTANCE is
// Modifier.Companion (the empty modifier), ComposedModifiers.materialize the composer's
// materializeModifier, DefaultsHolder.START Alignment.Start.
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ModifierFactory : Modifier by Modifier

object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: Any, modifier: Any?): Modifier = F0.I_2.real(composer).materialize(V0.q_2.real(modifier))
}

object DefaultsHolder {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}
