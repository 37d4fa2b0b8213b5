/*
 * Runs a two-player arithmetic duel on one screen: both players see the same question with four
 * answer buttons each, and player B's half is turned upside down. onCreate reads the level and
 * operation from the intent, builds both halves, asks the first question through one of six
 * ask*Round methods, and wires the click handlers. A right answer scores the player by how many of
 * their own misses came before it, locks the round, and through scheduleNextQuestion asks the next
 * question one second later; a wrong answer passes the turn to the other player. When
 * quizSession.c passes quizSession.i, showFinishDialog saves and shows both results, and the exit,
 * rate and finish dialogs lead back to SelectNiveau_Duel, several of them also trying an
 * interstitial through showInterstitialOrFallback.
 */
package com.RaltaVan.Quiz.Kids;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.RaltaVan.Quiz.kids.R;
import com.airbnb.lottie.LottieAnimationView;

import f3.i_2;
import f3.j_2;
import f3.l_2;

import java.util.ArrayList;
import java.util.Random;

import results.ResultPresenter;

/**
 * Each round's state lives in the fields below. The ask*Round methods write it, and the answer
 * click handlers set up in onCreate read it.
 */
public class Math_Duel extends f.b_2 {
    /**
     * this variavle manipulte the TextView of quation between A and B
     */
    private TextView operationTextA, operationTextB;
    /**
     * Player A's four answer buttons. Their order matters because fillNumericOptions and
     * fillTextOptions put the correct answer on a fixed button for each answerSlot value.
     */
    private Button btnA0 = null, btnA1 = null, btnA2 = null, btnA3 = null;
    /**
     * Player B's buttons get the same texts as A's in the same order, so both players see the same
     * choices in the same places.
     */
    private Button btnB0 = null, btnB1 = null, btnB2 = null, btnB3 = null;
    private ProgressBar progressB, progressA;
    private TextView scoreTextA, scoreTextB;
    /**
     * Player B's running score. It is shown in scoreTextB and compared with pointsA to pick the
     * winner's trophy.
     */
    private int scoreB;
    /**
     * Attempt tier per player for the current question. It starts at 1, rises by one on each of
     * that player's misses, and picks the points through pointsForStep.
     */
    private int multiplierA = 1, multiplierB = 1;
    /**
     * Totals for the whole game. The correct counts also drive the progress bars, whose maximum is
     * 15.
     */
    private int correctCountA, wrongCountA, correctCountB, wrongCountB;
    /**
     * Position in the quizSession lists for the next question. Each ask*Round reads at this index
     * and then advances it.
     */
    private int questionIndex = 0;
    private Handler handler;
    private Random random;

    private Button volumeButton;
    /**
     * Player A's running score, shown in scoreTextA.
     */
    private int pointsA;
    /**
     * True until the first question of a game is asked, so the quizSession setup call for the
     * level runs once per game. resetGame sets it back to true.
     */
    private Boolean firstQuestion = true;
    /**
     * Operation taken from the intent: 1 addition, 2 subtraction, 3 multiplication, 4 division, 5
     * exponent, 6 square root. Any other value matches no case, so no question is asked.
     */
    private int operationType;
    private int levelIndex;
    private MediaPlayer soundFalse, soundTrue;
    /**
     * Set by askSquareRootRound and not cleared anywhere in this class. While it is true, clicks
     * compare button text with answerText instead of currentAnswer.
     */
    private Boolean textAnswerMode = false;
    private boolean soundOn = true;
    /**
     * A random value from 0 to 3 that picks one of four fixed layouts of the options. It is not
     * the index of the correct button.
     */
    private int answerSlot;
    /**
     * Numeric answer of the current question, compared in its decimal text form with the tapped
     * button's label.
     */
    private int currentAnswer;
    /**
     * Spacing between the numeric options: the wrong choices sit one, two and three steps away
     * from the answer.
     */
    private int step;
    /**
     * Correct answer for a text-mode round, taken from quizSession.r().
     */
    private String answerText;
    /**
     * The three wrong strings for a text-mode round. fillTextOptions reads entries 0 to 2, so it
     * needs at least three.
     */
    private ArrayList<String> optionStrings;
    private QuizSession quizSession;
    /**
     * A ready interstitial, or null when none has loaded or the last one was dismissed or failed
     * to show.
     */
    private o3.a_2 interstitialAd;

    /**
     * Pause dialog, opened on back press and from submitScore. Touches outside it are ignored, so
     * only its buttons close it: menu leaves for level select, continue closes it and tries an ad,
     * rate opens the rate dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(Math_Duel.this);
        View mExt = getLayoutInflater().inflate(R.layout.dialog_nofinish, null);
        ImageButton btnMenu = mExt.getRootView().findViewById(R.id.btnNFMenu);
        ImageButton btnLike = mExt.getRootView().findViewById(R.id.btnNFRate);
        ImageButton btnCountinu = mExt.getRootView().findViewById(R.id.btnNFContinue);
        mDialog.setView(mExt);
        AlertDialog ext = mDialog.create();
        ext.setCanceledOnTouchOutside(false);
        ext.show();
        btnMenu.setOnClickListener(v -> {
            goToLevelSelect(ext, v);
        });
        btnCountinu.setOnClickListener( v -> {
            continueFromExitDialog(ext, v);
        });
        btnLike.setOnClickListener(v -> {
            onRateClicked(v);
        });
    }

    // Points for a correct answer, fewer as wrong attempts add up
    private int pointsForStep(int step) {
        int points;
        // A first try passes 1 and earns 5. After two misses the tier is 3, which earns 3. A tier
        // of 0, or 5 and above, earns 1.
        switch (step) {
            case 1:
                points = 5;
                break;
            case 2:
                points = 4;
                break;
            case 3:
                points = 3;
                break;
            case 4:
                points = 2;
                break;
            case 0:
            default:
                points = 1;
                break;
        }
        return points;
    }


    /**
     * Builds both halves from one layout. That layout is inflated twice with identical IDs, so
     * each button is looked up inside its own inflated part rather than through the activity. This
     * must run before any ask*Round call, because those write into these views.
     */
    private  void initViews(){
        LinearLayout viewPlayerB = findViewById(R.id.conLyout_B);
        LinearLayout viewPlayerA = findViewById(R.id.conLyout_A);
        LinearLayout viewWidgets = findViewById(R.id.contain_progress);
        // Rotating B's container lets the player sitting across the device read B's half upright.
        viewPlayerB.setRotation(180f);
        View partPlayerA = LayoutInflater.from(this).inflate(R.layout.activity_duel_parti, viewPlayerA, false);
        btnA0 = partPlayerA.findViewById(R.id.btDuelNombr0);
        btnA1 = partPlayerA.findViewById(R.id.btDuelNombr1);
        btnA2 = partPlayerA.findViewById(R.id.btDuelNombr2);
        btnA3 = partPlayerA.findViewById(R.id.btDuelNombr3);
        operationTextA = partPlayerA.findViewById(R.id.DueltxtOperation);
        viewPlayerA.addView(partPlayerA);
        View partPlayerB = LayoutInflater.from(this).inflate(R.layout.activity_duel_parti, viewPlayerB, false);
        btnB0 = partPlayerB.findViewById(R.id.btDuelNombr0);
        btnB1 = partPlayerB.findViewById(R.id.btDuelNombr1);
        btnB2 = partPlayerB.findViewById(R.id.btDuelNombr2);
        btnB3 = partPlayerB.findViewById(R.id.btDuelNombr3);
        operationTextB = partPlayerB.findViewById(R.id.DueltxtOperation);
        // Each part is inflated with attachToRoot false, so it is added here explicitly; without
        // addView the half would stay empty.
        viewPlayerB.addView(partPlayerB);
        View progressBar = LayoutInflater.from(this).inflate(R.layout.bar_progress, viewWidgets, false);
        progressA = progressBar.findViewById(R.id.DuelprogressBarA);
        progressA.setProgress(0);
        // The maximum of 15 matches the 15 used for the percentages in showFinishDialog, so a full
        // bar means 15 correct answers.
        progressA.setMax(15);
        scoreTextA = progressBar.findViewById(R.id.txtNoteplayerA);
        scoreTextA.setText("0");
        progressB = progressBar.findViewById(R.id.DuelprogressBarB);
        progressB.setProgress(0);
        progressB.setMax(15);
        scoreTextB = progressBar.findViewById(R.id.txtNoteplayerB);
        scoreTextB.setText("0");
        // The volume button sits in the shared middle strip, so either player can toggle sound.
        volumeButton = progressBar.findViewById(R.id.btnVolum_Duel);
        viewWidgets.addView(progressBar);

    }

    /**
     * Rating dialog, opened from the exit dialog and the finish dialog. It can only be closed
     * through its OK or close button.
     */
    private void showRateDialog() {
        AlertDialog.Builder mDialg = new AlertDialog.Builder(Math_Duel.this);//1
        View mEdit = getLayoutInflater().inflate(R.layout.dialogwindowrate, null);//2
        Button btnOk = mEdit.getRootView().findViewById(R.id.btnOk);
        Button btnClose = mEdit.getRootView().findViewById(R.id.btnCloseRate);
        RatingBar ratingBar =mEdit.getRootView().findViewById(R.id.ratingBar);
        LayerDrawable stars = (LayerDrawable)ratingBar.getProgressDrawable();
        // Tints the layer at index 2 with colorStart. The cast requires the bar's progress
        // drawable to be a LayerDrawable with at least three layers.
        stars.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
        mDialg.setView(mEdit);//3
        AlertDialog edit = mDialg.create();//4
        // OK stays hidden until a rating is chosen; onRatingChanged then shows it and sets its
        // label.
        btnOk.setVisibility(View.INVISIBLE);
        edit.setCanceledOnTouchOutside(false);//5
        edit.show();//6
        ratingBar.setOnRatingBarChangeListener((r, rating, fromUser) -> {
            onRatingChanged(btnOk, r, rating, fromUser);
        });
        btnOk.setOnClickListener(v -> {
            submitRating(ratingBar, edit, v);
        });
        btnClose.setOnClickListener(v -> {
            finishAndGoToLevels(edit, v);
        });
    }

    private void showFinishDialog(){
        AlertDialog.Builder mDialg = new AlertDialog.Builder(Math_Duel.this);//1
        View mFinish = getLayoutInflater().inflate(R.layout.dialog_finish_duel, null);//2
        // Results are saved in a ScoreStore under the key "duel".
        ScoreStore sco = new ScoreStore(this, "duel");
        TextView txtScorePA= mFinish.getRootView().findViewById(R.id.txtScorePlayerA);
        TextView txtTrueA= mFinish.getRootView().findViewById(R.id.txtVraiPlayerA);
        TextView txtFauxeA= mFinish.getRootView().findViewById(R.id.txtFauxePlayerA);
        TextView txtScorePB= mFinish.getRootView().findViewById(R.id.txtScorePlayerB);
        TextView txtTrueB= mFinish.getRootView().findViewById(R.id.txtVraiPlayerB);
        TextView txtFauxeB= mFinish.getRootView().findViewById(R.id.txtFauxePlayerB);
        LottieAnimationView lottieTreophieA = mFinish.getRootView().findViewById(R.id.animationTrophie_A);
        LottieAnimationView lottieTreophieB = mFinish.getRootView().findViewById(R.id.animationTrophie_B);
        lottieTreophieA.setProgress(1.0f);lottieTreophieA.setSpeed(0.7f);
        lottieTreophieB.setProgress(1.0f);lottieTreophieB.setSpeed(0.7f);
       // A gets the trophy only with a strictly higher score, so a tie shows B's trophy.
       if(pointsA>scoreB) {
           lottieTreophieA.s();
           lottieTreophieB.setVisibility(View.GONE);
       } else {
              lottieTreophieA.setVisibility(View.GONE);
              lottieTreophieB.s();
       };
       // Each listener calls s() on its own view again from onAnimationEnd. The hidden view also
       // gets one.
       lottieTreophieA.g(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            lottieTreophieA.s();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
       });
       lottieTreophieB.g(new Animator.AnimatorListener() {
           @Override
           public void onAnimationStart(Animator animation) {

           }

           @Override
           public void onAnimationEnd(Animator animation) {
            lottieTreophieB.s();
           }

           @Override
           public void onAnimationCancel(Animator animation) {

           }

           @Override
           public void onAnimationRepeat(Animator animation) {

           }
       });
        // Percentages use integer division by 15: 12 correct gives 12*100/15 = 80, and 7 correct
        // gives 46. An IndexOutOfBoundsException from any call here is swallowed and skips the
        // remaining calls in this block, and the dialog still opens.
        try {
        sco.d(levelIndex, pointsA, scoreB, correctCountA, wrongCountA,
                correctCountB, wrongCountB, 0, 0,
                correctCountA *100/ 15, correctCountB *100/ 15, 1);
        sco.b(levelIndex, pointsA,  scoreB);
        submitScore(operationType,levelIndex);
        } catch (IndexOutOfBoundsException ignored) {}
        // The texts are filled from the counters before resetGame below zeroes them, so the dialog
        // shows the finished game's numbers.
        txtScorePA.setText(String.valueOf(pointsA));txtTrueA.setText(String.valueOf(correctCountA));txtFauxeA.setText(String.valueOf(wrongCountA));
        txtScorePB.setText(String.valueOf(scoreB));txtTrueB.setText(String.valueOf(correctCountB));txtFauxeB.setText(String.valueOf(wrongCountB));
        mDialg.setView(mFinish);//3
        AlertDialog ralt = mDialg.create();//4
        ralt.setCanceledOnTouchOutside(false);//5
        ralt.show();//6
        // Clears the counters and rewinds questionIndex while the dialog is up, so the next
        // ask*Round starts a new game from its first question.
        resetGame();
        ImageButton btnMenu=mFinish.findViewById(R.id.btnMenu_Duel);
        btnMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as goToLevelSelect: back to level select with the operation in "ind",
                // then this activity finishes.
                Intent intent = new Intent(getBaseContext(), SelectNiveau_Duel.class);
                intent.putExtra("ind",operationType);
                startActivity(intent);
                finish();
                ralt.dismiss();
                showInterstitialOrFallback();
            }
        });
        ImageButton btnReduire=mFinish.findViewById(R.id.btnReplay_Duel);
        btnReduire.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // recreate rebuilds the activity, so onCreate runs again and a new game starts
                // with fresh fields.
                ralt.dismiss();
                recreate();
                showInterstitialOrFallback();
            }
        });
        ImageButton btnLike=mFinish.findViewById(R.id.btnLike);
        btnLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the counters again before the rate dialog opens; the finish dialog stays
                // open underneath.
                resetGame();
                showRateDialog();
        }
        });
    }

    /**
     * Enables or disables all four of A's buttons together. The click handlers use this together
     * with setBButtonsEnabled to pass the turn between players.
     */
    private void setAButtonsEnabled(Boolean check){
        btnA0.setEnabled(check);
        btnA1.setEnabled(check);
        btnA2.setEnabled(check);
        btnA3.setEnabled(check);
    }
    private void setBButtonsEnabled(Boolean check){
        btnB0.setEnabled(check);
        btnB1.setEnabled(check);
        btnB2.setEnabled(check);
        btnB3.setEnabled(check);
    }

    /**
     * Callers pass soundOn as play, so muting skips both sounds. isTrue picks the right-answer
     * player or the wrong-answer player.
     */
    private void playSound(boolean play, boolean isTrue){
        if (play) {
            MediaPlayer mp = isTrue ? soundTrue : soundFalse;
            mp.start();
        }
    }

    @SuppressLint("SetTextI18n")
    private void askExponentRound(int answerSlot) {
        Boolean check = true;
        setBButtonsEnabled(check);
        setAButtonsEnabled(check);
        // Superscript characters indexed by the u() value, so that value must be 0 to 9 or the
        // lookup throws. Index 0 holds "°".
        String[] p={"°","¹","²","³","⁴","⁵","⁶","⁷","⁸","⁹"};
        // l(levelIndex) is called only before the first question of a game, ahead of the first
        // reads of t(), u(), s() and p().
        if (firstQuestion) {
            quizSession.l(levelIndex);
            firstQuestion = false;
        }
        operationTextB.setText(quizSession.t().get(questionIndex) +p[quizSession.u().get(questionIndex)]+ " =  ? ");
        operationTextA.setText(quizSession.t().get(questionIndex) +p[quizSession.u().get(questionIndex)]+ " =  ? ");
        // currentAnswer and step come from s() and p() at the same index. questionIndex then moves
        // on before fillNumericOptions places the options.
        currentAnswer = quizSession.s().get(questionIndex);
        step =  quizSession.p().get(questionIndex);
        questionIndex++;
        fillNumericOptions(answerSlot);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleAnswerA(boolean isCorrect, View btn) {
        if (isCorrect) {
                playSound(soundOn, true);
                btn.setBackground(getDrawable(R.drawable.carrer_button_vert_main));
                pointsA += pointsForStep(multiplierA);
                correctCountA++;
                progressA.setProgress(correctCountA);
                scoreTextA.setText(String.valueOf(pointsA));
                // A's buttons lock too, so the round is scored and advanced once.
                setAButtonsEnabled(false);
                scheduleNextQuestion();
        } else {
            playSound(soundOn, false);
            btn.setBackground(getDrawable(R.drawable.carrer_button_rouge_main));
            multiplierA++;
            wrongCountA++;
        }

    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private void handleAnswerB(boolean isCorrect, View btn) {
        if (isCorrect) {
                playSound(soundOn, true);
                btn.setBackground(getDrawable(R.drawable.carrer_button_vert_main));
                scoreB += pointsForStep(multiplierB);
                correctCountB++;
                progressB.setProgress(correctCountB);
                scoreTextB.setText(String.valueOf(scoreB));
                // Locking B's buttons stops a second tap by B from scoring again and posting a
                // second scheduleNextQuestion before the one-second delay ends.
                setBButtonsEnabled(false);
                scheduleNextQuestion();
        } else {
            playSound(soundOn, false);
            btn.setBackground(getDrawable(R.drawable.carrer_button_rouge_main));
            multiplierB++;
            wrongCountB++;
        }
    }

    @SuppressLint("SetTextI18n")
    private void resetGame() {
        scoreB = 0;pointsA = 0;multiplierA = 1;multiplierB = 1;correctCountB = 0;correctCountA = 0;wrongCountA = 0;wrongCountB = 0;
        progressB.setProgress(0);progressA.setProgress(0);
        firstQuestion = true;
        questionIndex = 0;
    }

    @SuppressLint("SetTextI18n")
    private void askSquareRootRound(int answerSlot) {
        Boolean check = true;
        setBButtonsEnabled(check);
        setAButtonsEnabled(check);
        // o(levelIndex) is the once-per-game setup for this operation.
        if (firstQuestion) {
            quizSession.o(levelIndex);
            firstQuestion = false;
        }
        textAnswerMode = true;
        operationTextB.setText("√"+quizSession.t().get(questionIndex) + " =  ? ");
        operationTextA.setText("√"+quizSession.t().get(questionIndex) + " =  ? ");
        answerText = quizSession.r().get(questionIndex);
        optionStrings = quizSession.q().get(questionIndex);
        questionIndex++;
        fillTextOptions(answerSlot);
    }
    @SuppressLint("SetTextI18n")
    private void askAdditionRound(int answerSlot) {
        Boolean check = true;
        setBButtonsEnabled(check);
        setAButtonsEnabled(check);
        if (firstQuestion) {
            quizSession.j(levelIndex);
            firstQuestion = false;
        }
        operationTextB.setText(quizSession.t().get(questionIndex) + " + " + quizSession.u().get(questionIndex) + " =  ? ");
        operationTextA.setText(quizSession.t().get(questionIndex) + " + " + quizSession.u().get(questionIndex) + " =  ? ");
        currentAnswer = quizSession.s().get(questionIndex);
        step = quizSession.p().get(questionIndex);
        questionIndex++;
        fillNumericOptions(answerSlot);
    }

    private void fillNumericOptions(int answerSlot) {
        // Resetting both tiers here gives each new question a fresh 5-point first try.
        multiplierA = 1;
        multiplierB = 1;
        // Writes the same four values to A and B. With currentAnswer 12 and step 3: slot 0 gives
        // 9, 12, 18, 21 (answer on button 1); slot 1 gives 21, 18, 9, 12 (button 3); slot 2 gives
        // 12, 18, 21, 9 (button 0); slot 3 gives 18, 9, 12, 21 (button 2). The four values differ
        // only when step is nonzero.
        switch (answerSlot) {
            case 0:
                btnB0.setText(String.valueOf(currentAnswer + getDistractorOffset()));
                btnB1.setText(String.valueOf(currentAnswer));
                btnB2.setText(String.valueOf(currentAnswer + step * 2));
                btnB3.setText(String.valueOf(currentAnswer + step * 3));
                btnA0.setText(String.valueOf(currentAnswer + getDistractorOffset()));
                btnA1.setText(String.valueOf(currentAnswer));
                btnA2.setText(String.valueOf(currentAnswer + step * 2));
                btnA3.setText(String.valueOf(currentAnswer + step * 3));
                break;
            case 1:
                btnB0.setText(String.valueOf(currentAnswer + step * 3));
                btnB1.setText(String.valueOf(currentAnswer + step * 2));
                btnB2.setText(String.valueOf(currentAnswer + getDistractorOffset()));
                btnB3.setText(String.valueOf(currentAnswer));
                btnA0.setText(String.valueOf(currentAnswer + step * 3));
                btnA1.setText(String.valueOf(currentAnswer + step * 2));
                btnA2.setText(String.valueOf(currentAnswer + getDistractorOffset()));
                btnA3.setText(String.valueOf(currentAnswer));
                break;
            case 2:
                btnB0.setText(String.valueOf(currentAnswer));
                btnB1.setText(String.valueOf(currentAnswer + step * 2));
                btnB2.setText(String.valueOf(currentAnswer + step * 3));
                btnB3.setText(String.valueOf(currentAnswer + getDistractorOffset()));
                btnA0.setText(String.valueOf(currentAnswer));
                btnA1.setText(String.valueOf(currentAnswer + step * 2));
                btnA2.setText(String.valueOf(currentAnswer + step * 3));
                btnA3.setText(String.valueOf(currentAnswer + getDistractorOffset()));
                break;
            case 3:
                btnB0.setText(String.valueOf(currentAnswer + step * 2));
                btnB1.setText(String.valueOf(currentAnswer + getDistractorOffset()));
                btnB2.setText(String.valueOf(currentAnswer));
                btnB3.setText(String.valueOf(currentAnswer + step * 3));
                btnA0.setText(String.valueOf(currentAnswer + step * 2));
                btnA1.setText(String.valueOf(currentAnswer + getDistractorOffset()));
                btnA2.setText(String.valueOf(currentAnswer));
                btnA3.setText(String.valueOf(currentAnswer + step * 3));
                break;
            default:
                break;
        }
    }

    private void fillTextOptions(int answerSlot) {
        // As in fillNumericOptions, each round starts both tiers at 1 again.
        multiplierA = 1;
        multiplierB = 1;
        // The answer lands on button 0, 3, 1 or 2 for slots 0, 1, 2 or 3, and optionStrings
        // entries 0 to 2 fill the other buttons. Any other slot leaves the previous texts in
        // place.
        switch (answerSlot) {
            case 0:
                btnB0.setText(String.valueOf(answerText));
                btnB1.setText(String.valueOf(optionStrings.get(0)));
                btnB2.setText(String.valueOf(optionStrings.get(1)));
                btnB3.setText(String.valueOf(optionStrings.get(2)));
                btnA0.setText(String.valueOf(answerText));
                btnA1.setText(String.valueOf(optionStrings.get(0)));
                btnA2.setText(String.valueOf(optionStrings.get(1)));
                btnA3.setText(String.valueOf(optionStrings.get(2)));
                break;
            case 1:
                btnB0.setText(String.valueOf(optionStrings.get(2)));
                btnB1.setText(String.valueOf(optionStrings.get(1)));
                btnB2.setText(String.valueOf(optionStrings.get(0)));
                btnB3.setText(String.valueOf(answerText));
                btnA0.setText(String.valueOf(optionStrings.get(2)));
                btnA1.setText(String.valueOf(optionStrings.get(1)));
                btnA2.setText(String.valueOf(optionStrings.get(0)));
                btnA3.setText(String.valueOf(answerText));
                break;
            case 2:
                btnB0.setText(String.valueOf(optionStrings.get(1)));
                btnB1.setText(String.valueOf(answerText));
                btnB2.setText(String.valueOf(optionStrings.get(2)));
                btnB3.setText(String.valueOf(optionStrings.get(0)));
                btnA0.setText(String.valueOf(optionStrings.get(1)));
                btnA1.setText(String.valueOf(answerText));
                btnA2.setText(String.valueOf(optionStrings.get(2)));
                btnA3.setText(String.valueOf(optionStrings.get(0)));
                break;
            case 3:
                btnB0.setText(String.valueOf(optionStrings.get(2)));
                btnB1.setText(String.valueOf(optionStrings.get(0)));
                btnB2.setText(String.valueOf(answerText));
                btnB3.setText(String.valueOf(optionStrings.get(1)));
                btnA0.setText(String.valueOf(optionStrings.get(2)));
                btnA1.setText(String.valueOf(optionStrings.get(0)));
                btnA2.setText(String.valueOf(answerText));
                btnA3.setText(String.valueOf(optionStrings.get(1)));
                break;
            default:
                break;
        }
    }
    @SuppressLint("SetTextI18n")
    private void askDivisionRound(int answerSlot) {
        Boolean check = true;
        setBButtonsEnabled(check);
        setAButtonsEnabled(check);
        if (firstQuestion) {
            quizSession.k(levelIndex);
            firstQuestion = false;
        }
        operationTextB.setText(quizSession.t().get(questionIndex) + " ÷ " + quizSession.u().get(questionIndex) + " =  ? ");
        operationTextA.setText(quizSession.t().get(questionIndex) + " ÷ " + quizSession.u().get(questionIndex) + " =  ? ");
        currentAnswer = quizSession.s().get(questionIndex);
        step = quizSession.p().get(questionIndex);
        questionIndex++;
        fillNumericOptions(answerSlot);
    }

    /**
     * Starts SelectNiveau_Duel with the operation in "ind", finishes this activity, closes the
     * dialog, and then tries an interstitial.
     */
    private void goToLevelSelect(AlertDialog dialog, View v) {
        Intent intent = new Intent(getBaseContext(), SelectNiveau_Duel.class);
        intent.putExtra("ind",operationType);
        startActivity(intent);
        finish();
        dialog.dismiss();
        showInterstitialOrFallback();
    }

    private void onRateClicked(View vw) {
        showRateDialog();
    }

    /**
     * Reads the rating from the bar. A rating of 4 or more puts the comment label on OK. A lower
     * rating puts the plain OK label on it and tries an interstitial, on every such change.
     */
    private void onRatingChanged(Button btnOk, RatingBar r, float rating, boolean fromUser) {
        float _rating = r.getRating();
        btnOk.setVisibility(View.VISIBLE);
        if (_rating >= 4) {
            btnOk.setText(getString(R.string.dilog_rate_btncomment));
        } else {
            btnOk.setText(getString(R.string.dilog_rate_btnok));
            showInterstitialOrFallback();
        }
    }

    /**
     * Closes the pause dialog and tries an interstitial; the game state is left as it was.
     */
    private void continueFromExitDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
        showInterstitialOrFallback();
    }

    /**
     * Starts level select first. Then, for 4 stars or more, it opens this package's store page,
     * falling back to the web store page when no app handles the market URI. The dialog is closed
     * and the activity finished in every case.
     */
    private void submitRating(RatingBar r, AlertDialog dialog, View v) {
        Intent intent = new Intent(getBaseContext(), SelectNiveau_Duel.class);
        intent.putExtra("ind",operationType);
        startActivity(intent);
        if (r.getRating() >= 4) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        dialog.dismiss();
        finish();
    }

    /**
     * Close button of the rate dialog: the same exit as goToLevelSelect, with the dialog dismissed
     * before finish.
     */
    private void finishAndGoToLevels(AlertDialog dialog, View v) {
        Intent intent = new Intent(getBaseContext(), SelectNiveau_Duel.class);
        intent.putExtra("ind",operationType);
        startActivity(intent);
        dialog.dismiss();
        finish();
        showInterstitialOrFallback();
    }

    @SuppressLint("SetTextI18n")
    private void askMultiplicationRound(int answerSlot) {
        Boolean check = true;
        setBButtonsEnabled(check);
        setAButtonsEnabled(check);
        if (firstQuestion) {
            // m(levelIndex) is the once-per-game setup for multiplication.
            quizSession.m(levelIndex);
            firstQuestion = false;
        }
        operationTextB.setText(quizSession.t().get(questionIndex) + " × " + quizSession.u().get(questionIndex) + " =  ? ");
        operationTextA.setText(quizSession.t().get(questionIndex) + " × " + quizSession.u().get(questionIndex) + " =  ? ");
        currentAnswer = quizSession.s().get(questionIndex);
        step = quizSession.p().get(questionIndex);
        questionIndex++;
        fillNumericOptions(answerSlot);
    }

    /**
     * After one second on the handler, this clears the green and red backgrounds on all eight
     * buttons, draws a new answerSlot, and advances quizSession.c. While c stays at or below i, it
     * asks the next question of operationType; otherwise the game ends in showFinishDialog. The
     * delay gives both players time to see the colored feedback.
     */
    private void scheduleNextQuestion() {
        Log.d("TAG", "pauseHandler() 0");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnB0.setBackgroundResource(R.drawable.carrer_button_main);
                Log.d("TAG", "pauseHandler() 0 1");
                btnB1.setBackgroundResource(R.drawable.carrer_button_main);
                btnB2.setBackgroundResource(R.drawable.carrer_button_main);
                btnB3.setBackgroundResource(R.drawable.carrer_button_main);
                Log.d("TAG", "pauseHandler() 0 2");
                btnA0.setBackgroundResource(R.drawable.carrer_button_main);
                btnA1.setBackgroundResource(R.drawable.carrer_button_main);
                btnA2.setBackgroundResource(R.drawable.carrer_button_main);
                btnA3.setBackgroundResource(R.drawable.carrer_button_main);
                Log.d("TAG", "pauseHandler() 1");
                answerSlot = random.nextInt(4);
                Log.d("TAG", "pauseHandler() 2- 1");
                // c is advanced before the check, so the game ends on the call that takes c past
                // i.
                quizSession.c++;
                Log.d("TAG", "pauseHandler() 2 -2");
                Log.d("TAG", "pauseHandler() 3");
                if (quizSession.c <= quizSession.i) {
                   switch (operationType) {
                        case 1:
                            askAdditionRound(answerSlot);
                            break;
                        case 2:
                            askSubtractionRound(answerSlot);
                            break;
                        case 3:
                            askMultiplicationRound(answerSlot);
                            break;
                        case 4:
                            askDivisionRound(answerSlot);
                            break;
                        case 5:
                            askExponentRound(answerSlot);
                            break;
                        case 6:
                            askSquareRootRound(answerSlot);
                            break;
                    }}else{
                    showFinishDialog();
                }
            }
        }, 1000);
    }

    /**
     * Called from showFinishDialog. While c is still below i, it opens the exit dialog instead.
     * Otherwise it passes quizSession.d as text, with the operation and level, to a() on a new
     * ResultPresenter.
     */
    private  void submitScore(int t, int l){
        ResultPresenter p = new ResultPresenter(this, t);
        if (quizSession.c < quizSession.i) {
            showExitDialog();
        } else {
            p.a(String.valueOf(quizSession.d), t,l);
        }
    }

    /**
     * With a loaded ad, it calls d(this) on it. Without one, it only starts a new load, so that
     * call shows nothing now but may leave an ad ready for a later call.
     */
    private void showInterstitialOrFallback() {
        if (interstitialAd != null) {
            Log.i("MyActivity", "Ad_Int is load");
            interstitialAd.d(Math_Duel.this);
        } else {
            Log.i("MyActivity", "Ad_Int did not load");
            loadInterstitialAd();
        }
    }

    @SuppressLint("SetTextI18n")
    private void askSubtractionRound(int answerSlot) {
        Boolean check = true;
        setBButtonsEnabled(check);
        setAButtonsEnabled(check);
        if (firstQuestion) {
            // n(levelIndex) is the once-per-game setup for subtraction. A's text is built with "
            // -" and B's with " - ", so the two halves can differ by one space.
            quizSession.n(levelIndex);
            firstQuestion = false;
        }
        operationTextB.setText(quizSession.t().get(questionIndex) + " - " + quizSession.u().get(questionIndex) + " =  ? ");
        operationTextA.setText(quizSession.t().get(questionIndex) + " -" + quizSession.u().get(questionIndex) + " =  ? ");
        currentAnswer = quizSession.s().get(questionIndex);
        step = quizSession.p().get(questionIndex);
        questionIndex++;
        fillNumericOptions(answerSlot);
    }

    /**
     * A positive answer gets -step, and zero or a negative answer gets +step. With answer 12 and
     * step 3 the result is 9; with answer 0 and step 2 it is 2.
     */
    private int getDistractorOffset() {
        return currentAnswer > 0 ? -step : step;
    }

    /**
     * Configures l_2, then requests an interstitial for the interstitiel_ad_unit_id string. The
     * result arrives later through the callback. It is called from onCreate, onResume and the
     * fallback path of showInterstitialOrFallback.
     */
    public void loadInterstitialAd() {
        l_2.c(l_2.a().e().c(1).b("G")
                        .a());
        l_2.b(this, new k3.c_2() {
            @Override
            public void a(k3.b_2 callStatus) {
            }
        });
        // Create an ad request.
        f3.e_2 adRequest = new f3.e_2.a_2().c();
        o3.a_2.a(this, getString(R.string.interstitiel_ad_unit_id), adRequest,
                new o3.b_2() {
                    @Override
                    public void a(j_2 loadError) {
                        // On a load failure, the message is logged and the field cleared, so the
                        // next showInterstitialOrFallback starts another load.
                        Log.i("MyActivity", loadError.c());
                        interstitialAd = null;
                    }
                    @Override
                    public void b(o3.a_2 ad) {
                        // Storing the ad here lets the next showInterstitialOrFallback use it. The
                        // full-screen callback set below clears the field again after dismissal or
                        // a failed show, so a dismissed ad is not reused.
                        interstitialAd = ad;
                        Log.i("MyActivity", "onAdLoaded");
                        ad.b(new i_2() {
                            @Override
                            public void b() {
                                // Called when fullscreen content is dismissed.
                                interstitialAd = null;
                                Log.i("MyActivity", "The ad was dismissed.");
                            }

                            @Override
                            public void c(f3.a_2 adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd = null;
                                Log.i("MyActivity", "The ad failed to show.");
                            }

                            @Override
                            public void e() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math__duel);
        loadInterstitialAd();
        f.a_2 actionBar = E();
        soundFalse = MediaPlayer.create(this, R.raw.song_false);
        soundTrue = MediaPlayer.create(this, R.raw.song_true);
        optionStrings = new ArrayList<>();
        quizSession = new QuizSession();
        // Handle intent extras
        Intent intent = getIntent();
        // Both values are read only when "indLevel" is present. Without it, levelIndex and
        // operationType keep their default 0, which matches no case below, so no question is
        // asked.
        if (intent.hasExtra("indLevel")) {
            levelIndex = intent.getIntExtra("indLevel", 0);
            operationType = intent.getIntExtra("indTypeOpera", 1);
        }

        if (actionBar != null) {
            actionBar.u(" ");
            actionBar.r(true);
            actionBar.s(true);
        }
        // A Handler created on the main thread without arguments uses that thread's looper, so the
        // delayed work in scheduleNextQuestion runs on the UI thread.
        handler = new Handler();
        random = new Random();
        answerSlot = random.nextInt(4);
        // initViews must come before the first ask*Round, because those methods write into the
        // buttons and texts it looks up.
        initViews();
        // If c is below i, the first question is asked directly. Otherwise c is set to 1 and
        // txtNombreTeste shows c/i, for example "1/10" when i is 10, before the same switch asks
        // it.
        if (quizSession.c < quizSession.i) {
            switch (operationType) {
                case 1:
                    askAdditionRound(answerSlot);
                    break;
                case 2:
                    askSubtractionRound(answerSlot);
                    break;
                case 3:
                    askMultiplicationRound(answerSlot);
                    break;
                case 4:
                    askDivisionRound(answerSlot);
                    break;
                case 5:
                    askExponentRound(answerSlot);
                    break;
                case 6:
                    askSquareRootRound(answerSlot);
                    break;
            }
        } else {
            quizSession.c = 1;
            TextView txtCount = findViewById(R.id.txtNombreTeste);
            txtCount.setText(quizSession.c + "/" + quizSession.i);
            switch (operationType) {
                case 1:
                    askAdditionRound(answerSlot);
                    break;
                case 2:
                    askSubtractionRound(answerSlot);
                    break;
                case 3:
                    askMultiplicationRound(answerSlot);
                    break;
                case 4:
                    askDivisionRound(answerSlot);
                    break;
                case 5:
                    askExponentRound(answerSlot);
                    break;
                case 6:
                    askSquareRootRound(answerSlot);
                    break;
            }
        }
        // All four A handlers follow one pattern. A correct tap locks B first, then handleAnswerA
        // scores and locks A. A wrong tap records the miss and passes the turn by enabling B and
        // locking A.
        btnA0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textAnswerMode ? btnA0.getText().equals(answerText) : btnA0.getText().equals(String.valueOf(currentAnswer))) {
                    setBButtonsEnabled(false);
                    handleAnswerA(true, btnA0);
                } else {
                    handleAnswerA(false, btnA0);
                    setBButtonsEnabled(true);
                    setAButtonsEnabled(false);
                }
            }
        });

        btnA1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textAnswerMode ? btnA1.getText().equals(answerText) : btnA1.getText().equals(String.valueOf(currentAnswer))) {
                    setBButtonsEnabled(false);
                    handleAnswerA(true, btnA1);
                } else {
                    handleAnswerA(false, btnA1);
                    setBButtonsEnabled(true);
                    setAButtonsEnabled(false);
                }
            }
        });

        btnA2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textAnswerMode ? btnA2.getText().equals(answerText) : btnA2.getText().equals(String.valueOf(currentAnswer))) {
                    setBButtonsEnabled(false);
                    handleAnswerA(true, btnA2);
                } else {
                    handleAnswerA(false, btnA2);
                    setBButtonsEnabled(true);
                    setAButtonsEnabled(false);
                }
            }
        });

        btnA3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textAnswerMode ? btnA3.getText().equals(answerText) : btnA3.getText().equals(String.valueOf(currentAnswer))) {
                    setBButtonsEnabled(false);
                    handleAnswerA(true, btnA3);
                } else {
                    handleAnswerA(false, btnA3);
                    setBButtonsEnabled(true);
                    setAButtonsEnabled(false);
                }
            }
        });

        // B's handlers mirror A's: a correct tap locks A, and a wrong one locks B and reopens A.
        // After each miss the turn passes to the other player until someone is right or the
        // question is left.
        btnB0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textAnswerMode ? btnB0.getText().equals(answerText) : btnB0.getText().equals(String.valueOf(currentAnswer))) {
                    setAButtonsEnabled(false);
                    handleAnswerB(true, btnB0);
                } else {
                    handleAnswerB(false, btnB0);
                    setBButtonsEnabled(false);
                    setAButtonsEnabled(true);
                }
            }
        });

        btnB1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textAnswerMode ? btnB1.getText().equals(answerText) : btnB1.getText().equals(String.valueOf(currentAnswer))) {
                    setAButtonsEnabled(false);
                    handleAnswerB(true, btnB1);
                } else {
                    handleAnswerB(false, btnB1);
                    setBButtonsEnabled(false);
                    setAButtonsEnabled(true);
                }
            }
        });

        btnB2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textAnswerMode ? btnB2.getText().equals(answerText) : btnB2.getText().equals(String.valueOf(currentAnswer))) {
                    setAButtonsEnabled(false);
                    handleAnswerB(true, btnB2);
                } else {
                    handleAnswerB(false, btnB2);
                    setBButtonsEnabled(false);
                    setAButtonsEnabled(true);
                }
            }
        });

        btnB3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textAnswerMode ? btnB3.getText().equals(answerText) : btnB3.getText().equals(String.valueOf(currentAnswer))) {
                    setAButtonsEnabled(false);
                    handleAnswerB(true, btnB3);
                } else {
                    if (textAnswerMode) btnB3.setBackgroundResource(R.drawable.carrer_button_rouge_main);
                    handleAnswerB(false, btnB3);
                    setBButtonsEnabled(false);
                    setAButtonsEnabled(true);
                }
            }
        });
        // Flips soundOn and swaps the icon. playSound reads soundOn on each answer, so the change
        // applies from the next tap.
        volumeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundOn) {
                    volumeButton.setBackground(getResources().getDrawable(R.drawable.ic_volume_off));
                    soundOn = false;
                } else {
                    volumeButton.setBackground(getResources().getDrawable(R.drawable.ic_volume_up));
                    soundOn = true;
                }
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Starts another interstitial load each time the activity returns to the foreground; the
        // callback may then replace interstitialAd with the newer ad.
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending scheduleNextQuestion post so it cannot update views or open
        // showFinishDialog after destruction, then releases both MediaPlayers.
        handler.removeCallbacksAndMessages(null);
        soundFalse.release();
        soundTrue.release();
    }
}
