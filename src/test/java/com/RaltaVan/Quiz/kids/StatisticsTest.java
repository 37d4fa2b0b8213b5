/*
 * Robolectric tests of the statistics screens. Results stored through ResultReporter must come
 * back as bars on the chart for their level in GrapheStatistique, opened for one operation. Card
 * clicks and back presses must lead through Graphelevel, GrapheOper, GrapheStatistique and
 * MainGames, and each is checked through the intent it starts. The helpers read one chart's bars,
 * check the next started activity, and press back through the dispatcher, then drain the main
 * looper.
 */
package com.RaltaVan.Quiz.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.kids.Ui.GrapheOper;
import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.RaltaVan.Quiz.kids.Ui.Graphelevel;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.results.ResultReporter;
import results.LevelResultHandler;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /** The scores on one chart's bars, oldest first. */
    private static List<Integer> bars(Activity a, int graphId) {
        GraphView g = a.findViewById(graphId);
        List<Integer> out = new ArrayList<>();
        // A chart with no series gives an empty list, which is how a level with no stored results
        // shows.
        if (g.getSeries().isEmpty()) return out;
        // Only the first series is read, and only its points with x from 0 to 20.
        Iterator<DataPoint> it = ((BarGraphSeries<DataPoint>) g.getSeries().get(0)).getValues(0, 20);
        while (it.hasNext()) out.add((int) it.next().getY());
        return out;
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Each call takes the oldest start that has not been read yet, so calls see starts in
        // order; if nothing was started, i is null and the next line throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void back(ComponentActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        // Runs whatever the back callback posted to the main looper, such as a finish or a new
        // start, before the caller makes its checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoQuizRoundsGiveTwoBarsOnTheirLevelsChart() {
        Context ctx = RuntimeEnvironment.getApplication();
        // two multiplication rounds at level Hard (3), as MathQuiz.onRoundEnd reports them
        new ResultReporter(ctx, 3).report(3, 3, "40");
        new ResultReporter(ctx, 3).report(3, 3, "25");
        // the duel's result and another operation's round stay off these charts
        new LevelResultHandler(ctx, 3).append(3, 3, "12");
        new ResultReporter(ctx, 1).report(1, 3, "90");

        // The extra indOpera 3 picks the operation; the cards test pairs card k with indOpera k+1,
        // so 3 is the third card, card_stati_mul.
        GrapheStatistique a = Robolectric.buildActivity(GrapheStatistique.class,
                new Intent(ctx, GrapheStatistique.class).putExtra("indOpera", 3)).setup().get();
        // the charts in level order Easy..King: graph2, graph3, graph1, graph4, graph5, graph6
        assertEquals(List.of(40, 25), bars(a, R.id.graph4));
        // Every other level's chart must have no series at all.
        for (int id : new int[]{R.id.graph2, R.id.graph3, R.id.graph1, R.id.graph5, R.id.graph6}) {
            assertEquals(List.of(), bars(a, id));
        }
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void operationCardsOpenTheirChartsInTheChosenLanguage() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The language is stored before the activity is built, so it is already there when the
        // activity is created.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString(ctx.getString(R.string.key_cLanguage), "fr").commit();
        GrapheOper a = Robolectric.buildActivity(GrapheOper.class).setup().get();
        assertEquals("fr", a.getResources().getConfiguration().getLocales().get(0).getLanguage());
        int[] cards = {R.id.card_stati_add, R.id.card_stati_sub, R.id.card_stati_mul,
                R.id.card_stati_div, R.id.card_stati_exp, R.id.card_stati_squ};
        for (int k = 0; k < cards.length; k++) {
            a.findViewById(cards[k]).performClick();
            // Each card must start GrapheStatistique with indOpera one above its index, so add
            // gives 1 and squ gives 6; 0 would mean the extra is missing.
            assertEquals(k + 1, next(a, GrapheStatistique.class).getIntExtra("indOpera", 0));
        }
    }

    @Test
    public void backFromOperationsReturnsHomeEveryTime() {
        // Two fresh activities in a row check that back leads home on a later visit too, not only
        // the first.
        for (int visit = 0; visit < 2; visit++) {
            GrapheOper a = Robolectric.buildActivity(GrapheOper.class).setup().get();
            back(a);
            // Back must start MainGames itself and also finish GrapheOper.
            next(a, MainGames.class);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void levelCardOpensOperations() {
        Graphelevel a = Robolectric.buildActivity(Graphelevel.class).setup().get();
        // The Hard level card must open the operations screen.
        a.findViewById(R.id.cardStatiHard).performClick();
        next(a, GrapheOper.class);
    }
}
