// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package S0

interface g_2

interface e_2

/**
 * CameraBindingEffect's dispose (DisposableEffectResult, R8-merged kind 2): the cancel flag is set,
 * so a bind still scheduled does nothing, and the bound preview is unbound.
 */
class d_2(
    private val cancelled: kotlin.jvm.internal.Ref.BooleanRef,
    private val preview: kotlin.jvm.internal.Ref.ObjectRef<y.e0_2?>,
    private val provider: kotlin.jvm.internal.Ref.ObjectRef<S.g_2?>,
    private val kind: Int,
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        cancelled.element = true
        val useCase = preview.element ?: return
        provider.element?.provider?.unbind(useCase.useCase)
    }
}
