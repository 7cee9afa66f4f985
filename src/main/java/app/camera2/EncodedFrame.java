/*
 * Immutable holder of one encoded frame's bytes, presentation time in microseconds and size. The
 * byte array is kept by reference, not copied.
 */
package app.camera2;

public final class EncodedFrame {
    public final byte[] data;
    public final long timestampUs;
    public final int height;
    public final int width;

    public EncodedFrame(byte[] data, long timestampUs, int width, int height, boolean isConfig) {
        this.data = data;
        this.timestampUs = timestampUs;
        this.height = height;
        this.width = width;
    }
}
