/*
 * Deals the cards and runs the turn-two loop on the main thread. dealCards stores each card's face
 * text in faces at the card's grid index and tags the card with its pair number, so onClick shows
 * a face by index and judges a match by tag alone. firstCard and secondCard are the only turn
 * state. A missed pair fills secondCard, which blocks every tap until a delayed task turns both
 * cards down, and leaving by back cancels that task.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.databinding.ActivityMemoryMatchBinding;
import app.media.ActivityTracker;
import app.media.SoundPlayer;
import balloon.BalloonAnimationView;
import base.BaseActivity;
import callbacks.BackClickListener;
import callbacks.BalloonEndListener;
import manager.AdManager;
import model.Equation;

/**
 * Memory math: cards lie face down, half of them sums or differences and half their answers. The
 * player turns two; an equation and its answer stay up as a pair, any other two turn back. When
 * every pair is found the balloons rise and the result dialog follows.
 */
public class Game_MemoryMatchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Number of pairs dealt; it may not exceed the eight distinct answers 2 to 9 that dealCards
     * draws from, and the grid needs two cards per pair.
     */
    public static final int PAIRS = 4;

    public ActivityMemoryMatchBinding binding;
    public SoundPlayer mediaPlayer;
    public Handler handler;
    public AdManager adManager;
    public BalloonAnimationView balloonView;
    /** What each card shows face up, and the pair it belongs to (its tag). */
    public final ArrayList<String> faces = new ArrayList<>();
    public TextView firstCard;
    public TextView secondCard;
    /**
     * Counts matched pairs; when it reaches PAIRS the balloon container is shown and the balloons
     * start.
     */
    public int pairsFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemoryMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ActivityTracker.track(this);
        mediaPlayer = SoundPlayer.getInstance(this);
        handler = new Handler(Looper.getMainLooper());
        adManager = new AdManager(this);
        binding.back.setOnClickListener(new BackClickListener(this));
        dealCards();

        balloonView = new BalloonAnimationView(getApplicationContext());
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        binding.balloonContainer.addView(balloonView);
        balloonView.endListener = new BalloonEndListener(this, 119);
    }

    /** Four equations with different answers (2 to 9), each with its answer card, shuffled face down. */
    public final void dealCards() {
        Random random = new Random();
        ArrayList<Integer> answers = new ArrayList<>();
        for (int n = 2; n <= 9; n++) {
            answers.add(n);
        }
        Collections.shuffle(answers);
        ArrayList<Integer> order = new ArrayList<>();
        ArrayList<String> pairFaces = new ArrayList<>();
        for (int pair = 0; pair < PAIRS; pair++) {
            int result = answers.get(pair);
            // second lies in 1 to result - 1, so the addition's first term is at least 1; for
            // result 5 and second 3 the card reads 2 + 3 or 8 - 3, and its answer card reads 5.
            int second = 1 + random.nextInt(result - 1);
            Equation equation = random.nextBoolean()
                    ? new Equation(result - second, "+", second, result, (result - second) + " + " + second)
                    : new Equation(result + second, "-", second, result, (result + second) + " - " + second);
            pairFaces.add(equation.getText());
            pairFaces.add(String.valueOf(equation.getResult()));
            order.add(pair);
            order.add(pair);
        }
        ArrayList<Integer> places = new ArrayList<>();
        for (int i = 0; i < pairFaces.size(); i++) {
            places.add(i);
        }
        // Shuffling indices instead of the two lists keeps each face with its pair number: card i
        // shows pairFaces[places[i]] and is tagged order[places[i]].
        Collections.shuffle(places);
        faces.clear();
        for (int i = 0; i < places.size(); i++) {
            // The card grid must hold at least 2 × PAIRS children, all TextViews, or this cast or
            // the calls on the child fail.
            TextView card = (TextView) binding.cardGrid.getChildAt(i);
            faces.add(pairFaces.get(places.get(i)));
            card.setTag(order.get(places.get(i)));
            card.setOnClickListener(this);
            turnDown(card);
        }
    }

    public final void turnDown(TextView card) {
        card.setText("");
        card.setBackgroundResource(R.drawable.card_back);
    }

    @Override
    public void onClick(View view) {
        TextView card = (TextView) view;
        // Ignores taps while a missed pair waits to turn back, a second tap on the open card, and
        // any card with text showing, which includes every matched card since matches are never
        // turned down.
        if (secondCard != null || card == firstCard || card.getText().length() > 0) {
            return;
        }
        mediaPlayer.play(R.raw.click);
        card.setBackgroundResource(R.drawable.card_front);
        card.setText(faces.get(binding.cardGrid.indexOfChild(card)));
        if (firstCard == null) {
            firstCard = card;
            return;
        }
        // Tags are boxed pair numbers, so equals compares values; an equation and its own answer
        // are the only two cards that share one.
        if (card.getTag().equals(firstCard.getTag())) {
            firstCard = null;
            pairsFound++;
            mediaPlayer.play(R.raw.chimes);
            if (pairsFound == PAIRS) {
                binding.balloonContainer.setVisibility(View.VISIBLE);
                balloonView.start(2);
            }
            return;
        }
        secondCard = card;
        mediaPlayer.play(R.raw.drag_wrong);
        // For 1000 ms both wrong cards stay up and secondCard stays set, so onClick rejects every
        // tap until this task clears both slots.
        handler.postDelayed(() -> {
            turnDown(firstCard);
            turnDown(secondCard);
            firstCard = null;
            secondCard = null;
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops a pending turn-down so it never runs after the screen has been left.
        handler.removeCallbacksAndMessages(null);
        AppState.backFromGame = true;
        overridePendingTransition(0, R.anim.slide_out_left);
    }
}
