package media;

/** Videos (MimeTypes.imageMimeType: no image MIME type); written from that caller. */
public final class VideoSource implements MediaSource {
}
