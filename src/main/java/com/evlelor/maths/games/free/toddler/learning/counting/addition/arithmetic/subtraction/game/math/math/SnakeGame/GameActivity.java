/*
 * Runs one screen of a swipe-controlled snake game whose board holds apples labelled with numbers,
 * one or more of them carrying the answer to a random one-digit sum or difference. onCreate binds
 * the views, fills the grid spots and calls generateEquation, which fixes the numbers, stores the
 * answer in AppState.snakeAnswer, builds the labelled foods and fills the spoken sequence that
 * SequenceTimer plays. Round 0 animates the second equation layout; other rounds call setupGame
 * and then slideIn. setupGame attaches the SnakeView, starts the game thread once the view is
 * measured and creates the swipe detector, whose flings become moveSnake calls. The lifecycle
 * methods and onFoodTouched set the shared flags paused, finished, AppState.snakeMoving and
 * AppState.snakeReady, which gate sound and input.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import actions.ActionListener;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MyApplication;

import manager.AdManager;

import balloon.BalloonAnimationView;

import callback.SnakeCallback;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import app.media.ActivityTracker;
import app.media.ScreenSizeKt;
import app.media.SoundPlayer;

import app.databinding.DialogBinding;
import app.databinding.GameBinding;

import snake.game.ui.AnimationCompletionListener;
import snake.game.ui.ExitClickListener;
import snake.game.ui.FingerAnimatorListener;
import snake.game.ui.GameLoopRunnable;
import snake.game.ui.GameTouchListener;
import snake.game.ui.ReenableTouchTask;
import snake.game.ui.RestartNavigator;
import snake.game.ui.TranslateAnimationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

import positions.SpotPositions;

import random.RandomUtils;

import snake.FoodItem;
import snake.SpotPosition;

import views.SnakeView;

/**
 * Screen for the snake maths game. Each round shows an equation, reads it aloud through
 * SequenceTimer and places answer foods on the board. Input is gated by the shared flags AppState.snakeReady and
 * AppState.snakeMoving.
 */
public class GameActivity extends Activity implements View.OnClickListener {

    //region declarations

    public int round = 0;
    public static final int INITIAL_INDEX = 0;
    /**
     * Created in setupGame; slideIn, the swipe listener and onFoodTouched all dereference it, so
     * they must run only after setupGame.
     */
    public SnakeView snakeView;

    public Boolean roundActive = true;
    public Boolean pausedFlag = false;
    /**
     * Stays true until the post-layout runnable in setupGame runs; onResume shows the restart
     * dialog only once it is false, so the first resume after creation shows none.
     */
    public boolean firstRun = true;


    /**
     * Replaced by a new animator each time showHelpGesture runs.
     */
    public ObjectAnimator fingerAnimator;
    public boolean helpVisible = true;
    public BalloonAnimationView balloonView;
    public boolean moveEnabled = true;
//endregion

    public AdManager adManager;
    /**
     * Used only by onResume to show the restart dialog.
     */
    public AdManager restartAdManager;
    @Override
    public void onClick(View v) {
        // No functionality needed here unless handling specific clicks
    }

    public Bundle savedState;
    /**
     * The same list instance is handed to both SnakeView constructors in setupGame;
     * generateEquation clears and refills it in place each round.
     */
    public ArrayList<FoodItem> foods = new ArrayList<>();
    /**
     * Every candidate spot, each tagged with group 0, 1 or 2; filled once in onCreate.
     */
    public ArrayList<SpotPosition> allSpots = new ArrayList<>();
    /**
     * Spots for the current round; food i is placed at spots.get(i), so this list needs at least
     * as many entries as choices.
     */
    public ArrayList<SpotPosition> spots = new ArrayList<>();
    /**
     * Raw sound resource names for the spoken equation, e.g. 3 + 4 gives n_3, plus, n_4, equals,
     * n_7.
     */
    public ArrayList<String> sequence = new ArrayList<>();
    /**
     * Next entry of sequence to play; only SequenceTimer.onTick advances it.
     */
    public int sequenceIndex;
    public Thread gameThread;


    public int firstNumber;
    public int secondNumber;
    /**
     * Holds the symbol shown on screen until the end of generateEquation, which overwrites it with
     * the spoken word plus or minus.
     */
    public String operator;



    public GestureDetector gestureDetector;
    public int screenHeight;

    /**
     * Values placed as foods: AppState.snakeAnswer is added first, then random distinct
     * distractors.
     */
    public ArrayList<Integer> choices;

    public SequenceTimer sequenceTimer = new SequenceTimer(this);

    /**
     * The shared SoundPlayer instance, also used by SequenceTimer.
     */
    public SoundPlayer player;


    public GameBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_snake_game, null, false);

        // Look up every required view; the first missing one aborts with its resource name
        int id;
        missingId:
        {
            id = R.id.add;
            TextView add = (TextView) AppState.findView(rootView, id);
            if (add == null) break missingId;
            id = R.id.add2;
            TextView add2 = (TextView) AppState.findView(rootView, id);
            if (add2 == null) break missingId;
            id = R.id.back;
            ImageView back = (ImageView) AppState.findView(rootView, id);
            if (back == null) break missingId;
            id = R.id.balloonContainer;
            RelativeLayout balloonContainer = (RelativeLayout) AppState.findView(rootView, id);
            if (balloonContainer == null) break missingId;
            id = R.id.fl_game_view;
            FrameLayout flGameView = (FrameLayout) AppState.findView(rootView, id);
            if (flGameView == null) break missingId;
            id = R.id.handBtn;
            ImageView handBtn = (ImageView) AppState.findView(rootView, id);
            if (handBtn == null) break missingId;
            id = R.id.iv_life_1;
            ImageView life1 = (ImageView) AppState.findView(rootView, id);
            if (life1 == null) break missingId;
            id = R.id.iv_life_2;
            ImageView life2 = (ImageView) AppState.findView(rootView, id);
            if (life2 == null) break missingId;
            id = R.id.iv_life_3;
            ImageView life3 = (ImageView) AppState.findView(rootView, id);
            if (life3 == null) break missingId;
            id = R.id.linearLayout2;
            if ((LinearLayout) AppState.findView(rootView, id) == null) break missingId;
            id = R.id.mainEquation_image;
            if ((ImageView) AppState.findView(rootView, id) == null) break missingId;
            id = R.id.mainEquation_image2;
            if ((ImageView) AppState.findView(rootView, id) == null) break missingId;
            id = R.id.mainEquation_lay;
            ConstraintLayout mainEquationLay = (ConstraintLayout) AppState.findView(rootView, id);
            if (mainEquationLay == null) break missingId;
            id = R.id.mainEquation_lay2;
            ConstraintLayout mainEquationLay2 = (ConstraintLayout) AppState.findView(rootView, id);
            if (mainEquationLay2 == null) break missingId;
            id = R.id.text;
            TextView text = (TextView) AppState.findView(rootView, id);
            if (text == null) break missingId;
            id = R.id.text_2;
            TextView text2 = (TextView) AppState.findView(rootView, id);
            if (text2 == null) break missingId;
            id = R.id.text_22;
            TextView text22 = (TextView) AppState.findView(rootView, id);
            if (text22 == null) break missingId;
            id = R.id.text2nd;
            TextView text2nd = (TextView) AppState.findView(rootView, id);
            if (text2nd == null) break missingId;
            binding = new GameBinding((ConstraintLayout) rootView, add, add2, back, balloonContainer, flGameView,
                    handBtn, life1, life2, life3, mainEquationLay, mainEquationLay2, text, text2, text22, text2nd);
        }
        // binding is still null only if a break left the block early, and id then holds the view
        // that was not found.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        setContentView(rootView);

        ActivityTracker.track(this);

        // Kept so that later code can tell a fresh start from a restored one.
        savedState = savedInstanceState;

        adManager = new AdManager(this);
        restartAdManager=new AdManager(this);

        player=SoundPlayer.getInstance(this);
        // AppState.snakeReady marks whether the game is ready for input
        AppState.snakeReady=false;



        fingerX = binding.handBtn.getX();
        fingerY = binding.handBtn.getY();
        ScreenSizeKt.getScreenWidth(this);
        // Used for the slide distances of the equation layouts and by SequenceTimer.
        screenHeight = ScreenSizeKt.getScreenHeight(this);

        //region initializing all spots

        //Group 0 spots
        SpotPositions.addSpot(0, 10, 5, allSpots);
        // Each of the three groups ends up with seven spots, matching the seven choices of a later
        // round.
        SpotPositions.addSpot(0, 2, 7, allSpots);
        SpotPositions.addSpot(0, 2, 2, allSpots);
        SpotPositions.addSpot(0, 15, 8, allSpots);
        SpotPositions.addSpot(0, 15, 2, allSpots);
        SpotPositions.addSpot(0, 9, 3, allSpots);
        SpotPositions.addSpot(0, 8, 8, allSpots);

        //Group 1 spots
        SpotPositions.addSpot(1, 2, 8, allSpots);
        SpotPositions.addSpot(1, 10, 6, allSpots);
        SpotPositions.addSpot(1, 15, 8, allSpots);
        SpotPositions.addSpot(1, 5, 4, allSpots);
        SpotPositions.addSpot(1, 15, 3, allSpots);
        SpotPositions.addSpot(1, 7, 8, allSpots);
        SpotPositions.addSpot(1, 2, 1, allSpots);

        //Group 2 spots
        SpotPositions.addSpot(2, 2, 2, allSpots);
        SpotPositions.addSpot(2, 10, 4, allSpots);
        SpotPositions.addSpot(2, 15, 2, allSpots);
        SpotPositions.addSpot(2, 6, 7, allSpots);
        SpotPositions.addSpot(2, 11, 8, allSpots);
        SpotPositions.addSpot(2, 17, 6, allSpots);

        // Seventh spot of group 2, added directly rather than through addSpot.
        allSpots.add(new SpotPosition(2, 1, 8));


        //endregion
        generateEquation();

        GameLoopRunnable logic = new GameLoopRunnable(this);
        // The loop thread is only built here; setupGame's runnable starts it after SnakeView is
        // measured.
        gameThread = new Thread(logic);

        // Stays hidden until showHelpGesture shows it.
        binding.handBtn.setVisibility(View.INVISIBLE);

        binding.markerOne.setColorFilter(Color.argb(0, 211, 211, 211));
        binding.markerTwo.setColorFilter(Color.argb(0, 211, 211, 211));
        binding.markerThree.setColorFilter(Color.argb(0, 211, 211, 211));

        binding.markerOne.setAlpha(0.5f);
        binding.markerTwo.setAlpha(0.5f);
        binding.markerThree.setAlpha(0.5f);


        // Round 0 plays the intro on the second equation layout; other rounds build the board
        // first and then slide the main equation in.
        if (round == 0) {
            binding.mainEquationLay.setVisibility(View.GONE);
            binding.mainEquationLay2.setVisibility(View.VISIBLE);
            Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.zoom);
            binding.mainEquationLay2.startAnimation(animation1);
            // The distance is a sixth plus a quarter of the screen height, e.g. 2400 px gives 400
            // + 600 = 1000 px upward, with a 1000 ms start offset.
            TranslateAnimation slideAnim = new TranslateAnimation(0, 0, 0 , -(screenHeight / 6.0f + screenHeight / 4.0f));
            slideAnim.setDuration(1000);
            slideAnim.setStartOffset(1000);
            // slideAnim is not started here; it is handed to the zoom's listener, and its own end
            // goes to AnimationCompletionListener.
            animation1.setAnimationListener(new TranslateAnimationListener(this, slideAnim));
            slideAnim.setAnimationListener(new AnimationCompletionListener(this));
        } else {
            // setupGame must come before slideIn, whose end handler enables snakeView.
            setupGame(savedInstanceState);
            slideIn(binding.mainEquationLay);
        }

        Log.d("TAG", "onCreate: " + AppState.snakeAnswer);

        Context context = getApplicationContext();

        balloonView = new BalloonAnimationView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,  // Width
                RelativeLayout.LayoutParams.MATCH_PARENT   // Height
        );
        balloonView.setLayoutParams(params);
        binding.balloonContainer.addView(balloonView);
        // The balloon view receives an ActionListener for this activity with code 2 as its end
        // listener.
        balloonView.endListener = new ActionListener(this, 2);
        binding.back.setOnClickListener(new ExitClickListener(this));

    }

    /**
     * Picks the operator and numbers, stores the result in AppState.snakeAnswer, shows the
     * equation in both layouts, rebuilds choices, spots and foods, and fills sequence. Choice 1
     * picks plus and choice 2 picks minus; any other value leaves operator empty, the answer at 0
     * and sequence empty.
     */
    public final void generateEquation() {
        // AppState.snakeAnswer holds the expected answer of the current equation
        Log.d("TAG", "generateEquation: " + AppState.snakeAnswer);

        int choice = RandomUtils.nextInt(2);

        switch (choice) {
            case 1:
                operator = "+";
                break;
            case 2:
                operator = "-";
                break;
            default:
                operator = "";
                break;
        }

        firstNumber = RandomUtils.nextInt(9);

        secondNumber = RandomUtils.nextInt(9);
        switch (operator) {
            case "-":
                // Redraw until the second number is smaller than the first, so the answer stays positive
                while (secondNumber > firstNumber || firstNumber == secondNumber) {
                    // When the numbers are equal the first one is redrawn instead, e.g. 4 and 4
                    // redraws the first; if it comes out 2, the second is redrawn next, until
                    // second < first.
                    if (secondNumber > firstNumber)
                        secondNumber = RandomUtils.nextInt(9);
                    else
                        firstNumber = RandomUtils.nextInt(9);
                }
                AppState.snakeAnswer = firstNumber - secondNumber;
                break;
            case "+":
                AppState.snakeAnswer = firstNumber + secondNumber;
                break;
            default:
                AppState.snakeAnswer = 0;
                break;
        }
        // Both layouts show the same equation: round 0 shows the second one, other rounds show the
        // main one.
        binding.text.setText(String.valueOf(firstNumber));
        binding.add.setText(operator);
        binding.text2.setText(String.valueOf(secondNumber));

        binding.text2nd.setText(String.valueOf(firstNumber));
        binding.add2.setText(operator);
        binding.text22.setText(String.valueOf(secondNumber));


        // Round 0 uses two choices, the answer and one distractor, because c starts at 1 and stops
        // at 2; they go on two of six fixed group-0 spots.
        if (round == 0) {
            int numOfAnswersNeeded = 2;
            choices = new ArrayList<>();
            choices.clear();
            choices.add(AppState.snakeAnswer);

            int c = 1;
            do {
                Random ran = new Random();
                int x = RandomUtils.nextInRange(1, 18);
                boolean isDuplicate;

                if (choices.contains(x)) {
                    x = RandomUtils.nextInRange(1, 18);
                    isDuplicate = true;
                } else {
                    isDuplicate = false;
                }

                // A duplicate is skipped and drawn again on the next pass
                if (!isDuplicate) {
                    choices.add(x);
                    c++;
                }
            } while (c != numOfAnswersNeeded);

            spots.clear();
            SpotPositions.addSpot(0, 5, 2, spots);
            SpotPositions.addSpot(0, 10, 7, spots);
            SpotPositions.addSpot(0, 9, 6, spots);
            SpotPositions.addSpot(0, 2, 8, spots);
            SpotPositions.addSpot(0, 9, 3, spots);
            SpotPositions.addSpot(0, 15, 7, spots);

            // Shuffling the spots and then the choices randomises which spot gets each value; only
            // the first choices.size() spots are used.
            Collections.shuffle(spots);

            foods.clear();

            Collections.shuffle(choices);
            // The correct sound plays only while the activity is not paused.
            if (!paused)
                player.play(R.raw.correct);
            for (int i = 0; i < choices.size(); i++) {
                // Each food gets its label bitmap, the spot's grid coordinates and its numeric
                // value.
                foods.add(new FoodItem(drawTextToBitmap(this, choices.get(i).toString()), spots.get(i).x, spots.get(i).y, choices.get(i)));
                Log.d("TAG", "setRandomPosition: " + spots.get(i).x + "Y" + spots.get(i).y);

            }

        } else {
            // Later rounds add the answer three times, so three foods carry it, then four distinct
            // distractors, for seven choices in all.
            choices = new ArrayList<>();
            choices.clear();
            choices.add(AppState.snakeAnswer); // Add the correct answer to the choices
            choices.add(AppState.snakeAnswer); // Add the correct answer to the choices
            choices.add(AppState.snakeAnswer); // Add the correct answer to the choices

            // Generate additional choices to reach the desired number of elements
            int c = 3; // Adjusted to start with three correct answers
            do {
                Random ran = new Random();
                int x = RandomUtils.nextInRange(1, 18);
                boolean isDuplicate;

                if (choices.contains(x)) {
                    x = RandomUtils.nextInRange(1, 18);
                    isDuplicate = true;
                } else {
                    isDuplicate = false;
                }

                // A duplicate is skipped and drawn again on the next pass
                if (!isDuplicate) {
                    choices.add(x);
                    c++;
                }
            } while (c != 7);

            // Select the spots of one random group
            spots.clear();
            // Whichever group is drawn, it holds seven spots in allSpots, enough for the seven
            // choices.
            int groupNo = RandomUtils.nextInRange(0, 2);


            // Spots keep their allSpots order, so the i-th shuffled choice lands on the i-th spot
            // of the group.
            for (SpotPosition spot : allSpots) {
                if (spot.group == groupNo) {
                    spots.add(spot);
                }
            }

            foods.clear();
            for (int i = 0; i < choices.size(); i++) {
                // Each bitmap drawn here is recycled at once; the foods below get fresh ones.
                drawTextToBitmap(this, choices.get(i).toString()).recycle();
            }
            Collections.shuffle(choices);
            for (int i = 0; i < choices.size(); i++) {
                foods.add(new FoodItem(drawTextToBitmap(this, choices.get(i).toString()), spots.get(i).x, spots.get(i).y, choices.get(i)));
                Log.d("TAG", "setRandomPosition: " + spots.get(i).x + "Y" + spots.get(i).y);
            }
        }

        // Entries are raw resource names that SequenceTimer looks up by name; the switch also
        // replaces operator's symbol with its spoken word.
        sequence.clear();
        switch (operator) {
            case "+":
                operator = "plus";
                sequence.add("n_" + firstNumber);
                sequence.add(operator);
                sequence.add("n_" + secondNumber);
                sequence.add("equals");
                sequence.add("n_" + AppState.snakeAnswer);
                return;
            case "-":
                operator = "minus";
                sequence.add("n_" + firstNumber);
                sequence.add(operator);
                sequence.add("n_" + secondNumber);
                sequence.add("equals");
                sequence.add("n_" + AppState.snakeAnswer);
                return;
        }
    }

    /**
     * Slides the layout from one screen height above down into place over 1500 ms. Only when the
     * slide ends do snakeView, AppState.snakeReady and AppState.snakeMoving turn input on, so the
     * snake cannot be moved while the equation is still arriving.
     */
    public final void slideIn(ConstraintLayout mainEquationLay) {
        TranslateAnimation slideUp = new TranslateAnimation(0, 0, -screenHeight, 0);
        slideUp.setDuration(1500);
        mainEquationLay.startAnimation(slideUp);

        if (!paused)
            player.play(R.raw.effect_move);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                moveEnabled = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                snakeView.setEnabled(true);
                AppState.snakeReady = true;
                AppState.snakeMoving = true;
                // Pulses the equation 5 extra times at 700 ms each after it lands.
                YoYo.with(Techniques.Pulse)
                        .duration(700)
                        .repeat(5)
                        .playOn(binding.mainEquationLay);
                binding.mainEquationLay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Stop the sequence timer
        if (sequenceTimer != null) {
            // Cancelling stops further spoken ticks and keeps onFinish from sliding the equation
            // away after the activity ends.
            sequenceTimer.cancel();
        }
        AppState.snakeReady=false;
        // Go back to the previous activity
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    /**
     * Turns a fling into one of four snake moves, chosen by the angle of the swipe.
     */
    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffX = e2.getX() - e1.getX();
            // Screen y grows downwards, so an upward swipe gives a positive difference
            float diffY = e1.getY() - e2.getY();

            // atan2 gives degrees in -180..180, counterclockwise from the right, e.g. dx 0 and an
            // upward dy of 100 give 90, which counts as Up.
            Double angle = Math.toDegrees(Math.atan2(diffY, diffX));

// Determine the direction based on angle
            int direction;
            // Each sector spans 90 degrees; 135 itself counts as Up because that test comes first,
            // and exactly -45 matches no branch, so direction becomes -1.
            if (angle > 45 && angle <= 135) {
                direction = 0; // Up
            } else if (angle >= 135 && angle <= 180 || angle < -135 && angle > -180) {
                direction = 1; // Left
            } else if (angle < -45 && angle >= -135) {
                direction = 2; // Down
            } else if (angle > -45 && angle <= 45) {
                direction = 3; // Right
            } else {
                direction = -1;
            }


            // The local direction codes differ from moveSnake's: the calls below pass Up 0, Right
            // 1, Down 2, Left 3.
            switch (direction) {
                //region swipes
                case 0: {
                    Log.i("SwipeUp", "SnakeUp");
                    snakeView.getSnakeGame().moveSnake(0);
                    return true;
                }

                case 1: {
                    Log.i("SwipeLeft", "SnakeLeft");
                    snakeView.getSnakeGame().moveSnake(3);
                    return true;
                }

                case 2: {
                    Log.i("SwipeDown", "SnakeDown");
                    snakeView.getSnakeGame().moveSnake(2);
                    return true;
                }

                case 3: {
                    Log.i("SwipeRight", "SnakeRight");
                    snakeView.getSnakeGame().moveSnake(1);
                    return true;
                }
//endregion

            }
            // Only direction -1 reaches this line, and the fling is then left unconsumed.
            return false;
        }
    }

    //region GameTouchListener Term
    public GameTouchListener touchListener;
    /**
     * Builds one food image: the apple drawable scaled to a twelfth of the screen width and a
     * sixth of its height less 5 px, with the given text drawn centred in white in the dinosaur
     * font.
     */
    public final Bitmap drawTextToBitmap(Context context, String text) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        float textSizeM = 0.8f * density;
        Log.d("TAG", "drawTextToBitmap: " + textSizeM);
        Bitmap foodBitmap = BitmapFactory.decodeResource(resources, R.drawable.apple);

        int foodBitmapHeight = foodBitmap.getHeight();
        int foodBitmapWidth = foodBitmap.getWidth();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);

        // E.g. a 1080 x 2400 screen gives a target of 90 wide and 400 - 5 = 395 high.
        int desiredHeight = (int) (ScreenSizeKt.getScreenHeight(this) / 6.0f);
        int desiredWidth = (int) (ScreenSizeKt.getScreenWidth(this) / 12.0f);

        desiredHeight -= 5;

        // Resize the bitmap to fit within the desired dimensions
        Bitmap scaledFoodBitmap = Bitmap.createScaledBitmap(foodBitmap, desiredWidth, desiredHeight, true);

        // Depending on the actual size of the bitmap, adjust the desired width
        if (foodBitmapWidth > desiredWidth) {
            // A source apple wider than the target loses 5 more pixels of width and is then scaled
            // a second time.
            desiredWidth -= 5;
        }
        scaledFoodBitmap = Bitmap.createScaledBitmap(scaledFoodBitmap, desiredWidth, desiredHeight, true);

        int scaledBitmapHeight = scaledFoodBitmap.getHeight();

        // A Canvas needs a mutable bitmap, so a mutable copy is made, falling back to ARGB_8888
        // when the config is null.
        Bitmap mutableBitmap = scaledFoodBitmap.copy(scaledFoodBitmap.getConfig() != null ? scaledFoodBitmap.getConfig() : Bitmap.Config.ARGB_8888, true);


        Canvas canvas = new Canvas(mutableBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.white));

        // Equals 35 * 0.8 * density, e.g. density 2.75 gives 77 px.
        int textSize = (int) (35 * textSizeM);
        paint.setTextSize(textSize);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.dinosaur);
        paint.setTypeface(typeface);

        float shadowRadius = 1;
        float offsetX = 0;
        float offsetY = 1;
        int shadowColor = 0xFFFFFFFF;

        paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);

        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Centred horizontally; a baseline at (height + text height) / 2 centres the glyph box
        // vertically, e.g. 395 high with 50 px text gives 222.
        int xPos = (mutableBitmap.getWidth() - textBounds.width()) / 2;

        int yPos = (scaledBitmapHeight + textBounds.height()) / 2;

        canvas.drawText(text, xPos, yPos, paint);


        return mutableBitmap;
    }

    /**
     * Adds a SnakeView that shows foods to the game frame. On a fresh start the game model needs
     * the measured view size, so it is built inside post after layout; the same runnable clears
     * firstRun and starts gameThread. On a restored instance the thread is not started.
     */
    public final void setupGame(Bundle savedInstanceState) {
        // Create and add the SnakeView programmatically
        snakeView = new SnakeView(this, foods);
        FrameLayout frameLayout = findViewById(R.id.fl_game_view);
        frameLayout.addView(snakeView);

        if (savedInstanceState == null) {
            // Delay the initialization of the SnakeView until after its size has been calculated.
            snakeView.post(new Runnable() {
                @Override
                public void run() {
                    firstRun = false;
                    // The model shares the same foods list, and its callback is a SnakeListener
                    // wrapping a GameBoard for this activity.
                    snakeView.setSnakeGame(new snake.SnakeView(
                            getApplicationContext(),
                            snakeView.getMeasuredWidth(),
                            snakeView.getMeasuredHeight(),
                            foods,
                            new GameBoard.SnakeListener(new GameBoard(GameActivity.this))
                    ));


                    // Thread.start may be called only once, so this runnable must run at most once
                    // per activity.
                    gameThread.start();


                }
            });
        } else {
            // Restored instance: no game is attached
            MyApplication app = (MyApplication) getApplication();

            Objects.requireNonNull(app);
            snakeView.setSnakeGame(null);
        }


        //initialise GestureDetector Variable
        gestureDetector = new GestureDetector(this, new SwipeGestureListener());

        // Initialize the GameTouchListener
        touchListener = new GameTouchListener(this);

        // Set touch listeners
        snakeView.setOnClickListener(this);
        // onClick does nothing, so touches reach the game through touchListener.
        snakeView.setOnTouchListener(touchListener);
    }

    //endregion


    public float fingerX;
    public float fingerY;


    @Override
    public final void onResume() {
        super.onResume();

        ActivityTracker.resume(this);

        // Clearing paused lets sounds play again, and snakeMoving turns input back on.
        paused = false;
        // AppState.snakeMoving marks whether input is enabled
        AppState.snakeMoving = true;
        // firstRun is false only after setupGame's runnable has run, so returning to a started
        // game shows a RESTART dialog with no close button, handled by RestartNavigator.
        if (!firstRun) {
            AdManager adMan = restartAdManager;
            DialogBinding dialogBinding1 = DialogBinding.inflate(getLayoutInflater());
            dialogBinding1.closeButton.setVisibility(View.GONE);
            dialogBinding1.messageText.setText("RESTART");
            adMan.showDialog(dialogBinding1, this, new RestartNavigator(this));


        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // paused mutes the sounds in generateEquation, slideIn and SequenceTimer; pausedFlag stays
        // true afterwards, because onResume does not reset it.
        AppState.snakeMoving = false;
        paused = true;
        pausedFlag = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        player.stop();
        // The game can only start again from the restart dialog, so the game loop ends here.
        finished = true;
    }

    /**
     * Set in onPause and cleared in onResume; finished below is volatile so the game thread sees
     * the write that onStop makes on the main thread.
     */
    public boolean paused;
    /** Ends the game loop. */
    public volatile boolean finished;

    /**
     * Shows the hand and animates its translationX from its current value to 100 px over one
     * second; FingerAnimatorListener handles the animation's end.
     */
    public static void showHelpGesture(GameActivity activity) {
        activity.binding.handBtn.setVisibility(View.VISIBLE);
        activity.fingerAnimator = ObjectAnimator.ofFloat(activity.binding.handBtn, "translationX", 100);
        activity.fingerAnimator.setDuration(1000);
        activity.fingerAnimator.start();

        activity.fingerAnimator.addListener(new FingerAnimatorListener(activity));
    }

    /**
     * Blocks input for one second after a food is touched: disables snakeView and clears
     * AppState.snakeMoving, then ReenableTouchTask runs on the main looper after 1000 ms.
     */
    public static void onFoodTouched(GameActivity obj) {
        obj.snakeView.setEnabled(false);
        AppState.snakeMoving = false;
        new Handler(Looper.getMainLooper()).postDelayed(new ReenableTouchTask(obj), 1000);
    }

    /** The board as the snake reaches it: the screen it is played on. */
    public static final class GameBoard {
        public final GameActivity activity;

        public GameBoard(GameActivity activity) {
            this.activity = activity;
        }

        /** The snake's callback, through which an eaten apple reaches the screen. */
        public static final class SnakeListener implements SnakeCallback {
            public final GameBoard board;

            public SnakeListener(GameBoard board) {
                this.board = board;
            }
        }
    }

}
