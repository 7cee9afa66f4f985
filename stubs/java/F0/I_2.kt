// Stand-in name: Compose's Composer under the minified name of the decompiled screens (the minified
// composer dialect). It wraps the runtime's own composer (c; Composer is sealed, so it cannot be
// one): its members are the minified ones the screens call, each handing on to c, and the
// stand-ins under minified names take it and call the real composables with c. The runtime hands
// its own composer to composable lambdas and restart scopes: those made here (P0.v_2.d, P0.p_2,
// t()) wrap it again (of()), so the screens' casts to I_2 hold. The invented dialect's composer
// (runtime.UiComposer, app/live/ui's LoginScreenContentFunction, ViewModelActionFunction) is this same
// wrapper under its readable member names (the last block), so its casts hold through the same lambdas.
@file:OptIn(InternalComposeApi::class)

package F0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

class I_2 private constructor(@JvmField val c: Composer) {
    /** `inserting`, read as a field right after d0(); kept current by each member below. */
    @JvmField var S: Boolean = c.inserting

    /** `compositeKeyHashCode`, read as a field; kept current by each member below. */
    @JvmField var T: Long = c.compositeKeyHashCode

    /** `applier`. */
    @JvmField val a: u1.E0_2 = u1.E0_2(c.applier)

    private fun <R> sync(r: R): R {
        S = c.inserting
        T = c.compositeKeyHashCode
        inserting = S
        keyHash = T
        compoundKeyHash = T
        return r
    }

    /** shouldExecute(parametersChanged, flags). */
    fun S(flags: Int, parametersChanged: Boolean): Boolean = sync(c.shouldExecute(parametersChanged, flags))

    /** skipToGroupEnd. */
    fun V() = sync(c.skipToGroupEnd())

    /** rememberedValue; the runtime's empty slot reads as [n_2.a]. */
    fun P(): Any? = sync(c.rememberedValue().let { if (it === Composer.Empty) n_2.a else it })

    /** updateRememberedValue. */
    fun k0(value: Any?) = sync(c.updateRememberedValue(value))

    /** applyCoroutineContext (d0.d_2's library kind 1). */
    val R: kotlin.coroutines.CoroutineContext get() = c.applyCoroutineContext

    /** startReplaceGroup. */
    fun a0(key: Int) = sync(c.startReplaceGroup(key))

    /** startRestartGroup (the same composer goes on). */
    fun b0(key: Int): I_2 = sync(c.startRestartGroup(key)).let { this }

    /** endRestartGroup: the scope to set the restart lambda on, or null. */
    fun t(): w0_2? = sync(c.endRestartGroup())?.let { w0_2(it) }

    /** The end of a node (true) or of a replace group (false). */
    fun p(isNode: Boolean) = sync(if (isNode) c.endNode() else c.endReplaceGroup())

    /** startReusableNode. */
    fun d0() = sync(c.startReusableNode())

    /** createNode. */
    fun <T> k(factory: Function0<T>) = sync(c.createNode(factory))

    /** useNode. */
    fun n0() = sync(c.useNode())

    /** changed(Object). */
    fun f(value: Any?): Boolean = c.changed(value)

    /** changedInstance. */
    fun h(value: Any?): Boolean = c.changedInstance(value)

    /** changed(Int). */
    fun d(value: Int): Boolean = c.changed(value)

    /** changed(Long). */
    fun e(value: Long): Boolean = c.changed(value)

    /** changed(Boolean). */
    fun g(value: Boolean): Boolean = c.changed(value)

    /** currentCompositionLocalMap. */
    fun l(): q0_2 = q0_2(c.currentCompositionLocalMap)

    // CameraPanelContent's letters for the same members (its own R8 map): D() inserting, z() the
    // composition locals, r() endNode, s() endReplaceGroup.
    fun D(): Boolean = c.inserting

    fun z(): q0_2 = l()

    fun r() = p(true)

    fun s() = p(false)

    /** consume: a real CompositionLocal, or a stand-in name that reads one ([Local]). */
    fun j(local: Any): Any? = when (local) {
        is Local -> local.read(c)
        else -> c.consume(local as CompositionLocal<*>)
    }

    /** A composition local under a minified name whose value the code reads as another type. */
    fun interface Local {
        fun read(composer: Composer): Any?
    }

    // The invented dialect (runtime.UiComposer): the same members under their readable names.
    /** `inserting`, read as a field after startNode(). */
    @JvmField var inserting: Boolean = c.inserting

    /** `compositeKeyHashCode`, read as a field. */
    @JvmField var keyHash: Long = c.compositeKeyHashCode

    fun shouldRun(flags: Int, parametersChanged: Boolean): Boolean = S(flags, parametersChanged)

    /** shouldRun under app.capture.ActionDispatcher's and app/compose's (runtime.Composer) name. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = S(flags, parametersChanged)

    fun skipToGroupEnd() = V()

    /** rememberedValue; the runtime's empty slot reads as [runtime.RememberDefaults.EMPTY]. */
    fun rememberedValue(): Any? = P().let { if (it === n_2.a) runtime.RememberDefaults.EMPTY else it }

    fun updateRememberedValue(value: Any?) = k0(value)

    fun startGroup(key: Int) = a0(key)

    fun endGroup(isNode: Boolean) = p(isNode)

    fun startNode() = d0()

    fun createNode(factory: Function0<*>) = k(factory)

    fun useNode() = n0()

    fun changed(value: Any?): Boolean = f(value)

    fun changedInstance(value: Any?): Boolean = h(value)

    fun localMap(): runtime.LocalMap = runtime.LocalMap(c.currentCompositionLocalMap)

    fun consume(key: Any): Any? = j(key)

    /** `compositeKeyHashCode` under app/compose's ComposeSwitchFunction2 name; kept current with [keyHash]. */
    @JvmField var compoundKeyHash: Long = c.compositeKeyHashCode

    /** The applier, as ComposeSwitchFunction2 reads it. */
    @JvmField val applier: app.ui.node.LayoutApplier = app.ui.node.LayoutApplier(c.applier)

    fun currentLocals(): app.runtime.CompositionContext = app.runtime.CompositionContext(c.currentCompositionLocalMap)

    fun startReusableNode() = d0()

    fun startReplaceGroup(key: Int) = a0(key)

    fun changedInt(value: Int): Boolean = d(value)

    fun end(isNode: Boolean) = p(isNode)

    companion object {
        /** The composer as this dialect's type. */
        @JvmStatic
        fun of(composer: Any?): I_2 = composer as? I_2 ?: I_2(composer as Composer)

        /** The runtime's composer behind [composer] (an I_2 or the runtime's own). */
        @JvmStatic
        fun real(composer: Any?): Composer = if (composer is I_2) composer.c else composer as Composer
    }
}
