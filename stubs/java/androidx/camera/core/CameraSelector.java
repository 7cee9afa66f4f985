// Stand-in for CameraX (androidx.camera:camera-core), which is not served: a plain stand-in with
// only the members the app calls, over the platform's camera2 (Robolectric's camera under tests).
package androidx.camera.core;

import android.hardware.camera2.CameraMetadata;

/** Picks a camera by lens facing, as camera2 reports it (LENS_FACING). */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(CameraMetadata.LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(CameraMetadata.LENS_FACING_BACK);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** camera2's CameraCharacteristics.LENS_FACING value this selector picks. */
    public int getLensFacing() {
        return lensFacing;
    }
}
