package protobuf.encoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The field property that gives a field its protobuf tag: the key under which a FieldDescriptor
 * holds a ProtobufAnnotation (whose tag field the encoder reads).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {}
