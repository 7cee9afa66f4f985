// Stand-in name: Play services' SafeParcelWriter under the minified name the text parcels
// (app.vision.text.TextBlockParcel, TextElementParcel) call; hands on to the served basement's.
package app.broadcast.control2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class j5_2 {
    private j5_2() {}

    /** beginObjectHeader; the header id is the writer's own object header (20293). */
    public static int e(Parcel out, int headerId) {
        return SafeParcelWriter.beginObjectHeader(out);
    }

    public static void f(Parcel out, int header) {
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    public static void b(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }

    public static void a(Parcel out, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(out, id, value, flags, false);
    }

    @SuppressWarnings("unchecked")
    public static void d(Parcel out, int id, List list) {
        SafeParcelWriter.writeTypedList(out, id, list, false);
    }

    /** The field header of a fixed-size field: size in the upper half, id in the lower (as SafeParcelReader reads it). */
    public static void g(Parcel out, int id, int size) {
        out.writeInt((size << 16) | id);
    }
}
