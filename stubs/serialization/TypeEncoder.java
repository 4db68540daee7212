package serialization;

/** Stand-in for firebase-encoders' ObjectEncoder, under the name ObjectEncoderFallback uses. */
public interface TypeEncoder {
    /**
     * No IOException is declared here, unlike firebase-encoders' ObjectEncoder, whose encode may
     * throw one.
     */
    void write(Object value, Object context);
}
