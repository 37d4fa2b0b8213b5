/*
 * Drives MathQuiz under Robolectric as a player would: it reads each question from the screen,
 * works out the answer itself, clicks a button, and advances the main looper so the quiz's delayed
 * steps run. The tests cover questions for every operation and level, button colours, scoring and
 * sounds, and a full fifteen-question round. That round ends in the result dialog with the saved
 * best score, the next level and statistics. Other tests cover the result dialog's buttons and the
 * leave dialog on back. Sounds can be prepared because registerSounds gives the shadow media
 * player information for both raw sounds before each test.
 */
package com.RaltaVan.Quiz.kids;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectLevelQuiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.regex.Pattern;

import app.data.StatisticsHelper;
import db.MathGamesDbHelper;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void registerSounds() {
        // ShadowMediaPlayer needs media info for each data source it is given. Each sound is
        // registered under its android.resource URI with a 100 ms duration and no preparation
        // delay.
        for (int raw : new int[]{R.raw.wrong_answer, R.raw.win_correct_answer}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    private ActivityController<MathQuiz> start(int op, int level) {
        Intent intent = new Intent(context, MathQuiz.class).putExtra("LevelQuiz", level).putExtra("TypeOpera", op);
        return Robolectric.buildActivity(MathQuiz.class, intent).setup();
    }

    /**
     * Moves the main looper clock forward and runs every post due by then.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The right answer worked out from the question's text alone. */
    private static String expected(String question) {
        // The question is split on whitespace, so it must read as "a op b", "a ²" or "√ n" with
        // spaces between the parts.
        String[] t = question.trim().split("\\s+");
        if (t[0].equals("√")) {
            int n = Integer.parseInt(t[1]);
            // A perfect square gives its root. Otherwise the largest square factor is taken out: √
            // 72 tries 64 and 49, then 36, and returns 6√2, while √ 7 has none and stays √7.
            int r = (int) Math.sqrt(n);
            if (r * r == n) return String.valueOf(r);
            for (int i = r; i > 1; i--) if (n % (i * i) == 0) return i + "√" + n / (i * i);
            return "√" + n;
        }
        int a = Integer.parseInt(t[0]);
        // The superscript's position in this string is the exponent, so "3 ²" gives 2 and the
        // answer 9. Any other sign gives -1 and falls through to the binary operators.
        int exponent = "°¹²³⁴⁵⁶⁷⁸⁹".indexOf(t[1]);
        if (exponent >= 0) return String.valueOf((int) Math.pow(a, exponent));
        int b = Integer.parseInt(t[2]);
        switch (t[1]) {
            case "+": return String.valueOf(a + b);
            case "-": return String.valueOf(a - b);
            case "×": return String.valueOf(a * b);
            // Any other sign must be ÷, and the answer is integer division.
            default: assertEquals("÷", t[1]); return String.valueOf(a / b);
        }
    }

    private static Button[] buttons(MathQuiz quiz) {
        return new Button[]{quiz.findViewById(R.id.test_n0), quiz.findViewById(R.id.test_n1),
                quiz.findViewById(R.id.test_n2), quiz.findViewById(R.id.test_n3)};
    }

    /**
     * Reads the question fresh on each call. It returns the first button whose text equals the
     * computed answer when right is true, or the first that differs when false.
     */
    private static Button answer(MathQuiz quiz, boolean right) {
        String expected = expected(text(quiz.getWindow().getDecorView(), R.id.testView));
        for (Button b : buttons(quiz)) if (b.getText().toString().equals(expected) == right) return b;
        throw new AssertionError("no such answer");
    }

    /** Fifteen answers, two seconds each, then the result dialog. */
    private static View playRound(MathQuiz quiz, boolean right) {
        for (int i = 0; i < 15; i++) {
            // The one-second wait after each click lets the next question appear before the next
            // turn.
            idle(2);
            answer(quiz, right).performClick();
            idle(1);
        }
        // The result dialog is the latest one shown. Its root view is returned so the result
        // fields can be found by id.
        return ShadowDialog.getLatestDialog().findViewById(R.id.txtMIN).getRootView();
    }

    @Test
    public void everyOperationAndLevelAsksAQuestionWithItsAnswerOnOneButton() {
        // Holds one pattern per operation, indexed by op - 1: the four operators, any superscript,
        // and the root sign.
        String[] signs = {"\\+", "-", "×", "÷", "[°¹²³⁴⁵⁶⁷⁸⁹]", "√"};
        for (int op = 1; op <= 6; op++) {
            for (int level = 0; level <= 5; level++) {
                MathQuiz quiz = start(op, level).get();
                View root = quiz.getWindow().getDecorView();
                for (int n = 1; n <= 2; n++) {
                    String question = text(root, R.id.testView);
                    assertTrue(question, Pattern.compile(signs[op - 1]).matcher(question).find());
                    int matches = 0;
                    // Exactly one of the four buttons may carry the right answer.
                    for (Button b : buttons(quiz)) if (b.getText().toString().equals(expected(question))) matches++;
                    assertEquals(question, 1, matches);
                    assertEquals(n + " / 15", text(root, R.id.test_count));
                    answer(quiz, true).performClick();
                    idle(1);
                }
            }
        }
    }

    @Test
    public void answersColourTheButtonsMoveTheScoreAndPlayASoundUnlessMuted() {
        MathQuiz quiz = start(1, 0).get();
        View root = quiz.getWindow().getDecorView();
        Button right = answer(quiz, true);
        right.performClick();
        // One click disables all four buttons until the next question.
        for (Button b : buttons(quiz)) assertFalse(b.isEnabled()); // one answer
        assertEquals(0x7f080098, background(right));
        // A right answer adds 10 points.
        assertEquals(" : 10", text(root, R.id.score));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(quiz.getCorrectSound()).getState());
        // After a second the next question is up, and the clicked button has its other background
        // again and is enabled.
        idle(1);
        assertEquals("2 / 15", text(root, R.id.test_count));
        assertEquals(0x7f080096, background(right));
        assertTrue(right.isEnabled());

        Button sound = quiz.findViewById(R.id.bt_animation);
        // The sound button toggles muting and shows ic_volume_off.
        sound.performClick();
        assertEquals(R.drawable.ic_volume_off, background(sound));
        // Both buttons are picked before the click, while the question that decides them is still
        // on screen.
        Button wrong = answer(quiz, false);
        right = answer(quiz, true);
        wrong.performClick();
        assertEquals(0x7f080097, background(wrong));
        assertEquals(R.drawable.circle_true, background(right));
        // A wrong answer takes 3 points, so 10 becomes 7, and the right button is marked with
        // circle_true.
        assertEquals(" : 7", text(root, R.id.score));
        // While muted, the wrong sound stays prepared instead of starting.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(quiz.getWrongSound()).getState());
        assertEquals(1, quiz.operation.rightAnswers);
        assertEquals(1, quiz.operation.wrongAnswers);
    }

    /** The stored best score of Addition Easy and whether Medium is open. */
    private int[] stored() {
        // Rows come ordered by idScoreQuiz. The score is read from the first row and level_active
        // from the second, so at least two Addition rows must exist.
        try (Cursor rows = new MathGamesDbHelper(context).getReadableDatabase().rawQuery(
                "SELECT scoreFirst, level_active FROM T_MathQuiz WHERE operName = ? ORDER BY idScoreQuiz", new String[]{"Addition"})) {
            rows.moveToFirst();
            int score = rows.getInt(0);
            rows.moveToNext();
            return new int[]{score, rows.getInt(1)};
        }
    }

    @Test
    public void roundsFromTheLevelScreenEndInTheResultTheBestScoreAndTheNextLevel() {
        Intent levels = new Intent(context, SelectLevelQuiz.class).putExtra("TypeOpera", 1);
        SelectLevelQuiz select = Robolectric.buildActivity(SelectLevelQuiz.class, levels).setup().get();
        // Clicking the Easy card on the level screen yields the exact intent the app sends, which
        // both rounds reuse.
        select.findViewById(R.id.carEasy).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();

        // Fifteen wrong answers at -3 each make -45. That round leaves the best score at 0 and
        // Medium closed.
        View lost = playRound(Robolectric.buildActivity(MathQuiz.class, intent).setup().get(), false);
        assertEquals(" -45", text(lost, R.id.txtMIN));
        assertArrayEquals(new int[]{0, 0}, stored());

        // A fresh MathQuiz from the same intent gets fifteen right answers at 10 each, for 150.
        View result = playRound(Robolectric.buildActivity(MathQuiz.class, intent).setup().get(), true);
        assertEquals(" 150", text(result, R.id.txtMIN));
        assertEquals(" 15", text(result, R.id.txtRights));
        assertEquals(" 0", text(result, R.id.txtMAX));
        assertEquals(" 30 s", text(result, R.id.txtRUNTIME));
        assertEquals("100%", text(result, R.id.resultPercent));
        assertEquals(15, text(result, R.id.txtRewards).split("\n").length);
        // The winning round is saved as the best score and opens Medium.
        assertArrayEquals(new int[]{150, 1}, stored());
        // Statistics keep both rounds' scores in the order played, the lost round first.
        assertEquals("-45,150", new StatisticsHelper(context, 1).getScores(1, 0));
    }

    @Test
    public void resultButtonsLeavePlayAgainOrRate() {
        MathQuiz menu = start(2, 0).get();
        View result = playRound(menu, true);
        // An interstitial ad is loaded by the time the round ends.
        assertNotNull(menu.mInterstitialAd);
        result.findViewById(R.id.btnToMenu).performClick();
        assertTrue(menu.isFinishing());
        idle(0); // the interstitial was shown and dismissed
        assertNull(menu.mInterstitialAd);

        // Try again recreates the activity. The controller then holds a new instance, the old one
        // is not finishing, and its correct-answer player is in the released END state.
        ActivityController<MathQuiz> again = start(3, 0);
        MathQuiz first = again.get();
        playRound(first, true).findViewById(R.id.btnTryAgain).performClick();
        idle(0);
        assertFalse(first.isFinishing());
        assertNotSame(first, again.get());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first.getCorrectSound()).getState());
        assertEquals("1 / 15", text(again.get().getWindow().getDecorView(), R.id.test_count));

        MathQuiz rate = start(4, 0).get();
        // After a won round, the next level button opens the rating dialog. Five stars and send
        // start a view intent whose data names the package.
        playRound(rate, true).findViewById(R.id.btnNextLevel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        dialog.findViewById(R.id.bt_send).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains(context.getPackageName()));
    }

    @Test
    public void backShowsTheLeaveDialog() {
        MathQuiz quiz = start(1, 0).get();
        // Cancel dismisses the leave dialog and keeps the quiz running. A second back and the
        // confirm button finish the quiz and detach the dialog.
        quiz.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        quiz.getOnBackPressedDispatcher().onBackPressed();
        idle(0); // the dialog's window attaches
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonTrue).performClick();
        assertTrue(quiz.isFinishing());
        assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
    }
}
