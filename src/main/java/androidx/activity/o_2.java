package androidx.activity;

import android.view.View;

/** The app's shared switches and the view lookup that the screens' bindings use. */
public class o_2 {
    /** Sound effects on (prefs key_sound). */
    public static boolean z = true;
    /** Music on (prefs key_music). */
    public static boolean y = true;
    /** Age group: 1 toddler, 2 kid, 3 adult. */
    public static int x = 1;
    /** Set when a game round ends; the home screen reads and clears it on resume. */
    public static boolean A;
    /** YouTube link fetched at start. */
    public static String B = "";
    /** Developer page in the store. */
    public static String v = "";
    /** Interstitials on. */
    public static boolean w;
    /** Match three: moves left, board size in px, and whether matches are cleared. */
    public static int s;
    public static int t;
    public static boolean u = true;
    /** Count the dots: rounds played. */
    public static int C;
    /** Snake: a move is pending, input is open, and the food type that scores. */
    public static boolean D;
    public static boolean E;
    public static int F;

    public static View c(View root, int id) {
        return root.findViewById(id);
    }
}
