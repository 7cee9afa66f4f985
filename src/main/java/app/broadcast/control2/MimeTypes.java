package app.broadcast.control2;

import kotlin.NoWhenBranchMatchedException;
import media.ImageSource;
import media.MediaSource;
import media.VideoSource;

public abstract class MimeTypes {
    /**
     * Video sources yield null. Any other source type throws UnreachableSignal.
     */
    public static String imageMimeType(MediaSource source) {
        if (source instanceof ImageSource) {
            return "image/*";
        }
        if (source instanceof VideoSource) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }
}
