package media;

/** Images only (MimeTypes.imageMimeType: "image/*"); written from that caller. */
public final class ImageSource implements MediaSource {
}
