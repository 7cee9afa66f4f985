package app.live.ui;

import android.graphics.Bitmap;

import android.graphics.BitmapFactory;

import android.media.Image;

import android.os.SystemClock;

import java.nio.ByteBuffer;

import java.util.concurrent.Executor;

import java.util.concurrent.atomic.AtomicBoolean;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Camera-frame analyzer. It drops frames while inactive or within 850 ms of the last accepted one,
 * then runs the detector and passes results to ActionHandler.
 */
public final class FrameAnalyzer implements y.C_2 {
    public final AtomicLong lastFrameTime;
    public final F0.c0_2 rawOutput;
    public final F0.c0_2 flagState;
    public final H5.f_2 detector;
    public final F0.c0_2 resultState;
    public final AtomicBoolean active;
    public final F0.c0_2 rotationState;
    public final F0.c0_2 errorState;
    public final w5.b_2 imageConverter;

    public FrameAnalyzer(AtomicBoolean active, AtomicLong lastFrameTime, H5.f_2 detector, w5.b_2 imageConverter, F0.c0_2 rotationState, F0.c0_2 rawOutput, F0.c0_2 flagState, F0.c0_2 resultState, F0.c0_2 errorState) {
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
    public final void a(y.h0_2 imageProxy) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = this.active;
        // Every early return closes imageProxy. Once the detector task is started, closing is left
        // to the completion listener.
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
        // The time is stored before the image is checked, so a frame without an image still starts
        // a new window. For example, with frames at 1000, 1600 and 1850 ms, the 1600 frame is
        // dropped (600 < 850).
        atomicLong.set(currentTimeMillis);
        Image image = imageProxy.R.d0();
        if (image == null) {
            imageProxy.close();
            return;
        }
        int rotation = imageProxy.U.d();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        B5.a_2.b(rotation);
        // 256 and 35 are the ImageFormat codes for JPEG and YUV_420_888, matching the message.
        h4.s_2.a("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
        Image.Plane[] planeArr = image.getPlanes();
        int limit = -1;
        B5.a_2 inputImage = null;
        if (image.getFormat() == 256) {
            limit = image.getPlanes()[0].getBuffer().limit();
            TranslationLogCheck:
            {
                h4.s_2.a("Only JPEG is supported now", image.getFormat() == 256);
            }
            Image.Plane[] jpegPlanes = image.getPlanes();
            if (jpegPlanes == null || jpegPlanes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = jpegPlanes[0].getBuffer();
            // Rewinding lets the whole buffer be copied even if its position was already advanced.
            buffer.rewind();
            int remaining = buffer.remaining();
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            // decodeByteArray returns null for undecodable bytes, and decoded.getWidth() would
            // then throw.
            Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
            // The JPEG path rotates the bitmap itself, while the YUV path passes rotation to the
            // input image instead.
            Bitmap bitmap = A4.G5_2.c(decoded, rotation, decoded.getWidth(), decoded.getHeight());
            inputImage = new B5.a_2(bitmap);
        } else {
            for (Image.Plane plane : planeArr) {
                if (plane.getBuffer() != null) {
                    plane.getBuffer().rewind();
                }
            }
            int width = image.getWidth();
            inputImage = new B5.a_2(image, width, image.getHeight(), rotation);
            // Size is taken as 1.5 times the first plane's limit. For example, a limit of 307200
            // gives 460800.
            limit = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
        }
        B5.a_2.c(image.getFormat(), 5, elapsedRealtime, image.getHeight(), image.getWidth(), limit, rotation);
        E4.o task = ((J5.e_2) this.detector).j(inputImage);
        ActionHandler actionHandler = new ActionHandler(atomicBoolean, this.imageConverter, this.rotationState, this.rawOutput, this.flagState, this.resultState, this.errorState);
        D.f_2 successListener = new D.f_2(19, actionHandler);
        task.getClass();
        G.f_2 executor = E4.i_2.a;
        // Success results are delivered on executor to an ActionHandler that shares the active
        // flag.
        task.d(executor, successListener);
        // Closes the frame once recognition completes
        D.f_2 completeListener = new D.f_2(20, imageProxy);
        E4.l_2 completeRegistration = new E4.l_2((Executor) executor, (E4.d_2) completeListener);
        task.b.t(completeRegistration);
        task.o();
    }
}
