/*
 * Runs the ice-cream match in a fixed order: prepareNextRound picks three distinct scoop counts,
 * resetViews empties the cones, startGame runs the reveal animator, and startRound asks the number
 * at the head of randomList. onClick accepts a tap only while answering is true. A right tap
 * removes that number from randomList, and feed flies the cone to the character, with its end
 * listener chosen by the cone's position. The counters and flags are public fields reset here and
 * open to the listener classes that receive this activity.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.activity.AppState
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ActivityIceCreamBinding
import app.icecream.BackButtonListener
import app.icecream.HideViewThenNextListener
import app.icecream.HideViewThenNextRoundListener
import app.icecream.HideViewThenNextStepListener
import app.icecream.IceCreamRevealListener
import app.icecream.RoundEndListener
import app.media.ActivityTracker
import app.media.SoundPlayer
import app.media.SystemUiKt.hideSystemUi
import app.text.NumberTextHelper
import balloon.BalloonAnimationView
import base.BaseActivity
import callbacks.BalloonEndListener
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import manager.AdManager

/**
 * Ice-cream match: three ice creams are built with firstNumber, secondNumber and thirdNumber
 * scoops; then a number is shown and spoken, and the child taps the ice cream with that many
 * scoops, which the character eats. Three questions a round, two rounds, then the balloons.
 */
class MathIceCreamMatchActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityIceCreamBinding
    lateinit var mediaPlayer: SoundPlayer
    lateinit var adHelper: AdManager
    lateinit var balloonAnimation: BalloonAnimationView
    @JvmField var paused = false

    /**
     * startGame resets these counters to 0 and the three stick flags to true before each build.
     */
    @JvmField var score = 0
    @JvmField var barIndex = 0
    @JvmField var correctCount = 0
    @JvmField var roundIndex = 0
    /**
     * The three cones' scoop counts, distinct and from 1 to MAX_SCOOPS, set by prepareNextRound.
     */
    @JvmField var firstNumber = 0
    @JvmField var secondNumber = 0
    @JvmField var thirdNumber = 0
    @JvmField var firstStickFlag = true
    @JvmField var secondStickFlag = true
    @JvmField var thirdStickFlag = true
    /** True while a question waits for a tap. */
    var answering = false

    lateinit var arrBars: ArrayList<Int>
    lateinit var arrTopBars: ArrayList<Int>
    lateinit var barsList: ArrayList<Int>
    /** The numbers still to be asked in this round; the first one is asked now. */
    lateinit var randomList: ArrayList<Int>
    /**
     * Entry sounds; onCreate plays only the first.
     */
    lateinit var listEnter: ArrayList<Int>
    lateinit var rowOneAnimator: ValueAnimator
    lateinit var rowTwoAnimator: ValueAnimator
    lateinit var rowThreeAnimator: ValueAnimator

    companion object {
        /**
         * Highest scoop count; NUMBER_SOUNDS needs an entry for every count up to it.
         */
        const val MAX_SCOOPS = 5
        /**
         * Indexed by the number itself, so index 0 to 5 covers every count up to MAX_SCOOPS.
         */
        val NUMBER_SOUNDS = intArrayOf(R.raw.n_0, R.raw.n_1, R.raw.n_2, R.raw.n_3, R.raw.n_4, R.raw.n_5)

        /** Asks the next number: shows it, says it and waits for a tap. */
        @JvmStatic
        fun startRound(activity: MathIceCreamMatchActivity) {
            // randomList must not be empty here; a right tap in onClick removes its head, so the
            // next call asks the next number.
            val number = activity.randomList[0]
            NumberTextHelper.setNumber(number, activity.binding.questionText)
            if (!activity.paused) {
                activity.mediaPlayer.play(NUMBER_SOUNDS[number])
            }
            // answering is set last, after the number shows, so onClick ignores taps made before
            // the question is on screen.
            activity.answering = true
        }

        /** The character eats; when it is done, RoundEndListener moves on. */
        @JvmStatic
        fun playChewingAnimation(activity: MathIceCreamMatchActivity) {
            activity.binding.iceCreamLottie.playAnimation()
            // A 0-to-1 animator used only as a 1.5 s timer, so RoundEndListener fires when that
            // time has passed after the chewing starts.
            val chew = ValueAnimator.ofInt(0, 1)
            chew.duration = 1500
            chew.addListener(RoundEndListener(activity))
            chew.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, so it comes even before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivityIceCreamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTracker.track(this)
        adHelper = AdManager(this)
        mediaPlayer = SoundPlayer.getInstance(this)

        arrBars = arrayListOf(R.drawable.icecream_scoop_1, R.drawable.icecream_scoop_2, R.drawable.icecream_scoop_3,
            R.drawable.icecream_scoop_4, R.drawable.icecream_scoop_5)
        arrTopBars = arrayListOf(R.drawable.icecream_top_1, R.drawable.icecream_top_2, R.drawable.icecream_top_3)
        barsList = arrBars
        listEnter = arrayListOf(R.raw.lets_count, R.raw.yourbest)

        balloonAnimation = BalloonAnimationView(applicationContext)
        balloonAnimation.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        binding.balloonView.addView(balloonAnimation)
        balloonAnimation.endListener = BalloonEndListener(this, 104)

        binding.back.setOnClickListener(BackButtonListener(this))
        // The cones get the listener from the start, and onClick ignores their taps until
        // answering is true.
        for (cone in cones()) {
            cone.setOnClickListener(this)
        }

        // The order matters: the numbers exist before the reveal begins, and the views are emptied
        // before it shows anything.
        prepareNextRound()
        resetViews()
        mediaPlayer.play(listEnter[0])
        startGame()
    }

    /**
     * This order fixes the indices 0, 1 and 2 that onClick and feed use for the three ice creams.
     */
    fun cones(): List<View> = listOf(binding.firstNumberView, binding.secondNumberView, binding.thirdNumberView)

    /** Three different scoop counts for the round, each asked once in a random order. */
    fun prepareNextRound() {
        // Shuffling 1 to 5 and taking three gives three distinct counts, for example [4, 1, 5]; a
        // second shuffle for the asking order, for example [1, 5, 4], keeps the question order
        // apart from the cone order.
        val numbers = (1..MAX_SCOOPS).shuffled().take(3)
        firstNumber = numbers[0]
        secondNumber = numbers[1]
        thirdNumber = numbers[2]
        // A separate ArrayList, so onClick can remove from it without touching numbers.
        randomList = ArrayList(numbers.shuffled())
    }

    /** Empty cones: every ice cream back in place, sticks and scoops hidden, no question. */
    fun resetViews() {
        // answering is closed first, so no tap counts while the views are being reset.
        answering = false
        binding.questionText.text = ""
        for (cone in cones()) {
            // Clearing the animation and making each cone visible undoes what a flight from feed
            // left on it.
            cone.clearAnimation()
            cone.visibility = View.VISIBLE
        }
        for (stick in listOf(binding.firstStickView, binding.secondStickView, binding.thirdStickView)) {
            stick.visibility = View.INVISIBLE
        }
        // Every scoop image in each stack starts hidden.
        for (bars in listOf(binding.firstBarsLayout, binding.secondBarsLayout, binding.thirdBarsLayout)) {
            for (i in 0 until bars.childCount) {
                bars.getChildAt(i).visibility = View.INVISIBLE
            }
        }
    }

    /** Shows the sticks one by one; the third one starts stacking the scoops. */
    fun startGame() {
        score = 0
        correctCount = 0
        barIndex = 0
        firstStickFlag = true
        secondStickFlag = true
        thirdStickFlag = true
        // Runs from 0 to 4 over 1600 ms, about 400 ms per step, with IceCreamRevealListener
        // getting each value update.
        val reveal = ValueAnimator.ofInt(0, 4)
        reveal.duration = 1600
        reveal.addUpdateListener(IceCreamRevealListener(this))
        reveal.start()
    }

    /** All three ice creams are built: the first question. */
    fun startRound() {
        startRound(this)
    }

    fun slideInLayout(layout: ConstraintLayout) {
        layout.visibility = View.VISIBLE
        // Drops the layout in from 200 px above its place over 300 ms.
        val slide = TranslateAnimation(0f, 0f, -200f, 0f)
        slide.duration = 300
        layout.startAnimation(slide)
    }

    override fun onClick(v: View) {
        // Taps while no question is open, such as during the build or while a cone flies, do
        // nothing.
        if (!answering) {
            return
        }
        // index is -1 only for a view outside cones(), and only the cones have this listener.
        val index = cones().indexOf(v)
        val number = listOf(binding.firstStickView.tag, binding.secondNumberView.tag, binding.thirdNumberView.tag)[index]
        // On a right tap, answering closes first so no second tap lands during the flight, and the
        // asked number leaves randomList so the next startRound asks the following one.
        if (number == randomList[0]) {
            answering = false
            randomList.removeAt(0)
            feed(v, index)
        } else {
            // On a wrong tap, the cone shakes 20 px three times over 400 ms, and answering stays
            // true so the child can try again.
            mediaPlayer.play(R.raw.drag_wrong)
            val shake = TranslateAnimation(0f, 20f, 0f, 0f)
            shake.duration = 400
            shake.interpolator = CycleInterpolator(3f)
            v.startAnimation(shake)
        }
    }

    /** The tapped ice cream flies into the character's mouth. */
    fun feed(cone: View, index: Int) {
        val from = IntArray(2)
        val to = IntArray(2)
        // Both positions are read in window coordinates, so their difference is the offset the
        // flight must travel.
        cone.getLocationInWindow(from)
        binding.iceCreamLottie.getLocationInWindow(to)
        val fly = AnimationSet(true)
        // Shrinks the cone to 30% about its own centre while it moves.
        fly.addAnimation(ScaleAnimation(1f, 0.3f, 1f, 0.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        // x lines up the centres, y the tops; for example, a cone at x 100 and 200 wide, with the
        // character at x 600 and 300 wide, gives 600 - 100 + (300 - 200) / 2 = 550.
        fly.addAnimation(TranslateAnimation(0f, (to[0] - from[0] + (binding.iceCreamLottie.width - cone.width) / 2).toFloat(),
            0f, (to[1] - from[1]).toFloat()))
        fly.duration = 800
        // The end listener depends on the cone's position: 0 and 1 each get their own, and any
        // other index gets HideViewThenNextRoundListener.
        fly.setAnimationListener(when (index) {
            0 -> HideViewThenNextListener(cone, this)
            1 -> HideViewThenNextStepListener(cone, this)
            else -> HideViewThenNextRoundListener(cone, this)
        })
        cone.startAnimation(fly)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Setting paused stops startRound's number sound if it runs after leaving.
        paused = true
        finish()
        AppState.backFromGame = true
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    override fun onPause() {
        super.onPause()
        // Sounds are skipped while paused is true; onResume clears it and hides the system bars
        // again.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        hideSystemUi(this)
    }
}
