package proto.encoder;

import descriptor.EncodingException;
import descriptor.ObjectEncoder;

/**
 * Implementation of {@link ObjectEncoder} that always throws an {@link EncodingException},
 * as a symbol that no encoder for the given instance was found.
 */
public final class ThrowingObjectEncoder implements ObjectEncoder {

    public static final ThrowingObjectEncoder INSTANCE = new ThrowingObjectEncoder();

    @Override
    public void encode(Object object, Object context) {
        // Reached for any non-null object that has no registered encoder.
        throw new EncodingException(
                "Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
}
