/*
 * Tears down the camera when its Compose effect leaves. It clears the shared active flag, then
 * unbinds whichever of the two use cases were set.
 */
package app.live.ui

import java.util.concurrent.atomic.AtomicBoolean
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

class CameraDisposable(
    val active: AtomicBoolean,
    val call: Ref.ObjectRef<UseCase?>,
    val cancel: Ref.ObjectRef<UseCase?>,
    val launcher: Ref.ObjectRef<ProcessCameraProvider?>
) : DisposableEffectResult {
    override fun dispose() {
        // The flag is cleared before unbinding, and if the provider was never obtained, this is
        // all dispose does.
        active.set(false)
        val items = listOfNotNull(call.element, cancel.element).toTypedArray()
        if (items.isNotEmpty()) {
            val rLauncher = launcher.element
            if (rLauncher != null) {
                rLauncher.unbind(*items)
            }
        }
    }
}
