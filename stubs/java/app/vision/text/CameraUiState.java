package app.vision.text;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The text recogniser's binder proxy base (IBinder, interface descriptor, an unused flag): hands on
 * to Play services' served proxy base (internal.common.zza), which obtains the data parcel with the
 * interface token and transacts it.
 */
public class CameraUiState extends com.google.android.gms.internal.common.zza {
    public CameraUiState(IBinder binder, String descriptor, int flag) {
        super(binder, descriptor);
    }

    public final Parcel obtainData() {
        return zza();
    }

    public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        return zzB(code, data);
    }
}
