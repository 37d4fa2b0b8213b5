package com.RaltaVan.Quiz.Kids;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.RaltaVan.Quiz.kids.R;

import f3.i_2;
import f3.j_2;
import f3.l_2;

import java.util.ArrayList;
import java.util.Random;

import result.ResultPresenter;

/**
 * A Math quiz activity for kids that features interactive math practice sessions.
 * Supports multiple operations (addition, subtraction, multiplication, division, 
 * square roots, and powers) with timed questions and scoring.
 * 
 * <p>Activity features:</p>
 * <ul>
 *   <li>Multiple operation types (+, -, ×, ÷, √, ^)</li>
 *   <li>Timed question sessions</li>
 *   <li>Score tracking and statistics</li>
 *   <li>Interstitial ads integration</li>
 *   <li>Sound effects with toggle</li>
 * </ul>
 */


public class Math_Quiz extends f.b_2 {

    /*Views*/
    private TextView operationText;
    private TextView scoreText;
    private TextView questionCountText;
    private Button answerButton0, answerButton1, answerButton2, answerButton3;

    /*Utilities*/
    private Chronometer timer;
    private Handler handler;
    private o3.a_2 interstitialAd;
    
    /** Random number generator for shuffling answer positions */
    private Random random;
    /** Media players for audio feedback */
    private MediaPlayer trueSound, falseSound;

    /*Quiz data*/
    /** Model class holding the current quiz session data */
    private QuizSession session;
    /** Current level and operation type */
    private int levelIndex, operationType;

    /*Scores and answers*/
    private int correctButtonIndex;  // Position of correct answer button (0-3)
    private int correctAnswer;       // The correct numeric answer
    /** Dynamic values used to generate incorrect answer choices */
    private int operationStep;       // Increment value for wrong answers
    /** Indexes for tracking progress */
    private int questionIndex = 0;   // Current question number
    private int colorIndex = 0;      // Index for answer colors
    private int chosenIndex = 0;     // Index for selected answers
    /** For text-based operations like square roots */
    private String correctText;      // Correct answer as text
    private ArrayList<String> textChoices; // Potential answers as text
    private Boolean firstQuestion = true; // Flag for first question             
    /**         
     *  Strings the log of the correct and chosen answer
     *  **/
    private ArrayList questionLog;
    private ArrayList answerColors;
    private ArrayList chosenAnswers;
    /** Flag for text-based operations */
    private Boolean textMode = false;

    /** Settings */
    private boolean soundEnabled = true;
    private long pausedElapsed = 0L;

    /**
     * Called when the activity is starting. Sets up the user interface,
     * initializes game data, and prepares the first question.
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state
     */
    @Override
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    protected void onCreate(Bundle savedInstanceState) {

        /*Create the view and save instanceState*/

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);
        loadInterstitialAd();

        /*Create the arrays objects*/

        textChoices = new ArrayList<>();
        session = new QuizSession();
        answerColors = new ArrayList();
        chosenAnswers = new ArrayList();
        questionLog = new ArrayList();

        /*Volume toggle button*/

        Button btnVol = findViewById( R.id.btnVolum_duel );

        Intent intent=getIntent();
        // Both extras are read only when "indLevel" is present. Otherwise levelIndex and
        // operationType stay 0, and the question switches below show nothing.
        if (intent.hasExtra( "indLevel" )){
            levelIndex = intent.getIntExtra( "indLevel", 0 );
            operationType = intent.getIntExtra( "indTypeOpera",1 );
        }

        /*Link the media object to the source file*/

        falseSound=MediaPlayer.create(this, R.raw.song_false);
        trueSound =MediaPlayer.create(this, R.raw.song_true );


        /*Create an action bar object to customize it*/
        f.a_2 actionBar = E();

        /*Blank title and an up button in the action bar*/

        if ( actionBar != null ) {
            actionBar.u( " " );
            actionBar.r( true );
            actionBar.s( true );
        }

        /*Find the Meter and create an object of the class Handler*/

        timer = findViewById( R.id.chronometer2 );
        handler = new Handler();

        /*Random position of the correct answer*/

        random = new Random();
        // Random position 0..3 for the first question. The setNumericChoices and setTextChoices
        // cases turn it into a button.
        correctButtonIndex = random.nextInt( 4 );

        /*Create the answer views*/


        answerButton0 = (Button) findViewById( R.id.btNombr0 );
        answerButton1 = (Button) findViewById( R.id.btNombr1 );
        answerButton2 = (Button) findViewById( R.id.btNombr2 );
        answerButton3 = (Button) findViewById( R.id.btNombr3 );
        operationText = (TextView) findViewById( R.id.txtOperration );
        scoreText = (TextView) findViewById( R.id.txtScore );
        questionCountText = (TextView) findViewById( R.id.txtNombreTeste );
        // The counter reads "number/total" and is rewritten whenever questionNumber changes.
        questionCountText.setText( session.questionNumber+"/"+session.questionTotal );

        /*My instructions below about the display of the first question in the test.
         * Always test whether it has reached its purpose or is it time to display the results window
         *  */

        if (session.questionNumber <session.questionTotal){
            // Types 1..6 are addition, subtraction, multiplication, division, power and square
            // root. Any other value shows no question and leaves the buttons empty.
            switch (operationType) {

                case 1:
                    showAdditionQuestion( correctButtonIndex );
                    break;
                case 2:
                    showSubtractionQuestion( correctButtonIndex);
                    break;
                case 3:
                    showMultiplicationQuestion( correctButtonIndex);
                    break;
                case 4:
                    showDivisionQuestion(correctButtonIndex);
                    break;
                case 5:
                    showPowerQuestion(correctButtonIndex);
                    break;
                case 6:
                    showSquareRootQuestion(correctButtonIndex);
                    break;
            }

        }else{
            session.questionNumber =1;
            questionCountText.setText( session.questionNumber+"/"+session.questionTotal );
            switch (operationType) {

                case 1:
                    showAdditionQuestion( correctButtonIndex);
                    break;

                case 2:
                    showSubtractionQuestion( correctButtonIndex);
                    break;
                case 3:
                    showMultiplicationQuestion( correctButtonIndex);
                    break;
                case 4:
                    showDivisionQuestion(correctButtonIndex);
                    break;
                case 5:
                    showPowerQuestion(correctButtonIndex);
                    break;
                case 6:
                    showSquareRootQuestion(correctButtonIndex);
                    break;
            }
        }

        /*
        * Listener for the answer with index 0,
        * i.e. when the user chooses it*/
        answerButton0.setOnClickListener( view -> onAnswer0Clicked( view ) );

        /*
        * Listener for the answer with index 1,
        * i.e. when the user chooses it*/
        answerButton1.setOnClickListener( view -> onAnswer1Clicked( view ) );
        /*
        * Listener for the answer with index 2,
        * i.e. when the user chooses it*/
        answerButton2.setOnClickListener( view -> onAnswer2Clicked( view ) );
        /*
        * Listener for the answer with index 3,
        * i.e. when the user chooses it*/
        answerButton3.setOnClickListener( view -> onAnswer3Clicked( view ) );
        /*
        Listener for the sound button*/
        btnVol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundEnabled) {
                    // The flag only gates playAnswerSound. The players stay created either way.
                    btnVol.setBackground( getResources().
                            getDrawable(R.drawable.ic_volume_off) );
                    soundEnabled=false;
                }else {
                    btnVol.setBackground( getResources().
                            getDrawable(R.drawable.ic_volume_up) );
                    soundEnabled=true;
                }
            }
        });

    }

    /**
     * Handles back button press. Shows the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // Back never closes the quiz directly. It goes through the exit dialog, whose menu button
        // finishes the activity.
        showExitDialog();
    }

    /**
     * Called when activity resumes. Reloads interstitial ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A load is also requested on every resume. A newly loaded ad replaces any earlier one in
        // interstitialAd.
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages( null );
        trueSound.release();
        falseSound.release();
    }

    /**
     * Initiates the moving through the questions.
     * This method is called one second after the user has selected an answer.
     */

//    ---------------------------------------------------------------| nextQuestion {start}|-------------------------------------------------------

    private void nextQuestion() {

        // Clear the red and green highlights left on the buttons by the previous answer.
        answerButton0.setBackgroundResource( R.drawable.carrer_button_main );
        answerButton1.setBackgroundResource( R.drawable.carrer_button_main );
        answerButton2.setBackgroundResource( R.drawable.carrer_button_main );
        answerButton3.setBackgroundResource( R.drawable.carrer_button_main );
        answerButton0.setEnabled( true );
        answerButton1.setEnabled( true );
        answerButton2.setEnabled( true );
        answerButton3.setEnabled( true );

        // Pick a new random position for each question so the correct answer is not always on the
        // same button.
        correctButtonIndex = random.nextInt( 4 );
        // Counted before the end check. After the last answer questionNumber becomes questionTotal
        // + 1.
        session.questionNumber++;
        questionCountText.setText( session.questionNumber+"/"+session.questionTotal );

        /*
        we check if the session has come to an end
        or does it still have test questions to ask*/

        if ( session.questionNumber < session.questionTotal + 1 ) {

            switch (operationType) {

                case 1:
                    showAdditionQuestion( correctButtonIndex);
                    break;
                case 2:
                    showSubtractionQuestion( correctButtonIndex);
                    break;
                case 3:
                    showMultiplicationQuestion( correctButtonIndex);
                    break;
                case 4:
                    showDivisionQuestion(correctButtonIndex);
                    break;
                case 5:
                    showPowerQuestion(correctButtonIndex);
                    break;
                case 6:
                    showSquareRootQuestion(correctButtonIndex);
                    break;
            }

        } else {
            showFinishDialog();
        }

    }

//    ---------------------------------------------------------------| nextQuestion {end}|-------------------------------------------------------

    /*-----------------------------------------| Answer Block {start}|----------------------------------------*/
    /*Method describing the actions carried out when we clicked the corresponding button index*/

    private void onAnswer0Clicked(android.view.View view){

        // Read the chronometer before recordAnswer calls resetTimer, or this answer's time would
        // be lost.
        session.totalSeconds+= getElapsedSeconds();

        // chosenIndex, colorIndex and questionIndex advance together. Entry i of chosenAnswers,
        // answerColors and questionLog belongs to question i, and showFinishDialog relies on that.
        chosenAnswers.add(chosenIndex, answerButton0.getText().toString());
        chosenIndex++;
        if (!textMode) {

            // In numeric mode every button text is a whole number written by setNumericChoices, so
            // parseInt succeeds.
            if ( Integer.parseInt( answerButton0.getText().toString() ) != correctAnswer ) {
                answerButton0.setBackgroundResource( R.drawable.carrer_button_rouge_main );
                highlightCorrectAnswers();
                recordAnswer(false);
            }

            else {
                answerButton0.setBackgroundResource( R.drawable.carrer_button_vert_main );
                recordAnswer(true);
            }

        } else {

            // Square-root questions compare button text with correctText instead of parsing
            // numbers.
            if ( !answerButton0.getText().equals( correctText ) ) {
                answerButton0.setBackgroundResource( R.drawable.carrer_button_rouge_main );
                highlightRightTextAnswer();
                recordAnswer(false);
            }

            else {
                answerButton0.setBackgroundResource( R.drawable.carrer_button_vert_main );
                recordAnswer(true);
            }

        }
        // Always scheduled, whether right or wrong. The highlight stays visible for the one-second
        // delay.
        scheduleNextQuestion();
    }

    private void onAnswer1Clicked(android.view.View view){

        session.totalSeconds+= getElapsedSeconds();

        chosenAnswers.add(chosenIndex, answerButton1.getText().toString());
        chosenIndex++;
        if (!textMode) {

            if ( Integer.parseInt( answerButton1.getText().toString() ) != correctAnswer ) {
                answerButton1.setBackgroundResource( R.drawable.carrer_button_rouge_main );
                highlightCorrectAnswers();
                recordAnswer(false);
            }

            else {
                answerButton1.setBackgroundResource( R.drawable.carrer_button_vert_main );
                recordAnswer(true);
            }

        } else {

            if ( !answerButton1.getText().equals( correctText ) ) {
                answerButton1.setBackgroundResource( R.drawable.carrer_button_rouge_main );
                highlightRightTextAnswer();
                recordAnswer(false);
            }

            else {
                answerButton1.setBackgroundResource( R.drawable.carrer_button_vert_main );
                recordAnswer(true);
            }

        }
        scheduleNextQuestion();
    }

    private void onAnswer2Clicked(android.view.View view){

        session.totalSeconds+= getElapsedSeconds();

        chosenAnswers.add(chosenIndex, answerButton2.getText().toString());
        chosenIndex++;
        if (!textMode) {

            if ( Integer.parseInt( answerButton2.getText().toString() ) != correctAnswer ) {
                answerButton2.setBackgroundResource( R.drawable.carrer_button_rouge_main );
                highlightCorrectAnswers();
                recordAnswer(false);
            }

            else {
                answerButton2.setBackgroundResource( R.drawable.carrer_button_vert_main );
                recordAnswer(true);
            }

        } else {

            if ( !answerButton2.getText().equals( correctText ) ) {
                answerButton2.setBackgroundResource( R.drawable.carrer_button_rouge_main );
                highlightRightTextAnswer();
                recordAnswer(false);
            }

            else {
                answerButton2.setBackgroundResource( R.drawable.carrer_button_vert_main );
                recordAnswer(true);
            }

        }
        scheduleNextQuestion();
    }

    private void onAnswer3Clicked(android.view.View view){

        session.totalSeconds+= getElapsedSeconds();

        chosenAnswers.add(chosenIndex, answerButton3.getText().toString());
        chosenIndex++;
        if (!textMode) {

            if ( Integer.parseInt( answerButton3.getText().toString() ) != correctAnswer ) {
                answerButton3.setBackgroundResource( R.drawable.carrer_button_rouge_main );
                highlightCorrectAnswers();
                recordAnswer(false);
            }

            else {
                answerButton3.setBackgroundResource( R.drawable.carrer_button_vert_main );
                recordAnswer(true);
            }

        } else {

            if ( !answerButton3.getText().equals( correctText ) ) {
                answerButton3.setBackgroundResource( R.drawable.carrer_button_rouge_main );
                highlightRightTextAnswer();
                recordAnswer(false);
            }

            else {
                answerButton3.setBackgroundResource( R.drawable.carrer_button_vert_main );
                recordAnswer(true);
            }

        }
        scheduleNextQuestion();
    }


    /**
     * Numeric mode only. It parses all four buttons, and any button equal to correctAnswer turns
     * green.
     */
    private void highlightCorrectAnswers() {

        /*
        * This method is activated ONLY when the user has chosen a wrong answer.
        * The purpose of this method is to highlight the correct answer on the
        * corresponding button if it is one of the four buttons*/

        //    ---------------------for numeric mode --------------------------------
        if ( Integer.parseInt( answerButton0.getText().toString() ) == correctAnswer ) {
            answerButton0.setBackgroundResource( R.drawable.carrer_button_vert_main );
        }
        if ( Integer.parseInt( answerButton1.getText().toString() ) ==correctAnswer ) {
            answerButton1.setBackgroundResource( R.drawable.carrer_button_vert_main );
        }
        if ( Integer.parseInt( answerButton2.getText().toString() ) == correctAnswer ) {
            answerButton2.setBackgroundResource( R.drawable.carrer_button_vert_main );
        }
        if ( Integer.parseInt( answerButton3.getText().toString() ) == correctAnswer ) {
            answerButton3.setBackgroundResource( R.drawable.carrer_button_vert_main );
        }
    }

    /**
     * Text-mode counterpart of highlightCorrectAnswers, matching on correctText.
     */
    private void highlightRightTextAnswer() {

        /* This method is activated ONLY when the user has chosen a wrong answer.
        * The purpose of this method is to highlight the correct answer on the
        * corresponding button if it is one of the four buttons*/

        //    ---------------------for textMode-------------------------
        if ( answerButton0.getText().equals( correctText ) ) {
            answerButton0.setBackgroundResource( R.drawable.carrer_button_vert_main );
        }
        if ( answerButton1.getText().equals( correctText ) ) {
            answerButton1.setBackgroundResource( R.drawable.carrer_button_vert_main );
        }
        if ( answerButton2.getText().equals( correctText ) ) {
            answerButton2.setBackgroundResource( R.drawable.carrer_button_vert_main );
        }
        if ( answerButton3.getText().equals( correctText ) ) {
            answerButton3.setBackgroundResource( R.drawable.carrer_button_vert_main );
        }

    }

    /*After 1 sec, we run the nextQuestion method*/
    private void scheduleNextQuestion() {

        // The Handler was created on the main thread in onCreate, so nextQuestion runs there and
        // may touch the views. Stopping the timer freezes the display during the delay, and the
        // buttons stay locked until nextQuestion, so each question takes one answer.
        handler.postDelayed( () -> nextQuestion(), 1000 );
        timer.stop();
        answerButton0.setEnabled( false );
        answerButton1.setEnabled( false );
        answerButton2.setEnabled( false );
        answerButton3.setEnabled( false );

    }

    /*Restart the Meter from zero*/

    private void resetTimer() {
        // The base becomes "now", so the next getElapsedSeconds measures only the following
        // question.
        timer.setBase( SystemClock.elapsedRealtime() );
        pausedElapsed=0;
    }

    /*------------------------------------------| Answer Block {end}|-----------------------------------------*/

    /*----------------------------------------| Finish quiz dialogs {start}|----------------------------------------*/
    /*Method to display finish window */

    @SuppressLint("SetTextI18n")
    private void showFinishDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        @SuppressLint("InflateParams") View viewD = getLayoutInflater().inflate( R.layout.dialog_finish_quiz, null );

        /*Calculate the average time per exercise*/

        try {
            // Integer division. With 37 s over 5 correct answers the average is 7. With
            // answeredCount 0 the division throws and the average is set to 0.
            session.averageSeconds = session.secondsSum / session.answeredCount;
        } catch (Exception ex) {
            session.averageSeconds =0;
        }

        /*Smth Buttons*/

        ImageButton btHome =  viewD.getRootView().findViewById( R.id.imgBtHome );
        ImageButton btRate =  viewD.getRootView().findViewById( R.id.imgBtLike );
        ImageButton btRestart =  viewD.getRootView().findViewById( R.id.imgBtReturn );

        /*TextView*/

        ScoreDatabase checkBsData = new ScoreDatabase( this, "quiz" );

        TextView txtScore =  viewD.getRootView().findViewById( R.id.txtScoreDialog );
        txtScore.setText( " " + session.score);

        TextView countCorrectAnswers =  viewD.getRootView().findViewById( R.id.txtCorrect_Answersi );
        countCorrectAnswers.setText( " " + session.correctCount );

        TextView txtTime = viewD.getRootView().findViewById( R.id.txtTmpsQuiz );
        txtTime.setText( " " + session.totalSeconds + " s" );

        TextView countWrongAnswers =  viewD.getRootView().findViewById( R.id.txtWrong_Answers );
        countWrongAnswers.setText( " " + session.wrongCount );

        TextView answersLabel =  viewD.getRootView().findViewById( R.id.txtAnswer1 );

        ProgressBar progressBar = viewD.findViewById( R.id.circularProgressBar );

        // The percentage is fixed to 15 questions. For example, 11 correct gives 11 * 100 / 15 =
        // 73.
        progressBar.setProgress( session.correctCount * 100 / 15 );

        TextView txtNote2 = viewD.findViewById( R.id.txtNote );
        txtNote2.setText( session.correctCount * 100 / 15 + "%" );


        // An IndexOutOfBoundsException from either save also skips finishRound, so the result
        // presenter is not shown.
        try {
            /*Save the new results in the corresponding table*/
            checkBsData.saveResult( levelIndex, session.score, 0, session.correctCount, session.wrongCount, session.totalSeconds, session.correctCount*100/15, 1 );

            /*Save the best result*/
            checkBsData.saveBestScore( levelIndex, session.score );
            // At this point questionNumber is questionTotal + 1, so finishRound takes the result
            // branch, not the exit dialog.
            finishRound( operationType, levelIndex );

        } catch (IndexOutOfBoundsException ex) {
            /*There will be no recording or the best score*/
        }

        // One line per question. "#0A9F04" is the colour recordAnswer stores for a right answer,
        // and then only the expected answer is shown. Otherwise the chosen answer in its stored
        // colour is followed by the expected one.
        for (int i = 0; i < session.questionTotal; i++) {
            // Square-root rounds keep their expected answers as text. All other types use the
            // numeric answer list.
            if (operationType == 6) {
                if ( answerColors.get( i ).equals( "#0A9F04" ) ) {
                    answersLabel.append( Html.fromHtml( questionLog.get( i ) + "<font color='#0A9F04'>" + session.getCorrectTexts().get( i ) + "</font>" ) );
                } else {
                    answersLabel.append( Html.fromHtml( questionLog.get( i ) + "<font color='" + answerColors.get( i ) + "'>" + chosenAnswers.get( i ) + "</font><font color='#0A9F04'>--> " + session.getCorrectTexts().get( i ) + "</font>" ) );
                }
            } else {
                if ( answerColors.get( i ).equals( "#0A9F04" ) ) {
                    answersLabel.append( Html.fromHtml( questionLog.get( i ) + "<font color='#0A9F04'>" + session.getAnswers().get( i ) + "</font>" ) );
                } else {
                    answersLabel.append( Html.fromHtml( questionLog.get( i ) + "<font color='" + answerColors.get( i ) + "'>" + chosenAnswers.get( i ) + "</font><font color='#0A9F04'>--> " + session.getAnswers().get( i ) + "</font>" ) );
                }
            }
            answersLabel.append( "\n" );
        }
        builder.setView( viewD );

        final AlertDialog dialog = builder.create();
        // Touching outside does not close the dialog, so the user must take one of its buttons.
        dialog.setCanceledOnTouchOutside( false );
        dialog.show();

        btRestart.setOnClickListener( (view) -> restartQuiz( dialog, view ) );
        btHome.setOnClickListener( (view) -> exitToLevelSelect( dialog, view ) );
        btRate.setOnClickListener( (view) -> resetAndRate( view ) );
    }

    private void showExitDialog() {

        AlertDialog.Builder builder2 = new AlertDialog.Builder( this );
        @SuppressLint("InflateParams") View viewD = getLayoutInflater().inflate( R.layout.dialog_nofinish, null );
        ImageButton menu =  viewD.getRootView().findViewById( R.id.btnNFMenu );
        ImageButton rate =  viewD.getRootView().findViewById( R.id.btnNFRate );
        ImageButton cont =  viewD.getRootView().findViewById( R.id.btnNFContinue );
        builder2.setView( viewD );
        final AlertDialog sheetExit = builder2.create();
        sheetExit.setCanceledOnTouchOutside( false );
        sheetExit.show();

        menu.setOnClickListener( (view) -> onExitMenuClicked( sheetExit, view ) );
        // Continue only hides the dialog. The chronometer was not stopped, so time spent with the
        // dialog open counts toward the current answer.
        cont.setOnClickListener( (view) -> dismissDialog( sheetExit, view ) );
        rate.setOnClickListener( (view) -> onRateButtonClicked( view ) );
    }

    /**
     * Shows a dialog for requesting user rating of the application.
     * If the user rates highly, opens the Play Store.
     */

    private void showRatingDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        @SuppressLint("InflateParams") View viewD = getLayoutInflater().inflate( R.layout.dialogwindowrate, null );
        Button btnOk = viewD.getRootView().findViewById( R.id.btnOk );
        Button btnCloseRate = viewD.getRootView().findViewById( R.id.btnCloseRate );
        RatingBar ratingBar = viewD.getRootView().findViewById( R.id.ratingBar );
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // The progress drawable is cast to LayerDrawable. Only its third layer is tinted with
        // colorStart.
        stars.getDrawable( 2 ).setColorFilter( ContextCompat.getColor( this, R.color.colorStart ), PorterDuff.Mode.SRC_ATOP );
        builder.setView( viewD );
        final AlertDialog dialog = builder.create();
        // OK stays hidden until the rating first changes. onRatingChanged reveals it.
        btnOk.setVisibility( View.INVISIBLE );
        dialog.setCanceledOnTouchOutside( false );
        dialog.show();

        ratingBar.setOnRatingBarChangeListener( (ratingBar1, rating, fromUser) -> onRatingChanged( btnOk, ratingBar1, rating, fromUser ) );
        btnOk.setOnClickListener( (view) -> onSubmitRating( ratingBar, dialog, view ) );
        btnCloseRate.setOnClickListener( (view) -> onRatingCloseClicked( dialog, view ) );

    }

    /*Shows the result window once the last question has its answer, otherwise the exit dialog*/

    private void finishRound(int operation, int level) {
        ResultPresenter resultPresenter = new ResultPresenter( this, operation );
        // Reached from the action-bar up button during a round, this only offers the exit dialog.
        // The result is shown only once every question is done.
        if (session.questionNumber <= session.questionTotal) {
            showExitDialog();
        } else {
            resultPresenter.show( String.valueOf( session.score ), operation, level );
        }
    }

    /*--------------------------| Flow handlers  |-------------------------*/

    /**
     * Handles the moment when the user goes back to the  menu after finished a level
     *
     * @param dialog of the alert dialog
     * @param view The view that was clicked (the home button)
     */
    private void exitToLevelSelect(AlertDialog dialog, View view) {
        // Counters are cleared before leaving so a later round starts from question 1.
        resetSession();
        Intent intent = new Intent( getBaseContext(), SelectNiveau_Quiz.class);
        intent.putExtra( "ind", operationType );
        startActivity( intent );
        finish();
        // Called after finish(). If no ad is loaded yet, this only requests one.
        showInterstitialAd();
        dialog.dismiss();
    }

    /**
     * Handles the user request for a rating from the pop up window
     *
     * @param view The view that was clicked(the like button)
     */
    private void resetAndRate(View view) {
        resetSession();
        showRatingDialog();
    }

    private void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Handling of the moment the user plays again
     *
     * @param dialog of the alert dialog
     * @param view Reference to the button that was clicked (the return button)
     */
    private void restartQuiz(AlertDialog dialog, View view) {
        resetSession();
        showInterstitialAd();
        dialog.dismiss();
        // recreate() runs onCreate again, which builds new lists, a new session and a new random
        // position.
        recreate();
    }

    /*--------------------------| Flow handlers  |-------------------------*/

    /*----------------------------------------| Finish quiz dialogs {end}|----------------------------------------*/

    /*-------------------------------------------| Quiz stats mthodes |------------------------------*/


    /*Quiz result*/

    @SuppressLint("SetTextI18n")
    private void recordAnswer(boolean isCorrect) {
        ScoreDatabase bdScore = new ScoreDatabase( this, "quiz");

        if (isCorrect) {
            /*Play a sound for the correct answer*/
            playAnswerSound(soundEnabled,true);

            // The colour string stored here is matched again in showFinishDialog to tell right
            // answers from wrong ones.
            answerColors.add( colorIndex, "#0A9F04" );
            colorIndex++;

            session.correctCount++;
            // Only right answers add to secondsSum and answeredCount, so the average in the finish
            // dialog covers right answers only.
            session.secondsSum += getElapsedSeconds();

            session.answeredCount++;
            resetTimer();

            // The new score comes from ScoreDatabase.updateScore for this level. This class never
            // changes it directly except to reset it to 0.
            session.score=bdScore.updateScore(levelIndex, session.score, true );
            scoreText.setText( " : " +session.score );
        }
        else {

            playAnswerSound(soundEnabled,false);

            answerColors.add( colorIndex, "#FF0101" );
            colorIndex++;
            session.wrongCount++;
            // The timer is reset on both paths so each question is timed from its own start.
            resetTimer();

            session.score=bdScore.updateScore(levelIndex,session.score, false );
            scoreText.setText( " : " + session.score );
        }
    }

    /**
     * Plays the appropriate sound for answer feedback based on correctness.
     *
     * @param isSoundEnabled Whether sound is enabled
     * @param isCorrect Whether the answer was correct
     */
    private void playAnswerSound(boolean isSoundEnabled, boolean isCorrect) {
        if (isSoundEnabled) {
            // Uses the players created in onCreate. Toggling sound off does not stop one that is
            // already playing.
            if (isCorrect) trueSound.start();
            else falseSound.start();
        }
    }

    /**
     * Resets counters and indexes so the next question reads session entry 0 and shows 1/total.
     * firstQuestion true makes the next question call rebuild the session data.
     */
    private void resetSession() {

        session.correctCount = 0;
        session.wrongCount = 0;
        session.questionNumber = 1;
        questionCountText.setText( session.questionNumber+"/"+session.questionTotal );
        session.averageSeconds = 0;
        session.answeredCount = 0;
        session.secondsSum = 0;
        firstQuestion = true;
        session.score = 0;
        chosenIndex = 0;
        colorIndex = 0;
        questionIndex = 0;

    }

    /*---------------------------------- | For separation |-----------------------------------------*/


    /*----------------------------------| Question Bloc {start}|------------------------------*/
    /*Method that will ask the addition questions*/

    // Answers ordering by correct button position

    /**
     * Displays an addition question from the session data
     * and sets up the answer choices.
     *
     * @param correctIndex The position (0-3) where the correct answer should appear
     */
    @SuppressLint("SetTextI18n")
    private void showAdditionQuestion(int correctIndex) {
        startTimer();

        // The question data for the whole round is built once, on the first question after a start
        // or reset. Later calls only read from the lists.
        if (firstQuestion) {
            this.session.setupAddition( levelIndex );
            firstQuestion = false;
        }

        // questionIndex selects the question and is advanced after all of its values have been
        // read.
        operationText.setText( session.getOperands().get( questionIndex ) + " + " + session.getSecondOperands().get( questionIndex ) + " =  ? " );
        questionLog.add( questionIndex, session.getOperands().get( questionIndex ) + " + " + session.getSecondOperands().get( questionIndex ) + " = " );

        correctAnswer = session.getAnswers().get( questionIndex );
        operationStep = session.getOperationSteps().get( questionIndex);
        // Advanced only after the answer and step for this question have been read.
        questionIndex++;
        setNumericChoices(correctIndex);
    }

    /**
     * Displays a subtraction question from the session data
     * and sets up the answer choices.
     *
     * @param correctIndex The position (0-3) where the correct answer should appear
     */
    @SuppressLint("SetTextI18n")
    private void showSubtractionQuestion(int correctIndex) {
        startTimer();

        if (firstQuestion) {
            this.session.setupSubtraction( levelIndex );
            firstQuestion = false;
        }

        operationText.setText( session.getOperands().get( questionIndex ) + " - " + session.getSecondOperands().get( questionIndex ) + " =  ? " );
        questionLog.add( questionIndex, session.getOperands().get( questionIndex ) + " - " + session.getSecondOperands().get( questionIndex ) + " = " );

        correctAnswer = session.getAnswers().get( questionIndex );
        operationStep = session.getOperationSteps().get( questionIndex);
        questionIndex++;
        setNumericChoices(correctIndex);
    }

    /**
     * Displays a multiplication question from the session data
     * and sets up the answer choices.
     *
     * @param correctIndex The position (0-3) where the correct answer should appear
     */
    @SuppressLint("SetTextI18n")
    private void showMultiplicationQuestion(int correctIndex) {
        startTimer();

        if (firstQuestion) {
            this.session.setupMultiplication(levelIndex );
            firstQuestion = false;
        }

        operationText.setText( session.getOperands().get( questionIndex ) + " \u00D7 " + session.getSecondOperands().get( questionIndex ) + " =  ? " );
        questionLog.add( questionIndex, session.getOperands().get( questionIndex ) + " \u00D7 " + session.getSecondOperands().get( questionIndex ) + " = " );

        correctAnswer = session.getAnswers().get( questionIndex );
        operationStep = session.getOperationSteps().get( questionIndex);
        questionIndex++;
        setNumericChoices(correctIndex);
    }

    /**
     * Displays a division question from the session data
     * and sets up the answer choices.
     *
     * @param correctIndex The position (0-3) where the correct answer should appear
     */
    @SuppressLint("SetTextI18n")
    private void showDivisionQuestion(int correctIndex) {

        startTimer();

        if (firstQuestion) {
            this.session.setupDivision( levelIndex );
            firstQuestion = false;
        }

        operationText.setText( session.getOperands().get( questionIndex ) + "\u00F7" + session.getSecondOperands().get( questionIndex ) + " =  ? " );
        questionLog.add( questionIndex, session.getOperands().get( questionIndex ) + "\u00F7" + session.getSecondOperands().get( questionIndex ) + " = " );

        correctAnswer = session.getAnswers().get( questionIndex );
        operationStep = session.getOperationSteps().get( questionIndex);
        questionIndex++;
        setNumericChoices(correctIndex);

    }

    /**
     * Displays a power question from the session data
     * and sets up the answer choices.
     *
     * @param correctIndex The position (0-3) where the correct answer should appear
     */

    @SuppressLint("SetTextI18n")
    private void showPowerQuestion(int correctIndex) {
        startTimer();
        // Superscript digits indexed by the exponent. The second operand must be 0..9 or the array
        // lookup throws.
        String[] powers = {"\u00B0", "\u00B9", "\u00B2", "\u00B3", "\u2074", "\u2075", "\u2076", "\u2077", "\u2078", "\u2079"};

        if (firstQuestion) {
            this.session.setupPower(levelIndex );
            firstQuestion = false;
        }

        // The exponent is written as a superscript, so "2" with exponent 3 shows as 2³.
        operationText.setText( session.getOperands().get( questionIndex ) + powers[session.getSecondOperands().get( questionIndex )] + " =  ? " );
        questionLog.add( questionIndex, session.getOperands().get( questionIndex ) + powers[session.getSecondOperands().get( questionIndex )] + " = " );

        correctAnswer = session.getAnswers().get( questionIndex );
        operationStep = session.getOperationSteps().get( questionIndex);
        questionIndex++;
        setNumericChoices(correctIndex);
    }

    /**
     * Displays a square root question from the session data
     * and sets up the text answer choices.
     *
     * @param correctIndex The position (0-3) where the correct answer should appear
     */
    @SuppressLint("SetTextI18n")
    private void showSquareRootQuestion(int correctIndex) {
        startTimer();

        if (firstQuestion) {
            this.session.setupSquareRoot( levelIndex );
            firstQuestion = false;
        }
        // Once set, textMode stays true for this activity instance. A restart goes through
        // recreate, which builds a new instance.
        textMode = true;
        operationText.setText( "\u221A" + session.getOperands().get( questionIndex ) + " =  ? " );
        questionLog.add( questionIndex, "\u221A" + session.getOperands().get( questionIndex ) + " = " );

        // A square root stores its answer as text plus a list of wrong choices. correctAnswer and
        // operationStep are not used here.
        correctText = session.getCorrectTexts().get(questionIndex);
        textChoices = session.getTextChoices().get(questionIndex);

        questionIndex++;
        // textChoices must hold at least three entries, because setTextChoices reads indexes 0..2.
        setTextChoices(correctIndex);

    }

    private void startTimer() {
        // pausedElapsed is only ever set to 0 in this class, so the base is the current time and
        // the display starts at 00:00.
        timer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
        timer.start();
    }

    //    ---------------------------------------------------------------|----------------------------------------------------------------------------
    //    ------------------------------------------------------------| Choice Block{start} |-----------------------------------------------------

    private void setNumericChoices(int correctIndex) {
        // The case number is not the button index. Case 0 puts the answer on button 1, case 1 on
        // button 3, case 2 on button 0 and case 3 on button 2. Each button is still equally
        // likely.
        switch (correctIndex){
            // Wrong choices are answer + 2·step, answer + 3·step and answer ± step. With answer 12
            // and step 3 this case shows 12, 18, 21, 9.
            case 2:
                answerButton0.setText(String.valueOf(correctAnswer));
                answerButton1.setText(String.valueOf(correctAnswer + operationStep * 2));
                answerButton2.setText(String.valueOf(correctAnswer + operationStep * 3));
                // If operationStep is 0, all four buttons show the same value.
                answerButton3.setText(String.valueOf(correctAnswer + getSignedOperationStep()));
                break;

            case 1:
                answerButton0.setText(String.valueOf(correctAnswer + operationStep * 3));
                answerButton1.setText(String.valueOf(correctAnswer + operationStep * 2));
                answerButton2.setText(String.valueOf(correctAnswer + getSignedOperationStep()));
                answerButton3.setText(String.valueOf(correctAnswer));
                break;

            case 3:
                answerButton0.setText(String.valueOf(correctAnswer + operationStep * 2));
                answerButton1.setText(String.valueOf(correctAnswer + getSignedOperationStep()));
                answerButton2.setText(String.valueOf(correctAnswer));
                answerButton3.setText(String.valueOf(correctAnswer + operationStep * 3));
                break;

            case 0:
                answerButton0.setText(String.valueOf(correctAnswer + getSignedOperationStep()));
                answerButton1.setText(String.valueOf(correctAnswer));
                answerButton2.setText(String.valueOf(correctAnswer + operationStep * 2));
                answerButton3.setText(String.valueOf(correctAnswer + operationStep * 3));
                break;

        }
    }

    private void setTextChoices(int correctIndex) {
        // The correct text goes on button 3, 1, 2 or 0 for cases 1, 2, 3 and 0. The three wrong
        // texts fill the other buttons in a case-dependent order.
        switch (correctIndex) {
            case 1:
                answerButton0.setText(textChoices.get(2));
                answerButton1.setText(textChoices.get(1));
                answerButton2.setText(textChoices.get(0));
                answerButton3.setText(correctText);
                break;
            case 2:
                answerButton0.setText(textChoices.get(1));
                answerButton1.setText(correctText);
                answerButton2.setText(textChoices.get(2));
                answerButton3.setText(textChoices.get(0));
                break;
            case 3:
                answerButton0.setText(textChoices.get(2));
                answerButton1.setText(textChoices.get(0));
                answerButton2.setText(correctText);
                answerButton3.setText(textChoices.get(1));
                break;
            case 0:
                answerButton0.setText(correctText);
                answerButton1.setText(textChoices.get(0));
                answerButton2.setText(textChoices.get(1));
                answerButton3.setText(textChoices.get(2));
                break;
        }
    }

    /**
     * Calculates the signed step value used to build one of the wrong answer choices.
     *
     * @return Positive step if correctAnswer is zero or negative, negative step otherwise
     */

    private int getSignedOperationStep() {
        int signedOperationStep;
        // For a positive answer the step is subtracted, so this choice lies below the answer. For
        // zero or a negative answer it is added. For example, 12 with step 3 gives 9, and 0 with
        // step 3 gives 3.
        if (correctAnswer > 0) {

            signedOperationStep = -operationStep;
        } else {
            signedOperationStep = operationStep;
        }
        return signedOperationStep;
    }

    //    ---------------------------------------------------------------|Choice Block{end} |-------------------------------------------------------

    /**
     * Calculates the elapsed seconds from the timer display format (mm:ss).
     *
     * @return The elapsed time in seconds
     */
    private int getElapsedSeconds() {
        // Chronometer text in mm:ss form, for example "01:25", which becomes 1 * 60 + 25 = 85
        // seconds.
        String[] time = timer.getText().toString().split( ":" );
        int minutes = Integer.parseInt( time[0] );
        int seconds = Integer.parseInt( time[1] );

        return minutes * 60 + seconds;
    }

    /*---------------------------------| Question Bloc {end} |-------------------------------*/


    /*-------------------------------------------| Other methodes {start} |------------------------------*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow does not simply navigate back. It goes through finishRound, which shows the
        // exit dialog or the result.
        if (id == android.R.id.home) {
            finishRound( operationType, levelIndex );
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    //------------------------ rate button clicked or ratting visibility---------------
    private void onRateButtonClicked(View view) {
        showRatingDialog();
    }

    private void onRatingChanged(Button btnOk, RatingBar ratingBar1, float rating, boolean fromUser) {
        // The callback's rating argument is replaced by the bar's current value.
        rating = ratingBar1.getRating();
        btnOk.setVisibility( View.VISIBLE );
        /*We check if the number of stars that the user has colored is greater or equal to 4, because that means they like this app*/
        if (rating >= 4.0) {
            btnOk.setText( getString( R.string.dilog_rate_btncomment ) );

        } else {
            btnOk.setText(getString( R.string.dilog_rate_btnok) );
            showInterstitialAd();

        }
    }

    //----------------------Smth buttons clicked /go to the menu -----reset and rating

    private void onExitMenuClicked(AlertDialog sheet, View view) {
        // Level selection reopens on the same operation type through the "ind" extra.
        Intent intent = new Intent( getBaseContext(), SelectNiveau_Quiz.class);
        intent.putExtra( "ind", operationType );
        startActivity( intent );
        finish();
        sheet.dismiss();
        showInterstitialAd();
    }

    private void onRatingCloseClicked(AlertDialog dialog, View view) {
        Intent intent = new Intent( getBaseContext(), SelectNiveau_Quiz.class);
        intent.putExtra( "ind", operationType );
        startActivity( intent );
        dialog.dismiss();
        finish();
        showInterstitialAd();
    }

    private void onSubmitRating(RatingBar ratingBar, AlertDialog dialog, View view) {
        /*Get the intent */

        Intent intent = new Intent( getBaseContext(), SelectNiveau_Quiz.class);
        intent.putExtra( "ind", operationType );
        // Level selection is started first, so the store page opened below ends up on top of it.
        startActivity( intent );

        /*We check if the number of stars that the user has colored is greater or equal to 4, because that means they like this app*/

        if (ratingBar.getRating() >= 4.0) {
            /*Create a object of the class uri , we add to him as parameter the Play Store page*/
            Uri uri = Uri.parse( "market://details?id=" + getPackageName() );
            /*create a object of the class Intent*/
            Intent rtIntent = new Intent( Intent.ACTION_VIEW, uri );
            // The market: scheme needs a store app. Without one, ActivityNotFoundException falls
            // back to the web page for the same package.
            try {
                startActivity( rtIntent );
            } catch (ActivityNotFoundException ex) {
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + getPackageName() ) ) );
            }
        }
        dialog.dismiss();
        finish();
    }


    /*-------------------------------------------| Other methodes {end} |------------------------------*/

    /*-------------------------------------------| Ads Unit {start} |------------------------------*/

    public void loadInterstitialAd() {
        l_2.c(
                l_2.a()
                        .e()
                        .c(1)
                        .b("G")
                        .a());

        // Initialize the Mobile Ads SDK.
        l_2.b(this, new k3.c_2() {
            @Override
            public void a(k3.b_2 initializationStatus) {

            }});
        // Create an ad request.
        f3.e_2 interstitielRequest = new f3.e_2.a_2().c();
        // Load an ad.
        o3.a_2.a(this
                , getResources().getString(R.string.interstitiel_ad_unit_id)
                , interstitielRequest,
                new o3.b_2() {
                    @Override
                    public void b(o3.a_2 interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        Math_Quiz.this.interstitialAd = interstitialAd;
                        Log.i("Math_Quiz", "onAdLoaded");

                        Math_Quiz.this.interstitialAd.b(new i_2() {
                            @Override
                            public void b() {
                                // Called when the ad is dismissed.
                                // Set the interstitial var to null so that it is reloaded.
                                Math_Quiz.this.interstitialAd = null;
                                Log.i("Math_Quiz", "The ad was dismissed.");

                            }

                            @Override
                            public void c(f3.a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Set the interstitial var to null so that it is reloaded.
                                Math_Quiz.this.interstitialAd = null;
                                Log.i("Math_Quiz", "The ad failed to show.");

                            }

                            @Override
                            public void e() {
                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                    }

                    @Override
                    public void a(j_2 loadAdError) {
                        // Handle the error
                        Log.i("Math_Quiz", loadAdError.c());
                        // Cleared on load failure so showInterstitialAd requests a fresh load
                        // instead of showing an earlier ad.
                        interstitialAd = null;

                    }
                });

    }
    private void showInterstitialAd() {

        // When nothing is loaded, nothing is shown this time. A new load is requested for the next
        // call.
        if (interstitialAd != null) {
            Log.i("Math_Quiz", "Ad_Int is load");
            interstitialAd.d(this);

        } else {
            Log.i("Math_Quiz", "Ad_Int did not load");
            loadInterstitialAd();
        }

    }
    /*-------------------------------------------| Ads Unit {end} |------------------------------*/

}
