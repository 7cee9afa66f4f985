// Stand-in name: an EXIF reader over a JPEG/HEIF stream under the name PhotoDecodeTask calls
// (R8 put the default before the tag); hands on to the platform's android.media.ExifInterface.
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    public int getAttributeInt(int defaultValue, String tag) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
