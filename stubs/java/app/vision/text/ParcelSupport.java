package app.vision.text;

/**
 * Play services' parcel helper (internal.common.zzc) as TextRecognizerProxy names it: its marker is
 * zzc's synthetic int field, which javac cannot name; the proxy reads it into a local it never uses.
 */
final class ParcelSupport {
    static final int marker = 0;

    private ParcelSupport() {}
}
