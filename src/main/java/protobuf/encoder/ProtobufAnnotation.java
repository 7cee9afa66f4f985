/*
 * Hand-built instance of the Protobuf annotation that carries only a field tag; ProtobufEncoder
 * attaches it to field descriptors and reads the tag from it to form field headers. The integer
 * encoding it reports is always DEFAULT.
 */
package protobuf.encoder;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Protobuf {
    public final int tag;

    public ProtobufAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (this != o) {
            if (o instanceof Protobuf) {
                ProtobufAnnotation other = (ProtobufAnnotation) o;
                // Only the tags are compared in effect, since the encoding term is constant.
                if (this.tag == other.tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT)) {
                    return z;
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The second term is the same for every instance, so equal tags give equal hashes.
        return (this.tag ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
