/*
 * Runs the shop screen for an in-app purchase. onCreate inflates and checks the layout, animates
 * the background and the buy button, and sends taps and long presses to this activity. A tap plays
 * a click sound: on the back button it then plays a pop and closes the screen, and on the buy
 * button it shows a hint. A long press on the buy button starts the purchase flow through
 * BillingManager when a network is available. BillingManager is a lazily created static instance,
 * and it is initialized with a listener bound to this activity.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.inappbilling;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import base.BaseActivity;

import app.databinding.ShopBinding;

import app.media.AppPrefs;
import app.media.ActivityTracker;

import app.media.SoundPlayer;
import app.media.SystemUiKt;

import app.billing.ShopBillingListener;

import billing.BillingManager;

public final class DinoMathShopActivity extends BaseActivity implements View.OnLongClickListener, View.OnClickListener {
    public SoundPlayer myMediaPlayer;

    public AppPrefs billing;
    public ShopBinding shopBinding;

    @Override
    public void onClick(View v) {
        // Every tapped view gets a 100 ms bounce, and any sound that is playing is stopped before
        // the click plays.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        v.startAnimation(bounce);
        myMediaPlayer.stop();
        myMediaPlayer.play(R.raw.click);
        switch (v.getId()) {
            case R.id.btn_back:
                // The sound is stopped again so that the pop replaces the click instead of
                // overlapping it.
                myMediaPlayer.stop();
                myMediaPlayer.play(R.raw.pop);
                finish();
                break;

            case R.id.btn_buy:
                // A tap only shows this hint, and the long press does the buying.
                Toast.makeText(this, "Long press to buy", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_shop, null, false);
        ImageView btnBack = (ImageView) AppState.findView(view, R.id.btn_back);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.btn_back)));
        }
        TextView btnBuy = (TextView) AppState.findView(view, R.id.btn_buy);
        if (btnBuy == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.btn_buy)));
        }
        // Only the presence of this view is checked; it is not passed to ShopBinding.
        if ((ImageView) AppState.findView(view, R.id.iv_leo) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.iv_leo)));
        }
        ConstraintLayout settingBg = (ConstraintLayout) AppState.findView(view, R.id.setting_bg);
        if (settingBg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.setting_bg)));
        }
        TextView tvPrice = (TextView) AppState.findView(view, R.id.tv_price);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tv_price)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        this.shopBinding = new ShopBinding(root, btnBack, btnBuy, settingBg, tvPrice);
        setContentView(root);
        ActivityTracker.track(this);

        this.billing = new AppPrefs(this);
        this.myMediaPlayer = SoundPlayer.getInstance(this);

        // The background bounces in over 300 ms. After a 1 s delay the buy button pulses for 800
        // ms at a time and then repeats, to draw attention to it.
        YoYo.with(Techniques.BounceIn)
                .duration(300)
                .playOn(this.shopBinding.settingBg);
        YoYo.with(Techniques.Pulse)
                .delay(1000)
                .duration(800)
                .repeat(3)
                .playOn(this.shopBinding.btnBuy);

        this.shopBinding.btnBuy.setOnClickListener(this);
        this.shopBinding.btnBack.setOnClickListener(this);

        // Buying needs a long press
        this.shopBinding.btnBuy.setOnLongClickListener(this);

        // One BillingManager instance is shared through the static field, but it is initialized
        // again each time the shop is created, with a new listener.
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager();
        }
        BillingManager billingManager = BillingManager.instance;
        billingManager.initialize(this, new ShopBillingListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        SystemUiKt.hideSystemUi(this);
    }

    @Override
    public final boolean onLongClick(View v) {
        // Long presses on any other view do nothing here, yet they are still consumed by the
        // return value below.
        if (v.getId() == R.id.btn_buy) {
            // Without a network the purchase flow is not launched, and a long toast says so
            // instead.
            if (ActivityTracker.isNetworkAvailable(this)) {
                BillingManager.billingClient.launchPurchaseFlow(this);
            } else {
                Toast.makeText(this, R.string.noInternet, Toast.LENGTH_LONG).show();
            }
        }

        // Returning true consumes the long press, so no click event follows it and the "Long press
        // to buy" hint does not appear after a purchase starts.
        return true;
    }

}
