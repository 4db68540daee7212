package encoderconfig;

import descriptor.ObjectEncoder;

/** Stand-in for firebase-encoders' EncoderConfig: where encoders are registered by class. */
public interface DelayedSwapListener {
    <U> DelayedSwapListener registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder);
}
