package app.vision.text;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The text parcels' CREATOR (an R8-merged Parcelable.Creator picked by kind: 5 TextBlockParcel, 6
 * TextElementParcel); nothing in the app reads these parcels back, so it only writes.
 */
public final class IndexedCreator implements Parcelable.Creator {
    private final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        throw new UnsupportedOperationException("kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 5 ? new TextBlockParcel[size] : new TextElementParcel[size];
    }
}
