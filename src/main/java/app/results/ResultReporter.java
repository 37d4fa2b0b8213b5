package app.results;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.StatisticsHelper;

/**
 * Writes the quiz's round score into the history that StatisticsHelper reads: appended to the
 * operation's and level's list, once per round.
 */
public final class ResultReporter {
    public final SharedPreferences prefs;

    public ResultReporter(Context context, int operation) {
        this.prefs = context.getSharedPreferences(StatisticsHelper.PREFS, Context.MODE_PRIVATE);
    }

    public void report(int op, int level, String score) {
        append(StatisticsHelper.key(op, level), score);
    }

    /** Adds value to the end of the list stored under key. */
    public void append(String key, String value) {
        String old = prefs.getString(key, "");
        prefs.edit().putString(key, old.isEmpty() ? value : old + "," + value).apply();
    }
}
