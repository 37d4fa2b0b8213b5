package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the quiz score history that ResultReporter writes: one SharedPreferences file, one key per
 * operation and level, each value the round scores oldest first ("3,7,12").
 */
public final class StatisticsHelper {
    public static final String PREFS = "statistics_history";

    public final SharedPreferences prefs;

    public StatisticsHelper(Context context, int operation) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Key of the quiz history for an operation (1-6) and level slot (0-5). */
    public static String key(int op, int slot) {
        return "quiz_" + op + "_" + slot;
    }

    /** The scores of that operation's level, "" when no round was played there. */
    public String getScores(int op, int slot) {
        return prefs.getString(key(op, slot), "");
    }
}
