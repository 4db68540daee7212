package serialization;

/** Stand-in for firebase-encoders' EncodingException, under the name ObjectEncoderFallback uses. */
public final class EncoderException extends RuntimeException {
    public EncoderException(String message) {
        super(message);
    }
}
