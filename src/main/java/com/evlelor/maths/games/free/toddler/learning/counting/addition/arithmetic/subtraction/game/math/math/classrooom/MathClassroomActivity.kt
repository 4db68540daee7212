/*
 * Plays rounds of a classroom sum question. onCreate sets the first question, then starts the
 * walk-in with one shared animation whose listener moves it through the children. Once all the
 * children stand, playTadaAndEnable shows their numbers and turns on taps. onClick checks each tap
 * against answer and counts rounds up to ROUNDS. paused, set by onPause and cleared by onResume,
 * silences the appear and tada sounds.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.AppState

import com.airbnb.lottie.LottieAnimationView

import java.util.Collections
import java.util.Random

import kotlin.jvm.internal.Ref

import app.classroom.CharacterAnimationListener
import app.classroom.ExitClickListener
import app.media.ActivityTracker
import app.media.SoundPlayer
import balloon.BalloonAnimationView
import base.BaseActivity
import callbacks.BalloonEndListener
import databinding.ActivityMathClassroomBinding
import manager.AdManager

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R

/**
 * Classroom choice: a sum stands on the board, and four children walk in one after another, each
 * holding a number. Tapping the child with the sum answers the round; after the last round the
 * balloons rise and the result dialog follows.
 */
class MathClassroomActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityMathClassroomBinding
    lateinit var characters: ArrayList<LottieAnimationView>
    lateinit var choices: ArrayList<TextView>
    lateinit var moveAnimation: Animation
    lateinit var myMediaPlayer: SoundPlayer
    lateinit var adHelper: AdManager
    lateinit var balloonAnimation: BalloonAnimationView
    /**
     * Set in onPause and cleared in onResume; while it is true, the appear and tada sounds are
     * skipped.
     */
    @JvmField
    var paused = false
    /**
     * The board's sum for this round, from 2 to 10, which onClick compares with the tapped child's
     * choice tag.
     */
    var answer = 0
    /**
     * Right answers so far; when it reaches ROUNDS (5), the balloons start instead of a new
     * question.
     */
    var round = 0

    companion object {
        /** The child who walks in first. */
        const val INITIAL_INDEX = 0
        const val ROUNDS = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMathClassroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTracker.track(this)
        myMediaPlayer = SoundPlayer.getInstance(this)
        adHelper = AdManager(this)

        // characters[k] and choices[k] belong together: onClick finds the tapped child's index in
        // characters and reads choices at that index, so both lists must keep the same order.
        characters = arrayListOf(binding.character1, binding.character2, binding.character3, binding.character4)
        choices = arrayListOf(binding.choice1, binding.choice2, binding.choice3, binding.choice4)
        binding.back.setOnClickListener(ExitClickListener(this))

        balloonAnimation = BalloonAnimationView(applicationContext)
        balloonAnimation.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        binding.balloonContainer.addView(balloonAnimation)
        balloonAnimation.endListener = BalloonEndListener(this, 117)

        // The question is set before the first child walks in, so the choice texts are ready when
        // playTadaAndEnable shows them.
        setupQuestion()

        // One walk-in shared by the four children; its listener hands it on to the next one.
        moveAnimation = TranslateAnimation(1000f, 0f, 0f, 0f)
        // Each child slides in from 1000 px right of its place to its place over 800 ms.
        moveAnimation.duration = 800
        moveAnimation.setAnimationListener(CharacterAnimationListener(Ref.IntRef(), this))
        characters[INITIAL_INDEX].visibility = View.VISIBLE
        characters[INITIAL_INDEX].startAnimation(moveAnimation)
        // paused starts false and only onPause sets it, so on a fresh start the appear sound
        // plays.
        if (!paused) {
            myMediaPlayer.play(R.raw.appear)
        }
    }

    /** A sum of two numbers from 1 to 5 on the board; the children hold it and three other numbers. */
    fun setupQuestion() {
        val random = Random()
        // first and second are each 1 to 5, so answer is 2 to 10; for example, 3 and 4 give 7.
        val first = random.nextInt(5) + 1
        val second = random.nextInt(5) + 1
        answer = first + second
        binding.board.text = "$first + $second = ?"
        val numbers = arrayListOf(answer)
        // Distractors come from 1 to 10, and any number already present is skipped, so all four
        // numbers differ and the answer appears once; ten values are open for four slots, so the
        // loop ends.
        while (numbers.size < choices.size) {
            val n = random.nextInt(10) + 1
            if (!numbers.contains(n)) {
                numbers.add(n)
            }
        }
        // Shuffling puts the answer at a random child; for example, [7, 2, 9, 4] may become [4, 7,
        // 2, 9], which makes the second child right.
        Collections.shuffle(numbers)
        for (k in choices.indices) {
            choices[k].text = numbers[k].toString()
            // The tag keeps the number as an Int, so onClick compares it with answer by value
            // rather than with the shown text.
            choices[k].tag = numbers[k]
        }
    }

    /** Once all four children stand in class: the tada, their numbers show and they take taps. */
    fun playTadaAndEnable() {
        if (!paused) {
            myMediaPlayer.play(R.raw.tada)
        }
        // In the shown code, the children get this listener only here, so they cannot be tapped
        // while walking in, and onClick removes it again after a right answer.
        for (k in characters.indices) {
            choices[k].visibility = View.VISIBLE
            characters[k].setOnClickListener(this)
        }
    }

    fun bounceView(view: View) {
        val animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low)
        // Setting 100 ms after loading overrides whatever duration bounce_low sets, giving a quick
        // tap bounce.
        animation.duration = 100
        view.startAnimation(animation)
    }

    override fun onClick(v: View) {
        bounceView(v)
        // indexOf requires v to be one of characters; only those four views get this listener.
        val choice = choices[characters.indexOf(v)]
        // On a wrong tap, the listeners stay and round does not change, so the child can try again
        // in the same round.
        if (choice.tag != answer) {
            myMediaPlayer.play(R.raw.drag_wrong)
            choice.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
            return
        }
        myMediaPlayer.play(R.raw.chimes)
        // Removing the listeners before the next question keeps a second tap from counting the
        // same round twice.
        for (character in characters) {
            character.setOnClickListener(null)
        }
        round++
        if (round < ROUNDS) {
            Handler(Looper.getMainLooper()).postDelayed({
                setupQuestion()
                playTadaAndEnable()
            }, 1000)
        } else if (balloonAnimation.isReady()) {
            binding.balloonContainer.visibility = View.VISIBLE
            balloonAnimation.start(2)
        }
    }

    override fun onBackPressed() {
        // super is not called: the screen finishes, slides out to the left and sets
        // AppState.backFromGame.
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
        paused = false
        ActivityTracker.resume(this)
    }
}
