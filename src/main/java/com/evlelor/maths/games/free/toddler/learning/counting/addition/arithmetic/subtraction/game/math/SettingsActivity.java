/*
 * Builds the settings screen: it inflates the layout, checks that every required view exists,
 * wraps them in a binding, then loads the stored music, sound and age values into the switches and
 * checkboxes. onCreate assigns the binding, the player and the preferences helper before it
 * attaches any listener, and every click handler reads those three fields. Button clicks all go
 * through one onClick, which stops the player, bounces the view and plays a click before branching
 * on the view id. The age checkboxes have their own listeners instead. Each setting is held in
 * three places that are kept equal: an instance flag, a static field on AppState and a stored
 * preference.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import base.BaseActivity;

import app.anim.ViewClickListener;

import java.util.Random;

import app.databinding.SettingsBinding;

import app.media.YoutubeAdsFetcher;
import app.media.AppPrefs;
import app.media.SoundPlayer;
import app.media.RateUsHelper;
import app.media.SystemUiKt;

import kotlin.text.StringsKt;

/**
 * Settings screen for music, sound and the age group, plus share, rate, more-apps and video links.
 * Each toggle updates the button image, a static field on AppState and the stored preference together,
 * so the three must stay in step when a case is edited.
 */
public final class SettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Mirrors the music switch as shown on screen. onCreate sets it from the stored "key_music"
     * value, and each music click flips it, so it is the value the next toggle inverts.
     */
    public boolean musicOn;
    /**
     * Mirrors the sound switch. onCreate sets it from isSoundEnabled() and each sound click flips
     * it; onClick relies on it being set before the first click arrives.
     */
    public boolean soundOn;
    /**
     * Created in onCreate and used both to read the stored settings and to write them through its
     * prefsEditor and setAge.
     */
    public AppPrefs sharedPrefUtil;
    /**
     * Created in onCreate once the content view is set. Every click path calls stop or play on it,
     * so it must be assigned before any listener is attached.
     */
    public SoundPlayer myMediaPlayer;
    /**
     * Holds the views found in onCreate. It is assigned only once every required lookup has
     * succeeded, so code after that point can use its fields without null checks.
     */
    public SettingsBinding settingsBinding;

    /**
     * Single handler for close, facebook, moreapp, share, rate, both switches and youtube, all
     * registered in onCreate. The shared steps run first for every id, then the switch picks the
     * action; every case ends in a return.
     */
    @Override
    public void onClick(View v) {
        // Stopping first cuts off any sound still playing, so the click below starts from silence
        // even on rapid taps.
        SoundPlayer soundPlayer = this.myMediaPlayer;
        soundPlayer.stop();
        // The bounce animation is loaded fresh on each click and its duration is set to 100 ms,
        // whatever the resource defines, so the press feedback stays short.
        Animation animScaleDown = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animScaleDown.setDuration(100);
        v.startAnimation(animScaleDown);

        // The click sound plays for every id, including ids that have no case of their own.
        SoundPlayer soundPlayer2 = this.myMediaPlayer;
        soundPlayer2.play(R.raw.click);
        // Ids are compared against generated resource constants, so each case label must be an id
        // that onCreate registers with this listener, or the case can never be reached.
        switch (v.getId()) {
            // Builds a plain-text send intent holding a store link for this app's own package
            // name, so the link stays correct if the package name changes.
            case R.id.share:
                try {
                    String packageName = getPackageName();
                    Intent intent = new Intent();
                    // The action and extra strings are the literal values of Intent.ACTION_SEND,
                    // EXTRA_SUBJECT and EXTRA_TEXT.
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", "Dino Math Games For Kids");
                    intent.putExtra("android.intent.extra.TEXT", "Try this awesome Math game: https://play.google.com/store/apps/details?id=" + packageName);
                    intent.setType("text/plain");
                    // resolveActivity returns null when no installed app can take the intent; in
                    // that case nothing starts and the click ends quietly instead of throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // The music toggle flips the flag and then keeps the image, AppState.musicOn and the
            // stored "key_music" equal to it, so an on state shows music_on, sets true and stores
            // true.
            case R.id.switch_music:
                SoundPlayer soundPlayer3 = this.myMediaPlayer;
                // Stopping again right after the shared click sound lets the pop replace it
                // instead of overlapping it.
                soundPlayer3.stop();
                SoundPlayer soundPlayer4 = this.myMediaPlayer;
                soundPlayer4.play(R.raw.pop);
                // The new state is the inverse of the in-memory flag, not of the stored
                // preference. The image, AppState.musicOn and "key_music" all take this same value.
                boolean musicEnabled = !this.musicOn;
                this.musicOn = musicEnabled;
                if (musicEnabled) {
                    SettingsBinding settingsBinding = this.settingsBinding;
                    settingsBinding.switchMusic.setImageResource(R.drawable.music_on);
                    AppState.musicOn = true;
                    AppPrefs sharedPreferencesUtil = this.sharedPrefUtil;
                    sharedPreferencesUtil.prefsEditor.putBoolean("key_music", true);
                } else {
                    SettingsBinding settingsBinding2 = this.settingsBinding;
                    settingsBinding2.switchMusic.setImageResource(R.drawable.music_off);
                    AppState.musicOn = false;
                    AppPrefs sharedPreferencesUtil2 = this.sharedPrefUtil;
                    sharedPreferencesUtil2.prefsEditor.putBoolean("key_music", false);
                }
                // One apply after the if/else saves whichever put ran; leaving it out would keep
                // the new value pending in the editor and it would not survive a restart.
                AppPrefs sharedPreferencesUtil3 = this.sharedPrefUtil;
                sharedPreferencesUtil3.prefsEditor.apply();
                return;
            // Mirrors the music case line for line, so a change to one toggle usually needs the
            // same change in the other.
            case R.id.switch_sound:
                SoundPlayer soundPlayer5 = this.myMediaPlayer;
                soundPlayer5.stop();
                SoundPlayer soundPlayer6 = this.myMediaPlayer;
                soundPlayer6.play(R.raw.pop);
                // Same pattern as the music toggle, using AppState.soundOn and "key_sound". The on image is
                // the same drawable the music toggle uses.
                boolean soundEnabled = !this.soundOn;
                this.soundOn = soundEnabled;
                if (soundEnabled) {
                    SettingsBinding settingsBinding3 = this.settingsBinding;
                    settingsBinding3.switchSound.setImageResource(R.drawable.music_on);
                    AppState.soundOn = true;
                    AppPrefs sharedPreferencesUtil4 = this.sharedPrefUtil;
                    sharedPreferencesUtil4.prefsEditor.putBoolean("key_sound", true);
                } else {
                    SettingsBinding settingsBinding4 = this.settingsBinding;
                    settingsBinding4.switchSound.setImageResource(R.drawable.music_off);
                    AppState.soundOn = false;
                    AppPrefs sharedPreferencesUtil5 = this.sharedPrefUtil;
                    sharedPreferencesUtil5.prefsEditor.putBoolean("key_sound", false);
                }
                // Saves the "key_sound" value put in either branch, as the music case does.
                AppPrefs sharedPreferencesUtil6 = this.sharedPrefUtil;
                sharedPreferencesUtil6.prefsEditor.apply();
                return;
            // Plays the pop sound and closes the screen; it writes nothing, because each toggle
            // has already saved its own change.
            case R.id.close:
                SoundPlayer soundPlayer7 = this.myMediaPlayer;
                soundPlayer7.stop();
                SoundPlayer soundPlayer8 = this.myMediaPlayer;
                soundPlayer8.play(R.raw.pop);
                // finish() returns to whichever screen started this one; the settings have already
                // been stored by the time it runs.
                finish();
                return;
            // Hands the rate action to the shared RateUsHelper.helper object, passing this
            // activity as its context.
            case R.id.rate:
                RateUsHelper.RateActions rateUs = RateUsHelper.helper;
                rateUs.rateApp(this);
                return;
            // The whole youtube case sits in a try block, so a failure to parse the link or start
            // the view intent is dropped and the click simply ends.
            case R.id.youtube:
                try {
                    String youtubeUrl = AppState.youtubeUrl;
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    // Opens either the channel page or the stored link, chosen at random
                    Uri uri;
                    // nextInt(2) returns 0 or 1, so the channel link and the stored link each open
                    // on about half of the clicks. A new Random is created on every click.
                    if (new Random().nextInt(2) == 0) {
                        uri = Uri.parse("https://channel.example/c/ExampleChannel?sub_confirmation=1");
                    } else {
                        uri = Uri.parse(youtubeUrl);
                    }
                    intent3.setData(uri);
                    startActivity(intent3);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Opens the developer page through the same helper object that the rate case uses.
            case R.id.moreapp:
                RateUsHelper.RateActions moreApps = RateUsHelper.helper;
                moreApps.openDeveloperPage(this);
                return;
            // Reached by ids that have no case. By then the stop, the bounce and the click sound
            // have already run, and nothing else happens.
            default:
                return;
        }
    }

    /**
     * Steps, in order: window setup, view lookup, binding, player and preferences, reading the
     * stored state into the UI, animations, listeners, font, age checkboxes, then starting the
     * fetcher thread. If any required view is missing, it throws instead.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The no-title feature must be requested before any content is added. It comes first, well
        // ahead of setContentView further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Sets the full-screen flag. onResume then hides the system bars separately through
        // hideSystemUi.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is inflated with no parent and not attached, so its root view becomes the
        // content view later on. The cast at the binding call expects that root to be a
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // id always holds the view being looked up. If a lookup returns null, the nested ifs fall
        // through to the end of the method with id still naming that view. For example, if tv_age
        // is missing, the exception reports tv_age.
        int id = R.id.ch_adult;
        CheckBox checkBox = (CheckBox) AppState.findView(view, R.id.ch_adult);
        if (checkBox != null) {
            id = R.id.ch_teen;
            CheckBox checkBox2 = (CheckBox) AppState.findView(view, R.id.ch_teen);
            if (checkBox2 != null) {
                id = R.id.ch_toddler;
                CheckBox checkBox3 = (CheckBox) AppState.findView(view, R.id.ch_toddler);
                if (checkBox3 != null) {
                    id = R.id.close;
                    ImageView imageView = (ImageView) AppState.findView(view, R.id.close);
                    if (imageView != null) {
                        id = R.id.facebook;
                        ImageView imageView2 = (ImageView) AppState.findView(view, R.id.facebook);
                        if (imageView2 != null) {
                            id = R.id.iv_bunny;
                            // iv_bunny, lay_age, ll and setting_lay only have to exist. Their
                            // lookup results are not passed to the binding, but a missing one
                            // still ends in the exception below.
                            if (AppState.findView(view, R.id.iv_bunny) != null) {
                                id = R.id.iv_music;
                                ImageView imageView4 = (ImageView) AppState.findView(view, R.id.iv_music);
                                if (imageView4 != null) {
                                    id = R.id.iv_sound;
                                    ImageView imageView5 = (ImageView) AppState.findView(view, R.id.iv_sound);
                                    if (imageView5 != null) {
                                        id = R.id.lay_age;
                                        if (AppState.findView(view, R.id.lay_age) != null) {
                                            id = R.id.ll;
                                            if (AppState.findView(view, R.id.ll) != null) {
                                                id = R.id.moreapp;
                                                ImageView imageView6 = (ImageView) AppState.findView(view, R.id.moreapp);
                                                if (imageView6 != null) {
                                                    id = R.id.rate;
                                                    ImageView imageView7 = (ImageView) AppState.findView(view, R.id.rate);
                                                    if (imageView7 != null) {
                                                        id = R.id.setting_bg;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) AppState.findView(view, R.id.setting_bg);
                                                        if (constraintLayout != null) {
                                                            id = R.id.setting_lay;
                                                            if (AppState.findView(view, R.id.setting_lay) != null) {
                                                                id = R.id.share;
                                                                ImageView imageView8 = (ImageView) AppState.findView(view, R.id.share);
                                                                if (imageView8 != null) {
                                                                    id = R.id.switch_music;
                                                                    ImageView imageView9 = (ImageView) AppState.findView(view, R.id.switch_music);
                                                                    if (imageView9 != null) {
                                                                        id = R.id.switch_sound;
                                                                        ImageView imageView10 = (ImageView) AppState.findView(view, R.id.switch_sound);
                                                                        if (imageView10 != null) {
                                                                            id = R.id.textView;
                                                                            TextView textView = (TextView) AppState.findView(view, R.id.textView);
                                                                            if (textView != null) {
                                                                                id = R.id.tv_age;
                                                                                TextView textView2 = (TextView) AppState.findView(view, R.id.tv_age);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.tv_music;
                                                                                    TextView textView3 = (TextView) AppState.findView(view, R.id.tv_music);
                                                                                    if (textView3 != null) {
                                                                                        id = R.id.tv_sound;
                                                                                        TextView textView4 = (TextView) AppState.findView(view, R.id.tv_sound);
                                                                                        if (textView4 != null) {
                                                                                            id = R.id.youtube;
                                                                                            ImageView imageView11 = (ImageView) AppState.findView(view, R.id.youtube);
                                                                                            if (imageView11 != null) {
                                                                                                // The arguments follow the order of the lookups
                                                                                                // above, with the root cast to ConstraintLayout
                                                                                                // first. Adding or removing a view means editing
                                                                                                // both the lookup chain and this call.
                                                                                                SettingsBinding settingsBinding = new SettingsBinding((ConstraintLayout) view, checkBox, checkBox2, checkBox3, imageView, imageView2, imageView4, imageView5, imageView6, imageView7, constraintLayout, imageView8, imageView9, imageView10, textView, textView2, textView3, textView4, imageView11);
                                                                                                this.settingsBinding = settingsBinding;
                                                                                                // The checked root becomes the content, so the
                                                                                                // binding's views are the ones on screen.
                                                                                                setContentView(view);
                                                                                                // The player and the preferences helper are created
                                                                                                // before the switch images are set and before any
                                                                                                // listener is attached, so no handler can run while
                                                                                                // they are unset.
                                                                                                this.myMediaPlayer = new SoundPlayer(this);
                                                                                                // The helper is stored in the field and also kept in
                                                                                                // a local variable, which is used straight away to
                                                                                                // read the sound state.
                                                                                                AppPrefs sharedPreferencesUtil = new AppPrefs(this);
                                                                                                this.sharedPrefUtil = sharedPreferencesUtil;
                                                                                                // This is an assignment, not a comparison: AppState.soundOn
                                                                                                // takes the stored sound state and the branch tests
                                                                                                // that same value.
                                                                                                if (AppState.soundOn = sharedPreferencesUtil.isSoundEnabled()) {
                                                                                                    SettingsBinding settingsBinding2 = this.settingsBinding;
                                                                                                    settingsBinding2.switchSound.setImageResource(R.drawable.music_on);
                                                                                                    this.soundOn = true;
                                                                                                } else {
                                                                                                    SettingsBinding settingsBinding3 = this.settingsBinding;
                                                                                                    settingsBinding3.switchSound.setImageResource(R.drawable.music_off);
                                                                                                    this.soundOn = false;
                                                                                                }
                                                                                                AppPrefs sharedPreferencesUtil2 = this.sharedPrefUtil;
                                                                                                // Music is read straight from sharedPrefs with a
                                                                                                // default of true, so on a first run with no saved
                                                                                                // "key_music" the switch shows music_on and both
                                                                                                // flags become true.
                                                                                                if (AppState.musicOn = sharedPreferencesUtil2.sharedPrefs.getBoolean("key_music", true)) {
                                                                                                    SettingsBinding settingsBinding4 = this.settingsBinding;
                                                                                                    settingsBinding4.switchMusic.setImageResource(R.drawable.music_on);
                                                                                                    this.musicOn = true;
                                                                                                } else {
                                                                                                    SettingsBinding settingsBinding5 = this.settingsBinding;
                                                                                                    settingsBinding5.switchMusic.setImageResource(R.drawable.music_off);
                                                                                                    this.musicOn = false;
                                                                                                }
                                                                                                // The settings panel bounces in once over 300 ms
                                                                                                // when the screen opens.
                                                                                                YoYo.with(Techniques.BounceIn).duration(300L).playOn(this.settingsBinding.settingBg);
                                                                                                // repeat(-1) loops these two 3000 ms animations
                                                                                                // without end for as long as the views are shown.
                                                                                                YoYo.with(Techniques.Pulse).duration(3000L).repeat(-1).playOn(this.settingsBinding.ivMusic);
                                                                                                YoYo.with(Techniques.Swing).duration(3000L).repeat(-1).playOn(this.settingsBinding.ivSound);
                                                                                                SettingsBinding settingsBinding6 = this.settingsBinding;
                                                                                                // The same activity is registered as the listener
                                                                                                // for all eight buttons, so it is onClick's switch
                                                                                                // that tells them apart.
                                                                                                settingsBinding6.close.setOnClickListener(this);
                                                                                                SettingsBinding settingsBinding7 = this.settingsBinding;
                                                                                                settingsBinding7.facebook.setOnClickListener(this);
                                                                                                SettingsBinding settingsBinding8 = this.settingsBinding;
                                                                                                settingsBinding8.moreapp.setOnClickListener(this);
                                                                                                SettingsBinding settingsBinding9 = this.settingsBinding;
                                                                                                settingsBinding9.share.setOnClickListener(this);
                                                                                                SettingsBinding settingsBinding10 = this.settingsBinding;
                                                                                                settingsBinding10.rate.setOnClickListener(this);
                                                                                                SettingsBinding settingsBinding11 = this.settingsBinding;
                                                                                                settingsBinding11.switchMusic.setOnClickListener(this);
                                                                                                SettingsBinding settingsBinding12 = this.settingsBinding;
                                                                                                settingsBinding12.switchSound.setOnClickListener(this);
                                                                                                SettingsBinding settingsBinding13 = this.settingsBinding;
                                                                                                settingsBinding13.youtube.setOnClickListener(this);
                                                                                                // Reads the language from the separate "language"
                                                                                                // preferences file, under the key "Language". If no
                                                                                                // value is stored, the empty default is used, which
                                                                                                // matches no language.
                                                                                                SharedPreferences pref = getSharedPreferences("language", MODE_PRIVATE);
                                                                                                String string = pref.getString("Language", "");
                                                                                                // The font is loaded from assets every time, whether
                                                                                                // or not it is then applied.
                                                                                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/KourierBold.ttf");
                                                                                                // The comparison ignores case, so "ru" and "RU" both
                                                                                                // apply the font to the title and the three labels.
                                                                                                // Any other value keeps the layout's own typeface.
                                                                                                if (StringsKt.equals(string, "ru", true)) {
                                                                                                    SettingsBinding settingsBinding14 = this.settingsBinding;
                                                                                                    settingsBinding14.textView.setTypeface(font);
                                                                                                    SettingsBinding settingsBinding15 = this.settingsBinding;
                                                                                                    settingsBinding15.tvMusic.setTypeface(font);
                                                                                                    SettingsBinding settingsBinding16 = this.settingsBinding;
                                                                                                    settingsBinding16.tvSound.setTypeface(font);
                                                                                                    SettingsBinding settingsBinding17 = this.settingsBinding;
                                                                                                    settingsBinding17.tvAge.setTypeface(font);
                                                                                                }
                                                                                                // Age groups: 1 = toddler, 2 = teen, 3 = adult
                                                                                                AppPrefs sharedPreferencesUtil3 = this.sharedPrefUtil;
                                                                                                // Only the codes 1, 2 and 3 set the boxes. Any other
                                                                                                // stored value leaves all three as the layout
                                                                                                // defines them.
                                                                                                if (sharedPreferencesUtil3.getAge() == 1) {
                                                                                                    SettingsBinding settingsBinding18 = this.settingsBinding;
                                                                                                    settingsBinding18.chToddler.setChecked(true);
                                                                                                    SettingsBinding settingsBinding19 = this.settingsBinding;
                                                                                                    settingsBinding19.chTeen.setChecked(false);
                                                                                                    SettingsBinding settingsBinding20 = this.settingsBinding;
                                                                                                    settingsBinding20.chAdult.setChecked(false);
                                                                                                } else {
                                                                                                    AppPrefs sharedPreferencesUtil4 = this.sharedPrefUtil;
                                                                                                    // The code is re-read for each test. A stored 3
                                                                                                    // fails the first test, passes this != 2 test and
                                                                                                    // then the == 3 test, so only the adult box ends up
                                                                                                    // checked.
                                                                                                    if (sharedPreferencesUtil4.getAge() != 2) {
                                                                                                        AppPrefs sharedPreferencesUtil5 = this.sharedPrefUtil;
                                                                                                        if (sharedPreferencesUtil5.getAge() == 3) {
                                                                                                            SettingsBinding settingsBinding21 = this.settingsBinding;
                                                                                                            settingsBinding21.chToddler.setChecked(false);
                                                                                                            SettingsBinding settingsBinding22 = this.settingsBinding;
                                                                                                            settingsBinding22.chTeen.setChecked(false);
                                                                                                            SettingsBinding settingsBinding23 = this.settingsBinding;
                                                                                                            settingsBinding23.chAdult.setChecked(true);
                                                                                                        }
                                                                                                    } else {
                                                                                                        SettingsBinding settingsBinding24 = this.settingsBinding;
                                                                                                        settingsBinding24.chToddler.setChecked(false);
                                                                                                        SettingsBinding settingsBinding25 = this.settingsBinding;
                                                                                                        settingsBinding25.chTeen.setChecked(true);
                                                                                                        SettingsBinding settingsBinding26 = this.settingsBinding;
                                                                                                        settingsBinding26.chAdult.setChecked(false);
                                                                                                    }
                                                                                                }
                                                                                                SettingsBinding settingsBinding27 = this.settingsBinding;
                                                                                                // The teen box gets a separate listener object built
                                                                                                // with this activity and 0. Unlike the other two
                                                                                                // boxes, its click behaviour is not defined in this
                                                                                                // file.
                                                                                                settingsBinding27.chTeen.setOnClickListener(new ViewClickListener(this, 0));
                                                                                                SettingsBinding settingsBinding28 = this.settingsBinding;
                                                                                                // The adult box is handled here rather than in
                                                                                                // onClick. The handler plays the click without
                                                                                                // stopping the player first.
                                                                                                settingsBinding28.chAdult.setOnClickListener(new View.OnClickListener() {
                                                                                                    @Override
                                                                                                    public void onClick(View v) {
                                                                                                        SoundPlayer soundPlayer = SettingsActivity.this.myMediaPlayer;
                                                                                                        soundPlayer.play(R.raw.click);
                                                                                                        SettingsBinding settingsBinding = SettingsActivity.this.settingsBinding;
                                                                                                        // All three boxes are set explicitly because a
                                                                                                        // CheckBox toggles itself before its listener runs.
                                                                                                        // Clicking an already checked adult box would
                                                                                                        // uncheck it, and this line checks it again, keeping
                                                                                                        // exactly one box checked.
                                                                                                        settingsBinding.chAdult.setChecked(true);
                                                                                                        SettingsBinding settingsBinding2 = SettingsActivity.this.settingsBinding;
                                                                                                        settingsBinding2.chToddler.setChecked(false);
                                                                                                        SettingsBinding settingsBinding3 = SettingsActivity.this.settingsBinding;
                                                                                                        settingsBinding3.chTeen.setChecked(false);
                                                                                                        // AppState.ageGroup and the stored age must always get the same
                                                                                                        // number, here 3 for adult, matching the age codes
                                                                                                        // read above.
                                                                                                        AppState.ageGroup = 3;
                                                                                                        AppPrefs sharedPreferencesUtil = SettingsActivity.this.sharedPrefUtil;
                                                                                                        sharedPreferencesUtil.setAge(3);
                                                                                                    }
                                                                                                });
                                                                                                SettingsBinding settingsBinding29 = this.settingsBinding;
                                                                                                // The toddler box follows the same pattern as the
                                                                                                // adult box: it checks itself, clears the other two,
                                                                                                // and stores code 1.
                                                                                                settingsBinding29.chToddler.setOnClickListener(new View.OnClickListener() {
                                                                                                    @Override
                                                                                                    public void onClick(View v) {
                                                                                                        SoundPlayer soundPlayer = SettingsActivity.this.myMediaPlayer;
                                                                                                        soundPlayer.play(R.raw.click);
                                                                                                        SettingsBinding settingsBinding = SettingsActivity.this.settingsBinding;
                                                                                                        settingsBinding.chToddler.setChecked(true);
                                                                                                        SettingsBinding settingsBinding2 = SettingsActivity.this.settingsBinding;
                                                                                                        settingsBinding2.chTeen.setChecked(false);
                                                                                                        SettingsBinding settingsBinding3 = SettingsActivity.this.settingsBinding;
                                                                                                        settingsBinding3.chAdult.setChecked(false);
                                                                                                        // Toddler is 1 in both AppState.ageGroup and the stored age,
                                                                                                        // matching the branch that checks this box on
                                                                                                        // create.
                                                                                                        AppState.ageGroup = 1;
                                                                                                        AppPrefs sharedPreferencesUtil = SettingsActivity.this.sharedPrefUtil;
                                                                                                        sharedPreferencesUtil.setAge(1);
                                                                                                    }
                                                                                                });
                                                                                                // A new thread runs the shared YoutubeAdsFetcher
                                                                                                // instance each time onCreate completes. This is the
                                                                                                // last step, and it runs only when every required
                                                                                                // view was found.
                                                                                                YoutubeAdsFetcher youtubeAdsFetcher = YoutubeAdsFetcher.INSTANCE;
                                                                                                new Thread(youtubeAdsFetcher).start();
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full package:id/name
        // form of the missing view's id for the message.
        String missingId = view.getResources().getResourceName(id);
        String concat = "Missing required view with ID: ".concat(missingId);
        // Throwing here stops onCreate, so the screen never runs with a partial binding or null
        // fields.
        throw new NullPointerException(concat);
    }

    /**
     * Hides the system bars on every resume, not only at creation, so it is applied again whenever
     * the screen returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SystemUiKt.hideSystemUi(this);
    }
}
