/*
 * Starts the camera for a Compose DisposableEffect. When camera permission is granted, it requests
 * the ProcessCameraProvider and, once that future completes, runs the binder on the main executor
 * with all the recognition state. Three refs are shared between the binder and the returned
 * CameraDisposable, so whatever the binder sets up can be unbound on dispose.
 */
package app.live.ui

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.camera.view.PreviewView as LiveTextView
import com.google.mlkit.vision.text.TextRecognizer as Recognizer
import app.live.ui.CameraStartTask as CameraBinder
import kotlin.jvm.internal.Ref

class CameraPermissionEffect(
    val context: Context,
    val active: AtomicBoolean,
    val executor: ExecutorService,
    val settings: LiveTextView,
    val startTime: AtomicLong,
    val recognizer: Recognizer,
    val translator: LanguageIdentifier,
    val textState: MutableState<String>,
    val langState: MutableState<ScannerLanguage>,
    val resultState: MutableState<String>,
    val photoState: MutableState<String>,
    val errorState: MutableState<String>,
    val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(receiver: DisposableEffectScope): DisposableEffectResult {
        // 0 is PackageManager.PERMISSION_GRANTED, and without permission no provider is requested.
        val cam = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0
        // Filled in by the binder once the camera provider is ready; read back on dispose.
        val rMain = Ref.ObjectRef<ProcessCameraProvider?>()
        // These two use-case refs become the disposable's call and cancel slots, in that order.
        val rAlt = Ref.ObjectRef<UseCase?>()
        val rHost = Ref.ObjectRef<UseCase?>()
        if (cam) {
            val t = ProcessCameraProvider.getInstance(context)
            t.addListener(
                CameraBinder(active, rMain, t, rAlt, rHost, executor, receiver, settings, startTime, recognizer, translator, textState, langState, resultState, photoState, errorState, lifecycleOwner),
                context.mainExecutor
            )
        }
        // Returned even without permission, in which case the refs stay null and dispose only
        // clears the active flag.
        return CameraDisposable(active, rAlt, rHost, rMain)
    }
}
