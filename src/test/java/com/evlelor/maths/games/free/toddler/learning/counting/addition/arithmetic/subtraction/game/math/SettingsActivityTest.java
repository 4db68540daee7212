/*
 * Opens SettingsActivity and presses its buttons, checking three effects: the static AppState
 * fields, what a new AppPrefs reads back, and the next activity the shadow records. Reopening with
 * open() after overwriting AppState shows that the switches and age boxes come back from storage.
 * The store, share and video buttons start an activity only once some package is registered to
 * handle the intent.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.activity.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.AppPrefs;
import app.media.RateUsHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open() {
        // The app keeps one prefs holder for its whole life; each test is a new app.
        RateUsHelper.prefs = null;
        // setup runs create, start and resume and makes the views visible, so the binding's views
        // can be clicked at once.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Lets the given package handle the intent, as the store or a browser would. */
    private static void handledBy(SettingsActivity activity, Intent intent, String pkg) {
        // Without a matching ResolveInfo the shadow package manager resolves nothing, and the
        // tests then expect no activity to start.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.packageName = pkg;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        // The match is for this intent, so its action, data or type must agree with the intent the
        // activity later builds.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void switchesTurnedOffStayOffWhenReopened() {
        SettingsActivity settings = open();
        assertTrue(AppState.soundOn);
        settings.settingsBinding.switchSound.performClick();
        settings.settingsBinding.switchMusic.performClick();
        assertFalse(AppState.soundOn);
        assertFalse(AppState.musicOn);
        // Once turned off, the sound switch shows music_off; getCreatedFromResId gives the
        // resource the drawable came from.
        assertEquals(R.drawable.music_off, shadowOf(settings.settingsBinding.switchSound.getDrawable()).getCreatedFromResId());

        // Set back to on in memory only, so the next open passes only if it reads false from
        // storage.
        AppState.soundOn = true;
        AppState.musicOn = true;
        SettingsActivity again = open();
        assertFalse(AppState.soundOn);
        assertFalse(AppState.musicOn);
        assertFalse(again.soundOn);
        assertEquals(R.drawable.music_off, shadowOf(again.settingsBinding.switchMusic.getDrawable()).getCreatedFromResId());
        again.settingsBinding.switchSound.performClick();
        assertTrue(AppState.soundOn);
        // The click also writes through, so a new AppPrefs reads sound as enabled.
        assertTrue(new AppPrefs(again).isSoundEnabled());
    }

    @Test
    public void eachAgeBoxLeavesOnlyItselfChecked() {
        SettingsActivity settings = open();
        assertTrue(settings.settingsBinding.chToddler.isChecked());

        settings.settingsBinding.chTeen.performClick();
        assertTrue(settings.settingsBinding.chTeen.isChecked());
        assertFalse(settings.settingsBinding.chToddler.isChecked());
        assertFalse(settings.settingsBinding.chAdult.isChecked());
        // Teen is age group 2 and adult is 3, both in AppState and in AppPrefs.getAge.
        assertEquals(2, AppState.ageGroup);
        assertEquals(2, new AppPrefs(settings).getAge());

        settings.settingsBinding.chAdult.performClick();
        // The screen is reopened after the adult click, so storage decides which box is checked.
        SettingsActivity again = open();
        assertTrue(again.settingsBinding.chAdult.isChecked());
        assertFalse(again.settingsBinding.chTeen.isChecked());
        assertEquals(3, AppState.ageGroup);
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOnly() {
        SettingsActivity settings = open();
        String market = "market://details?id=" + settings.getPackageName();
        settings.settingsBinding.rate.performClick();
        // No handler is registered yet, so rating starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());

        handledBy(settings, new Intent(Intent.ACTION_VIEW, Uri.parse(market)), "com.android.vending");
        settings.settingsBinding.rate.performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(market, rate.getDataString());
        // The started intent names the store package explicitly, not only the market URI.
        assertEquals("com.android.vending", rate.getComponent().getPackageName());
        // One rate click that starts the store stores 1 under pref_key_rateus.
        assertEquals(1, new AppPrefs(settings).sharedPrefs.getInt("pref_key_rateus", 0));

        // With developerPage empty, moreapp is expected to open the dev URL registered on the next
        // line.
        AppState.developerPage = "";
        handledBy(settings, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")), "com.android.vending");
        settings.settingsBinding.moreapp.performClick();
        assertEquals("com.android.vending", shadowOf(settings).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void shareVideoFacebookAndClose() {
        SettingsActivity settings = open();
        settings.settingsBinding.share.performClick();
        // Share needs a handler for a text/plain send before it starts anything.
        assertNull(shadowOf(settings).getNextStartedActivity());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        handledBy(settings, send, "mail.app");
        settings.settingsBinding.share.performClick();
        Intent shared = shadowOf(settings).getNextStartedActivity();
        // The shared text must end with this app's store id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + settings.getPackageName()));

        AppState.youtubeUrl = "https://video.example/fetched";
        settings.settingsBinding.youtube.performClick();
        String video = shadowOf(settings).getNextStartedActivity().getDataString();
        // Either the fetched youtubeUrl or a link containing sub_confirmation is accepted.
        assertTrue(video, video.equals(AppState.youtubeUrl) || video.contains("sub_confirmation"));

        settings.settingsBinding.facebook.performClick();
        // With no handler registered, the facebook button starts nothing and leaves the screen
        // open; only close finishes it.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
        settings.settingsBinding.close.performClick();
        assertTrue(settings.isFinishing());
    }
}
