/*
 * Runs one arithmetic round after another for a drag-and-drop counting game. setupRound builds a
 * small sum or difference, puts the answer and two distinct wrong values on three clouds, and
 * stores each value in a view tag. The last cart's drag listener hands drops to onDrop, which
 * compares tags. A match copies the cloud onto the cart, plays praise, sparkles, slides the clouds
 * away and starts timed train movement. A mismatch returns the cloud and lowers the score. One
 * main-thread handler holds every delayed step, so back-press can clear them all at once.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import androidx.constraintlayout.widget.ConstraintLayout

import java.util.Collections
import java.util.Random

import databinding.ActivityTrainNewBinding
import app.media.ActivityTracker
import app.media.AppPrefs
import app.media.SoundPlayer
import app.media.SystemUiKt.hideSystemUi
import app.model.NumbersModel
import manager.AdManager
import ads.AdViewHelper
import effects.SparkEmitter
import balloon.BalloonAnimationView
import callbacks.BackClickListener
import callbacks.BalloonEndListener
import callbacks.MessageRunnable
import callbacks.MoveRunnable
import callbacks.TrainAnimatorListener
import callbacks.TrainEndListener
import app.text.NumberTextHelper
import base.BaseActivity
import ads.AdHelper
import listeners.DragListener
import listeners.DragTouchListener

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R

/**
 * Serves as the touch-drag callback for the three clouds, the drag-event callback for the cart and
 * the click listener for the engine.
 */
class DinoCartMathActivity : BaseActivity(), DragTouchListener.DragCallback,
    DragListener.DragEventCallback, View.OnClickListener {

    lateinit var binding: ActivityTrainNewBinding
    /**
     * Rises by one on each correct drop and falls by two on a wrong one, but only while it is
     * above 1.
     */
    var score = 0
    lateinit var myMediaPlayer: SoundPlayer
    var paused = false
    lateinit var myAdView: AdViewHelper
    lateinit var handler: Handler
    lateinit var sp: AppPrefs
    lateinit var adHelper: AdManager

    lateinit var numList: ArrayList<NumbersModel>
    /**
     * Receives five tags on each setupRound call and is never cleared here, so its size grows by
     * five per round.
     */
    lateinit var allViews: ArrayList<Int>
    /**
     * Receives the three cloud layouts on each round and is never cleared here either.
     */
    lateinit var allViews1: ArrayList<ConstraintLayout>
    /**
     * Unlike the two lists above, this one is cleared and refilled each round, so it always holds
     * the five equation views.
     */
    lateinit var allViews2: ArrayList<View>
    /**
     * Values already placed on a cloud this round; this keeps the three cloud values distinct.
     */
    var usedNumbers = ArrayList<Int>()
    lateinit var listColor: ArrayList<Int>
    /**
     * The answer plus two wrong values, shuffled. Index 0, 1 and 2 go to cloud 1, 2 and 3.
     */
    lateinit var selectedNumber: ArrayList<Int>
    var answer = 0
    /**
     * Counts only the correct drops handled by the first branch of onDrop. Once it reaches 4,
     * later correct drops take the second branch.
     */
    var dropCount = 0
    var successCount = 0

    companion object {
        /**
         * Used both as the fixed third argument of every NumbersModel and as the start index that
         * startTrainMove passes to MoveRunnable.
         */
        const val defaultIndex = 0

        /**
         * Clears any running animation on the engine view, then loads the walk animation file and
         * plays it from the start.
         */
        fun startDinoWalk(activity: DinoCartMathActivity) {
            activity.binding.trainEngineI.clearAnimation()
            activity.binding.trainEngineI.setAnimation("Dino/dino_walk.json")
            activity.binding.trainEngineI.playAnimation()
        }

        /**
         * Rotates children 3 and 4 of each of the three bogie layouts. clearBogieAnimations stops
         * the same six views.
         */
        fun startBogieAnimations(activity: DinoCartMathActivity) {
            activity.rotateView(activity.binding.bogieLay1.getChildAt(3))
            activity.rotateView(activity.binding.bogieLay1.getChildAt(4))
            activity.rotateView(activity.binding.bogieLay2.getChildAt(3))
            activity.rotateView(activity.binding.bogieLay2.getChildAt(4))
            activity.rotateView(activity.binding.bogieLay3.getChildAt(3))
            activity.rotateView(activity.binding.bogieLay3.getChildAt(4))
        }

        fun clearBogieAnimations(activity: DinoCartMathActivity) {
            activity.binding.bogieLay1.getChildAt(3).clearAnimation()
            activity.binding.bogieLay1.getChildAt(4).clearAnimation()
            activity.binding.bogieLay2.getChildAt(3).clearAnimation()
            activity.binding.bogieLay2.getChildAt(4).clearAnimation()
            activity.binding.bogieLay3.getChildAt(3).clearAnimation()
            activity.binding.bogieLay3.getChildAt(4).clearAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before the content view is set, so this call comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivityTrainNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityTracker.track(this)
        sp = AppPrefs(this)
        adHelper = (AdManager(this))
        handler = Handler(Looper.getMainLooper())
        myMediaPlayer = SoundPlayer.getInstance(this)

        numList = ArrayList()
        allViews = ArrayList()
        allViews1 = ArrayList()
        allViews2 = ArrayList()
        listColor = ArrayList()

        // Each entry's position equals its tag value. setupRound reads positions 10, 11 and 12 for
        // the plus, minus and equals tags.
        numList.add(NumbersModel(R.raw.n_0, 0, defaultIndex))
        numList.add(NumbersModel(R.raw.n_1, 1, defaultIndex))
        numList.add(NumbersModel(R.raw.n_2, 2, defaultIndex))
        numList.add(NumbersModel(R.raw.n_3, 3, defaultIndex))
        numList.add(NumbersModel(R.raw.n_4, 4, defaultIndex))
        numList.add(NumbersModel(R.raw.n_5, 5, defaultIndex))
        numList.add(NumbersModel(R.raw.n_6, 6, defaultIndex))
        numList.add(NumbersModel(R.raw.n_7, 7, defaultIndex))
        numList.add(NumbersModel(R.raw.n_8, 8, defaultIndex))
        numList.add(NumbersModel(R.raw.n_9, 9, defaultIndex))
        numList.add(NumbersModel(R.raw.plus, 10, defaultIndex))
        numList.add(NumbersModel(R.raw.minus, 11, defaultIndex))
        numList.add(NumbersModel(R.raw.equals, 12, defaultIndex))

        listColor.add(R.color.cColor)
        listColor.add(R.color.dColor)
        listColor.add(R.color.eColor)
        listColor.add(R.color.lColor)
        listColor.add(R.color.sColor)
        listColor.add(R.color.mColor)

        binding.back.setOnClickListener(BackClickListener(this))
        myAdView = AdViewHelper(this)

        // A stored buy value of 1 hides the top banner. Any other value shows it and attaches the
        // ad view.
        if (sp.buy == 1) {
            binding.adViewTop.visibility = View.GONE
        } else {
            binding.adViewTop.visibility = View.VISIBLE
            myAdView.attach(binding.adViewTop)
        }

        // Builds the first round once the binding exists, because setupRound writes straight into
        // bound views.
        setupRound()

        val ctx = applicationContext
        balloonAnimation = BalloonAnimationView(ctx)
        val params =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        balloonAnimation.layoutParams = params
        binding.balloonContainer.addView(balloonAnimation)
        balloonAnimation.endListener = BalloonEndListener(this, 0)

        // The engine is the only view given this click listener here. Tapping it runs the engine
        // branch of onClick.
        binding.trainEngineI.setOnClickListener(this)
        AdHelper.load(this)
    }

    lateinit var balloonAnimation: BalloonAnimationView

    @SuppressLint("ClickableViewAccessibility")
    fun disableDragTouch(){
        binding.cloud1Lay.setOnTouchListener(null)
        binding.cloud2Lay.setOnTouchListener(null)
        binding.cloud3Lay.setOnTouchListener(null)
    }

    fun setupRound() {
        // randomInt returns 1 to size, so both operands are 1 to 3 and the operation is 1 or 2.
        // Only the two branches below can run.
        var sn = randomInt(3)
        var mn = randomInt(3)
        val operation = randomInt(2)

        when (operation) {
            1 -> {
                binding.operation.text = "+"
                binding.operation.tag = numList[10].numTag
                // This caps the sum at 5. For example, 3 + 3 would become 3 + 1 or 3 + 2, so the
                // sum ranges from 2 to 5.
                if (sn == 3 && sn == mn)
                    mn = randomInt(2)
                answer = (sn + mn)
            }
            2 -> {
                binding.operation.text = "-"
                binding.operation.tag = numList[11].numTag
                // Swapping puts the larger operand first, so the difference is never negative. For
                // example, 1 and 3 become 3 − 1 = 2, and differences range from 0 to 2.
                if (mn > sn) {
                    val temp = sn
                    sn = mn
                    mn = temp
                }
                answer = (sn - mn)
            }
        }

        val snStr = sn.toString().trim { it <= ' ' }

        binding.digit1.text = snStr.trim { it <= ' ' }
        binding.digit2.text = mn.toString()

        binding.digit1.tag = sn
        binding.digit2.tag = mn
        selectedNumber = ArrayList()
        selectedNumber.clear()
        usedNumbers.clear()
        // Seeding with the answer means neither wrong value can equal it.
        usedNumbers.add(answer)
        selectedNumber.add(answer)
        var index1 = 0
        // Runs twice, adding two wrong values. Each pass keeps drawing until it finds a value not
        // yet used.
        while (index1 < 2) {
            index1++
            val indexRandom = Random()
            var randomIndex = 0
            var uniqueValue = false
            while (!uniqueValue) {
                // The wrong values come from 0 to 4. At most three of these five are taken, so the
                // inner loop always finds a free value. An answer of 5 leaves all five values
                // free.
                randomIndex = indexRandom.nextInt(5)
                if (usedNumbers.contains(randomIndex)) {
                    uniqueValue = false
                } else {
                    uniqueValue = true
                    usedNumbers.add(randomIndex)
                    selectedNumber.add(randomIndex)
                    Log.d("selectedNumber", "selectedNumber $selectedNumber")
                }
            }
        }
        // Shuffling moves the answer to a random cloud. The colour list is shuffled the same way
        // each round.
        Collections.shuffle(selectedNumber)
        Collections.shuffle(listColor)
        NumberTextHelper.setNumber(selectedNumber[0], binding.cloudT1)
        binding.cloud1Lay.tag = selectedNumber[0]
        NumberTextHelper.setNumber(selectedNumber[1], binding.cloudT2)
        binding.cloud2Lay.tag = selectedNumber[1]
        NumberTextHelper.setNumber(selectedNumber[2], binding.cloudT3)
        binding.cloud3Lay.tag = selectedNumber[2]

        binding.answer.text = "?"
        binding.answer.tag = answer
        // Giving the cart the answer as its tag makes the tag comparison in onDrop the correctness
        // check.
        binding.bogieLay3.tag = answer

        binding.egg3.setImageResource(0)
        binding.cloud1Lay.tag = selectedNumber[0]
        binding.cloud2Lay.tag = selectedNumber[1]
        binding.cloud3Lay.tag = selectedNumber[2]

        // The train and clouds start hidden and are revealed together with the drag listeners by
        // the delayed task below.
        binding.trainLay.visibility = View.INVISIBLE
        binding.cloud1Lay.visibility = View.INVISIBLE
        binding.cloud2Lay.visibility = View.INVISIBLE
        binding.cloud3Lay.visibility = View.INVISIBLE
        binding.cloudLay.visibility = View.VISIBLE
        binding.cloudT1.visibility = View.VISIBLE
        binding.cloudT2.visibility = View.VISIBLE
        binding.cloudT3.visibility = View.VISIBLE
        // Posted on the handler field. Drags are enabled, and the train and clouds shown, only after
        // one second.
        binding.bogieLay3.setOnDragListener(DragListener(this))

        handler.postDelayed({
            binding.cloud2Lay.setOnTouchListener(DragTouchListener(this))
            binding.cloud3Lay.setOnTouchListener(DragTouchListener(this))
            binding.cloud1Lay.setOnTouchListener(DragTouchListener(this))
            binding.trainLay.visibility = View.VISIBLE
            binding.cloud1Lay.visibility = View.VISIBLE
            binding.cloud2Lay.visibility = View.VISIBLE
            binding.cloud3Lay.visibility = View.VISIBLE
        }, 1000)

        // The values are appended, so the last five entries always belong to the current round.
        // onDrop relies on this through allViews.size − 5.
        allViews.add(binding.digit1.tag as Int)
        allViews.add(binding.operation.tag as Int)
        allViews.add(binding.digit2.tag as Int)
        allViews.add(numList[12].numTag)
        allViews.add(binding.answer.tag as Int)
        allViews1.add(binding.cloud3Lay)
        allViews1.add(binding.cloud1Lay)
        allViews1.add(binding.cloud2Lay)

        allViews2.apply {
            clear()
            add(binding.digit1)
            add(binding.operation)
            add(binding.digit2)
            add(binding.equals)
            add(binding.answer)
        }

        // Stops any animation the equation views carry over from a previous round.
        for (value in allViews2) value.clearAnimation()

    }

    override fun onDrop(v: View, dragged: View?, event: DragEvent) {
        // The dragged view must be non-null, because the !! throws otherwise. Both tags are boxed
        // Ints, so == compares their values.
        if (dragged!!.tag == v.tag) {
            // Passes the start index and the end of the current round's five entries. For example,
            // after two rounds this is 5 and 10. The read-out runs 1.2 seconds later.
            scheduleMessage(allViews.size - 5, allViews.size)
            // The first four correct drops attach TrainAnimatorListener after 7 seconds. From the
            // fifth onward, TrainEndListener is used after 6.5 seconds, and dropCount and
            // successCount stop changing.
            if (dropCount < 4) {
                // v is the cart layout, with its image at child 0 and its text at child 1. The
                // dragged cloud has the same layout.
                val cloudLay = v as ConstraintLayout
                val cloudI = cloudLay.getChildAt(0) as ImageView
                val cloudT = cloudLay.getChildAt(1) as TextView

                val allCloudLay = dragged as ConstraintLayout
                val allCloudT = allCloudLay.getChildAt(0) as ImageView
                val allCloudI = allCloudLay.getChildAt(1) as TextView

                cloudT.text = allCloudI.text.toString()
                cloudI.setImageDrawable(allCloudT.drawable)

                Log.d("vTag", "Tag " + dragged.tag.toString() + ":" + v.tag.toString())
                disableDragTouch()
                // The dragged cloud is hidden once its number and image appear on the cart.
                dragged.visibility = View.INVISIBLE
                val rightSound = randomPraiseSound()
                myMediaPlayer.play(rightSound)
                myMediaPlayer.play(R.raw.chimes)
                sparkleAt(v)
                slideOutCloud()

                startTrainMove()

                // The animator draws nothing; it only serves as a timer whose end triggers the
                // listener added below.
                val movingTrain = ValueAnimator.ofInt(0, 7)
                movingTrain.duration = 7000
                movingTrain
                    .start()
                // A listener added just after start() still receives the end callback, because the
                // animation finishes on a later frame.
                movingTrain.addListener( TrainAnimatorListener(this, binding.trainLay))
                score++
                successCount++
                dropCount++
            } else {
                val cloudLay = v as ConstraintLayout
                val cloudI = cloudLay.getChildAt(0) as ImageView
                val cloudT = cloudLay.getChildAt(1) as TextView

                val allCloudLay = dragged as ConstraintLayout
                val allCloudT = allCloudLay.getChildAt(0) as ImageView
                val allCloudI = allCloudLay.getChildAt(1) as TextView

                cloudT.text = allCloudI.text.toString()
                cloudI.setImageDrawable(allCloudT.drawable)

                disableDragTouch()
                dragged.visibility = View.INVISIBLE
                val rightSound = randomPraiseSound()
                myMediaPlayer.play(rightSound)
                myMediaPlayer.play(R.raw.chimes)
                sparkleAt(v)
                slideOutCloud()

                startTrainMove()

                val movingTrain = ValueAnimator.ofInt(0, 7)
                movingTrain.duration = 6500
                movingTrain
                    .start()
                movingTrain.addListener( TrainEndListener(binding.trainLay, this))
                score++
            }
        } else {
            Log.d("vTag1", "Tag " + dragged.tag.toString() + ":" + v.tag.toString())
            // A wrong cloud is made visible again so it can be dragged once more.
            dragged.visibility = View.VISIBLE
            myMediaPlayer.play(R.raw.drag_wrong)
            // For example, a score of 3 drops to 1, while a score of 1 or 0 stays as it is.
            if (score > 1)
                score -= 2
            else
                return
        }
    }

    fun startTrainMove() {
        // Waits 600 ms, then posts MoveRunnable with start index 0 and value 5 another 800 ms
        // later. Movement therefore starts about 1.4 seconds after the drop.
        val movingTrain = ValueAnimator.ofInt(0, 2)
        movingTrain.duration = 600
        movingTrain.start()
        movingTrain.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    val index = defaultIndex
                    handler.postDelayed(
                        MoveRunnable(index, 5, this@DinoCartMathActivity), 800
                    )
                }
            })
    }

    override fun onDragStarted(v: View, dragged: View?, event: DragEvent) {
    }

    override fun onDragEnded(v: View, dragged: View?, event: DragEvent) {
    }

    /**
     * Runs MessageRunnable on the shared handler, so onBackPressed cancels it if it has not run
     * yet.
     */
    fun scheduleMessage(index: Int, type: Int) {
        handler.postDelayed(
            MessageRunnable(index, type, this, 0), 1200
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()

        paused = true
        // Clears the callbacks posted to the handler field: the drag set-up, the train move and
        // the read-out. The animator timers are not cancelled.
        handler.removeCallbacksAndMessages(null)
        finish()
        // Sets a flag for other screens, then replaces the default exit transition with a
        // slide-out.
        AppState.backFromGame = true
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cloudI1 -> {
                myMediaPlayer.play(R.raw.shake)
                zoomView(binding.cloudI1)
            }
            R.id.train_engineI ->{
                // Stopping first keeps the engine prompt from overlapping a sound that is still
                // playing.
                myMediaPlayer.stop()
                myMediaPlayer.play(R.raw.lets_count)
            }

            R.id.cloudI2 -> {
                myMediaPlayer.play(R.raw.shake)
                zoomView(binding.cloudI2)
            }
            R.id.cloudI3 -> {
                myMediaPlayer.play(R.raw.shake)
                zoomView(binding.cloudI3)
            }
        }
    }

    fun slideOutCloud() {
        // After a 500 ms delay, the whole cloud group slides 500 px up over one second.
        val move = ValueAnimator.ofInt(0, 2)
        move.duration = 500
        move.start()
        move.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    val anim: Animation = TranslateAnimation(0f, 0f, 0f, -500f)
                    anim.duration = 1000
                    binding.cloudLay.startAnimation(anim)
                    // The framework still draws a child that has a running view animation, so the
                    // slide stays visible and the group is hidden once it ends.
                    binding.cloudLay.visibility = View.INVISIBLE
                    myMediaPlayer.play(R.raw.whoose)
                }
            })
    }

    /**
     * Shifts nextInt's 0 to size − 1 range up by one. For example, randomInt(3) returns 1, 2 or 3.
     */
    fun randomInt(size: Int): Int {
        val indexRandom = Random()
        return indexRandom.nextInt(size) + 1
    }

    fun randomPraiseSound(): Int {
        // Each of the six values picks one clip. The initial value only covers the when, which has
        // no else branch.
        val randomSound = randomInt(6)
        var sound = R.raw.yourbest
        when (randomSound) {
            1 -> {
                sound = R.raw.awesome_you_did_it
            }
            2 -> {
                sound = R.raw.applause_excellent
            }
            3 -> {
                sound = R.raw.yourbest
            }
            4 -> {
                sound = R.raw.applause_greatjob
            }
            5 -> {
                sound = R.raw.applause_intelligent
            }
            6 -> {
                sound = R.raw.applause_terrific
            }
        }
        return sound
    }

    fun sparkleAt(view: View) {
        // Emits the spark drawable from the given view, with particle speeds kept between 0.15 and
        // 0.3.
        val emitter = SparkEmitter(this, 100, R.drawable.spark, 1000)
        emitter.setSpeedRange(.15f, 0.3f)
        emitter.emit(view, 100)
    }

    fun rotateView(view: View) {
        // Uses the rotate resource but overrides its duration to 1.5 seconds.
        val oscillate = AnimationUtils.loadAnimation(this, R.anim.rotate)
        oscillate.duration = 1500
        view.startAnimation(oscillate)
    }

    fun zoomView(v: View) {
        // Plays the one-shot zoom-in and zoom-out animation on the view.
        val animZoomIn = AnimationUtils.loadAnimation(applicationContext, R.anim.zoomin_zoomout_once)
        v.startAnimation(animZoomIn)
    }

    override fun onDragEnded(v: View, event: MotionEvent) {
    }

    /**
     * The first touch-drag hides the hand hint for good in this round, and the touched cloud
     * shakes.
     */
    override fun onDragStarted(v: View, event: MotionEvent) {
        binding.handBtn.clearAnimation()
        binding.handBtn.visibility = View.INVISIBLE
        myMediaPlayer.play(R.raw.shake)
        zoomView(v)
    }

    override fun onDragMoved(v: View, event: MotionEvent) {
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Hides the system bars on each resume, and hides the banner again if a purchase has been
        // recorded since creation.
        hideSystemUi(this)

        if (sp.buy == 1) {
            binding.adViewTop.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops playback whenever the screen is no longer visible.
        myMediaPlayer.stop()
    }
}
