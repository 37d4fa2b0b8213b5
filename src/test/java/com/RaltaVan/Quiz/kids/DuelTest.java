/*
 * Drives the duel screen MathDuel under Robolectric. Each test builds the activity with the extras
 * the level screen sends and finds the right slot by matching button text against the duel's
 * expected answer. It then taps the two players' rows and checks which buttons are enabled, which
 * sounds play, the scores and the move to the next question. The last tests cover the end-of-round
 * dialog, the saved score and the back-press dialogs. A question change shows only after the main
 * looper is advanced, so each answer is followed by one second of idling.
 */
package com.RaltaVan.Quiz.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.SelectNiveauDuel;
import com.airbnb.lottie.LottieAnimationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DuelTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void registerSounds() {
        // Each media player the activity creates reports a 100 ms duration and no preparation
        // delay. A ShadowMediaPlayer without info for its data source fails when the source is
        // set, so this must run before any activity is built.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    // The intent the level screen sends (DuelLevelClickListener).
    private MathDuel start(int op) {
        // Level 0 and an operation from 1 to 6; setup() then runs the activity through create,
        // start and resume, so the first question is already on screen.
        Intent intent = new Intent(ctx, MathDuel.class).putExtra("LevelDuel", 0).putExtra("TypeOpera", op);
        return Robolectric.buildActivity(MathDuel.class, intent).setup().get();
    }

    /**
     * Both helpers return a player's four buttons in slot order, and the first test checks that
     * the same index holds the same text on both halves.
     */
    private static Button[] a(MathDuel d) {
        return new Button[]{d.playerABtn0, d.playerABtn1, d.playerABtn2, d.playerABtn3};
    }

    private static Button[] b(MathDuel d) {
        return new Button[]{d.playerBBtn0, d.playerBBtn1, d.playerBBtn2, d.playerBBtn3};
    }

    // The button holding the answer the listeners check against.
    private static int rightSlot(MathDuel d) {
        // The expected answer is compared as text: a numeric offset of 7, for example, must appear
        // on a button as "7".
        String right = d.answerIsText ? d.answerText : String.valueOf(d.offset);
        for (int i = 0; i < 4; i++) {
            if (a(d)[i].getText().toString().equals(right)) return i;
        }
        // -1 means no button of player A shows the expected answer.
        return -1;
    }

    @Test
    public void eachOperationShowsOneQuestionOnBothHalves() {
        // Covers operations 1 through 6, each on a freshly built activity.
        for (int op = 1; op <= 6; op++) {
            MathDuel d = start(op);
            assertTrue(d.getPlayerAText().getText().toString().endsWith("= ?"));
            assertEquals(d.getPlayerAText().getText().toString(), d.getPlayerBText().getText().toString());
            for (int i = 0; i < 4; i++) {
                assertEquals(a(d)[i].getText().toString(), b(d)[i].getText().toString());
            }
            assertTrue("op " + op, rightSlot(d) >= 0);
        }
        assertNotNull(start(1).interstitialAd); // loaded through AdLoadCallback kind 2
    }

    @Test
    public void wrongTapPassesTurnAndFirstRightAnswerScoresAndLocksOpponent() {
        MathDuel d = start(1);
        int right = rightSlot(d);
        // Adding 1 modulo 4 never lands on the right slot: a right slot of 3 gives 0.
        int wrong = (right + 1) % 4;
        // With sound off, the wrong sound must stay unstarted even though the tap counts as a
        // miss.
        d.getSoundButton().performClick(); // sound off
        a(d)[wrong].performClick();
        assertFalse(shadowOf(d.getWrongSound()).getState() == ShadowMediaPlayer.State.STARTED);
        // A miss disables the tapping player's row and enables the opponent's row.
        assertFalse(a(d)[0].isEnabled());
        assertTrue(b(d)[0].isEnabled());
        d.getSoundButton().performClick(); // sound on
        // B's miss, with sound back on, plays the wrong sound and returns the turn to A.
        b(d)[wrong].performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(d.getWrongSound()).getState());
        assertTrue(a(d)[0].isEnabled());
        assertFalse(b(d)[0].isEnabled());
        // A's one wrong tap before the right one: 4 points instead of 5.
        a(d)[right].performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(d.getCorrectSound()).getState());
        assertEquals("4", d.getPlayerANote().getText().toString());
        assertEquals(1, d.getPlayerAProgress().getProgress());
        assertFalse(b(d)[right].isEnabled());
        assertFalse(a(d)[right].isEnabled()); // one answer: a second tap can't score or advance
        // Advancing one second lets the queued move to question 2 run and re-enables both rows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, d.getOperation().currentQuestion);
        assertTrue(a(d)[0].isEnabled() && b(d)[0].isEnabled());
    }

    @Test
    public void squareRootQuestionsStartTheComboAgain() {
        MathDuel d = start(6);
        a(d)[(rightSlot(d) + 1) % 4].performClick();
        // rightSlot is called again for each tap because the slot comes from the duel's current
        // answer.
        b(d)[rightSlot(d)].performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A's miss on the first question costs nothing on the next one.
        a(d)[rightSlot(d)].performClick();
        assertEquals("5", d.getPlayerANote().getText().toString());
    }

    @Test
    public void fullRoundShowsResultSavesScoreAndUnlocksNextLevel() {
        Intent toLevels = new Intent(ctx, SelectNiveauDuel.class).putExtra("TypeOpera", 1);
        ActivityController<SelectNiveauDuel> levels = Robolectric.buildActivity(SelectNiveauDuel.class, toLevels).setup();
        levels.get().findViewById(2131361961).performClick(); // Easy
        // The duel is built from the exact intent the level screen started, so it gets that
        // screen's level and operation extras.
        ActivityController<MathDuel> duel = Robolectric.buildActivity(MathDuel.class, shadowOf(levels.get()).getNextStartedActivity()).setup();
        MathDuel d = duel.get();
        // Fifteen right first taps at 5 points each give the 75 and the 15 right answers checked
        // below.
        for (int q = 0; q < 15; q++) {
            a(d)[rightSlot(d)].performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the dialog's views attach, the trophy starts
        assertEquals("75", ((TextView) result.findViewById(R.id.playerA_txt_score)).getText().toString());
        assertEquals("15", ((TextView) result.findViewById(R.id.playerA_txt_rightAnswers)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.playerB_txt_score)).getText().toString());
        LottieAnimationView trophyA = result.findViewById(R.id.lav_trophyA);
        LottieAnimationView trophyB = result.findViewById(R.id.lav_trophyB);
        // A is ahead: A's trophy plays, B's is hidden.
        assertEquals(View.VISIBLE, trophyA.getVisibility());
        assertEquals(View.GONE, trophyB.getVisibility());
        // The menu button has to both finish the duel and detach the result dialog.
        result.findViewById(R.id.btn_toMenu).performClick();
        assertTrue(d.isFinishing());
        assertFalse(result.getWindow().getDecorView().isAttachedToWindow());
        // Destroying the duel must release its players, which puts the shadow in the END state.
        duel.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(d.getCorrectSound()).getState());
        // Pausing and resuming the level screen makes it show the saved 75 and the unlocked next
        // level.
        levels.pause().resume();
        assertEquals("75", ((TextView) levels.get().findViewById(2131362516)).getText().toString());
        assertTrue(levels.get().findViewById(2131361965).isEnabled()); // Medium
    }

    @Test
    public void backShowsPauseDialogWhoseRateButtonOpensRating() {
        MathDuel d = start(1);
        // Back goes through the dispatcher, so the callback the duel registered shows the pause
        // dialog.
        d.getOnBackPressedDispatcher().onBackPressed();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        pause.findViewById(R.id.game_setting_quit).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        RatingBar bar = rating.findViewById(R.id.ratingBar);
        Button ok = rating.findViewById(R.id.alert_btdg_ok);
        // The OK button stays invisible until a rating is set.
        assertEquals(View.INVISIBLE, ok.getVisibility());
        bar.setRating(5f);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        // The started intent must carry the app's package name in its data, and the duel must
        // finish.
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().contains(ctx.getPackageName()));
        assertTrue(d.isFinishing());
    }
}
