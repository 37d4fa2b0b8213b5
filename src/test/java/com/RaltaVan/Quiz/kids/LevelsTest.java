/*
 * Checks, under Robolectric, the operation screens and level screens of both game modes against
 * the level rows that OperationStore keeps. Each test writes or reads rows through an
 * OperationStore and builds a screen with the intent extras the app passes (TypeGame, TypeOpera).
 * It then checks texts, drawables and enabled cards, and pops the next started intent to see which
 * screen and level a click leads to. TypeOpera follows the order of the operations array below, as
 * the pairs used here show: 2 Soustraction, 4 Division, 5 Exp, 6 Square.
 */
package com.RaltaVan.Quiz.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathGames;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectLevelQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectNiveauDuel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.levels.OperationStore;
import db.MathGamesDbHelper;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the operations screen for one game mode through create, start and resume, so its
     * views are ready for clicks.
     */
    private MathGames operations(String typeGame) {
        Intent intent = new Intent(context, MathGames.class).putExtra("TypeGame", typeGame);
        return Robolectric.buildActivity(MathGames.class, intent).setup().get();
    }

    /**
     * Takes the oldest started intent not yet consumed and asserts it targets the expected class.
     * It returns the intent so its extras can be checked; each call consumes one intent.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Robolectric records the resource id a drawable was inflated from; the flag chooses between
     * the view's background and its image drawable.
     */
    private static int resId(ImageView view, boolean background) {
        return shadowOf(background ? view.getBackground() : view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void operationCardsOpenTheLevelScreenOfTheGame() {
        MathGames quiz = operations("QUIZ");
        assertEquals(R.drawable.background_up, resId(quiz.findViewById(R.id.background_Up), true));
        // The Square card on the quiz screen opens the quiz level screen with TypeOpera 6. The Exp
        // card on the duel screen opens the duel level screen with 5.
        quiz.findViewById(R.id.carSquare).performClick();
        assertEquals(6, next(quiz, SelectLevelQuiz.class).getIntExtra("TypeOpera", 0));

        MathGames duel = operations("DUEL");
        assertEquals(R.drawable.background_up2, resId(duel.findViewById(R.id.background_Up), true));
        duel.findViewById(R.id.carExp).performClick();
        assertEquals(5, next(duel, SelectNiveauDuel.class).getIntExtra("TypeOpera", 0));
        // Back on the duel operations screen starts MainGames and finishes this screen.
        duel.getOnBackPressedDispatcher().onBackPressed();
        next(duel, MainGames.class);
        assertTrue(duel.isFinishing());
    }

    @Test
    public void quizLevelsShowTheStoredScoreAndStartTheQuiz() {
        // Loads Division's six level rows, so index 0 in the record calls below is Division Easy.
        OperationStore store = new OperationStore(context, "quiz");
        store.runQuery("SELECT * FROM T_MathQuiz WHERE operName = 'Division' ");
        // Writes Easy's result with score 130 and 80 percent, which the screen shows as 130, 80%
        // and a progress of 80. recordThreshold(0) opens the level after Easy, so Medium is
        // enabled while Advanced stays closed.
        store.recordLevel(0, 130, 12, 3, 80);
        store.recordThreshold(0);

        Intent intent = new Intent(context, SelectLevelQuiz.class).putExtra("TypeOpera", 4);
        SelectLevelQuiz screen = Robolectric.buildActivity(SelectLevelQuiz.class, intent).setup().get();
        assertEquals("130", ((TextView) screen.findViewById(R.id.labEasy)).getText().toString());
        assertEquals("80%", ((TextView) screen.findViewById(R.id.btnGradeEasy)).getText().toString());
        assertEquals(80, ((ProgressBar) screen.findViewById(R.id.pbEasy)).getProgress());
        assertTrue(screen.carMedium.isEnabled());
        assertFalse(screen.carAdvanced.isEnabled());

        // Level indexes are zero-based, so clicking Medium sends LevelQuiz 1, and the operation
        // passes through unchanged.
        screen.carMedium.performClick();
        Intent game = next(screen, MathQuiz.class);
        assertEquals(1, game.getIntExtra("LevelQuiz", -1));
        assertEquals(4, game.getIntExtra("TypeOpera", 0));
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void duelLevelsShowBothScoresTheWinnerAndStartTheDuel() {
        // Duel rows live in their own table, keyed by operNameDuel. The first two of the eight
        // values land on Soustraction Medium (index 1) as player A's and player B's scores, 7 and
        // 12.
        OperationStore store = new OperationStore(context, "duel");
        store.runQuery("SELECT * FROM T_MathDuel WHERE operNameDuel = 'Soustraction' ");
        store.recordOperation(1, 7, 12, 5, 10, 9, 6, 33, 60);
        store.recordLevel(1);

        Intent intent = new Intent(context, SelectNiveauDuel.class).putExtra("TypeOpera", 2);
        SelectNiveauDuel screen = Robolectric.buildActivity(SelectNiveauDuel.class, intent).setup().get();
        assertEquals("7", ((TextView) screen.findViewById(R.id.txtScoreMediumPlayerA)).getText().toString());
        assertEquals("12", ((TextView) screen.findViewById(R.id.txtScoreMediumPlayerB)).getText().toString());
        // Player B's higher score gets the gold trophy, and player A gets the silver.
        assertEquals(R.drawable.ic_trophy_gold, resId(screen.findViewById(R.id.imgTropieMedium_B), false));
        assertEquals(R.drawable.ic_trophy_silver, resId(screen.findViewById(R.id.imgTropieMedium_A), false));
        // Medium is not unlocked (its own row), Advanced is (unlocked by Medium's result).
        assertFalse(screen.cardMediumDuel.isEnabled());
        assertTrue(screen.cardAdvancedDuel.isEnabled());

        // Advanced goes out as LevelDuel 2, with TypeOpera 2 passed through.
        screen.cardAdvancedDuel.performClick();
        Intent game = next(screen, MathDuel.class);
        assertEquals(2, game.getIntExtra("LevelDuel", -1));
        assertEquals(2, game.getIntExtra("TypeOpera", 0));
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void firstRunHasSixLevelsOfEachOperationWithOnlyEasyOpen() {
        // Rows are ordered operation by operation: index i belongs to operations[i / 6] at
        // levels[i % 6]. For example, i = 13 is Multiplication Medium.
        String[] operations = {"Addition", "Soustraction", "Multiplication", "Division", "Exp", "Square"};
        String[] levels = {"Easy", "Medium", "Advanced", "Hard", "Master", "King"};
        Intent intent = new Intent(context, SelectLevelQuiz.class).putExtra("TypeOpera", 6);
        SelectLevelQuiz screen = Robolectric.buildActivity(SelectLevelQuiz.class, intent).setup().get();
        // With nothing recorded yet, the Square screen shows King at 0% and only Easy enabled.
        assertEquals("0%", ((TextView) screen.findViewById(R.id.btnGradeKing)).getText().toString());
        assertTrue(screen.carEasy.isEnabled());
        assertFalse(screen.carMedium.isEnabled());

        // Without a WHERE clause the query loads all 36 quiz rows. Column 9 is the open flag, "1"
        // only on each operation's Easy row.
        new OperationStore(context, "quiz").runQuery("SELECT * FROM T_MathQuiz");
        for (int i = 0; i < 36; i++) {
            assertEquals(operations[i / 6], OperationStore.getRecord(i).get(1));
            assertEquals(levels[i % 6], OperationStore.getRecord(i).get(2));
            assertEquals(i % 6 == 0 ? "1" : "0", OperationStore.getRecord(i).get(9));
        }
        // Duel rows keep their open flag in column 13 and are read through getRow.
        new OperationStore(context, "duel").runQuery("SELECT * FROM T_MathDuel");
        for (int i = 0; i < 36; i++) {
            assertEquals(operations[i / 6], OperationStore.getRow(i).get(1));
            assertEquals(levels[i % 6], OperationStore.getRow(i).get(2));
            assertEquals(i % 6 == 0 ? "1" : "0", OperationStore.getRow(i).get(13));
        }

        // a missing level row leaves the square-root levels screen open
        new MathGamesDbHelper(context).getWritableDatabase().delete("T_MathQuiz",
                "operName = ? AND levelName = ?", new String[]{"Square", "King"});
        // The rebuilt screen uses the same TypeOpera 6 intent, so it reads Square's rows with King
        // gone.
        screen = Robolectric.buildActivity(SelectLevelQuiz.class, intent).setup().get();
        assertTrue(screen.carEasy.isEnabled());
    }
}
