/*
 * Runs a children's counting game in two stages. In the first stage, four number tiles slide in
 * one after another. Each cannon is tagged with one of those numbers, and a tile dropped on the
 * matching cannon sets off an explosion animation. In the second stage, two rows of picture items
 * drop in, and their total is the answer. The player then taps the matching tile in the answer
 * row. Shared fields track the animation progress (animationCount, items1Index, items2Index,
 * currentOption) across chained animation callbacks, and isPaused keeps sounds quiet while the
 * screen is in the background.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.DragEvent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.AppState
import androidx.constraintlayout.widget.ConstraintLayout
import navigation.DelayedNavigation
import com.airbnb.lottie.LottieAnimationView
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import base.BaseActivity
import base.Logger
import listeners.DragListener
import listeners.DragTouchListener
import ads.AdHelper
import callbacks.BackClickListener
import app.evtaza.ui.BobClickListener
import app.evtaza.ui.BunnyLeoAnimatorListener
import app.evtaza.ui.ExplosionAnimationListener
import app.evtaza.ui.LeoClickListener
import app.evtaza.ui.ResultDialogCallback
import app.evtaza.ui.SoundAnimationListener
import app.tasks.CountDotsRunnable
import app.databinding.CountDotsBinding
import app.media.ActivityTracker
import app.media.SoundPlayer
import app.media.ScreenSizeKt.getScreenHeight
import app.media.ScreenSizeKt.getScreenWidth
import app.media.SystemUiKt.hideSystemUi
import app.model.NumbersModel
import manager.AdManager
import balloon.BalloonAnimationView
import java.util.Collections
import java.util.Random

/**
 * Receives touch-drag callbacks from the number tiles, drag-event callbacks from the cannons and
 * item images, and click callbacks from the answer tiles; onDrop and onClick are where answers are
 * checked.
 */
class CountDotsActivity : BaseActivity(), DragTouchListener.DragCallback, DragListener.DragEventCallback, View.OnClickListener {
    lateinit var optionBackgrounds: ArrayList<Int>
    lateinit var secondGameItem: ArrayList<Int>
    /**
     * Screen size in pixels, read once in onCreate. Slide animations use it as their start offset
     * so that views enter from fully off screen.
     */
    @JvmField var screenHeight = 0
    var screenWidth = 0
    /**
     * The sum the second stage asks for. It is two draws of randomInt(3), so it always lies in the
     * range 2 to 6.
     */
    var answer = 0
    /**
     * Stays 0 until the hand hint has been shown once. It then becomes 1, so the hint and its
     * voice line play only after the first full slide-in of the tiles.
     */
    var finalAnimationCount = 0
    /**
     * The number of items in the first row and the second row. They always add up to answer; an
     * odd answer gives the second row the extra item.
     */
    var firstHalf = 0
    var secondHalf = 0
    /**
     * Counts how many items have landed across both rows. While it is below the first row's child
     * count, drops go to the first row; after that, they go to the second row.
     */
    var animationCount = 0
    /**
     * The index of the next child to drop in each row. Both are reset to 0 once the rows are done.
     */
    var items1Index = 0
    var items2Index = 0
    lateinit var options: ArrayList<NumbersModel>
    lateinit var optionsTextView: ArrayList<TextView>
    /**
     * The index of the tile whose slide-in comes next. It is incremented at animation start, so
     * inside onAnimationEnd the tile that just landed is currentOption - 1.
     */
    var currentOption = 0
    lateinit var myMediaPlayer: SoundPlayer
    lateinit var handler: Handler
    lateinit var balloonAnimation: BalloonAnimationView
    lateinit var translateAnimation: TranslateAnimation
    /**
     * The pool of number models for 1 to 9. After shuffling, the first four become the round's
     * options. playNumberSound also searches it to find the sound for a tag.
     */
    lateinit var lettersList: ArrayList<NumbersModel>
    var numberList: ArrayList<Int>? = null
    var itemsList: ArrayList<Int> = ArrayList()
    /**
     * Set in onPause and cleared in onResume. Number sounds and the hint voice check it before
     * playing.
     */
    var isPaused = false
    lateinit var binding: CountDotsBinding
    var adManager: AdManager? = null
    lateinit var dialogClassUtil: AdManager
    /**
     * Goes up on each correct tap and down on each wrong one, but never below zero.
     */
    var correctCount = 0
    /** The cannon that was hit: 0 the left one (the bunny's), 1 the right one (Leo's). */
    @JvmField var side = 0
    @JvmField var bunnyState = 0
    /** 0 until the counting stage is shown, then 1 until its answer tiles are set. */
    var step = 0
    var selectedNumber = ArrayList<Int>()
    val usedNumbers = ArrayList<Int>()
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_math_count_the_dots_new, null, false)
        // Looks up a required child of the inflated layout
        fun requireView(id: Int): View {
            val found: View? = AppState.findView(view, id)
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
        // Results not kept are still looked up, so each of these IDs must exist in the layout or
        // onCreate throws.
        requireView(R.id.arrowLeft) as ImageView
        requireView(R.id.arrowRight) as ImageView
        val back = requireView(R.id.back) as ImageView
        val balloonContainer = requireView(R.id.balloonContainer) as RelativeLayout
        val bubble1 = requireView(R.id.bubble1) as ImageView
        val bubble2 = requireView(R.id.bubble2) as ImageView
        val bunnyLandLottie = requireView(R.id.bunnyLandLottie) as LottieAnimationView
        val bunnyLottie = requireView(R.id.bunnyLottie) as ImageView
        val cannon1TextView = requireView(R.id.cannon1TextView) as TextView
        val cannon2TextView = requireView(R.id.cannon2TextView) as TextView
        val cannonBelowLay = requireView(R.id.cannon_belowLay) as ConstraintLayout
        val cannonLayout = requireView(R.id.cannon_Layout) as ConstraintLayout
        requireView(R.id.cannonLeft) as ImageView
        val cannonLeftFull = requireView(R.id.cannonLeftFull) as ImageView
        val cannonLeftTagLay = requireView(R.id.cannonLeftTagLay) as ConstraintLayout
        requireView(R.id.cannonRight) as ImageView
        requireView(R.id.cannonRightFull) as ImageView
        val cannonRightTagLay = requireView(R.id.cannonRightTagLay) as ConstraintLayout
        val cannonmiddle = requireView(R.id.cannonmiddle) as ImageView
        val cannonmiddleFull = requireView(R.id.cannonmiddleFull) as ImageView
        val centerGuide = requireView(R.id.center_guide)
        requireView(R.id.constraintLayout) as ConstraintLayout
        requireView(R.id.constraintLayout3) as ConstraintLayout
        requireView(R.id.constraintLayout4) as ConstraintLayout
        val dot1 = requireView(R.id.dot1) as ImageView
        val dot2 = requireView(R.id.dot2) as ImageView
        requireView(R.id.dot_layout1) as ConstraintLayout
        requireView(R.id.dot_layout2) as ConstraintLayout
        requireView(R.id.guideline) as ImageView
        val handBtn = requireView(R.id.handBtn) as ImageView
        val items1Lay = requireView(R.id.items1_lay) as LinearLayout
        val items2 = requireView(R.id.items2) as ConstraintLayout
        val items2Lay = requireView(R.id.items2_lay) as LinearLayout
        val leoLandLottie = requireView(R.id.leoLandLottie) as LottieAnimationView
        val leoLottie = requireView(R.id.leoLottie) as ImageView
        requireView(R.id.openCave1) as ImageView
        requireView(R.id.openCave2) as ImageView
        val openCaveLottieBob = requireView(R.id.openCaveLottieBob) as LottieAnimationView
        val openCaveLottieLeo = requireView(R.id.openCaveLottieLeo) as LottieAnimationView
        requireView(R.id.opt2_1) as TextView
        requireView(R.id.opt2_2) as TextView
        requireView(R.id.opt2_3) as TextView
        requireView(R.id.opt2_4) as TextView
        val option2 = requireView(R.id.option2) as ConstraintLayout
        requireView(R.id.premium_view) as ConstraintLayout
        val text1 = requireView(R.id.text1) as TextView
        val text2 = requireView(R.id.text2) as TextView
        val text3 = requireView(R.id.text3) as TextView
        val text4 = requireView(R.id.text4) as TextView
        val transparentLay = requireView(R.id.transparentLay) as ConstraintLayout
        val tvPlus = requireView(R.id.tv_plus) as TextView
        requireView(R.id.upper_linearLay) as LinearLayout
        // Binds the looked-up views in a fixed positional order, so changing this argument list
        // must match the order of the binding's constructor.
        binding = CountDotsBinding(
            view as ConstraintLayout, back, balloonContainer, bubble1, bubble2, bunnyLandLottie, bunnyLottie,
            cannon1TextView, cannon2TextView, cannonBelowLay, cannonLayout, cannonLeftFull, cannonLeftTagLay,
            cannonRightTagLay, cannonmiddle, cannonmiddleFull, centerGuide, dot1, dot2, handBtn, items1Lay,
            items2, items2Lay, leoLandLottie, leoLottie, openCaveLottieBob, openCaveLottieLeo, option2,
            text1, text2, text3, text4, transparentLay, tvPlus
        )
        adManager = AdManager(this)
        dialogClassUtil = adManager!!
        setContentView(binding.root)
        ActivityTracker.track(this@CountDotsActivity)
        screenHeight = getScreenHeight(this)
        screenWidth = getScreenWidth(this)
        optionBackgrounds = ArrayList()


        optionBackgrounds.add(R.drawable.af_l1_bg)
        optionBackgrounds.add(R.drawable.af_l2_bg)
        optionBackgrounds.add(R.drawable.af_l3_bg)
        optionBackgrounds.add(R.drawable.af_l4_bg)
        optionBackgrounds.add(R.drawable.af_l5_bg)

        secondGameItem = ArrayList()
        // Picture choices for the counting items. After a shuffle, only the first entry is used,
        // so every item in one game shows the same picture.
        secondGameItem.add(R.drawable.s_veg5)
        secondGameItem.add(R.drawable.s_veg11)
        secondGameItem.add(R.drawable.ob8_prawn)
        secondGameItem.add(R.drawable.egg)

        lettersList = ArrayList()
        Logger.addNumber(R.raw.n_1, 1, R.drawable.mdot1, lettersList)
        Logger.addNumber(R.raw.n_2, 2, R.drawable.mdot2, lettersList)
        Logger.addNumber(R.raw.n_3, 3, R.drawable.mdot3, lettersList)
        Logger.addNumber(R.raw.n_4, 4, R.drawable.mdot4, lettersList)
        Logger.addNumber(R.raw.n_5, 5, R.drawable.mdot5, lettersList)
        Logger.addNumber(R.raw.n_6, 6, R.drawable.mdot6, lettersList)
        Logger.addNumber(R.raw.n_7, 7, R.drawable.mdot7, lettersList)
        Logger.addNumber(R.raw.n_8, 8, R.drawable.mdot8, lettersList)
        // Each entry carries a sound, a number tag and a dot image, in that constructor order, as
        // the copy in the loop below also shows.
        lettersList.add(NumbersModel(R.raw.n_9, 9, R.drawable.mdot9))
        optionsTextView = ArrayList()
        optionsTextView.clear()
        optionsTextView.add(binding.text1)
        optionsTextView.add(binding.text2)
        optionsTextView.add(binding.text3)
        optionsTextView.add(binding.text4)
        options = ArrayList()
        binding.back.setOnClickListener(BackClickListener(this))

        handler = Handler(Looper.getMainLooper())
        myMediaPlayer = SoundPlayer.getInstance(this)
        val sharedPreferences = getSharedPreferences(getString(R.string.BrainApp), MODE_PRIVATE)
       val editor = sharedPreferences.edit()
        disableOptions()
        // Shuffling first makes indices 0 to 3 four distinct random numbers. They are distinct
        // because the pool holds each number once.
        Collections.shuffle(lettersList)
        options.clear()
        for (i in 0..3) {
            // Copies the sound, tag and image into new models, so the later shuffle of options
            // leaves lettersList untouched.
            options.add(NumbersModel(lettersList[i].numSound,lettersList[i].numTag,lettersList[i].flaskColorBody,))
        }
        // Tiles get their numbers before options is shuffled. Each tile's text and tag hold the
        // same Int, and the tag is what drops and sounds compare against.
        for (i in optionsTextView.indices) {
            optionsTextView[i].text = options[i].numTag.toString()
            optionsTextView[i].tag = options[i].numTag
            optionsTextView[i].visibility = View.INVISIBLE
        }
        // This reshuffle only reorders the same four numbers. The two cannons then take options[0]
        // and options[1], so each cannon matches exactly one of the four tiles.
        Collections.shuffle(options)
        binding.option1Image.setImageResource(options[0].flaskColorBody)
        binding.option2Image.setImageResource(options[1].flaskColorBody)
        binding.cannonLeftTagLay.tag = options[0].numTag
        binding.cannon1TextView.tag = options[0].numTag
        var image1 = binding.cannonLeftTagLay.getChildAt(2) as ImageView
        binding.cannonRightTagLay.tag = options[1].numTag
        binding.cannon2TextView.tag = options[1].numTag
        image1 = binding.cannonRightTagLay.getChildAt(2) as ImageView
        // The two cannons are the drop targets. DragListener reports drops back to onDrop on this
        // activity.
        binding.cannonLeftTagLay.setOnDragListener(DragListener(this))
        binding.cannonRightTagLay.setOnDragListener(DragListener(this))
        // Starts the tile slide-in chain at currentOption 0. The tiles were left disabled by
        // disableOptions above and are only enabled when the chain finishes.
        animateOptions()
        Collections.shuffle(secondGameItem)
        // Example: draws of 2 and 3 give an answer of 5.
        answer = randomInt(3) + randomInt(3)
        Logger.log(answer,"answer: ","MathCountTheDots")

        // This is integer division before conversion, so y is already whole. For an answer of 5, y
        // is 2.0.
        val y = (answer / 2).toFloat()
        Log.d("MathCountTheDots", "y: $y")


            // An even answer splits evenly, for example 4 into 2 and 2. For an odd answer such as
            // 5, the rounds of 2.0 and 3.0 give 2 and 3, which still sum to the answer.
            if (answer %2 == 0){

                firstHalf = y.toInt()
                secondHalf = firstHalf

            }else{
                firstHalf = Math.round(y)
                secondHalf = Math.round(y + 1)
            }


        // Clears both rows so that only the items created below are counted by childCount in
        // animateItems.
        binding.items1Lay.removeAllViews()
        binding.items2Lay.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        layoutParams.weight = 1f
        // The second item in each row (i == 1) uses layoutParams2, which has larger top and bottom
        // margins. All other items share the first set.
        layoutParams.setMargins(0, 30, 0, 10)
        val layoutParams2 = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams2.gravity = Gravity.CENTER
        layoutParams2.weight = 1f
        layoutParams2.setMargins(0, 45, 0, 25)
        // Items start invisible and are revealed one by one by animateItems. Each also gets a
        // DragListener.
        for (i in 0 until firstHalf) {
            val image = ImageView(this)

            if (i==1){
                image.layoutParams = layoutParams2
            }else{
                image.layoutParams = layoutParams
            }

            image.setImageResource(secondGameItem[0])
            image.visibility = View.INVISIBLE
            image.setOnDragListener(DragListener(this))
            binding.items1Lay.addView(image)
        }
        for (i in 0 until secondHalf) {
            val image2 = ImageView(this)

            if (i==1){
                image2.layoutParams = layoutParams2
            }else{
                image2.layoutParams = layoutParams
            }

            image2.setImageResource(secondGameItem[0])
            image2.visibility = View.INVISIBLE
            image2.setOnDragListener(DragListener(this))
            binding.items2Lay.addView(image2)
        }

        val image = binding.bunnyLandLottie
        val image2 = binding.leoLandLottie
        // Clears any view animation still running on the two characters before their click
        // listeners are attached.
        clearBunnyAnimations()
        binding.bunnyLandLottie.setOnClickListener(LeoClickListener(image, this))
        binding.leoLandLottie.setOnClickListener(BobClickListener(image2, this))

        // Initialize balloonAnimation using ApplicationContext
        balloonAnimation = BalloonAnimationView(applicationContext)

        val layoutParams1 = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        balloonAnimation.layoutParams = layoutParams1
        binding.balloonContainer.addView(balloonAnimation)
        // The listener receives the balloon view's end event, which ResultDialogCallback handles
        // with argument 0.
        balloonAnimation.endListener = ResultDialogCallback(this,0)

        // A touch on any of the four tiles starts a drag through DragTouchListener. Disabled tiles
        // are still wired, and their enabled flag is what changes between stages.
        for (i in optionsTextView.indices) {
            optionsTextView[i].setOnTouchListener(DragTouchListener(this))
        }

        AdHelper.show(this)
    }

    /**
     * Checks a dropped tile against the cannon it landed on by comparing boxed Int tags. A match
     * shows the number on the cannon and plays its explosion; a mismatch only plays a buzzer.
     */
    override fun onDrop(dropView: View, draggedView: View?, event: DragEvent) {
        if (draggedView!!.tag == dropView.tag) {
            val draggedText = draggedView as TextView
            val dropLayout = dropView as ConstraintLayout
            // The children are read by position: 0 is the bottle image, 1 is the label, 2 is the
            // centre image and 3 is the option image. Reordering the cannon layout's children
            // breaks these casts.
            val options = dropLayout.getChildAt(3) as ImageView
            val center = dropLayout.getChildAt(2) as ImageView
            val dropText = dropLayout.getChildAt(1) as TextView
            val bottlePart = dropLayout.getChildAt(0) as ImageView
            // Records which cannon was hit, for the listeners that run after the explosion.
            side = if (dropLayout == binding.cannonLeftTagLay) 0 else 1
            options.visibility = View.INVISIBLE
            dropText.visibility = View.VISIBLE
            dropText.text=draggedText.text
            dropText.background=draggedView.background

            // Hides the dragged tile, so a number used once cannot be dropped again.
            draggedView.visibility=View.INVISIBLE
            val zoomInAnimation = AnimationUtils.loadAnimation(this@CountDotsActivity, R.anim.expand)
            center.startAnimation(zoomInAnimation)
            bottlePart.visibility=View.INVISIBLE
            // The listener is set after startAnimation, which still works because a view animation
            // only begins on the next frame.
            zoomInAnimation.setAnimationListener(ExplosionAnimationListener(
                this@CountDotsActivity,
                center,
                bottlePart,
                dropText
            )
            )
        } else {
            myMediaPlayer.play(R.raw.drag_wrong)
        }
    }

    /**
     * Touching a tile speaks its number and removes the hand hint for good, since the hint is only
     * restarted when finalAnimationCount is 0.
     */
    override fun onDragStarted(view: View, event: MotionEvent) {
        playNumberSound(view.tag as Int)
        binding.handBtn.clearAnimation()
        binding.handBtn.visibility = View.GONE
    }
    override fun onDragEnded(view: View, event: MotionEvent) {}
    override fun onDragMoved(view: View, event: MotionEvent) {}

    override fun onDragStarted(view: View, draggedView: View?, event: DragEvent) {}

    override fun onDragEnded(view: View, draggedView: View?, event: DragEvent) {}

    /**
     * Drops one item per call and calls itself from onAnimationEnd until both rows are filled. It
     * must not be started again while a chain is running, or the shared counters would advance
     * twice.
     */
    fun animateItems() {
        val binding = this.binding
        // Falls from one screen height above into place over 1.5 s.
        val translateAnimation = TranslateAnimation(0f, 0f, -screenHeight.toFloat(), 0f)
        translateAnimation.duration = 1500
        // Example: with rows of 2 and 3, counts 0 and 1 drop into the first row, and counts 2, 3
        // and 4 drop into the second.
        if (animationCount < binding.items1Lay.childCount) {
            binding.items1Lay.getChildAt(items1Index).startAnimation(translateAnimation)
        } else {
            items1Index = 0
            binding.items2Lay.getChildAt(items2Index).startAnimation(translateAnimation)
        }
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                myMediaPlayer.play(R.raw.wordpop)
                // The plus sign appears as soon as the first item of the second row starts
                // falling.
                if (animationCount >= binding.items1Lay.childCount) {
                    binding.tvPlus.visibility =View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (animationCount < binding.items1Lay.childCount) {
                    binding.items1Lay.getChildAt(items1Index).visibility = View.VISIBLE
                    binding.items1Lay.getChildAt(items1Index)
                        .startAnimation(AnimationUtils.loadAnimation(this@CountDotsActivity, R.anim.drop_bounce))
                    animationCount++
                    items1Index++
                } else {
                    binding.items2Lay.getChildAt(items2Index).visibility = View.VISIBLE
                    binding.items2Lay.getChildAt(items2Index)
                        .startAnimation(AnimationUtils.loadAnimation(this@CountDotsActivity, R.anim.drop_bounce))
                    animationCount++
                    items2Index++
                }
                // For rows of 2 and 3, recursion stops once animationCount reaches 5. The counters
                // are then reset, and the answer row slides up from below.
                if (animationCount < binding.items1Lay.childCount + binding.items2Lay.childCount) {
                    animateItems()
                } else {
                    animationCount = 0
                    items2Index = 0
                    val translateAnimation = TranslateAnimation(0f, 0f, screenHeight.toFloat(), 0f)
                    translateAnimation.duration = 1500
                    binding.option2.startAnimation(translateAnimation)
                    binding.option2.visibility = View.VISIBLE
                    translateAnimation.setAnimationListener(SoundAnimationListener(this@CountDotsActivity))
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Slides one tile up from the bottom over one second. Through its end callback, it chains to
     * the next tile until all four are in place, then enables them.
     */
    fun animateOptions() {
        val translateAnimation = TranslateAnimation(0.0f, 0.0f, screenHeight.toFloat(), 0.0f)
        translateAnimation.duration = 1000L
        // Clears any animation left on the tile so the new slide starts from its offset.
        optionsTextView[currentOption].clearAnimation()
        optionsTextView[currentOption].startAnimation(translateAnimation)
        optionsTextView[currentOption].visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                currentOption++
            }

            override fun onAnimationEnd(animation: Animation) {
                optionsTextView[currentOption - 1].clearAnimation()
                myMediaPlayer.play(R.raw.wordpop)
                // Once currentOption reaches 4, the chain ends. Enabling the tiles here means
                // drags work only after all four have landed.
                if (currentOption < optionsTextView.size) {
                    animateOptions()
                } else {
                    enableOptions(this@CountDotsActivity)
                    if (finalAnimationCount == 0) {
                        // The hint hand moves left by the cannon layout's x position and up 200
                        // px, repeating forever, because a repeatCount of -1 means infinite.
                        // onDragStarted is what stops it.
                        val translateAnimation = TranslateAnimation(0.0f, -binding.cannonLayout.x, 0.0f, -200.0f)
                        translateAnimation.duration = 1200L
                        translateAnimation.repeatCount = -1
                        binding.handBtn.visibility = View.VISIBLE
                        binding.handBtn.startAnimation(translateAnimation)
                        finalAnimationCount++
                        // Play audio only if the activity is not in the background
                        if (!isPaused) {
                            myMediaPlayer.play(R.raw.count_the_dots_and_shoot)
                        }
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /** The cannon round is over: the numbers take no more drags. */
    fun nextRound() {
        disableOptions()
    }

    /** The items of the counting stage drop in, while its answer tiles are set. */
    fun advanceStep() {
        animateItems()
        handler.post(CountDotsRunnable(this, binding, 1))
    }

    /** The answer tiles take taps again. */
    fun refreshOptions() {
        val row = binding.option2.getChildAt(0) as LinearLayout
        for (i in 0 until row.childCount) {
            row.getChildAt(i).isEnabled = true
        }
    }

    fun disableOptions() {
        for (i in optionsTextView.indices) {
            optionsTextView[i].isEnabled = false
        }
    }


    /**
     * Returns a value from 1 to maxRange inclusive; for example, randomInt(3) gives 1, 2 or 3.
     * maxRange must be positive.
     */
    fun randomInt(maxRange: Int): Int {
        return Random().nextInt(maxRange) + 1
    }


    /**
     * Finds the first model in lettersList whose numTag equals the tag and plays its sound. A tag
     * with no match plays nothing and logs nothing.
     */
    fun playNumberSound(tag: Int) {
        for (numbers in lettersList) {
            if (numbers.numTag == tag) {
                // Play audio only if the activity is not in the background
                if (!isPaused) {
                    myMediaPlayer.play(numbers.numSound)
                }
                Log.d("ANIMATION_TEST", "playing...")
                break
            }
        }
    }

    fun clearBunnyAnimations() {
        binding.bunnyLandLottie.clearAnimation()
        binding.leoLandLottie.clearAnimation()
    }

    /**
     * Handles taps on the answer tiles. The view's tag must be an Int, or the cast throws.
     */
    override fun onClick(view: View?) {
        val tag = view!!.tag as Int
        playNumberSound(tag)
        // A correct tap disables every tile in the answer row, so the round cannot be scored twice
        // before the delayed navigation runs 1.5 s later.
        if (view.tag == answer) {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom))
            val layout = binding.option2.getChildAt(0) as LinearLayout
            for (i in 0 until layout.childCount) {
                val textView = layout.getChildAt(i) as TextView
                textView.isEnabled = false
            }
            // Adds to a shared round counter held outside this activity.
            AppState.countDotsRounds++
            myMediaPlayer.play(R.raw.click)
            myMediaPlayer.play(R.raw.clap)
            handler.postDelayed(
                DelayedNavigation(
                    this,
                    3
                ),
                1500
            )
            correctCount++
        } else {
            // A wrong tap costs one point, down to a floor of 0, and the tile shakes. The tiles
            // stay enabled so the player can try again.
            if (correctCount > 0) {
                correctCount--
            }
            clearBunnyAnimations()
            myMediaPlayer.play(R.raw.mm_mm)
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
        }
    }

    companion object {
        /**
         * Makes the centre animation visible, plays it, and attaches a BunnyLeoAnimatorListener to
         * it with the other views. Each call adds another listener.
         */
        fun startBunnyLottie(
            activity: CountDotsActivity,
            otherView: View,
            followTheBunny: ImageView,
            bobLottie: LottieAnimationView,
            drawnLettersCentre: LottieAnimationView
        ) {
            drawnLettersCentre.visibility = View.VISIBLE
            drawnLettersCentre.playAnimation()
            drawnLettersCentre.addAnimatorListener(
                BunnyLeoAnimatorListener(
                    followTheBunny, drawnLettersCentre, activity, otherView, bobLottie
                )
            )
        }

        /**
         * Lives in the companion so callbacks holding only the activity can enable all four number
         * tiles.
         */
        fun enableOptions(activity: CountDotsActivity) {
            for (i in activity.optionsTextView.indices) {
                activity.optionsTextView[i].isEnabled = true
            }
        }
    }

    /**
     * Releases the sound player before finishing. The exit uses no enter animation and slides this
     * screen out to the left.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        myMediaPlayer.release()
        finish()
        AppState.backFromGame = true
        overridePendingTransition(0, R.anim.slide_out_left)
    }
    /**
     * Only sets the flag that mutes number sounds and the hint voice; it does not stop animations.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }
    /**
     * Releases the sound player whenever the screen stops, not only on back.
     */
    override fun onStop() {
        super.onStop()
        myMediaPlayer.release()
    }

    /**
     * Calls hideSystemUi on every focus change, so the system bars are hidden again when the
     * window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemUi(this)
    }
}
