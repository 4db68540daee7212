/*
 * Holds the class-to-encoder tables and writes a root object to a stream. Builder collects
 * encoders, build() copies its maps into a new ProtobufEncoder, and encode() creates a fresh
 * ProtobufEncoderContext for each call and lets the root's encoder write its fields through it.
 * Nested values, maps and the fallback encoder are resolved later by that context.
 */
package proto.encoder;

import descriptor.EncodingException;
import descriptor.ObjectEncoder;
import descriptor.ValueEncoder;

import encoderconfig.DelayedSwapListener;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/** A fully-configured protobuf encoder. */
public final class ProtobufEncoder {

    public static final class Builder implements DelayedSwapListener {

        public final HashMap objectEncoderMap;
        public final HashMap valueEncoderMap;
        public ThrowingObjectEncoder fallbackEncoder;

        public Builder() {
            objectEncoderMap = new HashMap();
            valueEncoderMap = new HashMap();
            fallbackEncoder = ThrowingObjectEncoder.INSTANCE;
        }

        @Override
        public DelayedSwapListener registerEncoder(Class clazz, ObjectEncoder encoder) {
            objectEncoderMap.put(clazz, encoder);
            // Registering an object encoder drops any value encoder for the same class, so this
            // method never leaves a class in both tables.
            valueEncoderMap.remove(clazz);
            return this;
        }

        public ProtobufEncoder build() {
            // The copies mean later registrations do not change an encoder already built.
            return new ProtobufEncoder(
                    new HashMap(objectEncoderMap),
                    new HashMap(valueEncoderMap),
                    fallbackEncoder);
        }
    }

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufEncoder(
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder
    ) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public void encode(Object object, OutputStream out) throws IOException {
        ProtobufEncoderContext ctx =
                new ProtobufEncoderContext(out, objectEncoders, valueEncoders, fallbackEncoder);
        // A null root writes nothing; lookup is by exact runtime class, and the fallback encoder
        // is not used at this level.
        if (object != null) {
            ObjectEncoder objectEncoder = objectEncoders.get(object.getClass());
            if (objectEncoder == null) {
                throw new EncodingException("No encoder for " + object.getClass());
            }
            objectEncoder.encode(object, ctx);
        }
    }
}
