/*
 * Discards every byte and only adds up how many were written, so encodeNested can learn a nested
 * message's length before writing it.
 */
package proto.encoder;

import java.io.OutputStream;

/** OutputStream that only counts the bytes written to it. */
public final class CountingOutputStream extends OutputStream {

  public long byteCount = 0;

  @Override
  public void write(int oneByte) {
    byteCount++;
  }

  @Override
  public void write(byte[] arr) {
    byteCount += arr.length;
  }

  @Override
  public void write(byte[] arr, int off, int len) {
    // The off + len < 0 test catches int overflow when both are large.
    if (off < 0 || off > arr.length || len < 0 || off + len > arr.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }
    byteCount += len;
  }
}
