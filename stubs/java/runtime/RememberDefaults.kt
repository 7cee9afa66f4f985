// Stand-in names: the Compose runtime's values under the invented names of the invented composer
// dialect (runtime.UiComposer is F0.I_2): RememberDefaults.EMPTY (an EmptyMarker) is Composer.Empty
// as I_2.rememberedValue() hands it; LocalMap is the current CompositionLocalMap (unwrapped by
// ComposerUtils.set); LocalKey a composition local read through I_2.consume; SharedState a MutableState.
package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState

object EmptyMarker

object RememberDefaults {
    @JvmField val EMPTY: EmptyMarker = EmptyMarker
}

open class LocalMap(@JvmField val map: CompositionLocalMap)

fun interface LocalKey : F0.I_2.Local

interface SharedState : MutableState<Any?>
