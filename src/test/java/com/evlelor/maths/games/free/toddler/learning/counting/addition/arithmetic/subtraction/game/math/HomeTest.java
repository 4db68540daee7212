/*
 * Robolectric tests of the splash and home screens. Each test builds the screen, drives it with
 * clicks, back presses and lifecycle steps, and advances the main looper in small slices. It then
 * checks the resulting activity, dialog, toast, preference or AppState value. setUp resets the
 * static state the screens share, and the preference store is the app's own.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.activity.AppState;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import ads.AdHelper;
import app.media.SoundPlayer;
import billing.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String GAMES = "com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same store name the app uses, so tests can seed first_time_key and read back the age,
     * rating and purchase keys; mode 0 is private.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("BrainApp", 0);
    /**
     * Kept after home() so tests can pause and resume the same screen.
     */
    private ActivityController<MainActivity> home;
    /**
     * Counts failed interstitial shows across the rating test's rounds.
     */
    private int adsAsked;

    @Before
    public void setUp() {
        // With the choreographer paused, frames advance only as the looper's clock does, one every
        // 16 ms, so animations end at predictable idle times.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Gives every media source a long duration and no preparation delay, so music and effects
        // prepare and keep playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Clears the SoundPlayer singleton so each test gets one built from its own application,
        // not an earlier test's.
        ReflectionHelpers.setStaticField(SoundPlayer.class, "instance", null);
        // Static flags and ad hooks outlive a test, so each test starts from the same values.
        AppState.backFromGame = false;
        AppState.musicOn = true;
        AppState.ageGroup = 1;
        AdHelper.callback = null;
        ads.AdManager.cachedBitmap = null;
    }

    /**
     * Advances in 50 ms slices so posted delays and frames run in order. The count rounds up: 120
     * gives three slices, 150 ms, and 0 gives none.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private MainActivity home(boolean firstRun) {
        // commit writes synchronously, so onCreate reads the wanted first-run flag.
        prefs.edit().putBoolean("first_time_key", firstRun).commit();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        return home.get();
    }

    private static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Explicit intents give their class name, link intents their data string. Each call
        // consumes one started intent, and null means none started.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static View tile(MainActivity main, int position) {
        RecyclerView grid = main.activityMainBinding.recyclerview;
        // Scrolling and a short idle lay the row out; far tiles such as 22 have no holder
        // otherwise.
        grid.scrollToPosition(position);
        idle(50);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tile_image);
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so asserts can tell a closed dialog from a
        // showing one.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void splashPlaysItsSoundAndHandsOverWhenItsAnimationEnds() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("v2.3", splash.splashScreenBinding.version.getText().toString());
        // At one second the sound has played but nothing is started; by three seconds MainActivity
        // is started and the splash is finishing.
        idle(1000);
        assertTrue(splash.isSoundPlayed);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashCancelsTheHandover() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idle(500);
        // Back during the splash, then full teardown; the 11 second idle runs well past the three
        // seconds the handover takes above, and still nothing starts.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        idle(11000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void gridHasNineFreeThirteenLockedAndComingSoonAndOpensWhatATapAsks() {
        MainActivity main = home(false);
        // Indexes 0 to 8 are free, 9 to 21 locked, and 22 is the coming-soon tile with no intent.
        assertEquals(23, main.puzzleAdapter.getItemCount());
        for (int i = 0; i < 23; i++) {
            assertEquals("tile " + i, i >= 9 && i < 22, main.puzzleAdapter.getList().get(i).isLocked);
        }
        assertNull(main.puzzleAdapter.getList().get(22).intent);
        tile(main, 0).performClick();
        assertEquals(GAMES + "math.icecream.MathIceCreamMatchActivity", next(main));
        tile(main, 1).performClick();
        // The first tap sets the adapter's shared lock, so a tap on another tile right after it
        // starts nothing.
        assertNull("taps within the lock are ignored", next(main));
        // 5.1 seconds outlasts the lock, so the next tap counts; a locked tile opens the shop
        // instead of its game.
        idle(5100);
        tile(main, 9).performClick();
        assertEquals(GAMES + "inappbilling.DinoMathShopActivity", next(main));
        idle(5100);
        tile(main, 22).performClick();
        // The coming-soon tile only shows a toast.
        assertEquals("Keep Updated...", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    @Test
    public void topButtonsBounceAndOpenSettingsShopStoreAndYoutube() {
        MainActivity main = home(false);
        main.activityMainBinding.btnSetting.performClick();
        // The tap starts a bounce animation on the button before it opens settings.
        assertNotNull(main.activityMainBinding.btnSetting.getAnimation());
        assertEquals(GAMES + "SettingsActivity", next(main));
        main.activityMainBinding.btnAdfree.performClick();
        // The one-second guard spans buttons: a tap on another top button right after settings is
        // dropped.
        assertNull("taps within a second are dropped", next(main));
        idle(1000);
        main.activityMainBinding.btnAdfree.performClick();
        assertEquals(GAMES + "inappbilling.DinoMathShopActivity", next(main));

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registers a store activity for the market intent so the More button's intent resolves to
        // it; its name is what next() returns.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, store);
        idle(1000);
        main.activityMainBinding.btnMore.performClick();
        assertEquals("Store", next(main));

        AppState.youtubeUrl = "https://video.example/list";
        idle(1000);
        main.activityMainBinding.btnYoutube.performClick();
        String link = next(main);
        // Accepts either the configured link or a YouTube web address, whichever the screen opens.
        assertTrue(link, link.equals(AppState.youtubeUrl) || link.startsWith("https://www.youtube.com/"));
    }

    @Test
    public void backAsksToQuitNoClosesTheDialogYesFinishes() {
        MainActivity main = home(false);
        main.onBackPressed();
        Dialog quit = dialog();
        quit.findViewById(R.id.btn_no).performClick();
        // The idles let the dialog's closing run before the checks.
        idle(450);
        assertFalse(quit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        dialog().findViewById(R.id.btn_yes).performClick();
        idle(350);
        assertNull(dialog());
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstRunAgeBoxesAreExclusiveAndYesStoresTheAgeAndAsksForNotifications() {
        MainActivity main = home(true);
        Dialog first = dialog();
        CheckBox toddler = first.findViewById(R.id.toddler);
        CheckBox kid = first.findViewById(R.id.kid);
        CheckBox adult = first.findViewById(R.id.adult);
        // The toddler box starts checked; ticking adult and then kid leaves only kid, so the boxes
        // act as a radio group.
        assertTrue(toddler.isChecked());
        adult.performClick();
        kid.performClick();
        assertTrue(kid.isChecked() && !toddler.isChecked() && !adult.isChecked());
        first.findViewById(R.id.link1).performClick();
        assertEquals(main.getString(R.string.home_privacy_url), next(main));
        first.findViewById(R.id.btn_yes).performClick();
        assertFalse(first.isShowing());
        // The kid box stores age 2, first_time_key turns false, and Yes also requests the
        // notification permission.
        assertEquals(2, prefs.getInt("pref_key_age", 0));
        assertFalse(prefs.getBoolean("first_time_key", true));
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void everyThirdReturnFromAGameAsksForARatingOtherwiseTheAdRuns() {
        MainActivity main = home(false);
        // Each round acts out a return from a game: backFromGame is set, then the screen pauses
        // and resumes.
        for (int round = 1; round <= 3; round++) {
            // An interstitial attempt here ends in onAdFailedToShow. A count of two means rounds
            // one and two tried the ad, and round three asked for a rating instead.
            AdHelper.callback = new AdHelper.InterstitialCallback() {
                public void onAdDismissed() { }
                public void onAdFailedToShow() { adsAsked++; }
                public void onAdShown() { }
            };
            AppState.backFromGame = true;
            home.pause().resume();
            idle(100);
        }
        assertEquals(2, adsAsked);
        Dialog rate = dialog();
        rate.findViewById(R.id.btn_later).performClick();
        assertFalse(rate.isShowing());
        assertFalse(prefs.getBoolean("pref_key_show_rateus", true));
        assertFalse("the flag is cleared on resume", AppState.backFromGame);
    }

    @Test
    public void musicPlaysOnCreateAndResumePausesOnPauseAndFollowsTheSwitch() {
        MainActivity main = home(false);
        // The player is a private field, so it is read by reflection.
        app.util.SoundAndMusicPlayer music = ReflectionHelpers.getField(main, "mediaPlayerSoundAndMusic");
        assertTrue(music.player.isPlaying());
        home.pause();
        assertFalse(music.player.isPlaying());
        // With the music switch off, resume leaves the player silent; once it is back on, the next
        // resume starts it again.
        AppState.musicOn = false;
        home.resume();
        assertFalse(music.player.isPlaying());
        AppState.musicOn = true;
        home.pause().resume();
        assertTrue(music.player.isPlaying());
    }

    @Test
    public void servicesAnswerEmptyAndOnlyATestPurchaseUnlocksTheTiles() {
        MainActivity main = home(false);
        // The update manager registers no install listener when no update is offered.
        assertTrue("no update, so no install listener", main.appUpdateManager.listeners.isEmpty());
        assertTrue(main.puzzleAdapter.getList().get(9).isLocked);
        assertEquals(View.VISIBLE, main.activityMainBinding.btnAdfree.getVisibility());

        // After a full_version purchase on the billing client, BUY becomes 1, every tile in the
        // same list unlocks and the ad-free button hides.
        BillingManager.billingClient.setPurchase("full_version");
        idle(100);
        assertEquals(1, prefs.getInt("BUY", 0));
        for (model.PuzzleItem item : main.puzzleAdapter.getList()) {
            assertFalse(item.isLocked);
        }
        assertEquals(View.INVISIBLE, main.activityMainBinding.btnAdfree.getVisibility());
    }
}
