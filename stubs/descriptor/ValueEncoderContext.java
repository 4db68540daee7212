package descriptor;

import java.io.IOException;

/** Stand-in for firebase-encoders' ObjectEncoderContext: the fields an encoder adds. */
public interface ValueEncoderContext {
    ValueEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ValueEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    ValueEncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
