/*
 * Value object holding a thumbnail bitmap, its text and a list of labels, compared field by field.
 */
package app.live.ui;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class PhotoVisionResult {
    public final Bitmap thumbnail;
    public final String text;
    public final ArrayList labels;

    public PhotoVisionResult(Bitmap bitmap, String str, ArrayList arrayList) {
        this.thumbnail = bitmap;
        this.text = str;
        this.labels = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a PhotoVisionResult
        // whose thumbnail, text and labels are each equal. Each field is dereferenced here and in
        // hashCode, so both methods need non-null fields.
        if (this != obj) {
            if (obj instanceof PhotoVisionResult) {
                PhotoVisionResult photoVisionResult = (PhotoVisionResult) obj;
                if (this.thumbnail.equals(photoVisionResult.thumbnail) && this.text.equals(photoVisionResult.text) && this.labels.equals(photoVisionResult.labels)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals (thumbnail.hashCode() * 31 + text.hashCode()) * 31 + labels.hashCode(), built
        // from the same three fields that equals compares, so equal results hash alike.
        return this.labels.hashCode() + (this.thumbnail.hashCode() * 31 + this.text.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "PhotoVisionResult(thumbnail=" + this.thumbnail + ", text=" + this.text + ", labels=" + this.labels + ")";
    }
}
