package app.quiz;

import anim.AnimAction;
import anim.AnimDrawable;
import anim.AnimTask;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.C_2;

import base.AlertParams;
import base.BaseQuizActivity;
import base.ResultDialog;

import app.bridge.DelegatingHolder;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.zd;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import config.ConfigHolder;
import drag.DragHelper;
import endicon.ClearIconDelegate;
import endicon.DropdownIconDelegate;
import execution.TaskQueue;
import fontfetch.FetchedFont;
import app.levels.LevelBuilder;
import app.levels.OperationStore;
import app.ui.listeners.AnimationClearListener;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.DuelResultListener;
import app.ui.listeners.GameButtonListener;
import app.ui.listeners.NumberKeyListener;
import metadata.KeyValueMap;
import metadata.MetadataStore;
import rng.RandomSource;
import runtime.Intrinsics;
import series.SeriesStyle;
import session.SessionMetadata;
import streams.StreamHandler;
import support.ExceptionUtils;
import tasks.DispatchRunnable;
import text.HtmlText;
import typefaces.TypefaceHelper;
import widgets.AlertDialogBuilder;
import widgets.SideSheetCallback;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several unrelated deferred actions, chosen by kind when the task is built. The
 * target must have the type that kind's case casts it to, or run() throws ClassCastException.
 * Kinds 0 to 17 have their own case. Every other value, including a negative one, goes to the
 * default branch.
 */
public final class RunnableTask implements Runnable {

    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Clears the AtomicReference in pub.t, then writes the pending map only if its marked flag was
     * set. Under pub's lock it takes a snapshot and clears the mark while keeping the same
     * KeyValueMap. The write then runs outside the lock. A second call with no marking in between
     * writes nothing.
     */
    private void flushPendingMap() {
        o2_2 pub = (o2_2) this.target;
        ((AtomicReference) pub.t).set(null);
        Map full = null;
        // The snapshot and the unmarking happen under one lock. A mark set after this block
        // therefore survives for the next flush and is not lost.
        synchronized (pub) {
            if (((AtomicMarkableReference) pub.s).isMarked()) {
                full = ((KeyValueMap) ((AtomicMarkableReference) pub.s).getReference()).toMap();
                ((AtomicMarkableReference) pub.s).set((KeyValueMap) ((AtomicMarkableReference) pub.s).getReference(), false);
            }
        }
        // Null means the map was not marked, so there is nothing to write.
        if (full != null) {
            SessionMetadata session = (SessionMetadata) pub.u;
            ((MetadataStore) session.store).writeKeys((String) session.sessionId, full, pub.r);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Recreates the activity unless it is already finishing. API 28 and later use the
            // plain recreate call. Older levels go through the reflective path when its handles
            // were found. Any failure there falls through to the plain recreate at the end.
            case 0:
                Activity act = (Activity) this.target;
                if (!act.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        act.recreate();
                    } else {
                        // On API 26 and 27 the activity is relaunched through reflection
                        boolean relaunchNeeded = sdk == 26 || sdk == 27;
                        Method relaunchMethod = RecreateHelper.requestRelaunchMethod;
                        // The reflective path is taken only if the relaunch method exists when it
                        // is needed (API 26 and 27), and at least one of the two stop methods
                        // exists. Otherwise the plain recreate below is used.
                        if ((!relaunchNeeded || relaunchMethod != null)
                                && (RecreateHelper.fallbackStopMethod != null || RecreateHelper.stopMethod != null)) {
                            try {
                                // A null token or main thread skips the reflective path and
                                // reaches the plain recreate below.
                                Object token = RecreateHelper.tokenField.get(act);
                                if (token != null) {
                                    Object mainThread = RecreateHelper.mainThreadField.get(act);
                                    if (mainThread != null) {
                                        Application app = act.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(act);
                                        // The callbacks are registered before the relaunch is
                                        // triggered, so they are in place for the lifecycle events
                                        // it causes.
                                        app.registerActivityLifecycleCallbacks(callbacks);
                                        final Handler handler = RecreateHelper.mainHandler;
                                        handler.post(new DispatchRunnable(callbacks, 4, token));
                                        try {
                                            if (relaunchNeeded) {
                                                // The nine arguments must match the reflected
                                                // method's parameter list in count and order. A
                                                // mismatch throws, is swallowed below, and leads to
                                                // the plain recreate.
                                                relaunchMethod.invoke(mainThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                act.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so this follow-up is queued even
                                            // when the relaunch call throws.
                                            handler.post(new DispatchRunnable(app, 5, callbacks));
                                        }
                                        // Returns so the fallback recreate below does not run a
                                        // second time.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        act.recreate();
                    }
                }
                return;
            case 1:
                ((CarouselLayoutManager) this.target).l0();
                return;
            case 2:
                View focusInput = (View) this.target;
                InputMethodManager imm = (InputMethodManager) focusInput.getContext().getSystemService(InputMethodManager.class);
                // Flag value 1 is InputMethodManager.SHOW_IMPLICIT. The getSystemService(Class)
                // overload needs API 23 or later.
                imm.showSoftInput(focusInput, 1);
                return;
            case 3:
                SideSheetCallback settler = (SideSheetCallback) this.target;
                // The posted flag is cleared first, before any further settling is requested in
                // this run.
                settler.settlingPosted = false;
                SideSheetBehavior sidesheet = (SideSheetBehavior) settler.behavior;
                DragHelper helper = sidesheet.i;
                // While the drag helper still reports motion, settling continues toward the same
                // target state. Only when it stops is the state field checked against 2.
                if (helper != null && helper.continueSettling()) {
                    settler.continueSettlingTo(settler.targetState);
                    return;
                } else if (sidesheet.h == 2) {
                    sidesheet.r(settler.targetState);
                    return;
                } else {
                    return;
                }
            case 4:
                ((ClearIconDelegate) this.target).updateIcon(true);
                return;
            case 5:
                DropdownIconDelegate dropdown = (DropdownIconDelegate) this.target;
                // The popup state is read once and used for both the checked state and the flag,
                // so the two cannot disagree.
                boolean popupShowing = dropdown.autoComplete.isPopupShowing();
                dropdown.setChecked(popupShowing);
                dropdown.dropdownShown = popupShowing;
                return;
            case 6:
                ((TextInputLayout) this.target).u.requestLayout();
                return;
            case 7:
                // Resets all eight answer buttons, picks a new answer slot and shows the next duel
                // question. After question 15 it shows the result dialog instead. Each
                // uninitialized view throws, so every button must be set up before this runs.
                MathDuel md = (MathDuel) this.target;
                View view = md.playerBBtn0;
                if (view == null) {
                    Intrinsics.throwUninitialized("btn0_playerB");
                    throw null;
                }
                view.setBackgroundResource(2131230870);
                View view2 = md.playerBBtn1;
                if (view2 == null) {
                    Intrinsics.throwUninitialized("btn1_playerB");
                    throw null;
                }
                view2.setBackgroundResource(2131230870);
                View view3 = md.playerBBtn2;
                if (view3 == null) {
                    Intrinsics.throwUninitialized("btn2_playerB");
                    throw null;
                }
                view3.setBackgroundResource(2131230870);
                View view4 = md.playerBBtn3;
                if (view4 == null) {
                    Intrinsics.throwUninitialized("btn3_playerB");
                    throw null;
                }
                view4.setBackgroundResource(2131230870);
                View view5 = md.playerABtn0;
                if (view5 == null) {
                    Intrinsics.throwUninitialized("btn0_playerA");
                    throw null;
                }
                view5.setBackgroundResource(2131230870);
                View view6 = md.playerABtn1;
                if (view6 == null) {
                    Intrinsics.throwUninitialized("btn1_playerA");
                    throw null;
                }
                view6.setBackgroundResource(2131230870);
                View view7 = md.playerABtn2;
                if (view7 == null) {
                    Intrinsics.throwUninitialized("btn2_playerA");
                    throw null;
                }
                view7.setBackgroundResource(2131230870);
                View view8 = md.playerABtn3;
                if (view8 == null) {
                    Intrinsics.throwUninitialized("btn3_playerA");
                    throw null;
                }
                view8.setBackgroundResource(2131230870);
                Random random = md.random;
                Intrinsics.checkNotNull(random);
                // The answer slot is always 0 to 3, one per answer button.
                int answer = random.nextInt(4);
                md.answerSlot = answer;
                LevelBuilder levelBuilder = md.operation;
                if (levelBuilder == null) {
                    Intrinsics.throwUninitialized("operation");
                    throw null;
                }
                // Incremented before the check, so calls 1 to 15 show a question and the sixteenth
                // shows the results.
                levelBuilder.questionIndex++;
                if (levelBuilder.questionIndex <= 15) {
                    // Types 1 to 6 each show a question. Any other value shows nothing, though the
                    // index has still advanced. In this duel numbering 5 is exponent and 6 is
                    // square root.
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
                    AlertDialogBuilder builder = new AlertDialogBuilder(md);
                    View layout = md.getLayoutInflater().inflate(2131558461, null);
                    DelegatingHolder levelHolder = new DelegatingHolder(md, "duel");
                    final TextView playerA_txt_score = (TextView) layout.getRootView().findViewById(R.id.playerA_txt_score);
                    final TextView playerA_txt_rightAnswers = (TextView) layout.getRootView().findViewById(R.id.playerA_txt_rightAnswers);
                    final TextView playerA_txt_wrongAnswers = (TextView) layout.getRootView().findViewById(R.id.playerA_txt_wrongAnswers);
                    final TextView playerB_txt_score = (TextView) layout.getRootView().findViewById(R.id.playerB_txt_score);
                    final TextView playerB_txt_rightAnswers = (TextView) layout.getRootView().findViewById(R.id.playerB_txt_rightAnswers);
                    final TextView playerB_txt_wrongAnswers = (TextView) layout.getRootView().findViewById(R.id.playerB_txt_wrongAnswers);
                    LottieAnimationView lav_trophyA = (LottieAnimationView) layout.getRootView().findViewById(R.id.lav_trophyA);
                    LottieAnimationView lav_trophyB = (LottieAnimationView) layout.getRootView().findViewById(R.id.lav_trophyB);
                    lav_trophyA.setProgress(1.0f);
                    lav_trophyA.setSpeed(0.7f);
                    lav_trophyB.setProgress(1.0f);
                    lav_trophyB.setSpeed(0.7f);
                    final LottieAnimationView leftAnimation = lav_trophyA;
                    final LottieAnimationView rightAnimation = lav_trophyB;
                    int finalScoreA = md.scoreA;
                    int finalScoreB = md.scoreB;
                    AnimAction playAction = AnimAction.PLAY_OPTION;
                    AnimDrawable animatorA = leftAnimation.y;
                    AnimDrawable animatorB = rightAnimation.y;
                    // Player A's trophy plays only when A is strictly ahead. A tie plays player
                    // B's trophy.
                    if (finalScoreA > finalScoreB) {
                        leftAnimation.E.add(playAction);
                        animatorA.playAnimation();
                        rightAnimation.setVisibility(View.GONE);
                    } else {
                        leftAnimation.setVisibility(View.GONE);
                        rightAnimation.E.add(playAction);
                        animatorB.playAnimation();
                    }
                    animatorA.animator.addListener(new AnimationClearListener(leftAnimation, 0));
                    animatorB.animator.addListener(new AnimationClearListener(rightAnimation, 1));
                    int currentLevel = md.level;
                    int scoreA = md.scoreA;
                    int scoreB = md.scoreB;
                    int rightA = md.correctA;
                    int wrongA = md.wrongA;
                    int rightB = md.correctB;
                    int wrongB = md.wrongB;
                    // Integer percent of 15 questions, rounded down. For example, 11 right gives
                    // 1100 / 15 = 73.
                    int percentA = 100 * rightA / 15;
                    int percentB = 100 * rightB / 15;
                    // An IndexOutOfBoundsException from storing or reporting is swallowed, so the
                    // dialog is still shown.
                    try {
                        OperationStore store = (OperationStore) levelHolder.target;
                        store.recordOperation(currentLevel, scoreA, scoreB, rightA, wrongA, rightB, wrongB, percentA, percentB);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    try {
                        levelHolder.notifyLevel(md.level, md.scoreA, md.scoreB);
                        md.showLevelResult(md.operationType, md.level);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    // The scores are copied into the layout before resetRound runs below, so the
                    // dialog keeps this round's figures.
                    playerA_txt_score.setText(String.valueOf(md.scoreA));
                    playerA_txt_rightAnswers.setText(String.valueOf(md.correctA));
                    playerA_txt_wrongAnswers.setText(String.valueOf(md.wrongA));
                    playerB_txt_score.setText(String.valueOf(md.scoreB));
                    playerB_txt_rightAnswers.setText(String.valueOf(md.correctB));
                    playerB_txt_wrongAnswers.setText(String.valueOf(md.wrongB));
                    ((AlertParams) builder.params).customView = layout;
                    final ResultDialog dialog = builder.create();
                    // The dialog can be left only through its buttons, not by touching outside it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    md.resetRound();
                    ((ImageButton) layout.findViewById(R.id.btn_toMenu)).setOnClickListener(new DuelResultListener(md, dialog, 1));
                    ((ImageButton) layout.findViewById(R.id.btn_try_again)).setOnClickListener(new DuelResultListener(dialog, md, 2));
                    ((ImageButton) layout.findViewById(R.id.btn_next_Level)).setOnClickListener(new GameButtonListener(md, 1));
                }
                return;
            case 8:
                // The quiz counterpart of kind 7: it resets four buttons, picks a slot from 0 to
                // 3, and advances the "n / 15" counter. It shows the next question or, after the
                // fifteenth, the result dialog.
                MathQuiz mq = (MathQuiz) this.target;
                View view9 = mq.btnNumber0;
                if (view9 == null) {
                    Intrinsics.throwUninitialized("btnNumber0");
                    throw null;
                }
                view9.setBackgroundResource(2131230870);
                View view10 = mq.btnNumber1;
                if (view10 == null) {
                    Intrinsics.throwUninitialized("btnNumber1");
                    throw null;
                }
                view10.setBackgroundResource(2131230870);
                View view11 = mq.btnNumber2;
                if (view11 == null) {
                    Intrinsics.throwUninitialized("btnNumber2");
                    throw null;
                }
                view11.setBackgroundResource(2131230870);
                View view12 = mq.btnNumber3;
                if (view12 == null) {
                    Intrinsics.throwUninitialized("btnNumber3");
                    throw null;
                }
                view12.setBackgroundResource(2131230870);
                mq.number = RandomSource.DEFAULT.nextInt(4);
                LevelBuilder quizOperation = mq.operation;
                if (quizOperation == null) {
                    Intrinsics.throwUninitialized("operation");
                    throw null;
                }
                // The pre-increment means the label shows the updated index, for example "3 / 15"
                // on the third call.
                String progressText = ++quizOperation.questionIndex + " / 15";
                TextView textView = mq.txtNumberTest;
                if (textView == null) {
                    Intrinsics.throwUninitialized("txtNumberTest");
                    throw null;
                }
                textView.setText(progressText);
                LevelBuilder levelBuilder2 = mq.operation;
                if (levelBuilder2 == null) {
                    Intrinsics.throwUninitialized("operation");
                    throw null;
                }
                if (levelBuilder2.questionIndex <= 15) {
                    // In this quiz numbering 5 is square root and 6 is exponent. Any other value
                    // shows nothing.
                    switch (mq.operationType) {
                        case 1:
                            mq.checkAddition(mq.number);
                            break;
                        case 2:
                            mq.checkSubtraction(mq.number);
                            break;
                        case 3:
                            mq.checkMultiplication(mq.number);
                            break;
                        case 4:
                            mq.checkDivision(mq.number);
                            break;
                        case 5:
                            mq.checkSquareRoot(mq.number);
                            break;
                        case 6:
                            mq.checkExponent(mq.number);
                            break;
                    }
                } else {
                    AlertDialogBuilder builder2 = new AlertDialogBuilder(mq);
                    View layout2 = mq.getLayoutInflater().inflate(2131558462, null);
                    DelegatingHolder levelHolder2 = new DelegatingHolder(mq, "quiz");
                    try {
                        LevelBuilder levelBuilder3 = mq.operation;
                        if (levelBuilder3 == null) {
                            Intrinsics.throwUninitialized("operation");
                            throw null;
                        }
                        // result unused; throws when the total is zero
                        int ratio = 0 / levelBuilder3.total;
                    } catch (Exception ignored) {
                    }
                    ImageButton btnTryAgain = (ImageButton) layout2.getRootView().findViewById(R.id.btnTryAgain);
                    ImageButton btnNextLevel = (ImageButton) layout2.getRootView().findViewById(R.id.btnNextLevel);
                    ImageButton btnToMenu = (ImageButton) layout2.getRootView().findViewById(R.id.btnToMenu);
                    TextView txtPercentage = (TextView) layout2.getRootView().findViewById(R.id.txtMIN);
                    LevelBuilder levelBuilder4 = mq.operation;
                    if (levelBuilder4 == null) {
                        Intrinsics.throwUninitialized("operation");
                        throw null;
                    }
                    txtPercentage.setText(" " + String.valueOf(levelBuilder4.min));
                    TextView txtRightAnswers = (TextView) layout2.getRootView().findViewById(R.id.txtRights);
                    LevelBuilder levelBuilder5 = mq.operation;
                    if (levelBuilder5 == null) {
                        Intrinsics.throwUninitialized("operation");
                        throw null;
                    }
                    txtRightAnswers.setText(" " + String.valueOf(levelBuilder5.rights));
                    TextView txtRunTime = (TextView) layout2.getRootView().findViewById(R.id.txtRUNTIME);
                    if (mq.operation == null) {
                        Intrinsics.throwUninitialized("operation");
                        throw null;
                    }
                    // The run time is always shown as " 0 s".
                    txtRunTime.setText(" 0 s");
                    TextView txtMax = (TextView) layout2.getRootView().findViewById(R.id.txtMAX);
                    LevelBuilder levelBuilder7 = mq.operation;
                    if (levelBuilder7 == null) {
                        Intrinsics.throwUninitialized("operation");
                        throw null;
                    }
                    txtMax.setText(" " + String.valueOf(levelBuilder7.max));
                    final TextView txtRewards = (TextView) layout2.getRootView().findViewById(R.id.txtRewards);
                    ProgressBar pbPercent = (ProgressBar) layout2.findViewById(R.id.pbPercent);
                    LevelBuilder levelBuilder8 = mq.operation;
                    if (levelBuilder8 == null) {
                        Intrinsics.throwUninitialized("operation");
                        throw null;
                    }
                    // For example, 12 right gives 1200 / 15 = 80, used for both the bar and the
                    // percent label.
                    int result = 100 * levelBuilder8.rights / 15;
                    pbPercent.setProgress(result);
                    TextView tvResult = (TextView) layout2.findViewById(R.id.resultPercent);
                    LevelBuilder levelBuilder9 = mq.operation;
                    if (levelBuilder9 == null) {
                        Intrinsics.throwUninitialized("operation");
                        throw null;
                    }
                    tvResult.setText(String.valueOf(levelBuilder9.rights * 100 / 15) + "%");
                    try {
                        int currentLevel2 = mq.level;
                        LevelBuilder levelBuilder10 = mq.operation;
                        if (levelBuilder10 == null) {
                            Intrinsics.throwUninitialized("operation");
                            throw null;
                        }
                        int min = levelBuilder10.min;
                        int rights = levelBuilder10.rights;
                        int max = levelBuilder10.max;
                        int result2 = 100 * rights / 15;
                        try {
                            // The level labels need at least four entries. A shorter list throws
                            // IndexOutOfBoundsException, which skips recording but not the
                            // threshold notice below.
                            ArrayList levelLabels = OperationStore.loadLabels(currentLevel2);
                            String str = levelLabels != null ? (String) levelLabels.get(3) : null;
                            Intrinsics.checkNotNull(str);
                            // The level is recorded only when min reaches the number held in the
                            // fourth label.
                            if (min >= Integer.parseInt(str)) {
                                ((OperationStore) levelHolder2.target).recordLevel(currentLevel2, min, rights, max, result2);
                            }
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                        int currentLevel3 = mq.level;
                        LevelBuilder levelBuilder15 = mq.operation;
                        if (levelBuilder15 == null) {
                            Intrinsics.throwUninitialized("operation");
                            throw null;
                        }
                        levelHolder2.notifyThreshold(currentLevel3, levelBuilder15.min);
                        mq.saveLevelResult(mq.operationType, mq.level);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    if (mq.operation == null) {
                        Intrinsics.throwUninitialized("operation");
                        throw null;
                    }
                    // The colors, userAnswers and values lists, and the answer list in use, must
                    // each hold at least 15 entries, one per question.
                    for (int i4 = 0; i4 < 15; i4++) {
                        // Type 6 shows formattedAnswers. Every other type shows the plain answers
                        // list.
                        if (mq.operationType == 6) {
                            ArrayList arrayList = mq.colors;
                            Intrinsics.checkNotNull(arrayList);
                            // The green colour marks a right answer, shown once in green. Any
                            // other colour shows the given value in that colour, then the right
                            // answer in green after an arrow.
                            if (Intrinsics.areEqual(arrayList.get(i4), "#0A9F04")) {
                                ArrayList arrayList2 = mq.userAnswers;
                                Intrinsics.checkNotNull(arrayList2);
                                Object userValue = arrayList2.get(i4);
                                LevelBuilder levelBuilder11 = mq.operation;
                                if (levelBuilder11 == null) {
                                    Intrinsics.throwUninitialized("operation");
                                    throw null;
                                }
                                Object fullText = levelBuilder11.formattedAnswers.get(i4);
                                txtRewards.append(HtmlText.fromHtml(userValue + "<font color='#0A9F04'>" + fullText + "</font>"));
                                txtRewards.append("\n");
                            } else {
                                ArrayList arrayList3 = mq.userAnswers;
                                Intrinsics.checkNotNull(arrayList3);
                                Object userAnswer = arrayList3.get(i4);
                                ArrayList arrayList4 = mq.colors;
                                Intrinsics.checkNotNull(arrayList4);
                                Object colorStyle = arrayList4.get(i4);
                                ArrayList arrayList5 = mq.values;
                                Intrinsics.checkNotNull(arrayList5);
                                Object answerValue = arrayList5.get(i4);
                                LevelBuilder levelBuilder12 = mq.operation;
                                if (levelBuilder12 == null) {
                                    Intrinsics.throwUninitialized("operation");
                                    throw null;
                                }
                                Object fullText2 = levelBuilder12.formattedAnswers.get(i4);
                                txtRewards.append(HtmlText.fromHtml(userAnswer + "<font color='" + colorStyle + "'>" + answerValue + "</font><font color='#0A9F04'>--> " + fullText2 + "</font>"));
                                txtRewards.append("\n");
                            }
                        } else {
                            ArrayList arrayList6 = mq.colors;
                            Intrinsics.checkNotNull(arrayList6);
                            if (Intrinsics.areEqual(arrayList6.get(i4), "#0A9F04")) {
                                ArrayList arrayList7 = mq.userAnswers;
                                Intrinsics.checkNotNull(arrayList7);
                                Object userValue2 = arrayList7.get(i4);
                                LevelBuilder levelBuilder13 = mq.operation;
                                if (levelBuilder13 == null) {
                                    Intrinsics.throwUninitialized("operation");
                                    throw null;
                                }
                                Object fullText3 = levelBuilder13.answers.get(i4);
                                txtRewards.append(HtmlText.fromHtml(userValue2 + "  <font color='#0A9F04'>  " + fullText3 + "  </font>"));
                                txtRewards.append("\n");
                            } else {
                                ArrayList arrayList8 = mq.userAnswers;
                                Intrinsics.checkNotNull(arrayList8);
                                Object userValue3 = arrayList8.get(i4);
                                ArrayList arrayList9 = mq.colors;
                                Intrinsics.checkNotNull(arrayList9);
                                Object colorStyle2 = arrayList9.get(i4);
                                ArrayList arrayList10 = mq.values;
                                Intrinsics.checkNotNull(arrayList10);
                                Object answerValue3 = arrayList10.get(i4);
                                LevelBuilder levelBuilder14 = mq.operation;
                                if (levelBuilder14 == null) {
                                    Intrinsics.throwUninitialized("operation");
                                    throw null;
                                }
                                Object fullText4 = levelBuilder14.answers.get(i4);
                                txtRewards.append(HtmlText.fromHtml(userValue3 + "<font color='" + colorStyle2 + "'>" + answerValue3 + "</font><font color='#0A9F04'>--> " + fullText4 + "</font>"));
                                txtRewards.append("\n");
                            }
                        }
                    }
                    ((AlertParams) builder2.params).customView = layout2;
                    final ResultDialog dialog2 = builder2.create();
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                    btnToMenu.setOnClickListener(new DialogButtonListener(mq, dialog2, 1));
                    btnTryAgain.setOnClickListener(new DialogButtonListener(mq, dialog2, 2));
                    btnNextLevel.setOnClickListener(new NumberKeyListener(mq, 1));
                }
                return;
            case 9:
                StreamHandler.handle((ByteArrayInputStream) this.target);
                return;
            case 10:
                ((AnimTask) this.target).deliver();
                return;
            case 11:
                ((BaseQuizActivity) this.target).invalidateOptionsMenu();
                return;
            case 12:
                androidx.activity.j_2 pendingHolder = (androidx.activity.j_2) this.target;
                // The pending runnable is cleared only after it returns. If it throws, it stays
                // set.
                Runnable runnable = pendingHolder.s;
                if (runnable != null) {
                    runnable.run();
                    pendingHolder.s = null;
                    return;
                }
                return;
            case 13:
                androidx.activity.l_2.b((androidx.activity.l_2) this.target);
                return;
            case 14:
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.target;
                // With no callback set there is no one to report to, so the fetch is skipped. The
                // check holds the same lock that guards the callback below.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FetchedFont font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result other than 0 becomes an exception, which the outer catch passes
                    // to the failure callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    zd metadataRepo;
                    try {
                        // Trace sections form a stack, and each endSection closes the most recent
                        // begin. The begin calls here and the endSection calls in the finally
                        // blocks must stay paired and nested.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        FetchedFont[] fonts = new FetchedFont[]{font};
                        ExceptionUtils.beginTrace("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceHelper.impl.createFromFonts(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer byteBuffer = ExceptionUtils.mapFile(loader.a, font.uri);
                        // A missing buffer or typeface is reported as a failure through the same
                        // catch as any other error.
                        if (byteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new zd(typeface, android.support.v4.media.session.a_2.F(byteBuffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, since it may have been cleared
                    // while the font loaded. A null callback skips notifying.
                    synchronized (loader.d) {
                        ExceptionUtils loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    // Runs after both success and failure.
                    loader.b();
                    return;
                } catch (Throwable t2) {
                    synchronized (loader.d) {
                        ExceptionUtils failCallback = loader.h;
                        if (failCallback != null) {
                            failCallback.onFailed(t2);
                        }
                    }
                    loader.b();
                    return;
                }
            case 15:
                C_2 owner = (C_2) this.target;
                Intrinsics.checkParameterNotNull(owner, "this$0");
                int counter = owner.s;
                androidx.lifecycle.t_2 registry = owner.w;
                // ON_PAUSE is dispatched before ON_STOP within a single run, so observers always
                // see them in that order.
                if (counter == 0) {
                    owner.t = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (owner.r == 0 && owner.t) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    owner.u = true;
                    return;
                }
                return;
            case 16:
                ((com.google.android.material.timepicker.e) this.target).m();
                return;
            case 17:
                flushPendingMap();
                return;
            default:
                // Reached for every kind not listed above. getClass() throws NullPointerException
                // on a null target before anything is queued. Kind 17 wrapping this config is
                // queued instead of being run here.
                ConfigHolder projectConfig = (ConfigHolder) this.target;
                projectConfig.getClass();
                SeriesStyle listener = new SeriesStyle(17, projectConfig);
                TaskQueue queue = (TaskQueue) projectConfig.queue;
                queue.enqueue(listener);
                return;
        }
    }
}
