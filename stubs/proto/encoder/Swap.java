package proto.encoder;

import descriptor.ObjectEncoder;
import descriptor.ValueEncoderContext;

import java.io.IOException;
import java.util.Map;

/** Stand-in for firebase-encoders-proto's map entry encoder: key as field 1, value as field 2. */
public final class Swap implements ObjectEncoder<Map.Entry<?, ?>> {
    public static final Swap INSTANCE = new Swap();

    @Override
    public void encode(Map.Entry<?, ?> entry, Object context) throws IOException {
        ((ValueEncoderContext) context)
                .add(ProtobufEncoderContext.KEY_FIELD, entry.getKey())
                .add(ProtobufEncoderContext.VALUE_FIELD, entry.getValue());
    }
}
