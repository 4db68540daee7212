/*
 * Runs one match-three game. onCreate fills the shared cookie list, picks a random target type,
 * and hands both to the board view together with the score, game and wrong-touch listeners. The
 * move counter, the board size and the match-clearing flag live in AppState: onCreate resets them,
 * and the board and onScore read them. The board's score callback then decides whether the game is
 * won, lost or still running. showHint works on the board model directly.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import java.util.ArrayList;
import java.util.Random;

import app.anim.ViewClickListener;
import app.databinding.DialogBinding;
import app.databinding.Match3ActivityBinding;
import app.media.ActivityTracker;
import app.media.SoundPlayer;
import balloon.BalloonAnimationView;
import base.BaseActivity;
import callbacks.ActionCallback;
import callbacks.BackClickListener;
import callbacks.BalloonEndListener;
import listeners.ScoreListener;
import manager.AdManager;
import model.Cell;
import model.ChainMatch;
import model.CookieType;
import tasks.ActivityHost;

/**
 * Match three: a 7x7 board of cookies, a target cookie type and a move limit. Chains of the target
 * type score toward the goal; reaching it brings the balloons and the result dialog, and running
 * out of moves brings the result dialog at once.
 */
public class Match3Activity extends BaseActivity implements ScoreListener {
    /**
     * Moves per game; onScore also compares against it to tell whether any move has been made.
     */
    public static final int MOVES = 20;
    /**
     * Target points needed to win.
     */
    public static final int GOAL = 5;
    /**
     * Static and shared with GameView.cookieTypes; every onCreate clears and refills it, so a new
     * screen drops the old types.
     */
    public static ArrayList<CookieType> candies = new ArrayList<>();

    public Match3ActivityBinding binding;
    public SoundPlayer mediaPlayer;
    public Handler handler;
    public AdManager adManager;
    public BalloonAnimationView balloonView;
    public boolean hintUsed;
    public int target;
    public int collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Match3ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ActivityTracker.track(this);
        mediaPlayer = SoundPlayer.getInstance(this);
        handler = new Handler(Looper.getMainLooper());
        adManager = new AdManager(this);

        candies.clear();
        candies.add(new CookieType(R.drawable.candy_red, 1));
        candies.add(new CookieType(R.drawable.candy_blue, 1));
        candies.add(new CookieType(R.drawable.candy_green, 1));
        candies.add(new CookieType(R.drawable.candy_yellow, 1));
        candies.add(new CookieType(R.drawable.candy_purple, 1));
        candies.add(new CookieType(R.drawable.candy_orange, 1));
        // An index into candies, 0..5, used both for the target picture and for comparison with
        // each cell's type in onScore.
        target = new Random().nextInt(candies.size());
        binding.targetScoreImage.setImageResource(candies.get(target).resId);

        // The board copies these when its surface is first created.
        GameView.cookieTypes = candies;
        binding.gameView.stepCount = target;
        binding.gameView.setScoreListener(this);
        binding.gameView.setGameListener(new ActionCallback(this));
        binding.gameView.setWrongTouchListener(new ActivityHost(this));
        // Reset before the board starts, so a new game never inherits the last game's counter.
        AppState.match3MovesLeft = MOVES;
        AppState.match3BoardSize = 0;
        AppState.match3ClearMatches = true;
        binding.movesText.setText(getString(R.string.move) + AppState.match3MovesLeft);

        binding.hintButton.setOnClickListener(new ViewClickListener(this, 1));
        binding.back.setOnClickListener(new BackClickListener(this));

        balloonView = new BalloonAnimationView(getApplicationContext());
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        binding.balloonContainer.addView(balloonView);
        balloonView.endListener = new BalloonEndListener(this, 108);
    }

    public void bounceView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_low));
    }

    /** Looks for a swap that makes a chain; the board shows the first one it finds. */
    public void showHint() {
        BoardModel board = binding.gameView.board;
        ArrayList<ChainMatch> found = new ArrayList<>();
        // Both loops stop as soon as the board records a chain, so only the first hit is kept.
        for (int row = 0; row < 7 && board.chainCount == 0; row++) {
            for (int col = 0; col < 7 && board.chainCount == 0; col++) {
                Cell cell = board.cells[row][col];
                // The checks col < 6 and row < 6 keep the right and lower neighbours inside the
                // 7x7 board; the last cell, (6, 6), tries nothing.
                if (col < 6) {
                    // Each pair is tried in both directions.
                    board.swapAndCheck(cell, board.cells[row][col + 1], found);
                    board.swapAndCheck(board.cells[row][col + 1], cell, found);
                }
                if (row < 6) {
                    board.swapAndCheck(cell, board.cells[row + 1][col], found);
                    board.swapAndCheck(board.cells[row + 1][col], cell, found);
                }
            }
        }
    }

    @Override
    public void onMatchStart() {
        mediaPlayer.play(R.raw.pop);
    }

    /**
     * Points of target chains count toward the goal once the player has moved (the opening cascade
     * of the random board counts for nothing); the game ends at the goal or the last move.
     */
    @Override
    public void onScore(int points, Cell cell) {
        // A count below MOVES means at least one move has been taken; e.g. cascades on the random
        // start, with all 20 moves left, add nothing.
        if (cell.type == target && AppState.match3MovesLeft < MOVES) {
            collected += points;
        }
        // This test runs on every score, target or not, and comes before the move test. E.g. 3
        // points then 2 points reach 5 and win, even on the last move.
        if (collected >= GOAL) {
            // Both endings set match3ClearMatches to false before the balloons or the dialog
            // appear.
            AppState.match3ClearMatches = false;
            binding.balloonContainer.setVisibility(View.VISIBLE);
            balloonView.start(2);
        } else if (AppState.match3MovesLeft <= 0) {
            AppState.match3ClearMatches = false;
            // The loss case: the result dialog opens at once, and Match3Navigator handles its
            // buttons.
            adManager.showDialog(DialogBinding.inflate(getLayoutInflater()), this, new Match3Navigator(this));
        }
    }

    @Override
    public void onBackPressed() {
        // super closes the screen, and the pending posts are dropped after it.
        super.onBackPressed();
        handler.removeCallbacksAndMessages(null);
        AppState.backFromGame = true;
        overridePendingTransition(0, R.anim.slide_out_left);
    }
}
