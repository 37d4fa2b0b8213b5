/*
 * Launches the quiz activity from a level-selection button, passing the level picked and the
 * operation type currently set on the selection screen. Each listener holds a fixed level index
 * from construction. On click it reads the screen's typeOpera, builds an intent through
 * IntentFactory with the "LevelQuiz" key and a level number, adds the "TypeOpera" extra and starts
 * MathQuiz. The level chosen depends on levelIndex, and the "TypeOpera" value is always the same
 * as the typeOpera that was read.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectLevelQuiz;

import app.intent.IntentFactory;

public final class LevelButtonListener implements View.OnClickListener {
    /**
     * Picks which "LevelQuiz" number is sent. Values 0 to 4 map to the same number, and any other
     * value, including negatives and 5 or more, maps to 5 through the default branch.
     */
    public final int levelIndex;
    /**
     * The screen that owns the button. It is used as the context for the intent, as the caller of
     * startActivity, and as the source of typeOpera.
     */
    public final SelectLevelQuiz levelSelect;

    /**
     * Nothing is checked here. A null levelSelect only fails later, on click, when its typeOpera
     * is read.
     */
    public LevelButtonListener(SelectLevelQuiz levelSelect, int levelIndex) {
        this.levelIndex = levelIndex;
        this.levelSelect = levelSelect;
    }

    @Override
    public final void onClick(View v) {
        // The View argument is ignored. Clicks from different buttons act the same way if they
        // share one instance.
        Intent intent;
        SelectLevelQuiz levelSelect;
        // There are six outer branches, each with six inner branches. All 36 branches differ only
        // in the level number and the TypeOpera value, so a change to one branch must be repeated
        // in the others to keep them in step.
        switch (levelIndex) {
            case 0:
                levelSelect = this.levelSelect;
                // typeOpera is read at click time, not when the listener is built, so a later
                // change on the screen takes effect for clicks after it. Only values 1 to 6 start
                // an activity. For any other value no case matches and the click does nothing.
                switch (levelSelect.typeOpera){
                    case 1:
                        // The "LevelQuiz" key and the level number (here 0) go to IntentFactory
                        // along with the target class. The intent it returns is then given the
                        // extra below.
                        intent = IntentFactory.createIntent(
                                levelSelect, MathQuiz.class, "LevelQuiz", 0
                        );
                        // The extra is a literal equal to the case label, so the quiz receives
                        // exactly the typeOpera that matched.
                        intent.putExtra("TypeOpera", 1);
                        // Starts the quiz on top of the selection screen. That screen is not
                        // finished here.
                        levelSelect.startActivity(intent);
                    break;
                    case 2:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 0);
                        intent.putExtra("TypeOpera", 2);
                        levelSelect.startActivity(intent);
                    break;
                    case 3:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 0);
                        intent.putExtra("TypeOpera", 3);
                        levelSelect.startActivity(intent);
                    break;
                    case 4:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 0);
                        intent.putExtra("TypeOpera", 4);
                        levelSelect.startActivity(intent);
                    break;
                    case 5:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 0);
                        intent.putExtra("TypeOpera", 5);
                        levelSelect.startActivity(intent);
                    break;
                    case 6:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 0);
                        intent.putExtra("TypeOpera", 6);
                        levelSelect.startActivity(intent);
                        break;
                }
                // Ends the outer case. Without it, control would fall into the next level's case
                // and start a second quiz activity with the next level number.
                break;
            // Same as case 0, but with level number 1.
            case 1:
                levelSelect = this.levelSelect;
                // typeOpera is read again from the field. The local variable is assigned the same
                // way in every outer case.
                switch (levelSelect.typeOpera){
                    case 1:
                        intent = IntentFactory.createIntent(
                                levelSelect, MathQuiz.class, "LevelQuiz", 1
                        );
                        intent.putExtra("TypeOpera", 1);
                        levelSelect.startActivity(intent);
                    break;
                    case 2:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 1);
                        intent.putExtra("TypeOpera", 2);
                        levelSelect.startActivity(intent);
                    break;
                    case 3:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 1);
                        intent.putExtra("TypeOpera", 3);
                        levelSelect.startActivity(intent);
                    break;
                    case 4:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 1);
                        intent.putExtra("TypeOpera", 4);
                        levelSelect.startActivity(intent);
                    break;
                    case 5:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 1);
                        intent.putExtra("TypeOpera", 5);
                        levelSelect.startActivity(intent);
                    break;
                    case 6:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 1);
                        intent.putExtra("TypeOpera", 6);
                        levelSelect.startActivity(intent);
                        break;
                }
                break;
            // For example, levelIndex 2 with typeOpera 4 reaches the case 4 branch below. That
            // branch calls createIntent with level number 2, sets "TypeOpera" to 4, and starts
            // MathQuiz.
            case 2:
                levelSelect = this.levelSelect;
                switch (levelSelect.typeOpera){
                    case 1:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 2);
                        intent.putExtra("TypeOpera", 1);
                        levelSelect.startActivity(intent);
                        break;
                    case 2:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 2);
                        intent.putExtra("TypeOpera", 2);
                        levelSelect.startActivity(intent);
                        break;
                    case 3:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 2);
                        intent.putExtra("TypeOpera", 3);
                        levelSelect.startActivity(intent);
                        break;
                    case 4:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 2);
                        intent.putExtra("TypeOpera", 4);
                        levelSelect.startActivity(intent);
                        break;
                    case 5:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 2);
                        intent.putExtra("TypeOpera", 5);
                        levelSelect.startActivity(intent);
                        break;
                    case 6:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 2);
                        intent.putExtra("TypeOpera", 6);
                        levelSelect.startActivity(intent);
                        break;
                }
                break;
            // Level number 3, with the same six-way typeOpera dispatch.
            case 3:
                levelSelect = this.levelSelect;
                switch (levelSelect.typeOpera){
                    case 1:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 3);
                        intent.putExtra("TypeOpera", 1);
                        levelSelect.startActivity(intent);
                        break;
                    case 2:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 3);
                        intent.putExtra("TypeOpera", 2);
                        levelSelect.startActivity(intent);
                        break;
                    case 3:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 3);
                        intent.putExtra("TypeOpera", 3);
                        levelSelect.startActivity(intent);
                        break;
                    case 4:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 3);
                        intent.putExtra("TypeOpera", 4);
                        levelSelect.startActivity(intent);
                        break;
                    case 5:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 3);
                        intent.putExtra("TypeOpera", 5);
                        levelSelect.startActivity(intent);
                        break;
                    case 6:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 3);
                        intent.putExtra("TypeOpera", 6);
                        levelSelect.startActivity(intent);
                        break;
                }
                break;
            // Level number 4, with the same six-way typeOpera dispatch.
            case 4:
                levelSelect = this.levelSelect;
                switch (levelSelect.typeOpera){
                    case 1:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 4);
                        intent.putExtra("TypeOpera", 1);
                        levelSelect.startActivity(intent);
                        break;
                    case 2:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 4);
                        intent.putExtra("TypeOpera", 2);
                        levelSelect.startActivity(intent);
                        break;
                    case 3:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 4);
                        intent.putExtra("TypeOpera", 3);
                        levelSelect.startActivity(intent);
                        break;
                    case 4:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 4);
                        intent.putExtra("TypeOpera", 4);
                        levelSelect.startActivity(intent);
                        break;
                    case 5:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 4);
                        intent.putExtra("TypeOpera", 5);
                        levelSelect.startActivity(intent);
                        break;
                    case 6:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 4);
                        intent.putExtra("TypeOpera", 6);
                        levelSelect.startActivity(intent);
                        break;
                }
                break;
            // Handles every levelIndex not in 0 to 4 by sending level number 5. For example, both
            // 5 and -1 arrive here.
            default:
                levelSelect = this.levelSelect;
                // Being the last branch, it needs no trailing break. A typeOpera outside 1 to 6
                // still starts nothing.
                switch (levelSelect.typeOpera){
                    case 1:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 5);
                        intent.putExtra("TypeOpera", 1);
                        levelSelect.startActivity(intent);
                        break;
                    case 2:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 5);
                        intent.putExtra("TypeOpera", 2);
                        levelSelect.startActivity(intent);
                        break;
                    case 3:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 5);
                        intent.putExtra("TypeOpera", 3);
                        levelSelect.startActivity(intent);
                        break;
                    case 4:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 5);
                        intent.putExtra("TypeOpera", 4);
                        levelSelect.startActivity(intent);
                        break;
                    case 5:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 5);
                        intent.putExtra("TypeOpera", 5);
                        levelSelect.startActivity(intent);
                        break;
                    case 6:
                        intent =
                                IntentFactory.createIntent(levelSelect, MathQuiz.class, "LevelQuiz", 5);
                        intent.putExtra("TypeOpera", 6);
                        levelSelect.startActivity(intent);
                        break;
                }
        }

    }
}
