/*
 * Runs a drag-and-drop addition quiz. Six random sums with single-digit results are laid out as
 * six rows, three in the top grid and three in the bottom, and the player solves them one at a
 * time. onCreate builds the lists, equations and rows in that order, then after one second colors
 * the row at currentIndex and fills the option tiles with the answer plus five other digits.
 * onDrop compares the dropped tile's text with the answer cell's tag, then either advances
 * currentIndex and hands off to AfterMatchRunnable or restores the tiles for another try.
 * listEquationSet, listLinearLay and listTvAns share one index, so equation i is always shown in
 * row i and answered in cell i.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset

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
import androidx.activity.AppState
import com.airbnb.lottie.LottieAnimationView
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import drag.DragMismatchTask
import manager.AdManager
import ads.AdHelper
import balloon.BalloonAnimationView
import base.BaseActivity
import callbacks.AfterMatchRunnable
import callbacks.BalloonEndListener
import databinding.ActivityQsetBinding
import listeners.DragListener
import listeners.DragTouchListener
import drag.DragMatchTask
import model.Equation
import hint.HintClickListener
import effects.SparkEmitter
import hint.HintUnlockRunnable
import app.media.ActivityTracker
import app.media.AppPrefs
import app.media.SoundPlayer
import app.media.SystemUiKt.hideSystemUi

/**
 * Serves as the callback for both DragTouchListener on the option tiles and DragListener on the
 * answer cells, so drag starts and drops from both sides arrive in this class.
 */
class AdditionQsetActivity : BaseActivity(), View.OnClickListener, DragTouchListener.DragCallback, DragListener.DragEventCallback {
    /**
     * Holds six equations once generateEquations has run; fillRows reads them in the same order it
     * fills listLinearLay and listTvAns.
     */
    lateinit var listEquationSet : ArrayList<Equation>
    /**
     * Holds the correct result plus five other values, shuffled; option tile i shows
     * listOptions[i].
     */
    lateinit var listOptions : ArrayList<Int>
    /**
     * Holds six color resource ids that are reshuffled for each row; only the first two are used
     * per row.
     */
    lateinit var listColor : ArrayList<Int>
    lateinit var listTvAns : ArrayList<TextView>
    lateinit var listLinearLay : ArrayList<LinearLayout>
    /**
     * Holds praise sound ids; each correct drop shuffles the list and plays the first one.
     */
    lateinit var listAwesome : ArrayList<Int>
    /**
     * Holds "f+s" keys that generateEquations uses to reject repeats; "3+4" and "4+3" count as
     * different keys.
     */
    lateinit var listEqString : ArrayList<String>
    lateinit var balloonAnimation: BalloonAnimationView
    lateinit var adManager: AdManager
    lateinit var appPrefs: AppPrefs
    lateinit var handler : Handler
    lateinit var mediaPlayer : SoundPlayer
    lateinit var binding : ActivityQsetBinding

    /**
     * Set by onDrop and read by onDragEnded, so the outcome of the drop decides which task
     * animates the dragged tile.
     */
    var isMatch : Boolean = false
    /**
     * Index of the row being solved, counting from 0; it goes up by one on each correct drop.
     */
    var currentIndex : Int = 0
    /**
     * Goes up by one on each correct drop and down by two on a wrong drop, but only while it is
     * above one.
     */
    var wrongCount : Int = 0
    /**
     * Stays true until the hand hint is first shown or the first correct drop happens; it decides
     * whether lets_solve plays.
     */
    var firstRound : Boolean = true

    companion object
    {
        // Kept in the companion so all instances share one generator, exposed as a static field
        // through JvmField.
        @JvmField val helper = RandomDigit()
    }
    /**
     * Builds six distinct answer choices between 0 and 9 for the current equation, shows them on
     * the option tiles, and starts the hand hint on the first round.
     */
    fun populateOptions()
    {
        listOptions.clear()
        // The correct result goes in first, so it can never be dropped as a duplicate.
        listOptions.add(listEquationSet[currentIndex].result)
        var i = 1
        var added = 1
        while(true)
        {
            // Even i adds a random digit and odd i subtracts one, so attempts alternate above and
            // below the result.
            if(i% 2 == 0)
            {
                val option = listEquationSet[currentIndex].result + helper.nextDigit()
                Log.e("option"," ${option}")
                // The one-character test accepts only 0 to 9, because both "12" and "-3" are two
                // characters long. With result 5, i=1 may draw 3 and add 2, while i=2 may draw 7
                // and reject 12.
                if((!listOptions.contains(option))&&option.toString().length==1)
                {
                    listOptions.add(option)
                    // The loop ends at six values. Results run from 4 to 9, and each of them can
                    // reach at least seven other digits within 0 to 9, so five extras can always
                    // be found.
                    if(++added >= 6) break
                }
            }
            if(i% 2 != 0)
            {
                val option = listEquationSet[currentIndex].result - helper.nextDigit()
                Log.e("option"," ${option}")
                if((!listOptions.contains(option))&&option.toString().length==1)
                {
                    listOptions.add(option)
                    if(++added >= 6) break
                }
            }
            i++
        }


        // Shuffled so the correct answer does not always sit on the first tile.
        listOptions.shuffle()
        binding.optionsLayout.visibility =View.VISIBLE
        // Each tile gets its value, a tag of 1 and a new DragTouchListener that reports to this
        // activity.
        for (i in 0 until binding.optionsLayout.childCount) {
            (binding.optionsLayout.getChildAt(i) as TextView).text = "${listOptions[i]}"
            (binding.optionsLayout.getChildAt(i) as TextView).visibility=View.VISIBLE
            binding.optionsLayout.getChildAt(i).tag = 1
            binding.optionsLayout.getChildAt(i).setOnTouchListener(DragTouchListener(this))

        }
        // The hand hint starts only once. It slides 300 px down every 1.2 s, repeating until the
        // first correct drop clears it.
        if (firstRound) {
            val translateAnimation = TranslateAnimation(0f, 0f, 0f, 300f)
            translateAnimation.duration = 1200
            translateAnimation.repeatCount = Animation.INFINITE
            binding.handHint.visibility = View.VISIBLE
            binding.handHint.startAnimation(translateAnimation)
            firstRound = false
        }
    }
    /**
     * Fills the six equation rows and collects their layouts and answer cells, in equation order,
     * for highlightCurrentRow and onDrop.
     */
    fun fillRows()
    {
        run {
            var i = 0
            var s =0
            // i steps through topRows children 0, 2 and 4 while s counts equations 0 to 2.
            while (i < 5) {
                binding.topRows.getChildAt(i).let { it1 ->
                    val linearLayout = it1 as LinearLayout
                    listLinearLay.add(linearLayout)
                    for (i in 0 until linearLayout.childCount) {

                        // Children 0 to 3 get first, operator, second and text, all in the
                        // disabled color, until highlightCurrentRow recolors the row.
                        if (i == 0) {
                            (linearLayout.getChildAt(i) as TextView).let {it1->
                                it1.text = "${listEquationSet[s].first}"
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    (linearLayout.getChildAt(i) as TextView).setTextColor(
                                        resources.getColor(R.color.disable_text, resources.newTheme())
                                    )
                                else
                                    (linearLayout.getChildAt(i) as TextView).setTextColor(
                                        resources.getColor(R.color.disable_text)
                                    )
                            }
                        }
                        if (i == 1) {
                            (linearLayout.getChildAt(i) as TextView).let {it1->
                                it1.text = "${listEquationSet[s].operator}"
                                (linearLayout.getChildAt(i) as TextView).setTextColor(
                                    resources.getColor(R.color.disable_text)
                                )
                                }

                        }
                        if (i == 2) {
                            (linearLayout.getChildAt(i) as TextView).let {it1->
                                it1.text = "${listEquationSet[s].second}"
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    (linearLayout.getChildAt(i) as TextView).setTextColor(
                                        resources.getColor(R.color.disable_text, resources.newTheme())
                                    )
                                else
                                    (linearLayout.getChildAt(i) as TextView).setTextColor(
                                        resources.getColor(R.color.disable_text)
                                    )
                                }

                        }
                        if (i == 3) {
                            (linearLayout.getChildAt(i) as TextView).let {it1->
                                it1.text = "${listEquationSet[s].text}"
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    (linearLayout.getChildAt(i) as TextView).setTextColor(
                                        resources.getColor(R.color.disable_text, resources.newTheme())
                                    )
                                else
                                    (linearLayout.getChildAt(i) as TextView).setTextColor(
                                        resources.getColor(R.color.disable_text)
                                    )
                                }

                        }
                        if (i == 4) {
                            // The answer cell is collected in listTvAns, emptied, and tagged with
                            // the result; onDrop checks this tag against the dropped tile's text.
                            listTvAns.add(linearLayout.getChildAt(i) as TextView)
                            (linearLayout.getChildAt(i) as TextView).let {it1->

                                (linearLayout.getChildAt(i) as TextView).text = ""
                                (linearLayout.getChildAt(i) as TextView).tag=listEquationSet[s].result
                            }
                        }
                    }
                }
                i += 2
                s++
            }
        }
        // s continues at 3, so bottomRows children 0, 2 and 4 show equations 3 to 5.
        var s=3
        for (i in 0 until 5 step 2) {
            binding.bottomRows.getChildAt(i).let { it1 ->
                val linearLayout = it1 as LinearLayout
                listLinearLay.add(linearLayout)
                for (i in 0 until linearLayout.childCount) {
                    if (i == 0) {
                        (linearLayout.getChildAt(i) as TextView).text = "${listEquationSet[s].first}"
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            (linearLayout.getChildAt(i) as TextView).setTextColor(
                                resources.getColor(R.color.disable_text, resources.newTheme())
                            )
                        else
                            (linearLayout.getChildAt(i) as TextView).setTextColor(
                                resources.getColor(R.color.disable_text)
                            )
                    }
                    if (i == 1) {
                        (linearLayout.getChildAt(i) as TextView).text = "${listEquationSet[s].operator}"
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            (linearLayout.getChildAt(i) as TextView).setTextColor(
                                resources.getColor(R.color.disable_text, resources.newTheme())
                            )
                        else
                            (linearLayout.getChildAt(i) as TextView).setTextColor(
                                resources.getColor(R.color.disable_text)
                            )
                    }
                    if (i == 2) {
                        (linearLayout.getChildAt(i) as TextView).text =
                            "${listEquationSet[s].second}"
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            (linearLayout.getChildAt(i) as TextView).setTextColor(
                                resources.getColor(R.color.disable_text, resources.newTheme())
                            )
                        else
                            (linearLayout.getChildAt(i) as TextView).setTextColor(
                                resources.getColor(R.color.disable_text)
                            )
                    }
                    if (i == 3) {
                        (linearLayout.getChildAt(i) as TextView).text =
                            "${listEquationSet[s].text}"
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            (linearLayout.getChildAt(i) as TextView).setTextColor(
                                resources.getColor(R.color.disable_text, resources.newTheme())
                            )
                        else
                            (linearLayout.getChildAt(i) as TextView).setTextColor(
                                resources.getColor(R.color.disable_text)
                            )
                    }
                    if (i == 4) {
                        listTvAns.add(linearLayout.getChildAt(i) as TextView)
                        (linearLayout.getChildAt(i) as TextView).text = ""
                        (linearLayout.getChildAt(i) as TextView).tag=listEquationSet[s].result
                    }
                }
            }
            s++
        }
    }
    /**
     * Gives any registered view a 100 ms bounce and a click sound before acting on its id.
     */
    override fun onClick(v: View) {
        val scaleAnimation =
            AnimationUtils.loadAnimation(this, R.anim.bounce_low)
        scaleAnimation.duration = 100
        v.startAnimation(scaleAnimation)
        mediaPlayer.play(R.raw.click)
        // Only iv_back gets this listener in initState; it closes the activity through
        // onBackPressed.
        when (v.id) {

            R.id.iv_back -> {
                onBackPressed()
            }
        }
    }

    /**
     * The setup order matters: the binding must exist before initState, and the lists from
     * initState must exist before equations and rows are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQsetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTracker.track(this)
        // Creates the handler, lists and sound player that every following call depends on.
        initState()
        generateEquations()
        fillRows()
        // Waits one second before starting the round. highlightCurrentRow runs before
        // populateOptions so lets_solve plays while firstRound is still true; the other order
        // would silence it.
        handler.postDelayed({
           highlightCurrentRow()
            populateOptions()
        },1000L)
        appPrefs = AppPrefs(this)
        adManager = AdManager(this)
        binding.lottieCh.setOnClickListener(HintClickListener(this, 1))
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        balloonAnimation = BalloonAnimationView(applicationContext)
        balloonAnimation.setLayoutParams(layoutParams)
        binding.balloonContainer.addView(balloonAnimation)
        // The full-size balloon view is added over the container, with an end listener built from
        // this activity and 3.
        balloonAnimation.endListener = BalloonEndListener(this, 3)

        AdHelper.load(this)

    }

    override fun onDragStarted(v: View, event: MotionEvent) {
    }
    /**
     * Decides whether the dropped tile answers the current equation and sets the feedback, the
     * counters and isMatch.
     */
    override fun onDrop(target: View, dragged: View, event: DragEvent) {
        Log.d("DRAG_DROP1",""+target.tag)
        Log.d("DRAG_DROP2",""+(dragged as TextView).text)
        // The tag is the Int result set in fillRows, compared as a string; a tag of 7 matches a
        // tile reading "7".
        if(target.tag.toString()==dragged.text.toString()) {
            (target as TextView).text = dragged.text.toString()
            val spark1 = SparkEmitter(this, 100, R.drawable.spark_red, 1000L)
            spark1.setScaleRange(0.3f, 0.6f)
            spark1.emit(target, 30)
            // Hiding the tiles and removing their listeners blocks further drags while
            // AfterMatchRunnable is pending.
            binding.optionsLayout.visibility = View.INVISIBLE
            for (i in 0 until binding.optionsLayout.childCount) {
                binding.optionsLayout.getChildAt(i).setOnTouchListener(null)
            }
            firstRound = false
            binding.handHint.clearAnimation()
            binding.handHint.visibility = View.GONE
            listAwesome.shuffle()
            mediaPlayer.play(listAwesome[0])
            mediaPlayer.play(R.raw.drag_right)
            binding.lottieCh.setAnimation("Cave/old_lio_happy.json")
            binding.lottieCh.playAnimation()
            pauseLottie(binding.lottieCh)
            isMatch = true
            // currentIndex advances before AfterMatchRunnable runs one second later, so that
            // runnable sees the next row's index.
            currentIndex++
            wrongCount++
            handler.postDelayed(AfterMatchRunnable(this, 3), 1000L)
        }
        else
        {
            binding.lottieCh.setAnimation("Leo/no_leo.json")
            binding.lottieCh.playAnimation()
            pauseLottie(binding.lottieCh)
            mediaPlayer.play(R.raw.not_this_one)
            mediaPlayer.play(R.raw.drag_wrong)
            // The dragged tile is made visible and opaque again, and every tile gets a fresh
            // listener so the player can retry.
            dragged.visibility = View.VISIBLE
            dragged.alpha = 1.0f
            isMatch = false
            keepOnTouchListenersOnOptions()
            // A wrong drop takes wrongCount from 3 to 1, but leaves a count of 1 or 0 as it is.
            if(wrongCount>1)
                wrongCount-=2
        }
    }

    /**
     * Relies on onDrop having set isMatch already; Android delivers ACTION_DROP before
     * ACTION_DRAG_ENDED. The chosen task is posted to the dragged view and runs after the current
     * event.
     */
    override fun onDragEnded(target: View, view: View, event: DragEvent) {
        if(isMatch) {
            Log.e("ACTION_DRAG_ENDED","match")
            view.post(DragMatchTask(view, this, 2))
        }
        else {
            Log.e("ACTION_DRAG_ENDED","!match")
            view.post(DragMismatchTask(view,this))
        }
    }
    override fun onDragMoved(target: View, event: MotionEvent) {

    }

    override fun onDragEnded(target: View, event: MotionEvent) {
    }

    override fun onDragStarted(target: View, view: View, event: DragEvent) {
    }

    override fun onBackPressed() {
        // Drops the delayed highlight and any pending AfterMatchRunnable. The separate handler in
        // pauseLottie is not cleared here.
        handler.removeCallbacksAndMessages(null)
        finish()
        overridePendingTransition(
            0, // No animation for the opening activity
            R.anim.slide_out_left // Animation for closing the activity
        )
        AppState.backFromGame = true
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        // System UI is hidden again on every resume, not only at creation.
        hideSystemUi(this)
    }
    override fun onStart() {
        super.onStart()
    }
    override fun onStop() {
        super.onStop()
        mediaPlayer.release()
    }
    /**
     * Blocks taps on the character animation and posts HintUnlockRunnable two seconds later on its
     * own main-looper handler.
     */
    fun pauseLottie(lottie: LottieAnimationView) {
        lottie.isClickable = false
        lottie.isFocusable = false
        val handler1 = Handler(Looper.getMainLooper())
        handler1.postDelayed(HintUnlockRunnable(lottie), 2000)
    }
    /**
     * After a wrong drop, gives every option tile a new touch listener and makes it visible and
     * opaque again.
     */
    fun keepOnTouchListenersOnOptions() {
        for (i in 0 until binding.optionsLayout.childCount) {
            binding.optionsLayout.getChildAt(i).setOnTouchListener(DragTouchListener(this))
            binding.optionsLayout.getChildAt(i).visibility = View.VISIBLE
            binding.optionsLayout.getChildAt(i).alpha = 1.0f
        }
    }
    /**
     * Colors the row at currentIndex and makes its answer cell the only enabled drop target,
     * showing "?".
     */
    fun highlightCurrentRow() {
        // After the shuffle, listColor[0] colors the first number and listColor[1] the second, so
        // the pair changes from row to row.
        listColor.shuffle()

        if(firstRound == true) {
            mediaPlayer.play(R.raw.lets_solve)
        }
        // Only row currentIndex is recolored; rows solved earlier keep the colors they got when
        // they were current.
        for (i in 0 until listLinearLay.size ) {
                for (j in 0 until listLinearLay[i].childCount) {
                    if(i==currentIndex) {
                        if (j == 0) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(listColor[0], resources.newTheme())
                                )
                            else
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(listColor[0])
                                )
                        }
                        if (j == 1) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(R.color.white, resources.newTheme())
                                )
                            else
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(R.color.white)
                                )
                        }

                        if (j == 2) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(listColor[1], resources.newTheme())
                                )
                            else
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(listColor[1])
                                )
                        }
                        if (j == 3) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(R.color.white, resources.newTheme())
                                )
                            else
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(R.color.white)
                                )
                        }
                        if (j == 4) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(R.color.white, resources.newTheme())
                                )
                            else
                                (listLinearLay[i].getChildAt(j) as TextView).setTextColor(
                                    resources.getColor(R.color.white)
                                )
                        }
                    }
            }
        }
        // Cells answered earlier are disabled but keep their number text and their DragListener.
        for(i in 0 until listTvAns.size)
        {
            if(i==currentIndex)
            {
                listTvAns[i].isEnabled = true
                listTvAns[i].setOnDragListener( DragListener(this))
                listTvAns[i].text = "?"
            }
            else
                listTvAns[i].isEnabled = false
        }
    }

    class RandomDigit {
        // random digit from 2 to 9
        fun nextDigit(): Int {
            // Math.random()*-8 lies in (-8, 0], and truncation toward zero gives -7 to 0, so
            // adding 9 gives 2 to 9. For example, 0.95 gives -7.6, which becomes -7, which becomes
            // 2.
            return (Math.random() * -8).toInt() + 9
        }
    }

    /**
     * Keeps drawing digit pairs until six distinct sums are stored, each with a result of at most
     * 9.
     */
    fun generateEquations() {
        var i=0
        while(i<6) {
            val f = helper.nextDigit()
            val s = helper.nextDigit()
            val c = f + s
            // Jumps to a fresh draw, without counting it, when the list already contains both
            // Equation(f,s,c) and Equation(s,f,c).
            if((listEquationSet.contains(Equation(f,s,c)))&&(listEquationSet.contains(Equation(s,f,c))))continue
            Log.e("C"," $c")
            // The sum must be one digit: 5+6=11 is rejected, while 3+4=7 is accepted if "3+4" is
            // not yet used. Twenty-one ordered pairs qualify, so six distinct ones can always be
            // found.
            if ((c.toString().length == 1)&&
                (!listEqString.contains("$f"+"+"+"$s"))
            ) {
                Log.e("EQ","$f"+"+"+"$s")
                listEquationSet.add(Equation(f,"+",s,c,"$f"+"+"+"$s"))
                listEqString.add("$f"+"+"+"$s")
                i++
            }
        }
    }
    fun initState()
    {
        // This handler carries the delayed posts that onBackPressed cancels.
        handler = Handler(Looper.getMainLooper())
        val newHandler = Handler(Looper.getMainLooper())
        // Needs the binding, so initState must run after setContentView.
        binding.ivBack.setOnClickListener(this)
        binding.optionsLayout.visibility = View.INVISIBLE
        binding.handHint.visibility = View.INVISIBLE
        listEquationSet = ArrayList<Equation>()
        listOptions = ArrayList<Int>()
        listColor = ArrayList<Int>()
        listTvAns = ArrayList<TextView>()
        listLinearLay = ArrayList<LinearLayout>()
        listEqString = ArrayList<String>()
        listAwesome = ArrayList<Int>()
        listAwesome.add(R.raw.awesome)
        listAwesome.add(R.raw.applause_excellent)
        listAwesome.add(R.raw.applause_greatjob)
        mediaPlayer = SoundPlayer(this)
        // Six colors are available; highlightCurrentRow takes the first two after each shuffle.
        listColor.add(R.color.pink_m)
        listColor.add(R.color.yellow_m)
        listColor.add(R.color.green_m)
        listColor.add(R.color.blue_m)
        listColor.add(R.color.pink2_m)
        listColor.add(R.color.aqua_m)
        // Resets the round state, so each new instance starts at the first row with the hand hint
        // pending.
        isMatch = false
        firstRound = true
        currentIndex = 0

    }
}
