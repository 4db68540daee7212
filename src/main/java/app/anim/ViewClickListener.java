/*
 * Handles two different clicks, picked by a selector fixed at construction. Selector 0 treats the
 * activity as the settings screen: it plays a click, sets the three age boxes and stores age group
 * 2 in both AppState and the preferences helper. Any other selector treats the activity as the
 * match-3 screen: it changes the hint image, plays a click, bounces the tapped view and, on the
 * first hint only, schedules two tasks one second later. Each Kotlin lateinit field read is
 * checked and throws UninitializedPropertyAccessException when it is unset.
 */
package app.anim;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.SettingsActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Activity;

import base.BaseActivity;

import app.databinding.Match3ActivityBinding;
import app.databinding.SettingsBinding;

import app.media.AppPrefs;
import app.media.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

/** Click listener that dispatches on {@code kind} to the settings screen or the match-3 hint button. */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * 0 selects the settings branch and every other value selects the match-3 branch, so the
     * activity passed in must match that choice or the cast fails.
     */
    public final int kind;
    public final BaseActivity activity;

    public ViewClickListener(BaseActivity activityArg, int selectorArg) {
        this.kind = selectorArg;
        this.activity = activityArg;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SoundPlayer soundPlayer = settingsActivity.myMediaPlayer;
                if (soundPlayer == null) {
                    // Throws UninitializedPropertyAccessException when the sound player is not yet
                    // assigned. The throw null after it only closes the branch and is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                    throw null;
                } else {
                    // The click sound plays before any box changes, so an unset binding still
                    // throws only after the sound has started.
                    soundPlayer.play(R.raw.click);
                    SettingsBinding settingsBinding = settingsActivity.settingsBinding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settingsBinding");
                        throw null;
                    } else {
                        // Exactly one age box is left checked: teen is turned on, toddler and
                        // adult are turned off.
                        settingsBinding.chTeen.setChecked(true);
                        // The binding field is read again before each use, and each read repeats
                        // the same uninitialized check.
                        SettingsBinding settingsBinding2 = settingsActivity.settingsBinding;
                        if (settingsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settingsBinding");
                            throw null;
                        } else {
                            settingsBinding2.chToddler.setChecked(false);
                            SettingsBinding settingsBinding3 = settingsActivity.settingsBinding;
                            if (settingsBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settingsBinding");
                                throw null;
                            } else {
                                settingsBinding3.chAdult.setChecked(false);
                                // The value 2 is written here and again through setAge below,
                                // after the boxes are updated.
                                androidx.activity.AppState.ageGroup = 2;
                                AppPrefs appPrefs = settingsActivity.sharedPrefUtil;
                                if (appPrefs == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtil");
                                    throw null;
                                } else {
                                    appPrefs.setAge(2);
                                    return;
                                }
                            }
                        }
                    }
                }
            default:
                Match3Activity match3Activity = (Match3Activity) activity;
                Intrinsics.checkNotNullParameter(match3Activity, "this$0");
                Intrinsics.checkNotNullParameter(v, "v");
                Match3ActivityBinding match3ActivityBinding = match3Activity.binding;
                if (match3ActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("match3ActivityBinding");
                    throw null;
                } else {
                    // The hint image is set on every click, including clicks after the hint has
                    // already been used.
                    match3ActivityBinding.hintButton.setImageResource(R.drawable.hint2);
                    SoundPlayer soundPlayer2 = match3Activity.mediaPlayer;
                    if (soundPlayer2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
                        throw null;
                    } else {
                        soundPlayer2.play(R.raw.click);
                        // bounceView receives the clicked view v, which was checked as non-null
                        // above.
                        match3Activity.bounceView(v);
                        // hintUsed makes the delayed work happen only once. The first click sets
                        // it to true, and later clicks return right after the sound and the
                        // bounce.
                        if (!match3Activity.hintUsed) {
                            match3Activity.hintUsed = true;
                            // This post goes to a new Handler on the main looper, while the next
                            // one goes through the activity's own handler field. Both wait 1000
                            // ms, so both tasks run about one second after the click.
                            new Handler(Looper.getMainLooper()).postDelayed(new androidx.emoji2.text.l_2(match3Activity, 3), 1000);
                            Handler handler = match3Activity.handler;
                            if (handler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            } else {
                                // The handler field must be set before the first hint click.
                                // Otherwise the check throws after hintUsed is already true and
                                // the first task is already posted.
                                handler.postDelayed(new androidx.activity.Match3HintTask(match3Activity, 2), 1000);
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
        }
    }
}
