/*
 * Runs the home screen of a children's math game. It shows a two-row, sideways-scrolling grid of
 * mini-game tiles, some of them locked, and plays background music and tap sounds. It also shows a
 * first-run age and privacy dialog, a quit dialog on back, and, after the player returns from a
 * game, either a rate-us prompt or an ad step. onCreate sets up preferences, sound, ads, billing
 * and the grid. Each onResume rebuilds the tile list, refreshes the adapter, handles the
 * return-from-game counter and registers the push receiver, which onPause unregisters. State is
 * shared with other screens through AppState flags and SharedPreferences keys, so the key names
 * here must match the code that writes them.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.AppState
import androidx.appcompat.widget.d1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import app.anim.AdmobAdLoader
import app.anim.DelayedNavigationClickListener
import app.anim.DismissClickListener
import app.anim.ExitClickListener
import app.anim.FirstOptionClickListener
import app.anim.SecondOptionClickListener
import app.anim.ThirdOptionClickListener
import app.anim.FirstRunDialogClickListener
import app.anim.RateUsClickListener
import app.anim.RateUsLaterClickListener
import app.anim.RemoteJsonFetcher
import app.anim.PushMessageReceiver
import app.anim.ShopActionListener
import app.anim.BillingCallbacks
import app.anim.InstallStateListener
import app.permission.PermissionRequest
import app.permission.PermissionType
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ads.PresenterExecuteCoroutine
import app.databinding.ActivityMainBinding
import app.databinding.QuitDialogBinding
import app.databinding.RateUsDialogBinding
import app.media.AppPrefs
import app.media.RateUsHelper
import app.media.SoundPlayer
import app.media.SystemUiKt
import app.media.ActivityTracker
import ads.AdHelper
import ads.AdManager
import billing.BillingManager
import listeners.ActionListener
import model.PuzzleItem
import moreapps.MoreAppsHelper
import moreapps.MoreAppsItem
import puzzle.PuzzleAdapter
import androidx.appcompat.app.AppCompatActivity
import app.util.SoundAndMusicPlayer

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.inappbilling.DinoMathShopActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.SnakeGame.GameActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.crossriver.CrossRiverActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.hippo_munch.HippoMunchActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jigsawpuzzle.JigsawPuzzleActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Activity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath.Game_MemoryMatchActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bradatro.BradaTroActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.AdditionQsetActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.SubtractionQsetActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.raldaRa.RaldaRaActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath.WhaleMathActivity

import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Random

/**
 * The activity is its own click listener for the header buttons: onClick routes them by view id.
 * The tile grid and the dialogs use separate listener objects that receive this activity.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {

    // ─── Fields ───────────────────────────────────────────────────────────────

    private var isPaused = false
    /**
     * Created in onCreate before the first-run check and before list_of_puzzle, which both read
     * it; any earlier use throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefUtil: AppPrefs
    private lateinit var load_AdmobAd: AdmobAdLoader
    lateinit var activityMainBinding: ActivityMainBinding
    /**
     * Plays the short effects (click, quit and rate-us sounds), while the background track goes
     * through mediaPlayerSoundAndMusic.
     */
    lateinit var myMediaPlayer: SoundPlayer
    /**
     * Registered for two local broadcast actions in onResume and unregistered in onPause, so it
     * receives nothing while the activity is paused.
     */
    private lateinit var mRegistrationBroadcastReceiver: PushMessageReceiver
    /**
     * Built once in onCreate. onResume refills puzzleList and then calls notifyDataSetChanged on
     * it, so lock changes show without creating a new adapter.
     */
    lateinit var puzzleAdapter: PuzzleAdapter
    /**
     * Background music. It is loaded and started in onCreate, started again on each resume, paused
     * in onPause and onStop, and its player is released in onDestroy.
     */
    private lateinit var mediaPlayerSoundAndMusic: SoundAndMusicPlayer
    /**
     * Bound to the main looper, so the delayed startup tasks posted in onCreate run on the UI
     * thread.
     */
    lateinit var handler: Handler
    /**
     * Holds at most one quit dialog. Each back press dismisses the previous one before building a
     * new one, so repeated presses do not stack dialogs.
     */
    @JvmField var quitDialog: Dialog? = null
    /**
     * Mirrors the pref_key_rateus count of returns from a game. It is loaded in onCreate so
     * counting continues across launches.
     */
    private var rateclickcount: Int = 0
    private lateinit var typeface: Typeface
    /**
     * Applied to dialog text only when the stored language is "ru", compared without regard to
     * case.
     */
    private lateinit var russianfont: Typeface

    /**
     * Tile order in this list is the order in the grid. It is rebuilt in place by list_of_puzzle
     * rather than replaced.
     */
    private lateinit var puzzleList: ArrayList<PuzzleItem>

    private lateinit var language1: String
    /**
     * Read again from the "language" preferences each time a dialog is built, so a change made in
     * settings applies without a restart. It is an empty string when nothing is stored.
     */
    private lateinit var language: String

    lateinit var appUpdateManager: r6.b_2

    private lateinit var moreAppsHelper: MoreAppsHelper
    private val previousAppsList = ArrayList<MoreAppsItem>()
    @JvmField var moreAppsBaseUrl = "https://publisher.example/wp-content/uploads/MoreappsAds/"
    @JvmField val youtubeListFile = "youtube.txt"
    @JvmField var isClickLocked = false
    @JvmField val installStateUpdatedListener = InstallStateListener(this)
    @JvmField val permissionTypes = ArrayList<PermissionType>()
    @JvmField val permissionRequest = PermissionRequest(this)


    // ─── Puzzle List ──────────────────────────────────────────────────────────

    fun list_of_puzzle() {

        // Clearing first lets both onCreate and every onResume call this without stacking
        // duplicate tiles.
        puzzleList.clear()
        // The first nine entries pass false as the lock flag and the next thirteen pass true. With
        // the closing coming-soon tile the list holds 23 items, so the two-row grid has 12 columns
        // and the last column holds one tile.
        puzzleList.add(
            PuzzleItem(R.drawable.math_icecream, Intent(this, MathIceCreamMatchActivity::class.java), false)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_piggy_bank, Intent(this, GalneNixActivity::class.java), false)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_train, Intent(this, DinoCartMathActivity::class.java), false)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_bobs_lab_plus, Intent(this, LabAddActivity::class.java), false)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_bobs_lab_minus, Intent(this, LabSubActivity::class.java), false)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_match_three, Intent(this, Match3Activity::class.java), false)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_qset, Intent(this, AdditionQsetActivity::class.java), false)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_equation_food, Intent(this, HippoMunchActivity::class.java), false)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_stair_sort, Intent(this, RaldaRaActivity::class.java), false)
        )

        //// LOCK PUZZLES /////

        puzzleList.add(
            PuzzleItem(R.drawable.math_qset_sub, Intent(this, SubtractionQsetActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_submarine, Intent(this, WhaleMathActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_wakamole, Intent(this, MathWakaDinoActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_count_dot, Intent(this, CountDotsActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_parallax, Intent(this, BridgeMathActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_football, Intent(this, BradaTroActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_classroom_choice, Intent(this, MathClassroomActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_snake_game, Intent(this, GameActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_memory_math, Intent(this, Game_MemoryMatchActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_cross_the_river, Intent(this, CrossRiverActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_math_color_grid, Intent(this, MathGridActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_puzzle, Intent(this, JigsawPuzzleActivity::class.java), true)
        )
        puzzleList.add(
            PuzzleItem(R.drawable.math_number_balancing, Intent(this, JalvaFenActivity::class.java), true)
        )

        //// UNLOCK ALL PUZZLE IF AD FREE /////

        if (sharedPrefUtil.getBuy() == 1) {
            puzzleList.forEach { it.isLocked = false }
        }



        // Added last so it always ends the grid. It carries a null intent and is never locked.
        puzzleList.add(
            PuzzleItem(R.drawable.puz_coming_soon, null, false)
        )

        if (sharedPrefUtil.getBuy() == 1) {
            puzzleList.forEach { it.isLocked = false }
        }
    }

    // ─── Back Press ───────────────────────────────────────────────────────────

    override fun onBackPressed() {
        // super.onBackPressed is never called, so the back key only opens this dialog; leaving the
        // app depends on the Yes button's listener. The sound is skipped while the activity is
        // paused.
        if (!isPaused) {
            myMediaPlayer.play(R.raw.ohh_no)
        }
        quitDialog?.dismiss()
        quitDialog = Dialog(this, R.style.AlertDialogCustom)
        // The window is kept non-focusable until after show, so opening the dialog does not bring
        // the system bars back over the immersive layout. The flag is cleared once the dialog is
        // showing.
        quitDialog!!.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // These immersive flags are set on the dialog's own window, because the activity's
        // hidden-UI state does not carry over to a new dialog window.
        quitDialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        val quitBinding = QuitDialogBinding.inflate(layoutInflater)
        val btnNo = quitBinding.btnNo
        val btnYes = quitBinding.btnYes
        val txtQuit = quitBinding.txtQuit

        quitDialog?.setContentView(quitBinding.root)

        // Read on each back press. Only "ru", in any case, switches the three texts to
        // russianfont; an empty or other value keeps the layout fonts.
        var sharedPreferences: SharedPreferences = getSharedPreferences("language", MODE_PRIVATE)
        language = sharedPreferences.getString("Language", "").toString()
        txtQuit.visibility = View.VISIBLE
        if (language.equals("ru", ignoreCase = true)) {
            btnYes.typeface = russianfont
            btnNo.typeface = russianfont
            txtQuit.typeface = russianfont
        }

        btnNo.setOnClickListener(DelayedNavigationClickListener(this))
        btnYes.setOnClickListener(ExitClickListener(this))
        // Showing a dialog on a finishing activity can fail with a bad window token, so show is
        // skipped in that case; the flags are still cleared on the unshown dialog.
        if (!isFinishing) {
            quitDialog?.show()
        }
        quitDialog?.window?.clearFlags(
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        )
    }

    // ─── Click Handler ────────────────────────────────────────────────────────

    private var isClicked = false
    @JvmField val clickDelayMs = 1000
    override fun onClick(v: View) {
        // Debounce: after an accepted tap, every tap for the next clickDelayMs (1000 ms) is
        // dropped entirely, with no sound, animation or action. For example, taps at 0 ms and 600
        // ms run once, and a tap at 1100 ms runs again.
        if (isClicked) return
        isClicked = true

        // The release timer starts before the click is handled, so the lock lifts 1000 ms after
        // the accepted tap whatever the tap opened.
        Handler(Looper.getMainLooper()).postDelayed({ isClicked = false }, clickDelayMs.toLong())
        startButtonAnimation(v)
        myMediaPlayer.play(R.raw.click)
        when (v.id) {

            R.id.btn_setting -> {

                startActivity(Intent(this, SettingsActivity::class.java))
            }

            R.id.btn_more -> {
                RateUsHelper.helper.rateApp(this)
            }

            // Random().nextInt(2) returns 0 or 1. On 0 the fixed channel address is opened, and on
            // 1 AppState.youtubeUrl is opened, so each has about even odds.
            R.id.btn_youtube -> {
               try {
                   val youtubeUrl = AppState.youtubeUrl
                   val browseIntent = Intent(Intent.ACTION_VIEW)
                   val randomNumber = Random().nextInt(2)
                   val videoUrl = if (randomNumber == 0) {
                       "https://www.youtube.com/c/ExampleChannel?sub_confirmation=1"
                   } else {
                       youtubeUrl
                   }
                   // Any exception here, such as a missing handler for ACTION_VIEW, is caught and
                   // dropped. The tap then produces only the sound and the bounce.
                   browseIntent.data = Uri.parse(videoUrl)
                   startActivity(browseIntent)
               }catch (e:Exception){
               }
            }

            R.id.btn_adfree -> {

               startActivity(Intent(this, DinoMathShopActivity::class.java))
            }

        }


    }


    // ─── onCreate ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Consent information update request
        val debugSettings = b7.a_2.a_3(this).a()
        val consentParamsBuilder = b7.e_2.a_2()
        consentParamsBuilder.a = false
        consentParamsBuilder.c = debugSettings
        consentParamsBuilder.b = "ca-app-pub-0000000000000000~0000000000"
        val consentParams = b7.e_2(consentParamsBuilder)
        val consentInformation = y4.v.a(this).b()
        val onConsentUpdated = r2.x(this, consentInformation)
        val onConsentFailed = h3.m_2.u
        synchronized(consentInformation.c) {
            consentInformation.d = true
        }
        val consentManager = consentInformation.b
        consentManager.c.execute(s4.gx0(consentManager, this, consentParams, onConsentUpdated, onConsentFailed, 1))
        if (consentInformation.a()) {
            Log.d("MainActivity", "canRequestAds")
            r6.d_2.e(applicationContext)
        }

        // The binding must be inflated and set as content before any view below is touched.
        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(activityMainBinding.root)
        ActivityTracker.track(this)
        handler = Handler(Looper.getMainLooper())
        // Everything that reads preferences later in onCreate, including list_of_puzzle, depends
        // on this instance existing first.
        sharedPrefUtil = AppPrefs(this)

        myMediaPlayer = SoundPlayer.getInstance(this)

        // getFont can return null; the !! turns a missing font resource into an immediate
        // NullPointerException during startup.
        typeface = ResourcesCompat.getFont(this, R.font.dinosaur)!!
        // createFromAsset throws if the asset path is missing, which also stops onCreate.
        russianfont = Typeface.createFromAsset(assets, "fonts/KourierBold.ttf")
        mediaPlayerSoundAndMusic = SoundAndMusicPlayer(7)
        moreAppsHelper = MoreAppsHelper(this)
        // The list must be allocated before list_of_puzzle runs, because that method only clears
        // and adds.
        puzzleList = ArrayList()
        language = ""
        language1 = ""
        mRegistrationBroadcastReceiver = PushMessageReceiver()
        // Defaults to 0 on a fresh install, so the first rate-us check happens on the third return
        // from a game.
        rateclickcount = sharedPrefUtil.sharedPrefs.getInt("pref_key_rateus", 0)
        val str_togglestate = sharedPrefUtil.isSoundEnabled()
        AppState.soundOn = str_togglestate
        // Music defaults to on when the key has never been written. Both toggles are copied into
        // AppState for other screens to read.
        val str_musicstate = sharedPrefUtil.sharedPrefs.getBoolean("key_music", true)
        AppState.musicOn = str_musicstate

        activityMainBinding.btnSetting.setOnClickListener(this)
        activityMainBinding.btnAdfree.setOnClickListener(this)
        activityMainBinding.btnMore.setOnClickListener(this)


        activityMainBinding.btnLang.setOnClickListener(this)
        activityMainBinding.btnYoutube.setOnClickListener(this)
        mediaPlayerSoundAndMusic.load(this, R.raw.new_bg)
        mediaPlayerSoundAndMusic.play()

        // Defaults to true, so a fresh install shows the dialog. Nothing in this class writes the
        // key, so the dialog appears on every onCreate until some other code stores false.
        val b_first = sharedPrefUtil.sharedPrefs.getBoolean("first_time_key", true)
        if (b_first) {
            var dialog = Dialog(this, R.style.AlertDialogCustom)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so back and outside taps cannot close it; only its own listeners
            // can.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.first_time_dialog)
            var title = dialog.findViewById<TextView>(R.id.title)
            var desc = dialog.findViewById<TextView>(R.id.desc)
            // Lookups marked !! require these ids in first_time_dialog; if one is missing,
            // onCreate fails with a NullPointerException.
            var link1 = dialog.findViewById<TextView>(R.id.link1)!!
            var bgDialog = dialog.findViewById<ConstraintLayout>(R.id.bg_dialog)
            var btnYes = dialog.findViewById<ImageView>(R.id.btn_yes)!!
            btnYes.startAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext,
                    R.anim.zoomin_zoomout_coloringbook
                )
            )
            var agegroup = dialog.findViewById<RadioGroup>(R.id.age)
            var toddler = dialog.findViewById<CheckBox>(R.id.toddler)!!
            toddler.typeface = typeface
            var kid = dialog.findViewById<CheckBox>(R.id.kid)!!
            kid.typeface = typeface
            var adult = dialog.findViewById<CheckBox>(R.id.adult)!!
            adult.typeface = typeface
            // Only one branch runs. If the layout leaves toddler unchecked, it is checked and the
            // other boxes are left as they are. The else branches run only when toddler was
            // already checked: then kid is unchecked if set, otherwise adult is unchecked.
            if (!toddler.isChecked) {
                toddler.isChecked = true
            } else if (kid.isChecked) {
                kid.isChecked = false
            } else {
                adult.isChecked = false
            }
            // Stored as 1 to match the toddler preselection before any tap. Each option listener
            // receives the box it is attached to first, followed by the other two.
            AppState.ageGroup = 1

            toddler.setOnClickListener(
                FirstOptionClickListener(
                    this,
                    toddler,
                    kid,
                    adult
                )
            )
            kid.setOnClickListener(
                SecondOptionClickListener(
                    this,
                    kid,
                    adult,
                    toddler
                )
            )
            adult.setOnClickListener(
                ThirdOptionClickListener(
                    this,
                    adult,
                    kid,
                    toddler
                )
            )
            link1.setOnClickListener(PrivacyLinkClickListener(this, 1))

            btnYes.setOnClickListener(
                FirstRunDialogClickListener(
                    this,
                    dialog
                )
            )

            // Same finishing guard as the quit dialog, so no dialog is shown on an activity that
            // is closing.
            if (!isFinishing) {
                dialog.show()
            }

            Log.d(
                "MainActivity",
                "ShowDialog_first_time: $b_first"
            )
        }

        val adManager = AdManager(this)
        val presenter = adManager.Presenter()
        presenter.launch { PresenterExecuteCoroutine(adManager, presenter) }
        r6.d_2.c(this)
            .apply {
                appUpdateManager = this
            }
        appUpdateManager = r6.d_2.c(this)
        var appUpdateInfo = appUpdateManager.c()
        appUpdateInfo.a(a7.d_2.a, ActionListener(this, 1))
        // The billing singleton is started with callbacks bound to this activity instance.
        BillingManager.getInstance().initialize(this,
            BillingCallbacks(this))

        // The list is filled before the adapter is created, so the first layout pass already sees
        // all tiles.
        list_of_puzzle()
        puzzleAdapter = PuzzleAdapter(puzzleList, this, ShopActionListener(this))
        // Span count 2 with HORIZONTAL orientation gives two rows that scroll sideways, filling
        // each column top to bottom.
        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        activityMainBinding.recyclerview.layoutManager = gridLayoutManager
        activityMainBinding.recyclerview.adapter = puzzleAdapter
        // Declares that the RecyclerView's own size does not change with adapter content, so
        // notifyDataSetChanged in onResume does not force the view to re-measure itself.
        activityMainBinding.recyclerview.setHasFixedSize(true)

        // Two tasks are staggered at 2000 ms and 4000 ms after onCreate, both on the main thread
        // through handler.
        handler.postDelayed(ads.InterstitialLoadTask(this, 1), 2000)
        handler.postDelayed(d1_2(this, 1), 4000)
        // The fetcher runs on a fresh background thread, so any UI change it causes must be posted
        // back to the main thread.
        val moreThread = RemoteJsonFetcher(this)
        Thread(moreThread).start()

        // Any purchase value above 0 hides the button. INVISIBLE keeps its space in the layout, so
        // the header does not shift.
        if (sharedPrefUtil.getBuy() > 0) {
            activityMainBinding.btnAdfree.visibility = View.INVISIBLE
        }
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────


    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips release when no player exists. Music is not restarted after this
        // point.
        mediaPlayerSoundAndMusic.player?.release()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the rate-us branch below, so the sound checks inside it pass during this
        // resume.
        isPaused = false

        // Called on every resume because the system bars can reappear while another activity or
        // the shop is in front.
        SystemUiKt.hideSystemUi(this)
        // Rebuilding here lets a purchase made in the shop unlock tiles as soon as the player
        // comes back.
        list_of_puzzle()
        puzzleAdapter.notifyDataSetChanged()

        if (AppState.backFromGame) {
            // The counter grows only on resumes that find AppState.backFromGame set. Because AppState.backFromGame is reset
            // further down, one raise counts exactly once.
            rateclickcount = (rateclickcount) + 1
            // apply writes to the in-memory preferences at once, so the read right after returns
            // the value just stored.
            sharedPrefUtil.prefsEditor.putInt("pref_key_rateus", rateclickcount)
            sharedPrefUtil.prefsEditor.apply()
            rateclickcount = sharedPrefUtil.sharedPrefs.getInt("pref_key_rateus", 0)

            // When the rate-us dialog is attempted, the new-app / ad step below is skipped
            var rateUsAttempted = false
            // With the counter at 3, 6, 9 and so on, the rate-us dialog is tried if
            // pref_key_show_rateus is true, which is the default. At 4 or 5 the ad step runs
            // instead.
            if (rateclickcount % 3 == 0 && rateclickcount != 0) {
                val b_show_rateus = sharedPrefUtil.sharedPrefs.getBoolean("pref_key_show_rateus", true)
                if (b_show_rateus) {
                    rateUsAttempted = true
                    // rateUsAttempted is already true before this try, so a failure while building
                    // the dialog still skips the ad step for this return.
                    try {
                        val dialog = Dialog(this, R.style.AlertDialogCustom)
                        dialog.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        )
                        dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        val binding = RateUsDialogBinding.inflate(layoutInflater)
                        dialog.setContentView(binding.root)
                        ActivityTracker.trackDialog(dialog)

                        var sharedPreferences2: SharedPreferences =
                            getSharedPreferences("language", MODE_PRIVATE)
                        language1 =
                            sharedPreferences2.getString("Language", "").toString()

                        if (!language1.equals("en", ignoreCase = true)) {
                            // The badge is hidden only for a non-empty language other than "en".
                            // An empty setting shows it.
                            if (language1 != "") {
                                binding.langBadge.visibility = View.GONE
                            } else {
                                binding.langBadge.visibility = View.VISIBLE
                            }
                        } else {
                            binding.langBadge.visibility = View.VISIBLE
                        }

                        // Same font rule as the quit dialog: only "ru", in any case, switches the
                        // four texts.
                        if (language1.equals("ru", ignoreCase = true)) {
                            binding.btnDismiss.typeface = russianfont
                            binding.btnRate.typeface = russianfont
                            binding.btnLater.typeface = russianfont
                            binding.txtTitle.typeface = russianfont
                        }

                        // The five stars bounce in once each. The two bubbles below repeat forever
                        // with periods of 3000 ms and 6000 ms, so they stay out of step.
                        YoYo.with(Techniques.BounceIn).playOn(binding.star1)
                        YoYo.with(Techniques.BounceIn).playOn(binding.star2)
                        YoYo.with(Techniques.BounceIn).playOn(binding.star3)
                        YoYo.with(Techniques.BounceIn).playOn(binding.star4)
                        YoYo.with(Techniques.BounceIn).playOn(binding.star5)

                        // Animate bubbles
                        YoYo.with(Techniques.Bounce)
                            .duration(3000)
                            .repeat(YoYo.INFINITE)
                            .playOn(binding.bubble1)

                        YoYo.with(Techniques.Bounce)
                            .duration(6000)
                            .repeat(YoYo.INFINITE)
                            .playOn(binding.bubble2)

                        // Animate rate button
                        val rateButtonAnimation = AnimationUtils.loadAnimation(
                            this,
                            R.anim.zoomin_zoomout_coloringbook
                        ).apply {
                            // Overrides the duration from the animation resource for this loaded
                            // instance only.
                            duration = 800
                        }
                        binding.btnRate.startAnimation(rateButtonAnimation)

                        if (!isPaused) {
                            myMediaPlayer.play(R.raw.please)
                        }

                        binding.btnRate.setOnClickListener(RateUsClickListener(this, dialog))
                        binding.btnDismiss.setOnClickListener(DismissClickListener(this, dialog))
                        binding.btnLater.setOnClickListener(RateUsLaterClickListener(this, dialog))

                        if (!isFinishing) {
                            dialog.show()
                        }
                        // Same focus trick as the quit dialog: the window stays non-focusable
                        // during show and is made focusable afterwards.
                        dialog.window?.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            if (!rateUsAttempted) {
                // Defaults to false, which allows the new-app screen.
                val shouldShowNewApp = sharedPrefUtil.sharedPrefs.getBoolean("pref_key_isshownewapp", false)

                // The new-app screen is possible only when that preference is false and AdManager
                // already holds a cached bitmap. Otherwise the ad helper runs.
                if (!shouldShowNewApp && AdManager.cachedBitmap != null) {
                    Log.d("AD_TESTING", "checkMoreAppshow5")

                    // nextInt(0, 3) yields 0, 1 or 2, and only 1 opens NewApp. That gives about a
                    // one-in-three chance, with AdHelper.show for the other two.
                    if (kotlin.random.Random.nextInt(0, 3) == 1) {
                        startActivity(Intent(this, NewApp::class.java))
                    } else {
                        AdHelper.show(this)
                    }
                } else {
                    AdHelper.show(this)
                }
            }

        }

        AppState.backFromGame = false

        // Repeated on each resume so that a purchase made in the shop hides the button on return.
        if (sharedPrefUtil.getBuy() > 0) {
            activityMainBinding.btnAdfree.visibility = View.INVISIBLE
        }
        // Both filters go to the same receiver. onPause unregisters that receiver,
        // pairing each resume with one pause.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver,
            IntentFilter("registrationComplete")
        )
        // LocalBroadcastManager.unregisterReceiver removes a receiver from all of its filters, so
        // the single call in onPause undoes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver,
            IntentFilter("pushNotification")
        )

        (applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // Restarts music on each resume. Apart from onCreate, this is the only place in this class
        // where playback starts.
        mediaPlayerSoundAndMusic.play()
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    fun startButtonAnimation(view: View) {
        // The bounce is cut to 100 ms, well inside the 1000 ms tap lock in onClick, so it always
        // finishes before the next accepted tap.
        val animSwitch = AnimationUtils.loadAnimation(this, R.anim.bounce_low)
        animSwitch.duration = 100
        view.startAnimation(animSwitch)
    }



    /**
     * Reads the "CODE" entry of the "SCORE" preferences file and returns 0 when nothing is stored.
     */
    fun getScore(): Int {
        val sharedPreferences: SharedPreferences = getSharedPreferences("SCORE", MODE_PRIVATE)
        return sharedPreferences.getInt("CODE", 0)
    }


    override fun onPause() {
        // Unregistering before super.onPause means no broadcast reaches the receiver once pausing
        // has begun.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver)
        super.onPause()
        // While this is true, the quit and rate-us sounds are skipped.
        isPaused = true
        mediaPlayerSoundAndMusic.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are only passed to the superclass; this activity adds no handling of its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onStop() {
        super.onStop()
        // Music is paused in both onPause and onStop. Nothing in onStop restarts it; that happens
        // only on the next onResume.
        mediaPlayerSoundAndMusic.pause()
    }
}
