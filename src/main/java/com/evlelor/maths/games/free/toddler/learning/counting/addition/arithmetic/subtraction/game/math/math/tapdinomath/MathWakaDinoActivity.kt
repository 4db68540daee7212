/*
 * Runs a tap-the-dino addition round: it makes ten addition sums whose results are distinct and
 * lie in 6..18, shows one sum, and puts the answer and distractor numbers on eight pop-up dino
 * views. prepareQuestion fills setOptions and targetValue for the current questionIndex,
 * bindEquationText writes that sum into the equation row, and assignBalloonValues copies shuffled
 * setOptions onto each dino's text and tag, so prepareQuestion must run before the other two.
 * startBalloonAnimations builds each dino's rise and fall animations and attaches listeners, and
 * each click listener gets this activity. Shared state such as questionIndex, eggsFilled,
 * targetValue, balloons and handler is exposed as public fields. updateEggs shows progress on
 * three egg icons, stopBalloons halts untapped dinos and schedules a delayed task, and the
 * lifecycle methods track pause state, release sound and hide the system UI.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.AppState
import androidx.constraintlayout.widget.ConstraintLayout

import app.animation.DinoClickListener
import app.animation.DinoReturnListener
import app.animation.DinoUpAnimationListener
import app.animation.EquationModel
import app.animation.HamsterAnimationListener
import app.animation.WhackDinoModel
import app.anim.DelayedTask
import app.databinding.MathWakaDinoBinding as ActivityMathWakaDinoBinding
import app.media.SoundPlayer
import app.media.ScreenSizeKt.getScreenHeight
import app.media.ScreenSizeKt.getScreenWidth
import app.media.SystemUiKt.hideSystemUi
import app.media.ActivityTracker.track
import app.jalvafen.listeners.BackClickHandler
import app.jalvafen.listeners.ModeAnimationUpdateListener
import ads.AdHelper
import app.text.NumberTextHelper
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import base.BaseActivity
import base.Logger
import callbacks.BalloonEndListener
import manager.AdManager
import effects.SparkEmitter
import balloon.BalloonAnimationView

class MathWakaDinoActivity : BaseActivity() {

    /**
     * Built by hand in onCreate from views looked up in the inflated layout; reading it before
     * onCreate throws because it is lateinit.
     */
    lateinit var binding: ActivityMathWakaDinoBinding
    /**
     * Holds the ten generated sums, indexed by questionIndex in step with options.
     */
    private lateinit var listEquationSet: ArrayList<EquationModel>
    /**
     * The result of the sum at the same index in listEquationSet; all ten results are distinct and
     * lie in 6..18.
     */
    private lateinit var options: ArrayList<Int>
    /**
     * Numbers for the dinos in the current question: three or four copies of targetValue, then six
     * distractors, nine or ten entries in all.
     */
    private lateinit var setOptions: ArrayList<Int>
    /**
     * Distractors already drawn for the current question, so that the six drawn are distinct from
     * one another.
     */
    private val usedNumbers = ArrayList<Int>()
    @JvmField var lastIndex = INITIAL_VALUE
    lateinit var mediaPlayer: SoundPlayer
    /**
     * The current correct answer, copied from options[questionIndex] by prepareQuestion.
     */
    @JvmField var targetValue = 0
    @JvmField var questionIndex = 0
    /**
     * Passed to updateEggs; only values 0 to 3 change what the three eggs show.
     */
    @JvmField var eggsFilled = 0
    lateinit var handler: Handler
    @JvmField var isResumed: Boolean = true
    /**
     * The same value is passed to all eight dino models built in onCreate.
     */
    private val startDelay = 2000
    lateinit var balloonAnimation: BalloonAnimationView
    lateinit var adManager: AdManager
    /**
     * Eight dino models, shuffled in onCreate, so list order and not layout order decides which
     * setOptions entry each dino shows.
     */
    @JvmField val balloons = ArrayList<WhackDinoModel>()

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    fun prepareQuestion() {
        // questionIndex must stay within 0..9, because options holds ten entries; bindEquationText
        // checks this bound, but this line does not.
        targetValue = options[questionIndex]
        binding.answer.text = targetValue.toString()

        // Clear used numbers and set options from the previous iteration
        usedNumbers.clear()
        setOptions.clear()

        // Generate random number of targetValue to be added
        val numTargetValuesToAdd = randomInRange(3, 4)

        // Add random number of targetValue to the end of the setOptions list
        repeat(numTargetValuesToAdd) {
            setOptions.add(targetValue)
        }

        // Each distractor is redrawn from 6..18 until it is not in usedNumbers; there are 13
        // candidates for six picks, so the do-while always ends. Distractors are not compared with
        // targetValue, so one can equal it and add another correct dino.
        repeat(6) {
            var randomNo: Int
            do {
                randomNo = randomInRange(6, 18)
            } while (usedNumbers.contains(randomNo))
            usedNumbers.add(randomNo)
            Log.d("selectedNumber2", "randomNo $randomNo")
            setOptions.add(randomNo)
            Log.d("selectedNumber", "selectedNumber ${setOptions.size}")
            Log.d("selectedNumber1", "selectedNumber1 $setOptions")
        }
    }

    /**
     * Eight balloons read setOptions[0..7], so the list must hold at least eight entries. With six
     * distractors plus three or four target copies it holds nine or ten. The one or two entries
     * left unshown after shuffling can hide at most two target copies.
     */
    fun assignBalloonValues() {
        // Shuffling spreads the target copies over random positions, and entries past index 7 are
        // never shown.
        setOptions.shuffle() // Shuffle the setOptions list
        for (index in balloons.indices) {
            // A dino that is mid-animation keeps its current number and tag; only resting dinos
            // get new values, and the tag stores the number on the view itself.
            if (!balloons[index].animating) {
                NumberTextHelper.setNumber(setOptions[index], balloons[index].dinoText)
                val tag = setOptions[index]
                Log.e("TAG", "$tag")
                balloons[index].dinoLayout.tag = tag // Set the tag to the option value
            }
        }
    }

    @SuppressLint("SuspiciousIndication")
    fun updateEggs(eggsToFill: Int) {
        // Set default image for all eggs
        for (i in 0 until 3) {
            // smilyLay needs at least three children, each an ImageView; a missing child gives
            // null, and the cast throws.
            val feather = binding.smilyLay.getChildAt(i) as ImageView
            feather.setImageResource(R.drawable.egg_3)
            // The theme-aware getColor overload exists from API 23, here with a new empty theme;
            // older devices use the one-argument form.
            feather.setColorFilter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    resources.getColor(R.color.color24, resources.newTheme())
                else
                    resources.getColor(R.color.color24)
            )
        }

        // Update egg images based on the number of eggs to fill
        for (i in 0 until 3) {
            // For eggsToFill = 2, eggs 0 and 1 lose their tint, egg 2 stays tinted, and sparks
            // come from egg 1; with 0, nothing is cleared and no sparks appear.
            if (i < eggsToFill) {
                val feather = binding.smilyLay.getChildAt(i) as ImageView
                feather.setColorFilter(null) // Reset the color filter to remove any existing color
                feather.setImageResource(R.drawable.egg_3)

                // Only the newest filled egg emits sparks; with a value above 3, all three eggs
                // are untinted, but none matches eggsToFill - 1, so nothing emits.
                if (i == eggsToFill - 1) {
                    val emitter = SparkEmitter(
                        this@MathWakaDinoActivity,
                        100,
                        R.drawable.spark,
                        1000L
                    )

                    emitter.setSpeedRange(0.15f, 0.3f)

                    // Emit the particles from the egg view
                    emitter.emit(feather, 100)
                }
            }
        }
    }

    @SuppressLint("SuspiciousIndication", "ResourceAsColor")
    fun bindEquationText() {
        // The bound matches the ten equations generated in onCreate.
        if (questionIndex < 10) {
            // Only reorders the dino numbers; it does not change which numbers are offered.
            setOptions.shuffle()
            val currentEquation = questionIndex
            // The second child of mainEquationLay must be a LinearLayout whose first three
            // children are TextViews for num1, operator and num2; any further children are left
            // untouched.
            val currentview = binding.mainEquationLay.getChildAt(1) as LinearLayout
            val textViewss = currentview.childCount
            for (i in 0 until textViewss) {
                if (i == 0) {
                    val currentTextView = currentview.getChildAt(i) as TextView
                    currentTextView.text = listEquationSet[currentEquation].num1.toString()
                }

                if (i == 1) {
                    val currentTextView = currentview.getChildAt(i) as TextView
                    currentTextView.text = listEquationSet[currentEquation].operator.toString()
                }

                if (i == 2) {
                    val currentTextView = currentview.getChildAt(i) as TextView
                    currentTextView.text = listEquationSet[currentEquation].num2.toString()
                }
            }
        }
    }

    private fun startBalloonAnimations() {
        for (balloon in balloons) {
            // Animate balloon upward
            balloon.upAnimation = TranslateAnimation(
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 1f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 800L
                startOffset = balloon.offset.toLong()
            }
            balloon.dinoLayout.startAnimation(balloon.upAnimation)
            balloon.dinoLayout.visibility = View.VISIBLE

            // Animate balloon downward
            balloon.downAnimation = TranslateAnimation(
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 1f
            ).apply {
                duration = 800L
            }

            // A 0..2 integer animator that gets an update listener and an end listener below, but
            // is not started here.
            balloon.animator = ValueAnimator.ofInt(0, 2)
            balloon.dinoLayout.startAnimation(balloon.upAnimation)
            // Each setup leaves the dino marked neither clicked nor clickable.
            balloon.clicked = false
            balloon.clickable = false
            // Set up animation listeners
            balloon.upAnimation.setAnimationListener(HamsterAnimationListener(balloon))
            balloon.animator.addUpdateListener(ModeAnimationUpdateListener(balloon, 1))
            balloon.animator.addListener(DinoReturnListener(balloon))
            balloon.downAnimation.setAnimationListener(DinoUpAnimationListener(balloon))

            // Set a click listener for each dino layout
            balloon.dinoLayout.setOnClickListener(DinoClickListener(balloon, this))
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; it becomes the content view once the binding is built.
        val rootView = layoutInflater.inflate(R.layout.activity_math_waka_dino, null, false)

        // Looks up a view the layout must contain and fails with its resource name when absent
        fun requireChild(id: Int): View {
            val child: View? = AppState.findView(rootView, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        }

        // Views whose result is thrown away are still looked up, so a layout missing any of them
        // fails at startup with that view's resource name.
        requireChild(R.id.add)
        val answer = requireChild(R.id.answer) as TextView
        val back = requireChild(R.id.back) as ImageView
        val balloonContainer = requireChild(R.id.balloonContainer) as RelativeLayout
        val disableLay = requireChild(R.id.disableLay) as FrameLayout
        requireChild(R.id.eighth_hole)
        requireChild(R.id.equation1_lay)
        requireChild(R.id.equation2_lay)
        requireChild(R.id.equation3_lay)
        requireChild(R.id.equation4_lay)
        requireChild(R.id.equation5_lay)
        requireChild(R.id.equation6_lay)
        requireChild(R.id.equation7_lay)
        requireChild(R.id.equation8_lay)
        requireChild(R.id.fifth_hole)
        requireChild(R.id.first_hole)
        requireChild(R.id.fourth_hole)
        val ham1 = requireChild(R.id.ham_1) as ConstraintLayout
        val ham2 = requireChild(R.id.ham_2) as ConstraintLayout
        val ham3 = requireChild(R.id.ham_3) as ConstraintLayout
        val ham4 = requireChild(R.id.ham_4) as ConstraintLayout
        val ham5 = requireChild(R.id.ham_5) as ConstraintLayout
        val ham6 = requireChild(R.id.ham_6) as ConstraintLayout
        val ham7 = requireChild(R.id.ham_7) as ConstraintLayout
        val ham8 = requireChild(R.id.ham_8) as ConstraintLayout
        val ivPb = requireChild(R.id.iv_pb) as ImageView
        requireChild(R.id.mainEquation_image)
        val mainEquationLay = requireChild(R.id.mainEquation_lay) as ConstraintLayout
        val moleEquationLay = requireChild(R.id.mole_equationLay) as ConstraintLayout
        requireChild(R.id.operand1)
        requireChild(R.id.operand2)
        requireChild(R.id.premium_view)
        requireChild(R.id.progressBar)
        requireChild(R.id.progressBar1_layout)
        requireChild(R.id.progressBar_layout)
        requireChild(R.id.second_hole)
        requireChild(R.id.seventh_hole)
        requireChild(R.id.sixth_hole)
        val smilyLay = requireChild(R.id.smilyLay) as LinearLayout
        requireChild(R.id.star_lay)
        val text1 = requireChild(R.id.text1) as TextView
        val text2 = requireChild(R.id.text2) as TextView
        val text3 = requireChild(R.id.text3) as TextView
        val text4 = requireChild(R.id.text4) as TextView
        val text5 = requireChild(R.id.text5) as TextView
        val text6 = requireChild(R.id.text6) as TextView
        val text7 = requireChild(R.id.text7) as TextView
        val text8 = requireChild(R.id.text8) as TextView
        requireChild(R.id.third_hole)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = rootView as ConstraintLayout
        // The arguments are positional, so their order must match the binding constructor.
        binding = ActivityMathWakaDinoBinding(
            root, answer, back, balloonContainer, disableLay,
            ham1, ham2, ham3, ham4, ham5, ham6, ham7, ham8,
            ivPb, mainEquationLay, moleEquationLay, smilyLay,
            text1, text2, text3, text4, text5, text6, text7, text8
        )
        setContentView(root)
        track(this)
        val sharedPreferences = getSharedPreferences(getString(R.string.BrainApp), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // A shared instance from getInstance, released in onStop.
        mediaPlayer = SoundPlayer.getInstance(this)
        binding.disableLay.visibility = View.GONE

        // Bound to the main looper, so tasks posted by stopBalloons run on the UI thread.
        handler = Handler(Looper.getMainLooper())

        adManager = AdManager(this)

        binding.moleEquationLay.visibility = View.VISIBLE
        listEquationSet = ArrayList()
        options = ArrayList()
        setOptions = ArrayList()

        val screenHeightInPixels = getScreenHeight(this)
        val screenWidthInPixels = getScreenWidth(this)

        mediaPlayer.play(R.raw.lets_count)

        listEquationSet.clear()
        options.clear()

        // Draws pairs from 1..9 until ten sums are kept. For example, 4 + 7 = 11 is kept if 11 is
        // not yet in options, while 2 + 3 = 5 is rejected as below 6. Each kept result goes into
        // options, so later draws with that result are skipped. The loop always ends because 6..18
        // holds 13 reachable sums.
        var count = 0
        while (true) {
            val num1 = randomInRange(1, 9)
            val num2 = randomInRange(1, 9)
            val result = num1 + num2
            if (listEquationSet.contains(EquationModel(num1, num2, result))
                && listEquationSet.contains(EquationModel(num2, num1, result))
            ) continue
            Logger.log(result, " ", "C")
            if (options.contains(result) || result !in 6..18) continue
            Log.d("EQ", "$num1+$num2")
            listEquationSet.add(EquationModel(num1, num2, result, "$num1+$num2", result))
            options.add(result)
            count++
            if (count >= 10) break
        }

        Log.d("options", "options $options")

        // Order matters: prepareQuestion sets targetValue and setOptions, which
        // assignBalloonValues reads, and bindEquationText needs listEquationSet, which was filled
        // above.
        prepareQuestion()
        bindEquationText()

        balloons.clear()
        // One model per hole view and its text, all with the same startDelay; the last argument
        // steps from 1000 to 8000.
        balloons.add(WhackDinoModel(this, binding.ham1, binding.text1, startDelay, 8000))
        balloons.add(WhackDinoModel(this, binding.ham2, binding.text2, startDelay, 1000))
        balloons.add(WhackDinoModel(this, binding.ham3, binding.text3, startDelay, 2000))
        balloons.add(WhackDinoModel(this, binding.ham4, binding.text4, startDelay, 3000))
        balloons.add(WhackDinoModel(this, binding.ham5, binding.text5, startDelay, 4000))
        balloons.add(WhackDinoModel(this, binding.ham6, binding.text6, startDelay, 5000))
        balloons.add(WhackDinoModel(this, binding.ham7, binding.text7, startDelay, 6000))
        balloons.add(WhackDinoModel(this, binding.ham8, binding.text8, startDelay, 7000))

        // Shuffling the list randomizes which dino receives which setOptions entry.
        balloons.shuffle() // Shuffle the list of balloons

        setOptions.shuffle() // Shuffle the setOptions before assigning values

        assignBalloonValues()

        startBalloonAnimations()

        // eggsFilled is still 0 here, so all three eggs start tinted.
        updateEggs(eggsFilled)

        binding.back.setOnClickListener(BackClickHandler(this, 2))

        // Initialize balloon animation view
        balloonAnimation = BalloonAnimationView(applicationContext)
        // The animation view fills the whole balloon container.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        balloonAnimation.layoutParams = params
        binding.balloonContainer.addView(balloonAnimation)

        // Set listener for balloon animation end
        balloonAnimation.endListener = BalloonEndListener(this, 4)

        AdHelper.show(this@MathWakaDinoActivity)
    }

    /**
     * Dinos already tapped are left as they are; after 2.5 s a DelayedTask, built with this
     * activity and 3, runs on the main thread.
     */
    fun stopBalloons() {
        for (balloon in balloons) {
            if (!balloon.clicked) {
                balloon.stop() // Stop the balloon animation
            }
        }

        val delayMills = 2500L
        handler.postDelayed(DelayedTask(this, 3), delayMills)
    }

    /** Between questions: the count-along voice while the next sum is made ready. */
    fun showRoundIntro() {
        mediaPlayer.play(R.raw.lets_count)
    }

    private fun randomInRange(min: Int, max: Int): Int {
        // min - max - 1 is negative, and truncation toward zero makes both ends inclusive: for (6,
        // 18) the product lies in (-13, 0], toInt gives -12..0, and adding 18 gives 6..18.
        return (Math.random() * (min - max - 1)).toInt() + max
    }

    /**
     * After stopping the dinos and finishing, it raises AppState.backFromGame; the transition
     * plays no enter animation and slides this screen out to the left.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isResumed = true
        stopBalloons()
        finish()
        AppState.backFromGame = true
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false // Set the isResumed flag to false when the activity is paused
    }

    override fun onResume() {
        super.onResume()
        isResumed = true // Set the isResumed flag to true when the activity is in focus
    }

    override fun onStop() {
        super.onStop()
        // Released on every stop; onCreate is the only place in this class that obtains the
        // player.
        mediaPlayer.release()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on every focus change, losing focus included.
        super.onWindowFocusChanged(hasFocus)
        // Call the method to hide the system UI
        hideSystemUi(this)
    }

    companion object {
        /**
         * Starting value of lastIndex.
         */
        const val INITIAL_VALUE = 0
    }
}
