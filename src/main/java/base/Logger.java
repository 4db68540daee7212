/*
 * Two static helpers with no shared state: one writes a debug line, and one appends a number entry
 * to a list the caller owns.
 */
package base;

import android.util.Log;

import java.util.ArrayList;

import app.model.NumbersModel;

/** Small shared helpers: a debug log line, and the screens' list of number sounds. */
public final class Logger {
    /** Logs msg followed by value under tag. */
    public static void log(Object value, String msg, String tag) {
        // msg comes first, so msg "count=" with value 3 logs "count=3".
        Log.d(tag, msg + value);
    }

    /** Appends the number with its sound, tag and picture to the list. */
    public static void addNumber(int sound, int tag, int drawable, ArrayList<NumbersModel> list) {
        list.add(new NumbersModel(sound, tag, drawable));
    }
}
