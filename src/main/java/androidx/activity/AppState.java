/*
 * Holds static settings and game state that screens read and write directly, with no locking. Each
 * value is shared by every screen until a screen changes it or the process ends.
 */
package androidx.activity;

import android.view.View;

/** The app's shared switches and the view lookup that the screens' bindings use. */
public class AppState {
    /** Sound effects on (prefs key_sound). */
    public static boolean soundOn = true;
    /** Music on (prefs key_music). */
    public static boolean musicOn = true;
    /** Age group: 1 toddler, 2 kid, 3 adult. */
    public static int ageGroup = 1;
    /** Set when a game screen closes; the home screen reads and clears it on resume. */
    public static boolean backFromGame;
    /** YouTube link fetched at start. */
    public static String youtubeUrl = "";
    /** Developer page in the store. */
    public static String developerPage = "";
    /** Interstitials on. */
    public static boolean showInterstitials;
    /** Match three: moves left, board size in px, and whether matches are cleared. */
    public static int match3MovesLeft;
    public static int match3BoardSize;
    /**
     * This flag starts true, while the other match-three fields start at zero.
     */
    public static boolean match3ClearMatches = true;
    /** Count the dots: rounds played. */
    public static int countDotsRounds;
    /** Snake: the snake moves, a round is ready for input, and the food type that scores. */
    public static boolean snakeMoving;
    public static boolean snakeReady;
    public static int snakeAnswer;

    /**
     * A plain wrapper over View.findViewById. It returns null when no view under root has the id,
     * and it throws NullPointerException when root is null.
     */
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
