/*
 * Runs one round of a children's arithmetic quiz on a single screen. onCreate reads the level and
 * operation type from the intent, then dispatches to one of six show methods. Each show method
 * loads its level data once, guarded by needsLevelLoad, and reads the level arrays at indiceValue
 * before incrementing it, so indiceValue is the shared cursor over questions. showAnswerResult
 * times each answer against the chronometer base, records a colour in Answers and updates the
 * score. onRoundEnd shows the mid-round dialog or reports the final score. Ads are set up for
 * child-directed, G-rated content and are loaded again on every resume.
 */
package com.RaltaVan.Quiz.kids.Ui

import com.RaltaVan.Quiz.kids.R
import app.levels.LevelBuilder
import app.levels.OperationStore
import app.games.AdsInitListener
import app.quiz.RunnableTask
import app.results.ResultReporter
import app.scores.ScoreCalculator
import app.util.AnswerChoices
import app.locale.LocaleUtils
import app.ui.listeners.AdLoadCallback
import app.ui.listeners.BackCallback
import app.ui.listeners.ButtonClickListener
import app.ui.listeners.DialogButtonListener
import app.ui.listeners.DialogHideListener
import app.ui.listeners.QuizKeyListener
import app.ui.listeners.RateAppListener
import app.ui.listeners.RatingChangeListener
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView
import kotlin.random.Random
import java.util.Locale

/**
 * All round state lives in instance fields, and onCreate rebuilds it from the intent extras alone
 * without reading savedInstanceState.
 */
class MathQuiz : AppCompatActivity(){
    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * onCreate sets this to a random value from 0 to 3. showChoices and displayRoot map the same
     * value to different buttons.
     */
    @JvmField var correctSlot=0
    /**
     * Shared cursor into numbers, counts, results, choiceSteps, labels and labelLists. Every show
     * method reads at this index and then increments it, and stopGame sets it back to 0.
     */
    var indiceValue=0
    /**
     * The correct numeric result of the current question. onWrongNumberAnswer compares each
     * button's parsed text with it.
     */
    @JvmField var size=0
    /**
     * The level's choiceSteps value for the current question, used as the spacing for the numeric
     * distractors.
     */
    var rotation=0
    /**
     * Next index in Answers; it goes up once per answer.
     */
    var r =0
    /**
     * stopGame resets this to zero together with the other round counters.
     */
    @JvmField var answerCount =0
    /**
     * When true, the next show call loads the level data before reading it. The show call clears
     * it, so each level is loaded once per round.
     */
    var needsLevelLoad=true
    /**
     * Only controls playback; both MediaPlayers are created in onCreate whatever its value.
     */
    @JvmField var onOffMusic=true
    var correctSound : MediaPlayer? = null
    var wrongSound: MediaPlayer? = null
    // Posts the next-question step after an answer; cleared when the screen is destroyed.
    private val handler = Handler(Looper.getMainLooper())
    lateinit var btnNumber0: Button
    lateinit var btnNumber1: Button
    lateinit var btnNumber2: Button
    lateinit var btnNumber3: Button
    lateinit var  txtOperation : TextView
    lateinit var txtScore : TextView
    lateinit var txtNumberTest : TextView
    var timer :Chronometer? = null
    lateinit var operation : LevelBuilder
    /**
     * One colour string per answered question, "#0A9F04" for right and "#FF0101" for wrong, stored
     * in answer order.
     */
    @JvmField var Answers :ArrayList<String>? = null
    @JvmField var selectedAnswers:ArrayList<String>? = null
    var wrongLabels :ArrayList<String>? = null
    /**
     * The question text without the "?", inserted at the same index the question was read from, so
     * entry i matches question i.
     */
    @JvmField var columns:ArrayList<String>? = null
    /**
     * Only displayRoot assigns this, and it sets it to true.
     */
    @JvmField var textAnswerMode=false
    /**
     * The correct answer for the current root question, taken from operation.labels.
     */
    @JvmField var correctLabel: String? = null
    /**
     * Read from the LevelQuiz extra with a default of 0. It is passed to every level loader and to
     * ScoreCalculator.adjustScore.
     */
    @JvmField var levelIntent=0
    /**
     * Read from the TypeOpera extra with a default of 1. Values 1 to 6 select addition,
     * subtraction, multiplication, division, power and root, and any other value shows no
     * question.
     */
    @JvmField var operationIntent=0
    @JvmField var mInterstitialAd: InterstitialAd? = null
    val TAG = "MathQuiz"
    /**
     * The chronometer base is reset on both paths, so the clock restarts for the next question.
     * Only a correct answer advances colStep; wrongAnswers counts the wrong ones separately.
     */
    fun showAnswerResult(isRight : Boolean){
        OperationStore(this,"quiz")
        // Adds whole seconds since the chronometer base; integer division drops the fraction, so
        // 2.9 s adds 2. It must run before either branch resets the base.
        operation.runTime += ((SystemClock.elapsedRealtime() - timer!!.base) / 1000).toInt()
        if (isRight){
            if (onOffMusic){
                correctSound!!.start()
            }
            // Inserts at r and then advances r, so each later answer goes after this one.
            Answers!!.add(r,"#0A9F04")
            r++
            operation.rightAnswers++
            operation.colStep++
            timer!!.base= SystemClock.elapsedRealtime()
            // adjustScore returns the new score from the level, the current score and whether the
            // answer was right; the label shows the result at once.
            operation.roundScore=ScoreCalculator.adjustScore(levelIntent,operation.roundScore,true)
            txtScore.text = " : " + operation.roundScore
        }
        else {
            if (onOffMusic){
                wrongSound!!.start()
            }
            Answers!!.add(r,"#FF0101")
            r++
            operation.wrongAnswers++
            timer!!.base= SystemClock.elapsedRealtime()
            operation.roundScore=ScoreCalculator.adjustScore(levelIntent,operation.roundScore,false)
           txtScore.text = " : " + operation.roundScore
        }
    }
    /**
     * Returns to question 1 with zero counters. Setting needsLevelLoad back to true makes the next
     * show call reload the level data.
     */
    fun stopGame(){
        operation.rightAnswers =0
        operation.wrongAnswers=0
        operation.currentQuestion =1
        // The counter text uses the same fixed round length of 15 that onCreate and onRoundEnd
        // test against.
        txtNumberTest.text = "1 / 15"
        operation.colStep =1
        needsLevelLoad =true
        operation.roundScore=0
        operation.runTime=0
        answerCount=0
        r=0
        indiceValue =0
    }
    fun loadAd(){
        // The request configuration is changed and stored before initialize and load, so the
        // child-directed flag and G content rating apply to the request below.
        val adRequest = MobileAds.getRequestConfiguration().toBuilder()
        adRequest.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
        adRequest.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
        MobileAds.setRequestConfiguration(adRequest.build())
        val initListener= AdsInitListener(4)
        MobileAds.initialize(this,initListener)
       val loadRequest = AdRequest.Builder().build()
      // showInterstitialOrLoad shows an ad only while mInterstitialAd is non-null; otherwise it
      // calls this method again.
      InterstitialAd.load(this,getString(R.string.AdInterstitialId), loadRequest,AdLoadCallback(this,3))
    }
    fun showMultiplication(correctSlot :Int) {
        startClock()
        if (needsLevelLoad){
            operation.loadProductLevel(levelIntent)
            needsLevelLoad =false
        }
        // With numbers 6 and counts 4 this shows "6  ×  4  =  ?" and stores "6 × 4 =". indiceValue
        // must stay below the array sizes or the reads throw.
        txtOperation.text =  operation.numbers[indiceValue]  .toString()+   "  ×  "+ operation.counts[indiceValue] .toString() +"  =  ?"
        columns!!.add(indiceValue, operation.numbers[indiceValue] .toString() +" × "+ operation.counts[indiceValue]  .toString() +" =")
        // size becomes the value treated as correct and rotation the distractor spacing for
        // showChoices.
        size= operation.results[indiceValue] .toInt()
        rotation= operation.choiceSteps[indiceValue] .toInt()
        indiceValue++
        showChoices(correctSlot)
    }
    fun showInterstitialOrLoad(){
        if (mInterstitialAd != null){
            Log.i(TAG,"Ad_Int is load")
            // Showing needs the activity as host; a null ad falls through to a fresh load rather
            // than showing nothing silently.
            mInterstitialAd!!.show(this)
        }else{
            Log.i(TAG,"Ad_Int did not load")
            loadAd()
        }
    }
    fun showSubtraction(correctSlot :Int) {
        startClock()
        if (needsLevelLoad){
            operation.loadDifferenceLevel(levelIntent)
            needsLevelLoad =false
        }
        // Same flow as multiplication, with the minus sign in both the question and the stored
        // column text.
        txtOperation.text =  operation.numbers[indiceValue]  .toString()+  "  -  " + operation.counts[indiceValue]  .toString()+"  =  ?"
        columns!!.add(indiceValue,   operation.numbers[indiceValue] .toString()+" - "+ operation.counts[indiceValue] .toString()+" =")
        size= operation.results[indiceValue] .toInt()
        rotation= operation.choiceSteps[indiceValue]  .toInt()
       indiceValue++
        showChoices(correctSlot)
    }
    fun selectAdditionOperation(correctSlot :Int){
        startClock()
        if (needsLevelLoad){
            operation.loadSumLevel(levelIntent)
            needsLevelLoad=false
        }
        txtOperation.text =    operation.numbers[indiceValue] .toString()+  "  + " + operation.counts[indiceValue] .toString() + "  =  ?"
        // Unlike the other show methods this uses a safe call, so a null columns skips the add
        // instead of throwing.
        columns?.add(indiceValue,   operation.numbers[indiceValue] .toString() + " + " +  operation.counts[indiceValue] .toString() + " =")
        size= operation.results[indiceValue] .toInt()
        rotation= operation.choiceSteps[indiceValue]   .toInt()
       indiceValue++
        showChoices(correctSlot)
    }
    fun displayRoot(correctSlot: Int){
        startClock()
        if (needsLevelLoad){
            operation.loadLabelLevel(levelIntent)
            needsLevelLoad =false
        }
        // The correct answer here is a label, not a number, so onWrongTextAnswer must be used
        // for this mode rather than onWrongNumberAnswer.
        textAnswerMode=true
        // Only the radicand is read from numbers; the answer comes from labels as text, not from
        // results.
        txtOperation.text = "√ " + operation.numbers[indiceValue] .toString() + " = ?"
        columns!!.add(indiceValue,"√ " +operation.numbers[indiceValue] .toString()+" =")
        correctLabel= operation.labels[indiceValue]
        // labelLists must give at least three distractors for this index.
        wrongLabels = operation.labelLists?.get(indiceValue)
        indiceValue++

        when (correctSlot) {
            0 -> {
                btnNumber0.text = correctLabel
                btnNumber1.text = wrongLabels!![0]
                btnNumber2.text = wrongLabels!![1]
                btnNumber3.text = wrongLabels!![2]
            }
            1 -> {
                btnNumber0.text = wrongLabels!![2]
                btnNumber1.text = wrongLabels!![1]
                btnNumber2.text = wrongLabels!![0]
                btnNumber3.text = correctLabel
            }
            2 -> {
                btnNumber0.text = wrongLabels!![1]
                btnNumber1.text = correctLabel
                btnNumber2.text = wrongLabels!![2]
                btnNumber3.text = wrongLabels!![0]
            }
            3 -> {
                btnNumber0.text = wrongLabels!![2]
                btnNumber1.text = wrongLabels!![0]
                btnNumber2.text = correctLabel
                btnNumber3.text = wrongLabels!![1]
            }
        }
    }
    fun showResultDialog(){
        val builder = MaterialAlertDialogBuilder(this)
        val inflater = layoutInflater
        // The layout is inflated without a parent and given to the builder, and its buttons are
        // found before the dialog is created.
        val layoutresult= inflater.inflate(R.layout.result_layout, null)
        val v=layoutresult.rootView
        val ok = v.findViewById<ImageButton>(R.id.buttonTrue)
        val next =  v.findViewById<ImageButton>(R.id.buttonNext)
        val cancelDialog =  v.findViewById<ImageButton>(R.id.buttonCancel)
        builder.setView(layoutresult)
        val dialog = builder.create()
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Listeners are attached after show(); ok and cancel receive the dialog so they can act on
        // it.
        ok.setOnClickListener(DialogButtonListener(this@MathQuiz, dialog,3))
        cancelDialog.setOnClickListener(DialogHideListener(dialog,2))
        next.setOnClickListener(QuizKeyListener(this, 5))
    }
    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the language stored under key_cLanguage in default
        // preferences, falling back to the device language. Because this runs before onCreate,
        // resources load in that language.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().language)))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.pannello)
        operation=LevelBuilder()
        // Both sounds are created before the first show call because showAnswerResult
        // force-unwraps them.
        wrongSound=MediaPlayer.create(this,R.raw.wrong_answer)
        correctSound=MediaPlayer.create(this,R.raw.win_correct_answer)
        Answers = ArrayList()
        selectedAnswers = ArrayList()
        columns = ArrayList()
        btnNumber0=findViewById(R.id.test_n0)
        btnNumber1=findViewById(R.id.test_n1)
        btnNumber2=findViewById(R.id.test_n2)
        btnNumber3=findViewById(R.id.test_n3)
        txtOperation=findViewById(R.id.testView)
        txtScore =findViewById(R.id.score)
        txtNumberTest=findViewById(R.id.test_count)
        val cancelButton =findViewById<Button>(R.id.bt_animation)
        timer=findViewById(R.id.timer)
        val value =intent
        // The hasExtra results are discarded; the getIntExtra defaults, level 0 and type 1, apply
        // when an extra is missing.
        value.hasExtra("LevelQuiz")
        levelIntent =value.getIntExtra("LevelQuiz",0)
        value.hasExtra("TypeOpera")
        operationIntent =value.getIntExtra("TypeOpera",1)
        // nextInt(4) yields 0 to 3, each of which has a layout in showChoices and displayRoot.
        correctSlot=Random.nextInt(4)
        txtNumberTest.text = operation.currentQuestion.toString() + " / 15"
        // A round has 15 questions. A currentQuestion at or past 15 is reset to 1 before the first
        // question is shown. Both branches dispatch the same way.
        if (operation.currentQuestion <15){
            when (operationIntent){
                1-> selectAdditionOperation(correctSlot)
                2-> showSubtraction(correctSlot)
                3-> showMultiplication(correctSlot)
                4-> showDivision(correctSlot)
                5->showPower(correctSlot)
                6-> displayRoot(correctSlot)
            }
        }else{
            operation.currentQuestion =1
            txtNumberTest.text = "1 / 15"
            when (operationIntent){
                1-> selectAdditionOperation(correctSlot)
                2-> showSubtraction(correctSlot)
                3-> showMultiplication(correctSlot)
                4-> showDivision(correctSlot)
                5->showPower(correctSlot)
                6-> displayRoot(correctSlot)
            }
        }
        // Click listeners are attached only after the first question has been drawn.
        btnNumber0.setOnClickListener(QuizKeyListener(this, 0))
        btnNumber1.setOnClickListener(QuizKeyListener(this, 2))
        btnNumber2.setOnClickListener(QuizKeyListener(this, 3))
        btnNumber3.setOnClickListener(QuizKeyListener(this, 4))
        cancelButton.setOnClickListener(ButtonClickListener(this,cancelButton , 3))
        // Back presses go to BackCallback while this activity is at least started.
        onBackPressedDispatcher.addCallback(this, BackCallback(this,3))
    }
    fun onRoundEnd(wait:Int,roundLevel: Int){
        // The reporter is built on both paths but used only when the round is over.
        var resultReporter = ResultReporter(this, wait)
        // Below question 15 the mid-round result dialog appears; at 15 or later the final score is
        // reported as a string. For example, currentQuestion 14 shows the dialog.
        if (operation.currentQuestion <15){
            showResultDialog()
        }else{
            var finalScore=operation.roundScore.toString()
            resultReporter.report(wait,roundLevel, finalScore)
        }
    }
    fun onAnswerSelected() {
        // The chronometer stops at once, so the 1000 ms pause before RunnableTask runs is not
        // counted. The keys stay locked until RunnableTask shows the next question, so each
        // question takes one answer.
        handler.postDelayed(RunnableTask(8, this), 1000L)
        // Stopping the chronometer only freezes its display; showAnswerResult measures time from
        // timer.base, not from the stopped clock.
        timer!!.stop()
        btnNumber0.isEnabled = false
        btnNumber1.isEnabled = false
        btnNumber2.isEnabled = false
        btnNumber3.isEnabled = false
    }
    fun onWrongTextAnswer(){
        // Every button whose text equals correctLabel gets the circle_true background, so a
        // distractor equal to the label would be marked too.
        if (btnNumber0.text == correctLabel){
            btnNumber0.setBackgroundResource(R.drawable.circle_true)
        }
        if (btnNumber1.text == correctLabel){
            btnNumber1.setBackgroundResource(R.drawable.circle_true)
        }
        if (btnNumber2.text == correctLabel){
            btnNumber2.setBackgroundResource(R.drawable.circle_true)
        }
        if (btnNumber3.text == correctLabel){
            btnNumber3.setBackgroundResource(R.drawable.circle_true)
        }
    }
    fun onWrongNumberAnswer(){
        // Each button's text is parsed as an Int and compared with size. Non-integer text throws
        // NumberFormatException, and every match is highlighted.
        if (btnNumber0.text.toString().toInt() == size){
            btnNumber0.setBackgroundResource(R.drawable.circle_true)
        }
        if (btnNumber1.text.toString().toInt() == size){
            btnNumber1.setBackgroundResource(R.drawable.circle_true)
        }
        if (btnNumber2.text.toString().toInt() == size){
            btnNumber2.setBackgroundResource(R.drawable.circle_true)
        }
        if (btnNumber3.text.toString().toInt() == size){
            btnNumber3.setBackgroundResource(R.drawable.circle_true)
        }
    }
    fun showExitDialog(){
        val builder = MaterialAlertDialogBuilder(this)
        val inflater = layoutInflater
        val layoutRate = inflater.inflate(R.layout.rating_layout, null)
        val v=layoutRate.rootView
        val submit =  v.findViewById<Button>(R.id.bt_send)
        val cancelDialog =  v.findViewById<Button>(R.id.btnCancel)
        val rateBar = v.findViewById<RatingBar>(R.id.ratingBar)

        // Tints layer 2 of the rating bar's progress drawable with colorStart. It throws if the
        // drawable is not a LayerDrawable or has fewer than three layers.
        val st =  rateBar.progressDrawable
        (st as LayerDrawable).getDrawable(2).setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorStart), PorterDuff.Mode.SRC_ATOP))
        builder.setView(layoutRate)
        val dialog = builder.create()
        // Submit starts hidden; RatingChangeListener is given the submit button.
        submit.visibility=View.INVISIBLE
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        rateBar.setOnRatingBarChangeListener(RatingChangeListener(submit,this@MathQuiz, 2))
        submit.setOnClickListener(RateAppListener(rateBar,this@MathQuiz,dialog, 2))
        // Cancel closes through the two-argument DialogButtonListener, unlike the result dialog's
        // ok button.
        cancelDialog.setOnClickListener(DialogButtonListener(dialog,this@MathQuiz))
    }
    fun startClock() {
        // The base is reset before start, so both the display and the runTime sum in
        // showAnswerResult count from this moment.
        timer!!.base= SystemClock.elapsedRealtime()
        timer!!.start()
    }
    override fun onResume() {
        super.onResume()
        // A new ad request is made on every resume, including the first one after onCreate.
        loadAd()

    }
    override fun onDestroy() {
        super.onDestroy()
        // Pending RunnableTask posts are removed so none runs after destroy, and then both players
        // are released.
        handler.removeCallbacksAndMessages(null)
        correctSound?.release()
        wrongSound?.release()
    }
    fun showDivision(correctSlot :Int) {
        startClock()
        if (needsLevelLoad){
            operation.loadQuotientLevel(levelIntent)
            needsLevelLoad =false
        }
        // Same flow as multiplication; the question text ends with "  =  ? " including a trailing
        // space.
        txtOperation.text =    operation.numbers[indiceValue]  .toString()+    " ÷  "+ operation.counts[indiceValue] .toString()+ "  =  ? "
        columns!!.add(indiceValue,   operation.numbers[indiceValue] .toString()+" ÷ "+ operation.counts[indiceValue] .toString()+ " =" )
        size= operation.results[indiceValue] .toInt()
        rotation= operation.choiceSteps[indiceValue] .toInt()
        indiceValue++
        showChoices(correctSlot)
    }
    fun showPower(correctSlot :Int) {
        startClock()
        // The array has ten entries, so the exponent in counts must be 0..9 or the lookup throws.
        // Example: numbers 2 and counts 3 show "2 ³  = ?".
        val exponentMap= arrayOf("°","¹","²","³","⁴","⁵","⁶","⁷","⁸","⁹")
        if (needsLevelLoad){
            operation.loadPowerLevel(levelIntent)
            needsLevelLoad =false
        }
        // The exponent is drawn from exponentMap, so counts 0 shows "°" rather than a digit.
        txtOperation.text =   operation.numbers[indiceValue]  .toString()+    " "+ exponentMap[ operation.counts[indiceValue].toInt()] +    "  = ?"
        columns!!.add(indiceValue,   operation.numbers[indiceValue] .toString()+" "+exponentMap[ operation.counts[indiceValue] .toInt()] + " =" )
        // As in the other numeric modes, size and rotation feed showChoices for the buttons.
        size= operation.results[indiceValue] .toInt()
        rotation= operation.choiceSteps[indiceValue] .toInt()
        indiceValue++
        showChoices(correctSlot)
    }
    // Puts the correct answer and three distractors on the buttons in the order picked by correctSlot
    fun showChoices(correctSlot :Int) {
        // The correct answer lands on button 1, 3, 0 or 2 for correctSlot 0, 1, 2 or 3. Any other
        // value leaves the buttons unchanged. The first distractor is size minus rotation, but
        // size plus rotation when size is zero or below. Example: size 12 and rotation 3 give 9,
        // while size 0 and rotation 3 give 3.
        when (correctSlot){
            0->{
                // Every numeric button text is an integer string, which onWrongNumberAnswer relies
                // on when it parses the texts back.
                btnNumber0.text=((if (size <= 0) rotation else -rotation) + size).toString()
                btnNumber1.text=size.toString()
                // The other two distractors come from AnswerChoices.above with factors 2 and 3;
                // each layout uses both once.
                btnNumber2.text= AnswerChoices.above(rotation,2,size)
                btnNumber3.text= AnswerChoices.above(rotation,3,size)
            }
            1->{
                btnNumber0.text= AnswerChoices.above(rotation,3,size)
                btnNumber1.text= AnswerChoices.above(rotation,2,size)
                btnNumber2.text= ((if (size <= 0) rotation else -rotation) + size).toString()
                btnNumber3.text= size.toString()
            }
            2->{
                btnNumber0.text= size.toString()
                btnNumber1.text= AnswerChoices.above(rotation,2,size)
                btnNumber2.text= AnswerChoices.above(rotation,3,size)
                btnNumber3.text= ((if (size <= 0) rotation else -rotation) + size).toString()
            }
            3-> {
                btnNumber0.text=     AnswerChoices.above(rotation,2,size)
                btnNumber1.text= ((if (size <= 0) rotation else -rotation) + size).toString()
                btnNumber2.text= size.toString()
                btnNumber3.text= AnswerChoices.above(rotation,3,size)
            }
        }
    }
}
