/*
 * Client-side Binder proxy that asks a remote service for a text recognizer. newTextRecognizer
 * puts the wrapper's binder and the options into a request parcel, sends transaction 1 through the
 * inherited helpers, and turns the binder in the reply into a NativeTextRecognizer.
 */
package app.vision.text;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class TextRecognizerProxy extends CameraUiState implements TextRecognizerCreator {
    public TextRecognizerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final NativeTextRecognizer newTextRecognizer(com.google.android.gms.dynamic.ObjectWrapper wrapper, RecognizerOptions options) throws RemoteException {
        Parcel data = obtainData();
        int i = ParcelSupport.marker;
        data.writeStrongBinder(wrapper);
        // Marks the options as present ahead of their fields, the AIDL convention for a non-null
        // parcelable argument.
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = transactAndRead(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        NativeTextRecognizer recognizer = null;
        // A null binder in the reply gives a null result.
        if (readStrongBinder != null) {
            // When the service runs in the same process, queryLocalInterface returns its object
            // directly; otherwise the binder is wrapped in a new proxy under the same interface
            // name.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            if (queryLocalInterface instanceof NativeTextRecognizer) {
                recognizer = (NativeTextRecognizer) queryLocalInterface;
            } else {
                recognizer = new NativeTextRecognizer(readStrongBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer", 0);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return recognizer;
    }
}
