package results;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.StatisticsHelper;

/**
 * The duel's writer of the score history: appends the round's value under the duel's own keys of
 * the same store, so the quiz's charts stay apart.
 */
public final class LevelResultHandler {
    public final SharedPreferences prefs;

    public LevelResultHandler(Context context, int operation) {
        this.prefs = context.getSharedPreferences(StatisticsHelper.PREFS, Context.MODE_PRIVATE);
    }

    public void show(int op, int level, String value) {
        String key = "duel_" + op + "_" + level;
        String old = prefs.getString(key, "");
        prefs.edit().putString(key, old.isEmpty() ? value : old + "," + value).apply();
    }
}
