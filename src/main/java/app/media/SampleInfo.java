/*
 * Immutable record of one media sample: its offset, size, timestamp, key-frame flag and flags
 * word. Equality compares all five fields. hashCode uses the same five fields, so objects that are
 * equal also hash the same. toString prints them under the label "Info".
 */
package app.media;

public final class SampleInfo {
    public final int offset;
    public final int size;
    public final long timestamp;
    public final boolean isKeyFrame;
    public final int flags;

    public SampleInfo(int offset, int size, long timestamp, boolean isKeyFrame, int flags) {
        this.offset = offset;
        this.size = size;
        this.timestamp = timestamp;
        this.isKeyFrame = isKeyFrame;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SampleInfo)) {
            return false;
        }
        SampleInfo sampleInfo = (SampleInfo) obj;
        if (offset != sampleInfo.offset) {
            return false;
        }
        if (size != sampleInfo.size) {
            return false;
        }
        if (timestamp != sampleInfo.timestamp) {
            return false;
        }
        if (isKeyFrame != sampleInfo.isKeyFrame) {
            return false;
        }
        return flags == sampleInfo.flags;
    }

    @Override
    public final int hashCode() {
        // Starts from offset times 31, then feeds size, timestamp and isKeyFrame with 31 through
        // the Z.G_2 helpers in that order, and adds Integer.hashCode(flags) last.
        int hash = Integer.hashCode(offset) * 31;
        int hashWithSize = Z.G_2.c(size, hash, 31);
        long time = timestamp;
        return Integer.hashCode(flags) + Z.G_2.f(Z.G_2.g(time, hashWithSize, 31), 31, isKeyFrame);
    }

    @Override
    public final String toString() {
        // The text starts with "Info(offset=", not the class name, and lists the fields in
        // declaration order.
        return r.u_2.i(offset, size, "Info(offset=", ", size=", ", timestamp=").append(timestamp).append(", isKeyFrame=").append(isKeyFrame).append(", flags=").append(flags).append(")").toString();
    }
}
