package results;

import android.content.Context;

import app.results.ResultReporter;

/**
 * The duel's writer of the score history: appends the round's value under the duel's own keys of
 * the same store, so the quiz's charts stay apart.
 */
public final class LevelResultHandler {
    public final ResultReporter history;

    public LevelResultHandler(Context context, int operation) {
        this.history = new ResultReporter(context, operation);
    }

    public void append(int op, int level, String value) {
        history.append("duel_" + op + "_" + level, value);
    }
}
