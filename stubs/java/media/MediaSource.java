package media;

/**
 * The kinds of media a picker asks for (MimeTypes.imageMimeType maps them to a MIME type); written
 * from that caller.
 */
public interface MediaSource {
}
