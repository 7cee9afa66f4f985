/*
 * Integer encoding choices; this code only ever uses DEFAULT.
 */
package protobuf.encoder;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
