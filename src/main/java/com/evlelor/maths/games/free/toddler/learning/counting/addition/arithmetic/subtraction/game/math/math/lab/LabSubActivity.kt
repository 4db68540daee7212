/*
 * Runs a subtraction game in which the player drags one of four numbered flasks onto the answer
 * slot of an equation. startNewRound builds each round: it rolls the operands, derives the
 * difference, fills the shared lists and view tags, and posts the first timed step on handler.
 * onDrop compares the tags of the two views it is given, updates correctCount and score, and after
 * a correct answer waits before posting the next step. handler, paused and myMediaPlayer are
 * shared by the round code, the companion helpers and the lifecycle methods. handler must be
 * cleared before the activity goes away so that no posted step runs against it.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab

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
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.AppState
import androidx.appcompat.widget.h1_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LabAdditionBinding
import app.lab.animation.LabSubAnimationListener
import app.lab.animation.SequentialViewRunnable
import app.lab.animation.SlideInAnimatorListener
import app.lab.animation.SlideOutAnimatorListener
import app.lab.animation.ViewTaskRunnable
import app.media.AppPrefs
import app.media.SoundPlayer
import app.media.ActivityTracker
import app.media.SystemUiKt as SystemUiHelper
import app.model.ColorModel
import app.model.NumbersModel
import callbacks.BalloonEndListener
import ads.AdHelper
import listeners.DragListener
import listeners.DragTouchListener
import manager.AdManager
import ads.AdViewHelper
import effects.SparkEmitter
import balloon.BalloonAnimationView
import steps.StepRunnable
import app.text.NumberTextHelper
import base.BaseActivity
import base.Logger
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import java.util.Collections
import java.util.Random

class LabSubActivity : BaseActivity(), DragTouchListener.DragCallback , DragListener.DragEventCallback {
    lateinit var binding: LabAdditionBinding
    lateinit var myMediaPlayer: SoundPlayer
    /**
     * Indexed by value: entries 0 to 9 are the digits, 10 is plus, 11 is minus and 12 is equals.
     * onCreate adds them in that order so that numList[tag] finds the entry for a tag.
     */
    lateinit var numList: ArrayList<NumbersModel>
    /**
     * The four option values for the round: the difference plus three other values, shuffled
     * before they are shown.
     */
    lateinit var selectedNumber: ArrayList<Int>
    /**
     * Tags of the five equation cells, filled by collectViews in display order.
     */
    lateinit var allViews: ArrayList<Int>
    /**
     * Three tints, shuffled each round. Index 0 tints the first operand flask, index 1 the second,
     * and index 2 all four option flasks, the main flask and the answer bubbles.
     */
    lateinit var listColor: ArrayList<ColorModel>
    /**
     * The equation row followed by the four option slots, filled by collectViews.
     */
    lateinit var allViews1: ArrayList<ConstraintLayout>
    /**
     * Main-looper handler that carries the delayed steps of a round. It is created in onCreate
     * before startNewRound, which posts to it.
     */
    lateinit var handler: Handler
    /**
     * The five equation views, in the same order as allViews.
     */
    lateinit var allViews2: ArrayList<View>
    lateinit var sp: AppPrefs

    companion object {
        /**
         * Zero, used as the start value of the counters and as the first index passed to the step
         * runnables.
         */
        const val defaultIndex = 0

        // Tints the main flask and fills it according to the number of correct answers
        @JvmStatic
        fun fillFlask(activity: LabSubActivity) {
            // Uses listColor[2], the tint the round gave the four option flasks, so the main flask
            // fills in that colour. With correctCount 2, for example, it shows ml_jar3.
            with(activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.flaskColor.setColorFilter(resources.getColor(listColor[2].color, resources.newTheme()))
                } else {
                    binding.flaskColor.setColorFilter(resources.getColor(listColor[2].color))
                }
                // Only counts 0 to 4 change the image, and 0 clears it with resource id 0. Any
                // other count, such as 5 after the last answer, leaves the current image in place.
                when (correctCount) {
                    0 -> binding.flaskColor.setImageResource(0)
                    1 -> binding.flaskColor.setImageResource(R.drawable.ml_jar1)
                    2 -> binding.flaskColor.setImageResource(R.drawable.ml_jar3)
                    3 -> binding.flaskColor.setImageResource(R.drawable.ml_jar5)
                    4 -> binding.flaskColor.setImageResource(R.drawable.ml_jar9)
                }
                // The sparkle is skipped while paused, so no sound plays after onPause or back.
                if (correctCount in 1..4 && !paused) {
                    myMediaPlayer.play(R.raw.random_effect_sparkle)
                }
            }
        }

        /**
         * Shows the end layout. With correctCount at most 4 it shows the jar picture. Above 4, a
         * value that within this class only the second branch of onDrop produces, it hides the jar
         * and slides the dino in from 2000 px to the right over 1500 ms. Both paths then post two
         * runnables on handler, at one and two seconds, so clearing handler first drops them.
         */
        @JvmStatic
        fun showCompletion(activity: LabSubActivity) {
            with(activity) {
                binding.completeLay.visibility = View.VISIBLE
                if (correctCount <= 4) {
                    binding.bob.visibility = View.VISIBLE
                    binding.bob.setImageResource(R.drawable.bob)
                    binding.jar.visibility = View.VISIBLE
                    binding.dino.visibility = View.INVISIBLE
                    binding.dinoLottie.visibility = View.INVISIBLE
                } else {
                    binding.jar.visibility = View.INVISIBLE
                    binding.completeLay.visibility = View.VISIBLE
                    binding.bob.visibility = View.VISIBLE
                    binding.bob.setImageResource(R.drawable.bob_lab)
                    val animation = TranslateAnimation(2000f, 0f, 0f, 0f)
                    animation.duration = 1500
                    binding.dino.visibility = View.VISIBLE
                    binding.dino.playAnimation()
                    binding.dino.setRepeatCount(-1)
                    binding.dino.startAnimation(animation)
                    animation.setAnimationListener(LabSubAnimationListener(activity))
                }
                handler.postDelayed(h1_2(activity, 4), 1000L)
                handler.postDelayed(ViewTaskRunnable(activity, 0), 2000L)
            }
        }
    }

    /**
     * Upper operand minus lower operand for the current round, from 0 to 4; read by pickChoices
     * and copyLabel.
     */
    var difference = defaultIndex
    /**
     * Correct drops so far. It drives the flask fill in fillFlask, the smile image in onDrop and
     * the end screen choice in showCompletion.
     */
    @JvmField var correctCount = defaultIndex
    /**
     * Raised only on a correct drop in the first branch of onDrop.
     */
    @JvmField var attempts = defaultIndex
    lateinit var balloonAnimation: BalloonAnimationView
    /**
     * True between onPause or back and the next onResume; sound calls that check it stay silent.
     */
    @JvmField var paused = false
    override fun onBackPressed() {
        super.onBackPressed()
        paused = true
        // Clears what was posted through this handler: the steps of scheduleStep and
        // scheduleFirstStep and the runnables of showCompletion; onDestroy clears it again.
        // paused is set first so sounds gated on it stay silent.
        handler.removeCallbacksAndMessages(null)
        myMediaPlayer.stop()
        finish()
        AppState.backFromGame = true
        // Replaces the default exit transition with a left slide and gives the screen shown next
        // no enter animation.
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    /**
     * Raised by one on each correct drop while correctCount is below 4, and set back to 0 by the
     * drop after that. A wrong drop lowers it by one only while it is above 1, so a wrong drop at
     * 1 leaves it at 1.
     */
    var score = defaultIndex
    val logTag = "LabSubActivity"
    /**
     * Values already taken while pickChoices draws options, so no value repeats.
     */
    var usedNumbers = ArrayList<Int>()
    lateinit var adLoader: AdManager
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before the content view is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = LabAdditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTracker.track(this)
        sp = AppPrefs(this)
        adLoader = AdManager(this)

        binding.flaskColor.setImageResource(0)
        numList = ArrayList()
        allViews = ArrayList()
        allViews1 = ArrayList()
        allViews2 = ArrayList()
        listColor = ArrayList()

        // Each call passes a sound, a tag and a flask image. The tags run in order, so each tag
        // matches its index: 3 lands at index 3 with ml_jar3. The 0 entry has image 0, which shows
        // an empty flask.
        Logger.addNumber(R.raw.n_0, defaultIndex, defaultIndex, numList)
        Logger.addNumber(R.raw.n_1, 1, R.drawable.ml_jar1, numList)
        Logger.addNumber(R.raw.n_2, 2, R.drawable.ml_jar2, numList)
        Logger.addNumber(R.raw.n_3, 3, R.drawable.ml_jar3, numList)
        Logger.addNumber(R.raw.n_4, 4, R.drawable.ml_jar4, numList)
        Logger.addNumber(R.raw.n_5, 5, R.drawable.ml_jar5, numList)
        Logger.addNumber(R.raw.n_6, 6, R.drawable.ml_jar6, numList)
        Logger.addNumber(R.raw.n_7, 7, R.drawable.ml_jar7, numList)
        Logger.addNumber(R.raw.n_8, 8, R.drawable.ml_jar8, numList)
        Logger.addNumber(R.raw.n_9, 9, R.drawable.ml_jar9, numList)

         // Tags 10, 11 and 12 hold the plus, minus and equals sounds and have no flask image.
         // startNewRound reads numList[11] and collectViews reads numList[12].
         Logger.addNumber(R.raw.plus, 10, defaultIndex, numList)
        Logger.addNumber(R.raw.minus, 11, defaultIndex, numList)
        Logger.addNumber(R.raw.equals, 12, defaultIndex, numList)

        // The first and third fields are read later as color and colorBubble.
        listColor.add(ColorModel(R.color.lab_jar_color1, 1, R.drawable.ml_bubble2))
        listColor.add(ColorModel(R.color.lab_jar_color2, 2, R.drawable.ml_bubble5))
        listColor.add(ColorModel(R.color.lab_jar_color3, 3, R.drawable.ml_bubble4))

       // This button only finishes. Unlike onBackPressed, it leaves handler and the player to
       // onDestroy and onStop.
       binding.back.setOnClickListener { finish() }
        myAdView = AdViewHelper(this)
        // A buy value of 1 hides the top banner; any other value shows it and attaches the banner
        // helper.
        if(sp.buy == 1){
            binding.adViewTop.visibility = View.GONE
        }else{
            binding.adViewTop.visibility = View.VISIBLE
         myAdView.attach(binding.adViewTop)

        }
        // handler must exist before startNewRound, which posts its first step to it.
        handler = Handler(Looper.getMainLooper())
        myMediaPlayer = SoundPlayer.getInstance(this)
        myMediaPlayer.play(R.raw.subtraction)
        startNewRound()
        // Balloon overlay that fills balloonContainer. It is created from the application context
        // and given a BalloonEndListener on this activity.
        balloonAnimation = BalloonAnimationView(applicationContext)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)
        balloonAnimation.layoutParams = params
        binding.balloonContainer.addView(balloonAnimation)
        balloonAnimation.endListener =
            BalloonEndListener(
                this
            )

        AdHelper.load(this)
    }
    lateinit var myAdView: AdViewHelper


    /**
     * Handles a drop on the answer slot by comparing the tags of the two views. While correctCount
     * is below 4, a match takes the first branch. After four correct drops (correctCount 4) the
     * next match takes the second branch, which raises the count to 5 and shows the last smile. A
     * mismatch shows view again and turns dragging back on.
     */
    override fun onDrop(v: View, view: View, event: DragEvent) {
        if (view.tag == v.tag && correctCount<4) {
            Log.d("vTag", "Tag " + view.tag + ":" + v.tag)
            view.visibility = View.INVISIBLE
            myMediaPlayer.stop()
            myMediaPlayer.play(R.raw.good_job_you_counted_right)
            myMediaPlayer.play(R.raw.lab_sound)
            // showSmile gets the count before it is raised, so the first correct drop shows
            // map_point1.
            showSmile(correctCount)
            copyLabel(view, v)
            // Dragging stays off after a correct drop, so no second option can be dropped on the
            // same equation.
            clearTouchListeners()
            slideOutLayout(binding.optionLay)
            // waitAndNextRound posts the next step after two seconds. The eight-second animator
            // below serves as a timer for SlideOutAnimatorListener.
            waitAndNextRound()
            val animator = ValueAnimator.ofInt(defaultIndex,2)
            animator.duration = 8000
            animator.start()
            animator.addListener(
                SlideOutAnimatorListener(
                    this
                )
            )
            // The counters are raised after the calls above, which read the old correctCount.
            correctCount++
            attempts++
            score++
        }else if(view.tag == v.tag){
            // Here the count is raised first, and showSmile is passed 4 directly.
            correctCount++
            view.visibility = View.INVISIBLE
            myMediaPlayer.stop()
            myMediaPlayer.play(R.raw.good_job_you_counted_right)
            myMediaPlayer.play(R.raw.lab_sound)
            showSmile(4)
            copyLabel(view, v)
            clearTouchListeners()
            slideOutLayout(binding.optionLay)
            waitAndNextRound()
            val animator = ValueAnimator.ofInt(defaultIndex,2)
            animator.duration = 8000
            animator.start()
            animator.addListener(
                SlideInAnimatorListener(
                    this
                )
            )
            // score starts again from 0 after this drop.
            score = defaultIndex
        } else {
            // Wrong drop: view is shown again and all four option slots get new drag listeners.
            Log.d("vTag1", "Tag " + view.tag + ":" + v.tag)
            view.visibility = View.VISIBLE
            enableTouchListeners()
            // randomNumber(2) returns 1 or 2, so one of the two listed sounds plays.
            myMediaPlayer.play(
                when (randomNumber(2)) {
                    1 -> R.raw.ohhooo_you_counted_wrong
                    2 -> R.raw.random_sticky
                    else -> R.raw.yourbest
                }
            )
            // 3 becomes 2, while 1 stays 1 and 0 stays 0.
            if (score > 1) { score -= 1}

        }
    }

    override fun onDragEnded(v: View, view: View, event: DragEvent) {
    }


    /**
     * Makes view visible before starting the zoom so the animation is drawn.
     */
    fun zoomInView(view: View) {
        val zoomIn = AnimationUtils.loadAnimation(applicationContext, R.anim.zoomin_zoomout_coloringbook)
        view.visibility = View.VISIBLE
        view.startAnimation(zoomIn)
    }

    /**
     * Uses a two-second ValueAnimator as a timer. When it ends, scheduleStep posts the step chain
     * from index 0 with limit 5, the size of the lists collectViews fills.
     */
    fun waitAndNextRound() {
        val animator = ValueAnimator.ofInt(defaultIndex, 2)
        animator.duration = 2000
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                scheduleStep(defaultIndex, 5)
            }
        })
    }

    /**
     * Posts SequentialViewRunnable on handler after one second; startNewRound calls this at the
     * start of each round.
     */
    fun scheduleFirstStep(index: Int,limit: Int) {
        val delay = 1000L
        handler.postDelayed(SequentialViewRunnable(index, limit, this), delay)
    }

    /**
     * Posts StepRunnable on handler after 800 ms; waitAndNextRound calls this after a correct
     * drop.
     */
    fun scheduleStep(index: Int,limit: Int) {
        val delay = 800L
        handler.postDelayed(StepRunnable(index, limit, this, 1), delay)
    }

   // Random number from 1 to max
   fun randomNumber(max: Int): Int {
        // max must be positive, since Random.nextInt throws for zero or less; randomNumber(5)
        // gives 1 to 5.
        return Random().nextInt(max) + 1
    }

    /**
     * showSmile calls this for each value it shows.
     */
    fun showStarEffect(view : View){
        val factory = SparkEmitter(this, 10, R.drawable.effect_star2, 600L)
        factory.setSpeedRange(0.1f,0.2f)
        factory.emit(view, 10)
    }

    // Plays the sound of the number whose tag matches
    fun playNumberSound(tag: Int) {
        // Stops at the first entry whose tag matches. A tag with no entry plays nothing, and a
        // match plays nothing while paused.
        for (i in 0 until numList.size) {
            if (numList[i].numTag != tag) {
                continue
            }
            if (!paused) {
                myMediaPlayer.play(numList[i].num_sound)
            }
            break
        }
    }

    /**
     * Fills selectedNumber with the difference and three other values from 0 to 8.
     */
    fun pickChoices() {
        selectedNumber = ArrayList<Int>()
        selectedNumber.clear()
        usedNumbers.clear()
        // Seeding usedNumbers with the difference keeps every other option from equalling the
        // answer, so exactly one option is correct.
        usedNumbers.add(difference)
        selectedNumber.add(difference)
        var count = 0
        while (count < 3) {
            count++
            val random = Random()
            var randomNumber: Int
            // Redraws until it finds an unused value. At most four of the nine values are taken,
            // so a free one always exists. For difference 3, one possible result is [3, 7, 0, 4]
            // before the shuffle.
            do {
                randomNumber = random.nextInt(9)
            } while (usedNumbers.contains(randomNumber))
            usedNumbers.add(randomNumber)
            selectedNumber.add(randomNumber)
            Log.d("selectedNumber", "selectedNumber " + selectedNumber)
        }
    }

    /**
     * Values 0 to 4 pick map_point1 to map_point5, emit stars and play the sparkle; any other
     * value returns before the sound.
     */
    fun showSmile(value: Int) {
        when (value) {
            0 -> {
                binding.smile.setImageResource(R.drawable.map_point1)
                showStarEffect(binding.smile)
            }

            1 -> {
                binding.smile.setImageResource(R.drawable.map_point2)
                showStarEffect(binding.smile)
            }

            2 -> {
                binding.smile.setImageResource(R.drawable.map_point3)
                showStarEffect(binding.smile)
            }

            3 -> {
                binding.smile.setImageResource(R.drawable.map_point4)
                showStarEffect(binding.smile)
            }

            4 -> {
                binding.smile.setImageResource(R.drawable.map_point5)
                showStarEffect(binding.smile)
            }

            else -> return
        }
        myMediaPlayer.play(R.raw.random_effect_sparkle)
    }

    /**
     * Removes drag from the four option slots, slot4 to slot7.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun clearTouchListeners() {
        binding.slot4.setOnTouchListener(null)
        binding.slot5.setOnTouchListener(null)
        binding.slot6.setOnTouchListener(null)
        binding.slot7.setOnTouchListener(null)
    }

    /**
     * Gives each option slot its own DragTouchListener, whose callbacks come back to this
     * activity.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableTouchListeners() {
        binding.slot4.setOnTouchListener(DragTouchListener(this))
        binding.slot5.setOnTouchListener(DragTouchListener(this))
        binding.slot6.setOnTouchListener(DragTouchListener(this))
        binding.slot7.setOnTouchListener(DragTouchListener(this))
    }

    /**
     * Slides the layout in from 2000 px to the left over 800 ms. When it ends, the two shadow
     * layers show, and a showBubbles of 1 also shows the first child of optionShadowLay.
     */
    fun slideInLayout(constraintLayout: ConstraintLayout, showBubbles: Int) {
        val animation = TranslateAnimation(-2000f, 0f, 0f, 0f)
        animation.duration = 800
        constraintLayout.visibility = View.VISIBLE
        constraintLayout.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }
            override fun onAnimationRepeat(animation: Animation) {

            }
            override fun onAnimationEnd(animation: Animation) {
                binding.upperShadowLay.visibility = View.VISIBLE
                binding.optionShadowLay.visibility = View.VISIBLE
                if (showBubbles == 1) {
                    binding.optionShadowLay.getChildAt(showBubbles - 1).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Slides the layout 2000 px to the left over 800 ms and plays random_gone as it starts.
     */
    fun slideOutLayout(constraintLayout: ConstraintLayout) {
        val animation = TranslateAnimation(0f, -2000f, 0f, 0f)
        animation.duration = 800
        // The layout stays visible during the slide so the motion is drawn; it and the option
        // shadow are hidden only when the animation ends.
        constraintLayout.visibility = View.VISIBLE
        constraintLayout.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                myMediaPlayer.play(R.raw.random_gone)
            }
            override fun onAnimationRepeat(animation: Animation) {

            }
            override fun onAnimationEnd(animation: Animation) {
                binding.optionShadowLay.visibility = View.INVISIBLE
                constraintLayout.visibility = View.INVISIBLE
            }
        })
    }

    override fun onDragStarted(v: View, view: View, event: DragEvent) {
    }


    /**
     * Copies the label text and picture of view1 into view2. Both must be ConstraintLayouts whose
     * child 2 is an ImageView and child 3 a TextView, or the casts throw. Bubbles 5 and 6 are
     * hidden for a difference of 0 and otherwise shown in the option tint, listColor[2].
     */
    fun copyLabel(view1: View, view2: View) {
        val constraintLayout1 = view1 as ConstraintLayout
        val constraintLayout2 = view2 as ConstraintLayout
        val labelText1 = constraintLayout1.getChildAt(3) as TextView
        val labelText = constraintLayout2.getChildAt(3) as TextView
        labelText.text = labelText1.text.toString()
        val labelImage1 = constraintLayout1.getChildAt(2) as ImageView
        val drawable = labelImage1.drawable
        val labelImage = constraintLayout2.getChildAt(2) as ImageView
        labelImage.setImageDrawable(drawable)
        val colorTag = constraintLayout1.getChildAt(1) as ImageView
        if (difference == 0) {
            Log.d("text", "text " + labelText.text)
            binding.bubble5.visibility = View.GONE
            binding.bubble6.visibility = View.GONE
        } else {
            binding.bubble5.visibility = View.VISIBLE
            binding.bubble6.visibility = View.VISIBLE
            binding.bubble5.setImageResource(listColor[2].colorBubble)
            binding.bubble6.setImageResource(listColor[2].colorBubble)
        }
    }

    /**
     * Setting paused makes the sparkle and number sounds skip while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * The first touch drag hides the hand hint and stops its animation.
     */
    override fun onDragStarted(v: View, event: MotionEvent) {
        binding.handBtn.clearAnimation()
        binding.handBtn.visibility = View.INVISIBLE
    }

    /**
     * Sounds are allowed again and the system bars are hidden each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        SystemUiHelper.hideSystemUi(this)
    }

    override fun onDragEnded(v: View, event: MotionEvent) {
    }

    override fun onDragMoved(v: View, event: MotionEvent) {
    }

    /**
     * allViews holds the equation's tags in display order: first operand, minus, second operand,
     * equals tag 12, answer. allViews2 holds the five matching views in the same order, and
     * allViews1 the equation row, which slides in first each round, then the four option slots.
     */
    fun collectViews() {
        allViews.clear()
        allViews.add(binding.digit1.tag as Int)
        allViews.add(binding.operation.tag as Int)
        allViews.add(binding.digit2.tag as Int)
        allViews.add(numList[12].numTag)
        allViews.add(binding.answer.tag as Int)
        allViews1.clear()
        allViews1.add(binding.upperLay)
        allViews1.add(binding.slot4)
        allViews1.add(binding.slot5)
        allViews1.add(binding.slot6)
        allViews1.add(binding.slot7)
        allViews2.clear()
        allViews2.add(binding.slot1)
        allViews2.add(binding.operation)
        allViews2.add(binding.slot2)
        allViews2.add(binding.equals)
        allViews2.add(binding.slot3)
    }

    /**
     * Stops sound when the screen is no longer visible; posted handler steps stay queued until
     * onDestroy or back.
     */
    override fun onStop() {
        super.onStop()
        myMediaPlayer.stop()
    }

    /**
     * Pending steps are removed before super.onDestroy so none run on a destroyed activity.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Builds a round from two operands of 1 to 5, with the larger placed first, so the difference
     * runs from 0 to 4. For rolls 2 and 5, digit1 shows 5, digit2 shows 2 and the answer tag is 3.
     * The method then tags and tints the flasks, resets visibility, makes slot3 the drop target
     * and posts the first step.
     */
    fun startNewRound() {
        var upperNumber = randomNumber(5)
        var lowerNumber = randomNumber(5)
        binding.operation.text ="-"
        binding.operation.tag = numList[11].numTag
        // The swap keeps the result from going below zero.
        if (lowerNumber > upperNumber) {
            val temp = upperNumber
            upperNumber = lowerNumber
            lowerNumber = temp
        }
        difference = upperNumber - lowerNumber
        binding.digit1.text = upperNumber.toString().trim()
        binding.digit2.text = lowerNumber.toString()
        binding.digit1.tag = upperNumber
        binding.digit2.tag = lowerNumber
        binding.flaskColor1.tag = upperNumber
        binding.flaskColor2.tag = lowerNumber
        // flaskColor3 carries the answer value, but its image is cleared below.
        binding.flaskColor3.tag = difference
        // Pick unique choices including only one correct answer
        pickChoices()
        // Shuffling moves the correct value to a random one of the four slots.
        Collections.shuffle(selectedNumber)
        NumberTextHelper.setNumber(selectedNumber[0], binding.digit4)
        binding.digit4.tag = selectedNumber[0]
        NumberTextHelper.setNumber(selectedNumber[1], binding.digit5)
        binding.digit5.tag = selectedNumber[1]
        NumberTextHelper.setNumber(selectedNumber[2], binding.digit6)
        binding.digit6.tag = selectedNumber[2]
        NumberTextHelper.setNumber(selectedNumber[3], binding.digit7)
        binding.digit7.tag = selectedNumber[3]
        binding.answer.text = "?"
        binding.answer.tag = difference
        binding.slot3.tag = difference
        binding.upperLay.tag = difference
        // Option slots get the same tags as their digits. onDrop's tag comparison therefore
        // matches only the slot holding the difference, the tag slot3 also has.
        binding.slot4.tag = selectedNumber[0]
        binding.slot5.tag = selectedNumber[1]
        binding.slot6.tag = selectedNumber[2]
        binding.slot7.tag = selectedNumber[3]
        binding.slot4.visibility = View.INVISIBLE
        binding.slot5.visibility = View.INVISIBLE
        binding.slot6.visibility = View.INVISIBLE
        binding.slot7.visibility = View.INVISIBLE
        binding.bubble5.visibility = View.INVISIBLE
        binding.bubble6.visibility = View.INVISIBLE
        binding.flaskColor4.tag = selectedNumber[0]
        binding.flaskColor5.tag = selectedNumber[1]
        binding.flaskColor6.tag = selectedNumber[2]
        binding.flaskColor7.tag = selectedNumber[3]
        // numList is read by tag value, so a 0 option gets image 0 and its flask shows empty.
        binding.flaskColor1.setImageResource(numList[binding.flaskColor1.tag as Int].flaskColorBody)
        binding.flaskColor2.setImageResource(numList[binding.flaskColor2.tag as Int].flaskColorBody)
        binding.flaskColor3.setImageResource(0)
        binding.flaskColor4.setImageResource(numList[binding.flaskColor4.tag as Int].flaskColorBody)
        binding.flaskColor5.setImageResource(numList[binding.flaskColor5.tag as Int].flaskColorBody)
        binding.flaskColor6.setImageResource(numList[binding.flaskColor6.tag as Int].flaskColorBody)
        binding.flaskColor7.setImageResource(numList[binding.flaskColor7.tag as Int].flaskColorBody)
        // Shuffling listColor gives new tints each round. All four option flasks share
        // listColor[2], so their colour gives no hint.
        Collections.shuffle(listColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.flaskColor1.setColorFilter(resources.getColor(listColor[0].color, resources.newTheme()))
            binding.flaskColor2.setColorFilter(resources.getColor(listColor[1].color, resources.newTheme()))
            binding.flaskColor4.setColorFilter(resources.getColor(listColor[2].color, resources.newTheme()))
            binding.flaskColor5.setColorFilter(resources.getColor(listColor[2].color, resources.newTheme()))
            binding.flaskColor6.setColorFilter(resources.getColor(listColor[2].color, resources.newTheme()))
            binding.flaskColor7.setColorFilter(resources.getColor(listColor[2].color, resources.newTheme()))
        } else {
            binding.flaskColor1.setColorFilter(resources.getColor(listColor[0].color))
            binding.flaskColor2.setColorFilter(resources.getColor(listColor[1].color))
            binding.flaskColor4.setColorFilter(resources.getColor(listColor[2].color))
            binding.flaskColor5.setColorFilter(resources.getColor(listColor[2].color))
            binding.flaskColor6.setColorFilter(resources.getColor(listColor[2].color))
            binding.flaskColor7.setColorFilter(resources.getColor(listColor[2].color))
        }
        // These tags are the values 0 to 5. Only fullFlask1 and fullFlask2 are read below, as
        // listColor indexes 0 and 1, so bubbles 1 and 2 match the first operand flask and bubbles
        // 3 and 4 the second.
        binding.fullFlask1.tag = numList[0].numTag
        binding.fullFlask2.tag = numList[1].numTag
        binding.fullFlask3.tag = numList[2].numTag
        binding.fullFlask4.tag = numList[3].numTag
        binding.fullFlask5.tag = numList[4].numTag
        binding.fullFlask6.tag = numList[5].numTag
        binding.bubble1.setImageResource(listColor[binding.fullFlask1.tag as Int].colorBubble)
        binding.bubble2.setImageResource(listColor[binding.fullFlask1.tag as Int].colorBubble)
        binding.bubble3.setImageResource(listColor[binding.fullFlask2.tag as Int].colorBubble)
        binding.bubble4.setImageResource(listColor[binding.fullFlask2.tag as Int].colorBubble)
        binding.lottieLay.visibility = View.INVISIBLE
        binding.optionLay.visibility = View.VISIBLE
        binding.completeLay.visibility = View.GONE
        binding.upperShadowLay.visibility = View.INVISIBLE
        binding.optionShadowLay.visibility = View.INVISIBLE
        // All option shadows start hidden; slideInLayout can reveal the first one later.
        for (j in 0 until binding.optionShadowLay.childCount) {
            binding.optionShadowLay.getChildAt(j).visibility = View.INVISIBLE
        }
        // slot3 is the drop target, and its DragListener reports back to this activity.
        binding.slot3.setOnDragListener(DragListener(this))
        // A failed tag cast in collectViews is logged and the round goes on.
        try {
            collectViews()
        } catch (exception: Exception) {
            Log.d(logTag, "setImages: " + exception)
        }
        // The first step runs one second after this. The animation clears below run now on the
        // main thread, so they happen before it.
        scheduleFirstStep(defaultIndex, 5)
        var counterClear = defaultIndex
        // Clears leftover animations on the five equation views, allViews2[0] to allViews2[4].
        while (counterClear < 5) {
            counterClear++
            allViews2[counterClear - 1].clearAnimation()
        }
        // The three bubble groups zoom in as the round opens.
        zoomInView(binding.bubbleLay1)
        zoomInView(binding.bubbleLay2)
        zoomInView(binding.bubbleLay3)
    }

}
