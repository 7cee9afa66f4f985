/*
 * Base encoder config that holds a shared annotation constant built with 2.
 */
package protobuf.encoder;

import com.google.firebase.encoders.config.EncoderConfig;

public abstract class ProtobufConfigBase implements EncoderConfig {
    public static final IntAnnotation VARINT_ANNOTATION = new IntAnnotation(2);
}
