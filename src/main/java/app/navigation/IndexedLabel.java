/*
 * Mutable pair of an integer index and a string label.
 */
package app.navigation;

public final class IndexedLabel {
  public int index;
  public String label;

  public IndexedLabel(int index, String label) {
    this.index = index;
    this.label = label;
  }
}
