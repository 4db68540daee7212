/*
 * Writes protobuf wire-format bytes for the fields that encoders add, picking the wire type from
 * each value's Java type. Each field starts with a varint tag: the field number from the field's
 * BoardModel config, shifted left three bits, plus the wire type. Any other object goes to the
 * object-encoder table, then the value-encoder table, then ResolveSwapCallback or enum numbers,
 * then the fallback encoder. encodeNested runs an encoder twice, first into a CountingOutputStream
 * to learn the length, which is why out is reassignable.
 */
package proto.encoder;

import descriptor.EncodingException;
import descriptor.FieldDescriptor;
import descriptor.ObjectEncoder;
import descriptor.ValueEncoder;
import descriptor.ValueEncoderContext;

import mapping.MapFactory;

import properties.PropertyMaps;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** A {@link ValueEncoderContext} that encodes its fields in protobuf format. */
public final class ProtobufEncoderContext implements ValueEncoderContext {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Descriptors for map-entry keys and values, whose configs are built from 1 and 2, the field
     * numbers protobuf gives a map entry's key and value.
     */
    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;
    /** Encoder used for the entries of map values. */
    public static final Swap DEFAULT_ENCODER;

    static {
        HashMap keyProperties = MapFactory.hashMapOf(BoardModel.class, new BoardModelImpl(1));
        KEY_FIELD = new FieldDescriptor("key", PropertyMaps.wrap(keyProperties));
        HashMap valueProperties = MapFactory.hashMapOf(BoardModel.class, new BoardModelImpl(2));
        VALUE_FIELD = new FieldDescriptor("value", PropertyMaps.wrap(valueProperties));
        DEFAULT_ENCODER = Swap.INSTANCE;
    }

    /**
     * Both lookups throw EncodingException for a field without a BoardModel entry; fieldNumber
     * also needs that entry to be a BoardModelImpl.
     */
    public static BoardModel protobufConfig(FieldDescriptor field) {
        BoardModel annotation = (BoardModel) field.properties.get(BoardModel.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return annotation;
    }

    public static int fieldNumber(FieldDescriptor field) {
        BoardModel annotation = (BoardModel) field.properties.get(BoardModel.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((BoardModelImpl) annotation).fieldNumber;
    }

    public static ByteBuffer allocateLittleEndian(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The backing output stream. */
    public OutputStream out;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    // Reusable context that avoids allocating a new one on every value-encoded field.
    public final GridBinding valueContext = new GridBinding(this);

    public ProtobufEncoderContext(
            OutputStream out,
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * The public add methods pass skipDefault true, so zeros, empty strings and empty byte arrays
     * are left out.
     */
    @Override
    public ValueEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        return encodeObject(field, value, true);
    }

    @Override
    public ValueEncoderContext addInt(FieldDescriptor field, int value) throws IOException {
        return encodeInt(field, value, true);
    }

    @Override
    public ValueEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        return encodeLong(field, value, true);
    }

    // Writes the value as a base-128 varint.
    public void writeVarint32(int value) throws IOException {
        // Seven bits go in each byte, low bits first, with the high bit set on all but the last.
        // Example: 300 writes (300 & 0x7F) | 0x80 = 0xAC, then 300 >>> 7 = 2 as 0x02. The unsigned
        // shift ends a negative int after five bytes.
        while (true) {
            if ((value & ~0x7F) == 0) {
                out.write(value);
                return;
            } else {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    // Writes the value as a base-128 varint.
    public void writeVarint64(long value) throws IOException {
        // Same scheme on 64 bits; a negative long takes ten bytes.
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write((int) value);
                return;
            } else {
                out.write(((int) value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    public ValueEncoderContext encodeObject(FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        if (value == null) {
            return this;
        } else if (value instanceof CharSequence) {
            CharSequence str = (CharSequence) value;
            if (skipDefault && str.length() == 0) {
                return this;
            }
            // Wire type 2 is length-delimited: field 3 holding "hi" writes 0x1A, 0x02, 'h', 'i'.
            // The length is the UTF-8 byte count, not str.length().
            writeVarint32(fieldNumber(field) << 3 | 2);
            byte[] bytes = str.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else if (value instanceof Collection) {
            // Each element is written as its own field with the same number; skipDefault false
            // keeps zero and empty elements.
            for (Object element : (Collection<?>) value) {
                encodeObject(field, element, false);
            }
        } else if (value instanceof Map) {
            // Each entry becomes a nested length-delimited message under this field number.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                encodeNested(DEFAULT_ENCODER, field, entry, false);
            }
        } else if (value instanceof Double) {
            // Double and Float are tested before Number so that longValue() does not truncate
            // them. Wire type 1 is 8 bytes little-endian; since -0.0 equals 0, it is skipped too.
            double num = (Double) value;
            if (!skipDefault || num != 0) {
                writeVarint32(fieldNumber(field) << 3 | 1);
                out.write(allocateLittleEndian(8).putDouble(num).array());
            }
        } else if (value instanceof Float) {
            float num = (Float) value;
            if (!skipDefault || num != 0) {
                writeVarint32(fieldNumber(field) << 3 | 5);
                out.write(allocateLittleEndian(4).putFloat(num).array());
            }
        } else if (value instanceof Number) {
            encodeLong(field, ((Number) value).longValue(), skipDefault);
        } else if (value instanceof Boolean) {
            boolean b = (boolean) value;
            encodeInt(field, b ? 1 : 0, skipDefault);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            writeVarint32(fieldNumber(field) << 3 | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else {
            // Lookups use the exact runtime class, and an object encoder wins over a value
            // encoder.
            ObjectEncoder objectEncoder = objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, value, skipDefault);
                return this;
            }
            ValueEncoder encoder = valueEncoders.get(value.getClass());
            if (encoder != null) {
                // The single shared valueContext is reset before each value encoder uses it.
                valueContext.encoded = false;
                valueContext.field = field;
                valueContext.skipDefault = skipDefault;
                encoder.encode(value, valueContext);
            } else if (value instanceof ResolveSwapCallback) {
                // Numbers and enum ordinals always pass skipDefault true, so 0 or the first
                // constant is omitted even inside a collection.
                encodeInt(field, ((ResolveSwapCallback) value).getNumber(), true);
            } else if (value instanceof Enum) {
                encodeInt(field, ((Enum<?>) value).ordinal(), true);
            } else {
                // With the Builder's default fallback, this throws EncodingException during the
                // measuring pass of encodeNested.
                encodeNested(fallbackEncoder, field, value, skipDefault);
            }
        }
        return this;
    }

    public ProtobufEncoderContext encodeInt(FieldDescriptor field, int value, boolean skipDefault)
            throws IOException {
        // The zero check comes before the config lookup. Wire type 0 leaves the tag as fieldNumber
        // << 3, so field 2 gives 0x10.
        if (skipDefault && value == 0) {
            return this;
        }
        BoardModel protobuf = protobufConfig(field);
        writeVarint32(((BoardModelImpl) protobuf).fieldNumber << 3);
        writeVarint32(value);
        return this;
    }

    public ProtobufEncoderContext encodeLong(
            FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return this;
        }
        BoardModel protobuf = protobufConfig(field);
        writeVarint32(((BoardModelImpl) protobuf).fieldNumber << 3);
        writeVarint64(value);
        return this;
    }

    public <T> ProtobufEncoderContext encodeNested(
            ObjectEncoder<T> encoder, FieldDescriptor field, T value, boolean skipDefault)
            throws IOException {
        // The encoder runs twice and must write the same bytes both times; the first run only
        // counts them.
        final long size;
        // First pass only measures the encoded length of the nested message.
        try (final CountingOutputStream counter = new CountingOutputStream()) {
            final OutputStream originalOutputStream = out;
            out = counter;
            try {
                encoder.encode(value, this);
            } finally {
                // Restoring out in finally keeps the real stream in place if the encoder throws.
                out = originalOutputStream;
            }
            size = counter.byteCount;
        }
        // Skipped only when skipDefault is set; collection elements and map entries pass false and
        // are written with length 0.
        if (skipDefault && size == 0) {
            return this;
        }
        writeVarint32(fieldNumber(field) << 3 | 2);
        writeVarint64(size);
        encoder.encode(value, this);
        return this;
    }
}
