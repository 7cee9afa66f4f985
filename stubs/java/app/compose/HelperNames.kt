// Stand-in names: what app/compose's ComposeHelper and HostSuspendLambda (no app caller: a material3
// tooltip, a colour/style layer, a drag's suspending run) name in their package, written from their calls.
// The tooltip anchor's pointer handlers (StateHandler), a drag's start callback (StateCallback) and its
// element (GestureElement) have no body in any file: the handlers and the callback throw if run, the element
// carries its state and block.
package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CancellationException

/** A run's block ended on purpose: runSuspending swallows it. */
class AbortException : CancellationException("aborted")

class StateHandler(private val state: C0.E3_2, private val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke(): Unit = throw UnsupportedOperationException("tooltip anchor handler (kind $kind)")
}

class StateCallback(private val state: GestureState, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = throw UnsupportedOperationException("drag start callback (kind $kind)")
}

/** A semantics block as a modifier (the tooltip anchor's). */
class LambdaModifierElement(block: Function1<Any?, Any?>) : Modifier by Modifier.semantics(properties = { block(this) })

/** A semantics configuration block as a modifier (withDefaultPadding's, C0.E_2). */
class ConfigElement(block: Function1<Any?, Any?>) : Modifier by Modifier.semantics(properties = { block(this) })

class GestureElement<T>(@JvmField val state: GestureState, @JvmField val block: Function2<Any?, Any?, Any?>) : Modifier by Modifier

class ColorLayerRestartLambda(private val tintColor: Long, private val textStyle: F1.N_2, private val content: Function2<Any?, Any?, Any?>,
    private val changed: Int, unused: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        provideColorLayer(tintColor, textStyle, content, F0.I_2.of(composer), F0.i_2.C(changed or 1))
}

class ActionSectionRestartLambda(private val state: C0.E3_2, private val visible: F0.c0_2, private val content: P0.p_2,
    private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        ActionSection(state, visible, content, F0.I_2.of(composer), F0.i_2.C(changed or 1))
}

/** runSuspending's block: [onStart], then [block] in the new scope. */
class ScopeBlockLambda(private val onStart: Function0<Any?>, private val block: Function2<Any?, Any?, Any?>, unused: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        onStart()
        return block(scope, continuation)
    }
}

/** runSuspending's continuation: each resume marks the label (the sign bit) and runs it again. */
class RunSuspendingContinuation(private val completion: J7.c_2) : J7.c_2 {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override val context get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        this.result = result.exceptionOrNull()?.let { A4.e6_2.a(it) } ?: result.getOrNull()
        label = label or Int.MIN_VALUE
        val outcome = try {
            runSuspending({ null }, { _, _ -> null }, this).also { if (it === K7.a_2.COROUTINE_SUSPENDED) return }
        } catch (t: Throwable) {
            completion.resumeWith(Result.failure(t))
            return
        }
        completion.resumeWith(Result.success(outcome))
    }
}
