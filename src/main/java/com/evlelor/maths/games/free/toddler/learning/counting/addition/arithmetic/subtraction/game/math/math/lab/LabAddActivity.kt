/*
 * Runs one addition lab game. setupRound draws a sum, fills the equation row and the four answer
 * flasks, and posts a staggered slide-in. The child drags a flask onto the answer flask, and that
 * flask's DragListener calls onDrop. A right drop copies the flask into the answer, schedules the
 * spoken read-out through the companion helpers, and starts an 8 s timer whose listener moves on
 * to Bob or, on the fifth answer, to the dino. Every timed step goes through the one main-thread
 * handler, and correctCount is the shared progress that the jar, the smile and the character
 * choice all read.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LabAdditionBinding
import app.lab.animation.ClearAfterSlideListener
import app.lab.animation.LabAnimationListener
import app.lab.animation.LabStepRunnable
import app.lab.animation.SlideOutRightListener
import app.lab.animation.StaggeredAnimRunnable
import app.lab.animation.ViewSequenceRunnable
import app.media.ActivityTracker
import app.media.AppPrefs
import app.media.SoundPlayer
import app.media.SystemUiKt.hideSystemUi
import app.model.ColorModel
import app.model.NumbersModel
import app.text.NumberTextHelper
import ads.AdHelper
import ads.AdViewHelper
import balloon.BalloonAnimationView
import base.BaseActivity
import base.Logger
import callbacks.BalloonEndListener
import effects.SparkEmitter
import listeners.DragListener
import listeners.DragTouchListener
import manager.AdManager
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import java.util.Collections
import java.util.Random

/**
 * Bob's lab, plus: the twin of LabSubActivity on the same screen. Two operand flasks a + b (each
 * 1..5, sum at most 9), four answer flasks below; the child drags the one holding the sum onto the
 * answer flask. Five right answers fill Bob's jar, the dino drinks it, balloons rise, and the
 * result dialog's Next opens the minus lab (LabAddNavigator).
 */
class LabAddActivity : BaseActivity(), DragTouchListener.DragCallback, DragListener.DragEventCallback {
    lateinit var binding: LabAdditionBinding
    lateinit var mediaPlayer: SoundPlayer
    /**
     * Looked up both by index (numList[first]) and by tag (playNumberSound); onCreate fills it so
     * that entry n has tag n, and the two lookups agree.
     */
    lateinit var numList: ArrayList<NumbersModel>
    /**
     * The four numbers on the answer flasks this round, with the sum among them; each setupRound
     * builds a new list.
     */
    lateinit var selectedNumber: ArrayList<Int>
    /**
     * Tags that the read-out speaks in order, e.g. 3, 10, 4, 12, 7 for 3 + 4 = 7.
     */
    lateinit var allViews: ArrayList<Int>
    /**
     * Three tints, shuffled each round: [0] goes to the first operand, [1] to the second, and [2]
     * to the answer, the four choices and Bob's jar.
     */
    lateinit var listColor: ArrayList<ColorModel>
    /**
     * The layouts that slide in at round start: the equation row, then the four option slots.
     */
    lateinit var allViews1: ArrayList<ConstraintLayout>
    /**
     * Main-looper handler for every delayed step; onBackPressed and onDestroy empty its queue.
     */
    lateinit var handler: Handler
    /**
     * The five equation views, in the same order as the tags in allViews.
     */
    lateinit var allViews2: ArrayList<View>
    lateinit var sp: AppPrefs
    lateinit var adLoader: AdManager
    lateinit var myAdView: AdViewHelper
    lateinit var balloonAnimation: BalloonAnimationView

    companion object {
        const val defaultIndex = 0

        // Tints Bob's jar and fills it by the number of right answers, as LabSubActivity.fillFlask.
        @JvmStatic
        fun updateJarImage(activity: LabAddActivity) {
            with(activity) {
                // The jar is tinted with the answer colour, listColor[2], so it matches this
                // round's flasks.
                binding.flaskColor.setColorFilter(resources.getColor(listColor[2].color, resources.newTheme()))
                // A correctCount of 1..4 picks ever fuller jar art (1 gives ml_jar1, 4 gives
                // ml_jar9); 0 clears the image, and 5 or more leaves it as it was.
                when (correctCount) {
                    0 -> binding.flaskColor.setImageResource(0)
                    1 -> binding.flaskColor.setImageResource(R.drawable.ml_jar1)
                    2 -> binding.flaskColor.setImageResource(R.drawable.ml_jar3)
                    3 -> binding.flaskColor.setImageResource(R.drawable.ml_jar5)
                    4 -> binding.flaskColor.setImageResource(R.drawable.ml_jar9)
                }
                // The sparkle plays only for the first four answers, and not while the screen is
                // paused.
                if (correctCount in 1..4 && !isPaused) {
                    mediaPlayer.play(R.raw.random_effect_sparkle)
                }
            }
        }

        // Bob with his jar between rounds; after the fifth answer the dino runs in instead.
        @JvmStatic
        fun showCharacter(activity: LabAddActivity) {
            with(activity) {
                binding.completeLay.visibility = View.VISIBLE
                binding.bob.visibility = View.VISIBLE
                // onDrop has already raised correctCount, so a value of 5 here means the fifth
                // right answer.
                if (correctCount <= 4) {
                    binding.bob.setImageResource(R.drawable.bob)
                    binding.jar.visibility = View.VISIBLE
                    binding.dino.visibility = View.INVISIBLE
                    binding.dinoLottie.visibility = View.INVISIBLE
                } else {
                    binding.jar.visibility = View.INVISIBLE
                    binding.bob.setImageResource(R.drawable.bob_lab)
                    // The dino starts 2000 px to the right and slides into place in 1.5 s;
                    // LabAnimationListener gets the end of the slide.
                    val animation = TranslateAnimation(2000f, 0f, 0f, 0f)
                    animation.duration = 1500
                    binding.dino.visibility = View.VISIBLE
                    binding.dino.playAnimation()
                    // A count of -1 keeps the dino's animation looping with no end.
                    binding.dino.repeatCount = -1
                    binding.dino.startAnimation(animation)
                    animation.setAnimationListener(LabAnimationListener(activity))
                }
                // The jar fills 1 s after the character appears, and the next lab step follows 1 s
                // after that.
                handler.postDelayed({ updateJarImage(activity) }, 1000L)
                handler.postDelayed(LabStepRunnable(activity, 1), 2000L)
            }
        }

        // Speaks the number or sign whose tag matches, unless paused.
        @JvmStatic
        fun playNumberSound(activity: LabAddActivity, tag: Int) {
            // This is a linear search by tag: a tag with no entry plays nothing, and the break
            // stops at the first match.
            for (model in activity.numList) {
                if (model.numTag == tag) {
                    if (!activity.isPaused) {
                        activity.mediaPlayer.play(model.num_sound)
                    }
                    break
                }
            }
        }

        // The next step of reading the equation aloud, 800 ms on.
        @JvmStatic
        fun scheduleNextRound(activity: LabAddActivity, index: Int, limit: Int) {
            // onDrop calls this with index 0 and limit 5, which matches the five tags in allViews.
            activity.handler.postDelayed(ViewSequenceRunnable(index, limit, activity), 800L)
        }
    }

    /**
     * The answer of the current round, 2..9.
     */
    var sum = defaultIndex
    /**
     * Right answers this game; onDrop raises it only after choosing its branch, so it reads 0..4
     * there and 5 after the last answer.
     */
    @JvmField var correctCount = defaultIndex
    /**
     * Raised together with score on the first four right answers, and never reset in this class.
     */
    @JvmField var totalCorrect = defaultIndex
    /**
     * onPause and onBackPressed set it, and onResume clears it; queued steps check it before they
     * play any sound.
     */
    @JvmField var isPaused = false
    /**
     * Rises on each of the first four right answers only; the fifth answer resets it to 0, and a
     * wrong drop lowers it only while it is above 1.
     */
    var score = defaultIndex
    /**
     * Numbers already placed on a flask this round, so no two flasks share a number.
     */
    var usedNumbers = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call has to come before any content is set, because Android refuses window features
        // requested after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = LabAdditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTracker.track(this)
        sp = AppPrefs(this)
        adLoader = AdManager(this)

        // Bob's jar starts empty, to match correctCount being 0.
        binding.flaskColor.setImageResource(0)
        numList = ArrayList()
        allViews = ArrayList()
        allViews1 = ArrayList()
        allViews2 = ArrayList()
        listColor = ArrayList()
        // As in the minus lab: index = tag, 0..9 with their jar art, then plus, minus, equals.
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
        Logger.addNumber(R.raw.plus, 10, defaultIndex, numList)
        Logger.addNumber(R.raw.minus, 11, defaultIndex, numList)
        Logger.addNumber(R.raw.equals, 12, defaultIndex, numList)
        // Each tint comes with its bubble art; setupRound shuffles this list, so the positions
        // change every round.
        listColor.add(ColorModel(R.color.lab_jar_color1, 1, R.drawable.ml_bubble2))
        listColor.add(ColorModel(R.color.lab_jar_color2, 2, R.drawable.ml_bubble5))
        listColor.add(ColorModel(R.color.lab_jar_color3, 3, R.drawable.ml_bubble4))

        binding.back.setOnClickListener { finish() }
        myAdView = AdViewHelper(this)
        // A buy value of 1 hides the top banner; any other value shows it and attaches the ad
        // view.
        if (sp.buy == 1) {
            binding.adViewTop.visibility = View.GONE
        } else {
            binding.adViewTop.visibility = View.VISIBLE
            myAdView.attach(binding.adViewTop)
        }
        // The handler is created before setupRound, which posts on it. numList and listColor must
        // also be filled first, because setupRound indexes both.
        handler = Handler(Looper.getMainLooper())
        mediaPlayer = SoundPlayer.getInstance(this)
        mediaPlayer.play(R.raw.addition)
        setupRound()
        balloonAnimation = BalloonAnimationView(applicationContext)
        balloonAnimation.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        binding.balloonContainer.addView(balloonAnimation)
        balloonAnimation.endListener = BalloonEndListener(this, 107)
        AdHelper.load(this)
    }

    /**
     * A right flask (same tag as the answer flask) below the fifth answer fills the answer, reads
     * the equation and after 8 s clears the bench for Bob; the fifth goes to the dino instead. A
     * wrong one comes back with a voice line.
     */
    override fun onDrop(v: View, view: View, event: DragEvent) {
        // v is the answer flask and view the dragged one. Both tags are boxed Ints, and Kotlin's
        // == calls equals, so 7 matches 7 by value.
        if (view.tag == v.tag) {
            view.visibility = View.INVISIBLE
            mediaPlayer.stop()
            mediaPlayer.play(R.raw.good_job_you_counted_right)
            mediaPlayer.play(R.raw.lab_sound)
            // The smile is picked from the count before this answer: 0 shows map_point1, and 4 or
            // more shows map_point5.
            showSmile(if (correctCount < 4) correctCount else 4)
            copyLabel(view, v)
            // Touch is taken off all four flasks, so nothing else can be dragged during the
            // read-out.
            disableDragTouch()
            slideOutLayout(binding.optionLay)
            // The read-out starts 2 s later, after the options have slid out, which takes 800 ms.
            handler.postDelayed({ scheduleNextRound(this, defaultIndex, 5) }, 2000L)
            // The animator serves only as an 8 s timer; its end listener decides what comes next.
            val animator = ValueAnimator.ofInt(defaultIndex, 2)
            animator.duration = 8000
            animator.start()
            // correctCount is still 0..4 at this point: 0..3 means answers one to four, and 4
            // means the fifth.
            if (correctCount < 4) {
                animator.addListener(ClearAfterSlideListener(this))
                totalCorrect++
                score++
            } else {
                animator.addListener(SlideOutRightListener(this))
                score = defaultIndex
            }
            // The count is raised last, so showCharacter and updateJarImage see the new value
            // later.
            correctCount++
        } else {
            // The dragged flask shows again, and touch is restored on all four flasks so the child
            // can try another.
            view.visibility = View.VISIBLE
            enableDragTouch()
            mediaPlayer.play(if (Random().nextInt(2) == 0) R.raw.ohhooo_you_counted_wrong else R.raw.random_sticky)
            // A wrong drop never takes score below 1; at 1 or 0 it stays where it is.
            if (score > 1) score -= 1
        }
    }

    override fun onDragStarted(v: View, view: View, event: DragEvent) {
    }

    override fun onDragEnded(v: View, view: View, event: DragEvent) {
    }

    // The first touch on a flask stops the hand hint.
    override fun onDragStarted(v: View, event: MotionEvent) {
        // A view with a running animation is still drawn while invisible, so the animation is
        // cleared first.
        binding.handBtn.clearAnimation()
        binding.handBtn.visibility = View.INVISIBLE
    }

    override fun onDragMoved(v: View, event: MotionEvent) {
    }

    override fun onDragEnded(v: View, event: MotionEvent) {
    }

    /**
     * Values 0..3 pick map_point1..4 and anything else picks map_point5; ten stars then burst from
     * the smile with a sparkle sound.
     */
    fun showSmile(value: Int) {
        binding.smile.setImageResource(
            when (value) {
                0 -> R.drawable.map_point1
                1 -> R.drawable.map_point2
                2 -> R.drawable.map_point3
                3 -> R.drawable.map_point4
                else -> R.drawable.map_point5
            })
        val factory = SparkEmitter(this, 10, R.drawable.effect_star2, 600L)
        factory.setSpeedRange(0.1f, 0.2f)
        factory.emit(binding.smile, 10)
        mediaPlayer.play(R.raw.random_effect_sparkle)
    }

    // The dragged flask's number and liquid go into the answer flask.
    fun copyLabel(from: View, to: View) {
        ((to as ConstraintLayout).getChildAt(3) as TextView).text = ((from as ConstraintLayout).getChildAt(3) as TextView).text
        (to.getChildAt(2) as ImageView).setImageDrawable((from.getChildAt(2) as ImageView).drawable)
        // The answer flask's bubbles take listColor[2], the same tint the option flasks carry.
        binding.bubble5.visibility = View.VISIBLE
        binding.bubble6.visibility = View.VISIBLE
        binding.bubble5.setImageResource(listColor[2].colorBubble)
        binding.bubble6.setImageResource(listColor[2].colorBubble)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun disableDragTouch() {
        for (slot in listOf(binding.slot4, binding.slot5, binding.slot6, binding.slot7)) slot.setOnTouchListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableDragTouch() {
        // Each call attaches a new DragTouchListener to every slot, with this activity as its
        // callback.
        for (slot in listOf(binding.slot4, binding.slot5, binding.slot6, binding.slot7)) slot.setOnTouchListener(DragTouchListener(this))
    }

    // Slides in from the left; when it lands the shadows show (the first option's when index is 1).
    fun slideInLayout(constraintLayout: ConstraintLayout, index: Int) {
        // The layout starts 2000 px to the left of its place and moves in over 800 ms.
        val animation = TranslateAnimation(-2000f, 0f, 0f, 0f)
        animation.duration = 800
        constraintLayout.visibility = View.VISIBLE
        constraintLayout.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.upperShadowLay.visibility = View.VISIBLE
                binding.optionShadowLay.visibility = View.VISIBLE
                // Only index 1 reveals the first shadow child; any other index leaves the children
                // hidden, as setupRound left them.
                if (index == 1) {
                    binding.optionShadowLay.getChildAt(0).visibility = View.VISIBLE
                }
            }
        })
    }

    fun slideOutLayout(constraintLayout: ConstraintLayout) {
        // The mirror of slideInLayout: the layout moves 2000 px to the left over 800 ms.
        val animation = TranslateAnimation(0f, -2000f, 0f, 0f)
        animation.duration = 800
        // The layout is made visible so the slide gets drawn; when the slide ends, the layout and
        // the option shadows turn invisible.
        constraintLayout.visibility = View.VISIBLE
        constraintLayout.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (!isPaused) mediaPlayer.play(R.raw.random_gone)
            }
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.optionShadowLay.visibility = View.INVISIBLE
                constraintLayout.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * A new sum: a and b in 1..5, drawn again while a + b passes 9, so the answer is 2..9. The
     * answer and three other numbers of 0..8 go on the four flasks below in random order.
     */
    fun setupRound() {
        var first: Int
        var second: Int
        do {
            // Only 5 + 5 goes above 9, so 24 of the 25 pairs pass at once; e.g. 3 and 4 give a sum
            // of 7.
            first = Random().nextInt(5) + 1
            second = Random().nextInt(5) + 1
        } while (first + second > 9)
        sum = first + second
        binding.operation.text = "+"
        // Tag 10 is plus, so the read-out speaks the sign through playNumberSound.
        binding.operation.tag = numList[10].numTag
        binding.digit1.text = first.toString()
        binding.digit2.text = second.toString()
        binding.digit1.tag = first
        binding.digit2.tag = second
        selectedNumber = ArrayList()
        usedNumbers.clear()
        usedNumbers.add(sum)
        selectedNumber.add(sum)
        // nextInt(9) gives 0..8, and the sum and repeats are skipped; e.g. a sum of 7 might add 2,
        // 0 and 5. At least eight candidates always remain, so the loop ends.
        while (selectedNumber.size < 4) {
            val number = Random().nextInt(9)
            if (!usedNumbers.contains(number)) {
                usedNumbers.add(number)
                selectedNumber.add(number)
            }
        }
        // Shuffled so the answer lands on a random flask.
        Collections.shuffle(selectedNumber)
        binding.answer.text = "?"
        binding.answer.tag = sum
        // slot3 carries the sum as its tag, and onDrop compares the dragged flask's tag against
        // it.
        binding.slot3.tag = sum
        // The colours are shuffled before any lookup below, so each round gets fresh operand and
        // answer colours.
        Collections.shuffle(listColor)
        // A numList index equals the number, so numList[first] gives that number's liquid art.
        binding.flaskColor1.setImageResource(numList[first].flaskColorBody)
        binding.flaskColor2.setImageResource(numList[second].flaskColorBody)
        // The answer flask stays empty until copyLabel fills it.
        binding.flaskColor3.setImageResource(0)
        binding.flaskColor1.setColorFilter(resources.getColor(listColor[0].color, resources.newTheme()))
        binding.flaskColor2.setColorFilter(resources.getColor(listColor[1].color, resources.newTheme()))
        val options = listOf(binding.slot4, binding.slot5, binding.slot6, binding.slot7)
        val digits = listOf(binding.digit4, binding.digit5, binding.digit6, binding.digit7)
        val flasks = listOf(binding.flaskColor4, binding.flaskColor5, binding.flaskColor6, binding.flaskColor7)
        for (i in 0 until 4) {
            NumberTextHelper.setNumber(selectedNumber[i], digits[i])
            digits[i].tag = selectedNumber[i]
            options[i].tag = selectedNumber[i]
            // The option slots stay hidden until the staggered slide-in brings them onto the
            // screen.
            options[i].visibility = View.INVISIBLE
            flasks[i].setImageResource(numList[selectedNumber[i]].flaskColorBody)
            flasks[i].setColorFilter(resources.getColor(listColor[2].color, resources.newTheme()))
        }
        binding.bubble1.setImageResource(listColor[0].colorBubble)
        binding.bubble2.setImageResource(listColor[0].colorBubble)
        binding.bubble3.setImageResource(listColor[1].colorBubble)
        binding.bubble4.setImageResource(listColor[1].colorBubble)
        binding.bubble5.visibility = View.INVISIBLE
        binding.bubble6.visibility = View.INVISIBLE
        binding.lottieLay.visibility = View.INVISIBLE
        binding.optionLay.visibility = View.VISIBLE
        // Bob's layout is gone while a round plays; showCharacter shows it again.
        binding.completeLay.visibility = View.GONE
        binding.upperShadowLay.visibility = View.INVISIBLE
        binding.optionShadowLay.visibility = View.INVISIBLE
        for (j in 0 until binding.optionShadowLay.childCount) {
            binding.optionShadowLay.getChildAt(j).visibility = View.INVISIBLE
        }
        // Every round sets a new DragListener on the answer flask.
        binding.slot3.setOnDragListener(DragListener(this))
        // What the read-out speaks and zooms, and what slides in: the equation row, then the four
        // flasks.
        allViews.clear()
        // These five entries match the five views in allViews2 and the limit of 5 that the
        // read-out uses.
        allViews.addAll(listOf(first, numList[10].numTag, second, numList[12].numTag, sum))
        allViews1.clear()
        allViews1.addAll(listOf(binding.upperLay) + options)
        allViews2.clear()
        allViews2.addAll(listOf(binding.slot1, binding.operation, binding.slot2, binding.equals, binding.slot3))
        // Clears any zoom left over from the last read-out.
        for (view in allViews2) view.clearAnimation()
        // Posted 1 s after setup with index 0 and limit 5, the number of layouts in allViews1.
        handler.postDelayed(StaggeredAnimRunnable(defaultIndex, 5, this), 1000L)
        for (bubbles in listOf(binding.bubbleLay1, binding.bubbleLay2, binding.bubbleLay3)) {
            bubbles.visibility = View.VISIBLE
            bubbles.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.zoomin_zoomout_coloringbook))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // isPaused is set so a step that is already running skips its sound, and the queue is
        // emptied so no step runs later.
        isPaused = true
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
        finish()
        AppState.backFromGame = true
        // There is no enter animation; this screen slides out to the left.
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // This runs on every resume, because the system bars can come back while the app is away.
        hideSystemUi(this)
    }

    override fun onStop() {
        super.onStop()
        // Sound stops whenever the screen is no longer visible.
        mediaPlayer.stop()
    }

    override fun onDestroy() {
        // Pending posts are dropped before the activity is destroyed, so none of them reach a
        // finished activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
