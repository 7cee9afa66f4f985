// Stand-in names: CameraX's ProcessCameraProvider under the minified name (S.g_2: a
// bindToLifecycle, b its companion, which R8 reads before getInstance) and the provider's
// ListenableFuture (H.b_2: get, a addListener), over the CameraX stand-in (androidx.camera.*);
// A4.L7_2.a is ProcessCameraProvider.getInstance.
package S

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

class g_2(@JvmField val provider: ProcessCameraProvider) {
    fun a(owner: LifecycleOwner, selector: y.p_2, vararg useCases: y.p0_2) =
        provider.bindToLifecycle(owner, selector.selector, *useCases.map { it.useCase }.toTypedArray())

    /** unbind(use case) (EffectDisposer kind 2: the camera binding's dispose). */
    fun b(useCase: y.p0_2) = provider.unbind(useCase.useCase)

    companion object {
        @JvmStatic val b: Companion get() = this
    }
}
