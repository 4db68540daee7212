/*
 * Array copy helper whose flag bits replace chosen arguments with defaults before copying a range
 * with System.arraycopy.
 */
package collections;

import arrays.ArraySupport;
import kotlin.jvm.internal.Intrinsics;

public class ArrayUtils extends ArraySupport {


    // Bits 2, 4 and 8 of flags select the default for i, start and end
    public static Object[] copyRange(Object[] source, Object[] destination, int i, int start,
        int end, int flags) {
        if ((flags & 2) != 0) {
            i = 0;
        }
        if ((flags & 4) != 0) {
            start = 0;
        }
        if ((flags & 8) != 0) {
            end = source.length;
        }
        Intrinsics.checkNotNullParameter(source, "<this>");
        // Example: flags 12 with i 2 and a source of length 5 uses start 0 and end 5, copying all
        // five into destination[2..6]; out-of-range indexes make arraycopy throw.
        System.arraycopy(source, start, destination, i, end - start);
        return destination;
    }

}
