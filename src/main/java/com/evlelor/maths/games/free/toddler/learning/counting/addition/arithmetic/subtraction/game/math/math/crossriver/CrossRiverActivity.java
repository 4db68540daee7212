/*
 * Runs a river-crossing addition puzzle on nine stones, treated as a three-by-three grid indexed
 * row by row. The player must hop from stone 0 to stone 8, moving only right (+1) or down (+3),
 * and only onto stones whose tag equals the target sum shown. onCreate builds the binding, then
 * calls setupStones, generateProblem and fillStoneLabels in that order. onClick then advances
 * currentPosition, or runs disableStoneClicks and animateWrongMove on a wrong stone, and calls
 * celebrateAndReset on stone 8, which repeats the same three calls for the next round. The paused
 * flag, kept by onPause and onResume, mutes most prompts.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.crossriver;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import manager.AdManager;

import balloon.BalloonAnimationView;

import base.BaseActivity;

import callbacks.BalloonEndListener;

import databinding.CrossRiverBinding;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.media.ActivityTracker;
import app.media.SoundPlayer;

import app.navigation.IndexedLabel;

/**
 * The activity is itself the click listener for every stone. setupStones attaches it and taps
 * clear it with a null listener, so whether a stone has a listener is the whole of its enabled
 * state.
 */
public class CrossRiverActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built by hand in onCreate from the inflated layout. It holds the stones, arrows, person
     * images, target label and containers that every other method reads, so it must be assigned
     * before any of them runs.
     */
    public CrossRiverBinding binding;
    /**
     * Shared player fetched in onCreate. Every tap result and round event plays through it, and
     * the back button stops it before playing its click.
     */
    public SoundPlayer soundPlayer;
    /**
     * Font loaded in onCreate and applied to the target label and to every stone label each round.
     * It has to be loaded before generateProblem first runs, since that method sets it on the
     * target label.
     */
    public Typeface typeface;

    /**
     * Stone index a crossing must begin on. While currentPosition is -1, only a tap on the stone
     * whose keyed path tag equals this value starts the walk.
     */
    public static final int RESET_INDEX;

    static {
        RESET_INDEX = 0;
    }

    /**
     * The five labelled sums for the current round, rebuilt by generateProblem and read by
     * fillStoneLabels in order, so option k goes on the k-th stone of the chosen route. A route
     * longer than this list would read past its end.
     */
    public ArrayList<IndexedLabel> answerOptions = new ArrayList<>();
    /**
     * The nine stone images; list position is the stone index used everywhere else. Each stone
     * sits in its own ConstraintLayout whose child 1 is the sum label and child 2 the tick marker.
     * Several methods reach those by child index, so that child order in the layout must be kept.
     * The plain tag holds null before labelling, 0 off the route, the option's index on the route,
     * or -2 once the stone has been stepped on.
     */
    public ArrayList<ImageView> stoneViews = new ArrayList<>();
    /**
     * The four candidate routes. setupStones refills it and fillStoneLabels shuffles it, so after
     * shuffling its first entry is the route for the round.
     */
    public ArrayList<int[]> pathPatterns = new ArrayList<>();

    /**
     * Each route starts on stone 0, ends on stone 8 and takes four steps of +1 or +3, which are
     * exactly the moves onClick accepts. For example, pathOne goes right, right, down, down
     * through 0, 1, 2, 5, 8. A new route must keep these rules and stay five stones long to match
     * answerOptions.
     */
    public int[] pathOne = {0, 1, 2, 5, 8};
    public int[] pathTwo = {0, 3, 6, 7, 8};
    public int[] pathThree = {0, 1, 4, 5, 8};
    public int[] pathFour = {0, 3, 4, 5, 8};

    /**
     * Celebration view added to balloonContainer in onCreate and started by celebrateAndReset. The
     * container holding it is hidden again when the next round is set up.
     */
    public BalloonAnimationView confettiView;

    /**
     * Target sum for the round, set by generateProblem to a value from 10 to 15. A legal tap
     * counts as correct only if the stone's plain tag equals it.
     */
    public int answer = 0;
    /**
     * Index of the stone the player stands on, or -1 before the first tap of a round. It changes
     * only on the opening tap of stone 0 or on a correct move; a wrong move leaves it in place.
     * Reaching 8 finishes the round, and it stays 8 until the delayed reset in celebrateAndReset
     * puts it back to -1.
     */
    public int currentPosition = -1;
    /**
     * True between onPause and onResume. It gates the opening prompt, the first-step cheer, the
     * invalid-tap sound and the celebration sound, but not the tap, wrong-move or back-click
     * sounds.
     */
    public boolean paused = false;
    public AdManager helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the layout is inflated. The root is inflated with a null
        // parent and attachToRoot false, and becomes the content only after every required child
        // has been found.
        super.onCreate(savedInstanceState);
        View crossRiverView = getLayoutInflater().inflate(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.layout.activity_cross_river, null, false);
        // id always holds the resource id of the lookup about to be tried, so when a lookup
        // returns null the throw at the end names that exact view. For example, a missing
        // iv_stone4 leaves id at R.id.iv_stone4, and the message ends with that resource name.
        int id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.back;
        // Each lookup sits inside the previous one's null check, so one missing view skips every
        // later lookup and drops straight to the throw. Every id looked up here must exist in the
        // layout for the screen to open, including tv_num1 to tv_num9 and iv_person2 to
        // iv_person8.
        ImageView back = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.back);
        if (back != null) {
            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.balloonContainer;
            RelativeLayout balloonContainer = (RelativeLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.balloonContainer);
            if (balloonContainer != null) {
                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout1;
                ConstraintLayout constraintLayout1 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout1);
                if (constraintLayout1 != null) {
                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout2;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout2);
                    if (constraintLayout2 != null) {
                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout3;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout3);
                        if (constraintLayout3 != null) {
                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout4;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout4);
                            if (constraintLayout4 != null) {
                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout5;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout5);
                                if (constraintLayout5 != null) {
                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout6;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout6);
                                    if (constraintLayout6 != null) {
                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout7;
                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout7);
                                        if (constraintLayout7 != null) {
                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout8;
                                            ConstraintLayout constraintLayout8 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout8);
                                            if (constraintLayout8 != null) {
                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout9;
                                                ConstraintLayout constraintLayout9 = (ConstraintLayout) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.constraintLayout9);
                                                if (constraintLayout9 != null) {
                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.handBtn;
                                                    ImageView handBtn = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.handBtn);
                                                    if (handBtn != null) {
                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_bottomArrow1;
                                                        ImageView ivBottomArrow1 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_bottomArrow1);
                                                        if (ivBottomArrow1 != null) {
                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_bottomArrow2;
                                                            ImageView ivBottomArrow2 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_bottomArrow2);
                                                            if (ivBottomArrow2 != null) {
                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow1;
                                                                ImageView ivDownArrow1 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow1);
                                                                if (ivDownArrow1 != null) {
                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow2;
                                                                    ImageView ivDownArrow2 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow2);
                                                                    if (ivDownArrow2 != null) {
                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow3;
                                                                        ImageView ivDownArrow3 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow3);
                                                                        if (ivDownArrow3 != null) {
                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow4;
                                                                            ImageView ivDownArrow4 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow4);
                                                                            if (ivDownArrow4 != null) {
                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow5;
                                                                                ImageView ivDownArrow5 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow5);
                                                                                if (ivDownArrow5 != null) {
                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow6;
                                                                                    ImageView ivDownArrow6 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_downArrow6);
                                                                                    if (ivDownArrow6 != null) {
                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_middleArrow1;
                                                                                        ImageView ivMiddleArrow1 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_middleArrow1);
                                                                                        if (ivMiddleArrow1 != null) {
                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_middleArrow2;
                                                                                            ImageView ivMiddleArrow2 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_middleArrow2);
                                                                                            if (ivMiddleArrow2 != null) {
                                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person;
                                                                                                ImageView ivPerson = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person);
                                                                                                if (ivPerson != null) {
                                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person1;
                                                                                                    ImageView ivPerson1 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person1);
                                                                                                    if (ivPerson1 != null) {
                                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person2;
                                                                                                        ImageView ivPerson2 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person2);
                                                                                                        if (ivPerson2 != null) {
                                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person3;
                                                                                                            ImageView ivPerson3 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person3);
                                                                                                            if (ivPerson3 != null) {
                                                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person4;
                                                                                                                ImageView ivPerson4 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person4);
                                                                                                                if (ivPerson4 != null) {
                                                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person5;
                                                                                                                    ImageView ivPerson5 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person5);
                                                                                                                    if (ivPerson5 != null) {
                                                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person6;
                                                                                                                        ImageView ivPerson6 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person6);
                                                                                                                        if (ivPerson6 != null) {
                                                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person7;
                                                                                                                            ImageView ivPerson7 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person7);
                                                                                                                            if (ivPerson7 != null) {
                                                                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person8;
                                                                                                                                ImageView ivPerson8 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person8);
                                                                                                                                if (ivPerson8 != null) {
                                                                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person9;
                                                                                                                                    ImageView ivPerson9 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_person9);
                                                                                                                                    if (ivPerson9 != null) {
                                                                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_personEnd;
                                                                                                                                        ImageView ivPersonEnd = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_personEnd);
                                                                                                                                        if (ivPersonEnd != null) {
                                                                                                                                            // The nine stone images found from here on become
                                                                                                                                            // ivStone1 to ivStone9 in the binding, and through
                                                                                                                                            // setupStones they become stones 0 to 8 in that
                                                                                                                                            // order.
                                                                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone1;
                                                                                                                                            ImageView ivStone1 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone1);
                                                                                                                                            if (ivStone1 != null) {
                                                                                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone2;
                                                                                                                                                ImageView ivStone2 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone2);
                                                                                                                                                if (ivStone2 != null) {
                                                                                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone3;
                                                                                                                                                    ImageView ivStone3 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone3);
                                                                                                                                                    if (ivStone3 != null) {
                                                                                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone4;
                                                                                                                                                        ImageView ivStone4 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone4);
                                                                                                                                                        if (ivStone4 != null) {
                                                                                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone5;
                                                                                                                                                            ImageView ivStone5 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone5);
                                                                                                                                                            if (ivStone5 != null) {
                                                                                                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone6;
                                                                                                                                                                ImageView ivStone6 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone6);
                                                                                                                                                                if (ivStone6 != null) {
                                                                                                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone7;
                                                                                                                                                                    ImageView ivStone7 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone7);
                                                                                                                                                                    if (ivStone7 != null) {
                                                                                                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone8;
                                                                                                                                                                        ImageView ivStone8 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone8);
                                                                                                                                                                        if (ivStone8 != null) {
                                                                                                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone9;
                                                                                                                                                                            ImageView ivStone9 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_stone9);
                                                                                                                                                                            if (ivStone9 != null) {
                                                                                                                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_upArrow1;
                                                                                                                                                                                ImageView ivUpArrow1 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_upArrow1);
                                                                                                                                                                                if (ivUpArrow1 != null) {
                                                                                                                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_upArrow2;
                                                                                                                                                                                    ImageView ivUpArrow2 = (ImageView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.iv_upArrow2);
                                                                                                                                                                                    if (ivUpArrow2 != null) {
                                                                                                                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_answer;
                                                                                                                                                                                        // tv_answer shows the target sum. Its parent is the
                                                                                                                                                                                        // view that generateProblem pulses and that
                                                                                                                                                                                        // celebrateAndReset hides during the celebration.
                                                                                                                                                                                        TextView tvAnswer = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_answer);
                                                                                                                                                                                        if (tvAnswer != null) {
                                                                                                                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num1;
                                                                                                                                                                                            TextView tvNum1 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num1);
                                                                                                                                                                                            if (tvNum1 != null) {
                                                                                                                                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num2;
                                                                                                                                                                                                TextView tvNum2 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num2);
                                                                                                                                                                                                if (tvNum2 != null) {
                                                                                                                                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num3;
                                                                                                                                                                                                    TextView tvNum3 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num3);
                                                                                                                                                                                                    if (tvNum3 != null) {
                                                                                                                                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num4;
                                                                                                                                                                                                        TextView tvNum4 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num4);
                                                                                                                                                                                                        if (tvNum4 != null) {
                                                                                                                                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num5;
                                                                                                                                                                                                            TextView tvNum5 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num5);
                                                                                                                                                                                                            if (tvNum5 != null) {
                                                                                                                                                                                                                id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num6;
                                                                                                                                                                                                                TextView tvNum6 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num6);
                                                                                                                                                                                                                if (tvNum6 != null) {
                                                                                                                                                                                                                    id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num7;
                                                                                                                                                                                                                    TextView tvNum7 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num7);
                                                                                                                                                                                                                    if (tvNum7 != null) {
                                                                                                                                                                                                                        id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num8;
                                                                                                                                                                                                                        TextView tvNum8 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num8);
                                                                                                                                                                                                                        if (tvNum8 != null) {
                                                                                                                                                                                                                            id = com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num9;
                                                                                                                                                                                                                            TextView tvNum9 = (TextView) AppState.findView(crossRiverView, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.id.tv_num9);
                                                                                                                                                                                                                            if (tvNum9 != null) {
                                                                                                                                                                                                                                // The root is cast to ConstraintLayout, so the
                                                                                                                                                                                                                                // layout's top view must be one. The arguments must
                                                                                                                                                                                                                                // follow the binding constructor's order; many are
                                                                                                                                                                                                                                // ImageViews of the same type, so swapping two would
                                                                                                                                                                                                                                // compile and silently wire the wrong view.
                                                                                                                                                                                                                                binding = new CrossRiverBinding((ConstraintLayout) crossRiverView, back, balloonContainer, handBtn, ivBottomArrow1, ivBottomArrow2, ivDownArrow1, ivDownArrow2, ivDownArrow3, ivDownArrow4, ivDownArrow5, ivDownArrow6, ivMiddleArrow1, ivMiddleArrow2, ivPerson, ivPerson1, ivPerson9, ivPersonEnd, ivStone1, ivStone2, ivStone3, ivStone4, ivStone5, ivStone6, ivStone7, ivStone8, ivStone9, ivUpArrow1, ivUpArrow2, tvAnswer);
                                                                                                                                                                                                                                setContentView(crossRiverView);
                                                                                                                                                                                                                                ActivityTracker.track(this);
                                                                                                                                                                                                                                soundPlayer = SoundPlayer.getInstance(this);
                                                                                                                                                                                                                                // Loaded here, after the binding exists and before
                                                                                                                                                                                                                                // the round setup below, because generateProblem and
                                                                                                                                                                                                                                // fillStoneLabels both apply it.
                                                                                                                                                                                                                                this.typeface = ResourcesCompat.getFont(this, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.font.dinosaur);

                                                                                                                                                                                                                                // The order matters. setupStones fills stoneViews
                                                                                                                                                                                                                                // and clears every plain tag. generateProblem fills
                                                                                                                                                                                                                                // answerOptions and answer. fillStoneLabels needs
                                                                                                                                                                                                                                // both, and uses the null tags to tell off-route
                                                                                                                                                                                                                                // stones from route stones.
                                                                                                                                                                                                                                setupStones();
                                                                                                                                                                                                                                generateProblem();
                                                                                                                                                                                                                                fillStoneLabels();
                                                                                                                                                                                                                                // The hand pulses as a hint until the opening tap on
                                                                                                                                                                                                                                // stone 0, where onClick clears its animation and
                                                                                                                                                                                                                                // hides it.
                                                                                                                                                                                                                                binding.handBtn.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                                binding.handBtn.startAnimation(AnimationUtils.loadAnimation(this, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.anim.zoom_in_out_low));
                                                                                                                                                                                                                                helper = new AdManager(this);

                                                                                                                                                                                                                                // The back button leaves through onBackPressed,
                                                                                                                                                                                                                                // which calls finish. finish only schedules the
                                                                                                                                                                                                                                // close, so the stop and click-sound calls after it
                                                                                                                                                                                                                                // still run.
                                                                                                                                                                                                                                binding.back.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                    @Override
                                                                                                                                                                                                                                    public final void onClick(View view) {
                                                                                                                                                                                                                                        onBackPressed();
                                                                                                                                                                                                                                        soundPlayer.stop();
                                                                                                                                                                                                                                        soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.click);
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                });

                                                                                                                                                                                                                                final Context context = getApplicationContext();
                                                                                                                                                                                                                                // A full-size celebration view is placed in
                                                                                                                                                                                                                                // balloonContainer. It stays idle until
                                                                                                                                                                                                                                // celebrateAndReset starts it.
                                                                                                                                                                                                                                confettiView = new BalloonAnimationView(context);
                                                                                                                                                                                                                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                                                                                                                                                                                                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                                                                                                                                                                                        ViewGroup.LayoutParams.MATCH_PARENT
                                                                                                                                                                                                                                );
                                                                                                                                                                                                                                confettiView.setLayoutParams(params);

                                                                                                                                                                                                                                binding.balloonContainer.addView(confettiView);
                                                                                                                                                                                                                                // The next round is started by celebrateAndReset's
                                                                                                                                                                                                                                // fixed delay, not by this listener.
                                                                                                                                                                                                                                confettiView.endListener = new BalloonEndListener(this, 1);
                                                                                                                                                                                                                                // Plays the opening prompt. paused is still false
                                                                                                                                                                                                                                // here because onPause has not yet run for this
                                                                                                                                                                                                                                // instance.
                                                                                                                                                                                                                                if (!paused) {
                                                                                                                                                                                                                                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.lets_solve_this_puzzle);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                // Returning here is the only way out of the success
                                                                                                                                                                                                                                // path. Falling out of any null check reaches the
                                                                                                                                                                                                                                // throw below.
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
        // Raised with the resource name of the first view not found, for example the full name of
        // R.id.handBtn if that child is absent. getResourceName is always given a real id, because
        // id was set from R.id just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(crossRiverView.getResources().getResourceName(id)));
    }

    /**
     * Handles every stone tap. Whether a move is legal depends only on currentPosition: the first
     * tap must be stone 0, and each later step goes +1 (right) or +3 (down) without leaving the
     * three-by-three grid. An illegal tap only plays a sound. A legal tap on a stone whose tag
     * equals answer advances, and a legal tap on any other stone runs the wrong-move animation.
     */
    @Override
    public void onClick(View v) {
        // pathPos is the stone's grid index (0 to 8), from the keyed tag set in setupStones.
        // stoneVal is its plain tag from fillStoneLabels: the option's index on the route, 0 off
        // it, or -2 once stepped on. Both are turned into strings and parsed back, so a tag
        // holding Integer 5 reads as 5.
        int pathPos = Integer.parseInt(v.getTag(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.string.path).toString());
        int stoneVal = Integer.parseInt(v.getTag().toString());

        // Every tap bounces the stone first, whether or not the move is accepted.
        v.startAnimation(AnimationUtils.loadAnimation(this, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.anim.bounce_low));

        // Opening move: only stone 0 is accepted while currentPosition is -1. Its value is not
        // checked because every route begins there. Any other first tap falls through to the final
        // else and only plays the invalid-tap sound.
        if (currentPosition == -1 && pathPos == RESET_INDEX) {
            binding.handBtn.clearAnimation();
            binding.handBtn.setVisibility(View.GONE);
            // Clearing the listener and tagging -2 marks the stone as used, so animateWrongMove
            // will not give it its listener back after a later wrong tap.
            v.setOnClickListener(null);
            v.setTag(-2);

            // Swaps the starting figure ivPerson for ivPerson1 once the player has stepped onto
            // stone 0.
            binding.ivPerson.setVisibility(View.INVISIBLE);
            binding.ivPerson1.setVisibility(View.VISIBLE);

            if (!paused) {
                soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.yayy);

            }
            v.startAnimation(AnimationUtils.loadAnimation(this, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.anim.bounce_low));
            // currentPosition becomes 0, which routes the next tap into the +1 or +3 checks of the
            // branch below.
            currentPosition = pathPos;
        } else if (currentPosition == 0 || currentPosition == 1 || currentPosition == 3 || currentPosition == 4) {
            // 0 -> 1, 0 -> 3, 1 -> 2, 1 -> 4, 3 -> 4, 3 -> 6, 4 -> 5, 4 -> 7
            if (currentPosition == 0) {
                // Every tap made while standing on stone 0 hides ivPersonEnd, including a tap that
                // is rejected below.
                binding.ivPersonEnd.setVisibility(View.INVISIBLE);
            }
            // A move is legal only to the stone one to the right or one row down. For example,
            // from stone 1, stones 2 and 4 pass, while 3 or 5 fall to the invalid-tap sound and
            // leave everything unchanged.
            if (currentPosition + 1 == pathPos || currentPosition + 3 == pathPos) {
                // The tick is taken off the stone being stood on before the result is known. A
                // wrong move puts it back there when the slide animation ends.
                ConstraintLayout parent = (ConstraintLayout) stoneViews.get(currentPosition).getParent();
                View tick = parent.getChildAt(2);
                tick.setVisibility(View.INVISIBLE);
                // A correct stone gets the tick, loses its listener, is tagged -2 and becomes the
                // new position. Off-route stones carry 0, so they can never equal answer, which is
                // at least 10.
                if (stoneVal == answer) {
                    parent = (ConstraintLayout) v.getParent();
                    tick = parent.getChildAt(2);
                    tick.setVisibility(View.VISIBLE);
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.colortouch2);
                    v.setOnClickListener(null);
                    v.setTag(-2);
                    currentPosition = pathPos;

                } else {
                    // Wrong stone: the tick is shown on it briefly, and every stone is disabled so
                    // no tap can land during the animation. currentPosition is not changed, so the
                    // player retries from the same stone.
                    parent = (ConstraintLayout) v.getParent();
                    tick = parent.getChildAt(2);
                    tick.setVisibility(View.VISIBLE);
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.colortouch2);
                    disableStoneClicks();
                    // Passing currentPosition rather than pathPos makes the animation put the tick
                    // back on the stone still stood on, after shaking and dropping the tick of the
                    // stone just tapped.
                    animateWrongMove(parent.getChildAt(2), currentPosition);

                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.uh_oh);
                }
            } else {
                // A stone that is not a legal next step only plays the invalid-tap sound. Nothing
                // else changes, and the stone keeps its listener.
                if (!paused) {
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.mm_mm);
                }
            }
        } else if (currentPosition == 2 || currentPosition == 5) {
            // 2 -> 5, 5 -> 8
            if (currentPosition + 3 == pathPos) {

                // Stones 2 and 5 are in the last column, so a +1 step would leave the grid and
                // only the stone directly below counts. From 5, only stone 8 is accepted.
                ConstraintLayout parent = (ConstraintLayout) stoneViews.get(currentPosition).getParent();
                View tick = parent.getChildAt(2);
                tick.setVisibility(View.INVISIBLE);
                // The outcome is handled as in the branch above, with one addition: landing
                // correctly on stone 8 finishes the crossing.
                if (stoneVal == answer) {
                    parent = (ConstraintLayout) v.getParent();
                    tick = parent.getChildAt(2);
                    tick.setVisibility(View.VISIBLE);
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.colortouch2);
                    v.setOnClickListener(null);
                    v.setTag(-2);
                    currentPosition = pathPos;
                    // Only the step from 5 to 8 reaches this here. celebrateAndReset runs after
                    // currentPosition is set to 8, because its delayed step reads currentPosition
                    // to find the tick to clear.
                    if (pathPos == 8) {
                        celebrateAndReset();
                    }
                } else {
                    // A wrong stone here is handled exactly as in the first branch: tick shown,
                    // all stones disabled, tick shaken and dropped, player kept on the current
                    // stone.
                    parent = (ConstraintLayout) v.getParent();
                    tick = parent.getChildAt(2);
                    tick.setVisibility(View.VISIBLE);
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.colortouch2);
                    disableStoneClicks();
                    animateWrongMove(parent.getChildAt(2), currentPosition);

                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.uh_oh);
                }
            } else {
                if (!paused) {
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.mm_mm);
                }
            }
        } else if (currentPosition == 6 || currentPosition == 7) {
            // 6 -> 7, 7 -> 8
            if (currentPosition + 1 == pathPos) {
                // Stones 6 and 7 are on the bottom row, so a +3 step would leave the grid and only
                // the stone to the right counts. From 7, only stone 8 is accepted.
                ConstraintLayout parent = (ConstraintLayout) stoneViews.get(currentPosition).getParent();
                View tick = parent.getChildAt(2);
                tick.setVisibility(View.INVISIBLE);
                if (stoneVal == answer) {
                    parent = (ConstraintLayout) v.getParent();
                    tick = parent.getChildAt(2);
                    tick.setVisibility(View.VISIBLE);
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.colortouch2);
                    v.setOnClickListener(null);
                    v.setTag(-2);
                    currentPosition = pathPos;
                    // The step from 7 to 8 is the second way to finish, which is why both
                    // finishing branches call celebrateAndReset.
                    if (pathPos == 8) {
                        celebrateAndReset();
                    }

                } else {
                    parent = (ConstraintLayout) v.getParent();
                    tick = parent.getChildAt(2);
                    tick.setVisibility(View.VISIBLE);
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.colortouch2);
                    disableStoneClicks();
                    animateWrongMove(parent.getChildAt(2), currentPosition);

                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.uh_oh);
                }
            } else {
                if (!paused) {
                    soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.mm_mm);
                }
            }
        } else {
            // Reached when currentPosition is -1 and a stone other than 0 is tapped, or when it is
            // 8 and the round is waiting for its reset. For example, a tap on an unused stone
            // after reaching stone 8, before the celebration hides the stones, only plays the
            // invalid-tap sound.
            if (!paused) {
                soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.mm_mm);

            }

        }
    }

    /**
     * Ends a round in two timed steps queued on the calling thread's Looper: the celebration at
     * 1000 ms and the next round at 4000 ms, both measured from this call, so the celebration
     * shows for about 3000 ms. onClick, the only caller here, runs on the UI thread, so
     * runOnUiThread runs each body straight away rather than posting it again.
     */
    public final void celebrateAndReset() {
        // After a short delay, show the celebration
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hide tick on current stone
                        ConstraintLayout parent = (ConstraintLayout) stoneViews
                                .get(currentPosition).getParent();
                        // currentPosition is still 8 here, since the reset that sets it to -1 runs
                        // three seconds later. So the tick cleared is the one on the last stone.
                        View tick = parent.getChildAt(2);
                        tick.setVisibility(View.INVISIBLE);

                        // Show the person on the far bank
                        binding.ivPersonEnd.setVisibility(View.VISIBLE);

                        // Hide the arrows
                        binding.ivUpArrow1.setVisibility(View.INVISIBLE);
                        binding.ivUpArrow2.setVisibility(View.INVISIBLE);
                        binding.ivMiddleArrow1.setVisibility(View.INVISIBLE);
                        binding.ivMiddleArrow2.setVisibility(View.INVISIBLE);
                        binding.ivBottomArrow1.setVisibility(View.INVISIBLE);
                        binding.ivBottomArrow2.setVisibility(View.INVISIBLE);
                        binding.ivDownArrow1.setVisibility(View.INVISIBLE);
                        binding.ivDownArrow2.setVisibility(View.INVISIBLE);
                        binding.ivDownArrow3.setVisibility(View.INVISIBLE);
                        binding.ivDownArrow4.setVisibility(View.INVISIBLE);
                        binding.ivDownArrow5.setVisibility(View.INVISIBLE);
                        binding.ivDownArrow6.setVisibility(View.INVISIBLE);
                        ((View) binding.tvAnswer.getParent()).clearAnimation();
                        ((View) binding.tvAnswer.getParent()).setVisibility(View.INVISIBLE);

                        // Celebrate!
                        if (!paused) {
                            soundPlayer.play(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.raw.yupi);
                        }
                        // The container is made visible before the celebration starts so that it
                        // can be seen. The later reset step hides it again.
                        binding.balloonContainer.setVisibility(View.VISIBLE);
                        confettiView.start(3);

                        // Hide all stones
                        for (int i = 0; i < stoneViews.size(); i++) {
                            // The stone containers are hidden rather than just the images, so the
                            // labels and ticks go with them. A hidden container also passes no
                            // taps to its stone until fillStoneLabels shows it again next round.
                            View stoneParent = (View) stoneViews.get(i).getParent();
                            stoneParent.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }, 1000);

        // Start a new round after the celebration
        handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // setupStones runs first so every plain tag is null again and every stone
                        // gets its listener back. fillStoneLabels depends on those null tags;
                        // without the call, last round's tags (-2, 0 or an option index) would
                        // stay, and the off-route stones would keep their old labels.
                        setupStones();
                        // Setting -1 means the next tap follows the opening-move rule and must be
                        // stone 0.
                        currentPosition = -1;
                        binding.ivPersonEnd.setVisibility(View.INVISIBLE);
                        binding.ivPerson9.setVisibility(View.INVISIBLE);
                        binding.ivPerson.setVisibility(View.VISIBLE);
                        // answer is zeroed and then replaced by generateProblem on the next line.
                        // That call must come before fillStoneLabels, because the distractor check
                        // there compares against answer.
                        answer = 0;
                        generateProblem();
                        fillStoneLabels();
                        // The arrows and the target label's container come back, undoing the
                        // celebration step, and the balloon container is hidden again.
                        binding.ivUpArrow1.setVisibility(View.VISIBLE);
                        binding.ivUpArrow2.setVisibility(View.VISIBLE);
                        binding.ivMiddleArrow1.setVisibility(View.VISIBLE);
                        binding.ivMiddleArrow2.setVisibility(View.VISIBLE);
                        binding.ivBottomArrow1.setVisibility(View.VISIBLE);
                        binding.ivBottomArrow2.setVisibility(View.VISIBLE);
                        binding.ivDownArrow1.setVisibility(View.VISIBLE);
                        binding.ivDownArrow2.setVisibility(View.VISIBLE);
                        binding.ivDownArrow3.setVisibility(View.VISIBLE);
                        binding.ivDownArrow4.setVisibility(View.VISIBLE);
                        binding.ivDownArrow5.setVisibility(View.VISIBLE);
                        binding.ivDownArrow6.setVisibility(View.VISIBLE);
                        binding.balloonContainer.setVisibility(View.INVISIBLE);
                        ((View) binding.tvAnswer.getParent()).setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 4000);
    }

    /**
     * Plays the wrong-move feedback on marker, the tick of the stone just tapped, and then lets
     * play go on from position, the stone still stood on. The shake runs first;
     * ChainedAnimationListener starts the slide when the shake ends; the slide's end handler does
     * the restoring.
     */
    public final void animateWrongMove(final View marker, final int position) {
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.anim.shake);
        marker.startAnimation(shakeAnimation);

        // Moves the marker 500 pixels straight down over 500 ms. This constructor takes absolute
        // pixel deltas, not fractions of the view's size.
        TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, 0, 500);
        slideAnimation.setDuration(500);
        // The listener is attached after startAnimation. That still works because the shake only
        // begins on a later drawn frame, so its end is still caught.
        shakeAnimation.setAnimationListener(new ChainedAnimationListener(marker, slideAnimation));

        slideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the marker has dropped it is hidden, and the tick returns to stone position
                // to show where the player still stands.
                marker.setVisibility(View.INVISIBLE);
                View tick = ((ConstraintLayout) stoneViews.get(position).getParent()).getChildAt(2);
                tick.setVisibility(View.VISIBLE);

                // Listeners come back on every stone not tagged -2. That includes the off-route
                // stones and the wrong stone just tapped, while stones already stepped on stay
                // disabled. The equals test against a boxed -2 matches the Integer stored by
                // setTag(-2). Until this runs, disableStoneClicks keeps every tap ignored.
                for (int i = 0; i < stoneViews.size(); i++) {
                    if (!stoneViews.get(i).getTag().equals(-2)) {
                        stoneViews.get(i).setOnClickListener(CrossRiverActivity.this);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Clears the listener on all nine stones, used ones included, so nothing reacts during the
     * wrong-move animation. animateWrongMove's slide-end handler undoes this, using the -2 tags to
     * skip used stones.
     */
    public final void disableStoneClicks() {
        for (int i = 0; i < stoneViews.size(); i++) {
            stoneViews.get(i).setOnClickListener(null);
        }
    }

    /**
     * Picks a target from 10 to 15 and builds five labels, each splitting it into two addends. The
     * first addend is 1 to 9 and the second is whatever makes up the target, so it ranges from 1
     * to 14. For example, target 12 with first addend 7 gives "7+5". Labels may repeat, since each
     * first addend is drawn independently.
     */
    public final void generateProblem() {
        // Cleared first so the list holds exactly this round's five options. fillStoneLabels reads
        // indices 0 to 4.
        answerOptions.clear();

        Random random = new Random();
        int sum = random.nextInt(6) + 10;
        int first = random.nextInt(9) + 1;
        String s = first + "+" + (sum - first);
        // Each option is built with sum as its first argument. fillStoneLabels copies the option's
        // index into the stone tag, which onClick compares with answer.
        answerOptions.add(new IndexedLabel(sum, s));
        // One option above plus four from this loop (k = 1 to 4) gives five, one per stone on a
        // route.
        for (int k = 1; k != 5; k++) {
            first = random.nextInt(9) + 1;
            s = first + "+" + (sum - first);
            answerOptions.add(new IndexedLabel(sum, s));
        }
        // The label text is the bare target, so the player sees "12" while the stones show splits
        // such as "7+5".
        binding.tvAnswer.setText(String.valueOf(sum));
        binding.tvAnswer.setTypeface(typeface);
        answer = sum;
        // The pulse is set on the label's parent, the same view celebrateAndReset clears and
        // hides. The 500 ms duration replaces the duration loaded from the resource.
        Animation anim = AnimationUtils.loadAnimation(this, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.anim.zoom_in_out_low);
        anim.setDuration(500);
        ((View) binding.tvAnswer.getParent()).startAnimation(anim);
    }

    /**
     * Resets the stones for a round. It rebuilds stoneViews in order, gives each stone its grid
     * index as a keyed tag, blanks the plain tag, attaches this activity as the listener and
     * refills pathPatterns. Both lists are cleared first, so repeated calls each round leave nine
     * stones and four routes.
     */
    public final void setupStones() {
        stoneViews.clear();

        // Insertion order fixes the grid: ivStone1 is index 0 and ivStone9 is index 8, which the
        // route arrays and the move rules in onClick assume.
        stoneViews.add(binding.ivStone1);
        stoneViews.add(binding.ivStone2);
        stoneViews.add(binding.ivStone3);
        stoneViews.add(binding.ivStone4);
        stoneViews.add(binding.ivStone5);
        stoneViews.add(binding.ivStone6);
        stoneViews.add(binding.ivStone7);
        stoneViews.add(binding.ivStone8);
        stoneViews.add(binding.ivStone9);

        for (int k = 0; k < stoneViews.size(); k++) {
            // The keyed tag uses a resource id as its key, as View requires for keyed tags. It
            // survives the setTag(null) below because keyed and plain tags are stored separately.
            stoneViews.get(k).setTag(com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.string.path, k); // set (key, value) pair
            // A null plain tag marks the stone as not yet labelled. fillStoneLabels tags the route
            // stones first, then treats every stone still null as a distractor.
            stoneViews.get(k).setTag(null);
            // Attaching the listener here also re-enables stones whose listener was removed when
            // they were stepped on last round.
            stoneViews.get(k).setOnClickListener(this);
        }

        // Clearing before adding keeps exactly four routes. Without it, each round would append
        // four more copies.
        pathPatterns.clear();
        pathPatterns.add(pathOne);
        pathPatterns.add(pathTwo);
        pathPatterns.add(pathThree);
        pathPatterns.add(pathFour);
    }

    /**
     * Labels all nine stones for the round. Route stones get answerOptions in route order and a
     * tag from each option; every other stone gets a small distractor sum and tag 0; then all
     * stone containers are shown. It must follow setupStones, which nulls the tags, and
     * generateProblem, which sets answerOptions and answer.
     */
    public final void fillStoneLabels() {
        // Place the correct sums along a random path
        Collections.shuffle(pathPatterns);
        // After shuffling, the first entry is a uniformly random choice among the four routes. For
        // example, if it is pathTwo, stones 0, 3, 6, 7 and 8 receive options 0 to 4.
        int[] path = pathPatterns.get(0);
        for (int k = 0; k < path.length; k++) {
            ConstraintLayout parent = (ConstraintLayout) stoneViews.get(path[k]).getParent();
            // Child 1 of the stone's container is its label; the stone image itself holds no text.
            TextView label = (TextView) parent.getChildAt(1);
            label.setText(answerOptions.get(k).label);
            label.setTypeface(typeface);

            // Setting a non-null tag here is what keeps the loop below from overwriting this
            // stone.
            stoneViews.get(path[k]).setTag(answerOptions.get(k).index);
        }

        // Fill remaining stones with sums that avoid the correct answer
        for (int k = 0; k < stoneViews.size(); k++) {
            // Stones already given a route tag are skipped. Routes visit five distinct stones, so
            // exactly four remain null here.
            if (stoneViews.get(k).getTag() != null) continue;

            Random random = new Random();
            // The first addend is 1 to 3 and the second 2 to 6, so a distractor sums to 3 to 9. If
            // a pair equals answer, both addends are raised, for example 2+4 becoming 3+6, which
            // moves the sum up by 3.
            int first = random.nextInt(3) + 1;
            int second = random.nextInt(5) + 2;
            if (first + second == answer) { first += 1; second += 2; }
            String s = first + "+" + second;

            ConstraintLayout parent = (ConstraintLayout) stoneViews.get(k).getParent();
            TextView label = (TextView) parent.getChildAt(1);
            label.setTypeface(typeface);
            label.setText(s);

            // Tag 0 marks an off-route stone. Since answer is at least 10, a legal step onto one
            // always goes down onClick's wrong-move path.
            stoneViews.get(k).setTag(0);
        }

        // Containers are made visible here, undoing the hiding done in celebrateAndReset for the
        // previous round.
        for (int k = 0; k < stoneViews.size(); k++) {
            View stoneParent = (View) stoneViews.get(k).getParent();
            stoneParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the screen with no enter animation and the slide_out_left exit animation, and sets
     * AppState.backFromGame for code outside this class. It runs both for the system back action
     * and from the back button's listener.
     */
    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(0, com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R.anim.slide_out_left);
        AppState.backFromGame = true;

    }

    @Override
    public final void onPause() {
        // While paused is set, gated sounds do not start, including the celebration sound from a
        // delayed step that is still pending.
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        // Clears paused so gated sounds play again, then reports the resume to ActivityTracker.
        super.onResume();
        paused = false;
        ActivityTracker.resume(this);
    }
}
