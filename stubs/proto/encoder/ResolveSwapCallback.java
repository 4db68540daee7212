package proto.encoder;

/** Stand-in for firebase-encoders-proto's ProtoEnum: an enum value with its wire number. */
public interface ResolveSwapCallback {
    int getNumber();
}
