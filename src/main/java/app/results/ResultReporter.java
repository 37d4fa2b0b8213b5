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
        String key = StatisticsHelper.key(op, level);
        String old = prefs.getString(key, "");
        prefs.edit().putString(key, old.isEmpty() ? score : old + "," + score).apply();
    }
}
