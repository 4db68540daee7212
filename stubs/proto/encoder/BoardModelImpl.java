package proto.encoder;

/** Stand-in for firebase-encoders-proto's Protobuf annotation value: a field number. */
public final class BoardModelImpl implements BoardModel {
    public final int fieldNumber;

    public BoardModelImpl(int fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    @Override
    public boolean equals(Object o) {
        // The library's version also compares the int encoding.
        return o instanceof BoardModelImpl && ((BoardModelImpl) o).fieldNumber == fieldNumber;
    }

    @Override
    public int hashCode() {
        return fieldNumber;
    }
}
