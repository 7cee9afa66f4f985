/*
 * Narrows firebase-encoders' ObjectEncoderContext so an implementation writes only add(field,
 * Object) and add(field, long); the boxed primitives and name-keyed adds route to those two.
 */
package encoders;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Stub: firebase-encoders' ObjectEncoderContext (served com.google.firebase:firebase-encoders) cut
 * down to the two members an implementation writes, add(field, Object) and add(field, long); the
 * other members of the real interface hand on to those two (a name becomes FieldDescriptor.of).
 */
public interface HandlerContext extends ObjectEncoderContext {
    @Override
    HandlerContext add(FieldDescriptor field, Object obj) throws IOException;

    @Override
    HandlerContext add(FieldDescriptor field, long value) throws IOException;

    @Override
    default ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        return add(field, (Object) value);
    }

    @Override
    default ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        return add(field, (Object) value);
    }

    @Override
    default ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        return add(field, (Object) value);
    }

    @Override
    default ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        return add(field, (Object) value);
    }

    @Override
    default ObjectEncoderContext add(String name, Object obj) throws IOException {
        return add(FieldDescriptor.of(name), obj);
    }

    @Override
    default ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    default ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    default ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    default ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    /**
     * Throws EncodingException by default here, whereas the library interface leaves inline and
     * nested abstract for each encoder to implement.
     */
    @Override
    default ObjectEncoderContext inline(Object obj) throws IOException {
        throw new EncodingException("inline() is not implemented for protobuf encoding.");
    }

    @Override
    default ObjectEncoderContext nested(String name) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    @Override
    default ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }
}
