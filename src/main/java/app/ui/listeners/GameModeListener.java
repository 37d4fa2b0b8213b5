/*
 * Starts the level-selection screen for an operation picked on the MathGames menu. The gameType
 * string chooses the target: "QUIZ" opens SelectLevelQuiz and "DUEL" opens SelectNiveauDuel. Any
 * other value starts nothing. The mode chooses the integer sent as the "TypeOpera" extra, so the
 * screen that opens knows which operation was picked. Each button gets its own listener, with the
 * same gameType and its own mode.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.RaltaVan.Quiz.kids.Ui.MathGames;
import com.RaltaVan.Quiz.kids.Ui.SelectLevelQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectNiveauDuel;

import java.util.Objects;

public final class GameModeListener implements View.OnClickListener {

    // Selects the operation type passed on as "TypeOpera".
    public final int mode;

    /**
     * Compared with Objects.equals, so a null value is allowed and just matches neither "QUIZ" nor
     * "DUEL". The match is case-sensitive, so "quiz" starts nothing.
     */
    public final String gameType;

    /**
     * Serves both as the Context for building each Intent and as the activity that starts it.
     */
    public final MathGames activity;

    /**
     * Arguments come in the order gameType, activity, mode, and the mode fixes the TypeOpera value
     * for the listener's lifetime.
     */
    public GameModeListener(String gameType, MathGames mathGames, int mode) {
        this.mode = mode;
        this.gameType = gameType;
        this.activity = mathGames;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Starting from an Activity context means the new screen joins the current task without
        // needing a new-task flag.
        Context context = this.activity;
        String str = this.gameType;
        // Modes map to TypeOpera as follows: 0 to 1, 1 to 2, 2 to 3, 3 to 4, 4 to 6, and any other
        // mode to 5. For example, mode 4 with "DUEL" starts SelectNiveauDuel with TypeOpera 6.
        switch (this.mode) {
            case 0: {
                int defaultLevel = MathGames.DEFAULT_LEVEL;
                // Both screens receive the same TypeOpera value for a given mode; only the target
                // class depends on gameType.
                if (Objects.equals(str, "QUIZ")) {
                    Intent intent = new Intent(context, SelectLevelQuiz.class);
                    intent.putExtra("TypeOpera", 1);
                    context.startActivity(intent);
                    break;
                } else if (Objects.equals(str, "DUEL")) {
                    Intent intent = new Intent(context, SelectNiveauDuel.class);
                    intent.putExtra("TypeOpera", 1);
                    context.startActivity(intent);
                    break;
                }
                break;
            }
            case 1: {
                int defaultLevel = MathGames.DEFAULT_LEVEL;
                if (Objects.equals(str, "QUIZ")) {
                    Intent intent = new Intent(context, SelectLevelQuiz.class);
                    intent.putExtra("TypeOpera", 2);
                    context.startActivity(intent);
                    break;
                } else if (Objects.equals(str, "DUEL")) {
                    Intent intent = new Intent(context, SelectNiveauDuel.class);
                    intent.putExtra("TypeOpera", 2);
                    context.startActivity(intent);
                    break;
                }
                break;
            }
            case 2: {
                int defaultLevel = MathGames.DEFAULT_LEVEL;
                if (Objects.equals(str, "QUIZ")) {
                    Intent intent = new Intent(context, SelectLevelQuiz.class);
                    intent.putExtra("TypeOpera", 3);
                    context.startActivity(intent);
                    break;
                } else if (Objects.equals(str, "DUEL")) {
                    Intent intent = new Intent(context, SelectNiveauDuel.class);
                    intent.putExtra("TypeOpera", 3);
                    context.startActivity(intent);
                    break;
                }
                break;
            }
            case 3: {
                int defaultLevel = MathGames.DEFAULT_LEVEL;
                if (Objects.equals(str, "QUIZ")) {
                    Intent intent = new Intent(context, SelectLevelQuiz.class);
                    intent.putExtra("TypeOpera", 4);
                    context.startActivity(intent);
                    break;
                } else if (Objects.equals(str, "DUEL")) {
                    Intent intent = new Intent(context, SelectNiveauDuel.class);
                    intent.putExtra("TypeOpera", 4);
                    context.startActivity(intent);
                    break;
                }
                break;
            }
            // Mode 4 sends 6, not 5. The value 5 is what every mode outside 0 to 4 sends.
            case 4: {
                int defaultLevel = MathGames.DEFAULT_LEVEL;
                if (Objects.equals(str, "QUIZ")) {
                    Intent intent = new Intent(context, SelectLevelQuiz.class);
                    intent.putExtra("TypeOpera", 6);
                    context.startActivity(intent);
                    break;
                } else if (Objects.equals(str, "DUEL")) {
                    Intent intent = new Intent(context, SelectNiveauDuel.class);
                    intent.putExtra("TypeOpera", 6);
                    context.startActivity(intent);
                    break;
                }
                break;
            }
            // Reached by any mode other than 0 to 4, including negative values, and always sends
            // TypeOpera 5.
            default: {
                int defaultLevel = MathGames.DEFAULT_LEVEL;
                if (Objects.equals(str, "QUIZ")) {
                    Intent intent = new Intent(context, SelectLevelQuiz.class);
                    intent.putExtra("TypeOpera", 5);
                    context.startActivity(intent);
                    break;
                } else if (Objects.equals(str, "DUEL")) {
                    Intent intent = new Intent(context, SelectNiveauDuel.class);
                    intent.putExtra("TypeOpera", 5);
                    context.startActivity(intent);
                    break;
                }
                break;
            }
        }
    }
}
