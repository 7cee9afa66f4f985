/*
 * A Runnable that, only while the shared running flag is set, waits for the camera provider and
 * builds a preview use case drawing into the PreviewView. It also builds an image analysis use
 * case that hands frames to FrameAnalyzer on the given executor, then binds both to the back
 * camera for the lifecycle owner. The provider and both use cases are published through the Ref
 * holders so other code can reach them. Frame results and binding errors flow out only through the
 * Compose states passed in.
 */
package app.live.ui

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Ref
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.google.mlkit.vision.text.TextRecognizer as ImageTextRecognizer
import app.live.ui.FrameAnalyzer

class CameraStartTask(
    private val running: AtomicBoolean,
    private val providerRef: Ref.ObjectRef<ProcessCameraProvider?>,
    private val providerFuture: ListenableFuture<ProcessCameraProvider>,
    private val previewRef: Ref.ObjectRef<UseCase?>,
    private val analysisRef: Ref.ObjectRef<UseCase?>,
    private val executor: ExecutorService,
    composeState: Any?,
    private val previewView: PreviewView,
    private val frameCounter: AtomicLong,
    private val textRecognizer: ImageTextRecognizer,
    private val languageIdentifier: LanguageIdentifier,
    private val textState: MutableState<String>,
    private val languageState: MutableState<ScannerLanguage>,
    private val translationState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val lifecycleOwner: LifecycleOwner,
) : Runnable {
    override fun run() {
        // When the flag is cleared, run does nothing and the Ref holders keep whatever they held
        // before.
        if (running.get()) {
            // get() blocks the thread running this task until the provider is ready, and it sits
            // outside the runCatching below.
            providerRef.element = providerFuture.get()
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }
            previewRef.element = preview
            // Keeping only the latest frame drops frames that arrive while FrameAnalyzer is still
            // busy, so analysis works on current images rather than a growing backlog.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysisRef.element = analysis
            analysis.setAnalyzer(
                executor,
                FrameAnalyzer(
                    running,
                    frameCounter,
                    textRecognizer,
                    languageIdentifier,
                    textState,
                    languageState,
                    translationState,
                    statusState,
                    errorState,
                ),
            )
            // Binding failures are reported through errorState; the camera stays unbound.
            runCatching {
                // Both use case refs were assigned earlier in this same run, which is what the
                // non-null assertions rely on.
                providerRef.element?.bindToLifecycle(
                    lifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    previewRef.element!!,
                    analysisRef.element!!,
                )
            }.onFailure {
                // A throwable with no message falls back to its toString, so errorState still gets
                // non-empty text.
                errorState.value = it.message ?: it.toString()
            }
        }
    }
}
