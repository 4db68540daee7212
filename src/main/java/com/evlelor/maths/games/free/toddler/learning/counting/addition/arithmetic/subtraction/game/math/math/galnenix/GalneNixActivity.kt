/*
 * Runs one round-based addition screen: onCreate builds the view binding, fills numList with sound
 * entries, sets up the top ad and a balloon overlay, and then calls setupRound. setupRound picks
 * two addends, stores their sum in answer and shows three shuffled choices, one of which is the
 * sum, tagged on layouts c1 to c3. Each tap reaches onClick, which compares the tapped layout's
 * Int tag with answer and marks it with a tick or a cross. A correct tap hands off to
 * NumberHighlightRunnable and TickAnimatorListener, which receive this activity. All delayed work
 * goes through one main-looper handler, and isPaused, set by the lifecycle and back methods, mutes
 * the wrong-answer sound.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.AppState
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GalneNixBinding
import app.galnenix.coins.BackButtonListener
import app.galnenix.coins.HandHintAnimatorListener
import app.galnenix.coins.NumberHighlightRunnable
import app.galnenix.coins.SlideInRunnable
import app.galnenix.coins.TickAnimatorListener
import app.media.ActivityTracker
import app.media.AppPrefs
import app.media.SoundPlayer
import app.media.ScreenSizeKt.getScreenHeight
import app.media.ScreenSizeKt.getScreenWidth
import app.media.SystemUiKt.hideSystemUi
import app.model.NumbersModel
import ads.AdHelper
import app.text.NumberTextHelper
import com.airbnb.lottie.LottieAnimationView
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import callbacks.BalloonEndListener
import base.BaseActivity
import base.Logger
import manager.AdManager
import ads.AdViewHelper
import effects.SparkEmitter
import balloon.BalloonAnimationView
import java.util.Random

/**
 * Implements View.OnClickListener so that onClick can judge taps on the choice layouts. Most
 * fields are public, so helper classes that receive this activity can read them.
 */
class GalneNixActivity : BaseActivity(), View.OnClickListener {
    /**
     * Preferences wrapper. Only its buy value is read here: onCreate and onResume hide the top ad
     * when it equals 1.
     */
    lateinit var sp:AppPrefs
    lateinit var adHelper: AdManager
    lateinit var binding: GalneNixBinding
    lateinit var myMediaPlayer: SoundPlayer
     /**
      * Main-looper handler created in onCreate. It carries the delayed runnables of each round,
      * and onBackPressed clears everything on it with removeCallbacksAndMessages(null).
      */
     lateinit var handler: Handler
    /**
     * Sound table indexed by position. Entries 0 to 9 come from n_0 to n_9, and entries 10, 11 and
     * 12 come from plus, minus and equals. Both setupRound and the click methods depend on that
     * order.
     */
    lateinit var numList: ArrayList<NumbersModel>
    /**
     * Sum of the two addends in the current round, from 2 to 9 (see setupRound). onClick compares
     * each tapped layout's tag with this value.
     */
    var answer:Int=0
    @JvmField var hintCount:Int=0
    /**
     * Reset to 0 by the hintTimer finish callback together with hintCount.
     */
    var attemptCount:Int=0
    var retryCount=0
    /**
     * Despite the name, holds Int values: the two addend tags, the operator tag, the equals
     * entry's tag and the answer. setupRound appends them in that order.
     */
    lateinit var allViews:ArrayList<Int>
    /**
     * Layouts appended by setupRound in the order equation row, choice bar, c1, c2, c3.
     */
    lateinit var allLayouts:ArrayList<ConstraintLayout>
    /**
     * True between onPause and onResume, and set to true again on back. onClick skips the
     * wrong-answer sound while it is true, so a late tap during shutdown stays silent.
     */
    @JvmField var isPaused=false
    /**
     * Both fields stay 0 until onCreate fills them after its first setupRound call.
     */
    var screenWidth=0
    var screenHeight=0
    /**
     * Nullable because it is built partway through onCreate. The safe calls (?.) used later
     * tolerate that.
     */
    @JvmField var balloonAnimation: BalloonAnimationView?=null
    @JvmField var shValue=0
    @JvmField var dinoShowCount=0
    /**
     * A third of the screen width, in pixels, set in onCreate.
     */
    @JvmField var dinoDistance=0f
    lateinit var myAdView: AdViewHelper
    /**
     * Views for the equation row plus the correct choice once it is found. setupRound resets it to
     * four entries and onClick appends a fifth.
     */
    lateinit var clickableViews: ArrayList<View>
    /**
     * The three choice values shown this round, in the shuffled order that was displayed. Index k
     * feeds digit(3+k) and the tag of layout c(k+1).
     */
    lateinit var selectedNumber:ArrayList<Int>
    /**
     * Values already taken this round. It keeps the two wrong choices distinct from each other and
     * from the answer.
     */
    var usedNumbers = ArrayList<Int>()

    /**
     * Every required view must be present in the inflated layout. If any lookup returns null,
     * control falls out of the nested ifs into the throw at the end. Setup runs only on the
     * innermost path, which ends in return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = layoutInflater
        // The view is inflated with no parent, so the root's layout_* attributes are not applied
        // until setContentView attaches it.
        val view = inflater.inflate(R.layout.activity_piggy_bank, null as? ViewGroup, false)
        // i always holds the ID of the most recent lookup. If that lookup returns null, the final
        // throw reports exactly that ID.
        var i = R.id.adViewTop
        // The cast `as FrameLayout?` lets a missing view through as null but throws
        // ClassCastException if the ID exists with another view type. The same holds for every
        // lookup below.
        val adViewTop = AppState.findView(view as View, R.id.adViewTop) as FrameLayout?
        if (adViewTop != null) {
            i = R.id.back
            val back = AppState.findView(view as View, R.id.back) as ImageView?
            if (back != null) {
                i = R.id.balloonContainer
                val balloonContainer = AppState.findView(view as View, R.id.balloonContainer) as RelativeLayout?
                if (balloonContainer != null) {
                    i = R.id.c1
                    val c1 = AppState.findView(view as View, R.id.c1) as ConstraintLayout?
                    if (c1 != null) {
                        i = R.id.c2
                        val c2 = AppState.findView(view as View, R.id.c2) as ConstraintLayout?
                        if (c2 != null) {
                            i = R.id.c3
                            val c3 = AppState.findView(view as View, R.id.c3) as ConstraintLayout?
                            if (c3 != null) {
                                i = R.id.c4
                                val c4 = AppState.findView(view as View, R.id.c4) as ConstraintLayout?
                                if (c4 != null) {
                                    i = R.id.c5
                                    val c5 = AppState.findView(view as View, R.id.c5) as ConstraintLayout?
                                    if (c5 != null) {
                                        i = R.id.c6
                                        // c6 is only checked for presence; it is not passed into
                                        // the binding. The same is true of choice_bar, coin1 to
                                        // coin6, complete_lay, constraintLayout2 and pig_lay
                                        // below.
                                        if (AppState.findView(view as View, R.id.c6) as ConstraintLayout? != null) {
                                            i = R.id.c7
                                            val c7 = AppState.findView(view as View, R.id.c7) as ConstraintLayout?
                                            if (c7 != null) {
                                                i = R.id.choice_bar
                                                if (AppState.findView(view as View, R.id.choice_bar) as ImageView? != null) {
                                                    i = R.id.choice_barlay
                                                    val choiceBarLayout = AppState.findView(view as View, R.id.choice_barlay) as ConstraintLayout?
                                                    if (choiceBarLayout != null) {
                                                        i = R.id.coin1
                                                        if (AppState.findView(view as View, R.id.coin1) as ImageView? != null) {
                                                            i = R.id.coin2
                                                            if (AppState.findView(view as View, R.id.coin2) as ImageView? != null) {
                                                                i = R.id.coin3
                                                                if (AppState.findView(view as View, R.id.coin3) as ImageView? != null) {
                                                                    i = R.id.coin4
                                                                    if (AppState.findView(view as View, R.id.coin4) as ImageView? != null) {
                                                                        i = R.id.coin5
                                                                        if (AppState.findView(view as View, R.id.coin5) as ImageView? != null) {
                                                                            i = R.id.coin6
                                                                            if (AppState.findView(view as View, R.id.coin6) as ImageView? != null) {
                                                                                i = R.id.complete_lay
                                                                                if (AppState.findView(view as View, R.id.complete_lay) as ConstraintLayout? != null) {
                                                                                    i = R.id.constraintLayout2
                                                                                    if (AppState.findView(view as View, R.id.constraintLayout2) as ConstraintLayout? != null) {
                                                                                        i = R.id.digit1
                                                                                        val digit1 = AppState.findView(view as View, R.id.digit1) as TextView?
                                                                                        if (digit1 != null) {
                                                                                            i = R.id.digit2
                                                                                            val digit2 = AppState.findView(view as View, R.id.digit2) as TextView?
                                                                                            if (digit2 != null) {
                                                                                                i = R.id.digit3
                                                                                                val digit3 = AppState.findView(view as View, R.id.digit3) as TextView?
                                                                                                if (digit3 != null) {
                                                                                                    i = R.id.digit4
                                                                                                    val digit4 = AppState.findView(view as View, R.id.digit4) as TextView?
                                                                                                    if (digit4 != null) {
                                                                                                        i = R.id.digit5
                                                                                                        val digit5 = AppState.findView(view as View, R.id.digit5) as TextView?
                                                                                                        if (digit5 != null) {
                                                                                                            i = R.id.digit6
                                                                                                            val digit6 = AppState.findView(view as View, R.id.digit6) as TextView?
                                                                                                            if (digit6 != null) {
                                                                                                                i = R.id.equal
                                                                                                                val equal = AppState.findView(view as View, R.id.equal) as ImageView?
                                                                                                                if (equal != null) {
                                                                                                                    i = R.id.equation_lay
                                                                                                                    val equationLayout = AppState.findView(view as View, R.id.equation_lay) as ConstraintLayout?
                                                                                                                    if (equationLayout != null) {
                                                                                                                        i = R.id.handBtn
                                                                                                                        val handBtn = AppState.findView(view as View, R.id.handBtn) as ImageView?
                                                                                                                        if (handBtn != null) {
                                                                                                                            i = R.id.lottie_elephant
                                                                                                                            val lottieAnimationView2 = AppState.findView(view as View, R.id.lottie_elephant) as LottieAnimationView?
                                                                                                                            if (lottieAnimationView2 != null) {
                                                                                                                                i = R.id.mark
                                                                                                                                val mark = AppState.findView(view as View, R.id.mark) as ImageView?
                                                                                                                                if (mark != null) {
                                                                                                                                    i = R.id.mark1
                                                                                                                                    val mark1 = AppState.findView(view as View, R.id.mark1) as ImageView?
                                                                                                                                    if (mark1 != null) {
                                                                                                                                        i = R.id.mark2
                                                                                                                                        val mark2 = AppState.findView(view as View, R.id.mark2) as ImageView?
                                                                                                                                        if (mark2 != null) {
                                                                                                                                            i = R.id.operation
                                                                                                                                            val operation = AppState.findView(view as View, R.id.operation) as TextView?
                                                                                                                                            if (operation != null) {
                                                                                                                                                i = R.id.pig
                                                                                                                                                val pig = AppState.findView(view as View, R.id.pig) as ImageView?
                                                                                                                                                if (pig != null) {
                                                                                                                                                    i = R.id.pig_lay
                                                                                                                                                    if (AppState.findView(view as View, R.id.pig_lay) as ConstraintLayout? != null) {
                                                                                                                                                        i = R.id.vanish_lay
                                                                                                                                                        val vanishLayout = AppState.findView(view as View, R.id.vanish_lay) as ConstraintLayout?
                                                                                                                                                        if (vanishLayout != null) {
                                                                                                                                                            // The views are passed by position, so the order
                                                                                                                                                            // must match GalneNixBinding's constructor. Many
                                                                                                                                                            // neighbours share a type, so a swap would still
                                                                                                                                                            // compile.
                                                                                                                                                            binding =
                                                                                                                                                                GalneNixBinding(
                                                                                                                                                                    view as ConstraintLayout,
                                                                                                                                                                    adViewTop,
                                                                                                                                                                    back,
                                                                                                                                                                    balloonContainer,
                                                                                                                                                                    c1,
                                                                                                                                                                    c2,
                                                                                                                                                                    c3,
                                                                                                                                                                    c4,
                                                                                                                                                                    c5,
                                                                                                                                                                    c7,
                                                                                                                                                                    choiceBarLayout,
                                                                                                                                                                    digit1,
                                                                                                                                                                    digit2,
                                                                                                                                                                    digit3,
                                                                                                                                                                    digit4,
                                                                                                                                                                    digit5,
                                                                                                                                                                    digit6,
                                                                                                                                                                    equal,
                                                                                                                                                                    equationLayout,
                                                                                                                                                                    handBtn,
                                                                                                                                                                    lottieAnimationView2,
                                                                                                                                                                    mark,
                                                                                                                                                                    mark1,
                                                                                                                                                                    mark2,
                                                                                                                                                                    operation,
                                                                                                                                                                    pig,
                                                                                                                                                                    vanishLayout
                                                                                                                                                                )
                                                                                                                                                            // The same root view wrapped by the binding becomes
                                                                                                                                                            // the content, so binding fields refer to the views
                                                                                                                                                            // on screen.
                                                                                                                                                            setContentView(view as View)
                                                                                                                                                            ActivityTracker.track(this)

                                                                                                                                                            // These fields are assigned here, before setupRound
                                                                                                                                                            // runs, because setupRound reads handler and numList
                                                                                                                                                            // and onClick reads myMediaPlayer. Reading a
                                                                                                                                                            // lateinit field earlier throws
                                                                                                                                                            // UninitializedPropertyAccessException.
                                                                                                                                                            sp = AppPrefs(this)
                                                                                                                                                            adHelper = AdManager(this)
                                                                                                                                                            handler = Handler(Looper.getMainLooper())
                                                                                                                                                            // Obtained through getInstance rather than
                                                                                                                                                            // constructed. onStop stops this same object.
                                                                                                                                                            myMediaPlayer = SoundPlayer.getInstance(this)
                                                                                                                                                            // c4 is hidden once here. setupRound still gives it
                                                                                                                                                            // a tag each round, but never changes its
                                                                                                                                                            // visibility.
                                                                                                                                                            binding.c4.visibility = View.INVISIBLE
                                                                                                                                                            numList = ArrayList()
                                                                                                                                                            allViews = ArrayList()
                                                                                                                                                            allLayouts= arrayListOf()
                                                                                                                                                            clickableViews= arrayListOf()
                                                                                                                                                            // The order of these thirteen calls fixes numList
                                                                                                                                                            // positions. For example, coin1Click plays
                                                                                                                                                            // numList[3] when the first addend is 3, which
                                                                                                                                                            // assumes the n_3 entry is the fourth one added.
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_0,
                                                                                                                                                                0,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_1,
                                                                                                                                                                1,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_2,
                                                                                                                                                                2,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_3,
                                                                                                                                                                3,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_4,
                                                                                                                                                                4,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_5,
                                                                                                                                                                5,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_6,
                                                                                                                                                                6,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_7,
                                                                                                                                                                7,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_8,
                                                                                                                                                                8,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.n_9,
                                                                                                                                                                9,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            // Positions 10 and 12 are read by setupRound
                                                                                                                                                            // (operator tag and equals tag). Position 11 is not
                                                                                                                                                            // indexed anywhere in this class.
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.plus,
                                                                                                                                                                10,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.minus,
                                                                                                                                                                11,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )
                                                                                                                                                            Logger.addNumber(
                                                                                                                                                                R.raw.equals,
                                                                                                                                                                12,
                                                                                                                                                                0,
                                                                                                                                                                numList
                                                                                                                                                            )

                                                                                                                                                            binding.back.setOnClickListener(
                                                                                                                                                                BackButtonListener(
                                                                                                                                                                    this
                                                                                                                                                                )
                                                                                                                                                            )
                                                                                                                                                            binding.lottieElephant.visibility = View.INVISIBLE
                                                                                                                                                            myAdView = AdViewHelper(this)
                                                                                                                                                            // Only the exact value 1 hides the ad. Any other
                                                                                                                                                            // value, including a default, shows the container
                                                                                                                                                            // and attaches the ad view to it.
                                                                                                                                                            if(sp.buy == 1){
                                                                                                                                                                binding.adViewTop.visibility = View.GONE
                                                                                                                                                            }
                                                                                                                                                            else{
                                                                                                                                                                binding.adViewTop.visibility = View.VISIBLE
                                                                                                                                                                myAdView.attach(binding.adViewTop)
                                                                                                                                                            }
                                                                                                                                                            // Runs before the screen sizes below are set. Its
                                                                                                                                                            // delayed posts run on the main looper after
                                                                                                                                                            // onCreate returns, so the size fields are filled by
                                                                                                                                                            // then.
                                                                                                                                                            setupRound()
                                                                                                                                                            screenWidth=getScreenWidth(this)
                                                                                                                                                            screenHeight=getScreenHeight(this)
                                                                                                                                                            // Example: on a screen 1080 pixels wide,
                                                                                                                                                            // dinoDistance becomes 360f.
                                                                                                                                                            dinoDistance=screenWidth/3f

                                                                                                                                                            balloonAnimation = BalloonAnimationView(applicationContext)
                                                                                                                                                            val layoutParams = RelativeLayout.LayoutParams(
                                                                                                                                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                                                                                ViewGroup.LayoutParams.MATCH_PARENT)
                                                                                                                                                            balloonAnimation?.layoutParams = layoutParams
                                                                                                                                                            // The balloon view fills balloonContainer because of
                                                                                                                                                            // the MATCH_PARENT parameters set just before it is
                                                                                                                                                            // added.
                                                                                                                                                            balloonAnimation?.let { binding.balloonContainer.addView(
                                                                                                                                                                it
                                                                                                                                                            )
                                                                                                                                                            }
                                                                                                                                                            balloonAnimation?.endListener = BalloonEndListener(this, 105)
                                                                                                                                                            AdHelper.load(this)
                                                                                                                                                            // The only exit from onCreate that avoids the throw
                                                                                                                                                            // below.
                                                                                                                                                            return
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID in i into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    /**
     * Builds one round: picks the addends, derives answer, fills the three choices and resets
     * their look, and queues the slide-in and hand hint. It runs from onCreate and again from the
     * hintTimer finish callback.
     */
    fun setupRound() {
        binding.pig.setImageResource(R.drawable.dino_normal)
        // randomInRange(5) yields 1 to 5, so each addend starts in 1..5.
        var c1 = randomInRange(5)
        var c2=randomInRange(5)
        binding.operation.text = "+"
        // The operator tag is numList[10].numTag, which plusClick later uses as an index back into
        // numList.
        binding.operation.tag = numList[10].numTag
        // This loop runs only when both addends are 5. It redraws c2 from 1..4 and then exits
        // after one pass, because c2 can no longer be 5. Example: 5 and 5 becomes 5 and 3, giving
        // an answer of 8.
        while (c2==5 && c1==c2) {
            c2 = randomInRange(4)
        }
            // Because of the redraw, the largest sums are 4+5, 5+4 and 5+(1..4), so answer ranges
            // from 2 (1+1) to 9. It never reaches 10.
            answer=c1+c2
        val coin1 =  c1.toString()
        binding.digit1.text = coin1.trim()
        binding.digit2.text = c2.toString()
        //setting tags here
        binding.digit1.tag = c1
        // Tags are stored as Int. coin1Click and coin2Click cast them back and use them as numList
        // indices 1 to 5.
        binding.digit2.tag = c2


            // number for display
        selectedNumber= ArrayList<Int>()
        // selectedNumber is a fresh list here, and usedNumbers is emptied for the new round. The
        // answer goes into both first, so it is always one of the three choices.
        selectedNumber.clear()
        usedNumbers.clear()
        usedNumbers.add(answer)
        selectedNumber.add(answer)
        var i = 0
        // Runs exactly twice and adds two wrong choices. The result always holds three distinct
        // values.
        while (i < 2) {
            i++
            val random = Random()
            var wrongNumber: Int
                // nextInt(9) gives 0 to 8. With at most three values taken from those nine, a
                // redraw always has free values to land on.
                wrongNumber = random.nextInt(9)
                // Redraws until the value is not the answer and not the earlier wrong choice.
                // Example: with answer 7 and a first wrong pick of 2, a draw of 7 or 2 is retried.
                while (usedNumbers.contains(wrongNumber)) {
                    wrongNumber = random.nextInt(9)

                }

            usedNumbers.add(wrongNumber)
                    selectedNumber.add(wrongNumber)
            Log.d("selectedNumber", "selectedNumber "+selectedNumber)
        }
        // Shuffling puts the answer at a random one of the three positions.
        selectedNumber.shuffle()
        // The three shuffled choices go to digit3, digit4 and digit5, in the same order as the
        // layout tags set below.
        NumberTextHelper.setNumber(selectedNumber[0], binding.digit3)
        NumberTextHelper.setNumber(selectedNumber[1], binding.digit4)
        NumberTextHelper.setNumber(selectedNumber[2], binding.digit5)
        // digit6 shows the sum directly, separate from the three choices.
        binding.digit6.text = answer.toString()
        // onClick reads these tags, so the layout whose tag equals answer is the correct one.
        // Example: with selectedNumber [4, 7, 1] and answer 7, only c2 counts as correct.
        binding.c1.tag=selectedNumber[0]
        binding.c2.tag=selectedNumber[1]
        binding.c3.tag=selectedNumber[2]
        // c4 shares c3's tag. c4 was made invisible in onCreate.
        binding.c4.tag=selectedNumber[2]
        // Clears any background left on the choice layouts from the previous round.
        binding.c1.background = null
        binding.c2.background = null
        binding.c3.background = null
        // On API 23 and up, the theme-aware getColor overload is used with a new, empty theme.
        // Older versions use the one-argument form. Both reset the red or selected text color that
        // onClick may have set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.digit3.setTextColor(
                resources.getColor(
                    R.color.bank_coin_normal, resources.newTheme()
                )
            )
                binding.digit4.setTextColor(
                    resources.getColor(
                        R.color.bank_coin_normal, resources.newTheme()
                    )
                )
                binding.digit5.setTextColor(
                    resources.getColor(
                        R.color.bank_coin_normal, resources.newTheme()
                    )
                )
        } else {

            binding.digit3.setTextColor(resources.getColor(R.color.bank_coin_normal))
             binding.digit4.setTextColor(resources.getColor(R.color.bank_coin_normal))
            binding.digit5.setTextColor(resources.getColor(R.color.bank_coin_normal))
        }
        //setting visibility here
        binding.c1.visibility = View.INVISIBLE
        binding.c2.visibility = View.INVISIBLE
        binding.c3.visibility = View.INVISIBLE
        // All three choices, the equation row and the choice bar start hidden, so the delayed
        // SlideInRunnable can bring them in.
        binding.equationLay.visibility= View.INVISIBLE
        binding.choiceBarLay.visibility= View.INVISIBLE
        // Runs 500 ms later on the main looper. It receives this activity along with the values 0
        // and 5, and onBackPressed removes it if it is still pending.
        handler.postDelayed(
            SlideInRunnable(0,5,this),500)

        // The animator only drives timing: it counts 0 to 4 over 3500 ms. The listener added after
        // start() still receives the end event when the count completes.
        val animator = ValueAnimator.ofInt(0,4)
        animator.duration = 3500 // Total duration in milliseconds
        animator.start()
        animator.addListener(HandHintAnimatorListener(binding,this))
        // The order here is digit1 tag, operator tag, digit2 tag, equals tag, then answer.
        allViews.add(binding.digit1.tag as Int)
        allViews.add(binding.operation.tag as Int)
        allViews.add(binding.digit2.tag as Int)
        allViews.add(numList[12].numTag) //equal to
        allViews.add(answer)
        // The layouts are appended in the same order they appear on screen: equation row, choice
        // bar, then the three choices.
        allLayouts.add(binding.equationLay)
        allLayouts.add(binding.choiceBarLay)
        allLayouts.add(binding.c1)
        allLayouts.add(binding.c2)
        allLayouts.add(binding.c3)

        // Emptied first, so after this block it holds exactly these four views, indexed 0 to 3.
        clickableViews.clear()

        clickableViews.add(binding.c5)
        clickableViews.add(binding.operation)
        clickableViews.add(binding.c7)
        clickableViews.add(binding.equal)

        // Stops any running animation on those four views, for example one left from the previous
        // round.
        for(i in 0..<4){
            clickableViews[i].clearAnimation()
        }
        // All three marks start hidden each round.
        binding.mark.visibility=View.INVISIBLE
        binding.mark1.visibility=View.INVISIBLE
        binding.mark2.visibility=View.INVISIBLE
    }

    /**
     * A 500 ms timer whose tick does nothing. When started and allowed to finish, it builds a new
     * round and clears the attempt and hint counts. onBackPressed cancels it and sets it to null,
     * so later code must handle null through ?.
     */
    var hintTimer: CountDownTimer? = object : CountDownTimer(500, 500) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
                // setupRound runs before the counters reset and the vanish layer shows. All three
                // steps complete in the same callback on the main thread.
                setupRound()
            attemptCount=0
            hintCount=0
            binding.vanishLay.visibility=View.VISIBLE
        }
    }


    /**
     * Returns 1 to range inclusive, because nextInt(range) gives 0 to range-1. Example: range 5
     * gives 1..5. A range of 0 or less makes nextInt throw IllegalArgumentException.
     */
    fun randomInRange(range: Int): Int {
        return Random().nextInt(range) + 1
    }


    /**
     * Slides a layout in from 500 pixels to the right of its laid-out position over 300 ms. The
     * float constructor of TranslateAnimation uses absolute pixel offsets.
     */
    fun slideIn(v: ConstraintLayout) {
        val animate = TranslateAnimation(
                500f, 0f, 0f,
                0f
        )
        animate.setDuration(300)
        // The view is made visible before the animation starts, so it is drawn from the first
        // frame of the slide.
        v.visibility=View.VISIBLE
        v.startAnimation(animate)
    }

    /**
     * Assumes v is a ConstraintLayout whose child 1 is a TextView and child 2 is an ImageView. Any
     * other view throws ClassCastException at the casts below.
     */
    override fun onClick(v: View) {
        // Any tap hides the hand hint for the rest of the round.
        binding.handBtn.clearAnimation()
        binding.handBtn.visibility=View.GONE
        val cons = v as ConstraintLayout
        val txt = cons.getChildAt(1) as TextView
        val img = cons.getChildAt(2) as ImageView
        // The tapped layout stays unclickable until something re-enables it. After a wrong tap,
        // the other choices can still be tried.
        v.setClickable(false)
        // Compares the Int tag set by setupRound with answer. A view without an Int tag throws
        // here.
        val tag = v.getTag() as Int
        Log.d("TOUCH_TEST","$tag : $answer")
        if (tag == answer) {
            // A correct tap locks all three choices, so no second answer can be marked.
            binding.c1.isClickable=false
            binding.c2.isClickable=false
            binding.c3.isClickable=false
            binding.pig.setImageResource(R.drawable.dino_happy)
                txt.setTextColor(getResources().getColor(R.color.bank_coin_on_select))
                img.setVisibility(View.VISIBLE)
                img.setImageResource(R.drawable.tick_mark)
                // clickableViews now holds the correct choice at index 4, after the four views
                // added by setupRound.
                clickableViews.add(cons)
            // explosion
            val emitter1: SparkEmitter = SparkEmitter(
                this,
                30,
                R.drawable.spark_yellowdot,
                900
            )
            // The emitter is built with the yellow dot drawable and the arguments shown, and is
            // then fired from the tapped view.
            emitter1.setSpeedRange(0.1f, 0.2f)

            emitter1.emit(v, 30)
            myMediaPlayer.play(R.raw.chimes)
            // Posted 800 ms after the chime, on the handler that onBackPressed clears.
            handler.postDelayed(
                NumberHighlightRunnable(0, 5, this),
                800
            )


            // Counts 0 to 5 over 5000 ms. TickAnimatorListener receives the correct layout along
            // with this activity.
            val animator = ValueAnimator.ofInt(0, 5)
                animator.duration = 5000 // Total duration in milliseconds
                animator.start()
                animator.addListener(TickAnimatorListener(cons, this))
            } else {
                // The sound is skipped while paused, but the red text and cross below are still
                // applied.
                if(!isPaused){
                    myMediaPlayer.play(R.raw.oops_that_was_the_wrong_one)
                }
            // Marks only this choice as wrong. Its red text stays until setupRound resets the
            // colors.
            txt.setTextColor(Color.RED)
            img.setVisibility(View.VISIBLE)
            img.setImageResource(R.drawable.cross)
        }}

    /**
     * The digit1 tag is the first addend, 1 to 5, so this plays that number's sound from numList.
     * The View parameter is not read.
     */
    fun coin1Click(view: View) {
        myMediaPlayer.play(numList[binding.digit1.tag as Int].numSound)
    }


    fun coin2Click(view: View) {
        myMediaPlayer.play(numList[binding.digit2.tag as Int].numSound)
    }
    /**
     * Indexes numList with whatever numTag entry 10 carries, as set in setupRound.
     */
    fun plusClick(view: View) {
        myMediaPlayer.play(numList[binding.operation.tag as Int].numSound)
    }
    /**
     * Marks the screen as paused, drops every pending handler post, and cancels and releases
     * hintTimer before finishing. After this, no round can be rebuilt by those callbacks.
     */
    override fun onBackPressed() {
       super.onBackPressed()
        isPaused=true
        // Passing null removes all callbacks and messages on this handler, including the pending
        // slide-in and highlight runnables.
        handler.removeCallbacksAndMessages(null)
        hintTimer?.cancel()
        hintTimer = null
        finish()
        AppState.backFromGame = true
        // No enter animation (0) is used, and the closing screen leaves with slide_out_left.
        overridePendingTransition(0, R.anim.slide_out_left)
        AppState.backFromGame = true


    }

    /**
     * Sets isPaused so that wrong taps stay silent while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        isPaused=true
    }

    /**
     * Clears isPaused and hides the system UI again. The ad container is re-hidden when buy equals
     * 1 but is never re-shown here.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        hideSystemUi(this)
        if(sp.buy == 1){
            binding.adViewTop.visibility = View.GONE
        }
    }

    /**
     * Stops the shared sound player whenever the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        myMediaPlayer.stop()
    }

}
