/*
 * Checks, under Robolectric, how OperationStore writes results and opens levels in its quiz and
 * duel tables. runQuery loads one operation's rows, and the static getRow and getRecord read them
 * back by level index, 0 for Easy to 5 for King. The record and notify calls act on those loaded
 * rows by the same index.
 */
package com.RaltaVan.Quiz.kids;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.levels.OperationStore;

@RunWith(RobolectricTestRunner.class)
public class OperationStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each query loads one operation's six quiz rows, so index 2 is that operation's Advanced.
     */
    private static final String ADD = "SELECT * FROM T_MathQuiz WHERE operName = 'Addition'";
    private static final String SUB = "SELECT * FROM T_MathQuiz WHERE operName = 'Soustraction'";

    private OperationStore quiz(String sql) {
        OperationStore store = new OperationStore(context, "quiz");
        store.runQuery(sql);
        return store;
    }

    /**
     * Column 9 of a quiz row holds the open flag as the string "1" or "0".
     */
    private static String quizActive(int level) {
        return (String) OperationStore.getRecord(level).get(9);
    }

    @Test
    public void quizBestScoreIsSavedIntoItsOwnRowAndReadBackAtOnce() {
        OperationStore store = quiz(ADD);
        store.recordLevel(2, 150, 11, 4, 73);
        // the next round compares with the saved score; a new store (MathQuiz makes one per answer)
        // keeps the loaded rows
        new OperationStore(context, "quiz");
        // Columns 1 to 3 hold operation, level and best score, all read back as strings. The other
        // values land in columns 5, 6 and 8.
        assertEquals(Arrays.asList("Addition", "Advanced", "150"), OperationStore.getRow(2).subList(1, 4));
        assertEquals(Arrays.asList("11", "4"), OperationStore.getRow(2).subList(5, 7));
        assertEquals("73", OperationStore.getRow(2).get(8));
        assertEquals("0", OperationStore.getRow(1).get(3));
        // Reloading with Soustraction shows its Advanced row still at 0, so the write touched only
        // Addition's row.
        quiz(SUB);
        assertEquals("0", OperationStore.getRow(2).get(3));
    }

    @Test
    public void quizThresholdUnlocksOnlyTheNextLevel() {
        OperationStore store = quiz(ADD);
        // Easy's threshold lies between 112 and 113: 112 leaves Medium closed and 113 opens it.
        store.notifyThreshold(0, 112);
        assertEquals("0", quizActive(1));
        store.notifyThreshold(0, 113);
        assertEquals("1", quizActive(1));
        // Hard needs 450 to open Master. The list then shows only Easy, Medium and Master open, so
        // each call changed only the level after the one notified.
        store.notifyThreshold(3, 449);
        assertEquals("0", quizActive(4));
        store.notifyThreshold(3, 450);
        assertEquals(Arrays.asList("1", "1", "0", "0", "1", "0"),
                Arrays.asList(quizActive(0), quizActive(1), quizActive(2), quizActive(3), quizActive(4), quizActive(5)));
        // King has no next level; after this call, Soustraction's Medium, freshly loaded, is still
        // closed.
        store.notifyThreshold(5, 10000);
        quiz(SUB);
        assertEquals("0", quizActive(1));
    }

    @Test
    public void duelResultIsSavedAndTenPointsUnlockTheNextLevel() {
        OperationStore store = new OperationStore(context, "duel");
        store.runQuery("SELECT * FROM T_MathDuel WHERE operNameDuel = 'Exp' ");
        // The eight values fill columns 3 to 10 of Exp Master in order.
        store.recordOperation(4, 9, 10, 6, 2, 7, 1, 40, 46);
        List<?> row = OperationStore.getRow(4);
        assertEquals(Arrays.asList("Exp", "Master", "9", "10", "6", "2", "7", "1", "40", "46"), row.subList(1, 11));
        // A finished duel level opens the next one by its two scores. 9 and 9 leave Advanced
        // closed, 3 and 10 open it, and 12 and 0 on Master open King, so either score reaching ten
        // is enough.
        store.notifyLevel(1, 9, 9);
        assertEquals("0", OperationStore.getRow(2).get(13));
        store.notifyLevel(1, 3, 10);
        assertEquals("1", OperationStore.getRow(2).get(13));
        store.notifyLevel(4, 12, 0);
        assertEquals("1", OperationStore.getRow(5).get(13));
    }
}
