/*
 * Runs once the camera-provider future has completed. Unless the shared cancel flag is already
 * set, it stores the provider in a shared ref and builds a preview use case wired to the preview
 * view's surface provider. It then binds that use case to the lifecycle owner with a front or back
 * camera selector. Both refs are shared with whoever created the runnable, so the provider and use
 * case written here are visible outside it.
 */
package app.live.ui

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class CameraBindRunnable(
    private val cancelledRef: Ref.BooleanRef,
    private val providerFutureRef: Ref.ObjectRef<S.g_2?>,
    private val providerFuture: H.b_2<S.g_2>,
    private val cameraRef: Ref.ObjectRef<y.e0_2?>,
    effectScope: F0.B_2,
    private val previewViewRef: T.l_2,
    private val lifecycleOwnerRef: LifecycleOwner,
    private val useFrontCameraFlag: Boolean,
) : Runnable {
    override fun run() {
        val owner = lifecycleOwnerRef
        // A flag set before the future completes makes this run do nothing, so no provider is
        // stored and no camera is bound.
        if (!cancelledRef.element) {
            providerFutureRef.element = providerFuture.get()
            val preview = q.a_2(2).c()
            preview.D(previewViewRef.surfaceProvider)
            cameraRef.element = preview
            // Binding failures are logged
            runCatching {
                // A null provider ends the block with no binding, and nothing is logged.
                val provider = providerFutureRef.element ?: return@runCatching
                val selector = if (useFrontCameraFlag) y.p_2.b else y.p_2.c
                // The `!!` holds here because `cameraRef.element` was assigned a few lines above.
                provider.a(owner, selector, *arrayOf<y.p0_2>(cameraRef.element!!))
            }.onFailure { Log.e("CameraBindRunnable", "Binding the camera preview failed", it) }
        }
    }
}
