/*
 * Holds at most one looping MediaPlayer, which is replaced on each load.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.activity.AppState;

/** A looping player for background music and long effects; it plays while the music switch AppState.musicOn is on. */
public class SoundAndMusicPlayer {
    public MediaPlayer player;

    /** The kind the callers pass (7) selects nothing here. */
    public SoundAndMusicPlayer(int kind) {
    }

    public void load(Context context, int rawRes) {
        if (player != null) {
            player.release();
        }
        // create returns null for a sound that cannot be loaded. The player then stays null, and
        // play, pause and stop do nothing.
        player = MediaPlayer.create(context, rawRes);
        if (player != null) {
            player.setLooping(true);
        }
    }

    public void play() {
        // musicOn is checked only when play is called, so turning it off later does not stop a
        // running track.
        if (player != null && AppState.musicOn && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.pause();
            // stop rewinds only a track that is playing, so a paused one keeps its position.
            player.seekTo(0);
        }
    }
}
