package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Date;

/**
 * Opens "MathGames.db" at schema version 1, which holds one table of quiz scores and one table of
 * duel scores.
 */
public final class MathGamesDbHelper extends SQLiteOpenHelper {


    public final String logTag = "DataBaseManager";

    /**
     * Adds one quiz row with every score counter at zero, the given level flag and the current
     * time in milliseconds.
     */
    public void insertQuizScore(int levelActive, String operNameQuiz, String levelNameQuiz) {

        // Single quotes are doubled so the names stay inside their SQL string literals.
        StringBuilder sb = new StringBuilder("values ('");
        sb.append(operNameQuiz.replace("'", "''"));
        sb.append("', '");
        sb.append(levelNameQuiz.replace("'", "''"));
        sb.append("', 0, ");//Int value for Will Put the  Operation score First
        sb.append("0, ");//Int value for Will Put the  Operation score Last
        sb.append("0, ");//Int value for Will Put the  Operation Nb True
        sb.append("0, ");//Int value for Will Put the  Operation Nb False
        sb.append("0, ");//Int value for Will Put the  Operation score Time
        sb.append("0, ");//Int value  Will Put the Operation score_porcentage
        // levelActive is written without quotes, so it is stored as an integer.
        sb.append(levelActive);
        sb.append(", ");
        sb.append(new Date().getTime()); //returns the number of milliseconds since
        //  January 1, 1970, 00:00:00 GMT represented by this date.
        sb.append(")");
        // The column list must match the values in sb one for one. There are ten of each: two
        // quoted names, six zeros, levelActive and the time.
        String createTableQueryItem = "insert into ".concat("T_MathQuiz")
                .concat(" (")
                .concat("operName")
                .concat(",")
                .concat("levelName")
                .concat(",")
                .concat("scoreFirst")
                .concat(",")
                .concat("scoreLast")
                .concat(",")
                .concat("nb_Vrai")
                .concat(",")
                .concat("nb_Faux")
                .concat(",")
                .concat("score_Time")
                .concat(",")
                .concat("score_porcentage")
                .concat(",")
                .concat("level_active")
                .concat(",")
                .concat("dateScore")
                .concat(") ")
                .concat(sb.toString());

        // The first call can create or upgrade the file, which runs onCreate or onUpgrade first.
        // Any SQLException from execSQL reaches the caller.
        SQLiteDatabase dataBase = this.getWritableDatabase();
        dataBase.execSQL(createTableQueryItem);
    }

    /**
     * Adds one duel row with both players' counters at zero, the given level flag and the current
     * time in milliseconds.
     */
    public void insertDuelScore(int levelActive, String operNameDuel, String levelNameDuel) {

        // Single quotes are doubled so the names stay inside their SQL string literals.
        StringBuilder sb = new StringBuilder("values ('");
        sb.append(operNameDuel.replace("'", "''"));
        sb.append("', '");
        sb.append(levelNameDuel.replace("'", "''"));
        sb.append("', 0, ");//Int value for Will Put the  Player A score
        sb.append("0, ");//Int value for Will Put the  Player B score
        sb.append("0, ");//Int value for Will Put the  Player A Nb True
        sb.append("0, ");//Int value for Will Put the  Player A Nb False
        sb.append("0, ");//Int value for Will Put the  Player B Nb True
        sb.append("0, ");//Int value for Will Put the  Player B Nb False
        sb.append("0, ");//Int value for Will Put the  Player A score Time
        sb.append("0, ");//Int value for Will Put the  Player B score Time
        sb.append("0, ");//Int value  Will Put the Player A score_porcentage
        sb.append("0, ");//Int value  Will Put the Player B score_porcentage
        sb.append(levelActive);
        sb.append(", ");
        sb.append(new Date().getTime()); //returns the number of milliseconds since
        //  January 1, 1970, 00:00:00 GMT represented by this date.
        sb.append(")");
        // There are fourteen columns and fourteen values: two names, ten zeros, levelActive and
        // the time. The columns are named, so the time columns can come before the percentage
        // columns even though the table defines them the other way round.
        String createTableQueryItem = "insert into ".concat("T_MathDuel")
                .concat(" (")
                .concat("operNameDuel")
                .concat(",")
                .concat("levelNameDuel")
                .concat(",")
                .concat("scorePlayerA")
                .concat(",")
                .concat("scorePlayerB")
                .concat(",")
                .concat("nb_Vrai_PlayerA")
                .concat(",")
                .concat("nb_Faux_PlayerA")
                .concat(",")
                .concat("nb_Vrai_PlayerB")
                .concat(",")
                .concat("nb_Faux_PlayerB")
                .concat(",")
                .concat("score_Time_PlayerA")
                .concat(",")
                .concat("score_Time_PlayerB")
                .concat(",")
                .concat("score_porcentage_PlayerA")
                .concat(",")
                .concat("score_porcentage_PlayerB")
                .concat(",")
                .concat("level_active_Duel")
                .concat(",")
                .concat("dateScore_Duel")
                .concat(") ")
                .concat(sb.toString());

        SQLiteDatabase dataBase = this.getWritableDatabase();
        dataBase.execSQL(createTableQueryItem);
    }

    /**
     * Creates the tables T_MathQuiz and T_MathDuel.
     * This Method will Automatically be call By the System
     * when the DataBase does not yet exist on the device.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


        // IF NOT EXISTS lets onUpgrade call this again after its drops. Every column is not null
        // with no default, so every insert must supply all of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "T_MathQuiz" + " ("
                + "idScoreQuiz integer primary key autoincrement,"
                + "operName text not null,"
                + "levelName text not null,"
                + "scoreFirst integer not null,"
                + "scoreLast integer not null,"
                + "nb_Vrai integer not null,"
                + "nb_Faux integer not null,"
                + "score_Time integer not null,"
                + "score_porcentage integer not null,"
                + "level_active integer not null,"
                + "dateScore integer not null"
                + ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + "T_MathDuel" + " ("
                + "idScoreDuel integer primary key autoincrement,"
                + "operNameDuel text not null,"
                + "levelNameDuel text not null,"
                + "scorePlayerA integer not null,"
                + "scorePlayerB integer not null,"
                + "nb_Vrai_PlayerA integer not null,"
                + "nb_Faux_PlayerA integer not null,"
                + "nb_Vrai_PlayerB integer not null,"
                + "nb_Faux_PlayerB integer not null,"
                + "score_porcentage_PlayerA integer not null,"
                + "score_porcentage_PlayerB integer not null,"
                + "score_Time_PlayerA integer not null,"
                + "score_Time_PlayerB integer not null,"
                + "level_active_Duel integer not null,"
                + "dateScore_Duel integer not null"
                + ")");

    }

    /**
     * Upgrades the database by dropping both tables and creating them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        Log.d(logTag, "onUpgrade ----> ");
        Log.d(logTag, " onUpgrade DROP TABLE_Quiz ----> ");
        // Dropping discards every stored score. A failure here is not caught and stops the
        // upgrade, while a failure on the duel table is only logged.
        db.execSQL("DROP TABLE IF EXISTS " + "T_MathQuiz");
        try {
            Log.d(logTag, " onUpgrade DROP TABLE_Duel ----> ");
            db.execSQL("DROP TABLE IF EXISTS " + "T_MathDuel");
        } catch (SQLiteException ez) {
            Log.e(logTag, "onUpgrade--> TABLE_Duel erreur message : "
                    + " " + ez.getMessage() + " ; Cause : " + ez.getCause() + " ");
        }

        // Both tables are created again empty, whether or not their drops succeeded.
        onCreate(db);
    }

    public MathGamesDbHelper(Context context) {
        // Raising this version runs onUpgrade, which deletes all saved scores.
        super(context, "MathGames.db", null, 1);
    }
}
