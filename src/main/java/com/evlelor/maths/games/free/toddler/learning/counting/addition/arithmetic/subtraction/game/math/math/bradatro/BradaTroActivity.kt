/*
 * Runs a counting game: it builds five distinct sums of three addends, shows one at a time, and
 * offers three answer cards in random order, one holding the correct total. Tapping a card plays
 * the slingshot animation and then flies a ball toward that card. An AnswerCheckAnimatorListener
 * attached to the flight judges the tap. The activity shares its state with helper listeners
 * through public fields: busy blocks repeated taps, paused silences some sounds, and currentIndex
 * picks the shown equation. savedX/savedY and operatorX/operatorY carry ball and card positions.
 * onCreate must fill the view lists and equationSet before setupQuestion reads them.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro

import callbacks.BalloonPopListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.AppState
import androidx.appcompat.widget.i1_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import ads.AdHelper
import databinding.ActivityMathPecaboBinding
import app.media.ActivityTracker
import app.media.SoundPlayer
import app.media.ScreenSizeKt.getScreenHeight
import app.media.ScreenSizeKt.getScreenWidth
import app.media.SystemUiKt.hideSystemUi
import app.bradatro.listeners.AnswerCheckAnimatorListener
import app.bradatro.listeners.ArrangeTask
import app.bradatro.listeners.BallXAnimationUpdateListenerAlt
import app.bradatro.listeners.BallYAnimationUpdateListenerAlt
import app.bradatro.listeners.LayoutTask
import base.BaseActivity
import model.Equation
import manager.AdManager
import balloon.BalloonAnimationView
import java.util.Collections

class BradaTroActivity : BaseActivity(), View.OnClickListener {

    // ------------------------------
    // Game State
    // ------------------------------
    var currentIndex = 0
    /**
     * Total of the current equation, set by setupQuestion from the card that gets the correct
     * value.
     */
    var answer = 0

    /**
     * Ball position captured just before each flight, so the start point is still known after the
     * ball moves; setupQuestion resets it to zero for each new question.
     */
    var savedX = 0f
    var savedY = 0f
    /**
     * Position of the tapped card, written by onClick before shootSling reads it to aim the ball.
     */
    var operatorX = 0f
    var operatorY = 0f

    /**
     * Screen height, used to offset the ball's target point from the tapped card.
     */
    var screenHeight = 0

    lateinit var mediaPlayer: SoundPlayer
    var paused = false
    /**
     * Tap guard, exposed as a plain field for the listener classes. An accepted tap sets it, and
     * restartAfterDelay clears it 500 ms later.
     */
    @JvmField var busy = false

    /**
     * Generated equations indexed by currentIndex; it is filled once in onCreate with exactly five
     * entries.
     */
    lateinit var equationSet: ArrayList<Equation>
    /**
     * Text keys such as "3+2+7" that keep the generated equations distinct.
     */
    lateinit var equationStrings: ArrayList<String>
    /**
     * Three equation slots and three answer cards. operatorViews is shuffled for each question, so
     * its order differs from the layout order.
     */
    lateinit var numberViews: ArrayList<TextView>
    lateinit var operatorViews: ArrayList<TextView>

    lateinit var balloonAnimation: BalloonAnimationView
    lateinit var adHelper: AdManager

    lateinit var ballReturnSet: AnimatorSet
    lateinit var ballReturnX: ValueAnimator
    lateinit var ballReturnY: ValueAnimator

    lateinit var binding: ActivityMathPecaboBinding

    // ------------------------------
    // Lifecycle
    // ------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the lookups below then build the binding by hand from this
        // root.
        val rootView = layoutInflater.inflate(R.layout.activity_math_pecabo, null, false)

        // Looks up a view of the layout and fails with its resource name when it is absent
        fun findRequiredView(id: Int): View = AppState.findView(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup throws with the resource name if the id is missing, and each cast fails if
        // the layout uses a different view type.
        val balloonContainer = findRequiredView(R.id.balloonContainer) as RelativeLayout
        // This lookup and the others whose results are discarded only check that the view exists.
        findRequiredView(R.id.card_op1) as ConstraintLayout
        findRequiredView(R.id.cons_field) as ConstraintLayout
        val consOp1 = findRequiredView(R.id.cons_op1) as ConstraintLayout
        val consOp2 = findRequiredView(R.id.cons_op2) as ConstraintLayout
        val consOp3 = findRequiredView(R.id.cons_op3) as ConstraintLayout
        val disableView = findRequiredView(R.id.disable_view) as ConstraintLayout
        val eqLay = findRequiredView(R.id.eq_lay) as ConstraintLayout
        findRequiredView(R.id.ivAnim_lay) as ConstraintLayout
        val ivBack = findRequiredView(R.id.iv_back) as ImageView
        val ivBall = findRequiredView(R.id.iv_ball) as ImageView
        val ivEye1 = findRequiredView(R.id.iv_eye1) as ImageView
        val ivEye2 = findRequiredView(R.id.iv_eye2) as ImageView
        val ivEye3 = findRequiredView(R.id.iv_eye3) as ImageView
        val ivSlingShoot = findRequiredView(R.id.iv_sling_shoot) as ImageView
        val lvDinoDizzy1 = findRequiredView(R.id.lv_dino_dizzy_1) as LottieAnimationView
        val lvDinoDizzy2 = findRequiredView(R.id.lv_dino_dizzy_2) as LottieAnimationView
        val lvDinoDizzy3 = findRequiredView(R.id.lv_dino_dizzy_3) as LottieAnimationView
        val tvNum1 = findRequiredView(R.id.tv_num1) as TextView
        val tvNum2 = findRequiredView(R.id.tv_num2) as TextView
        val tvNum3 = findRequiredView(R.id.tv_num3) as TextView
        val tvOp1 = findRequiredView(R.id.tv_op1) as TextView
        val tvOp2 = findRequiredView(R.id.tv_op2) as TextView
        val tvOp3 = findRequiredView(R.id.tv_op3) as TextView

        // The root must be a ConstraintLayout, because the binding takes it as its root.
        val rootLayout = rootView as ConstraintLayout
        binding = ActivityMathPecaboBinding(
            rootLayout, balloonContainer, consOp1, consOp2, consOp3, disableView, eqLay,
            ivBack, ivBall, ivEye1, ivEye2, ivEye3, ivSlingShoot,
            lvDinoDizzy1, lvDinoDizzy2, lvDinoDizzy3,
            tvNum1, tvNum2, tvNum3, tvOp1, tvOp2, tvOp3
        )
        setContentView(rootLayout)
        ActivityTracker.track(this@BradaTroActivity)

        mediaPlayer = SoundPlayer.getInstance(this)
        adHelper = AdManager(this)

        currentIndex = 0
        equationSet = ArrayList()
        equationStrings = ArrayList()
        numberViews = ArrayList()
        operatorViews = ArrayList()

        binding.ivBack.setOnClickListener(this)
        binding.disableView.visibility = View.VISIBLE
        numberViews.add(binding.tvNum1)
        numberViews.add(binding.tvNum2)
        numberViews.add(binding.tvNum3)

        operatorViews.add(binding.tvOp1)
        operatorViews.add(binding.tvOp2)
        operatorViews.add(binding.tvOp3)


        AnimationUtils.loadAnimation(this, R.anim.fade_out)

        // paused is still false on a fresh creation, so the intro sound plays here.
        if (!paused)
            mediaPlayer.play(R.raw.lets_solve)

        val numberArranger = ArrangeTask(this)
        numberArranger.start()

        var count = 0

        // The loop adds entries until five distinct strings exist. The first addend is 1..9, the
        // second 1..5 and the third 6..9, which allows 180 strings, so five are always reachable.
        // For example, 4, 2 and 7 give total 13 and the key "4+2+7".
        while (true) {
            val value1 = randomHelper.randomInRange(1, 9)
            val value2 = randomHelper.randomInRange(1, 5)
            val operator = randomHelper.randomInRange(6, 9)
            val total = value1 + value2 + operator
            if (!equationSet.contains(Equation(value1, value2, operator, total))
                || !equationSet.contains(Equation(value2, value1, operator, total))) {
                Log.e("CC", " $total")
                val content = value1.toString() + "+" + value2.toString() + "+" + operator.toString()
                // This string check is what finally rejects repeats, since the stored content
                // string is unique per addend order.
                if (!equationStrings.contains(content)) {
                    equationSet.add(Equation(value1, value2, operator, total, content))
                    equationStrings.add(content)

                    count++
                }
            }

            if (count >= 5) {
                break
            }
        }

        setupQuestion()
        // Posts a task built from this activity to run on the main thread 500 ms after setup.
        Handler(Looper.getMainLooper()).postDelayed(i1_2(this, 4), 500L)

        getScreenWidth(this)
        screenHeight = getScreenHeight(this)


        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Balloon overlay that fills its container; its end listener receives this activity.
        balloonAnimation = BalloonAnimationView(applicationContext)
        balloonAnimation.layoutParams = layoutParams

        binding.balloonContainer.addView(balloonAnimation)
        balloonAnimation.endListener = BalloonPopListener(this)
        AdHelper.load(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi(this)

        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer.release()
    }

    // ------------------------------
    // Question Setup
    // ------------------------------

    @SuppressLint("SetTextI18n")
    fun setupQuestion() {

        // Logs every generated equation before the current one is displayed.
        for (i in equationStrings.indices)
            Log.e("CEQ", equationStrings[i])

        binding.apply {
        // Shuffling first means the correct total, always written to operatorViews[0], lands on a
        // random card. For a total of 20, the cards show 20, one value from 21 to 23 and one from
        // 24 to 26, in shuffled order.
        Collections.shuffle(operatorViews)
        for (i in 0..2) {
            // The clickable card is the grandparent of each answer text. Listeners are set again
            // after every shuffle.
            val card = operatorViews[i].parent.parent as ConstraintLayout
            card.setOnClickListener(this@BradaTroActivity)
        }

        numberViews[0].text = equationSet[currentIndex].first.toString()
        numberViews[1].text = equationSet[currentIndex].second.toString()
        numberViews[2].text = equationSet[currentIndex].third.toString()

        operatorViews[0].text = equationSet[currentIndex].result.toString()
        answer = equationSet[currentIndex].result
        // The wrong answers are always larger than the total and never equal each other, because
        // their offsets of 1..3 and 4..6 do not overlap.
        operatorViews[1].text = (randomHelper.randomInRange(1, 3) + equationSet[currentIndex].result).toString()
        operatorViews[2].text = (randomHelper.randomInRange(4, 6) + equationSet[currentIndex].result).toString()


        savedX = 0f
        savedY = 0f
        paused = false
            }
    }

    /**
     * Short 100 ms bounce used as tap feedback on any accepted button.
     */
    fun playBounce(view: View) {
        val animation = AnimationUtils.loadAnimation(this , R.anim.bounce_low)
        animation.duration = 100L
        view.startAnimation(animation)
    }

    /**
     * Choice -1, 0 or 1 chooses the slingshot image for the left, middle or right card and is
     * passed on to the answer check. The ball is launched only after the slingshot's expand
     * animation ends.
     */
    fun shootSling(eye_view: View, tv_view: TextView, choice: Int) {
        when(choice) {
            -1 -> binding.ivSlingShoot.setImageResource(R.drawable.peca_sling_left)
            0 -> binding.ivSlingShoot.setImageResource(R.drawable.peca_sling_1)
            1 -> binding.ivSlingShoot.setImageResource(R.drawable.peca_sling_right)
        }
        val animShoot = AnimationUtils.loadAnimation(this, R.anim.expand)
        binding.ivSlingShoot.startAnimation(animShoot)
        animShoot.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Restores the resting slingshot image and removes this listener, so later
                // animations do not fire it again.
                binding.ivSlingShoot.setImageResource(R.drawable.peca_sling_1)
                binding.ivSlingShoot.clearAnimation()
                animShoot.setAnimationListener(null)
                binding.apply {
                    val layouts = eye_view.parent as ConstraintLayout
                    val location = intArrayOf(0, 0)

                    val location2 = IntArray(2)

                    layouts.post(LayoutTask(layouts, location2, location))

                    ivBall.clearAnimation()
                    ivBall.visibility = View.VISIBLE

                    val locationX = location[0]
                    val locationY = location[1]
                    // Captures the ball's start position before the flight animators move it.
                    savedX = binding.ivBall.x
                    savedY = binding.ivBall.y

                    Log.e("X", "" + locationX  + "    " + ivBall.x + "  height " + screenHeight)
                    Log.e("Y", "" + locationY + "    " + ivBall.y + "   op_Y1-scrHeight/25f" + (operatorY - screenHeight/25f))
                }
                // The target is offset from the card by screen height fractions. For example, with
                // a screen height of 1080 and a card at x 300, y 200, the ball heads to x 516 and
                // y 560.
                val animatorX = ValueAnimator.ofFloat(binding.ivBall.x, operatorX + screenHeight / 5f)
                animatorX.addUpdateListener(BallXAnimationUpdateListenerAlt(this@BradaTroActivity))
                val animatorY = ValueAnimator.ofFloat(binding.ivBall.y, operatorY + screenHeight / 3f)
                animatorY.addUpdateListener(BallYAnimationUpdateListenerAlt(this@BradaTroActivity))
                animatorX.duration = 800
                animatorY.duration = 800
                // The rotation lasts 1000 ms against the 800 ms moves, so the set ends when the
                // spin ends.
                val rotatingAnimator = ObjectAnimator.ofFloat(binding.ivBall, "rotation", 0f, 360f)
                rotatingAnimator.duration = 1000
                val animatorSet = AnimatorSet()
                animatorSet.play(animatorX).with(rotatingAnimator).with(animatorY)

                animatorSet.start()

                if (!paused)
                    mediaPlayer.play(R.raw.effect_move)
                // Added after start; the set finishes on a later frame, so the answer check still
                // runs at its end.
                animatorSet.addListener(AnswerCheckAnimatorListener(this@BradaTroActivity, tv_view, choice))
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Clears the tap guard on the main thread after 500 ms, whatever the animation state is by
     * then.
     */
    fun restartAfterDelay() {
        Handler(Looper.getMainLooper()).postDelayed({ busy = false },500L)
    }

    override fun onBackPressed() {
        // Closes with no enter animation and a slide-out for this screen.
        finish()
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    override fun onClick(v: View) {
        // The overlay is shown on every click, including ones ignored because busy is set.
        binding.disableView.visibility = View.VISIBLE
        val id = v.id
        when(id) {
            R.id.iv_back -> {
                // A rejected tap returns before restartAfterDelay, so busy is cleared only by the
                // delay that an earlier accepted tap scheduled.
                if (busy) {
                    return
                }
                playBounce(v)
                busy = true
                mediaPlayer.play(R.raw.click)

                onBackPressed()
            }
            R.id.cons_op1 -> {
                if (busy) {
                    return
                }
                playBounce(v)
                busy = true
                mediaPlayer.play(R.raw.wordpop)

                binding.apply {
                    // Stores the card's layout position as the aim point before the slingshot
                    // animation starts.
                    operatorX = consOp1.x
                    operatorY = consOp1.y
                    val eye_view = ivEye1
                    val tv_view = tvOp1
                    val choice = -1
                    shootSling(eye_view, tv_view, choice)
                }
            }
            R.id.cons_op2 -> {
                if (busy) {
                    return
                }
                playBounce(v)
                busy = true
                mediaPlayer.play(R.raw.wordpop)
                binding.apply {
                    operatorX = consOp2.x
                    operatorY = consOp2.y
                    val eye_view = ivEye2
                    val tv_view = tvOp2
                    val choice = 0
                    shootSling(eye_view, tv_view, choice)
                }
            }
            R.id.cons_op3 -> {
                if (busy) {
                    return
                }
                playBounce(v)
                busy = true
                mediaPlayer.play(R.raw.wordpop)
                binding.apply {
                    operatorX = consOp3.x
                    operatorY = consOp3.y
                    val eye_view = ivEye3
                    val tv_view = tvOp3
                    val choice = 1
                    shootSling(eye_view, tv_view, choice)
                }
            }
            else -> return
        }
        // Reached only by accepted back or card taps; all other ids return earlier.
        restartAfterDelay()
    }


    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Returns a value from min to max inclusive, as long as min is not greater than max.
     */
    class RandomHelper {
        /**
         * For example, randomInRange(4, 6) has range -3. The product lies in (-3, 0] and truncates
         * to -2, -1 or 0, giving 4, 5 or 6.
         */
        fun randomInRange(min: Int, max: Int): Int {
            val range = (min - max - 1).toDouble()
            return (Math.random() * range).toInt() + max
        }
    }

    /**
     * A single shared instance, exposed as a static field so non-Kotlin callers can reach it too.
     */
    companion object {
        @JvmField
        val randomHelper = RandomHelper()
    }
}
