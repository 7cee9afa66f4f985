/*
 * Limits camera frames to a fixed rate and turns each accepted frame into an ML Kit InputImage. It
 * runs the text recognizer on that image and hands the recognized Text to a new ActionHandler on
 * the main thread. The owner shares the active flag and the last-frame timestamp with this
 * analyzer. The state holders and the language identifier pass straight through to ActionHandler,
 * which receives the same flag. Every frame is closed, either at an early exit or when its
 * recognition task completes.
 */
package app.live.ui;

import android.graphics.Bitmap;

import android.graphics.BitmapFactory;

import android.media.Image;

import android.os.SystemClock;

import androidx.camera.core.ImageAnalysis;

import androidx.camera.core.ImageProxy;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskExecutors;

import com.google.mlkit.nl.languageid.LanguageIdentifier;

import com.google.mlkit.vision.common.InputImage;

import com.google.mlkit.vision.text.Text;

import com.google.mlkit.vision.text.TextRecognizer;

import java.nio.ByteBuffer;

import java.util.concurrent.Executor;

import java.util.concurrent.atomic.AtomicBoolean;

import java.util.concurrent.atomic.AtomicLong;

public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Wall-clock time in ms of the last frame let through; analyze both compares it and updates
     * it.
     */
    public final AtomicLong lastFrameTime;
    public final MutableState rawOutput;
    public final MutableState flagState;
    public final TextRecognizer detector;
    public final MutableState resultState;
    /**
     * Shared on/off gate; while false every incoming frame is closed at once without analysis.
     */
    public final AtomicBoolean active;
    public final MutableState rotationState;
    public final MutableState errorState;
    public final LanguageIdentifier imageConverter;

    public FrameAnalyzer(AtomicBoolean active, AtomicLong lastFrameTime, TextRecognizer detector, LanguageIdentifier imageConverter, MutableState rotationState, MutableState rawOutput, MutableState flagState, MutableState resultState, MutableState errorState) {
        this.active = active;
        this.lastFrameTime = lastFrameTime;
        this.detector = detector;
        this.imageConverter = imageConverter;
        this.rotationState = rotationState;
        this.rawOutput = rawOutput;
        this.flagState = flagState;
        this.resultState = resultState;
        this.errorState = errorState;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = this.active;
        // Each early exit closes the proxy, because CameraX expects every delivered frame to be
        // closed before it hands over more.
        if (!atomicBoolean.get()) {
            imageProxy.close();
            return;
        }
        AtomicLong atomicLong = this.lastFrameTime;
        // Analyze at most one frame every 850 ms
        if (currentTimeMillis - atomicLong.get() < 850) {
            imageProxy.close();
            return;
        }
        // The time is stored before the null-image check, so a frame without an image still starts
        // a new interval.
        atomicLong.set(currentTimeMillis);
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Any other format throws IllegalArgumentException here, before the proxy is closed or any
        // task is started.
        Preconditions.checkArgument(image.getFormat() == 256 || image.getFormat() == 35, "Only JPEG and YUV_420_888 are supported now");
        Image.Plane[] planeArr = image.getPlanes();
        int limit = -1;
        InputImage inputImage = null;
        // JPEG path: the single plane's bytes are copied, decoded to a Bitmap, passed with the
        // frame rotation to A4.G5_2.c, and the result is wrapped with rotation 0.
        if (image.getFormat() == 256) {
            limit = image.getPlanes()[0].getBuffer().limit();
            TranslationLogCheck:
            {
                Preconditions.checkArgument(image.getFormat() == 256, "Only JPEG is supported now");
            }
            Image.Plane[] jpegPlanes = image.getPlanes();
            if (jpegPlanes == null || jpegPlanes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = jpegPlanes[0].getBuffer();
            // rewind puts the position at 0, so remaining equals the full JPEG length even if the
            // buffer was read before.
            buffer.rewind();
            int remaining = buffer.remaining();
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            // If the bytes cannot be decoded, decodeByteArray returns null and the getWidth call
            // below throws.
            Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
            Bitmap bitmap = A4.G5_2.c(decoded, rotation, decoded.getWidth(), decoded.getHeight());
            inputImage = InputImage.fromBitmap(bitmap, 0);
        } else {
            // YUV path: every plane buffer that is not null is rewound to position 0 before the
            // media image is wrapped, and here the rotation goes to InputImage itself.
            for (Image.Plane plane : planeArr) {
                if (plane.getBuffer() != null) {
                    plane.getBuffer().rewind();
                }
            }
            int width = image.getWidth();
            inputImage = InputImage.fromMediaImage(image, rotation);
            limit = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
        }
        // Recognition runs asynchronously, so analyze returns at once and the frame stays open
        // until the task finishes.
        Task<Text> task = this.detector.process(inputImage);
        // A fresh handler is made for each accepted frame and gets the same shared flag, the
        // language identifier and the state holders.
        ActionHandler actionHandler = new ActionHandler(atomicBoolean, this.imageConverter, this.rotationState, this.rawOutput, this.flagState, this.resultState, this.errorState);
        OnSuccessListener<Text> successListener = actionHandler::invoke;
        task.getClass();
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        // Closes the frame once recognition completes
        OnCompleteListener<Text> completeListener = done -> imageProxy.close();
        task.addOnCompleteListener(executor, completeListener);
    }
}
