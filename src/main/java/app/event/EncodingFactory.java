/*
 * Produces a Swap for a given Encoding.
 */
package app.event;

public interface EncodingFactory {
  Swap create(Encoding encoding);
}
