/*
 * Runs a counting game one round at a time: setupRound draws a random addition or subtraction with
 * operands from 1 to 5, hides three candidate answers under bubbles, and tags each view with its
 * number. Tapping bubbles in onClick reveals the choices and, after enough taps, makes them
 * draggable; onDrop then compares the dragged bubble's tag with the answer box's tag. A correct
 * drop advances the map marker and starts startSwimAnimation, whose timed stages end by calling
 * setupRound again and raising gameState, or, once gameState reaches 4, by playing the finish and
 * the balloons. gameState, score, bubbleTaps, dropCount and paused are shared between these
 * callbacks, and paused mutes sounds fired from animations that keep running.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.AppState
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.util.MyParallaxView
import app.databinding.WhaleMathBinding
import app.model.NumbersModel
import app.whale.ViewsSlideInRunnable
import app.whale.ViewPopRunnable
import app.whale.HandHintAnimationListener
import app.whale.FadeOutListener
import app.media.SoundPlayer
import app.media.ActivityTracker
import app.media.ScreenSizeKt.getScreenHeight
import app.media.ScreenSizeKt.getScreenWidth
import app.media.SystemUiKt.hideSystemUi
import app.tasks.BillingCallbacks
import callbacks.BackClickListener
import ads.AdHelper
import manager.AdManager
import listeners.DragListener
import listeners.DragTouchListener
import effects.SparkEmitter
import balloon.BalloonAnimationView
import base.BaseActivity
import base.Logger
import constants.GameConstants
import app.text.NumberTextHelper
import java.util.Collections
import java.util.Random

/**
 * Acts as its own click handler for the bubbles and as the callback target for both touch-drag and
 * drop events; view callbacks and the main-looper handler both run on the main thread, so the
 * fields below are changed without locking.
 */
class WhaleMathActivity : BaseActivity(), View.OnClickListener,
    DragTouchListener.DragCallback, DragListener.DragEventCallback {

    lateinit var binding: WhaleMathBinding
    /**
     * The value tagged on the answer box; a drop succeeds only when the dragged bubble carries an
     * equal tag.
     */
    var correctAnswer: Int = 0
    /**
     * Incremented once per correct drop in rounds 0 to 3; the last round checks it for a non-zero
     * even value before releasing balloons.
     */
    var score: Int = 0
    /**
     * Round index starting at 0; it rises by one after each round's swim ends while below 4, and a
     * drop at 4 or higher takes the final-round branch.
     */
    @JvmField var gameState = 0
    /**
     * Bubbles popped in the current round; onClick reads it before incrementing, so dragging
     * unlocks on the tap that finds 2 already counted.
     */
    @JvmField var bubbleTaps: Int = 0
    /**
     * Rises on each correct middle-round drop and falls by two on a wrong drop only when at least
     * two, so subtraction never takes it below zero; the final round resets it to 0.
     */
    var dropCount: Int = 0

    lateinit var handler: Handler
    lateinit var balloonAnimation: BalloonAnimationView
    /**
     * Set by onPause and onBackPressed and cleared in onResume; sound effects played from
     * animation callbacks are skipped while it is true.
     */
    @JvmField var paused: Boolean = false

    lateinit var mediaPlayer: SoundPlayer

    /**
     * Filled in onCreate; setupRound reads positions 10, 11 and 12 for the plus, minus and equals
     * tags.
     */
    lateinit var numList: ArrayList<NumbersModel>
    /**
     * The three choice values for the round: the correct answer plus two distinct distractors,
     * shuffled.
     */
    lateinit var selectedNumbers: ArrayList<Int>
    /**
     * Tags of the equation's five slots for the current round; cleared before every follow-up
     * setupRound.
     */
    lateinit var allViews: ArrayList<Int>
    lateinit var bubbleLayouts: ArrayList<ConstraintLayout>
    lateinit var answerViews: ArrayList<TextView>
    /**
     * Seven text colours shuffled every round; index 0 and 1 colour the operands and index 2 the
     * filled answer, so at least three entries are needed.
     */
    lateinit var listColor: ArrayList<Int>
    /**
     * Values already taken this round, used to keep distractors distinct from the answer and from
     * each other.
     */
    var usedNumbers = ArrayList<Int>()
    var screenWidth = 0

    lateinit var adHelper: AdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_submarine, null, false)

        // Looks up a required child view, failing the way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            AppState.findView(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adViewTop = requireChild<FrameLayout>(R.id.adViewTop)
        val answer = requireChild<TextView>(R.id.answer)
        val back = requireChild<ImageView>(R.id.back)
        val balloonContainer = requireChild<RelativeLayout>(R.id.balloonContainer)
        val bubble1 = requireChild<ImageView>(R.id.bubble1)
        val bubble2 = requireChild<ImageView>(R.id.bubble2)
        val bubble3 = requireChild<ImageView>(R.id.bubble3)
        val bubbleLay = requireChild<ConstraintLayout>(R.id.bubble_lay)
        val c1 = requireChild<ConstraintLayout>(R.id.c1)
        val c2 = requireChild<ConstraintLayout>(R.id.c2)
        val c3 = requireChild<ConstraintLayout>(R.id.c3)
        val completeLay = requireChild<ConstraintLayout>(R.id.complete_lay)
        // The result is discarded; the call only makes onCreate throw if this id is absent from
        // the layout, as with the two other unassigned lookups below.
        requireChild<ConstraintLayout>(R.id.constraintLayout2)
        val digit1 = requireChild<TextView>(R.id.digit1)
        val digit2 = requireChild<TextView>(R.id.digit2)
        val digit3 = requireChild<TextView>(R.id.digit3)
        val digit4 = requireChild<TextView>(R.id.digit4)
        val digit5 = requireChild<TextView>(R.id.digit5)
        val equals = requireChild<TextView>(R.id.equals)
        val handBtn = requireChild<ImageView>(R.id.handBtn)
        val handBtn1 = requireChild<ImageView>(R.id.handBtn1)
        val lottieLeo = requireChild<LottieAnimationView>(R.id.lottie_leo)
        val operation = requireChild<TextView>(R.id.operation)
        requireChild<ConstraintLayout>(R.id.parallax_lay)
        val parallaxView = requireChild<MyParallaxView>(R.id.parallaxView)
        val smile = requireChild<ImageView>(R.id.smile)
        requireChild<ImageView>(R.id.submarine)
        val submarineLay = requireChild<ConstraintLayout>(R.id.submarine_lay)
        val tbubble1 = requireChild<ImageView>(R.id.tbubble1)
        val tbubble2 = requireChild<ImageView>(R.id.tbubble2)
        val tbubble3 = requireChild<ImageView>(R.id.tbubble3)
        val root = view as ConstraintLayout
        binding = WhaleMathBinding(
            root, adViewTop, answer, back,
            balloonContainer, bubble1, bubble2, bubble3, bubbleLay,
            c1, c2, c3, completeLay,
            digit1, digit2, digit3, digit4, digit5,
            equals, handBtn, handBtn1, lottieLeo, operation,
            parallaxView, smile, submarineLay, tbubble1, tbubble2,
            tbubble3
        )
        setContentView(root)
        ActivityTracker.track(this)
        val sharedPreferences = getSharedPreferences(
            getString(R.string.BrainApp),
            MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        adHelper = AdManager(this)
        getScreenHeight(this)
        screenWidth = getScreenWidth(this)

        numList = ArrayList()
        allViews = ArrayList()
        bubbleLayouts = ArrayList()
        answerViews = ArrayList()
        listColor = ArrayList()


        // setupRound indexes this list at 10, 11 and 12 for operator tags, so the order and number
        // of these calls must be kept.
        Logger.addNumber(R.raw.n_0, 0, ZERO, numList)
        Logger.addNumber(R.raw.n_1, 1, ZERO, numList)
        Logger.addNumber(R.raw.n_2, 2, ZERO, numList)
        Logger.addNumber(R.raw.n_3, 3, ZERO, numList)
        Logger.addNumber(R.raw.n_4, 4, ZERO, numList)
        Logger.addNumber(R.raw.n_5, 5, ZERO, numList)
        Logger.addNumber(R.raw.n_6, 6, ZERO, numList)
        Logger.addNumber(R.raw.n_7, 7, ZERO, numList)
        Logger.addNumber(R.raw.n_8, 8, ZERO, numList)
        Logger.addNumber(R.raw.n_9, 9, ZERO, numList)
        Logger.addNumber(R.raw.plus, 10, ZERO, numList)
        Logger.addNumber(R.raw.minus, 11, ZERO, numList)
        Logger.addNumber(R.raw.equals, 12, ZERO, numList)

        listColor!!.add(R.color.submarine_color)
        listColor!!.add(R.color.submarine_color1)
        listColor!!.add(R.color.submarine_color2)
        listColor!!.add(R.color.submarine_color3)
        listColor!!.add(R.color.submarine_color4)
        listColor!!.add(R.color.submarine_color5)
        listColor!!.add(R.color.submarine_color6)


        binding.back.setOnClickListener(
            BackClickListener(
                this
            )
        )


        // Main-looper handler that carries the delayed slide-in and pop runnables; onBackPressed
        // clears all of its pending callbacks.
        handler = Handler(Looper.getMainLooper())
        mediaPlayer = SoundPlayer.getInstance(this)
        mediaPlayer.play(R.raw.lets_count)

        // Kept invisible while setupRound fills the views, then shown and slid in from 2000 pixels
        // to the right over 800 ms.
        binding.submarineLay.visibility = View.INVISIBLE
        setupRound()

        val submarineSlideIn: Animation =
            TranslateAnimation(2000f, 0f, 0f, 0f)
        submarineSlideIn.setDuration(800)
        binding.submarineLay.visibility = View.VISIBLE
        binding.submarineLay.startAnimation(submarineSlideIn)

        mediaPlayer.play(R.raw.fishappear)
        // Stops any running parallax scroll; onDrop restarts it and the end of the 5-second swim
        // timer stops it again.
        binding.parallaxView.apply {
            if (animating) {
                animating = false
                invalidate()
            }
        }
        binding.parallaxView.clearAnimation()
        // Full-size balloon overlay kept inside the container; it is started only at the end of
        // the final round.
        balloonAnimation = BalloonAnimationView(applicationContext)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        balloonAnimation.layoutParams = params
        binding.balloonContainer.addView(balloonAnimation)

        balloonAnimation.endListener =
            BillingCallbacks(
                this,
                4
            )

        AdHelper.load(this)

    }

    /**
     * Builds one round: picks the equation, three answer choices and their tags, resets bubble and
     * choice visibility, then schedules the slide-in and the hand hint. Tags carry correctness:
     * each choice bubble holds its number and the answer box holds correctAnswer, which onDrop
     * compares.
     */
    fun setupRound() {
        // Both operands fall in 1..5 because generateRandomNumber adds one to nextInt(max).
        var num1 = generateRandomNumber(5)
        var num2 = generateRandomNumber(5)
        // Returns 1 or 2, so exactly one branch runs and the operator is always set.
        when (generateRandomNumber(2)) {
            1 -> {
                binding.operatorSign.text = "+"
                binding.operatorSign.tag = numList[10].numTag
                // Only a 5+5 pair is redrawn, with num2 in 1..4, which caps the sum at 9; for
                // example 5+5 may become 5+3 with answer 8.
                if (num2 == 5 && num2 == num1) {
                    num2 = generateRandomNumber(4)
                }
                correctAnswer = num1 + num2
                binding.firstDigit.text =
                    num1.toString().trim { it <= ' ' }.trim { it <= ' ' }
            }
            2 -> {
                binding.operatorSign.text = "-"
                binding.operatorSign.tag = numList[11].numTag
                // keep the larger number first so the result is never negative
                if (num2 > num1) {
                    val larger = num2
                    num2 = num1
                    num1 = larger
                }
                // Results range from 0 to 4; for example operands 2 and 5 become 5 - 2, giving 3.
                correctAnswer = num1 - num2
                binding.firstDigit.text =
                    num1.toString().trim { it <= ' ' }.trim { it <= ' ' }
            }
        }
        binding.secondDigit.text =
            num2.toString().toString()
        binding.firstDigit.tag = num1
        binding.secondDigit.tag = num2
        selectedNumbers = ArrayList()
        selectedNumbers!!.clear()
        usedNumbers.clear()
        usedNumbers.add(correctAnswer)
        selectedNumbers!!.add(correctAnswer)
        // Two distractors are drawn from 0..8 and redrawn while already used, so all three choices
        // differ and the inner loop always ends. Example: answer 7 with draws 7, 3, 3, 1 gives
        // choices 7, 3 and 1 before shuffling.
        var i = 0
        while (i < 2) {
            i++
            val random = Random()
            var randomNumber: Int = random.nextInt(9)
            while (usedNumbers.contains(randomNumber)) {
                randomNumber = random.nextInt(9)
            }
            usedNumbers?.add(randomNumber)
            selectedNumbers!!.add(randomNumber)
            Log.d("selectedNumber", "selectedNumber $selectedNumbers")
        }
        // Shuffling moves the correct answer into a random one of the three choice slots.
        Collections.shuffle(selectedNumbers)


        // Reshuffled every round so the operand colours change; index 2 is read later by onDrop.
        Collections.shuffle(listColor)

        // The getColor overload taking a theme exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.firstDigit.setTextColor(resources.getColor(listColor[0]!!, resources.newTheme()))
            binding.secondDigit.setTextColor(resources.getColor(listColor[1]!!, resources.newTheme()))
        }else{
            binding.firstDigit.setTextColor(resources.getColor(listColor[0]!!))
            binding.secondDigit.setTextColor(resources.getColor(listColor[1]!!))
        }


        NumberTextHelper.setNumber(selectedNumbers!![0], binding.choice1)
        binding.choice1.tag = selectedNumbers!![0]
        NumberTextHelper.setNumber(selectedNumbers!![1], binding.choice2)
        binding.choice2.tag = selectedNumbers!![1]
        NumberTextHelper.setNumber(selectedNumbers!![2], binding.choice3)
        binding.choice3.tag = selectedNumbers!![2]
        // Shows a placeholder while the tag keeps the real answer for drop matching.
        binding.answerBox.text = "?"
        binding.answerBox.tag = correctAnswer
        binding.choiceBubble1.tag = selectedNumbers!![0]
        binding.choiceBubble2.tag = selectedNumbers!![1]
        binding.choiceBubble3.tag = selectedNumbers!![2]
        // Choices and their bubbles stay hidden until onClick pops the covering bubble.
        binding.choiceBubble1.visibility = View.INVISIBLE
        binding.choiceBubble2.visibility = View.INVISIBLE
        binding.choiceBubble3.visibility = View.INVISIBLE
        binding.tBubble1.visibility = View.INVISIBLE
        binding.tBubble2.visibility = View.INVISIBLE
        binding.tBubble3.visibility = View.INVISIBLE
        binding.handBtn.visibility = View.VISIBLE
        binding.bubble1.visibility = View.VISIBLE
        binding.bubble2.visibility = View.VISIBLE
        binding.bubble3.visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.choice1.setTextColor(getResources().getColor(R.color.black, getResources().newTheme()))
            binding.choice2.setTextColor(getResources().getColor(R.color.black, getResources().newTheme()))
            binding.choice3.setTextColor(getResources().getColor(R.color.black, getResources().newTheme()))
        }else{
            binding.choice1.setTextColor(getResources().getColor(R.color.black))
            binding.choice2.setTextColor(getResources().getColor(R.color.black))
            binding.choice3.setTextColor(getResources().getColor(R.color.black))
        }

        binding.choice1.visibility = View.INVISIBLE
        binding.choice2.visibility = View.INVISIBLE
        binding.choice3.visibility = View.INVISIBLE
        // A new DragListener is attached each round and reports drops back to onDrop.
        binding.answerBox.setOnDragListener(DragListener(this))


        handler.postDelayed(
            ViewsSlideInRunnable(0, 3, this),
            600
        )

        // Serves only as a 3-second timer; its 0..3 values are never read here, and the hint
        // listener reacts to its callbacks.
        val resetAnimator = ValueAnimator.ofInt(0, 3)
        resetAnimator.duration = 3000
        resetAnimator.start()
        resetAnimator.addListener(HandHintAnimationListener(this))

        // Stores the tags in equation order: first operand, operator, second operand, equals,
        // answer.
        allViews!!.add(binding.firstDigit.tag as Int)
        allViews!!.add(binding.operatorSign.tag as Int)
        allViews!!.add(binding.secondDigit.tag as Int)
        allViews!!.add(numList[12]!!.numTag) // equals sign
        allViews!!.add(binding.answerBox.tag as Int)

        bubbleLayouts!!.add(binding.choiceBubble1)
        bubbleLayouts!!.add(binding.choiceBubble2)
        bubbleLayouts!!.add(binding.choiceBubble3)

        // Cleared first so the list holds exactly these five views.
        answerViews!!.clear()
        answerViews!!.add(binding.firstDigit)
        answerViews!!.add(binding.operatorSign)
        answerViews!!.add(binding.secondDigit)
        answerViews!!.add(binding.resultDigit)
        answerViews!!.add(binding.answerBox)

        // Undoes any animation or hiding left from the previous round on all five equation views.
        for (i in 0..4) {
            answerViews!![i]?.clearAnimation()
            answerViews!![i]?.visibility = View.VISIBLE
        }
        // The swimming character stays hidden until the next correct drop starts its swim.
        binding.lottieLeo.visibility = View.INVISIBLE
    }

    /**
     * Stops everything before leaving: paused blocks sounds from still-running animation
     * callbacks, and clearing the handler drops pending slide-in and pop runnables.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        paused = true
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.release()
        finish()
        AppState.backFromGame = true
        overridePendingTransition(0, R.anim.slide_out_left)
    }


    /**
     * Each tap on a covering bubble pops it and reveals the choice beneath; the drag listeners are
     * set from bubbleTaps before it is incremented.
     */
    @SuppressLint("ClickableViewAccessibility", "NonConstantResourceId")
    override fun onClick(view: View) {
        binding.handHint.clearAnimation()
        binding.handHint.visibility = View.GONE
        view.isClickable = true
        // Example: the first two taps see 0 and 1 and remove the drag listeners; the third sees 2
        // and attaches them, so choices become draggable from the third counted tap on.
        if (bubbleTaps >= 2) {
            // The looping hand hint, moving 250 px right and 350 px up every 1.2 s, appears only
            // in the first round.
            if (gameState == 0) {
                val anim: Animation =
                    TranslateAnimation(
                        0f,
                        250f,
                        0f,
                        -350f
                    )
                anim.duration = 1200
                anim.repeatCount = Animation.INFINITE
                binding.handHint.visibility = View.VISIBLE
                binding.handHint.startAnimation(anim)
            }
            binding.choiceBubble1.setOnTouchListener(DragTouchListener(this))
            binding.choiceBubble2.setOnTouchListener(DragTouchListener(this))
            binding.choiceBubble3.setOnTouchListener(DragTouchListener(this))
        } else {
            binding.choiceBubble1.setOnTouchListener(null)
            binding.choiceBubble2.setOnTouchListener(null)
            binding.choiceBubble3.setOnTouchListener(null)
        }

        // Taps from any other view return before the pop sound, but after the listener updates
        // above have already run.
        when (view.id) {
            R.id.bubble1 -> {
                bubbleTaps++
                playBubbleEffect(binding.bubble1)
                binding.bubble1.visibility = View.INVISIBLE
                binding.tBubble1.visibility = View.VISIBLE
                binding.choice1.visibility = View.VISIBLE
            }

            R.id.bubble2 -> {
                bubbleTaps++
                playBubbleEffect(binding.bubble2)
                binding.bubble2.visibility = View.INVISIBLE
                binding.choice2.visibility = View.VISIBLE
                binding.tBubble2.visibility = View.VISIBLE
            }

            R.id.bubble3 -> {
                bubbleTaps++
                playBubbleEffect(binding.bubble3)
                binding.bubble3.visibility = View.INVISIBLE
                binding.choice3.visibility = View.VISIBLE
                binding.tBubble3.visibility = View.VISIBLE
            }

            else -> return
        }


        mediaPlayer.play(R.raw.wordpop)
    }

    companion object {
        const val ZERO: Int = 0
        const val defaultIndex = ZERO

        /**
         * Runs an 800 ms animator whose values are unused, as a timer for FadeOutListener, passing
         * index and stopIndex through unchanged.
         */
        @JvmStatic
        fun animateFish(
            whaleMathActivity: WhaleMathActivity,
            index: Int,
            stopIndex: Int
        ) {
            // The fish sound is played only for indices 1 and 2, and only while the activity is not
            // paused.
            if ((index == 1 || index == 2) && !whaleMathActivity.paused) {
                whaleMathActivity.mediaPlayer.release()
                whaleMathActivity.mediaPlayer.play(R.raw.fishappear)
            }
            val anim = ValueAnimator.ofInt(1, 5)
            anim.duration = 800
            anim.start()
            anim.addListener(FadeOutListener(index, stopIndex, whaleMathActivity))
        }
    }

    /**
     * Tags are boxed Int values compared by equality, so a drop is correct when the dragged bubble
     * holds the same number as the answer box. Correct drops copy the bubble's text into the box,
     * advance the map marker and start the swim that leads on; wrong drops make the bubble visible
     * again.
     */
    override fun onDrop(destination: View, source: View, event: DragEvent) {
        if (source.tag == destination.tag) {
            // Round 4 is the last: it marks the fifth map point and resets dropCount, but leaves
            // score unchanged.
            if (gameState >= 4) {
                binding.parallaxView.startAnimation()
                source.visibility = View.INVISIBLE
                binding.handBtn.visibility = View.INVISIBLE
                playBubbleEffect(destination)
                mediaPlayer.play(R.raw.wordpop)
                setMapPoint(4)
                (destination as TextView).setText(((source as ConstraintLayout).getChildAt(2) as TextView).text.toString())
                runDelayed(ZERO, 5)
                startSwimAnimation()
                dropCount = 0
            } else {
                binding.parallaxView.startAnimation()
                Log.d("vTag", "Tag " + source.tag + ":" + destination.tag)
                source.visibility = View.INVISIBLE
                mediaPlayer.play(R.raw.wordpop)

                // gameState is 0..3 here, selecting map points 1 to 4.
                setMapPoint(gameState)

                (destination as TextView).setText(((source as ConstraintLayout).getChildAt(2) as TextView).text.toString())

                val textView = destination as TextView
                // Takes a different list entry from the two operand colours, since all three come
                // from the same shuffled list.
                val resourceId = listColor[2]
                textView.setTextColor(resources.getColor(resourceId!!))
                binding.handBtn.visibility = View.INVISIBLE
                playBubbleEffect(destination)
                runDelayed(ZERO, 5)
                startSwimAnimation()
                score++
                bubbleTaps = 0
                dropCount++
            }
        } else {
            Log.d("vTag1", "Tag " + source.tag + ':' + destination.tag)
            source.visibility = View.VISIBLE
            mediaPlayer.play(R.raw.drag_wrong)
            // dropCount falls by two only when it is at least two; for example 3 becomes 1, but 1
            // stays 1.
            if (dropCount <= 1) {
                return
            }
            dropCount -= 2
        }
    }

    override fun onDragStarted(destination: View, source: View, event: DragEvent) {

    }

    override fun onDragEnded(destination: View, source: View, event: DragEvent) {

    }

    /**
     * Posts ViewPopRunnable 800 ms later on the shared handler, so onBackPressed cancels it if it
     * is still pending.
     */
    fun runDelayed(startIndex: Int, totalPairs: Int) {
        handler.postDelayed(
            ViewPopRunnable(startIndex, totalPairs, this),
            800
        )
    }

    /**
     * Returns 1..max inclusive; max must be positive or nextInt throws IllegalArgumentException.
     * For example max 2 yields 1 or 2.
     */
    fun generateRandomNumber(max: Int): Int {
        val randomNumber = Random().nextInt(max)
        return randomNumber + 1
    }


    /**
     * Chains two timed stages: a 5-second animator that only waits, then on its end a 5.5-second
     * translation moving the character left. The translation's end either builds the next round
     * and increments gameState or, after round 4, plays the clap and may launch balloons.
     */
    fun startSwimAnimation() {
        val valueAnimator = ValueAnimator.ofInt(0, 5)
        valueAnimator.duration = 5000
        valueAnimator.start()
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {

                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.parallaxView.apply {
                    if (animating) {
                        animating = false
                        invalidate()
                    }
                }
                binding.parallaxView.clearAnimation()
                if (!paused) mediaPlayer.play(R.raw.random_anim_boing)
                binding.lottieLeo.visibility = View.VISIBLE
                binding.lottieLeo.setAnimation("Swim/lio_swim.json")
                binding.lottieLeo.playAnimation()
                binding.lottieLeo.setRepeatMode(LottieDrawable.RESTART)
                binding.lottieLeo.setRepeatCount(LottieDrawable.INFINITE)
                val swimAnimation: Animation =
                    TranslateAnimation(
                        0f,
                        (-(screenWidth + 500)).toFloat(),
                        0f,
                        0f
                    )
                swimAnimation.setDuration(5500)
                binding.lottieLeo.setAnimation(swimAnimation)
                binding.lottieLeo.setFocusable(true)
                swimAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // Index 4 is outside 1..2, so this call starts the fade timer without
                        // replaying the fish sound.
                        animateFish(
                            this@WhaleMathActivity,
                            4,
                            0
                        )
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // gameState is raised after setupRound, so the new round is built while
                        // gameState still names the finished round; onClick reads the raised value
                        // afterwards.
                        if (gameState < 4) {
                            if (!paused) mediaPlayer.play(R.raw.lets_try_another_one)
                            // Cleared before setupRound because setupRound appends the new round's
                            // five tags.
                            allViews!!.clear()
                            setupRound()

                            gameState++
                            Logger.log(gameState, "onAnimationEnd: ", "gameState")
                        } else {
                            if (!paused) mediaPlayer.play(R.raw.clap)
                            // Balloons need a non-zero even score, for example 4, and launch only
                            // if the overlay reports that it is ready.
                            if (score != 0 && score % 2 == 0) { //check for balloons left
                                if (balloonAnimation!!.isReady()) {
                                    Logger.log(
                                        GameConstants.BALLOON_WIDTH,
                                        "TempData.BALLOON_WIDTH: ",
                                        "dsds"
                                    )
                                    binding.balloonContainer.visibility = View.VISIBLE
                                    balloonAnimation.start(10)
                                    binding.completeLay.isClickable = true
                                }
                            }
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        })
    }

    /**
     * Small star burst from the given view, used by setMapPoint on the map marker.
     */
    fun playStarEffect(view: View) {
        val emitter = SparkEmitter(this, 10, R.drawable.effect_star3, 600)
        emitter.setSpeedRange(0.1f, 0.2f)
        emitter.emit(view, 10)
    }

    /**
     * Maps states 0..4 to the five map-point images with a star burst and sparkle sound; any other
     * state returns with no change and no sound.
     */
    fun setMapPoint(state: Int) {

        when (state) {
            0 -> {
                binding.smile.setImageResource(R.drawable.map_point_red_1)
                playStarEffect(binding.smile)

            }

            1 -> {
                binding.smile.setImageResource(R.drawable.map_point_red_2)
                playStarEffect(binding.smile)
            }

            2 -> {
                binding.smile.setImageResource(R.drawable.map_point_red_3)
                playStarEffect(binding.smile)
            }

            3 -> {
                binding.smile.setImageResource(R.drawable.map_point_red_4)
                playStarEffect(binding.smile)
            }

            4 -> {
                binding.smile.setImageResource(R.drawable.map_point_red_5)
                playStarEffect(binding.smile)
            }

            else -> return
        }
        mediaPlayer.play(R.raw.random_effect_sparkle)
    }

    /**
     * Larger bubble burst; a null view throws at the !! before anything is emitted.
     */
    fun playBubbleEffect(view: View?) {
        val emitter = SparkEmitter(this, 100, R.drawable.bubble_100, 5000)
        emitter.setSpeedRange(0.2f, 0.25f)
        emitter.emit(view!!, 20)
    }
    /**
     * Hides the hand hint as soon as a choice starts being dragged.
     */
    override fun onDragStarted(destination: View, event: MotionEvent) {
        binding.handHint.clearAnimation()
        binding.handHint.visibility = View.GONE
    }

    override fun onDragEnded(destination: View, event: MotionEvent) {

    }

    override fun onDragMoved(destination: View, event: MotionEvent) {

    }

    /**
     * Sets paused, which mutes sounds from animation callbacks that keep running in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Hides the system UI again on every resume.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        hideSystemUi(this)
    }

    /**
     * Releases the sound player whenever the activity stops.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer.release()

    }


}
