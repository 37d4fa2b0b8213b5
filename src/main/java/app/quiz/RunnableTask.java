/*
 * Runs small deferred UI steps, each bound at construction to one target object and carried out
 * later through run(). One step asks the input method to show the keyboard for a view. The other
 * two advance a fifteen-question round, in the two-player duel and in the single-player quiz. Each
 * resets the answer buttons, picks a slot from 0 to 3 for the question method and bumps the
 * LevelBuilder question counter. Then it shows the next question, or builds the result dialog and
 * records the outcome through OperationStore. These steps read and write the activity's public
 * fields directly and touch views, so they must run on the UI thread.
 */
package app.quiz;

import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.airbnb.lottie.LottieAnimationView;

import app.levels.LevelBuilder;
import app.levels.OperationStore;
import app.ui.listeners.AnimationClearListener;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.DuelResultListener;
import app.ui.listeners.GameButtonListener;
import app.ui.listeners.QuizKeyListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Random;

/**
 * Runs one of several unrelated deferred actions, chosen by kind when the task is built. The
 * target must have the type that kind's case casts it to, or run() throws ClassCastException.
 * Kinds 2, 7 and 8 have their own case. Every other value, including a negative one, does
 * nothing.
 */
public final class RunnableTask implements Runnable {

    /**
     * Selects the case in run(); it is fixed at construction, so one instance performs the same
     * step every time it runs.
     */
    public final int kind;
    /**
     * The object the chosen case acts on: a View for kind 2, a MathDuel for kind 7, a MathQuiz for
     * kind 8. It is not checked when stored, so a mismatched type only fails when run() casts it.
     */
    public final Object target;

    /**
     * Stores both values without validation; an unknown kind is accepted here.
     */
    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends in return, so no case falls into the next one, and the target is cast
        // only inside its own case.
        switch (this.kind) {
            case 2:
                // Kind 2: the view that should receive typed input; its own Context supplies the
                // InputMethodManager, so no Activity reference is needed.
                View focusInput = (View) this.target;
                InputMethodManager imm = focusInput.getContext().getSystemService(InputMethodManager.class);
                // The getSystemService(Class) overload needs API 23 or later.
                imm.showSoftInput(focusInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 7:
                // Kind 7 resets all eight answer buttons, four per player, to the quiz_answer
                // background. Each field is checked first, and a null one throws
                // UninitializedPropertyAccessException with the given name, stopping the step
                // after the buttons already reset. Unlike the quiz case, the enabled state of the
                // buttons is not changed here.
                MathDuel md = (MathDuel) this.target;
                View view = md.playerBBtn0;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btn0_playerB");
                    throw null;
                }
                view.setBackgroundResource(R.drawable.quiz_answer);
                View view2 = md.playerBBtn1;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btn1_playerB");
                    throw null;
                }
                view2.setBackgroundResource(R.drawable.quiz_answer);
                View view3 = md.playerBBtn2;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btn2_playerB");
                    throw null;
                }
                view3.setBackgroundResource(R.drawable.quiz_answer);
                View view4 = md.playerBBtn3;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btn3_playerB");
                    throw null;
                }
                view4.setBackgroundResource(R.drawable.quiz_answer);
                View view5 = md.playerABtn0;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btn0_playerA");
                    throw null;
                }
                view5.setBackgroundResource(R.drawable.quiz_answer);
                View view6 = md.playerABtn1;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btn1_playerA");
                    throw null;
                }
                view6.setBackgroundResource(R.drawable.quiz_answer);
                View view7 = md.playerABtn2;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btn2_playerA");
                    throw null;
                }
                view7.setBackgroundResource(R.drawable.quiz_answer);
                View view8 = md.playerABtn3;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btn3_playerA");
                    throw null;
                }
                view8.setBackgroundResource(R.drawable.quiz_answer);
                // The duel draws from its own Random field; checkNotNull makes a null field throw
                // before any slot is chosen.
                Random random = md.random;
                Intrinsics.checkNotNull(random);
                // nextInt(4) yields 0 to 3, one position per answer button; the same value goes to
                // answerSlot and to the question method below, so both use the same slot.
                int answer = random.nextInt(4);
                md.answerSlot = answer;
                LevelBuilder levelBuilder = md.operation;
                if (levelBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("operation");
                    throw null;
                }
                // The counter is raised before the test. With a counter at 14, the fifteenth
                // question is shown; a counter already at 15 becomes 16 and opens the result
                // dialog instead.
                levelBuilder.currentQuestion++;
                if (levelBuilder.currentQuestion <= 15) {
                    // operationType picks the question kind, 1 addition through 6 square root; any
                    // other value shows no question, though the counter was still advanced.
                    switch (md.operationType) {
                        case 1:
                            md.showAdditionQuestion(answer);
                            break;
                        case 2:
                            md.showSubtractionQuestion(answer);
                            break;
                        case 3:
                            md.showMultiplicationQuestion(answer);
                            break;
                        case 4:
                            md.showDivisionQuestion(answer);
                            break;
                        case 5:
                            md.showExponentQuestion(answer);
                            break;
                        case 6:
                            md.showSquareRootQuestion(answer);
                            break;
                    }
                } else {
                    // Round over: the result dialog is built from dialog_result_duel, and all of
                    // its views are looked up and filled before the dialog is created and shown.
                    AlertDialog.Builder builder = new AlertDialog.Builder(md);
                    View layout = md.getLayoutInflater().inflate(R.layout.dialog_result_duel, null);
                    // The store is created with the "duel" tag; it is used below both to record
                    // the round and to report the level.
                    OperationStore levelHolder = new OperationStore(md, "duel");
                    final TextView playerA_txt_score = (TextView) layout.getRootView().findViewById(R.id.playerA_txt_score);
                    final TextView playerA_txt_rightAnswers = (TextView) layout.getRootView().findViewById(R.id.playerA_txt_rightAnswers);
                    final TextView playerA_txt_wrongAnswers = (TextView) layout.getRootView().findViewById(R.id.playerA_txt_wrongAnswers);
                    final TextView playerB_txt_score = (TextView) layout.getRootView().findViewById(R.id.playerB_txt_score);
                    final TextView playerB_txt_rightAnswers = (TextView) layout.getRootView().findViewById(R.id.playerB_txt_rightAnswers);
                    final TextView playerB_txt_wrongAnswers = (TextView) layout.getRootView().findViewById(R.id.playerB_txt_wrongAnswers);
                    LottieAnimationView lav_trophyA = (LottieAnimationView) layout.getRootView().findViewById(R.id.lav_trophyA);
                    LottieAnimationView lav_trophyB = (LottieAnimationView) layout.getRootView().findViewById(R.id.lav_trophyB);
                    // Progress 1.0 sets both trophy views to their last frame, and speed 0.7 slows
                    // any playback to 70 percent of the normal rate.
                    lav_trophyA.setProgress(1.0f);
                    lav_trophyA.setSpeed(0.7f);
                    lav_trophyB.setProgress(1.0f);
                    lav_trophyB.setSpeed(0.7f);
                    final LottieAnimationView leftAnimation = lav_trophyA;
                    final LottieAnimationView rightAnimation = lav_trophyB;
                    int finalScoreA = md.scoreA;
                    int finalScoreB = md.scoreB;
                    // Only one trophy plays and the other view is removed from layout with GONE.
                    // The test is strict, so a tie such as 40 to 40 plays playerB's trophy.
                    if (finalScoreA > finalScoreB) {
                        leftAnimation.playAnimation();
                        rightAnimation.setVisibility(View.GONE);
                    } else {
                        leftAnimation.setVisibility(View.GONE);
                        rightAnimation.playAnimation();
                    }
                    leftAnimation.addAnimatorListener(new AnimationClearListener(leftAnimation, 0));
                    rightAnimation.addAnimatorListener(new AnimationClearListener(rightAnimation, 1));
                    int currentLevel = md.level;
                    int scoreA = md.scoreA;
                    int scoreB = md.scoreB;
                    int rightA = md.correctA;
                    int wrongA = md.wrongA;
                    int rightB = md.correctB;
                    int wrongB = md.wrongB;
                    // Percentages use integer division over the fixed 15 questions. 7 right gives
                    // 700 / 15 = 46, rounded down, and 15 right gives 100.
                    int percentA = 100 * rightA / 15;
                    int percentB = 100 * rightB / 15;
                    // A failed record is swallowed so the dialog still appears; only
                    // IndexOutOfBoundsException is caught, and any other exception leaves run().
                    try {
                        levelHolder.recordOperation(currentLevel, scoreA, scoreB, rightA, wrongA, rightB, wrongB, percentA, percentB);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    // notifyLevel and showLevelResult share one try. If notifyLevel throws
                    // IndexOutOfBoundsException, the level result is skipped while the dialog
                    // below still opens.
                    try {
                        levelHolder.notifyLevel(md.level, md.scoreA, md.scoreB);
                        md.showLevelResult(md.operationType, md.level);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    // The text fields are filled from the activity's counters, read again rather
                    // than taken from the locals above. setText receives a String, so the dialog
                    // keeps these numbers after resetRound runs.
                    playerA_txt_score.setText(String.valueOf(md.scoreA));
                    playerA_txt_rightAnswers.setText(String.valueOf(md.correctA));
                    playerA_txt_wrongAnswers.setText(String.valueOf(md.wrongA));
                    playerB_txt_score.setText(String.valueOf(md.scoreB));
                    playerB_txt_rightAnswers.setText(String.valueOf(md.correctB));
                    playerB_txt_wrongAnswers.setText(String.valueOf(md.wrongB));
                    // The dialog is created before it is shown. setCanceledOnTouchOutside(false)
                    // blocks dismissal by touching outside, but the back key can still cancel
                    // because cancelable is left at its default.
                    builder.setView(layout);
                    final AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // resetRound runs right after the dialog opens. The three dialog buttons are
                    // then wired to listeners that take the activity, with codes 1 and 2
                    // separating the menu and retry actions.
                    md.resetRound();
                    ((ImageButton) layout.findViewById(R.id.btn_toMenu)).setOnClickListener(new DuelResultListener(md, dialog, 1));
                    ((ImageButton) layout.findViewById(R.id.btn_try_again)).setOnClickListener(new DuelResultListener(dialog, md, 2));
                    ((ImageButton) layout.findViewById(R.id.btn_next_Level)).setOnClickListener(new GameButtonListener(md, 1));
                }
                return;
            case 8:
                // The quiz counterpart of kind 7: it resets four buttons, picks a slot from 0 to
                // 3, and advances the "n / 15" counter. It shows the next question or, after the
                // fifteenth, the result dialog. The buttons, locked by the answer, are unlocked.
                MathQuiz mq = (MathQuiz) this.target;
                // Each of the four buttons gets the quiz_answer background and is enabled again. A
                // button field still null throws UninitializedPropertyAccessException with its
                // name and leaves the remaining buttons untouched.
                View view9 = mq.btnNumber0;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNumber0");
                    throw null;
                }
                view9.setBackgroundResource(R.drawable.quiz_answer);
                view9.setEnabled(true);
                View view10 = mq.btnNumber1;
                if (view10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNumber1");
                    throw null;
                }
                view10.setBackgroundResource(R.drawable.quiz_answer);
                view10.setEnabled(true);
                View view11 = mq.btnNumber2;
                if (view11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNumber2");
                    throw null;
                }
                view11.setBackgroundResource(R.drawable.quiz_answer);
                view11.setEnabled(true);
                View view12 = mq.btnNumber3;
                if (view12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNumber3");
                    throw null;
                }
                view12.setBackgroundResource(R.drawable.quiz_answer);
                view12.setEnabled(true);
                // The quiz uses Kotlin's shared Random.Default rather than a field of its own. The
                // slot is kept in correctSlot and passed to whichever question method runs.
                mq.correctSlot = kotlin.random.Random.Default.nextInt(4);
                LevelBuilder quizOperation = mq.operation;
                if (quizOperation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("operation");
                    throw null;
                }
                // Pre-increment means the label shows the new count: a counter at 4 becomes 5 and
                // the label reads "5 / 15".
                String progressText = ++quizOperation.currentQuestion + " / 15";
                TextView textView = mq.txtNumberTest;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtNumberTest");
                    throw null;
                }
                textView.setText(progressText);
                LevelBuilder levelBuilder2 = mq.operation;
                if (levelBuilder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("operation");
                    throw null;
                }
                // The limit test uses the raised count, so a count of 15 still shows a question
                // and a count of 16 opens the result dialog.
                if (levelBuilder2.currentQuestion <= 15) {
                    // In this quiz numbering 5 is exponent and 6 is square root. Any other value
                    // shows nothing.
                    switch (mq.operationIntent) {
                        case 1:
                            mq.selectAdditionOperation(mq.correctSlot);
                            break;
                        case 2:
                            mq.showSubtraction(mq.correctSlot);
                            break;
                        case 3:
                            mq.showMultiplication(mq.correctSlot);
                            break;
                        case 4:
                            mq.showDivision(mq.correctSlot);
                            break;
                        case 5:
                            mq.showPower(mq.correctSlot);
                            break;
                        case 6:
                            mq.displayRoot(mq.correctSlot);
                            break;
                    }
                } else {
                    // Round over: the quiz dialog is built from dialog_result_quiz. The store is
                    // created with the "quiz" tag and is used below to record the level and report
                    // the threshold.
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(mq);
                    View layout2 = mq.getLayoutInflater().inflate(R.layout.dialog_result_quiz, null);
                    OperationStore levelHolder2 = new OperationStore(mq, "quiz");
                    try {
                        LevelBuilder levelBuilder3 = mq.operation;
                        if (levelBuilder3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("operation");
                            throw null;
                        }
                        // result unused; throws when the total is zero
                        int ratio = 0 / levelBuilder3.colStep;
                    } catch (Exception ignored) {
                    }
                    // All views are found in the inflated layout before the dialog is created; the
                    // buttons get their listeners only after show().
                    ImageButton btnTryAgain = (ImageButton) layout2.getRootView().findViewById(R.id.btnTryAgain);
                    ImageButton btnNextLevel = (ImageButton) layout2.getRootView().findViewById(R.id.btnNextLevel);
                    ImageButton btnToMenu = (ImageButton) layout2.getRootView().findViewById(R.id.btnToMenu);
                    // txtMIN receives roundScore, txtRights the right answers, txtRUNTIME the run
                    // time with an " s" suffix, and txtMAX the wrong answers; each text starts
                    // with one space.
                    TextView txtRoundScore = (TextView) layout2.getRootView().findViewById(R.id.txtMIN);
                    LevelBuilder levelBuilder4 = mq.operation;
                    if (levelBuilder4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operation");
                        throw null;
                    }
                    txtRoundScore.setText(" " + String.valueOf(levelBuilder4.roundScore));
                    TextView txtRightAnswers = (TextView) layout2.getRootView().findViewById(R.id.txtRights);
                    LevelBuilder levelBuilder5 = mq.operation;
                    if (levelBuilder5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operation");
                        throw null;
                    }
                    txtRightAnswers.setText(" " + String.valueOf(levelBuilder5.rightAnswers));
                    TextView txtRunTime = (TextView) layout2.getRootView().findViewById(R.id.txtRUNTIME);
                    if (mq.operation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operation");
                        throw null;
                    }
                    // The run time is the sum of the questions' chronometer times.
                    txtRunTime.setText(" " + mq.operation.runTime + " s");
                    TextView txtMax = (TextView) layout2.getRootView().findViewById(R.id.txtMAX);
                    LevelBuilder levelBuilder7 = mq.operation;
                    if (levelBuilder7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operation");
                        throw null;
                    }
                    txtMax.setText(" " + String.valueOf(levelBuilder7.wrongAnswers));
                    // txtRewards is only appended to below, one line per question, each line ended
                    // by a separate "\n".
                    final TextView txtRewards = (TextView) layout2.getRootView().findViewById(R.id.txtRewards);
                    ProgressBar pbPercent = (ProgressBar) layout2.findViewById(R.id.pbPercent);
                    LevelBuilder levelBuilder8 = mq.operation;
                    if (levelBuilder8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operation");
                        throw null;
                    }
                    // Integer percentage of 15 questions: 12 right gives 1200 / 15 = 80. That sets
                    // the progress bar and, computed the same way, the label beside it as "80%".
                    int result = 100 * levelBuilder8.rightAnswers / 15;
                    pbPercent.setProgress(result);
                    TextView tvResult = (TextView) layout2.findViewById(R.id.resultPercent);
                    LevelBuilder levelBuilder9 = mq.operation;
                    if (levelBuilder9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operation");
                        throw null;
                    }
                    tvResult.setText(String.valueOf(levelBuilder9.rightAnswers * 100 / 15) + "%");
                    // The outer try catches only IndexOutOfBoundsException, so an index error in
                    // notifyThreshold or onRoundEnd skips the rest of this block while the dialog
                    // is still built and shown.
                    try {
                        int currentLevel2 = mq.levelIntent;
                        LevelBuilder levelBuilder10 = mq.operation;
                        if (levelBuilder10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("operation");
                            throw null;
                        }
                        int min = levelBuilder10.roundScore;
                        int rights = levelBuilder10.rightAnswers;
                        int max = levelBuilder10.wrongAnswers;
                        int result2 = 100 * rights / 15;
                        try {
                            // getRow is static and takes the level number, and column 3 of the row
                            // is parsed as an integer threshold. With a threshold of 40, a
                            // roundScore of 45 records the level and 35 does not. A null row or
                            // cell makes checkNotNull throw, and a cell that is not a number makes
                            // parseInt throw NumberFormatException; neither is caught by these
                            // handlers.
                            ArrayList levelRow = OperationStore.getRow(currentLevel2);
                            String str = levelRow != null ? (String) levelRow.get(3) : null;
                            Intrinsics.checkNotNull(str);
                            if (min >= Integer.parseInt(str)) {
                                levelHolder2.recordLevel(currentLevel2, min, rights, max, result2);
                            }
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                        // The inner catch covers only the row lookup and the recording, so an
                        // index error there still lets notifyThreshold and onRoundEnd run.
                        int currentLevel3 = mq.levelIntent;
                        LevelBuilder levelBuilder15 = mq.operation;
                        if (levelBuilder15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("operation");
                            throw null;
                        }
                        levelHolder2.notifyThreshold(currentLevel3, levelBuilder15.roundScore);
                        mq.onRoundEnd(mq.operationIntent, mq.levelIntent);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    if (mq.operation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operation");
                        throw null;
                    }
                    // The Answers, columns and selectedAnswers lists, and the answer list in use, must
                    // each hold at least 15 entries, one per question.
                    for (int i4 = 0; i4 < 15; i4++) {
                        // Type 6 shows labels. Every other type shows the plain results
                        // list.
                        if (mq.operationIntent == 6) {
                            // Answers holds one color string per question. An entry equal to
                            // "#0A9F04" gets a short line: the columns entry followed by the
                            // expected text in that color. Any other entry gets the longer form.
                            ArrayList arrayList = mq.Answers;
                            Intrinsics.checkNotNull(arrayList);
                            if (Intrinsics.areEqual(arrayList.get(i4), "#0A9F04")) {
                                ArrayList arrayList2 = mq.columns;
                                Intrinsics.checkNotNull(arrayList2);
                                Object userValue = arrayList2.get(i4);
                                LevelBuilder levelBuilder11 = mq.operation;
                                if (levelBuilder11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("operation");
                                    throw null;
                                }
                                // In the short type 6 line, columns[i] is followed directly by
                                // labels[i] in the "#0A9F04" font, with no separator between them.
                                Object fullText = levelBuilder11.labels.get(i4);
                                txtRewards.append(Html.fromHtml(userValue + "<font color='#0A9F04'>" + fullText + "</font>"));
                                txtRewards.append("\n");
                            } else {
                                // The longer form shows columns[i], then selectedAnswers[i] in the
                                // color stored in Answers[i], then "--> " and the expected text in
                                // "#0A9F04". Entry values "A", "B" and "C" render as A B--> C,
                                // with B in its own color.
                                ArrayList arrayList3 = mq.columns;
                                Intrinsics.checkNotNull(arrayList3);
                                Object userAnswer = arrayList3.get(i4);
                                ArrayList arrayList4 = mq.Answers;
                                Intrinsics.checkNotNull(arrayList4);
                                Object colorStyle = arrayList4.get(i4);
                                ArrayList arrayList5 = mq.selectedAnswers;
                                Intrinsics.checkNotNull(arrayList5);
                                Object answerValue = arrayList5.get(i4);
                                LevelBuilder levelBuilder12 = mq.operation;
                                if (levelBuilder12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("operation");
                                    throw null;
                                }
                                Object fullText2 = levelBuilder12.labels.get(i4);
                                txtRewards.append(Html.fromHtml(userAnswer + "<font color='" + colorStyle + "'>" + answerValue + "</font><font color='#0A9F04'>--> " + fullText2 + "</font>"));
                                txtRewards.append("\n");
                            }
                        } else {
                            // The non-6 branches mirror the type 6 ones line for line, differing
                            // only in reading the expected text from results.
                            ArrayList arrayList6 = mq.Answers;
                            Intrinsics.checkNotNull(arrayList6);
                            if (Intrinsics.areEqual(arrayList6.get(i4), "#0A9F04")) {
                                ArrayList arrayList7 = mq.columns;
                                Intrinsics.checkNotNull(arrayList7);
                                Object userValue2 = arrayList7.get(i4);
                                LevelBuilder levelBuilder13 = mq.operation;
                                if (levelBuilder13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("operation");
                                    throw null;
                                }
                                Object fullText3 = levelBuilder13.results.get(i4);
                                // This short line pads the expected text with spaces inside and
                                // before the font tag, unlike the type 6 short line.
                                txtRewards.append(Html.fromHtml(userValue2 + "  <font color='#0A9F04'>  " + fullText3 + "  </font>"));
                                txtRewards.append("\n");
                            } else {
                                ArrayList arrayList8 = mq.columns;
                                Intrinsics.checkNotNull(arrayList8);
                                Object userValue3 = arrayList8.get(i4);
                                ArrayList arrayList9 = mq.Answers;
                                Intrinsics.checkNotNull(arrayList9);
                                Object colorStyle2 = arrayList9.get(i4);
                                ArrayList arrayList10 = mq.selectedAnswers;
                                Intrinsics.checkNotNull(arrayList10);
                                Object answerValue3 = arrayList10.get(i4);
                                LevelBuilder levelBuilder14 = mq.operation;
                                if (levelBuilder14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("operation");
                                    throw null;
                                }
                                Object fullText4 = levelBuilder14.results.get(i4);
                                txtRewards.append(Html.fromHtml(userValue3 + "<font color='" + colorStyle2 + "'>" + answerValue3 + "</font><font color='#0A9F04'>--> " + fullText4 + "</font>"));
                                txtRewards.append("\n");
                            }
                        }
                    }
                    // The dialog is created and shown only after txtRewards is filled, and outside
                    // touches cannot dismiss it.
                    builder2.setView(layout2);
                    final AlertDialog dialog2 = builder2.create();
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                    // The menu and retry buttons share DialogButtonListener, told apart by codes 2
                    // and 1. The next-level button goes to QuizKeyListener with the activity
                    // alone, not the dialog.
                    btnToMenu.setOnClickListener(new DialogButtonListener(mq, dialog2, 2));
                    btnTryAgain.setOnClickListener(new DialogButtonListener(mq, dialog2, 1));
                    btnNextLevel.setOnClickListener(new QuizKeyListener(mq, 1));
                }
                return;
        }
    }
}
