package app.encoding;

import serialization.EncoderException;
import serialization.TypeEncoder;

public final class ObjectEncoderFallback implements TypeEncoder {

    public static final ObjectEncoderFallback INSTANCE = new ObjectEncoderFallback();

    /**
     * Used when no encoder is registered for the object's type; it always fails.
     *
     * @param o      the object to encode
     * @param object the encoding context
     * @throws EncoderException always
     */
    @Override
    public final void write(final Object o, final Object object) {

        // A null o fails here with NullPointerException, not EncoderException.
        throw new EncoderException(
                "Couldn't find encoder for type " + o.getClass().getCanonicalName()
        );
    }
}
