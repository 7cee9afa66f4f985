/*
 * Coroutine body that turns captured PhotoData into an upright Bitmap. A ready Bitmap passes
 * through unchanged. HEIC bytes are decoded, their EXIF orientation is mapped to a matrix, and the
 * image is redrawn when that matrix is not identity. It returns null when decoding fails and
 * returns the unrotated image when rotation runs out of memory, so callers must handle null.
 */
package app.camera2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.meta.wearable.dat.camera.types.PhotoData;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

import exif.ExifReader;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function2;

import kotlin.io.CloseableKt;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PhotoDecodeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel viewModel;
    public final PhotoData photo;

    public PhotoDecodeTask(CameraViewModel viewModel, PhotoData photoData, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.photo = photoData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PhotoDecodeTask(this.viewModel, this.photo, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PhotoDecodeTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PhotoData photoData = this.photo;
        if (photoData instanceof PhotoData.Bitmap) {
            return ((PhotoData.Bitmap) photoData).getBitmap();
        }
        if (!(photoData instanceof PhotoData.HEIC)) {
            // Any PhotoData subtype other than Bitmap or HEIC ends here with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        // duplicate shares the content but has its own position, so rewinding reads from the start
        // without moving the original buffer's position.
        ByteBuffer buffer = ((PhotoData.HEIC) photoData).getData().duplicate();
        buffer.rewind();
        int remaining = buffer.remaining();
        byte[] bytes = new byte[remaining];
        buffer.get(bytes);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
        // A null result or a zero-sized bitmap counts as a decode failure. A non-null bitmap is
        // recycled first so its memory is released before null is returned.
        if (decoded == null || decoded.getWidth() == 0 || decoded.getHeight() == 0) {
            if (decoded != null) {
                decoded.recycle();
            }
            Log.e("Valronor:CameraViewModel", "Failed to decode captured photo");
            return null;
        }
        // Falls back to the normal orientation when the EXIF data cannot be read.
        int orientation = 1;
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            int attributeValue;
            // Any throwable closes the stream with the error attached and is rethrown. Only
            // IOException is caught below, so other failures escape this coroutine.
            try {
                attributeValue = new ExifReader(stream).getAttributeInt(1, "Orientation");
            } catch (Throwable t) {
                CloseableKt.closeFinally(stream, t);
                throw t;
            }
            stream.close();
            orientation = attributeValue;
        } catch (IOException e) {
            Log.w("Valronor:CameraViewModel", "Failed to read EXIF orientation", e);
        }
        Matrix matrix = new Matrix();
        // Values follow the EXIF orientation standard. For example, 6 rotates by 90 degrees, so a
        // 4000x3000 image becomes 3000x4000. Orientation 1 and any value outside 2 to 8 leave the
        // matrix as identity.
        switch (orientation) {
            case 2:
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.postRotate(180.0f);
                break;
            case 4:
                matrix.postScale(1.0f, -1.0f);
                break;
            case 5:
                matrix.postRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 6:
                matrix.postRotate(90.0f);
                break;
            case 7:
                matrix.postRotate(270.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 8:
                matrix.postRotate(270.0f);
                break;
        }
        // An identity matrix returns the decoded bitmap as is and skips the copy.
        if (matrix.isIdentity()) {
            return decoded;
        }
        try {
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            // The source is recycled only after the new bitmap exists, so the OutOfMemoryError
            // path still returns a usable decoded image.
            decoded.recycle();
            return rotated;
        } catch (OutOfMemoryError e) {
            Log.e("Valronor:CameraViewModel", "Failed to rotate captured photo", e);
            return decoded;
        }
    }
}
