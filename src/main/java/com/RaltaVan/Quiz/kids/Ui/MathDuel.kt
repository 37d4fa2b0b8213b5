/*
 * Runs a two-player arithmetic duel on one screen: both players see the same question and the same
 * four answer strings, with player B's panel turned upside down. onCreate reads the level and
 * operation type from the intent, builds both player panels and the shared middle panel, and shows
 * the first question through one of six show*Question methods. Each of those methods loads the
 * LevelBuilder data on its first call and then reads one entry per call by questionIndex.
 * fillChoices, or the square-root method itself, writes the answers in one of four layouts chosen
 * by a slot number. onPlayerAAnswer and onPlayerBAnswer score taps using a per-player combo, and
 * interstitial ads are requested with child-directed, G-rated settings.
 */
package com.RaltaVan.Quiz.kids.Ui

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.games.AdsInitListener
import app.levels.LevelBuilder
import app.ui.listeners.AdLoadCallback
import app.ui.listeners.BackCallback
import app.ui.listeners.DialogHideListener
import app.ui.listeners.DuelResultListener
import app.ui.listeners.GameButtonListener
import app.ui.listeners.RateAppListener
import app.ui.listeners.RatingChangeListener
import results.LevelResultHandler
import app.quiz.RunnableTask
import app.util.AnswerChoices
import app.locale.LocaleUtils
import com.RaltaVan.Quiz.kids.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import androidx.preference.PreferenceManager

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import java.util.ArrayList
import java.util.Locale
import java.util.Random

class MathDuel : AppCompatActivity() {

    /**
     * Nothing in this class assigns it. showInterstitialAd shows it only when it is non-null and
     * otherwise requests a new load.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    // Game state variables
    @JvmField var scoreA = 0
    /**
     * correctA also drives playerAProgress, whose max is 15, while wrongA only counts misses. The
     * B fields mirror these for the other panel.
     */
    @JvmField var correctA = 0
    @JvmField var wrongA = 0
    @JvmField var scoreB = 0
    @JvmField var correctB = 0
    @JvmField var wrongB = 0
    /**
     * Combos start at 1 and grow by one on each wrong answer. fillChoices, showSquareRootQuestion
     * and resetRound set them back to 1. A right answer then scores 5, 4, 3 or 2 points for combo
     * 1 to 4, and 1 point for 5 or more.
     */
    var comboA = 1
    var comboB = 1

    // UI Components
    lateinit var playerABtn0: Button
    lateinit var playerABtn1: Button
    lateinit var playerABtn2: Button
    lateinit var playerABtn3: Button
    lateinit var playerAText: TextView
    lateinit var playerAProgress: ProgressBar
    lateinit var playerANote: TextView

    lateinit var playerBBtn0: Button
    lateinit var playerBBtn1: Button
    lateinit var playerBBtn2: Button
    lateinit var playerBBtn3: Button
    lateinit var playerBText: TextView
    lateinit var playerBProgress: ProgressBar
    lateinit var playerBNote: TextView

    // Logic variables
    lateinit var operation: LevelBuilder
    /**
     * Used only in onCreate, to pick answerSlot.
     */
    lateinit var random: Random
    @JvmField var answerSlot = 0
    /**
     * Index into the LevelBuilder arrays. Each show*Question reads the entry at this index and
     * then increments it, so between calls it points at the next question; resetRound sets it back
     * to 0.
     */
    var questionIndex = 0
    /**
     * Correct numeric answer of the current question, copied from operation.results; fillChoices
     * and signedMagnitude both read it.
     */
    @JvmField var offset = 0
    @JvmField var level = 0
    @JvmField var operationType = 0
    /**
     * Step from the correct answer used for the distractors, copied from operation.choiceSteps.
     */
    var magnitude = 0
    /**
     * showSquareRootQuestion replaces this with the label list for the current question.
     */
    var choices: ArrayList<*>? = null
    @JvmField var answerText: String? = null
    /**
     * Stays true until the first show*Question call loads the level data. resetRound sets it true
     * again, so the next call reloads the level.
     */
    var firstQuestion = true
    /**
     * Only showSquareRootQuestion sets this, to true, and nothing in this class sets it back.
     */
    @JvmField var answerIsText = false

    // Side buttons
    var soundButton: Button? = null
    var correctSound: MediaPlayer? = null
    var wrongSound: MediaPlayer? = null
    /**
     * Read by both answer handlers and passed to playAnswerSound.
     */
    @JvmField var soundEnabled = true
    // Posts the next-question step after a right answer; cleared when the screen is destroyed.
    private val handler = Handler(Looper.getMainLooper())

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context with the language stored in the default shared preferences under
        // key_cLanguage, falling back to the device language. This must happen here, before any
        // resources are resolved, so that strings and layouts follow that language.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().language)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_method_duel)

        // onResume runs right after onCreate, so a fresh start sends two load requests.
        loadInterstitialAd()

        val actionBar = supportActionBar
        // Both players are created once here and released in onDestroy. The answer handlers reuse
        // them for every tap.
        correctSound = MediaPlayer.create(this, R.raw.correct_answer)
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer)
        choices = ArrayList<Any?>()
        operation = LevelBuilder()

        // Load intent extras
        // level and operationType are read only when "TypeOpera" is present. If it is missing,
        // operationType stays 0, and neither dispatch below shows any question.
        if (intent.hasExtra("TypeOpera")) {
            level = intent.getIntExtra("LevelDuel", 0)
            // When "TypeOpera" is present but "LevelDuel" is absent, level falls back to 0. Values
            // of operationType outside 1..6 match no dispatch branch.
            operationType = intent.getIntExtra("TypeOpera", 1)
        }

        // Configure ActionBar
        if (actionBar != null) {
            actionBar.title = " "
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        // Slot of the correct answer among the four buttons
        random = Random()
        // nextInt(4) yields 0 to 3, which are the only values the answer-layout branches handle.
        answerSlot = random.nextInt(4)

        // Initialize game panels
        val rootPlayerB = findViewById<LinearLayout>(R.id.playerBGame)
        val rootPlayerA = findViewById<LinearLayout>(R.id.playerAGame)
        val middlePanel = findViewById<LinearLayout>(R.id.middleGame)

        // Turning player B's container by 180 degrees turns everything added to it, so that panel
        // faces a player on the opposite side of the device.
        rootPlayerB.rotation = 180f

        // Both player panels come from the same layout, so their buttons share ids. Each set is
        // looked up on its own inflated view rather than on the activity, which keeps the two
        // panels apart.
        val playerAGame =
            LayoutInflater.from(this).inflate(R.layout.fragment_game_2_dolvalap, rootPlayerA, false)
        playerABtn0 = playerAGame.findViewById(R.id.playGameBt0)
        playerABtn1 = playerAGame.findViewById(R.id.playGameBt1)
        playerABtn2 = playerAGame.findViewById(R.id.playGameBt2)
        playerABtn3 = playerAGame.findViewById(R.id.playGameBt3)
        playerAText = playerAGame.findViewById(R.id.playerPlus)
        rootPlayerA.addView(playerAGame)

        val playerBGame =
            LayoutInflater.from(this).inflate(R.layout.fragment_game_2_dolvalap, rootPlayerB, false)
        playerBBtn0 = playerBGame.findViewById(R.id.playGameBt0)
        playerBBtn1 = playerBGame.findViewById(R.id.playGameBt1)
        playerBBtn2 = playerBGame.findViewById(R.id.playGameBt2)
        playerBBtn3 = playerBGame.findViewById(R.id.playGameBt3)
        playerBText = playerBGame.findViewById(R.id.playerPlus)
        rootPlayerB.addView(playerBGame)

        val middleGame = LayoutInflater.from(this).inflate(R.layout.fragment_game_2, middlePanel, false)
        // Both progress bars and score labels sit in the middle panel. The max of 15 matches the
        // "/ 15" round count, and progress is later set to the player's correct-answer count.
        playerAProgress = middleGame.findViewById(R.id.progressScore)
        playerAProgress.progress = 0
        playerAProgress.max = 15
        playerANote = middleGame.findViewById(R.id.playerANote)
        playerANote.text = "0"

        playerBProgress = middleGame.findViewById(R.id.progressScoreB)
        playerBProgress.progress = 0
        playerBProgress.max = 15
        playerBNote = middleGame.findViewById(R.id.playerBNote)
        playerBNote.text = "0"

        soundButton = middleGame.findViewById(R.id.calBt)

        middlePanel.addView(middleGame)

        // Start Logic
        if (operation.currentQuestion < 15) {
            when (operationType) {
                1 -> showAdditionQuestion(answerSlot)
                2 -> showSubtractionQuestion(answerSlot)
                3 -> showMultiplicationQuestion(answerSlot)
                4 -> showDivisionQuestion(answerSlot)
                5 -> showExponentQuestion(answerSlot)
                6 -> showSquareRootQuestion(answerSlot)
            }
        } else {
            operation.currentQuestion = 1
            val scoreToDisplay = findViewById<TextView>(R.id.scoreGame1)
            scoreToDisplay.text = "${operation.currentQuestion} / 15"
            when (operationType) {
                1 -> showAdditionQuestion(answerSlot)
                2 -> showSubtractionQuestion(answerSlot)
                3 -> showMultiplicationQuestion(answerSlot)
                4 -> showDivisionQuestion(answerSlot)
                5 -> showExponentQuestion(answerSlot)
                6 -> showSquareRootQuestion(answerSlot)
            }
        }

        // Setup Listeners
        playerABtn0.setOnClickListener(GameButtonListener(this, 2))
        playerABtn1.setOnClickListener(GameButtonListener(this, 3))
        playerABtn2.setOnClickListener(GameButtonListener(this, 4))
        playerABtn3.setOnClickListener(GameButtonListener(this, 5))

        playerBBtn0.setOnClickListener(GameButtonListener(this, 6))
        playerBBtn1.setOnClickListener(GameButtonListener(this, 7))
        playerBBtn2.setOnClickListener(GameButtonListener(this, 8))
        playerBBtn3.setOnClickListener(GameButtonListener(this, 9))

        soundButton!!.setOnClickListener(GameButtonListener(this, 10))

        // Add the back press callback to the dispatcher
        onBackPressedDispatcher.addCallback(this, BackCallback(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending tasks keeps a delayed RunnableTask from running after the screen is
        // gone. Once released, the MediaPlayers must not be started again.
        handler.removeCallbacksAndMessages(null)
        correctSound?.release()
        wrongSound?.release()
    }

    override fun onResume() {
        super.onResume()
        loadInterstitialAd()
    }

    /**
     * With no ad loaded, this only logs and starts a new load, so nothing is shown on this call.
     */
    fun showInterstitialAd() {
        interstitialAd?.let {
            Log.i(logTag, "Ad_Int is load")
            it.show(this)
        } ?: run {
            Log.i(logTag, "Ad_Int did not load")
            loadInterstitialAd()
        }
    }

    fun loadInterstitialAd() {
        // The child-directed tag and the G content-rating cap are applied to the global request
        // configuration before initialize and load, so this request already carries them.
        val configBuilder = MobileAds.getRequestConfiguration().toBuilder()
        configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
        configBuilder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
        MobileAds.setRequestConfiguration(configBuilder.build())

        // MobileAds.initialize is called on every load, including each onResume.
        val googleAdsListener = AdsInitListener(3)
        MobileAds.initialize(this, googleAdsListener)

        val adRequest = AdRequest.Builder().build()
        // The load is asynchronous; its outcome goes to AdLoadCallback, which is given this
        // activity and code 2.
        InterstitialAd.load(
            this,
            getString(R.string.interstitial_ad_unit_id),
            adRequest,
            AdLoadCallback(this, 2)
        )
    }

    /**
     * Tag for the interstitial log lines in showInterstitialAd.
     */
    @JvmField val logTag = "MyActivity"

    /**
     * While currentQuestion is below 15 this opens the pause dialog instead of the result screen.
     */
    fun showLevelResult(operationCode: Int, gameLevel: Int) {
        // The handler is created on both paths, but it is used only once the round has reached 15
        // questions.
        val resultHandler = LevelResultHandler(this, operationCode)
        if (operation.currentQuestion < 15) {
            showPauseDialog()
        } else {
            // Records the round with the given operation code and level, passing LevelBuilder's
            // roundScore as a string.
            resultHandler.append(operationCode, gameLevel, operation.roundScore.toString())
        }
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field. The clip is chosen
     * by isCorrect, and nothing plays when the flag is false.
     */
    fun playAnswerSound(soundEnabled: Boolean, isCorrect: Boolean) {
        if (soundEnabled) {
            if (isCorrect) {
                correctSound!!.start()
            } else {
                wrongSound!!.start()
            }
        }
    }

    fun showRatingDialog() {
        val builder = MaterialAlertDialogBuilder(this)
        val dialogLayout = layoutInflater.inflate(R.layout.rating_dialog, null)

        val viewDialog: View = dialogLayout.rootView
        val okButton = viewDialog.findViewById<Button>(R.id.alert_btdg_ok)
        val cancelButton = viewDialog.findViewById<Button>(R.id.alert_btn_cancel)
        val ratingBar = viewDialog.findViewById<RatingBar>(R.id.ratingBar)
        // A RatingBar's progress drawable is a LayerDrawable. Layer 2 is the filled-star layer, so
        // only the selected stars take colorStart.
        val setColor = ratingBar.getProgressDrawable()
        (setColor as LayerDrawable).getDrawable(2).setColorFilter(PorterDuffColorFilter(getColor(R.color.colorStart), PorterDuff.Mode.SRC_ATOP))

        builder.setView(dialogLayout)

        val dialog = builder.create()

        // The OK button starts hidden. RatingChangeListener is given a reference to it and is
        // attached once the dialog is showing.
        okButton.setVisibility(View.INVISIBLE)

        // Outside taps cannot dismiss the dialog, so it closes only through its own buttons.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()

        ratingBar.setOnRatingBarChangeListener(RatingChangeListener(okButton, this, 1))

        okButton.setOnClickListener(RateAppListener(ratingBar, this, dialog, 1))

        cancelButton.setOnClickListener(DuelResultListener(dialog, this, 3))
    }

    /**
     * Before the data is first loaded, the shared level must be known, which is why the level
     * loader is called here rather than in onCreate. Both panels are enabled again, undoing the
     * lock a right answer applied.
     */
    fun showSubtractionQuestion(correctSlot: Int) {
        setPlayerBEnabled(true)
        setPlayerAEnabled(true)

        if (firstQuestion) {
            operation.loadDifferenceLevel(level)
            firstQuestion = false
        }

        playerBText.text = "${operation.numbers[questionIndex]} - ${operation.counts[questionIndex]} = ?"
        playerAText.text = "${operation.numbers[questionIndex]} - ${operation.counts[questionIndex]} = ?"

        // The !! throws if the loaded level has no result or step at this index. The index is only
        // advanced after these reads.
        offset = operation.results[questionIndex]!!
        magnitude = operation.choiceSteps[questionIndex]!!
        questionIndex++

        fillChoices(correctSlot)
    }

    /**
     * Same flow as subtraction, but the level is loaded with loadSumLevel and the question is
     * shown with a plus sign.
     */
    fun showAdditionQuestion(correctSlot: Int) {
        setPlayerBEnabled(true)
        setPlayerAEnabled(true)

        if (firstQuestion) {
            operation.loadSumLevel(level)
            firstQuestion = false
        }

        playerBText.text =
            "${operation.numbers[questionIndex]} + ${operation.counts[questionIndex]} = ?"
        playerAText.text =
            "${operation.numbers[questionIndex]} + ${operation.counts[questionIndex]} = ?"

        offset = operation.results[questionIndex]!!
        magnitude = operation.choiceSteps[questionIndex]!!
        questionIndex++

        fillChoices(correctSlot)
    }
    /**
     * Same flow with loadProductLevel. The operator is padded with two spaces on each side.
     */
    fun showMultiplicationQuestion(correctSlot: Int) {
        setPlayerBEnabled(true)
        setPlayerAEnabled(true)
        if (firstQuestion) {
            operation.loadProductLevel(level)
            firstQuestion = false
        }
        playerBText.text =
            "${operation.numbers[questionIndex]}  ×  ${operation.counts[questionIndex]} = ?"
        playerAText.text =
            "${operation.numbers[questionIndex]}  ×  ${operation.counts[questionIndex]} = ?"
        offset = operation.results[questionIndex]!!
        magnitude = operation.choiceSteps[questionIndex]!!

        questionIndex++

        fillChoices(correctSlot)
    }

    fun showExponentQuestion(correctSlot: Int) {
        setPlayerBEnabled(true)
        setPlayerAEnabled(true)

        // Indexed by the exponent, so operation.counts for a power question must lie between 0 and
        // 9. For example, numbers 3 and counts 2 display "3 ² = ?".
        val superscripts = arrayOf("°", "¹", "²", "³", "⁴","⁵","⁶","⁷","⁸","⁹")
        if (firstQuestion) {
            operation.loadPowerLevel(level)
            firstQuestion = false
        }
        playerBText.text =
            "${operation.numbers[questionIndex]} ${superscripts[operation.counts[questionIndex]!!]} = ?"
        playerAText.text =
            "${operation.numbers[questionIndex]} ${superscripts[operation.counts[questionIndex]!!]} = ?"
        offset = operation.results[questionIndex]!!
        magnitude = operation.choiceSteps[questionIndex]!!

        questionIndex++

        fillChoices(correctSlot)
    }

    /**
     * Unlike the other question types, this one does not go through fillChoices, so it restarts
     * both combos itself; offset and magnitude are left untouched.
     */
    fun showSquareRootQuestion(correctSlot: Int) {
        setPlayerBEnabled(true)
        setPlayerAEnabled(true)
        comboA = 1
        comboB = 1

        if (firstQuestion) {
            // A label level supplies the number under the root, the correct answer as text, and a
            // list of at least three wrong answers for each question.
            operation.loadLabelLevel(level)
            firstQuestion = false
        }
        answerIsText = true
        playerBText.text = "√ ${operation.numbers[questionIndex]} = ?"
        playerAText.text = "√ ${operation.numbers[questionIndex]} = ?"
        answerText = operation.labels[questionIndex]
        choices = operation.labelLists?.get(questionIndex)
        questionIndex++

        val currentChoices = choices!!
        // The same layout is written to both panels. answerText goes to button 0, 3, 1 or 2 for
        // correctSlot 0, 1, 2 or 3.
        when (correctSlot) {
            0 -> {
                playerBBtn0.text = answerText.toString()
                playerBBtn1.text = currentChoices[0] as CharSequence?
                playerBBtn2.text = currentChoices[1] as CharSequence?
                playerBBtn3.text = currentChoices[2] as CharSequence?

                playerABtn0.text = answerText.toString()
                playerABtn1.text = currentChoices[0] as CharSequence?
                playerABtn2.text = currentChoices[1] as CharSequence?
                playerABtn3.text = currentChoices[2] as CharSequence?
            }

            // For this slot the three distractors appear in reverse list order ahead of the
            // answer.
            1 -> {
                playerBBtn0.text = currentChoices[2] as CharSequence?
                playerBBtn1.text = currentChoices[1] as CharSequence?
                playerBBtn2.text = currentChoices[0] as CharSequence?
                playerBBtn3.text = answerText.toString()

                playerABtn0.text = currentChoices[2] as CharSequence?
                playerABtn1.text = currentChoices[1] as CharSequence?
                playerABtn2.text = currentChoices[0] as CharSequence?
                playerABtn3.text = answerText.toString()
            }

            2 -> {
                playerBBtn0.text = currentChoices[1] as CharSequence?
                playerBBtn1.text = answerText.toString()
                playerBBtn2.text = currentChoices[2] as CharSequence?
                playerBBtn3.text = currentChoices[0] as CharSequence?

                playerABtn0.text = currentChoices[1] as CharSequence?
                playerABtn1.text = answerText.toString()
                playerABtn2.text = currentChoices[2] as CharSequence?
                playerABtn3.text = currentChoices[0] as CharSequence?
            }

            3 -> {
                playerBBtn0.text = currentChoices[2] as CharSequence?
                playerBBtn1.text = currentChoices[0] as CharSequence?
                playerBBtn2.text = answerText.toString()
                playerBBtn3.text = currentChoices[1] as CharSequence?

                playerABtn0.text = currentChoices[2] as CharSequence?
                playerABtn1.text = currentChoices[0] as CharSequence?
                playerABtn2.text = answerText.toString()
                playerABtn3.text = currentChoices[1] as CharSequence?
            }
        }
    }

    /**
     * Same flow with loadQuotientLevel and a division sign; offset is the quotient taken from
     * results.
     */
    fun showDivisionQuestion(correctSlot: Int) {
        setPlayerBEnabled(true)
        setPlayerAEnabled(true)
        if (firstQuestion) {
            operation.loadQuotientLevel(level)
            firstQuestion = false
        }
        playerBText.text =
            "${operation.numbers[questionIndex]} ÷ ${operation.counts[questionIndex]} = ?"
        playerAText.text =
            "${operation.numbers[questionIndex]} ÷ ${operation.counts[questionIndex]} = ?"
        offset = operation.results[questionIndex]!!
        magnitude = operation.choiceSteps[questionIndex]!!

        questionIndex++

        fillChoices(correctSlot)
    }
    /**
     * Fills both panels with the same four strings in the same order: offset as is, offset plus
     * signedMagnitude(), and the two formatPower variants. correctSlot picks the arrangement, and
     * the plain offset lands on button 1, 3, 0 or 2 for correctSlot 0, 1, 2 or 3. Any value
     * outside 0..3 leaves every button's text unchanged.
     */
    fun fillChoices(correctSlot: Int) {
        // Every numeric question passes through here, so a new question always restarts both
        // combos at full points.
        comboA = 1
        comboB = 1
        // The local copy keeps all eight buttons working from the same correct value.
        val currentOffset = offset
        when (correctSlot) {
            // With offset 12 and magnitude 3, this layout gives button 0 "9" and button 1 "12",
            // and buttons 2 and 3 take what AnswerChoices.above returns for multipliers 2 and 3.
            0 -> {
                playerBBtn0.text = (signedMagnitude() + currentOffset).toString()
                playerBBtn1.text = currentOffset.toString()
                playerBBtn2.text = AnswerChoices.above(magnitude, 2, currentOffset)
                playerBBtn3.text = AnswerChoices.above(magnitude, 3, currentOffset)

                playerABtn0.text = (signedMagnitude() + currentOffset).toString()
                playerABtn1.text = currentOffset.toString()
                playerABtn2.text = AnswerChoices.above(magnitude, 2, currentOffset)
                playerABtn3.text = AnswerChoices.above(magnitude, 3, currentOffset)
            }

            1 -> {
                playerBBtn0.text = AnswerChoices.above(magnitude, 3, currentOffset)
                playerBBtn1.text = AnswerChoices.above(magnitude, 2, currentOffset)
                playerBBtn2.text = (signedMagnitude() + currentOffset).toString()
                playerBBtn3.text = currentOffset.toString()


                playerABtn0.text = AnswerChoices.above(magnitude, 3, currentOffset)
                playerABtn1.text = AnswerChoices.above(magnitude, 2, currentOffset)
                playerABtn2.text = (signedMagnitude() + currentOffset).toString()
                playerABtn3.text = currentOffset.toString()

            }

            2 -> {
                playerBBtn0.text = currentOffset.toString()
                playerBBtn1.text = AnswerChoices.above(magnitude, 2, currentOffset)
                playerBBtn2.text = AnswerChoices.above(magnitude, 3, currentOffset)
                playerBBtn3.text = (signedMagnitude() + currentOffset).toString()

                playerABtn0.text = currentOffset.toString()
                playerABtn1.text = AnswerChoices.above(magnitude, 2, currentOffset)
                playerABtn2.text = AnswerChoices.above(magnitude, 3, currentOffset)
                playerABtn3.text = (signedMagnitude() + currentOffset).toString()

            }

            3 -> {
                playerBBtn0.text = AnswerChoices.above(magnitude, 2, currentOffset)
                playerBBtn1.text = (signedMagnitude() + currentOffset).toString()
                playerBBtn2.text = currentOffset.toString()
                playerBBtn3.text = AnswerChoices.above(magnitude, 3, currentOffset)

                playerABtn0.text = AnswerChoices.above(magnitude, 2, currentOffset)
                playerABtn1.text = (signedMagnitude() + currentOffset).toString()
                playerABtn2.text = currentOffset.toString()
                playerABtn3.text = AnswerChoices.above(magnitude, 3, currentOffset)

            }
        }
    }

    /**
     * The distractor moves against the sign of the answer. For offset 12 and magnitude 3 the
     * result is -3, giving 9; for offset 0 or -4 with magnitude 2 it is +2, giving 2 or -2.
     */
    fun signedMagnitude(): Int = if (offset <= 0) {
        magnitude
    } else {
        -magnitude
    }

    /**
     * Locks or unlocks all four of player B's buttons together; setPlayerAEnabled does the same
     * for player A.
     */
    fun setPlayerBEnabled(enabled: Boolean) {
        playerBBtn0.isEnabled = enabled
        playerBBtn1.isEnabled = enabled
        playerBBtn2.isEnabled = enabled
        playerBBtn3.isEnabled = enabled
    }

    fun setPlayerAEnabled(enabled: Boolean) {
        playerABtn0.isEnabled = enabled
        playerABtn1.isEnabled = enabled
        playerABtn2.isEnabled = enabled
        playerABtn3.isEnabled = enabled
    }

    /**
     * Clears both scores, combos, tallies and progress bars, and rewinds the question source. The
     * score labels, answerIsText and operation.currentQuestion keep their values.
     */
    fun resetRound() {
        scoreA = 0
        scoreB = 0
        comboA = 1
        comboB = 1
        correctA = 0
        correctB = 0
        wrongA = 0
        wrongB = 0
        playerAProgress.progress = 0
        playerBProgress.progress = 0
        firstQuestion = true
        questionIndex = 0
    }

    /**
     * Built with the pause layout and not dismissible by outside taps. Each of its three buttons
     * gets its own listener.
     */
    fun showPauseDialog() {
        val builder = MaterialAlertDialogBuilder(this)

        val inflater = layoutInflater

        val dialogLayout = inflater.inflate(R.layout.gui_pause_setting, null)
        val viewDialog: View = dialogLayout.rootView
        val resumeButton = viewDialog.findViewById<ImageButton>(R.id.game_setting_resume)
        val quitButton = viewDialog.findViewById<ImageButton>(R.id.game_setting_quit)
        val infoButton = viewDialog.findViewById<ImageButton>(R.id.game_setting_info)

        builder.setView(dialogLayout)

        val dialog = builder.create()

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // DuelResultListener receives the activity and the dialog with code 0; here the activity
        // is passed first.
        resumeButton.setOnClickListener(DuelResultListener(this, dialog, 0))

        infoButton.setOnClickListener(DialogHideListener(dialog, 1))

        // The quit button reuses GameButtonListener with code 0, which none of the answer buttons
        // use.
        quitButton.setOnClickListener(GameButtonListener(this, 0))
    }

    /**
     * A right answer plays the correct clip, colours the tapped button, adds points by comboA,
     * counts it, and updates the progress bar and score label. A wrong answer colours the button
     * and raises comboA, which lowers what the next right answer of this question is worth.
     */
    fun onPlayerAAnswer(view: View?, isCorrect: Boolean) {
        if (isCorrect) {
            playAnswerSound(soundEnabled, true)
            view!!.background = getDrawable(R.drawable.shape_default_true)
            // For example, two misses leave comboA at 3, so the right answer then adds 3 points;
            // after four or more misses it adds only 1.
            scoreA = scoreA +
                    when (comboA) {
                        1 -> 5
                        2 -> 4
                        3 -> 3
                        4 -> 2
                        else -> 1
                    }

            correctA += 1
            playerAProgress.progress = correctA
            playerANote.text = scoreA.toString()

            // The follow-up task runs on the main thread one second later, which leaves the
            // coloured button feedback visible until then. The winner's buttons are locked too, so
            // the question is scored and advanced once.
            setPlayerAEnabled(false)
            handler.postDelayed(RunnableTask(7, this), 1000)
        } else {
            playAnswerSound(soundEnabled, false)
            view!!.background = getDrawable(R.drawable.shape_default_false)
            // Player A's misses change only comboA, so player B's possible points stay the same.
            comboA += 1
            wrongA += 1
        }
    }

    /**
     * Mirrors onPlayerAAnswer for player B, using the B score, combo, tallies, progress bar and
     * buttons.
     */
    fun onPlayerBAnswer(view: View?, isCorrect: Boolean) {
        if (isCorrect) {
            playAnswerSound(soundEnabled, true)
            view!!.background = getDrawable(R.drawable.shape_default_true)
            scoreB = scoreB +
                    when (comboB) {
                        1 -> 5
                        2 -> 4
                        3 -> 3
                        4 -> 2
                        else -> 1
                    }

            correctB += 1
            playerBProgress.progress = correctB
            playerBNote.text = scoreB.toString()

            // Only player B's buttons are locked here, and the same delayed task as player A's is
            // posted with the same one-second delay.
            setPlayerBEnabled(false)
            handler.postDelayed(RunnableTask(7, this), 1000)
        } else {
            playAnswerSound(soundEnabled, false)
            view!!.background = getDrawable(R.drawable.shape_default_false)
            comboB += 1
            wrongB += 1
        }
    }
    companion object {
        const val ZERO = 0
    }
}
