/*
 * Keeps the table of per-level score rows for the quiz or the duel, chosen by the name given to
 * the constructor, and seeds that table with one row per operation and level when it is empty.
 * Callers first run a query with runQuery. Its rows land in the static rows list, which every
 * instance shares, and getRecord or getRow read them back by index. Each record or unlock call
 * writes to the row at the index it is given, takes the row id from column 0 of that cached row,
 * then repeats the last query so the cache matches the table. The notify methods decide from a
 * score whether the next level is unlocked.
 */
package app.levels;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;

import db.MathGamesDbHelper;

/**
 * The score store of the level and game screens over db.MathGamesDbHelper: "quiz" works on
 * T_MathQuiz, "duel" on T_MathDuel. The rows of the last query are kept for every instance.
 */
public final class OperationStore {

    /**
     * These arrays set the seed order: operation outer and level inner, so a fresh table gets
     * Addition Easy to King, then Soustraction, and so on, 36 rows in all.
     */
    static final String[] OPERATIONS = {"Addition", "Soustraction", "Multiplication", "Division", "Exp", "Square"};
    static final String[] LEVELS = {"Easy", "Medium", "Advanced", "Hard", "Master", "King"};

    // Row i of the last query, each with every column as text; shared so a new store keeps them.
    static final ArrayList<ArrayList<String>> rows = new ArrayList<>();
    /**
     * Repeated by update after each write; it stays null until the first runQuery.
     */
    static String lastQuery;

    final MathGamesDbHelper helper;
    final boolean duel;

    /**
     * On first run the table gets its rows: six operations by six levels, in level order, Easy
     * active.
     */
    public OperationStore(Context context, String name) {
        helper = new MathGamesDbHelper(context);
        // True only for the exact name "duel"; any other name, null included, selects the quiz
        // table.
        duel = "duel".equals(name);
        // Seeding runs only when the table has no rows at all; a table with any rows is left as it
        // is.
        if (DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), duel ? "T_MathDuel" : "T_MathQuiz") == 0) {
            for (String operation : OPERATIONS) {
                for (int level = 0; level < LEVELS.length; level++) {
                    if (duel) {
                        helper.insertDuelScore(level == 0 ? 1 : 0, operation, LEVELS[level]);
                    } else {
                        helper.insertQuizScore(level == 0 ? 1 : 0, operation, LEVELS[level]);
                    }
                }
            }
        }
    }

    /**
     * Sets lastQuery and clears the cache before querying, so if rawQuery throws, the cache stays
     * empty and later index reads fail. Every column of every row is read as a string, and the try
     * block closes the cursor even on failure.
     */
    public void runQuery(String sql) {
        lastQuery = sql;
        rows.clear();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                ArrayList<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
    }

    /**
     * getRecord and getRow return the same list. i is the position in the last query's result, and
     * an index past its end throws IndexOutOfBoundsException.
     */
    public static ArrayList getRecord(int i) {
        return rows.get(i);
    }

    public static ArrayList getRow(int i) {
        return rows.get(i);
    }

    // Writes into the row the last query gave for that level (column 0 is its id), then reads the
    // rows again so they show what is stored.
    private void update(String sql, int level, Object... values) {
        // Builds the bind arguments: the given values in order, then the row id last, to match the
        // final placeholder of each UPDATE. Example: recordLevel(2, 80, 8, 2, 80) binds 80, 8, 2,
        // 80, the current time, then the id of cached row 2.
        Object[] args = new Object[values.length + 1];
        System.arraycopy(values, 0, args, 0, values.length);
        args[values.length] = rows.get(level).get(0);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql, args);
        // Re-reads with the same SQL, so indexes keep referring to that query's row order.
        runQuery(lastQuery);
    }

    /** Saves a quiz result into the level's row. */
    public void recordLevel(int level, int score, int rights, int wrongs, int percent) {
        update("UPDATE T_MathQuiz SET scoreFirst = ?, nb_Vrai = ?, nb_Faux = ?, score_porcentage = ?, dateScore = ? WHERE idScoreQuiz = ?",
                level, score, rights, wrongs, percent, new Date().getTime());
    }

    /** Saves a duel result into the level's row. */
    public void recordOperation(int level, int scoreA, int scoreB, int rightA, int wrongA, int rightB, int wrongB, int percentA, int percentB) {
        update("UPDATE T_MathDuel SET scorePlayerA = ?, scorePlayerB = ?, nb_Vrai_PlayerA = ?, nb_Faux_PlayerA = ?, nb_Vrai_PlayerB = ?, nb_Faux_PlayerB = ?, score_porcentage_PlayerA = ?, score_porcentage_PlayerB = ?, dateScore_Duel = ? WHERE idScoreDuel = ?",
                level, scoreA, scoreB, rightA, wrongA, rightB, wrongB, percentA, percentB, new Date().getTime());
    }

    /** Duel: unlocks the level after this one. */
    public void recordLevel(int level) {
        // Passing level + 1 as update's index takes the id from the next cached row; for example,
        // level 2 activates the row at index 3.
        update("UPDATE T_MathDuel SET level_active_Duel = 1 WHERE idScoreDuel = ?", level + 1);
    }

    /** Quiz: unlocks the level after this one. */
    public void recordThreshold(int level) {
        update("UPDATE T_MathQuiz SET level_active = 1 WHERE idScoreQuiz = ?", level + 1);
    }

    /**
     * Reduces to one rule: for levels 0 to 4, the next duel level is unlocked when either player's
     * score is at least 10, and any other level writes nothing. Example: level 3 with scores 7 and
     * 11 calls recordLevel(3); level 3 with 9 and 9 does nothing.
     */
    public void notifyLevel(int level, int primary, int secondary) {
        OperationStore store = this;
        if (level != 0) {
            if (level != 1) {
                if (level != 2) {
                    if (level != 3) {
                        if (level == 4 && (primary >= 10 || secondary >= 10)) {
                            store.recordLevel(level);
                        }
                    } else if (primary < 10 && secondary < 10) {
                        if (primary >= 10 || secondary >= 10) {
                            store.recordLevel(level);
                        }
                    } else {
                        store.recordLevel(level);
                    }
                } else if (primary < 10 && secondary < 10) {
                    if (primary < 10 && secondary < 10) {
                        if (primary >= 10 || secondary >= 10) {
                            store.recordLevel(level);
                        }
                    } else {
                        store.recordLevel(level);
                    }
                } else {
                    store.recordLevel(level);
                }
            } else if (primary < 10 && secondary < 10) {
                if (primary < 10 && secondary < 10) {
                    if (primary < 10 && secondary < 10) {
                        if (primary >= 10 || secondary >= 10) {
                            store.recordLevel(level);
                        }
                    } else {
                        store.recordLevel(level);
                    }
                } else {
                    store.recordLevel(level);
                }
            } else {
                store.recordLevel(level);
            }
        } else if (primary < 10 && secondary < 10) {
            if (primary < 10 && secondary < 10) {
                if (primary < 10 && secondary < 10) {
                    if (primary < 10 && secondary < 10) {
                        if (primary >= 10 || secondary >= 10) {
                            store.recordLevel(level);
                        }
                    } else {
                        store.recordLevel(level);
                    }
                } else {
                    store.recordLevel(level);
                }
            } else {
                store.recordLevel(level);
            }
        } else {
            store.recordLevel(level);
        }
    }

    /**
     * Each level passes at the first bar tested in its branch: 113 for level 0, 225 for 1, 337 for
     * 2, 450 for 3 and 562 for 4. A value at or above that bar unlocks the next quiz level, and
     * level 5 or any other level never writes. Example: level 2 with 400 passes 337 and calls
     * recordThreshold(2).
     */
    public void notifyThreshold(int level, int value) {
        OperationStore store = this;
        if (level == 0) {
            if (value >= 113) {
                store.recordThreshold(level);
            } else if (value >= 225) {
                store.recordThreshold(level);
            } else if (value >= 337) {
                store.recordThreshold(level);
            } else if (value >= 450) {
                store.recordThreshold(level);
            } else if (value >= 562) {
                store.recordThreshold(level);
            }
        } else if (level == 1) {
            if (value >= 225) {
                store.recordThreshold(level);
            } else if (value >= 337) {
                store.recordThreshold(level);
            } else if (value >= 450) {
                store.recordThreshold(level);
            } else if (value >= 562) {
                store.recordThreshold(level);
            }
        } else if (level != 2) {
            if (level == 3) {
                if (value >= 450) {
                    store.recordThreshold(level);
                } else if (value >= 562) {
                    store.recordThreshold(level);
                }
            } else if (level == 4 && value >= 562) {
                store.recordThreshold(level);
            }
        } else if (value >= 337) {
            store.recordThreshold(level);
        } else if (value >= 450) {
            store.recordThreshold(level);
        } else if (value >= 562) {
            store.recordThreshold(level);
        }
    }
}
