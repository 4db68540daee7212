/*
 * Runs a stair-filling counting game in which eight rows of blank cells form a staircase and each
 * round offers a colored block of boxes that the child drags onto a row. onCreate builds the rows
 * and the hint. setupRound then sizes a new block from the rows' remaining empty cells, and drops
 * on a row arrive in onDrop. onDrop fills cells from the right when the row has room, shows an
 * addition equation once the row is full, and starts the next round a second later. Cell tags hold
 * the shared state: "0" means empty, a block's first cell holds the block size, and its other
 * cells hold -2.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa

import android.animation.ValueAnimator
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

import androidx.activity.AppState

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.databinding.ActivityRaldaRaBinding

import ads.AdHelper

import balloon.BalloonAnimationView
import app.evtaza.ui.ResultDialogCallback

import base.BaseActivity

import manager.AdManager

import listeners.DragListener
import listeners.DragTouchListener

import raldara.BackClickListener
import raldara.LoopAnimatorListener

import app.media.ActivityTracker
import app.media.AppPrefs
import app.media.SoundPlayer

import java.util.Collections

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Serves as the callback for touches on the block row and for drops on every stair row, so both
 * halves of a drag arrive here.
 */
class RaldaRaActivity : BaseActivity(), DragTouchListener.DragCallback,
    DragListener.DragEventCallback {
    lateinit var binding: ActivityRaldaRaBinding

    /**
     * The eight stair rows in order; index j holds j+1 cells, and setupRound and getCount rely on
     * that index-to-size match.
     */
    lateinit var llList: ArrayList<LinearLayout>
    /**
     * Per round, one entry per non-full row, holding its empty-cell count minus one; sorted
     * ascending so the last entry is the largest.
     */
    private lateinit var remainValues: ArrayList<Int>
    /**
     * Colored box drawables, shuffled each round so that index 0 gives that round's block color.
     */
    private lateinit var boxList: ArrayList<Int>

    /**
     * Template views from the layout whose layoutParams every generated cell copies.
     */
    lateinit var relativeLayout: RelativeLayout
    lateinit var imgView: ImageView
    /**
     * Size of the current block minus one; onDrop accepts a row only when it has more than opNum
     * empty cells.
     */
    private var opNum = 0

    lateinit var myMediaPlayer: SoundPlayer
    lateinit var balloonAnimation: BalloonAnimationView
    lateinit var tutorialHelper: AdManager
    /**
     * Holds the same AdManager instance as tutorialHelper.
     */
    lateinit var dialogClassUtil: AdManager
    /**
     * Block sizes of a completed row, read right to left, used to build the equation.
     */
    private lateinit var listEach: ArrayList<Int>
    /**
     * Set in onPause and cleared in onResume; it gates the intro and pop sounds.
     */
    @JvmField var paused = false
    lateinit var sp: AppPrefs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRaldaRaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTracker.track(this)


        sp = AppPrefs(this)
        tutorialHelper =
            AdManager(
                this
            )
        dialogClassUtil = tutorialHelper
                myMediaPlayer = SoundPlayer(this)

        if (!paused) {
            myMediaPlayer.play(R.raw.lets_solve_this_puzzle)
        }

        llList = ArrayList()
        boxList = ArrayList()

        boxList.add(R.drawable.stsr_green_box)
        boxList.add(R.drawable.stsr_red_box)
        boxList.add(R.drawable.stsr_yellow_box)
        boxList.add(R.drawable.stsr_violet_box)
        boxList.add(R.drawable.stsr_pink_box)

        binding.eqTxtView.text = ""
        binding.eqTxtView.visibility = View.GONE

        //adding linearlayouts in llList
        for (i in 0 until 8) {
            // Assumes the first eight children of linearLay are LinearLayouts; any other child
            // type throws ClassCastException.
            llList.add(binding.linearLay.getChildAt(i) as LinearLayout)
        }

        //getting layouts of RelLayout and imgView
        relativeLayout  = binding.box1
        imgView = binding.iv1
        val textView = binding.tv1

        // Row l gets l+1 blank cells, so the rows hold 1 to 8 cells and form the staircase.
        for (l in 0 until 8) {
            val ll = llList[l]
            ll.removeAllViews()
            for (v in 0..l) {
                val relLayout = RelativeLayout(this)
                relLayout.layoutParams = relativeLayout.layoutParams

                val iv = ImageView(this)

                iv.layoutParams = imgView.layoutParams

                iv.setImageResource(R.drawable.stsr_blank_box)

                relLayout.addView(iv)

                // The string tag "0" marks an empty cell; getCount and onDrop compare
                // tag.toString() with "0".
                relLayout.tag = "0"
                ll.addView(relLayout)

            }
            ll.tag = DEFAULT_INDEX
            // Each row takes drops through a DragListener built with this activity as its
            // callback.
            ll.setOnDragListener(DragListener(this))

        }

        // This call must follow the row setup, because setupRound counts the rows' empty cells.
        setupRound()

        binding.ivBack.setOnClickListener(BackClickListener(this))

        binding.handBtn.visibility = View.VISIBLE
        // Hint hand sliding towards the stairs
        val animation: Animation = TranslateAnimation(0f, -500f, 0f, 350f)
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        binding.handBtn.startAnimation(animation)

        // Adding balloon
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        balloonAnimation = BalloonAnimationView(applicationContext)
        balloonAnimation.layoutParams = params
        binding.balloonContainer.addView(balloonAnimation)
        // When the balloon animation ends, the result dialog shows.
        balloonAnimation.endListener = ResultDialogCallback(this, 1)

        AdHelper.show(this)
    }

    /**
     * Prepares one round by gathering empty counts, choosing a block size that fits the emptiest
     * row, and rebuilding the draggable block; when no row has empty cells it plays the ending
     * instead.
     */
    private fun setupRound() {
        remainValues = ArrayList()

        remainValues.clear()

        var countArr = -1
        for (j in 0 until 8) {
            // getCount returns -1 for a full row, and such rows are skipped.
            val count: Int = getCount(j, llList[j])

            if (count == -1) {
                continue
            }
            remainValues.add(count)

        }

        if (remainValues.size != 0) {
            Collections.shuffle(boxList)
            if (remainValues.size > 1) {
                Collections.sort(remainValues)
            }

            // The largest empty count minus one; an untouched 8-cell row gives 7.
            countArr = remainValues[remainValues.size-1]
            var opValue: Int

            if (countArr != 1) {
                // countArr / 2 is integer division, so countArr 7 gives the range 0..3, a block of
                // 1 to 4 boxes. Because opValue never exceeds that half, the emptiest row always
                // has more than opNum empty cells.
                opValue = (0..(countArr / 2).toDouble().roundToInt()).random()
            } else {
                // countArr 1 means at most two empty cells; the halving range would allow only one
                // box, so this picks opValue 1, a two-box block.
                opValue = countArr
            }
            opNum = opValue


            Log.e("TAG opNum", "$remainValues---$opNum")
            binding.opLinearLay.removeAllViews()
            binding.opLinearLay.visibility = View.VISIBLE


            // The range 0..opValue is inclusive, so the block holds opValue+1 boxes.
            for (i in 0..opValue) {

                val relLayout = RelativeLayout(this)
                relLayout.layoutParams = relativeLayout.layoutParams
                val iv = ImageView(this)
                iv.layoutParams = imgView.layoutParams

                iv.setImageResource(boxList[DEFAULT_INDEX])
                relLayout.addView(iv)

                // Block boxes carry the Int tag 0; tag.toString() still gives "0".
                relLayout.tag = DEFAULT_INDEX

                binding.opLinearLay.addView(relLayout)
            }
            binding.opLinearLay.tag = DEFAULT_INDEX
            binding.opLinearLay.setOnTouchListener(DragTouchListener(this))

        } else {
            // When all boxes are full and completed

            val menuAnim = ValueAnimator.ofInt(1, 2)
            // Repeats without end; LoopAnimatorListener receives both this animator and the next
            // row index.
            menuAnim.repeatCount = ValueAnimator.INFINITE

            menuAnim.duration = 600
            menuAnim.start()

            // The ending starts at row 6: an egg cell is put first in that row, and the index then
            // drops to 5 for LoopAnimatorListener.
            var j = 6
            binding.egg.visibility = View.INVISIBLE
            if (j != -1) {
                Log.e("TAG Loop", "Inside $j.toString()")
                val ll = llList[j]

                val relLayout = RelativeLayout(this)
                relLayout.layoutParams = relativeLayout.layoutParams
                val iv = ImageView(this)
                iv.layoutParams = imgView.layoutParams
                iv.setImageResource(R.drawable.stsr_egg)
                relLayout.addView(iv)

                relLayout.tag = "0"

                ll.addView(relLayout,0)
                myMediaPlayer.play(R.raw.click)
            }
            j--

            menuAnim.addListener(LoopAnimatorListener(Ref.IntRef().apply { element = j }, this, Ref.ObjectRef<ValueAnimator>().apply { element = menuAnim }))

        }

    }

    /**
     * Counts empty cells among the first j+1 children, starting from -1, so it returns the empty
     * count minus one, or -1 for a full row. For example, row 3 with all four cells empty returns
     * 3. Children past index j are not counted.
     */
    private fun getCount(j: Int, linearLayout: LinearLayout): Int {
        var value = -1

        for (i in 0 .. j) {
            if (linearLayout.getChildAt(i).tag.toString() == "0") {
                value += 1
            }
        }
        return value
    }


    /**
     * Handles a block dropped on stair row v; view is the dragged block row.
     */
    override fun onDrop(v: View, view: View?, event: DragEvent) {

        binding.handBtn.clearAnimation()
        binding.handBtn.visibility = View.GONE

        val dragged = view as LinearLayout
        val dragTarget = v as LinearLayout
        val numTotal = dragTarget.childCount
        var count = 0
        for (i in 0 until numTotal) {
            val relLayout = dragTarget.getChildAt(i) as RelativeLayout
            val t = relLayout.tag.toString()
            if (t == "0") {
                count += 1
            }
        }

        Log.e("TAG22", "count " + count + " && opNum " + opNum)
        // Accepts the drop only when the row has at least opNum+1 empty cells, enough for the
        // whole block.
        if (count > opNum) {
            Log.e("TAG3", "count $count && opNum $opNum")

            var count2 = -1
            // Fills from the right end. count2 climbs from -1 to opNum, so exactly opNum+1 empty
            // cells are painted. The rightmost painted cell gets the block size and the rest get
            // -2. For example, opNum 2 on an empty 5-cell row tags index 4 with 3 and indexes 3
            // and 2 with -2.
            for (i in dragTarget.childCount - 1 downTo 0) {
                val relLayout = dragTarget.getChildAt(i) as RelativeLayout
                if (relLayout.tag == "0" && count2 < opNum) {
                    count2++
                    val iv = relLayout.getChildAt(DEFAULT_INDEX) as ImageView

                    iv.setImageResource(boxList[DEFAULT_INDEX])

                    if (count2 == DEFAULT_INDEX) {
                        relLayout.tag = opNum + 1
                    } else {
                        relLayout.tag = -2
                    }

                }
                Log.e("TAG4", "count2 $count2 && opNum $opNum  && i $i")
            }

            if (!paused) {
                myMediaPlayer.play(R.raw.pop)
            }
            // Hides the block until setupRound builds the next one.
            dragged.setVisibility(View.INVISIBLE)
            listEach = ArrayList()
            listEach.clear()
            var sb: String = ""
            var conditionCheck = true
            // Any remaining "0" tag means the row is not yet full.
            for (i in dragTarget.childCount - 1 downTo 0) {

                var l = dragTarget.getChildAt(i)
                var m = l.tag.toString()
                Log.e("TAG ch", "$m   Count: " + dragTarget.childCount)
                if (m == "0") {
                    conditionCheck = false
                    break
                }
            }

            if (conditionCheck) {
                // With no "0" left, every tag is a block size or -2; skipping -2 leaves one size
                // per block, in right-to-left order.
                for (i in dragTarget.childCount - 1 downTo 0) {
                    var childTag = (dragTarget.getChildAt(i).tag.toString()).toInt()
                    Log.e("TAG allDone", childTag.toString())
                    if (childTag != -2) {
                        listEach.add(childTag)
                    }
                }
                myMediaPlayer.play(R.raw.chimes)

                Log.e("TAG lE", listEach.toString())
                val size = listEach.size
                var sum = 0
                for (i in 0 until size) {
                    sum += listEach[i]
                    if (i == 0) {
                        sb+= listEach[i]
                    } else {
                        sb = sb + '+' + listEach[i]
                    }

                }
                // A single block gives a one-digit string, so no equation shows. Blocks 3 then 2
                // on the 5-cell row give "3+2=5".
                if (sb.length > 1) {
                    sb += '=' + sum.toString()
                    Log.e("TAG eq", sb)

                    binding.eqTxtView.text = sb
                    binding.eqTxtView.visibility = View.VISIBLE
                }


                val delay: Long = (1 * 1000).toLong()
                // The next round starts one second later whether or not a row was completed.
                Handler(Looper.getMainLooper()).postDelayed({

                    setupRound()
                }, delay)

            } else {
                val delay: Long = (1 * 1000).toLong()
                Handler(Looper.getMainLooper()).postDelayed({
                    setupRound()
                }, delay)

            }

        } else {
            // On a rejected drop the block row is shown again.
            dragged.setVisibility(View.VISIBLE)
        }
    }

    override fun onDragEnded(v: View, view: View?, event: DragEvent) {
    }


    override fun onDragStarted(v: View, view: View?, event: DragEvent) {
    }

    /**
     * Closes with a slide-out animation and sets AppState.backFromGame.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, R.anim.slide_out_left)
        AppState.backFromGame = true
    }

    override fun onPause() {
        super.onPause()
        paused = true

    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.resume(this)
        paused = false
        ActivityTracker.resume(this)

    }

    companion object {
        /**
         * Serves as the row tag, the color index, the child index and the first-cell marker in
         * onDrop.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Starting a new drag clears the equation shown for the last completed row.
     */
    override fun onDragStarted(v: View, event: MotionEvent) {
        binding.eqTxtView.text = ""
        binding.eqTxtView.visibility = View.GONE
    }

    override fun onDragEnded(v: View, event: MotionEvent) {

    }

    override fun onDragMoved(v: View, event: MotionEvent) {
    }


}
