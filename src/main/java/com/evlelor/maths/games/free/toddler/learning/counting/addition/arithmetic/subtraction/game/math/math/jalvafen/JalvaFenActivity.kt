/*
 * Runs a balance puzzle: a target number sits on the left of a tilting log, and the child drags
 * numbered stones from a cart onto one left slot or six right slots until both sides weigh the
 * same. onCreate picks a target and its six stones (prepareWeights), then fills the slots
 * (setupRound). After every drop, checkBalance sums each side and animates the log's tilt and the
 * racks' heights through animateBalance. Slot tags decide which views are drag sources and which
 * are drop targets: onDrop moves a stone and swaps tags, and updateTouchListeners rewires
 * listeners from those tags. A solved round removes every listener, advances the progress image
 * and schedules the next step on a delay.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.AppState
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import app.databinding.JalvaFenBinding as NumberBalancingBinding
import app.media.ActivityTracker
import app.media.SoundPlayer
import app.media.ScreenSizeKt.getScreenHeight
import app.media.ScreenSizeKt.getScreenWidth
import app.jalvafen.listeners.BackClickHandler
import app.jalvafen.listeners.LeftRackAnimationUpdateListener
import app.jalvafen.listeners.ModeAnimationUpdateListener
import app.jalvafen.listeners.RotationUpdateListener
import app.tasks.AnimationRunnable
import base.BaseActivity
import listeners.DragListener
import listeners.DragTouchListener
import callbacks.BalloonEndListener
import manager.AdManager
import app.util.SoundAndMusicPlayer
import balloon.BalloonAnimationView
import androidx.core.content.ContextCompat as ContextCompatHelper
import app.text.NumberTextHelper

/**
 * Receives both touch-drag callbacks (DragTouchListener) and DragEvent callbacks (DragListener);
 * only onDrop does any work.
 */
class JalvaFenActivity : BaseActivity(), DragListener.DragEventCallback,
    DragTouchListener.DragCallback {

    companion object {
        /**
         * Matched as the first case in setProgressBar.
         */
        const val ZERO = 0
    }

    /**
     * Possible left-side targets, one of which is drawn on each call to prepareWeights; their
     * order does not matter because the list is shuffled before use.
     */
    var candidates = arrayOf<Int>(8, 9, 10, 11, 12, 13, 14, 16, 15, 17, 18, 19, 20)
    /**
     * Numbers shown on the six cart stones, indexed in step with topTiles. Every candidate has its
     * own branch in prepareWeights, so this default is always replaced before setupRound reads it.
     */
    var weights: Array<Int> = arrayOf(2, 2, 3, 5, 6, 8)
    /**
     * Shuffled copy of candidates; only element 0 is used, as the target.
     */
    lateinit var sfWeights: List<Int>

    /**
     * Holds the value returned by getScreenWidth in onCreate.
     */
    var storedProgress: Int = 0;
    /**
     * Incremented by setupRound, so it counts rounds set up, not rounds solved; checkBalance
     * compares it with 5 and passes it to setProgressBar.
     */
    var roundCount = 0

    /**
     * Cart slots. checkBalance never counts them, so a stone dropped back here leaves the scales.
     */
    var topTiles = ArrayList<TextView>()
    /**
     * Right-pan slots; checkBalance adds all six texts together as the right-hand total.
     */
    var bottomTiles = ArrayList<TextView>()

    /**
     * True between onPause and onResume, so the end of the intro does not start the spoken prompt
     * in the background.
     */
    var isPaused = false

    lateinit var balloonAnimation: BalloonAnimationView;
    lateinit var binding: NumberBalancingBinding;
    lateinit var carSound: SoundAndMusicPlayer
    lateinit var myMediaPlayer: SoundPlayer
    lateinit var tutorialHelper : AdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Each view is looked up and handed to the binding constructor; a layout lacking any of
        // these IDs throws a NullPointerException naming that resource.
        val view = layoutInflater.inflate(R.layout.activity_number_balancing, null, false)
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val balloonContainer = AppState.findView(view, R.id.balloonContainer) as RelativeLayout?
            ?: missingView(R.id.balloonContainer)
        // These views are only checked for presence; the binding does not receive them.
        if ((AppState.findView(view, R.id.bottom_rack) as LinearLayout?) == null) missingView(R.id.bottom_rack)
        if ((AppState.findView(view, R.id.cart_bottom_rack) as LinearLayout?) == null) missingView(R.id.cart_bottom_rack)
        val cartLay = AppState.findView(view, R.id.cart_lay) as ConstraintLayout?
            ?: missingView(R.id.cart_lay)
        val consFirstLay = AppState.findView(view, R.id.consFirstLay) as ConstraintLayout?
            ?: missingView(R.id.consFirstLay)
        val consSecondLay = AppState.findView(view, R.id.consSecondLay) as ConstraintLayout?
            ?: missingView(R.id.consSecondLay)
        val handBtn = AppState.findView(view, R.id.handBtn) as ImageView?
            ?: missingView(R.id.handBtn)
        val ivBack = AppState.findView(view, R.id.iv_back) as ImageView?
            ?: missingView(R.id.iv_back)
        if ((AppState.findView(view, R.id.iv_cart) as ImageView?) == null) missingView(R.id.iv_cart)
        val ivCartRock1 = AppState.findView(view, R.id.iv_cart_rock1) as TextView?
            ?: missingView(R.id.iv_cart_rock1)
        val ivCartRock2 = AppState.findView(view, R.id.iv_cart_rock2) as TextView?
            ?: missingView(R.id.iv_cart_rock2)
        val ivCartRock3 = AppState.findView(view, R.id.iv_cart_rock3) as TextView?
            ?: missingView(R.id.iv_cart_rock3)
        val ivCartRock4 = AppState.findView(view, R.id.iv_cart_rock4) as TextView?
            ?: missingView(R.id.iv_cart_rock4)
        val ivCartRock5 = AppState.findView(view, R.id.iv_cart_rock5) as TextView?
            ?: missingView(R.id.iv_cart_rock5)
        val ivCartRock6 = AppState.findView(view, R.id.iv_cart_rock6) as TextView?
            ?: missingView(R.id.iv_cart_rock6)
        val ivDino = AppState.findView(view, R.id.iv_dino) as LottieAnimationView?
            ?: missingView(R.id.iv_dino)
        val ivDino2 = AppState.findView(view, R.id.iv_dino2) as LottieAnimationView?
            ?: missingView(R.id.iv_dino2)
        val ivLog = AppState.findView(view, R.id.iv_log) as ImageView?
            ?: missingView(R.id.iv_log)
        val ivProgress = AppState.findView(view, R.id.iv_progress) as ImageView?
            ?: missingView(R.id.iv_progress)
        val leftRack = AppState.findView(view, R.id.left_rack) as ConstraintLayout?
            ?: missingView(R.id.left_rack)
        if ((AppState.findView(view, R.id.left_rock) as ImageView?) == null) missingView(R.id.left_rock)
        val rightRack = AppState.findView(view, R.id.right_rack) as ConstraintLayout?
            ?: missingView(R.id.right_rack)
        if ((AppState.findView(view, R.id.right_rock) as ImageView?) == null) missingView(R.id.right_rock)
        if ((AppState.findView(view, R.id.right_rock2) as ImageView?) == null) missingView(R.id.right_rock2)
        val tvLbigRock = AppState.findView(view, R.id.tv_lbig_rock) as TextView?
            ?: missingView(R.id.tv_lbig_rock)
        val tvLrackRock = AppState.findView(view, R.id.tv_lrack_rock) as TextView?
            ?: missingView(R.id.tv_lrack_rock)
        val tvRrock1 = AppState.findView(view, R.id.tv_rrock1) as TextView?
            ?: missingView(R.id.tv_rrock1)
        val tvRrock2 = AppState.findView(view, R.id.tv_rrock2) as TextView?
            ?: missingView(R.id.tv_rrock2)
        val tvRrock3 = AppState.findView(view, R.id.tv_rrock3) as TextView?
            ?: missingView(R.id.tv_rrock3)
        val tvRrock4 = AppState.findView(view, R.id.tv_rrock4) as TextView?
            ?: missingView(R.id.tv_rrock4)
        val tvRrock5 = AppState.findView(view, R.id.tv_rrock5) as TextView?
            ?: missingView(R.id.tv_rrock5)
        val tvRrock6 = AppState.findView(view, R.id.tv_rrock6) as TextView?
            ?: missingView(R.id.tv_rrock6)
        val root = view as ConstraintLayout
        binding = NumberBalancingBinding(
            root, balloonContainer, cartLay, consFirstLay, consSecondLay, handBtn, ivBack,
            ivCartRock1, ivCartRock2, ivCartRock3, ivCartRock4, ivCartRock5, ivCartRock6,
            ivDino, ivDino2, ivLog, ivProgress, leftRack, rightRack, tvLbigRock, tvLrackRock,
            tvRrock1, tvRrock2, tvRrock3, tvRrock4, tvRrock5, tvRrock6
        )
        setContentView(root)
        ActivityTracker.track(this)
        ActivityTracker.track(this)

        tutorialHelper = AdManager(this)
        myMediaPlayer = SoundPlayer(this)
        carSound = SoundAndMusicPlayer(7)
        carSound.load(this, R.raw.dinosaur_footsteps)

        // Order matters here: prepareWeights fills sfWeights and weights, which setupRound reads,
        // and both tile lists below must be filled before setupRound and checkBalance walk them.
        prepareWeights()
        // roundCount is still 0 here, so the first progress image is shown.
        setProgressBar(roundCount)

        topTiles.clear();
        topTiles.add(binding.ivCartRock1)
        topTiles.add(binding.ivCartRock2)
        topTiles.add(binding.ivCartRock3)
        topTiles.add(binding.ivCartRock4)
        topTiles.add(binding.ivCartRock5)
        topTiles.add(binding.ivCartRock6)

        bottomTiles.clear()
        bottomTiles.add(binding.tvRrock1)
        bottomTiles.add(binding.tvRrock2)
        bottomTiles.add(binding.tvRrock3)
        bottomTiles.add(binding.tvRrock4)
        bottomTiles.add(binding.tvRrock5)
        bottomTiles.add(binding.tvRrock6)

        getScreenHeight(this)
        storedProgress = getScreenWidth(this)

        // setupRound writes "0" into every empty slot before checkBalance parses them with toInt.
        // With only the target on the left and an empty right pan, the log starts tilted toward
        // the left: for example, a target of 8 gives a difference of 8 and a tilt of -11 degrees.
        setupRound()
        startIntroAnimation()
        checkBalance()
        binding.handBtn.visibility = View.VISIBLE
        // The hint hand slides 500 px left and 350 px down each second and restarts forever, until
        // the first onDrop clears it.
        val animOne = TranslateAnimation(0f, -500f, 0f, 350f)
        animOne.duration = 1000
        animOne.repeatCount = Animation.INFINITE
        animOne.repeatMode = Animation.RESTART
        binding.handBtn.startAnimation(animOne)


        binding.ivBack.setOnClickListener(BackClickHandler(this, 0));
        val balloonParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // The balloon overlay is sized to fill balloonContainer.
        balloonAnimation = BalloonAnimationView(applicationContext)
        balloonAnimation.setLayoutParams(balloonParams)
        binding.balloonContainer.addView(balloonAnimation)
        balloonAnimation.endListener = BalloonEndListener(this, 2)
    }

    //selecting numbers
    fun prepareWeights() {
        // Only one branch below matches, since the candidates are distinct. Every stone set
        // contains stones that add up to its target. For example, target 10 has (2,5,3,5,6,8), so
        // putting 2 and 8 on the right pan balances it. Targets 14 and 15 share the same set.
        sfWeights = ArrayList(candidates.asList()).shuffled()
        if (sfWeights[0] == 8) {
            weights = arrayOf(2, 4, 2, 5, 3, 9)
        }
        if (sfWeights[0] == 9) {
            weights = arrayOf(2, 3, 5, 6, 3, 1)
        }
        if (sfWeights[0] == 10) {
            weights = arrayOf(2, 5, 3, 5, 6, 8)
        }
        if (sfWeights[0] == 11) {
            weights = arrayOf(2, 5, 3, 4, 1, 5)
        }
        if (sfWeights[0] == 12) {
            weights = arrayOf(2, 5, 3, 3, 1, 9)
        }
        if (sfWeights[0] == 13) {
            weights = arrayOf(2, 5, 3, 3, 3, 12)
        }
        if (sfWeights[0] == 14) {
            weights = arrayOf(2, 5, 3, 3, 1, 8)
        }
        if (sfWeights[0] == 15) {
            weights = arrayOf(2, 5, 3, 3, 1, 8)
        }
        if (sfWeights[0] == 16) {
            weights = arrayOf(2, 5, 3, 3, 1, 12)
        }
        if (sfWeights[0] == 17) {
            weights = arrayOf(2, 5, 3, 3, 2, 10)
        }
        if (sfWeights[0] == 18) {
            weights = arrayOf(3, 5, 3, 3, 2, 8)
        }
        if (sfWeights[0] == 19) {
            weights = arrayOf(3, 5, 3, 1, 7, 6)
        }
        if (sfWeights[0] == 20) {
            weights = arrayOf(6, 5, 3, 2, 7, 9)
        }
    }

    fun setupRound() {
        // checkBalance reads the target back by parsing this view's text, so whatever setNumber
        // writes there must parse as an Int.
        val target = sfWeights[0]
        NumberTextHelper.setNumber(
            target,
            binding.tvLbigRock
        ) //setTargetText


        // The left-rack slot starts empty: "0" keeps it summable, "D" makes it a drop target, and
        // alpha 0 hides it until a stone lands.
        binding.tvLrackRock.text = "0"
        binding.tvLrackRock.tag = "D"
        binding.tvLrackRock.alpha = 0f
        binding.cartLay.visibility = View.VISIBLE
        // Tile i shows weights[i]; both hold six entries, and each tile is tagged "T" so it can be
        // dragged.
        for (i in topTiles.indices) {  //top tiles
            topTiles[i].background = ContextCompatHelper.getDrawable(
                this,
                R.drawable.nb_stone1
            ) //top tile background
            topTiles[i].text = weights[i].toString()
            topTiles[i].tag = "T"
            topTiles[i].alpha = 1f
        }
        // Right-pan slots are reset to empty the same way as the left-rack slot.
        for (i in bottomTiles.indices) {
            bottomTiles[i].background = null
            bottomTiles[i].text = "0"
            bottomTiles[i].alpha = 0f
            bottomTiles[i].tag = "D"
        }

        // Incremented after the tiles are filled, so during the first round it reads 1.
        roundCount++
    }


    /**
     * Compares the left total (target plus left-rack slot) with the right total (six right slots),
     * maps the difference to a tilt band and animates the scales. Example: target 12 with 3 and 5
     * on the right gives 12 against 8. The difference of 4 falls in the 3–5 band, so the log turns
     * to -9 degrees, with left-rack bias 0.9 and right-rack bias 0.7.
     */
    fun checkBalance() {
        var equal = 0;
        val sTotal =
            binding.tvLbigRock.text.toString()
                .toInt() + binding.tvLrackRock.text.toString()
                .toInt()
        val yTotal = binding.tvRrock1.text.toString()
            .toInt() +
                binding.tvRrock2.text.toString()
                    .toInt() + binding.tvRrock3.text.toString()
            .toInt() +
                binding.tvRrock4.text.toString()
                    .toInt() + binding.tvRrock5.text.toString()
            .toInt() +
                binding.tvRrock6.text.toString()
                    .toInt()

        // Left heavier gives negative angles: a difference up to 2 gives -7, 3–5 gives -9, 6–8
        // gives -11, 9–11 gives -13, and 12 or more gives -15. Listeners are rewired here so
        // stones stay movable while the round is unsolved.
        if (sTotal > yTotal) {
            updateTouchListeners()
            Log.e("ANGLE1", "Enter");
            val resultTotal = sTotal - yTotal
            if (resultTotal <= 2) {
                equal = -7
                Log.e("ANGLE1", "Enter = $resultTotal");
            } else if (resultTotal <= 5) {
                equal = -9
                Log.e("ANGLE1", "Enter = $resultTotal");
            } else if (resultTotal <= 8) {
                equal = -11
                Log.e("ANGLE1", "Enter = $resultTotal");
            } else if (resultTotal <= 11) {
                equal = -13
                Log.e("ANGLE1", "Enter = $resultTotal");
            } else  {
                equal = -15
                Log.e("ANGLE1", "Enter = $resultTotal");
            }
        }

        // Right heavier mirrors the left-heavy bands with positive angles.
        if (yTotal > sTotal) {
            updateTouchListeners()
            Log.e("ANGLE2", "Enter2");
            val result = yTotal - sTotal

            if (result <= 2) {
                equal = 7
                Log.e("ANGLE2", "Enter = $result");
            } else if (result <= 5) {
                equal = 9
                Log.e("ANGLE2", "Enter = $result");
            } else if (result <= 8) {
                equal = 11
                Log.e("ANGLE2", "Enter = $result");
            } else {
                Log.e("ANGLE2", "Enter = $result");
                if (result <= 11) {
                    equal = 13
                } else equal = 15
            }
        }

        // On balance every slot loses its listeners, so no stone can be moved while the success
        // sound plays and the next step is pending. equal stays 0, so the log is levelled below.
        if (yTotal == sTotal) {
            myMediaPlayer.play(R.raw.awesome_you_did_it)
            binding.tvLrackRock.setOnTouchListener(null)
            binding.tvLrackRock.setOnDragListener(null)
            for (i in topTiles.indices) { //top tiles
                topTiles[i].setOnDragListener(null)
                topTiles[i].setOnTouchListener(null)
            }
            for (i in bottomTiles.indices) {
                bottomTiles[i].setOnDragListener(null)
                bottomTiles[i].setOnTouchListener(null)
            }

            // For example, solving the first round leaves roundCount at 1, which schedules
            // AnimationRunnable(this, 2) 1.5 s later and shows the second progress image. Once
            // setupRound has pushed roundCount to 6, neither happens.
            if (roundCount <= 5) {
                Handler(Looper.getMainLooper()).postDelayed(
                    AnimationRunnable(this, 2),
                    1500
                )
                setProgressBar(roundCount)
            }
        }

        // equal holds exactly one of these eleven values, so exactly one call runs. The heavier
        // side's rack gets the larger vertical bias, which places it lower in its
        // ConstraintLayout; a level log uses 0.82 on both sides.
        if (equal == 0) {
            animateBalance(0f, 0.82f, 0.82f);
        }
        if (equal == 7) {
            animateBalance(7f, 0.72f, 0.87f);
        }
        if (equal == 9) {
            animateBalance(9f, 0.7f, 0.9f);
        }
        if (equal == 11) {
            animateBalance(11f, 0.69f, 0.93f);
        }
        if (equal == 13) {
            animateBalance(13f, 0.67f, 0.95f);
        }
        if (equal == 15) {
            animateBalance(15f, 0.65f, 0.98f);
        }
        if (equal == -7) {
            animateBalance(-7f, 0.87f, 0.72f);
        }
        if (equal == -9) {
            animateBalance(-9f, 0.9f, 0.7f);
        }
        if (equal == -11) {
            animateBalance(-11f, 0.93f, 0.69f);
        }
        if (equal == -13) {
            animateBalance(-13f, 0.95f, 0.67f);
        }
        if (equal == -15) {
            animateBalance(-15f, 0.98f, 0.65f);
        }


    }

    /**
     * Slides the dinosaur in from 200 px to the left over one second while its Lottie animation
     * and the footsteps sound play. At the end it pauses the Lottie animation, stops the sound,
     * plays the puzzle prompt unless the screen is paused, and rewires listeners from the current
     * tags.
     */
    fun startIntroAnimation() {
        val cartMoveAnim = TranslateAnimation(
            -200f,
            0f,
            0f,
            0f
        ).apply {
            duration = 1000L
        }
        binding.ivDino.startAnimation(cartMoveAnim)
        binding.ivDino.playAnimation();
        binding.ivDino.visibility = View.VISIBLE
        myMediaPlayer.play(R.raw.dinosaur_footsteps)
        cartMoveAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.ivDino.pauseAnimation();
                myMediaPlayer.stop()
                if (!isPaused) {
                    myMediaPlayer.play(R.raw.lets_solve_this_puzzle)
                }
                updateTouchListeners()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    /**
     * Runs three one-second ValueAnimators: the log's rotation to the given angle, the left rack's
     * vertical bias to top, and the right rack's vertical bias to bottom. Each start value is read
     * from the view at call time, and each animator's values go to the update listener built with
     * this activity.
     */
    fun animateBalance(equal: Float, top: Float, bottom: Float) {
        val animator: ValueAnimator =
            ValueAnimator.ofFloat(binding.ivLog.rotation, equal)
        animator.duration = 1000
        animator.start()
        animator.addUpdateListener(RotationUpdateListener(this))

        val animatorRight: ValueAnimator =
            ValueAnimator.ofFloat(
                (binding.leftRack.layoutParams as ConstraintLayout.LayoutParams)
                    .verticalBias, top
            )
        animatorRight.duration = 1000
        animatorRight.start()
        animatorRight.addUpdateListener(LeftRackAnimationUpdateListener(this))

        val valueAnimator: ValueAnimator =
            ValueAnimator.ofFloat(
                (binding.rightRack.layoutParams as ConstraintLayout.LayoutParams)
                    .verticalBias, bottom
            )
        valueAnimator.duration = 1000
        valueAnimator.start()
        valueAnimator.addUpdateListener(ModeAnimationUpdateListener(this, 0))
    }

    /**
     * Maps values 0–5 to the six progress images; any other value leaves the current image in
     * place.
     */
    public fun setProgressBar(progressValue: Int) {
        when (progressValue) {
            ZERO -> {
                binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax1)
            }

            1 -> {
                binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax2)
            }

            2 -> {
                binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax3)
            }

            3 -> {
                binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax4)
            }

            4 -> {
                binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax5)
            }

            5 -> {
                binding.ivProgress.setImageResource(R.drawable.progress_bar_parallax6)
            }
        }
    }

    // "T" marks a slot holding a stone that can be dragged, "D" an empty slot that accepts drops
    @SuppressLint("ClickableViewAccessibility")
    fun updateTouchListeners() {
        // Each slot gets either a touch listener, making its stone draggable, or a drag listener,
        // making it a drop target, and the other is cleared. Fresh listener instances replace the
        // old ones on every call, and a tag that is neither "T" nor "D" leaves a slot's listeners
        // unchanged.
        if (binding.tvLrackRock.getTag().toString() == "T") {
            binding.tvLrackRock.setOnTouchListener(
                DragTouchListener(
                    this@JalvaFenActivity
                )
            )
            binding.tvLrackRock.setOnDragListener(null)
        }

        if (binding.tvLrackRock.getTag().toString() == "D") {
            binding.tvLrackRock.setOnTouchListener(null)
            binding.tvLrackRock.setOnDragListener(
                DragListener(
                    this@JalvaFenActivity
                )
            )
        }

        for (i in topTiles.indices) {
            if (topTiles[i].getTag() == "T") {
                topTiles[i].setOnTouchListener(
                    DragTouchListener(
                        this@JalvaFenActivity
                    )
                )
                topTiles[i].setOnDragListener(null)
            }
            if (topTiles[i].getTag() == "D") {
                topTiles[i].setOnTouchListener(null)
                topTiles[i].setOnDragListener(
                    DragListener(
                        this@JalvaFenActivity
                    )
                )
            }
        }

        for (i in bottomTiles.indices) { //bottom
            if (bottomTiles[i].getTag() == "T") {
                bottomTiles[i].setOnTouchListener(
                    DragTouchListener(
                        this@JalvaFenActivity
                    )
                )
                bottomTiles[i].setOnDragListener(null)
            }
            if (bottomTiles[i].getTag() == "D") {
                bottomTiles[i].setOnDragListener(
                    DragListener(
                        this@JalvaFenActivity
                    )
                )
                bottomTiles[i].setOnTouchListener(null)
            }
        }
    }

    /**
     * Closes the screen with no enter animation and slides it out to the left.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    /**
     * Stops both players; isPaused tells the end of the intro not to start the prompt.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        myMediaPlayer.stop()
        carSound.stop()
    }

    override fun onResume() {
        super.onResume()
        // Clears the pause flag and records the activity again with ActivityTracker.
        isPaused = false
        ActivityTracker.track(this)
    }

    /**
     * The touch-drag callbacks are intentionally empty; moves are completed through onDrop.
     */
    override fun onDragStarted(target: View, event: MotionEvent) {}
    override fun onDragEnded(target: View, event: MotionEvent) {}
    override fun onDragMoved(target: View, event: MotionEvent) {}

    override fun onDragStarted(target: View, source: View?, event: DragEvent) {
    }

    override fun onDragEnded(target: View, source: View?, event: DragEvent) {}

    /**
     * Moves a stone from source to target. The target takes the source's background and number and
     * becomes "T"; the source is hidden, reset to "0" and becomes "D". source must be non-null and
     * both views must be TextViews, or the !! and the casts throw. Example: dragging the 8 stone
     * from the cart onto an empty right slot adds 8 to the right total.
     */
    override fun onDrop(target: View, source: View?, event: DragEvent) {
        binding.handBtn.clearAnimation(); // stop the hint hand animation
        binding.handBtn.visibility = View.GONE
        target.alpha = 1f
        target.background = source!!.background
        val dropTarget: TextView =
            target as TextView
        val srcTarget: TextView =
            source as TextView
        dropTarget.text = srcTarget.text
        srcTarget.background = null
        srcTarget.alpha = 0f
        // "0" is needed because checkBalance parses every pan slot with toInt, and a non-numeric
        // text would throw NumberFormatException.
        srcTarget.text = "0"

        dropTarget.tag = "T"
        srcTarget.tag = "D"

        // checkBalance also rewires the listeners after the tags were swapped; without it the
        // emptied source would still be draggable and the filled target would still accept drops.
        checkBalance()
        myMediaPlayer.play(R.raw.pop);
    }
}
