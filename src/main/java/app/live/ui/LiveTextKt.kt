/*
 * Shows a full-screen camera view that reads text from each frame with ML Kit and translates it
 * into a chosen language. CameraX binds a preview and a keep-latest image analysis to the back
 * camera, and frames are analyzed on a single-thread executor. Recognized text goes to
 * onTextRecognized, either with the selected source code or after language identification when the
 * source is "auto". onTextRecognized builds or reuses a Translator for the language pair. A
 * request id drops stale results, and the isActive flag, cleared on dispose, stops late callbacks
 * from touching state. Each LanguageSelector dropdown writes the chosen ScannerLanguage back into
 * screen state.
 */
package app.live.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * distinctBy keeps the first entry for each code, so codes stay unique and "auto" remains first,
 * which the screen relies on for its default source.
 */
val scannerLanguages = listOf(
    ScannerLanguage("auto", "Auto detect"),
    ScannerLanguage("en", "English"),
    ScannerLanguage("es", "Spanish"),
    ScannerLanguage("fr", "French"),
    ScannerLanguage("de", "German"),
    ScannerLanguage("it", "Italian"),
    ScannerLanguage("pt", "Portuguese"),
    ScannerLanguage("zh", "Chinese"),
    ScannerLanguage("ja", "Japanese"),
    ScannerLanguage("ko", "Korean"),
    ScannerLanguage("ar", "Arabic"),
    ScannerLanguage("hi", "Hindi"),
    ScannerLanguage("ru", "Russian"),
    ScannerLanguage("tr", "Turkish"),
    ScannerLanguage("nl", "Dutch"),
    ScannerLanguage("pl", "Polish")
).distinctBy { it.code }

/** Live Text screen: reads text from the camera with ML Kit and translates it. */
@Composable
fun LiveTextScreen(
    onClose: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val clipboard = LocalClipboardManager.current
    var sourceLanguage by remember { mutableStateOf(scannerLanguages.first()) }
    // first throws NoSuchElementException if no entry has code "en", so that entry must stay in
    // the list.
    var targetLanguage by remember { mutableStateOf(scannerLanguages.first { it.code == "en" }) }
    var recognizedText by remember { mutableStateOf("") }
    var translatedText by remember { mutableStateOf("") }
    var status by remember { mutableStateOf("Point the camera at text. Brightquill waits for a clear frame before reading.") }
    val recognizer = remember { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }
    // This client identifies languages and does not translate; it is closed on dispose with the
    // other clients.
    val translator = remember { LanguageIdentification.getClient() }
    // Single thread, so frames are analyzed one at a time off the main thread; it is shut down on
    // dispose.
    val executor = remember { Executors.newSingleThreadExecutor() }
    var detectedSource by remember { mutableStateOf("") }
    val lastScanTime = remember { AtomicLong(0) }
    // Holds the translator for the latest language pair so it can be closed when replaced or on
    // dispose.
    var activeTranslator by remember { mutableStateOf<Translator?>(null) }
    // Combines source, target and text so an identical repeat frame does not start another
    // translation.
    var lastTranslationKey by remember { mutableStateOf("") }
    // Incremented for each new translation request; a callback only writes results if its captured
    // id still matches.
    var translationRequestId by remember { mutableIntStateOf(0) }
    // Atomic because camera and ML Kit callbacks read it on other threads after the composable may
    // have left.
    val isActive = remember { AtomicBoolean(true) }

    // Runs once when the screen leaves composition: it stops callbacks first, then releases every
    // ML Kit client and the executor.
    DisposableEffect(Unit) {
        onDispose {
            isActive.set(false)
            activeTranslator?.close()
            recognizer.close()
            translator.close()
            executor.shutdown()
        }
    }

    // The same PreviewView is reused across recompositions and recreated only for a new context,
    // which also restarts the camera effect keyed on it.
    val previewView = remember(context) {
        PreviewView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = PreviewView.ScaleType.FILL_CENTER
        }
    }
    // Lets the long-lived analyzer read the current source selection without rebinding the camera.
    val currentSourceLanguage by rememberUpdatedState(sourceLanguage)

    // Only the result of the latest request may update the translation.
    val onTextRecognized: (String, String) -> Unit = remember(isActive) {
        { text, detectedCode ->
            val sourceCode = TranslateLanguage.fromLanguageTag(
                if (sourceLanguage.code == "auto") detectedCode else sourceLanguage.code
            )
            // fromLanguageTag returns null for tags ML Kit translation does not support, which
            // leads to the status message below.
            val targetCode = TranslateLanguage.fromLanguageTag(targetLanguage.code)
            val key = "$sourceCode:$targetCode:$text"
            if (isActive.get() && key != lastTranslationKey) {
                lastTranslationKey = key
                // The id is captured before the asynchronous chain so later requests make this one
                // stale.
                val requestId = ++translationRequestId
                // Clears any earlier message before this request sets its own.
                status = ""
                if (sourceCode == null || targetCode == null) {
                    status = "This language pair can't be translated on this phone."
                } else if (sourceCode == targetCode) {
                    translatedText = text
                } else {
                    // The old client is closed before a new one replaces it, so only one
                    // translator is held at a time.
                    activeTranslator?.close()
                    val client = Translation.getClient(
                        TranslatorOptions.Builder()
                            .setSourceLanguage(sourceCode)
                            .setTargetLanguage(targetCode)
                            .build()
                    )
                    activeTranslator = client
                    // Downloads the model first when needed, then translates; failure at either
                    // step reaches the failure listener.
                    client.downloadModelIfNeeded()
                        .onSuccessTask { client.translate(text) }
                        .addOnSuccessListener { result ->
                            if (isActive.get() && requestId == translationRequestId) {
                                translatedText = result
                            }
                        }
                        .addOnFailureListener {
                            if (isActive.get() && requestId == translationRequestId) {
                                // Resetting the key lets the same text retry on the next frame
                                // instead of being skipped.
                                lastTranslationKey = ""
                                translatedText = ""
                            }
                        }
                }
            }
        }
    }
    // The analyzer calls through this holder so it always uses the latest onTextRecognized.
    val currentOnTextRecognized by rememberUpdatedState(onTextRecognized)

    // Rebinds the camera when the context, lifecycle owner or preview view changes; the listener
    // runs on the main thread.
    DisposableEffect(context, lifecycleOwner, previewView) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            // The provider can become ready after disposal, so nothing is bound then.
            if (isActive.get()) {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(executor) { imageProxy ->
                    val mediaImage = imageProxy.image
                    // Every frame must be closed, including skipped ones, or CameraX stops
                    // delivering new frames.
                    if (!isActive.get() || mediaImage == null) {
                        imageProxy.close()
                    } else {
                        lastScanTime.set(System.currentTimeMillis())
                        // The rotation is passed so text in a rotated frame is read upright.
                        recognizer.process(InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees))
                            .addOnSuccessListener { result ->
                                val text = result.text.trim()
                                // Set even when empty, so the text area clears when no text is in
                                // view.
                                recognizedText = text
                                if (text.isNotEmpty()) {
                                    val selectedCode = currentSourceLanguage.code
                                    if (selectedCode != "auto") {
                                        // When a source language is chosen, its code is passed as
                                        // the detected code and no identification is run.
                                        currentOnTextRecognized(text, selectedCode)
                                    } else {
                                        translator.identifyLanguage(text).addOnSuccessListener { code ->
                                            detectedSource = code
                                            currentOnTextRecognized(text, code)
                                        }
                                    }
                                }
                            }
                            .addOnCompleteListener { imageProxy.close() }
                    }
                }
                // Clears earlier use cases so binding again does not fail on use cases that are
                // already bound.
                provider.unbindAll()
                provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }
        }, ContextCompat.getMainExecutor(context))
        onDispose {
            // get() is only called when the future is done, so disposal never blocks waiting for
            // the provider.
            if (providerFuture.isDone) {
                providerFuture.get().unbindAll()
            }
        }
    }

    Column(Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "Close") }
            Column {
                Text("Live Text", style = MaterialTheme.typography.titleLarge)
                Text(
                    "Read and translate Latin-script text",
                    color = Color.LightGray,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // Only checks the permission; without it a message replaces the preview, while the
            // camera effect still runs.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Text("Allow camera access to use Live Text.", Modifier.align(Alignment.Center), color = Color.White)
            } else {
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize(), update = {})
            }
            // Draws a fixed cyan frame over the preview as a visual guide; it does not limit the
            // area that is analyzed.
            Box(
                Modifier.align(Alignment.Center)
                    .fillMaxWidth(0.82f)
                    .height(170.dp)
                    .border(2.dp, Color.Cyan, RectangleShape)
                    .padding(2.dp)
            )
        }
        Surface(
            shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            color = Color(0xFF102230),
        ) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Row {
                    LanguageSelector("From", sourceLanguage, scannerLanguages) { sourceLanguage = it }
                    LanguageSelector("To", targetLanguage, scannerLanguages) { targetLanguage = it }
                }
                // Shown only after auto detect has identified a language.
                if (detectedSource.isNotEmpty()) Text(detectedSource)
                Text(status)
                Text(recognizedText)
                Text(translatedText)
                TextButton(onClick = { clipboard.setText(AnnotatedString(translatedText)) }) { Text("Copy") }
            }
        }
    }
}

/**
 * Uses the RowScope weight so two selectors in one row split its width equally.
 */
@Composable fun RowScope.LanguageSelector(title: String, selected: ScannerLanguage, languages: List<ScannerLanguage>, onSelect: (ScannerLanguage) -> Unit) {
    var expanded by remember { mutableStateOf<Boolean>(false) }
    Column(Modifier.weight(1f)) {
        Text(title, style = MaterialTheme.typography.labelSmall)
        Button(onClick = { expanded = !expanded }, modifier = Modifier.fillMaxWidth()) { Text(selected.name) }
        // Capped at 320 dp high so the long language list scrolls instead of filling the screen.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.heightIn(max = 320.dp),
        ) {
            languages.forEach { language ->
                DropdownMenuItem(text = { Text(language.name) }, onClick = { onSelect(language); expanded = false })
            }
        }
    }
}
