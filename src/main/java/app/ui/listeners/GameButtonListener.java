/*
 * Routes clicks on the duel screen's buttons to the MathDuel activity. Each listener instance is
 * tied to one button through its mode. The eight answer modes compare one fixed button's text with
 * the current answer, report the result to onPlayerAAnswer or onPlayerBAnswer, and switch which
 * player's buttons are enabled, so turns pass through the activity's shared state. Modes 0 and 1
 * open the rating dialog, and every other mode flips the sound setting and its icon.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;

import java.util.Objects;

/**
 * Holds nothing beyond the mode and the activity, so each click reads answerIsText, offset,
 * answerText and soundEnabled as they stand at that moment, not as they were when the listener was
 * built.
 */
public final class GameButtonListener implements View.OnClickListener {

    // Selects the button: 2-5 are player A's answers, 6-9 player B's, the rest toggles the sound.
    public final int mode;

    public final MathDuel mathDuel;

    /**
     * The mode must match the button the listener is set on, because each answer mode reads a
     * fixed button field of the activity rather than the clicked view.
     */
    public GameButtonListener(MathDuel mathDuel, int mode) {
        this.mode = mode;
        this.mathDuel = mathDuel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The clicked view v is never used; the button that is checked and reported comes only
        // from the mode.
        MathDuel mathDuel = this.mathDuel;
        switch (this.mode) {
            // Mode 0 only opens the rating dialog and leaves the round state as it is.
            case 0: {
                int zero = MathDuel.ZERO;
                mathDuel.showRatingDialog();
                break;
            }
            // Differs from mode 0 only in that resetRound runs before the rating dialog is shown.
            case 1: {
                int zero = MathDuel.ZERO;
                mathDuel.resetRound();
                mathDuel.showRatingDialog();
                break;
            }
            case 2:
                // While answerIsText is false, the button text is checked against offset turned into a
                // string, so offset 12 matches only the exact text "12". Once answerIsText is true, it
                // is checked against answerText instead.
                if (!mathDuel.answerIsText) {
                    // Mode 2 checks player A's first button. For example, with offset 7, a button
                    // showing "7" disables player B and reports true, while "9" reports false and
                    // hands the turn to B.
                    TextView textView = mathDuel.playerABtn0;
                    if (Objects.equals(textView.getText(), String.valueOf(mathDuel.offset))) {
                        // Player B is disabled before the correct answer is reported, so B cannot
                        // tap while A's right answer is handled; this listener leaves A's own
                        // buttons as they are.
                        mathDuel.setPlayerBEnabled(false);
                        Button button = mathDuel.playerABtn0;
                        mathDuel.onPlayerAAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerABtn0;
                        mathDuel.onPlayerAAnswer(button, false);
                        // After a wrong answer the turn passes: B is enabled and A is disabled. A
                        // cannot answer again until something else re-enables A's buttons.
                        mathDuel.setPlayerBEnabled(true);
                        mathDuel.setPlayerAEnabled(false);
                    }
                } else {
                    // The text branch gives the same outcomes as the numeric one; only the
                    // expected value changes.
                    TextView textView = mathDuel.playerABtn0;
                    if (Objects.equals(textView.getText(), mathDuel.answerText)) {
                        mathDuel.setPlayerBEnabled(false);
                        Button button = mathDuel.playerABtn0;
                        mathDuel.onPlayerAAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerABtn0;
                        mathDuel.onPlayerAAnswer(button, false);
                        mathDuel.setPlayerBEnabled(true);
                        mathDuel.setPlayerAEnabled(false);
                    }
                }
                break;
            // Same as mode 2, for player A's second button, playerABtn1.
            case 3:
                if (!mathDuel.answerIsText) {
                    TextView textView = mathDuel.playerABtn1;
                    if (Objects.equals(textView.getText(), String.valueOf(mathDuel.offset))) {
                        mathDuel.setPlayerBEnabled(false);
                        Button button = mathDuel.playerABtn1;
                        mathDuel.onPlayerAAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerABtn1;
                        mathDuel.onPlayerAAnswer(button, false);
                        mathDuel.setPlayerBEnabled(true);
                        mathDuel.setPlayerAEnabled(false);
                    }
                } else {
                    TextView textView = mathDuel.playerABtn1;
                    if (Objects.equals(textView.getText(), mathDuel.answerText)) {
                        mathDuel.setPlayerBEnabled(false);
                        Button button = mathDuel.playerABtn1;
                        mathDuel.onPlayerAAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerABtn1;
                        mathDuel.onPlayerAAnswer(button, false);
                        mathDuel.setPlayerBEnabled(true);
                        mathDuel.setPlayerAEnabled(false);
                    }
                }
                break;
            // Same as mode 2, for player A's third button, playerABtn2.
            case 4:
                if (!mathDuel.answerIsText) {
                    TextView textView = mathDuel.playerABtn2;
                    if (Objects.equals(textView.getText(), String.valueOf(mathDuel.offset))) {
                        mathDuel.setPlayerBEnabled(false);
                        Button button = mathDuel.playerABtn2;
                        mathDuel.onPlayerAAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerABtn2;
                        mathDuel.onPlayerAAnswer(button, false);
                        mathDuel.setPlayerBEnabled(true);
                        mathDuel.setPlayerAEnabled(false);
                    }
                } else {
                    TextView textView = mathDuel.playerABtn2;
                    if (Objects.equals(textView.getText(), mathDuel.answerText)) {
                        mathDuel.setPlayerBEnabled(false);
                        Button button = mathDuel.playerABtn2;
                        mathDuel.onPlayerAAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerABtn2;
                        mathDuel.onPlayerAAnswer(button, false);
                        mathDuel.setPlayerBEnabled(true);
                        mathDuel.setPlayerAEnabled(false);
                    }
                }
                break;
            // Same as mode 2, for player A's fourth button, playerABtn3.
            case 5:
                if (!mathDuel.answerIsText) {
                    TextView textView = mathDuel.playerABtn3;
                    if (Objects.equals(textView.getText(), String.valueOf(mathDuel.offset))) {
                        mathDuel.setPlayerBEnabled(false);
                        Button button = mathDuel.playerABtn3;
                        mathDuel.onPlayerAAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerABtn3;
                        mathDuel.onPlayerAAnswer(button, false);
                        mathDuel.setPlayerBEnabled(true);
                        mathDuel.setPlayerAEnabled(false);
                    }
                } else {
                    TextView textView = mathDuel.playerABtn3;
                    if (Objects.equals(textView.getText(), mathDuel.answerText)) {
                        mathDuel.setPlayerBEnabled(false);
                        Button button = mathDuel.playerABtn3;
                        mathDuel.onPlayerAAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerABtn3;
                        mathDuel.onPlayerAAnswer(button, false);
                        mathDuel.setPlayerBEnabled(true);
                        mathDuel.setPlayerAEnabled(false);
                    }
                }
                break;
            // Player B's modes 6 to 9 mirror A's with the roles swapped. A right answer disables
            // A, and a wrong one disables B and re-enables A.
            case 6:
                if (!mathDuel.answerIsText) {
                    TextView textView = mathDuel.playerBBtn0;
                    if (Objects.equals(textView.getText(), String.valueOf(mathDuel.offset))) {
                        // A is disabled before B's correct answer is reported, matching the order
                        // used for player A.
                        mathDuel.setPlayerAEnabled(false);
                        Button button = mathDuel.playerBBtn0;
                        mathDuel.onPlayerBAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerBBtn0;
                        mathDuel.onPlayerBAnswer(button, false);
                        // B is disabled after the wrong answer is reported, and then A gets the
                        // turn back.
                        mathDuel.setPlayerBEnabled(false);
                        mathDuel.setPlayerAEnabled(true);
                    }
                } else {
                    TextView textView = mathDuel.playerBBtn0;
                    if (Objects.equals(textView.getText(), mathDuel.answerText)) {
                        mathDuel.setPlayerAEnabled(false);
                        Button button = mathDuel.playerBBtn0;
                        mathDuel.onPlayerBAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerBBtn0;
                        mathDuel.onPlayerBAnswer(button, false);
                        mathDuel.setPlayerBEnabled(false);
                        mathDuel.setPlayerAEnabled(true);
                    }
                }
                break;
            // Same as mode 6, for player B's second button, playerBBtn1.
            case 7:
                if (!mathDuel.answerIsText) {
                    TextView textView = mathDuel.playerBBtn1;
                    if (Objects.equals(textView.getText(), String.valueOf(mathDuel.offset))) {
                        mathDuel.setPlayerAEnabled(false);
                        Button button = mathDuel.playerBBtn1;
                        mathDuel.onPlayerBAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerBBtn1;
                        mathDuel.onPlayerBAnswer(button, false);
                        mathDuel.setPlayerBEnabled(false);
                        mathDuel.setPlayerAEnabled(true);
                    }
                } else {
                    TextView textView = mathDuel.playerBBtn1;
                    if (Objects.equals(textView.getText(), mathDuel.answerText)) {
                        mathDuel.setPlayerAEnabled(false);
                        Button button = mathDuel.playerBBtn1;
                        mathDuel.onPlayerBAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerBBtn1;
                        mathDuel.onPlayerBAnswer(button, false);
                        mathDuel.setPlayerBEnabled(false);
                        mathDuel.setPlayerAEnabled(true);
                    }
                }
                break;
            // Same as mode 6, for player B's third button, playerBBtn2.
            case 8:
                if (!mathDuel.answerIsText) {
                    TextView textView = mathDuel.playerBBtn2;
                    if (Objects.equals(textView.getText(), String.valueOf(mathDuel.offset))) {
                        mathDuel.setPlayerAEnabled(false);
                        Button button = mathDuel.playerBBtn2;
                        mathDuel.onPlayerBAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerBBtn2;
                        mathDuel.onPlayerBAnswer(button, false);
                        mathDuel.setPlayerBEnabled(false);
                        mathDuel.setPlayerAEnabled(true);
                    }
                } else {
                    TextView textView = mathDuel.playerBBtn2;
                    if (Objects.equals(textView.getText(), mathDuel.answerText)) {
                        mathDuel.setPlayerAEnabled(false);
                        Button button = mathDuel.playerBBtn2;
                        mathDuel.onPlayerBAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerBBtn2;
                        mathDuel.onPlayerBAnswer(button, false);
                        mathDuel.setPlayerBEnabled(false);
                        mathDuel.setPlayerAEnabled(true);
                    }
                }
                break;
            // Same as mode 6, for player B's fourth button, playerBBtn3.
            case 9:
                if (!mathDuel.answerIsText) {
                    TextView textView = mathDuel.playerBBtn3;
                    if (Objects.equals(textView.getText(), String.valueOf(mathDuel.offset))) {
                        mathDuel.setPlayerAEnabled(false);
                        Button button = mathDuel.playerBBtn3;
                        mathDuel.onPlayerBAnswer(button, true);
                    } else {
                        Button button = mathDuel.playerBBtn3;
                        mathDuel.onPlayerBAnswer(button, false);
                        mathDuel.setPlayerBEnabled(false);
                        mathDuel.setPlayerAEnabled(true);
                    }
                } else {
                    TextView textView = mathDuel.playerBBtn3;
                    if (Objects.equals(textView.getText(), mathDuel.answerText)) {
                        mathDuel.setPlayerAEnabled(false);
                        Button button = mathDuel.playerBBtn3;
                        mathDuel.onPlayerBAnswer(button, true);
                    } else {
                        View view = mathDuel.playerBBtn3;
                        // In the text branch for this button, a wrong answer gets the
                        // btn_wrong_answer background before onPlayerBAnswer runs.
                        view.setBackgroundResource(R.drawable.btn_wrong_answer);
                        Button button = mathDuel.playerBBtn3;
                        mathDuel.onPlayerBAnswer(button, false);
                        mathDuel.setPlayerBEnabled(false);
                        mathDuel.setPlayerAEnabled(true);
                    }
                }
                break;
            // Any mode outside 0 to 9 toggles sound. If soundEnabled is true, the button shows
            // sound_off and the flag becomes false; if it is false, the reverse happens.
            default:
                if (mathDuel.soundEnabled) {
                    View soundButton = mathDuel.getSoundButton();
                    // The drawable is loaded again from the base context on each toggle;
                    // Context.getDrawable(int) needs API level 21 or higher.
                    soundButton.setBackground(mathDuel.getBaseContext().getDrawable(R.drawable.sound_off));
                    mathDuel.soundEnabled = false;
                } else {
                    View soundButton = mathDuel.getSoundButton();
                    soundButton.setBackground(mathDuel.getBaseContext().getDrawable(R.drawable.sound_on));
                    mathDuel.soundEnabled = true;
                }
                break;
        }
    }
}
