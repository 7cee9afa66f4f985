package app.camera2;

public final class EncodedFrame {
    public final byte[] data;
    public final long timestampUs;
    /**
     * Receives the frame height from CameraStateCollector, whatever its name says.
     */
    public final int timestamp;
    public final int width;

    public EncodedFrame(byte[] data, long timestampUs, int timestamp, int width, boolean isConfig) {
        this.data = data;
        this.timestampUs = timestampUs;
        this.timestamp = timestamp;
        this.width = width;
    }
}
