package descriptor;

import java.io.IOException;

/**
 * Stand-in for firebase-encoders' ObjectEncoder: writes one object's fields into the context
 * (a ValueEncoderContext) that it is handed.
 */
public interface ObjectEncoder<T> {
    void encode(T value, Object context) throws IOException;
}
