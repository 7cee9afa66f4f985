package protobuf.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

/**
 * The two built-in object encoders, by kind: 1 writes a map entry as a nested message (key as
 * field 1, value as field 2); 2 is the fallback for a type with no registered encoder, and fails.
 */
public final class IntAnnotation implements ObjectEncoder<Object> {
    private final int kind;

    public IntAnnotation(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object obj, ObjectEncoderContext context) throws IOException {
        if (kind == 1) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
            context.add(ProtobufEncoder.KEY_FIELD, entry.getKey());
            context.add(ProtobufEncoder.VALUE_FIELD, entry.getValue());
        } else {
            throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
