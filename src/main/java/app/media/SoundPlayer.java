/*
 * Plays each effect on a new MediaPlayer from the application context and keeps the started
 * players in a list, so stop can release every one at once. getInstance hands out one shared
 * player, while the public constructor lets a screen keep its own, each with its own list.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.activity.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the short sound effects of res/raw while the sound switch AppState.soundOn is on. Effects may
 * overlap; each player is freed when its sound ends or on stop().
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    private final Context context;
    private final List<MediaPlayer> playing = new ArrayList<>();

    public SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used, and later calls get the same instance.
     */
    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    public void play(int rawRes) {
        if (!AppState.soundOn) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player == null) {
            return;
        }
        // The player is added before start, so stop also frees a sound that is still playing.
        playing.add(player);
        player.setOnCompletionListener(done -> {
            playing.remove(done);
            done.release();
        });
        player.start();
    }

    public void stop() {
        for (MediaPlayer player : playing) {
            player.release();
        }
        playing.clear();
    }

    /** Frees the players; the next play() works as before. */
    public void release() {
        stop();
    }
}
