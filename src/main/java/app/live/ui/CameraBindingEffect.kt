/*
 * Builds an effect that starts camera binding asynchronously and returns an object holding the
 * same cancel flag, provider ref and preview ref. The provider future's callback runs a
 * `CameraBindRunnable` on the main executor, and that runnable fills those refs later. Code
 * holding the returned object therefore sees values written after `invoke` returns.
 */
package app.live.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class CameraBindingEffect(
    private val isEnabled: Boolean,
    private val context: Context,
    private val previewView: T.l_2,
    private val lifecycleOwner: LifecycleOwner,
    private val useFrontCamera: Boolean,
) : (F0.B_2) -> S0.d_2 {
    override fun invoke(effectScope: F0.B_2): S0.d_2 {
        val cancelled = Ref.BooleanRef()
        val cameraProviderRef = Ref.ObjectRef<S.g_2?>()
        val previewUseCaseRef = Ref.ObjectRef<y.e0_2?>()
        // Binding is started only when `isEnabled` is false. When it is true, the returned object
        // holds an unset flag and two empty refs.
        if (!isEnabled) {
            S.g_2.b
            val providerFuture = A4.L7_2.a(context)
            // Binds the camera once the provider future completes on the main thread
            providerFuture.a(
                CameraBindRunnable(
                    cancelled,
                    cameraProviderRef,
                    providerFuture,
                    previewUseCaseRef,
                    effectScope,
                    previewView,
                    lifecycleOwner,
                    useFrontCamera,
                ),
                context.mainExecutor,
            )
        }
        // The refs are passed by identity, not by value, so a flag set through this object is the
        // one the runnable checks before binding.
        return S0.d_2(cancelled, previewUseCaseRef, cameraProviderRef, 2)
    }
}
