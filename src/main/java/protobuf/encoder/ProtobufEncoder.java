/*
 * Writes objects to an output stream in protobuf wire format and serves as the HandlerContext that
 * object encoders call back into. encodeValue picks the wire form from the value's runtime type:
 * strings and byte arrays as length-delimited fields, doubles and floats as little-endian fixed
 * fields, other numbers, booleans and enums as varints, collections as repeated fields, and other
 * objects through registered object or value encoders or the fallback encoder. Nested messages go
 * through encodeNested, which swaps the shared output field to measure them first, so one instance
 * handles one encoding at a time.
 */
package protobuf.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import encoders.HandlerContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtoEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoder implements HandlerContext {
    /**
     * KEY_FIELD and VALUE_FIELD are descriptors with tags 1 and 2, and MAP_ANNOTATION is the
     * encoder used for each map entry.
     */
    public static final FieldDescriptor KEY_FIELD;
    public static final IntAnnotation MAP_ANNOTATION;
    public static final FieldDescriptor VALUE_FIELD;

    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Both maps are keyed by exact runtime class, so a subclass does not match its parent's
     * encoder.
     */
    public final HashMap objectEncoders;
    /**
     * Not final because encodeNested points it at a counting stream during its sizing pass and
     * then restores it.
     */
    public OutputStream output;
    public final ObjectEncoder fallbackEncoder;
    public final HashMap valueEncoders;
    /**
     * One context is reused for every value-encoder call, and encodeValue resets its fields before
     * each use.
     */
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this, 1);

    static {
        ProtobufAnnotation build = new ProtobufAnnotation(1);
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, build);
        KEY_FIELD = FieldDescriptor.builder("key").withProperty(build).build();
        ProtobufAnnotation build2 = new ProtobufAnnotation(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, build2);
        VALUE_FIELD = FieldDescriptor.builder("value").withProperty(build2).build();
        MAP_ANNOTATION = new IntAnnotation(1);
    }

    public ProtobufEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, ObjectEncoder objectEncoder) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = objectEncoder;
    }

    /**
     * Reads the field number from the descriptor's Protobuf property; a descriptor without one
     * throws EncodingException.
     */
    public static int tagOf(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufAnnotation) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Writes seven bits per byte, lowest first, with the high bit set on every byte but the last.
     * For 300, the first byte is 44 plus 128, which is 172, then 300 shifted right by 7 leaves 2,
     * which is written as the last byte. The unsigned shift makes a negative int take five bytes.
     */
    public final void writeVarint32(int i) throws IOException {
        while ((~127 & i) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    /**
     * Same scheme for longs; a negative value takes ten bytes.
     */
    public final void writeVarint64(long j) throws IOException {
        while ((~127L & j) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }

    @Override
    public final HandlerContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeValue(fieldDescriptor, obj, true);
        return this;
    }

    /**
     * A zero value writes nothing. Otherwise the header is tag shifted left by 3 with wire type 0,
     * followed by the value as a varint.
     */
    @Override
    public final HandlerContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        if (j == 0) {
            return this;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            writeVarint32(((ProtobufAnnotation) protobuf).tag << 3);
            writeVarint64(j);
            return this;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * When z is true a zero value is skipped as the default; otherwise header and varint are
     * written even for zero.
     */
    public final void encodeInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (!z || i != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
            if (protobuf != null) {
                writeVarint32(((ProtobufAnnotation) protobuf).tag << 3);
                writeVarint32(i);
                return;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * z means skip default values: empty strings and arrays, zero numbers, false and empty nested
     * messages write nothing when it is true. Null writes nothing in every case.
     */
    public final void encodeValue(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                if (!z || charSequence.length() != 0) {
                    // Header for a length-delimited field: tag 1 gives 1 shifted left by 3, OR 2,
                    // which is 10, then the UTF-8 byte count and the bytes.
                    writeVarint32((tagOf(fieldDescriptor) << 3) | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF8);
                    writeVarint32(bytes.length);
                    this.output.write(bytes);
                }
            } else if (obj instanceof Collection) {
                // Each element is written as a repeated field with the same tag; passing false
                // keeps empty or zero elements so none are dropped from the list.
                for (Object obj2 : (Collection) obj) {
                    encodeValue(fieldDescriptor, obj2, false);
                }
            } else if (obj instanceof Map) {
                // Each entry becomes a nested message under the same tag, written even when empty.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    encodeNested(MAP_ANNOTATION, fieldDescriptor, entry, false);
                }
            } else if (obj instanceof Double) {
                double doubleValue = ((Double) obj).doubleValue();
                if (!z || doubleValue != 0.0d) {
                    // Wire type 1 carries eight bytes and wire type 5 carries four, both
                    // little-endian.
                    writeVarint32((tagOf(fieldDescriptor) << 3) | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                }
            } else if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!z || floatValue != 0.0f) {
                    writeVarint32((tagOf(fieldDescriptor) << 3) | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (obj instanceof Number) {
                // Integers, longs and other Number types are widened to long and written as wire
                // type 0, so a negative int uses ten bytes here.
                long longValue = ((Number) obj).longValue();
                if (!z || longValue != 0) {
                    Protobuf protobuf = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
                    if (protobuf != null) {
                        writeVarint32(((ProtobufAnnotation) protobuf).tag << 3);
                        writeVarint64(longValue);
                        return;
                    }
                    throw new EncodingException("Field has no @Protobuf config");
                }
            } else if (obj instanceof Boolean) {
                encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (!z || bArr.length != 0) {
                    writeVarint32((tagOf(fieldDescriptor) << 3) | 2);
                    writeVarint32(bArr.length);
                    this.output.write(bArr);
                }
            } else {
                // An object encoder registered for the class wins over a value encoder; either
                // match stops the search.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, fieldDescriptor, obj, z);
                    return;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    ProtobufValueContext protobufValueContext = this.valueContext;
                    protobufValueContext.encoded = false;
                    protobufValueContext.fieldDescriptor = fieldDescriptor;
                    protobufValueContext.ignoreDefault = z;
                    valueEncoder.encode(obj, protobufValueContext);
                } else if (obj instanceof ProtoEnum) {
                    encodeInt(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
                } else if (obj instanceof Enum) {
                    encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                } else {
                    encodeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
                }
            }
        }
    }

    /**
     * Length-delimited nested encoding in two passes: the object is first encoded into a counting
     * stream to learn its size, then header, size and the real bytes are written. The encoder
     * therefore runs twice and must write the same bytes both times, or the length prefix will not
     * match the content.
     */
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        CountingOutputStream countingOutputStream = new CountingOutputStream(1);
        countingOutputStream.count = 0L;
        long size;
        try {
            OutputStream outputStream = this.output;
            // Nested fields the encoder adds through this context go to the counting stream; the
            // finally block restores the real output even when encoding throws.
            this.output = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.output = outputStream;
            }
            size = countingOutputStream.count;
        } catch (Throwable th2) {
            // On failure the counting stream is still closed, and any close error is attached to
            // the original exception as suppressed.
            try {
                countingOutputStream.close();
            } catch (Throwable th3) {
                th2.addSuppressed(th3);
            }
            throw th2;
        }
        countingOutputStream.close();
        // An empty nested message is dropped only when defaults are skipped.
        if (z && size == 0) {
            return;
        }
        writeVarint32((tagOf(fieldDescriptor) << 3) | 2);
        writeVarint64(size);
        // Second pass, now writing to the real output after the tag and length.
        objectEncoder.encode(obj, this);
    }
}
