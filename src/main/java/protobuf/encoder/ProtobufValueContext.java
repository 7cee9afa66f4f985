package protobuf.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

/**
 * The context a ValueEncoder writes its one value into: the value goes out as the field that
 * ProtobufEncoder set before the call. ProtobufEncoder resets encoded, fieldDescriptor and
 * ignoreDefault before each use; a second value in one use fails.
 */
public final class ProtobufValueContext implements ValueEncoderContext {
    public boolean encoded;
    public FieldDescriptor fieldDescriptor;
    public boolean ignoreDefault;
    private final ProtobufEncoder encoder;

    /** The int is the variant the encoder asks for; it only ever asks for 1, this one. */
    public ProtobufValueContext(ProtobufEncoder encoder, int variant) {
        this.encoder = encoder;
    }

    private void checkNotUsed() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        encoder.encodeValue(fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        encoder.encodeValue(fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        encoder.encodeValue(fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        encoder.encodeInt(fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        encoder.encodeValue(fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        encoder.encodeInt(fieldDescriptor, value ? 1 : 0, ignoreDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        checkNotUsed();
        encoder.encodeValue(fieldDescriptor, value, ignoreDefault);
        return this;
    }
}
