/*
 * Runs a matching puzzle made of nine grid cells and six draggable blocks, built from nine
 * generated equations: five sums and four differences, each with a different result. newRound
 * generates the equations, labels the grid and deals the first six onto blocks through
 * fillOpBlocks. Each correct drop in onDrop hides both views and deals one more block until all
 * nine equations have been used. Cells and blocks are matched by their tags, which hold the
 * equation result, while the tag "-1" marks an empty block slot. After nine matches a zoom-out
 * leads into the next round, and finishing the second round shows the balloon animation instead.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jigsawpuzzle

import android.os.Bundle
import android.util.Log
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.AppState
import androidx.constraintlayout.widget.ConstraintLayout
import manager.AdManager
import balloon.BalloonAnimationView
import base.BaseActivity
import constants.GameConstants
import app.databinding.JigsawPuzzleBinding
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import callbacks.BackClickListener
import callbacks.BalloonEndListener
import listeners.DragListener
import listeners.DragTouchListener
import app.media.ActivityTracker
import app.media.SoundPlayer
import model.Equation

/**
 * Drops on grid cells arrive through DragListener.DragEventCallback and touches on blocks through
 * DragTouchListener.DragCallback; of these callbacks only onDrop has a body.
 */
class JigsawPuzzleActivity : BaseActivity(), DragListener.DragEventCallback, DragTouchListener.DragCallback {

    lateinit var binding: JigsawPuzzleBinding
    private lateinit var equations: ArrayList<Equation>
    /**
     * Results of this round's equations as strings, checked so no two equations share a result and
     * a tag points to exactly one equation.
     */
    private lateinit var equationStrings: ArrayList<String>
    /**
     * Six block backgrounds, applied to block slots by index and reshuffled every round.
     */
    private  var colorBlocks: ArrayList<Int> = ArrayList()
    /**
     * Sixteen backgrounds, shuffled once in onCreate; round indexes into them, so each round in
     * one session gets a different picture.
     */
    private  var bgImages: ArrayList<Int> = ArrayList()
    private lateinit var opBlocks: ArrayList<RelativeLayout>
    /**
     * Position in equations of the next equation to deal onto a block; it reaches 9 once every
     * equation has been dealt.
     */
    private var equationIndex = START_INDEX
    /**
     * Correct drops in the current round; nine of them end the round.
     */
    private var solvedCount = START_INDEX
    /**
     * Rounds 0 and 1 are puzzle rounds; at 2, playBlockAnimation shows the balloons instead.
     */
    private var round:Int = START_INDEX
    private var equationCount:Int= START_INDEX
    private lateinit var zoomOut:Animation
    private lateinit var zoomIn:Animation
    private lateinit var balloonAnimation: BalloonAnimationView
    private lateinit var mediaPlayer: SoundPlayer
    /**
     * Set by onPause and onBackPressed and cleared by onResume; while it is set the animation
     * sounds stay silent.
     */
    private var isPaused:Boolean=false
    lateinit var adManager: AdManager
    /**
     * Deals the next equation into each block whose tag is "-1", setting its color, its result tag
     * and its label. A block shows the side its grid cell does not: an even order puts the
     * equation text on the block and the result on the cell. Example: 3+5 with order 0 shows "3+5"
     * on the block and "8" on the cell, and both are tagged 8. Each empty slot uses up one
     * equation, so there can be no more empty slots than equations left out of nine.
     */
    fun fillOpBlocks() {
        for (i in 0..5) {
            if(opBlocks[i].tag=="-1"){
                Log.e("OP", opBlocks[i].tag.toString()+"---"+equationIndex.toString())
                opBlocks[i].visibility=View.VISIBLE
                opBlocks[i].setBackgroundResource(colorBlocks[i])
                opBlocks[i].tag=equations[equationIndex].result
                if(equations[equationIndex].order.toInt()%2==0){
                    (opBlocks[i].getChildAt(0) as TextView).text=equations[equationIndex].text
                }else{
                    (opBlocks[i].getChildAt(0) as TextView).text=equations[equationIndex].result.toString()
                }
                equationIndex+=1
                YoYo.with(Techniques.ZoomIn)
                    .duration(500)
                    .playOn(opBlocks[i])
            }


        }
    }

    /**
     * Starts a round: empties all six block slots, picks the background, generates the equations,
     * labels the grid cells in generation order, then shuffles the equations so that blocks are
     * dealt in random order.
     */
    fun newRound(){
        for (i in 0..5) {
            // "-1" makes fillOpBlocks treat every slot as empty, so all six are filled again.
            opBlocks[i].tag = "-1"
            YoYo.with(Techniques.ZoomIn)
                .duration(500)
                .playOn(opBlocks[i])
        }
        equationIndex = 0
        solvedCount = 0
        equationCount = 0
        // round never goes above 2, so it always falls inside the sixteen images.
        binding.imageView.setBackgroundResource(bgImages[round])
        equations = ArrayList()
        equationStrings = ArrayList()
        equationStrings.clear()
        equations.clear()
        equationCount=0

   Addition@    while(true){

            // Math.random()*(1-9) lies in (-8, 0], and truncating toward zero gives -7..0, so a
            // and b are 2..9 and c is 4..18.
            val a=(Math.random()*(1-9)).toInt() +9
            val b=(Math.random()*(1-9)).toInt() +9
            val c=a+b
            // At most three sums may lie in 4..7: the subtractions' results are 1..7 and need four
            // results no sum has taken.
            if (c in 4..7 && equationStrings.count { it.toInt() in 4..7 } >= 3) continue

            if(equations.contains(Equation(a,b,c)) && equations.contains(Equation(b,a,c)))continue
            Log.e("C"," $c")
            if (c.toString().length <= 2) {                if(!equationStrings.contains(c.toString())) {
                    Log.e("C1", " $c")

                    Log.e("EQ","$a+$b")
                    equations.add(Equation(a, "+",b,c,"$a+$b"))
                    equationStrings.add(c.toString())
                    equationCount++
                }
            }
            // equationCount starts at 0, so this loop stops after five sums.
            if(equationCount>=5)break
        }

 // Adds differences until nine equations exist, which makes four of them.
 Subtraction@   while(true) {
            // a is 2..8. For a=2 the range is 0, so b is 1; otherwise b is 1..a-2. That makes c
            // 1..7, for example a=8, b=1 gives 7.
            val a=(Math.random()*7).toInt() +2
            val b=(Math.random()*(a-1-1)).toInt() +1
            val c=a-b

            if(equations.contains(Equation(a,"-",b,c,"$a-$b")))continue
            Log.e("C"," $c")
            if (c.toString().length <= 2) {
                // Sums never give 1, 2 or 3, so four results stay free and this loop ends. For
                // example, if the sums took 4, 5 and 6, the differences can still land on 1, 2, 3
                // and 7.
                if(!equationStrings.contains(c.toString())) {
                    Log.e("C1", " $c")

                    Log.e("EQ","$a-$b")
                    equations.add(Equation(a, "-",b,c,"$a-$b"))
                    equationStrings.add(c.toString())
                    equationCount++
                }
            }
            if(equationCount>=9)break


        }
        // Orders are set before the shuffle, so each equation keeps its own parity, and that
        // parity decides which side shows on the grid and which on the block.
        for(i in 0..8){
            equations[i].order=i.toString()
        }
        colorBlocks.shuffle()
        // Grid cell i gets equation i in generation order, so the sums fill the first five cells
        // and the differences the last four.
        for (i in 0..8) {
            (binding.gridLay.getChildAt(i) as RelativeLayout).setBackgroundResource(R.drawable.jumble_white_sq)
            (binding.gridLay.getChildAt(i) as RelativeLayout).visibility = View.VISIBLE
            if(equations[i].order.toInt()%2==0){
                ((binding.gridLay.getChildAt(i) as RelativeLayout).getChildAt(0) as TextView).text=equations[i].result.toString()
            }else{
                ((binding.gridLay.getChildAt(i) as RelativeLayout).getChildAt(0) as TextView).text=equations[i].text
            }

            Log.e("AnsC1",equations[i].result.toString())
            // This is the same Int result as the matching block's tag, so onDrop can compare the
            // two tags.
            binding.gridLay.getChildAt(i).tag = equations[i].result
        }
        // The shuffle comes after the grid is labeled, so only the order of dealt blocks is
        // randomized.
        equations.shuffle()
        fillOpBlocks()
        for (i in 0..8) {
            if (binding.gridLay.getChildAt(i).tag != "-1")
                (binding.gridLay.getChildAt(i) as RelativeLayout).setOnDragListener(DragListener(this))
        }
        for (i in 0..5) {
            // Touching a block starts its drag, and its drop on a cell reaches onDrop.
            opBlocks[i].setOnTouchListener(DragTouchListener(this))
        }


        playBlockAnimation(zoomIn)

    }

    override fun onDragStarted(target: View, dragged: View, event: DragEvent) {}

    override fun onDragEnded(target: View, dragged: View, event: DragEvent) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are looked up by hand, and a missing required view throws with its resource name
        // before setContentView runs.
        val root = layoutInflater.inflate(R.layout.activity_jigsaw_puzzle, null, false)
        // Raised for the first required view the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val back = AppState.findView(root, R.id.back) as ImageView? ?: throw missingView(R.id.back)
        val balloonContainer = AppState.findView(root, R.id.balloonContainer) as RelativeLayout?
            ?: throw missingView(R.id.balloonContainer)
        val gridLay = AppState.findView(root, R.id.gridLay) as GridLayout? ?: throw missingView(R.id.gridLay)
        // gridLayOp only has to exist; it is not passed into the binding.
        if (AppState.findView(root, R.id.gridLayOp) as GridLayout? == null) throw missingView(R.id.gridLayOp)
        val handBtn = AppState.findView(root, R.id.handBtn) as ImageView? ?: throw missingView(R.id.handBtn)
        val imageView = AppState.findView(root, R.id.imageView) as ImageView? ?: throw missingView(R.id.imageView)
        val lottieView = AppState.findView(root, R.id.lottie_view) as LottieAnimationView?
        val op1 = AppState.findView(root, R.id.op1) as RelativeLayout? ?: throw missingView(R.id.op1)
        val op2 = AppState.findView(root, R.id.op2) as RelativeLayout? ?: throw missingView(R.id.op2)
        val op3 = AppState.findView(root, R.id.op3) as RelativeLayout? ?: throw missingView(R.id.op3)
        val op4 = AppState.findView(root, R.id.op4) as RelativeLayout? ?: throw missingView(R.id.op4)
        val op5 = AppState.findView(root, R.id.op5) as RelativeLayout? ?: throw missingView(R.id.op5)
        val op6 = AppState.findView(root, R.id.op6) as RelativeLayout? ?: throw missingView(R.id.op6)
        binding = JigsawPuzzleBinding(
            root as ConstraintLayout, back, balloonContainer, gridLay,
            handBtn, imageView, op1, op2, op3, op4, op5, op6
        )
        setContentView(binding.root)
        ActivityTracker.track(this)
        mediaPlayer = SoundPlayer(this)


        adManager= AdManager(this)

        colorBlocks.add(R.drawable.jumble_aqua_sq)
        colorBlocks.add(R.drawable.jumble_green_sq)
        colorBlocks.add(R.drawable.jumble_orange_sq)
        colorBlocks.add(R.drawable.jumble_pink_sq)
        colorBlocks.add(R.drawable.jumble_yellow_sq)
        colorBlocks.add(R.drawable.jumble_red_sq)

        bgImages.add(R.drawable.image1)
        bgImages.add(R.drawable.image2)
        bgImages.add(R.drawable.image3)
        bgImages.add(R.drawable.image4)
        bgImages.add(R.drawable.image5)
        bgImages.add(R.drawable.image6)
        bgImages.add(R.drawable.image7)
        bgImages.add(R.drawable.image8)
        bgImages.add(R.drawable.image9)
        bgImages.add(R.drawable.image10)
        bgImages.add(R.drawable.image11)
        bgImages.add(R.drawable.image12)
        bgImages.add(R.drawable.image13)
        bgImages.add(R.drawable.image14)
        bgImages.add(R.drawable.image15)
        bgImages.add(R.drawable.image16)
        bgImages.shuffle()


        opBlocks = ArrayList()
        opBlocks.add(binding.op1)
        opBlocks.add(binding.op2)
        opBlocks.add(binding.op3)
        opBlocks.add(binding.op4)
        opBlocks.add(binding.op5)
        opBlocks.add(binding.op6)
        zoomOut = AnimationUtils.loadAnimation(this@JigsawPuzzleActivity, R.anim.zoom_out)
        zoomIn=AnimationUtils.loadAnimation(this@JigsawPuzzleActivity, R.anim.zoom)
        binding.back.setOnClickListener(BackClickListener(this))
        binding.handBtn.visibility = View.VISIBLE
        // The hint hand slides 500 px left and restarts forever, until the first drop clears it.
        val anim = TranslateAnimation(0f, -500f, 0f, 0f)
        anim.duration = 1000
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.RESTART
        binding.handBtn.startAnimation(anim)
        // balloonAnimation is still unset at this point; playBlockAnimation reads it only when
        // round is 2, which cannot be true yet.
        newRound()
        balloonAnimation = BalloonAnimationView(applicationContext)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        balloonAnimation.layoutParams = layoutParams
        binding.balloonContainer.addView(balloonAnimation)
        balloonAnimation.endListener= BalloonEndListener(this)
    }


    /**
     * Plays b on the grid and picture in rounds 0 and 1, and starts the balloons in round 2. The
     * listener is set on the shared Animation object, replacing any earlier one. The end of a
     * zoom-out brings the zoom-in and newRound.
     */
    fun playBlockAnimation(b: Animation) {
        binding.gridLay.clearAnimation()
        binding.imageView.clearAnimation()
        // In round 2 no view runs b, so its listener never fires and no new round begins.
        if (round!=2) {
            binding.gridLay.startAnimation(b)
            binding.imageView.startAnimation(b)

        }
        else {
            if (balloonAnimation.isReady()) {
                Log.d("dsds", "TempData.BALLOON_WIDTH: " + GameConstants.BALLOON_WIDTH)
                binding.balloonContainer.visibility = View.VISIBLE
                balloonAnimation.start(2)
            }
        }

        b.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if(!isPaused)
                    mediaPlayer.play(R.raw.random_anim_boing)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Identity check: only the end of the zoom-out moves on to a new round, so the end
                // of a zoom-in does not loop.
                if (b === zoomOut) {
                    playBlockAnimation(zoomIn)
                    newRound()
                }
                // Only the first round announces the puzzle, and only when not paused.
                if(round==0&&!isPaused)
                {
                    mediaPlayer.play(R.raw.lets_solve_this_puzzle)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
    public override fun onBackPressed() {
        super.onBackPressed()
        // Keeps the animation listeners silent while the activity finishes.
        isPaused=true

        finish()
        AppState.backFromGame=true
        overridePendingTransition(0, R.anim.slide_out_left)
        AppState.backFromGame=true
    }

    override fun onPause() {
        super.onPause()
        isPaused=true

    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.resume(this)
        isPaused=false
    }

    override fun onStop() {
        super.onStop()

        // The sound player is released each time the activity stops.
        mediaPlayer.release()
    }

    /**
     * Called when a block is dropped on a grid cell, and matches them by equal result tags.
     * Example: the block "3+5" tagged 8 dropped on the cell "8" tagged 8 hides both views. Any
     * drop at all clears the hint hand first.
     */
    override fun onDrop(target: View, dragged: View, event: DragEvent) {
        binding.handBtn.clearAnimation()
        binding.handBtn.visibility = View.GONE
        if (target.tag == dragged.tag) {
            mediaPlayer.play(R.raw.drag_right)
            Log.e("TAG", dragged.tag.toString())
            target.visibility = View.INVISIBLE
            dragged.visibility = View.INVISIBLE
            // Marks the slot empty so fillOpBlocks can deal into it.
            dragged.tag = "-1"
            solvedCount += 1
            // Six blocks are dealt at the start, and the first three matches deal the other three,
            // which brings equationIndex to 9.
            if (solvedCount <= 3 && equationIndex < 9) {
                fillOpBlocks()
            }
            // Solving the first round sets round to 1 and zooms out to the next round. Solving the
            // second sets round to 2, and playBlockAnimation then shows the balloons.
            if (solvedCount >= 9) {
                if(round<2){
                    round++
                    playBlockAnimation(zoomOut)
                }
            }

        } else {
            mediaPlayer.play(R.raw.drag_wrong)
        }

    }

    /**
     * The touch-drag callbacks have no body; the drag itself is left to DragTouchListener.
     */
    override fun onDragStarted(target: View, event: MotionEvent) {
    }

    override fun onDragMoved(target: View, event: MotionEvent) {
    }

    override fun onDragEnded(target: View, event: MotionEvent) {
    }

    companion object {
        /**
         * Starting value for the counters, the deal position and round.
         */
        const val START_INDEX = 0
    }
}
