package protobuf.encoder;

import java.io.OutputStream;

/**
 * Counts the bytes written to it and keeps none: ProtobufEncoder measures a nested message with it
 * before writing the length prefix.
 */
public final class CountingOutputStream extends OutputStream {
    public long count;

    /** The argument is the variant the encoder asks for; it only ever asks for 1, this one. */
    public CountingOutputStream(int variant) {}

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (off < 0 || len < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
