package proto.encoder;

import descriptor.FieldDescriptor;

/**
 * Stand-in for firebase-encoders-proto's value encoder context: the field and settings of the
 * value being written through the parent context.
 */
public final class GridBinding {
    public final ProtobufEncoderContext parent;
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;

    public GridBinding(ProtobufEncoderContext parent) {
        this.parent = parent;
    }
}
