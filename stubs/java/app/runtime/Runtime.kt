// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: the composer is F0.I_2 (in place);
// ComposerDefaults.EMPTY is runtime.RememberDefaults.EMPTY (I_2.rememberedValue's empty slot), ComposerUtils
// runtime.ComposerUtils (changedFlags: updateChangedFlags, applyKeyHash: setUpdate), CompositionContext the
// current CompositionLocalMap (a runtime.LocalMap), MutableState2 F0.c0_2, ComposeRef a reference case 10 passes.
package app.runtime

import androidx.compose.runtime.CompositionLocalMap

interface ComposeRef

interface MutableState2 : F0.c0_2

class CompositionContext(map: CompositionLocalMap) : runtime.LocalMap(map)

object ComposerDefaults {
    @JvmField val EMPTY: Any = runtime.RememberDefaults.EMPTY
}

object ComposerUtils {
    @JvmStatic
    fun changedFlags(flags: Int): Int = runtime.ComposerUtils.updateChangedFlags(flags)

    @JvmStatic
    fun set(composer: Any, value: Any?, setter: Function2<*, *, *>) = runtime.ComposerUtils.set(composer, value, setter)

    @JvmStatic
    fun applyKeyHash(composer: Any, block: Function1<*, *>) = runtime.ComposerUtils.setUpdate(composer, block)
}
