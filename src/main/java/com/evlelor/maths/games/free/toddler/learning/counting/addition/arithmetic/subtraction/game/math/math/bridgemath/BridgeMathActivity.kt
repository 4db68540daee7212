/*
 * Runs a drag-and-drop bridge-building addition round. setupQuestion picks a total and splits it
 * into two operands plus one distractor. It sizes the three draggable piece grids, bridge1 to
 * bridge3, to those values, and shows one empty slot on mainBridge for each unit of the total. The
 * pieces slide in one after another through animateBridgeIn and RowAnimationListener, which count
 * with bridgeStep. onDrop fills as many slots as the dropped piece holds if they fit; filling
 * every slot sends the car across the screen, while Go on an unfinished bridge hands it to
 * BridgeCrackTimer. Slot state lives in the child views' string tags ("2" empty, "1" filled, "0"
 * hidden), and the paused flag gates the sound effects.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.AppState
import ads.InterstitialLoadTask
import androidx.appcompat.widget.h1_2
import androidx.appcompat.widget.i1_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import base.BaseActivity
import app.databinding.ActivityBridgemathBinding
import app.bridge.BridgeCrackTimer
import app.bridge.CarAnimationListener
import app.bridge.OperationState
import app.media.ActivityTracker
import app.media.SoundPlayer
import app.media.ScreenSizeKt.getScreenHeight
import app.media.ScreenSizeKt.getScreenWidth
import app.model.CarModel
import app.tasks.BillingCallbacks
import listeners.DragListener
import listeners.DragTouchListener
import manager.AdManager
import app.util.SoundAndMusicPlayer
import balloon.BalloonAnimationView
import java.util.Collections
import java.util.Random
import kotlin.math.abs

/**
 * The activity is its own touch-drag callback for the piece grids, its own drop callback for
 * mainBridge, and the click listener for Go and back.
 */
class BridgeMathActivity : BaseActivity(), DragTouchListener.DragCallback,
    DragListener.DragEventCallback, View.OnClickListener {

    lateinit var binding: ActivityBridgemathBinding
    /**
     * onDrop sets this to true when a piece fits and false when it does not; onDragMoved clears it
     * at every move. onDragEnded reads it to decide whether a rejected piece reappears.
     */
    var dragAccepted = false
    var bridgesBuilt: Int = 0
    /**
     * onPause sets this and onResume clears it. While it is set, onDrop, setProgressImage,
     * setupQuestion and RowAnimationListener skip their sound effects.
     */
    @JvmField var paused: Boolean = false
    /**
     * Set once in onCreate. onDrop uses the width, in pixels, as the distance the car slides after
     * the bridge is finished.
     */
    var screenWidth = 0
    var screenHeight = 0
    lateinit var carSound: SoundAndMusicPlayer
    lateinit var bgMusic: SoundAndMusicPlayer
    var adManager: AdManager? = null
    /**
     * Holds the same AdManager instance that is assigned to adManager in onCreate.
     */
    lateinit var gameProgress: AdManager
    lateinit var myMediaPlayer: SoundPlayer
    lateinit var balloonAnimation: BalloonAnimationView
    var bridgeCount: Int = 0
    @JvmField var slideAnimation: TranslateAnimation? = null
    @JvmField var successCount = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_parallax_math, null, false)

        // Looks up a child of the inflated layout; a missing one aborts with its resource name
        fun requireView(id: Int): View = AppState.findView(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val back = requireView(R.id.back) as ImageView
        val balloonContainer = requireView(R.id.balloonContainer) as RelativeLayout
        val bridge1 = requireView(R.id.bridge1) as GridLayout
        val bridge2 = requireView(R.id.bridge2) as GridLayout
        val bridge3 = requireView(R.id.bridge3) as GridLayout
        val bridgeLay = requireView(R.id.bridge_lay) as ConstraintLayout
        val btnGo = requireView(R.id.btn_go) as ImageView
        // These lookups keep no result, but they still make onCreate fail if the inflated layout
        // lacks any of these views.
        requireView(R.id.constraintLayout5) as ConstraintLayout
        val egg = requireView(R.id.egg) as ImageView
        requireView(R.id.imageView3) as ImageView
        requireView(R.id.imageView4) as ImageView
        requireView(R.id.iv_boat) as ImageView
        val ivCar = requireView(R.id.iv_car) as LottieAnimationView
        val ivProgress = requireView(R.id.iv_progress) as ImageView
        requireView(R.id.left_ground) as ConstraintLayout
        requireView(R.id.left_holder) as ImageView
        requireView(R.id.left_rock) as ImageView
        requireView(R.id.lock) as ConstraintLayout
        val lottieBabyDino = requireView(R.id.lottieBabyDino) as LottieAnimationView
        val mainBridge = requireView(R.id.main_bridge) as GridLayout
        val nest = requireView(R.id.nest) as ImageView
        requireView(R.id.right_ground) as ConstraintLayout
        requireView(R.id.right_holder) as ImageView
        requireView(R.id.right_rock) as ImageView
        val roadLay = requireView(R.id.road_lay) as ConstraintLayout
        val tvAns = requireView(R.id.tv_ans) as TextView
        // The layout root must be a ConstraintLayout or this cast throws before setContentView
        // runs.
        val root = rootView as ConstraintLayout
        // The binding is built by hand from the looked-up views, so the argument order must match
        // its constructor.
        binding = ActivityBridgemathBinding(
            root, back, balloonContainer, bridge1, bridge2, bridge3, bridgeLay, btnGo, egg,
            ivCar, ivProgress, lottieBabyDino, mainBridge, nest, roadLay, tvAns
        )
        setContentView(root)
        ActivityTracker.track(this)
        val sharedPref: SharedPreferences = getSharedPreferences(
            getString(R.string.BrainApp), MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPref.edit()

        adManager = AdManager(this@BridgeMathActivity)
        // Both fields refer to the one AdManager created just above.
        gameProgress = adManager!!

        screenWidth = getScreenWidth(this)
        screenHeight = getScreenHeight(this)

        myMediaPlayer = SoundPlayer.getInstance(this)
        binding.btnGo.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        // Each piece grid gets its own touch listener, and only mainBridge accepts drops.
        // setupQuestion replaces these piece tags with the piece sizes, and onDrop parses the
        // piece tag as an Int.
        binding.bridge1.setOnTouchListener(DragTouchListener(this))
        binding.bridge1.setTag("1")
        binding.bridge2.setOnTouchListener(DragTouchListener(this))
        binding.bridge2.setTag("2")
        binding.bridge3.setOnTouchListener(DragTouchListener(this))
        binding.bridge3.setTag("3")
        binding.mainBridge.setOnDragListener(DragListener(this))
        binding.mainBridge.setTag("2")

        shuffleVehicles()
        // The car entrance runs at the same time as the piece chain that setupQuestion starts, and
        // the returned animation is discarded.
        startDinoEntrance()

        setupQuestion()

        Handler(Looper.getMainLooper()).postDelayed(InterstitialLoadTask(this, 3), 3000)

        carSound = SoundAndMusicPlayer(7)
        bgMusic = SoundAndMusicPlayer(7)
        // carSound is only loaded and paused in this class. bgMusic starts at once, is paused in
        // onPause and is played again in onResume.
        carSound.load(this, R.raw.dinosaur_footsteps)
        bgMusic.load(this, R.raw.potatosong_bg)
        bgMusic.play()

        val params =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Animation Container
        balloonAnimation = BalloonAnimationView(applicationContext)
        // MATCH_PARENT params let the balloon view cover the whole balloonContainer.
        balloonAnimation.layoutParams = params
        binding.balloonContainer.addView(balloonAnimation)

        //call back
        balloonAnimation.endListener = BillingCallbacks(this, 3)
    }

    /**
     * Every click first plays a pop and a 100 ms bounce on the tapped view, then acts on the view
     * id.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        myMediaPlayer.play(R.raw.pop)
        val bounce = AnimationUtils.loadAnimation(this@BridgeMathActivity, R.anim.bounce_low)
        bounce.duration = 100
        v.startAnimation(bounce)
        when (v.id) {
            // Go acts only while mainBridge still has empty slots. A finished bridge is handled in
            // onDrop, which also hides Go.
            R.id.btn_go -> if (!isBridgeComplete(binding.mainBridge)) {
                val bridge = binding.mainBridge
                var filledSlots = 0
                var i = 0
                val size = bridge.childCount
                while (i < size) {
                    val child = bridge.getChildAt(i) as ImageView
                    if (child.tag.toString() == "1") filledSlots++
                    i++
                }
                bridgeCount = 0
                // The time grows with the filled slots: with 5 slots filled, time = (5 + 1) * 200
                // = 1200.
                val time = (filledSlots + 1) * 200
                BridgeCrackTimer(bridge, this, time).start()
                binding.bridge1.visibility = View.INVISIBLE
                binding.bridge2.visibility = View.INVISIBLE
                binding.bridge3.visibility = View.INVISIBLE
                // Resetting the counter means a later animateBridgeIn chain counts again from 1.
                bridgeStep = 0
                Handler(Looper.getMainLooper()).postDelayed(i1_2(this, 3), 1100)
                binding.btnGo.clearAnimation()
                binding.btnGo.visibility = View.GONE
            }

            R.id.back -> onBackPressed()
        }
    }

    var bridgeStep = 0

    /**
     * Drops the grid 500 px from above into place over 500 ms. RowAnimationListener makes the grid
     * visible when the animation starts and chains the next grid when it ends.
     */
    fun animateBridgeIn(bridge: GridLayout) {
        val animation = TranslateAnimation(0f, 0f, -500f, 0f)
        animation.duration = 500
        bridge.startAnimation(animation)
        animation.setAnimationListener(RowAnimationListener(bridge, this))
        // The counter goes up right after the start call. The listener's onAnimationEnd therefore
        // sees 1 after bridge1 and 2 after bridge2, and uses that to choose the next grid.
        bridgeStep++
    }

    /**
     * Slides the car in from 500 px to the left over one second while its Lottie clip plays. The
     * clip is paused when the slide ends.
     */
    fun startDinoEntrance(): TranslateAnimation {
        binding.ivCar.visibility = View.VISIBLE
        val animation = TranslateAnimation(-500f, 0f, 0f, 0f)
        animation.duration = 1000
        binding.ivCar.playAnimation()
        binding.ivCar.repeatCount = 1
        binding.ivCar.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.ivCar.pauseAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        return animation
    }

    override fun onDragStarted(v: View, view: View?, event: DragEvent) {

    }

    /**
     * v is mainBridge and view is the dragged piece grid. The piece is accepted only when
     * mainBridge has at least as many empty slots as the piece has visible cells; the slots are
     * then filled from the first unfilled one onward.
     */
    override fun onDrop(v: View, view: View?, event: DragEvent) {
        val boxNeeded = view as GridLayout
        val box = v as GridLayout
        var emptySlots = 0
        var i = 0
        var size = box.childCount
        while (i < size) {
            val child = box.getChildAt(i) as ImageView
            // A slot with no tag counts as not empty.
            if (child.tag != null && child.tag.toString() == "2") emptySlots++
            i++
        }
        var visiblePieces = 0
        i = 0
        size = boxNeeded.childCount
        while (i < size) {
            val child2 = boxNeeded.getChildAt(i) as ImageView
            // setupQuestion leaves exactly the first N cells of a piece visible, so this count is
            // normally the piece's size.
            if (child2.visibility == View.VISIBLE) visiblePieces++
            i++
        }
        // For a total of 9 with piece sizes 5, 4 and 2: after 2 and then 5 are dropped, 7 slots
        // are filled and 2 are empty. A later 4 then fails this test and goes to the else branch.
        if (emptySlots >= visiblePieces) {
            dragAccepted = true
            i = 0
            var x = 0
            size = box.childCount
            while (i < size) {
                val child2 = box.getChildAt(i) as ImageView
                if (child2.tag.toString() == "1") x++
                i++
            }
            // Filling starts at index x, the count of filled slots, so filled slots must stay
            // contiguous from index 0. For example, with x = 5 and tag = 4, slots 5 to 8 are
            // filled.
            val tag = boxNeeded.tag.toString().toInt()
            for (y in x until x + tag) {
                val slot = box.getChildAt(y) as ImageView
                slot.setImageResource(R.drawable.mpr_bridge_box)
                slot.tag = "1"
            }
            binding.btnGo.visibility = View.VISIBLE
            val pulse = AnimationUtils.loadAnimation(this@BridgeMathActivity, R.anim.zoom_in_out_low)
            binding.btnGo.startAnimation(pulse)
            // The used piece stays hidden; onDragEnded leaves it hidden because dragAccepted is
            // true.
            boxNeeded.visibility = View.INVISIBLE
            if (isBridgeComplete(box)) {
                binding.bridge1.visibility = View.INVISIBLE
                binding.bridge2.visibility = View.INVISIBLE
                binding.bridge3.visibility = View.INVISIBLE
                binding.btnGo.clearAnimation()
                binding.btnGo.visibility = View.INVISIBLE
                if (!paused) myMediaPlayer.stop()
                // The car slides right by the screen width over 5 s while its Lottie clip loops
                // without end (repeatCount -1).
                val animation = TranslateAnimation(0f, screenWidth.toFloat(), 0f, 0f)
                animation.duration = 5000
                binding.ivCar.startAnimation(animation)
                binding.ivCar.playAnimation()
                binding.ivCar.repeatCount = -1
                Handler(Looper.getMainLooper()).postDelayed(h1_2(this, 2), 3000)
                animation.setAnimationListener(CarAnimationListener(this))
                // bridgesBuilt counts completed bridges, capped at 7. Once it passes 2, setupQuestion
                // plays a voice prompt.
                if (bridgesBuilt < 7) bridgesBuilt++
            }
            if (!paused) myMediaPlayer.play(R.raw.button_click)
        } else {
            boxNeeded.visibility = View.VISIBLE
            dragAccepted = false
        }
    }

    /**
     * Fires when a system drag ends. A piece that onDrop did not accept becomes visible again.
     */
    override fun onDragEnded(v: View, view: View?, event: DragEvent) {
        if (!dragAccepted) view!!.visibility = View.VISIBLE
    }

    lateinit var parallaxQuestion: OperationState

    @SuppressLint("SetTextI18n")
    fun setupQuestion() {
        parallaxQuestion = OperationState()
        binding.egg.visibility = View.VISIBLE
        binding.nest.visibility = View.VISIBLE
        binding.lottieBabyDino.visibility = View.INVISIBLE
        val tableValues = parallaxQuestion.tableValues
        // tableValues must be non-empty, and every entry must be above zero, because
        // Random.nextInt needs a positive bound both here and for firstOperand.
        val numberToForm = tableValues[Random().nextInt(tableValues.size)] // Correct total random
        bridgeStep = 0
        binding.bridge1.visibility = View.INVISIBLE
        binding.bridge2.visibility = View.INVISIBLE
        binding.bridge3.visibility = View.INVISIBLE
        binding.btnGo.clearAnimation()
        binding.btnGo.visibility = View.GONE
        val answer = ArrayList<Int>()
        answer.clear() // Correct numbers to form negative
        parallaxQuestion.allOp = ArrayList<Int>()
        parallaxQuestion.allOp.clear()
        // nextInt gives 0 to numberToForm - 1, so the equality test never matches. A 0 or 1 is
        // replaced, giving for example 3 instead of 0 and 4 instead of 1.
        var firstOperand = Random().nextInt(numberToForm)
        if (firstOperand == numberToForm) {
            firstOperand = 3
        } else if (firstOperand == 0) firstOperand = 3
        if (firstOperand == 1) firstOperand = 4
        // The two operands always sum to numberToForm. For example, a total of 9 with
        // firstOperand 5 gives secondOperand = 4.
        val secondOperand = numberToForm - firstOperand // Correct operation random
        parallaxQuestion.allOp.add(firstOperand)
        parallaxQuestion.allOp.add(secondOperand)
        parallaxQuestion.remaining = ArrayList<Int>()
        parallaxQuestion.remaining.clear() // Negative ranodm
        parallaxQuestion.remaining.add(1)
        parallaxQuestion.remaining.add(2)
        parallaxQuestion.remaining.add(3)
        parallaxQuestion.remaining.add(4)
        parallaxQuestion.remaining
            .add(5)
        parallaxQuestion.remaining
            .add(6)
        // When both operands are below 7, each of 1..6 that equals firstOperand, secondOperand or
        // their sum is removed. The remaining numbers are the distractor candidates.
        if (firstOperand < 7 && secondOperand < 7) {
            // Walking backwards keeps the indices not yet visited valid after each removal.
            for (i in parallaxQuestion.remaining.size - 1 downTo 0) {
                if (firstOperand == parallaxQuestion.remaining[i]) {
                    parallaxQuestion.removeRemainingAt(i)
                } else if (secondOperand == parallaxQuestion.remaining[i]) {
                    parallaxQuestion.removeRemainingAt(i)
                } else if ((firstOperand + secondOperand) == parallaxQuestion.remaining[i]) {
                    parallaxQuestion.removeRemainingAt(i)
                }
            }
        } else {
            // Removing the top indices first removes 6, 5 and 4, leaving [1, 2, 3]. For example,
            // operands 3 and 8 for a total of 11 take this branch.
            parallaxQuestion.removeRemainingAt(5)
            parallaxQuestion.removeRemainingAt(4)
            parallaxQuestion.removeRemainingAt(3)
        }

        //Shuffle the value
        Collections.shuffle(parallaxQuestion.remaining)
        // Each branch removes at most three of the six values, so at least three are left and
        // index 0 always exists.
        val distractor = abs(parallaxQuestion.remaining[0])
        parallaxQuestion.allOp.add(distractor)

        //Shuffle the operation options
        val all = parallaxQuestion.allOp
        // The three options are firstOperand, secondOperand and the distractor. Exactly two of them
        // add up to the total, and the shuffle decides which piece bridge gets which.
        Collections.shuffle(all)

        //Sets the shuffled op_key
        val number = all[0]
        var i = 0
        var size = binding.bridge1.childCount
        // Only the first `number` cells stay visible and the rest are GONE. onDrop counts these
        // visible cells against mainBridge's empty slots.
        while (i < size) {
            binding.bridge1.getChildAt(i).visibility = View.GONE
            if (i < number) {
                binding.bridge1.getChildAt(i).visibility = View.VISIBLE
            }
            i++
        }
        // The tag holds the piece size as text, and onDrop reads it back with toInt().
        binding.bridge1.tag = "" + number

        val number2 = all[1]
        i = 0
        size = binding.bridge2.childCount
        while (i < size) {
            binding.bridge2.getChildAt(i).visibility = View.GONE
            if (i < number2) {
                binding.bridge2.getChildAt(i).visibility = View.VISIBLE
            }
            i++
        }
        binding.bridge2.tag = "" + number2

        val number3 = all[2]
        i = 0
        size = binding.bridge3.childCount
        while (i < size) {
            binding.bridge3.getChildAt(i).visibility = View.GONE
            if (i < number3) {
                binding.bridge3.getChildAt(i).visibility = View.VISIBLE
            }
            i++
        }
        binding.bridge3.tag = "" + number3

        //reset all boxes of main bridge, hiding those past the total
        i = 0
        size = binding.mainBridge.childCount
        // Slots below the total become empty ("2"). Slots at or past it become GONE with tag "0",
        // so isBridgeComplete and onDrop's empty count skip them. For a total of 9, slots 0 to 8
        // are empty.
        while (i < size) {
            (binding.mainBridge.getChildAt(i) as ImageView)
                .setImageResource(R.drawable.mpr_empty_bridge)
            binding.mainBridge.getChildAt(i).visibility = View.VISIBLE
            binding.mainBridge.getChildAt(i).setTag("2")
            if (i >= numberToForm) {
                binding.mainBridge.getChildAt(i).visibility = View.GONE
                binding.mainBridge.getChildAt(i).setTag("0")
            }
            i++
        }
        // Starts the chain bridge1 → bridge2 → bridge3. setupQuestion set bridgeStep to 0 above,
        // so the counts 1 and 2 line up with the chain.
        animateBridgeIn(binding.bridge1)

        binding.tvAns.text = "" + numberToForm
        // The total is revealed with a bounce when bridge2's slide ends and bridge3 starts.
        binding.tvAns.visibility = View.INVISIBLE
        binding.roadLay.visibility = View.INVISIBLE
        binding.bridgeLay.visibility = View.VISIBLE

        if (!paused && bridgesBuilt > 2) {
            // nextInt(4) gives 0 to 3. Both 0 and 2 play one_more_time, so that prompt is chosen
            // half the time.
            when (Random().nextInt(4)) {
                1 -> myMediaPlayer.play(R.raw.lets_try_another_one)
                2 -> myMediaPlayer.play(R.raw.one_more_time)
                3 -> myMediaPlayer.play(R.raw.almost_there)
                else -> myMediaPlayer.play(R.raw.one_more_time)
            }
        }
    }

    /**
     * Counts the slots still tagged "2" (empty). Filled slots ("1"), hidden slots ("0") and
     * untagged slots are ignored, so the bridge is complete when that count is zero.
     */
    fun isBridgeComplete(bridge: GridLayout): Boolean {
        var count = 0
        var i = 0
        val size = bridge.childCount
        while (i < size) {
            val `v` = bridge.getChildAt(i) as ImageView
            if (`v`.tag != null && `v`.tag
                    .toString() == "2"
            ) count++
            i++
        }
        return count == 0
    }

    /**
     * Values 0 to 5 each pick a progress image. Any other value keeps the current image, but the
     * drag_right sound still plays when not paused.
     */
    fun setProgressImage(progressCount: Int) {
        when (progressCount) {
            0 -> binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax1)
            1 -> binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax2)
            2 -> binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax3)
            3 -> binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax4)
            4 -> binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax5)
            5 -> binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax6)
        }
        if (!paused) myMediaPlayer.play(R.raw.drag_right)
    }

    fun shuffleVehicles() {
        val list: MutableList<CarModel> = ArrayList()
        list.add(CarModel(R.drawable.veh_car))
        list.add(CarModel(R.drawable.veh_garbage_truck))
        list.add(CarModel(R.drawable.veh_bus2))
        list.add(CarModel(R.drawable.veh_truck))
        list.add(CarModel(R.drawable.veh_van))
        Collections.shuffle(list)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        AppState.backFromGame = true
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    /**
     * Sets the paused flag and pauses both looping players.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        carSound.pause()
        bgMusic.pause()
    }

    /**
     * Only the background music starts again here; carSound stays paused.
     */
    override fun onResume() {
        super.onResume()
        ActivityTracker.resume(this)
        paused = false
        bgMusic.play()
    }

    override fun onStop() {
        super.onStop()
        myMediaPlayer.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The looping players go with the screen; a late play() or pause() finds no player.
        carSound.player?.release()
        carSound.player = null
        bgMusic.player?.release()
        bgMusic.player = null
    }

    override fun onDragStarted(v: View, event: MotionEvent) {}
    /**
     * Fires when the touch-driven drag ends, and makes the dragged view visible.
     */
    override fun onDragEnded(v: View, event: MotionEvent) {
        v.visibility = View.VISIBLE
    }

    /**
     * Hides the grid while it is moved and clears dragAccepted, so a drop that follows decides
     * afresh whether the piece is used.
     */
    override fun onDragMoved(v: View, event: MotionEvent) {
        v.visibility = View.INVISIBLE
        dragAccepted = false
    }

    /**
     * Shows its grid when the slide starts. When the slide ends, bridgeStep chooses the next step:
     * 1 starts bridge2, 2 starts bridge3 and reveals the total, and any other value ends the
     * chain.
     */
    private class RowAnimationListener(private val grid: GridLayout, private val activity: BridgeMathActivity) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            grid.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            if (!activity.paused) activity.myMediaPlayer.play(R.raw.pop)
            if (activity.bridgeStep == 1) activity.animateBridgeIn(activity.binding.bridge2) else if (activity.bridgeStep == 2) {
                activity.animateBridgeIn(activity.binding.bridge3)
                activity.binding.tvAns.visibility = View.VISIBLE
                YoYo.with(Techniques.BounceIn).playOn(activity.binding.tvAns)
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val defaultIndex = INITIAL_INDEX
    }
}
