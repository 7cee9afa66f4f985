// Stand-in name: a bucket of Compose runtime helpers under the minified name (F0.i_2): Updater.set
// (A), Updater.reconcile (w), updateChangedFlags (C), DisposableEffect (e), mutableStateOf (t),
// SideEffect (h).
package F0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.updateChangedFlags

object i_2 {
    /** Updater.set: apply [value] to the node when it is new or changed. */
    @JvmStatic
    fun A(composerArg: Any, valueArg: Any?, setter: Function2<*, *, *>) {
        val composer = I_2.real(composerArg)
        val value = if (valueArg is q0_2) valueArg.map else valueArg
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, setter as Function2<Any?, Any?, Unit>)
        }
    }

    /** Updater.reconcile: run [block] on the node at each composition. */
    @JvmStatic
    fun w(composer: Any, block: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        I_2.real(composer).apply<Unit, Any?>(Unit) { _: Unit -> (block as Function1<Any?, Any?>).invoke(this) }
    }

    @JvmStatic
    fun C(flags: Int): Int = updateChangedFlags(flags)

    /** SideEffect(effect). */
    @JvmStatic
    fun h(effect: Function0<Unit>, composer: Any) = emit(composer) { androidx.compose.runtime.SideEffect(effect) }

    /** mutableStateOf(value), as the dialect's MutableState. */
    @JvmStatic
    fun t(value: Any?): c0_2 = c0_2.of(value)

    /** DisposableEffect(key, effect). */
    @JvmStatic
    fun e(key: Any?, effect: Function1<*, *>, composerArg: Any) {
        val composer = I_2.real(composerArg)
        val changed = composer.changed(key)
        val holder = composer.rememberedValue()
        if (changed || holder === Composer.Empty) {
            @Suppress("UNCHECKED_CAST")
            composer.updateRememberedValue(Disposer(effect as Function1<DisposableEffectScope, DisposableEffectResult>))
        }
    }

    /** currentCompositeKeyHash, as the Int that SetCompositeKeyHash sets. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun p(composer: Any): Int = I_2.real(composer).compositeKeyHashCode.hashCode()

    /** currentCompositeKeyHashCode (CameraPanelContent's letter; the Long it hashes). */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun q(composer: Any): Long = I_2.real(composer).compositeKeyHashCode
}

/** The remembered DisposableEffect: runs the effect when remembered, disposes it when forgotten. */
private class Disposer(private val effect: Function1<DisposableEffectScope, DisposableEffectResult>) :
    androidx.compose.runtime.RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        result = effect(DisposableEffectScope())
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }

    override fun onAbandoned() {}
}
