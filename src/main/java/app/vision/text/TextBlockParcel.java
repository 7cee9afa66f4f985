/*
 * Holds one recognized text block (text, bounding box, lines, language and corner points) and
 * writes it into a Parcel through the safe-parcel base class, with CREATOR supplied by
 * IndexedCreator(5).
 */
package app.vision.text;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.broadcast.control2.j5_2;

public final class TextBlockParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<TextBlockParcel> CREATOR = new IndexedCreator(5);
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String language;
    public final List lines;
    public final String text;

    /**
     * The lists are stored as the same objects the caller passed, not copies, so later changes to
     * them show up in the parcel.
     */
    public TextBlockParcel(String text, Rect boundingBox, ArrayList lines, String language, ArrayList cornerPoints) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.lines = lines;
        this.language = language;
        this.cornerPoints = cornerPoints;
    }

    public final void writeToParcel(Parcel out, int flags) {
        // Fields are written under ids 1 to 5 between the opening call that returns header and the
        // closing call that receives it, so anything that reads this parcel has to use the same
        // ids.
        int header = j5_2.e(out, 20293);
        j5_2.b(out, 1, this.text);
        j5_2.a(out, 2, this.boundingBox, flags);
        j5_2.d(out, 3, this.lines);
        j5_2.b(out, 4, this.language);
        j5_2.d(out, 5, this.cornerPoints);
        j5_2.f(out, header);
    }
}
