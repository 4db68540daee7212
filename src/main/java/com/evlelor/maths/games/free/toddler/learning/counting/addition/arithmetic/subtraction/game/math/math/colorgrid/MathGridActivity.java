/*
 * One round of a colouring-count game. Each round shows an addition or subtraction, and the player
 * taps tiles in three 3x3 groups until each group has as many coloured tiles as its number.
 * onCreate binds the views, fills the colour and image lists, clears the tiles and starts the
 * first round. startRound picks three colours and a new problem, then slides the board in. onClick
 * toggles tile colours and keeps a coloured count for each group, showing a tick when that count
 * matches its target. showGroup and hideGroups step through groupViews using the shared
 * groupIndex, and hideGroups ends by sliding the board away and handing control to
 * NewRoundAnimationListener.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import base.BaseActivity;

import callbacks.BalloonEndListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import databinding.GridBinding;

import app.media.ActivityTracker;

import app.media.SoundPlayer;

import manager.AdManager;

import balloon.BalloonAnimationView;

import app.colorgrid.GridCellClickListener;
import app.colorgrid.GridBounceAnimationListener;
import app.colorgrid.RoundEndAnimationListener;
import app.colorgrid.NewRoundAnimationListener;

import androidx.core.content.ContextCompat;

public class MathGridActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Number of tiles currently coloured in groups one, two and three; onClick raises and lowers
     * them and startRound sets them back to 0.
     */
    public int pickedOne = 0, pickedTwo = 0, pickedThree = 0;
    /**
     * Colour resource ids; after each shuffle the first three tint the number and tiles of groups
     * one, two and three.
     */
    public ArrayList<Integer> colorIds = new ArrayList<>();
    /**
     * Two tile drawables in random order; resetTiles gives every tile the one at index 1.
     */
    public ArrayList<Integer> imageIds = new ArrayList<>();
    /**
     * The three grid groups in the order llOne, llTwo, llThree; groupIndex indexes into this list.
     */
    public ArrayList<LinearLayout> groupViews = new ArrayList<>();


    /**
     * targetOne and targetTwo are the counts wanted in groups one and two, and answer is the count
     * wanted in group three; colorOne to colorThree hold the resolved colour values of the first
     * three shuffled ids.
     */
    public int targetOne, targetTwo, answer, groupIndex = 0, colorOne, colorTwo, colorThree;
    public int spare = 0;

    public static final int DEFAULT_ZERO = 0;


    public GridBinding binding;
    public SoundPlayer soundPlayer;
    public AdManager adHelper;


    /**
     * paused is read by hideGroups so the pop sound is skipped while the screen is paused.
     */
    public boolean paused = false, enabled = true, roundDone = false;
    /**
     * Full-size balloon animation view, added to balloonContainer in onCreate.
     */
    public BalloonAnimationView confettiView;



    /**
     * Prepares a new round by resetting progress marks, colours, the problem and the counters; it
     * does not recolour the tiles, which is done by resetTiles.
     */
    public final void startRound() {

        binding.ivSelectorOne.setBackgroundResource(R.drawable.progress_cross);
        binding.ivSelectorTwo.setBackgroundResource(R.drawable.progress_cross);
        binding.ivSelectorThree.setBackgroundResource(R.drawable.progress_cross);

        // showGroup and hideGroups read groupIndex, so a round always starts again from the first
        // group.
        groupIndex = 0;

        slideInBoard();

        // The groups and operator signs are hidden until they are revealed again by index.
        binding.llOne.setVisibility(View.INVISIBLE);
        binding.llTwo.setVisibility(View.INVISIBLE);
        binding.llThree.setVisibility(View.INVISIBLE);

        binding.tvOperationAdd.setVisibility(View.INVISIBLE);
        binding.tvOperationEqual.setVisibility(View.INVISIBLE);

        // Reshuffling the seven distinct ids gives each round three different colours;
        // populateColors must have filled the list first, or get(2) throws.
        Collections.shuffle(colorIds);

        // These values come from the same ids that onClick uses to tint tiles, so each number
        // matches the colour of its group's tiles.
        colorOne = getResources().getColor(colorIds.get(0));
        colorTwo = getResources().getColor(colorIds.get(1));
        colorThree = getResources().getColor(colorIds.get(2));

        binding.tvNumOne.setTextColor(colorOne);
        binding.tvNumTwo.setTextColor(colorTwo);
        binding.tvNumAnswer.setTextColor(colorThree);


        Random random = new Random();
        // nextInt(2) returns 0 or 1, so addition and subtraction are equally likely.
        int number = random.nextInt(2);
        switch (number) {
            case 0:
                createAddition();
                break;
            case 1:
                createSubtraction();
                break;

        }

        // Counters go back to 0 to match freshly cleared tiles.
        pickedOne = 0;
        pickedTwo = 0;
        pickedThree = 0;

        roundDone = false;

    }

    /**
     * Handles a tap on a grid tile: it toggles the tile between white and its group's colour and
     * updates that group's tick or cross.
     */
    @Override
    public void onClick(View v) {

        soundPlayer.play(R.raw.click);
        // The pointing-hand hint is removed on the first tap and is not shown again here.
        binding.handBtn.clearAnimation();
        binding.handBtn.setVisibility(View.GONE);

        final Animation animation;
        animation = AnimationUtils.loadAnimation(this,
                R.anim.bounce_low);
        animation.setDuration(100);
        v.startAnimation(animation);

        final String tag;


        // The group tag is the Integer 1, 2 or 3 set by resetTiles and is compared as text; any
        // other value falls through to group three, and a view with no tag throws on toString.
        if (v.getTag().toString().equals("1")) {
            // ivChecked is made visible on every tap, whichever group was tapped.
            binding.ivChecked.setVisibility(View.VISIBLE);
            tag = "1";
        } else if (v.getTag().toString().equals("2")) {
            binding.ivChecked.setVisibility(View.VISIBLE);
            tag = "2";
        } else {
            binding.ivChecked.setVisibility(View.VISIBLE);
            tag = "3";
        }

        switch (tag) {

            case "1":
                // The R.string.color tag holds the tile's toggle state, WHITE or COLORED, and
                // decides whether this tap colours or clears the tile.
                if (((ImageView) v).getTag(R.string.color).toString().equals(
                        "WHITE")) { // set color
                    ((ImageView) v).setColorFilter(
                            ContextCompat.getColor(this, colorIds.get(0)),
                            PorterDuff.Mode.MULTIPLY);
                    ((ImageView) v).setTag(R.string.color, "COLORED");

                    // Pre-increment, then compare. With targetOne 3, the third tile gives a tick,
                    // a fourth gives a cross, and below 3 the mark is left as it was.
                    if (++pickedOne == targetOne) {
                        binding.ivSelectorOne.setBackgroundResource(R.drawable.progress_tick);

                    } else if (pickedOne > targetOne) {
                        binding.ivSelectorOne.setBackgroundResource(R.drawable.progress_cross);

                    }

                } else if (((ImageView) v).getTag(R.string.color).toString().equals(
                        "COLORED")) { // reset color
                    ((ImageView) v).setColorFilter(
                            ContextCompat.getColor(this, R.color.white),
                            PorterDuff.Mode.MULTIPLY);
                    ((ImageView) v).setTag(R.string.color, "WHITE");

                    // After clearing, only an exact match shows a tick; any other count, above or
                    // below the target, shows a cross. For example, from 4 back to 3 gives a tick,
                    // and from 3 to 2 gives a cross.
                    if (--pickedOne == targetOne) {
                        binding.ivSelectorOne.setBackgroundResource(R.drawable.progress_tick);

                    } else {
                        binding.ivSelectorOne.setBackgroundResource(R.drawable.progress_cross);

                    }

                }
                break;

            case "2":
                // Group two works like group one, but uses the second colour and targetTwo.
                if (((ImageView) v).getTag(R.string.color).toString().equals(
                        "WHITE")) { // set color
                    ((ImageView) v).setColorFilter(
                            ContextCompat.getColor(this, colorIds.get(1)),
                            PorterDuff.Mode.MULTIPLY);
                    ((ImageView) v).setTag(R.string.color, "COLORED");

                    // With targetTwo 2, the second coloured tile gives a tick and a third gives a
                    // cross.
                    if (++pickedTwo == targetTwo) {
                        binding.ivSelectorTwo.setBackgroundResource(R.drawable.progress_tick);

                    } else if (pickedTwo > targetTwo) {
                        binding.ivSelectorTwo.setBackgroundResource(R.drawable.progress_cross);

                    }

                } else if (((ImageView) v).getTag(R.string.color).toString().equals(
                        "COLORED")) { // reset color
                    ((ImageView) v).setColorFilter(
                            ContextCompat.getColor(this, R.color.white),
                            PorterDuff.Mode.MULTIPLY);
                    ((ImageView) v).setTag(R.string.color, "WHITE");

                    if (--pickedTwo == targetTwo) {
                        binding.ivSelectorTwo.setBackgroundResource(R.drawable.progress_tick);

                    } else {
                        binding.ivSelectorTwo.setBackgroundResource(R.drawable.progress_cross);

                    }

                }
                break;

            default:
                // Group three counts towards answer rather than an operand, using the third
                // colour.
                if (((ImageView) v).getTag(R.string.color).toString().equals(
                        "WHITE")) { // set color
                    ((ImageView) v).setColorFilter(
                            ContextCompat.getColor(this, colorIds.get(2)),
                            PorterDuff.Mode.MULTIPLY);
                    ((ImageView) v).setTag(R.string.color, "COLORED");

                    if (++pickedThree == answer) {
                        binding.ivSelectorThree.setBackgroundResource(R.drawable.progress_tick);

                    } else if (pickedThree > answer) {
                        binding.ivSelectorThree.setBackgroundResource(R.drawable.progress_cross);

                    }

                } else if (((ImageView) v).getTag(R.string.color).toString().equals(
                        "COLORED")) { // reset color
                    ((ImageView) v).setColorFilter(
                            ContextCompat.getColor(this, R.color.white),
                            PorterDuff.Mode.MULTIPLY);
                    ((ImageView) v).setTag(R.string.color, "WHITE");

                    // For example, with answer 5, clearing one tile from 6 coloured tiles gives a
                    // tick.
                    if (--pickedThree == answer) {
                        binding.ivSelectorThree.setBackgroundResource(R.drawable.progress_tick);

                    } else {
                        binding.ivSelectorThree.setBackgroundResource(R.drawable.progress_cross);

                    }

                }
                break;
        }
    }

    /**
     * Builds the view binding by hand, sets up sound, ads and balloons, and starts the first
     * round.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root becomes the content view further down.
        View root = getLayoutInflater().inflate(R.layout.activity_math_grid, null, false);
        ImageView back = (ImageView) requireView(root, R.id.back);
        RelativeLayout balloonContainer = (RelativeLayout) requireView(root, R.id.balloonContainer);
        // These tile views are looked up only so a missing id fails early; the results are
        // discarded, and resetTiles later reaches the tiles through the rows of llOne, llTwo and
        // llThree.
        requireView(root, R.id.boxOne_imageEight);
        requireView(root, R.id.boxOne_imageFive);
        requireView(root, R.id.boxOne_imageFour);
        requireView(root, R.id.boxOne_imageNine);
        requireView(root, R.id.boxOne_imageOne);
        requireView(root, R.id.boxOne_imageSeven);
        requireView(root, R.id.boxOne_imageSix);
        requireView(root, R.id.boxOne_imageThree);
        requireView(root, R.id.boxOne_imageTwo);
        requireView(root, R.id.boxThree_imageEight);
        requireView(root, R.id.boxThree_imageFive);
        requireView(root, R.id.boxThree_imageFour);
        requireView(root, R.id.boxThree_imageNine);
        requireView(root, R.id.boxThree_imageOne);
        requireView(root, R.id.boxThree_imageSeven);
        requireView(root, R.id.boxThree_imageSix);
        requireView(root, R.id.boxThree_imageThree);
        requireView(root, R.id.boxThree_imageTwo);
        requireView(root, R.id.boxTwo_imageEight);
        requireView(root, R.id.boxTwo_imageFive);
        requireView(root, R.id.boxTwo_imageFour);
        requireView(root, R.id.boxTwo_imageNine);
        requireView(root, R.id.boxTwo_imageOne);
        requireView(root, R.id.boxTwo_imageSeven);
        requireView(root, R.id.boxTwo_imageSix);
        requireView(root, R.id.boxTwo_imageThree);
        requireView(root, R.id.boxTwo_imageTwo);
        ConstraintLayout childConstraintsLayout =
                (ConstraintLayout) requireView(root, R.id.childConstraintsLayout);
        ImageView handBtn = (ImageView) requireView(root, R.id.handBtn);
        ImageView ivChecked = (ImageView) requireView(root, R.id.iv_checked);
        ImageView ivSelectorOne = (ImageView) requireView(root, R.id.iv_selectorOne);
        ImageView ivSelectorThree = (ImageView) requireView(root, R.id.iv_selectorThree);
        ImageView ivSelectorTwo = (ImageView) requireView(root, R.id.iv_selectorTwo);
        LinearLayout llOne = (LinearLayout) requireView(root, R.id.llOne);
        LinearLayout llThree = (LinearLayout) requireView(root, R.id.llThree);
        LinearLayout llTwo = (LinearLayout) requireView(root, R.id.llTwo);
        LottieAnimationView lottieView = (LottieAnimationView) requireView(root, R.id.lottie_view);
        TextView tvNumAnswer = (TextView) requireView(root, R.id.tv_numAnswer);
        TextView tvNumOne = (TextView) requireView(root, R.id.tv_numOne);
        TextView tvNumTwo = (TextView) requireView(root, R.id.tv_numTwo);
        TextView tvOperation = (TextView) requireView(root, R.id.tv_operation);
        TextView tvOperationAdd = (TextView) requireView(root, R.id.tv_operationAdd);
        TextView tvOperationEqual = (TextView) requireView(root, R.id.tv_operationEqual);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Later code reaches every view through binding, so this must be assigned before any
        // method below runs.
        binding = new GridBinding(rootLayout, back, balloonContainer, childConstraintsLayout,
                handBtn, ivChecked, ivSelectorOne, ivSelectorThree, ivSelectorTwo,
                llOne, llThree, llTwo, lottieView, tvNumAnswer,
                tvNumOne, tvNumTwo, tvOperation, tvOperationAdd, tvOperationEqual);
        setContentView(rootLayout);
        ActivityTracker.track(this);
        // SoundPlayer is obtained through getInstance rather than constructed.
        soundPlayer = SoundPlayer.getInstance(this);
        adHelper = new AdManager(this);
        // Order matters: populateColors fills imageIds, colorIds and groupViews before resetTiles
        // and startRound index into them, and with empty lists those calls would throw
        // IndexOutOfBoundsException.
        populateColors();
        resetTiles();
        // The Chewy font is loaded from assets and applied to the three number labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/chewy_regular.ttf");
        binding.tvNumOne.setTypeface(typeface);
        binding.tvNumTwo.setTypeface(typeface);
        binding.tvNumAnswer.setTypeface(typeface);
        // startRound already calls slideInBoard, so the next line starts the same slide again on
        // the same layout.
        startRound();
        slideInBoard();
        // ivChecked has its own listener instead of this activity's onClick.
        binding.ivChecked.setOnClickListener(new GridCellClickListener(this));

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playing sound is stopped before the click plays, then the activity finishes.
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                final Animation animation;
                animation = AnimationUtils.loadAnimation(MathGridActivity.this,
                        R.anim.bounce_low);
                animation.setDuration(100);
                v.startAnimation(animation);
                finish();
            }
        });

        // The balloon view is built with the application context, not the activity.
        Context context = getApplicationContext();

        // Create the balloons animation view
        confettiView = new BalloonAnimationView(context);
        // MATCH_PARENT on both axes lets the balloons cover the whole container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        confettiView.setLayoutParams(params);
        binding.balloonContainer.addView(confettiView);

        // Set the animation completion listener
        confettiView.endListener = new BalloonEndListener(this, 121);
    }

    // Looks up a child of the inflated layout and fails when a required view is missing.
    private static View requireView(View root, int id) {
        View view = AppState.findView(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Reveals the group at activity.groupIndex by scaling it from nothing to full size around its
     * centre over 500 ms; it does not change groupIndex, and RoundEndAnimationListener receives
     * the animation callbacks.
     */
    public static void showGroup(MathGridActivity activity) {
        final Animation out =
                new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation
                        .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
        out.setDuration(500);
        // fillAfter keeps the group at full scale once the animation ends.
        out.setFillAfter(true);

        activity.groupViews.get(activity.groupIndex).setVisibility(View.VISIBLE);
        activity.groupViews.get(activity.groupIndex).startAnimation(out);
        out.setAnimationListener(new RoundEndAnimationListener(activity));

    }

    /**
     * Drops the board from 2000 pixels above its place back to rest over 1.5 seconds;
     * GridBounceAnimationListener receives the callbacks.
     */
    public final void slideInBoard() {
        TranslateAnimation translate = new TranslateAnimation(
                0,
                0,
                -2000,
                0);
        translate.setDuration(1500);
        binding.childConstraintsLayout.startAnimation(translate);
        translate.setAnimationListener(new GridBounceAnimationListener(this));

    }

    /**
     * Shrinks groups one after another from groupIndex onward, playing a pop for each, then slides
     * the board away.
     */
    public final void hideGroups() {
        final Animation out =
                new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation
                        .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
        out.setDuration(500);
        // fillAfter keeps the group shrunk to zero after the animation.
        out.setFillAfter(true);
        groupViews.get(groupIndex).startAnimation(out);
        // The group is marked invisible straight away, so it stays hidden once the shrink
        // finishes.
        groupViews.get(groupIndex).setVisibility(View.INVISIBLE);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Each group's shrink plays a pop unless onPause has set paused.
                if (!paused) soundPlayer.play(R.raw.pop);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each end triggers the next group. With three groups, the index goes 0, 1, 2,
                // then reaches 3, is reset to 0, and the board slides up 2000 pixels, the reverse
                // of slideInBoard.
                groupIndex += 1;
                if (groupIndex < groupViews.size()) {
                    hideGroups();
                } else {
                    groupIndex = 0;
                    TranslateAnimation animationTranslate =
                            new TranslateAnimation(0, 0, 0, -2000);
                    animationTranslate.setDuration(1500);
                    binding.childConstraintsLayout.startAnimation(animationTranslate);
                    animationTranslate.setAnimationListener(
                            new NewRoundAnimationListener(MathGridActivity.this));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Each group holds three row LinearLayouts of three ImageViews, so there are 9 tiles per
     * group. Every tile gets its group number as tag, the WHITE state, the same drawable and no
     * tint, which undoes any colour left from the last round.
     */
    public final void resetTiles() {
        for (int row = 0; row < 3; row++) {
            LinearLayout rowView = ((LinearLayout) binding.llOne.getChildAt(row));
            for (int column = 0; column < 3; column++) {
                // onClick reads this Integer tag to find which group and counter a tile belongs
                // to.
                rowView.getChildAt(column).setTag(1);
                rowView.getChildAt(column).setTag(R.string.color, "WHITE");
                ((ImageView) rowView.getChildAt(column)).setImageResource(
                        imageIds.get(1));
                ((ImageView) rowView.getChildAt(column)).setColorFilter(null);

            }
        }
        for (int row = 0; row < 3; row++) {
            LinearLayout rowView = ((LinearLayout) binding.llTwo.getChildAt(row));
            for (int column = 0; column < 3; column++) {
                rowView.getChildAt(column).setTag(2);
                rowView.getChildAt(column).setTag(R.string.color, "WHITE");
                ((ImageView) rowView.getChildAt(column)).setImageResource(
                        imageIds.get(1));
                ((ImageView) rowView.getChildAt(column)).setColorFilter(null);

            }
        }
        for (int row = 0; row < 3; row++) {
            LinearLayout rowView = ((LinearLayout) binding.llThree.getChildAt(row));
            for (int column = 0; column < 3; column++) {
                rowView.getChildAt(column).setTag(3);
                rowView.getChildAt(column).setTag(R.string.color, "WHITE");
                ((ImageView) rowView.getChildAt(column)).setImageResource(
                        imageIds.get(1));
                ((ImageView) rowView.getChildAt(column)).setColorFilter(null);

            }
        }
    }

    /**
     * Clears each list before refilling it, so repeated calls do not add duplicate entries.
     */
    public final void populateColors() {

        imageIds.clear();
        imageIds.add(R.drawable.col_grid_color_1);
        imageIds.add(R.drawable.col_grid_color_2);
        // Shuffling two entries chooses at random which drawable sits at index 1 for resetTiles.
        Collections.shuffle(imageIds);

        groupViews.clear();
        groupViews.add(binding.llOne);
        groupViews.add(binding.llTwo);
        groupViews.add(binding.llThree);

        // Seven colours are available, and startRound uses three of them per round.
        colorIds.clear();
        colorIds.add(R.color.red);
        colorIds.add(R.color.green_m);
        colorIds.add(R.color.blue_m);
        colorIds.add(R.color.yellow_m);
        colorIds.add(R.color.purple);
        colorIds.add(R.color.orange);
        colorIds.add(R.color.aqua_m);

        Collections.shuffle(colorIds);
    }

    /**
     * Picks two operands from 1 to 9 and keeps the pair only if the sum fits in one 9-tile group.
     * For example, 6 and 5 give 11, so it draws again, while 4 and 3 give 7, which is kept. 36 of
     * the 81 pairs pass, so answer is always between 2 and 9.
     */
    public final void createAddition() {
        Random random = new Random();
        targetOne = random.nextInt(9) + 1;
        // Operand labels are set before the check; when the method retries, the retry overwrites
        // them.
        binding.tvNumOne.setText(String.valueOf(targetOne));
        targetTwo = random.nextInt(9) + 1;
        binding.tvNumTwo.setText(String.valueOf(targetTwo));
        binding.tvOperation.setText("+");
        answer = targetOne + targetTwo; // longest array size is 9

        if (answer > 9) {
            createAddition();
        } else {
            binding.tvNumAnswer.setText(String.valueOf(answer));
        }
    }

    /**
     * Draws two numbers from 1 to 9. When the second is larger, both targets take that value, the
     * difference is 0 and the method draws again; equal draws also give 0. So a result is kept
     * only when the first draw is strictly larger. For example, 7 and 3 give 7 - 3 = 4, while 3
     * and 7 give 7 - 7 = 0 and retry. Kept answers range from 1 to 8.
     */
    public final void createSubtraction() {
        Random random = new Random();
        int one = random.nextInt(9) + 1;
        int two = random.nextInt(9) + 1;

        if (two > one) {
            targetOne = two;
            targetTwo = two;
        } else {
            targetOne = one;
            targetTwo = two;
        }

        binding.tvNumOne.setText(String.valueOf(targetOne));
        binding.tvNumTwo.setText(String.valueOf(targetTwo));
        binding.tvOperation.setText("-");
        answer = targetOne - targetTwo;

        if (answer == 0) {
            createSubtraction();
        } else {
            binding.tvNumAnswer.setText(String.valueOf(answer));
        }
    }

    /**
     * Finishes directly with a slide-out exit animation and sets AppState.backFromGame for other
     * screens to read.
     */
    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
        AppState.backFromGame = true;
    }

    /**
     * paused tells hideGroups to skip its pop sound while the activity is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // ActivityTracker is notified on each resume, and paused is cleared so the pop sound plays
        // again.
        ActivityTracker.resume(this);
        paused = false;
    }
}
