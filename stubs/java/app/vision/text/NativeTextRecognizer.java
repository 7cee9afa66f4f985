package app.vision.text;

import android.os.IBinder;

/** The native text recogniser's binder proxy that TextRecognizerProxy hands back; nothing calls it. */
public final class NativeTextRecognizer extends CameraUiState {
    public NativeTextRecognizer(IBinder binder, String descriptor, int flag) {
        super(binder, descriptor, flag);
    }
}
