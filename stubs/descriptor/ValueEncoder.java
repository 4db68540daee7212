package descriptor;

import java.io.IOException;

import proto.encoder.GridBinding;

/** Stand-in for firebase-encoders' ValueEncoder: writes an object as one field's value. */
public interface ValueEncoder<T> {
    void encode(T value, GridBinding context) throws IOException;
}
