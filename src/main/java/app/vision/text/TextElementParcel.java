/*
 * Holds one recognized text item (text, bounding box, lines, language, width, height and a list of
 * elements) and writes it into a Parcel through the safe-parcel base class, with CREATOR supplied
 * by IndexedCreator(6).
 */
package app.vision.text;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.broadcast.control2.j5_2;

public final class TextElementParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<TextElementParcel> CREATOR = new IndexedCreator(6);
    public final Rect boundingBox;
    public final List elements;
    public final String language;
    public final List lines;
    public final String text;
    public final float width;
    public final float height;

    /**
     * Argument order differs from field order: width and height come first, then box, text,
     * language, lines and elements, so callers must not swap the two strings or the two lists.
     */
    public TextElementParcel(float f, float f2, Rect rect, String str, String str2, ArrayList arrayList, ArrayList arrayList2) {
        this.text = str;
        this.boundingBox = rect;
        this.lines = arrayList;
        this.language = str2;
        this.width = f;
        this.height = f2;
        this.elements = arrayList2;
    }

    public final void writeToParcel(Parcel out, int flags) {
        // Fields go out under ids 1 to 7 between the opening call that returns header and the
        // closing call; width and height are written as raw floats, each right after its own id
        // header.
        int header = j5_2.e(out, 20293);
        j5_2.b(out, 1, this.text);
        j5_2.a(out, 2, this.boundingBox, flags);
        j5_2.d(out, 3, this.lines);
        j5_2.b(out, 4, this.language);
        j5_2.g(out, 5, 4);
        out.writeFloat(this.width);
        j5_2.g(out, 6, 4);
        out.writeFloat(this.height);
        j5_2.d(out, 7, this.elements);
        j5_2.f(out, header);
    }
}
