/*
 * Builds the promo screen's view binding by hand and routes its three buttons' clicks to onClick.
 * onClick animates the pressed view, plays a click sound and then acts on the view's id. onCreate
 * looks up six child views in order and throws, naming the first one it can't find. After binding,
 * it loads the promo bitmap, starts a pulsing animation on Yes, and sets the title's visibility
 * and the fonts from the language stored in the "language" preferences. mediaPlayer,
 * sharedPrefUtil and binding are set only in onCreate, and onClick depends on the first two.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.NewAppBinding;
import app.media.AppPrefs;
import app.media.SoundPlayer;
import app.media.SystemUiKt;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Promo screen showing the promo's cached bitmap (ads.AdManager) with Yes, Never and Cancel buttons. Yes and Never
 * record setNewAppShown(true); Cancel closes without recording anything.
 */
public final class NewApp extends AppCompatActivity implements View.OnClickListener {
    public SoundPlayer mediaPlayer;
    public AppPrefs sharedPrefUtil;
    public NewAppBinding binding;

    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The animation is cut to 100 ms. The sound plays before the id switch, so every button
        // makes it.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100L);
        view.startAnimation(animation);
        final SoundPlayer player = this.mediaPlayer;
        if (player == null) Intrinsics.throwUninitializedPropertyAccessException("myMediaPlayer");
        player.play(R.raw.click);
        switch (view.getId()) {
            case R.id.btnCancel -> this.finish();
            case R.id.btnNever -> {
                final AppPrefs prefs = this.sharedPrefUtil;
                if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtil");
                prefs.setNewAppShown(true);
                this.finish();
            }
            case R.id.btnYes -> {
                System.err.println(Intrinsics.stringPlus("promolink:", AdManager.promoLink));
                final AppPrefs prefs = sharedPrefUtil;
                if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtil");
                prefs.setNewAppShown(true);
                // finish() only marks the activity to close and the method goes on, so the link
                // below is still opened after the preference is saved.
                this.finish();

                try {
                    // An empty promoLink skips the launch; any exception from parsing or starting
                    // the intent, such as no app handling the URI, is swallowed and the screen
                    // simply closes.
                    if (!Intrinsics.areEqual(AdManager.promoLink, "")) {
                        final String link = AdManager.promoLink;
                        final Intent browseIntent = new Intent();
                        browseIntent.setAction("android.intent.action.VIEW");
                        browseIntent.setData(Uri.parse(link));
                        startActivity(browseIntent);
                    }
                } catch (final Exception ignored) {
                }

                new Bundle().putString("inhouse", "clicked");
            }

            default -> {
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // It must be requested before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated without a parent or attachment; the root is handed to setContentView only after
        // every child view is found.
        final View rootView = this.getLayoutInflater().inflate(R.layout.new_app, null, false);
        // id always holds the ID being looked up, so a null lookup falls through to the throw with
        // that ID; for example, if btnNever is missing, id is R.id.btnNever and the message names
        // it.
        int id = R.id.btnCancel;
        TextView btnCancel = (TextView) AppState.findView(rootView, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnNever;
            TextView btnNever = (TextView) AppState.findView(rootView, R.id.btnNever);
            if (btnNever != null) {
                id = R.id.btnYes;
                TextView btnYes = (TextView) AppState.findView(rootView, R.id.btnYes);
                if (btnYes != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) AppState.findView(rootView, R.id.imageView);
                    if (imageView != null) {
                        id = R.id.title;
                        TextView title = (TextView) AppState.findView(rootView, R.id.title);
                        if (title != null) {
                            id = R.id.top_l1;
                            FrameLayout topLayout = (FrameLayout) AppState.findView(rootView, R.id.top_l1);
                            if (topLayout != null) {
                                // The layout's root must be a ConstraintLayout; any other root
                                // type fails this cast with ClassCastException.
                                final ConstraintLayout root = (ConstraintLayout) rootView;
                                this.binding = new NewAppBinding(root, btnCancel, btnNever, btnYes, imageView, title, topLayout);
                                Intrinsics.checkNotNullExpressionValue(root, "newAppBinding.root");
                                this.setContentView(root);
                                this.mediaPlayer = new SoundPlayer(this);
                                this.sharedPrefUtil = new AppPrefs(this);
                                NewAppBinding newAppBinding = this.binding;
                                if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                // AdManager.cachedBitmap is read as it is right now; if it is
                                // null, the image view shows nothing.
                                newAppBinding.imageView.setImageBitmap(AdManager.cachedBitmap);
                                System.err.println(new StringBuilder("promo code new app::")
                                        .append(AdManager.cachedBitmap).append(',').append(AdManager.code).toString());
                                newAppBinding = this.binding;
                                if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                newAppBinding.btnYes.setOnClickListener(this);
                                newAppBinding = this.binding;
                                if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                final View yesButton = newAppBinding.btnYes;
                                Intrinsics.checkNotNullExpressionValue(yesButton, "newAppBinding.btnYes");
                                final Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
                                // Only the Yes button gets this 800 ms zoom animation.
                                animation.setDuration(800L);
                                yesButton.startAnimation(animation);
                                newAppBinding = this.binding;
                                if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                newAppBinding.btnNever.setOnClickListener(this);
                                newAppBinding = this.binding;
                                if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                newAppBinding.btnCancel.setOnClickListener(this);
                                System.err.println(Intrinsics.stringPlus("promo code::", Integer.valueOf(AdManager.code)));

                                // Defaults to "" when no language was saved, which counts as
                                // English below.
                                String selectedLng = this.getSharedPreferences("language", MODE_PRIVATE).getString("Language", "");
                                Intrinsics.checkNotNull(selectedLng);
                                // Matching ignores case: "EN" or "" show the title, while "ru" or
                                // "de" hide it.
                                boolean isEnglish = StringsKt.equals(selectedLng, "en", true) || StringsKt.equals(selectedLng, "", true);
                                if (isEnglish) {
                                    newAppBinding = this.binding;
                                    if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                    newAppBinding.title.setVisibility(View.VISIBLE);
                                } else {
                                    newAppBinding = this.binding;
                                    if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                    // INVISIBLE keeps the title's space in the layout, so the
                                    // other views don't shift when it is hidden.
                                    newAppBinding.title.setVisibility(View.INVISIBLE);
                                }
                                boolean isRussian;
                                // The font is loaded on every create whatever the language, but
                                // applied only when the code is "ru" in any case.
                                Typeface titleTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/KourierBold.ttf");
                                isRussian = StringsKt.equals(selectedLng, "ru", true);
                                if (isRussian) {
                                    newAppBinding = this.binding;
                                    if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                    newAppBinding.btnNever.setTypeface(titleTypeface);
                                    newAppBinding = this.binding;
                                    if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                    newAppBinding.btnCancel.setTypeface(titleTypeface);
                                    newAppBinding = this.binding;
                                    if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                    newAppBinding.btnYes.setTypeface(titleTypeface);
                                    newAppBinding = this.binding;
                                    if (newAppBinding == null) Intrinsics.throwUninitializedPropertyAccessException("newAppBinding");
                                    newAppBinding.title.setTypeface(titleTypeface);
                                }
                                // Returning here skips the throw below, which is reached only when
                                // some lookup above returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the change is applied again whenever the
        // screen returns to the foreground.
        SystemUiKt.hideSystemUi(this);
    }
}
