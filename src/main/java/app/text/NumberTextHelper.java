/*
 * Writes the number's decimal form, so -3 shows as "-3" and 0 as "0".
 */
package app.text;

import android.widget.TextView;

/** Shows a number in a TextView. */
public final class NumberTextHelper {
    public static void setNumber(int number, TextView view) {
        view.setText(String.valueOf(number));
    }
}
