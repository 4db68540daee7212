/*
 * Declares no members of its own; everything comes from BitmapSplitter.
 */
package collections;

import app.material.BitmapSplitter;

public class BitmapHelper extends BitmapSplitter {


}
