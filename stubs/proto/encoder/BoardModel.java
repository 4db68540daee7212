package proto.encoder;

/** Stand-in for firebase-encoders-proto's Protobuf field annotation: the key of a field's number. */
public interface BoardModel {
}
