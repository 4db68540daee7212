/*
 * Runs a drag-and-drop subtraction round. Six single-digit equations are generated and laid out in
 * three top rows and three bottom rows with their answer slots blank. One second later the current
 * row is highlighted and six number tiles appear for dragging. The current row's answer slot holds
 * the correct value as its tag, and onDrop compares that tag with the dropped tile's text. On a
 * match it advances currentIndex and schedules NextQuestionTask; on a miss it plays a reaction and
 * re-arms the tiles. onDragEnded then reads the dragMatched flag left by onDrop to pick the tile's
 * return animation, while the handler from initState carries every delayed step.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset

import tasks.NextQuestionTask

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import databinding.ActivityQsetBinding
import app.media.ActivityTracker
import app.media.SoundPlayer
import app.media.SystemUiKt.hideSystemUi

import com.airbnb.lottie.LottieAnimationView
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R

import ads.AdHelper

import base.BaseActivity

import callbacks.BalloonListener

import drag.DragMatchTask
import drag.DragMismatchTask

import listeners.DragListener
import listeners.DragTouchListener

import model.Equation

import hint.HintClickListener

import manager.AdManager

import effects.SparkEmitter

import balloon.BalloonAnimationView

import java.util.Collections

/**
 * Implements both the touch-based drag callbacks and the DragEvent callbacks, but only the
 * DragEvent overrides do any work.
 */
class SubtractionQsetActivity :BaseActivity(),
    DragTouchListener.DragCallback, DragListener.DragEventCallback, View.OnClickListener {
    /**
     * Holds six entries once generateEquations finishes; showEquations fills linearLayouts and
     * answerViews in the same order, so index i refers to the same question in all three lists.
     */
    lateinit var equationSet: ArrayList<Equation>
    lateinit var options: ArrayList<Int>
    lateinit var colors: ArrayList<Int>
    /**
     * One answer slot per row, tagged with that row's result value for comparison in onDrop.
     */
    lateinit var answerViews: ArrayList<TextView>
    lateinit var linearLayouts: ArrayList<LinearLayout>
    lateinit var awesomeSounds: ArrayList<Int>
    /**
     * Keys of the form "result-first" that reject a repeated pair no matter how Equation compares
     * for equality.
     */
    lateinit var equationStrings: ArrayList<String>

    /**
     * Written by onDrop and read by onDragEnded, so it carries the outcome of the most recent
     * drop.
     */
    var dragMatched = false
    /**
     * Row currently being asked; it only increases, by one on each correct drop.
     */
    var currentIndex=0

    lateinit var mediaPlayer: SoundPlayer
    lateinit var handler: Handler
    lateinit var balloonAnimation: BalloonAnimationView
    lateinit var binding:ActivityQsetBinding
    lateinit var gameHelper: AdManager

    var score=0
    /**
     * True until the first set of options is shown; it gates both the "lets_solve" sound and the
     * moving hand hint.
     */
    var showHint=true

    companion object randomHelper {
        /**
         * Returns floor(random × (max−min)) + min, so (9,2) gives 2..8 and max == min always gives
         * min; with reversed arguments the product is negative and truncates toward zero, giving
         * max+1..min.
         */
        fun randomInRange(max: Int, min: Int): Int {
            val k =Math.random() * (max-min)
            return k.toInt() + min
        }
    }

    /**
     * Produces exactly six distinct equations. result is 2..8, first is 1..result−2 (or 1 when
     * result is 2), and second = result − first. Only pairs with result + first ≤ 9 are kept,
     * which leaves 13 possible pairs, so the loop always finds six. For example, result 5 and
     * first 3 give sum 8, second 2 and key "5-3", which is accepted; result 6 and first 4 give sum
     * 10, which is rejected.
     */
    fun generateEquations(){
        var eqCount=0

        while(true){
            val result =randomHelper.randomInRange(9,2)
            val first  = randomHelper.randomInRange(result-1,1)
            val second=result-first
            val equ=Equation(result, "-", first, second, "$result-$first" )

            if(equationSet.contains(equ)) continue else{
                val sum =(result+first)
                Log.e("C"," $sum")

                // Both numbers are positive, so a sum with more than one digit means the sum is 10
                // or more.
                if(sum.toString().length!=1) continue

                if(equationStrings.contains("$result-$first")) continue

                Log.e("EQ","$result-$first")

                equationSet.add(equ)
                equationStrings.add("$result-$first")
                eqCount++
            }
             // Checked after every accepted equation; the continue branches skip it but never
             // change eqCount.
             if(eqCount>=6)break
        }
    }

    /**
     * Puts the correct result first, then adds five distractors: odd passes subtract an offset and
     * even passes add one. A candidate is kept only if it is a single digit from 0 to 9 and is not
     * already listed. For result 3, subtraction can only yield 1 or 0, and addition yields 5..9.
     * Every digit except result−1, result and result+1 stays reachable, which is at least seven
     * digits, so five distractors can always be found.
     */
    fun setupOptions(){
        options.clear()
        options.add(equationSet[currentIndex].result)

        var count=1
        var i = 1
        while (true){
            if (i % 2 == 0) {
                // Arguments are reversed, so offset is 2..9. A distractor therefore never lies within
                // one of the correct value.
                val offset = randomHelper.randomInRange(1, 9)
                val candidate = equationSet[currentIndex].result + offset
                Log.e("option", " $candidate")
                val str = candidate.toString()
                if (!options.contains(candidate) && str.length == 1) {
                    options.add(candidate)
                    if(++count>=6)break
                }
            }
            if (i % 2 != 0) {
                val offset = randomHelper.randomInRange(1, 9)
                val candidate = equationSet[currentIndex].result - offset
                Log.e("option", " $candidate")
                val str = candidate.toString()
                if (!options.contains(candidate) && str.length == 1) {
                    options.add(candidate)
                    if(++count>=6)break
                }
            }
            i++
        }
        // Shuffling moves the correct answer to a random tile.
        Collections.shuffle(options)

        binding.optionsLayout.visibility = View.VISIBLE
        // Assumes each child of optionsLayout is a TextView and pairs child i with options[i]; the
        // new touch listener makes the tile draggable again.
        for (i in 0 until binding.optionsLayout.childCount){
            val te=(binding.optionsLayout.getChildAt(i) as TextView)
            te.text = options[i].toString()
            (binding.optionsLayout.getChildAt(i) as TextView).visibility = View.VISIBLE
            binding.optionsLayout.getChildAt(i).tag=1
            binding.optionsLayout.getChildAt(i).setOnTouchListener(DragTouchListener(this))
        }
        // The hand slides 300 px down every 1200 ms, repeating until onDrop clears it; it runs
        // only for the first question because showHint is cleared here.
        if(showHint) {
            val mAnimation: Animation = TranslateAnimation(0f, 0f, 0f, 300f)
            mAnimation.duration = 1200
            mAnimation.repeatCount = Animation.INFINITE
            binding.handHint.visibility = View.VISIBLE
            binding.handHint.startAnimation(mAnimation)
            showHint=false


        }
    }

    /**
     * Fills rows 0, 2 and 4 of topRows with equations 0..2 and the same rows of bottomRows with
     * 3..5, using one shared index. Children 0 to 3 show the equation in the disabled colour, and
     * child 4 is the answer slot. It must run after generateEquations and before
     * colorizeEquations, which reads linearLayouts and answerViews.
     */
    fun showEquations() {
        var index=0


        for(i in 0..4 step 2){
            val te=binding.topRows.getChildAt(i) as LinearLayout
            linearLayouts.add(te)
            for (j in 0 until te.childCount) {
                if (j == 0) {
                    (te.getChildAt(j) as TextView).text = equationSet[index].first.toString()
                    if (Build.VERSION.SDK_INT >= 23) {
                        (te.getChildAt(j) as TextView)
                            .setTextColor(
                                resources.getColor(
                                    R.color.disable_text,
                                    resources.newTheme()
                                )
                            )
                    } else {
                        (te.getChildAt(j) as TextView).setTextColor(
                            resources.getColor(
                                R.color.disable_text
                            )
                        )
                    }
                }
                if (j == 1) {
                    (te.getChildAt(j) as TextView).text = equationSet[index].operator.toString()
                    if (Build.VERSION.SDK_INT >= 23) {
                        (te.getChildAt(j) as TextView)
                            .setTextColor(
                                resources.getColor(
                                    R.color.disable_text,
                                    resources.newTheme()
                                )
                            )
                    } else {
                        (te.getChildAt(j) as TextView).setTextColor(
                            resources.getColor(
                                R.color.disable_text
                            )
                        )
                    }
                }
                if (j == 2) {
                    (te.getChildAt(j) as TextView).text = equationSet[index].second.toString()
                    if (Build.VERSION.SDK_INT >= 23) {
                        (te.getChildAt(j) as TextView)
                            .setTextColor(
                                resources.getColor(
                                    R.color.disable_text,
                                    resources.newTheme()
                                )
                            )
                    } else {
                        (te.getChildAt(j) as TextView).setTextColor(
                            resources.getColor(
                                R.color.disable_text
                            )
                        )
                    }
                }

                if (j == 3) {
                    (te.getChildAt(j) as TextView).text = equationSet[index].text.toString()
                    if (Build.VERSION.SDK_INT >= 23) {
                        (te.getChildAt(j) as TextView)
                            .setTextColor(
                                resources.getColor(
                                    R.color.disable_text,
                                    resources.newTheme()
                                )
                            )
                    } else {
                        (te.getChildAt(j) as TextView).setTextColor(
                            resources.getColor(
                                R.color.disable_text
                            )
                        )
                    }
                }
                if (j == 4) {
                    // The slot's tag is the Int result; onDrop compares its string form with the
                    // dragged tile's text.
                    answerViews.add(te.getChildAt(j) as TextView)
                    (te.getChildAt(j) as TextView).text = ""
                    (te.getChildAt(j) as TextView).tag = equationSet[index].result
                }
            }
            index++
        }
        for(i in 0..4 step 2){
            val te=binding.bottomRows.getChildAt(i) as LinearLayout
            linearLayouts.add(te)
            for (j in 0 until te.childCount) {
                if (j == 0) {
                    (te.getChildAt(j) as TextView).text = equationSet[index].first.toString()
                    if (Build.VERSION.SDK_INT >= 23) {
                        (te.getChildAt(j) as TextView)
                            .setTextColor(
                                resources.getColor(
                                    R.color.disable_text,
                                    resources.newTheme()
                                )
                            )
                    } else {
                        (te.getChildAt(j) as TextView).setTextColor(
                            resources.getColor(
                                R.color.disable_text
                            )
                        )
                    }
                }
                if (j == 1) {
                    (te.getChildAt(j) as TextView).text = equationSet[index].operator.toString()
                    if (Build.VERSION.SDK_INT >= 23) {
                        (te.getChildAt(j) as TextView)
                            .setTextColor(
                                resources.getColor(
                                    R.color.disable_text,
                                    resources.newTheme()
                                )
                            )
                    } else {
                        (te.getChildAt(j) as TextView).setTextColor(
                            resources.getColor(
                                R.color.disable_text
                            )
                        )
                    }
                }
                if (j == 2) {
                    (te.getChildAt(j) as TextView).text = equationSet[index].second.toString()
                    if (Build.VERSION.SDK_INT >= 23) {
                        (te.getChildAt(j) as TextView)
                            .setTextColor(
                                resources.getColor(
                                    R.color.disable_text,
                                    resources.newTheme()
                                )
                            )
                    } else {
                        (te.getChildAt(j) as TextView).setTextColor(
                            resources.getColor(
                                R.color.disable_text
                            )
                        )
                    }
                }

                if (j == 3) {
                    (te.getChildAt(j) as TextView).text = equationSet[index].text.toString()
                    if (Build.VERSION.SDK_INT >= 23) {
                        (te.getChildAt(j) as TextView)
                            .setTextColor(
                                resources.getColor(
                                    R.color.disable_text,
                                    resources.newTheme()
                                )
                            )
                    } else {
                        (te.getChildAt(j) as TextView).setTextColor(
                            resources.getColor(
                                R.color.disable_text
                            )
                        )
                    }
                }
                if (j == 4) {
                    answerViews.add(te.getChildAt(j) as TextView)
                    (te.getChildAt(j) as TextView).text = ""
                    (te.getChildAt(j) as TextView).tag = equationSet[index].result
                }
            }
            index++
        }
    }
    /**
     * Every registered click bounces the view for 100 ms and plays a click; only the back button
     * does anything more.
     */
    override fun onClick(v: View) {
        val myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low)
        myAnim.duration=100
        v.startAnimation(myAnim)
        mediaPlayer.play(R.raw.click)
        when(v.id){
            R.id.iv_back->onBackPressed()
        }
    }

    /**
     * Order matters here. initState needs binding for ivBack, generateEquations must fill
     * equationSet before showEquations reads it, and colouring and options wait until the rows
     * exist.
     */
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = ActivityQsetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTracker.track(this)
        initState()
        generateEquations()
        showEquations()
        // Posted on the shared handler, so onBackPressed can cancel it if the screen is left
        // within the first second.
        handler.postDelayed({
            colorizeEquations()
            setupOptions()
        }, 1000)
        val prefs = getSharedPreferences(getString(R.string.BrainApp), MODE_PRIVATE)
        val editor = prefs.edit()
        gameHelper = AdManager(this)
        // The character animation opens hints through HintClickListener; freezeLottie briefly
        // blocks these clicks after each answer.
        binding.lottieCh.setOnClickListener(HintClickListener(this,2))

        val mLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // The balloon view fills balloonContainer, and BalloonListener receives its end event.
        balloonAnimation = BalloonAnimationView(getApplicationContext())
        balloonAnimation.layoutParams = mLayoutParams
        binding.balloonContainer.addView(balloonAnimation)
        balloonAnimation.endListener = BalloonListener(this)
        AdHelper.load(this)
    }
    /**
     * Creates the main-thread handler and empty lists and resets the flags. colors holds six
     * colour resources that colorizeEquations shuffles and draws from.
     */
    fun initState(){
        handler = Handler(Looper.getMainLooper())
        binding.ivBack.setOnClickListener(this)
        binding.optionsLayout.visibility=View.INVISIBLE
        binding.handHint.visibility=View.INVISIBLE
        equationSet= ArrayList()
        options=ArrayList()
        colors=ArrayList()
        answerViews=ArrayList()
        linearLayouts=ArrayList()
        equationStrings=ArrayList()
        awesomeSounds=ArrayList()
        awesomeSounds.add(R.raw.awesome)
        awesomeSounds.add(R.raw.applause_excellent)
        awesomeSounds.add(R.raw.applause_greatjob)
        mediaPlayer= SoundPlayer(this)

        colors.add(R.color.pink_m)
        colors.add(R.color.yellow_m)
        colors.add(R.color.green_m)
        colors.add(R.color.blue_m)
        colors.add(R.color.pink2_m)
        colors.add(R.color.aqua_m)
        dragMatched=false
        showHint=true
        currentIndex=0

    }
    /**
     * v is the answer slot the tile was dropped on, and view is the dragged tile. A slot tagged 4
     * matches a tile reading "4".
     */
    override fun onDrop(v: View, view: View?, event: DragEvent) {
        Log.d("DRAG_DROP1", "" + v.tag)
        val tv = view as TextView
        Log.d("DRAG_DROP2", "" + tv.text)

        if (v.tag.toString() == tv.text.toString()) {
            (v as TextView).text = tv.text.toString()
            // Emits 30 red sparks from the slot; the scale range keeps them at 30–60 % size.
            val sparkEmitter=
                SparkEmitter(this,
                    100,
                    R.drawable.spark_red,1000)
            sparkEmitter.setScaleRange(.3f,.6f)
            sparkEmitter.emit(v,30)
            // Options are hidden and their touch listeners removed, so no further drags start
            // before NextQuestionTask runs.
            binding.optionsLayout.visibility=View.INVISIBLE

            for(i in 0 until binding.optionsLayout.childCount){
                binding.optionsLayout.getChildAt(i).setOnTouchListener(null)
            }
            // Shuffling and taking the first entry picks one of the three praise sounds at random.
            Collections.shuffle(awesomeSounds)

            val soundToPlay=awesomeSounds[0]

            mediaPlayer.play(soundToPlay)
            mediaPlayer.play(R.raw.drag_right)
            showHint=false
            binding.handHint.clearAnimation()
            binding.handHint.visibility=View.GONE


            binding.lottieCh.setAnimation("Cave/old_lio_happy.json")
            binding.lottieCh.playAnimation()
            binding.lottieCh.freezeLottie()

            // currentIndex moves on before NextQuestionTask runs one second later, so that task
            // sees the next question's index.
            dragMatched = true
            ++currentIndex
            ++score

            handler.postDelayed(NextQuestionTask(this,3),1000)
        } else {
            binding.lottieCh.setAnimation("Leo/no_leo.json")
            binding.lottieCh.playAnimation()
            binding.lottieCh.freezeLottie()
            mediaPlayer.play(R.raw.not_this_one)
            mediaPlayer.play(R.raw.drag_wrong)
            // Shows the dropped tile again at full opacity so it can be dragged once more.
            view.visibility = View.VISIBLE
            view.alpha = 1f
            dragMatched = false
            resetOptions()
            // a wrong answer costs two points once the score is above one
            score=if(score>1) score-2 else score
        }
    }
    fun resetOptions(){
        for(i in 0 until binding.optionsLayout.childCount){
            binding.optionsLayout.getChildAt(i).setOnTouchListener(DragTouchListener(this))
            binding.optionsLayout.getChildAt(i).visibility=View.VISIBLE
            binding.optionsLayout.getChildAt(i).alpha=1f
        }
    }
    /**
     * The framework delivers ACTION_DROP before ACTION_DRAG_ENDED, so dragMatched already reflects
     * this drop when a target received it. The chosen task is posted to run on the dragged view's
     * own queue.
     */
    override fun onDragEnded(v: View, view: View?, event: DragEvent){

        view!!.post(if(dragMatched) {
            Log.e("ACTION_DRAG_ENDED", "match")
            DragMatchTask(view, this,1)
        } else {
            Log.e("ACTION_DRAG_ENDED", "!match")
            DragMismatchTask(view,this,1)
        } )


    }

    override fun onDragStarted(v: View, view: View?, event: DragEvent) {
    }

    /**
     * Shuffles colors and paints only the row at currentIndex: the first number gets colors[0],
     * the second gets colors[1], and the other children are white. Other rows are not recoloured
     * here. The current slot is enabled, given a DragListener and shown as "?", while every other
     * slot is disabled.
     */
    fun colorizeEquations(){
        Collections.shuffle(colors)
        // Plays only on the first call from onCreate, because setupOptions clears showHint right
        // after.
        if(showHint)                        mediaPlayer.play(R.raw.lets_solve)
        for(i in 0 until linearLayouts.size){
            val te=linearLayouts[i]
            for (j in 0 until te.childCount){
                if(i==currentIndex){
                    if(j==0){
                        if (Build.VERSION.SDK_INT >= 23) {
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(colors[0],resources.newTheme()))
                        }else{
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(colors[0]))
                        }

                    }
                    if(j==1){
                        if (Build.VERSION.SDK_INT >= 23) {
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.white,resources.newTheme()))
                        }else{
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.white))
                        }
                    }
                    if(j==2){
                        if (Build.VERSION.SDK_INT >= 23) {
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(colors[1],resources.newTheme()))
                        }else{
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(colors[1]))
                        }
                    }
                    if(j==3){
                        if (Build.VERSION.SDK_INT >= 23) {
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.white,resources.newTheme()))
                        }else{
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.white))
                        }
                    }
                    if(j==4){
                        if (Build.VERSION.SDK_INT >= 23) {
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.white,resources.newTheme()))
                        }else{
                            (linearLayouts[i].getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.white))
                        }
                    }
                }
            }
        }
        for(i in 0 until answerViews.size){
            if(i==currentIndex){
                answerViews[i].isEnabled=true
                answerViews[i].setOnDragListener(DragListener(this))
                answerViews[i].text="?"
            }else{
                answerViews[i].isEnabled=false
            }
        }
    }
    /**
     * Removing all handler callbacks drops any pending colouring step or NextQuestionTask, so
     * neither runs after finish.
     */
    override fun onBackPressed() {
        mediaPlayer.release()
        handler.removeCallbacksAndMessages(null)
        finish()
        overridePendingTransition(0, R.anim.slide_out_left)
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onStart() {

        super.onStart()
    }

    /**
     * The sound player is released on every pause as well as in onDestroy and onBackPressed.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer.release()
    }

    /**
     * Re-hides the system bars on each resume, since they can reappear while the app is in the
     * background.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUi(this)
    }

    /**
     * The touch-based drag callbacks are empty; drop handling is done only through the DragEvent
     * callbacks above.
     */
    override fun onDragStarted(v: View, event: MotionEvent) {
    }

    override fun onDragEnded(v: View, event: MotionEvent) {
    }

    override fun onDragMoved(v: View, event: MotionEvent) {
    }

    /**
     * Makes the character unclickable for 2 s while its reaction plays. It uses its own
     * main-looper Handler, so onBackPressed does not cancel the re-enable step.
     */
    fun LottieAnimationView.freezeLottie(){
        this.isClickable=false
        this.isFocusable=false
        Handler(Looper.getMainLooper()).postDelayed({
            this.isClickable=true
            this.isFocusable=true
        }, 2000)
    }
}
