/*
 * Turns a tap on a duel level choice into a launch of the MathDuel activity. Each instance is
 * bound to one level and to the SelectNiveauDuel activity that created it. On click it reads that
 * activity's operationType, gets an intent from IntentFactory.createIntent with the key
 * "LevelDuel" and a level from 0 to 5, adds the operation type under "TypeOpera", and starts it
 * from the same activity. Because operationType is read only at click time, the activity must have
 * set it before the user taps.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.intent.IntentFactory;

import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.SelectNiveauDuel;

/**
 * Starts MathDuel with the level of this listener as "LevelDuel" and the
 * activity's operation type (1-6) as "TypeOpera".
 */
public final class DuelLevelClickListener implements View.OnClickListener {

    /**
     * Level fixed at construction. Values 0 through 4 are passed on unchanged, and every other
     * value, including negatives, is sent as 5.
     */
    public final int level;
    /**
     * Activity that both starts MathDuel and supplies operationType. The listener keeps a
     * reference to it for as long as the listener lives.
     */
    public final SelectNiveauDuel activity;

    /**
     * Both values are stored as given with no range check. The level is only clamped later, in
     * onClick.
     */
    public DuelLevelClickListener(SelectNiveauDuel activity, int level) {
        this.level = level;
        this.activity = activity;
    }

    /**
     * Nested switches pick the level first and the operation type second. Every branch that starts
     * anything starts exactly one intent, carrying the chosen level under "LevelDuel" and the
     * operation type under "TypeOpera".
     */
    @Override
    public final void onClick(View v) {
        // Local copy, so every branch reads the same activity reference.
        final SelectNiveauDuel activity = this.activity;

        // Maps the stored level onto the value sent in "LevelDuel". For example, level 3 reaches
        // case 3 and sends 3, while level 7 or -1 falls to default and sends 5.
        switch (level) {
            case 0: // level 0
                // operationType is read at click time, not when the listener was built, so a
                // change made on the activity after construction still applies to the next tap. A
                // value outside 1 to 6 matches no case, and nothing is started.
                switch (activity.operationType) {
                    case 1:
                        // createIntent receives the activity as context, MathDuel as the target
                        // and the pair "LevelDuel" = 0. The intent it returns is then extended on
                        // the next line.
                        Intent intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 0);
                        // The extra is added after creation, so the started intent carries both
                        // keys. For level 0 and operation 1, MathDuel receives LevelDuel 0 and
                        // TypeOpera 1.
                        intent.putExtra("TypeOpera", 1);
                        // The selection activity is not finished here, so it stays on the back
                        // stack below MathDuel.
                        activity.startActivity(intent);
                        break;
                    case 2:
                        // The intent variable declared in case 1 is still in scope in the later
                        // cases of this inner switch, so it is reassigned here rather than
                        // redeclared.
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 0);
                        intent.putExtra("TypeOpera", 2);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 0);
                        intent.putExtra("TypeOpera", 3);
                        activity.startActivity(intent);
                        break;
                    case 4:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 0);
                        intent.putExtra("TypeOpera", 4);
                        activity.startActivity(intent);
                        break;
                    case 5:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 0);
                        intent.putExtra("TypeOpera", 5);
                        activity.startActivity(intent);
                        break;
                    case 6:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 0);
                        intent.putExtra("TypeOpera", 6);
                        activity.startActivity(intent);
                        break;
                }
                // Ends the level-0 branch, so an unmatched operation type does not fall through
                // into level 1's cases.
                break;

            // Same shape as level 0 but with "LevelDuel" = 1. For example, level 1 with operation
            // 4 starts MathDuel with LevelDuel 1 and TypeOpera 4.
            case 1: // level 1
                switch (activity.operationType) {
                    case 1:
                        // A fresh intent variable is declared because each inner switch is its own
                        // block, and the variable from level 0 is not visible here.
                        Intent intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 1);
                        intent.putExtra("TypeOpera", 1);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 1);
                        intent.putExtra("TypeOpera", 2);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 1);
                        intent.putExtra("TypeOpera", 3);
                        activity.startActivity(intent);
                        break;
                    case 4:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 1);
                        intent.putExtra("TypeOpera", 4);
                        activity.startActivity(intent);
                        break;
                    case 5:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 1);
                        intent.putExtra("TypeOpera", 5);
                        activity.startActivity(intent);
                        break;
                    case 6:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 1);
                        intent.putExtra("TypeOpera", 6);
                        activity.startActivity(intent);
                        break;
                }
                break;

            // Level 2 branch. Only the level passed to createIntent differs from the branches
            // above; operation 6, for instance, gives LevelDuel 2 and TypeOpera 6.
            case 2: // level 2
                switch (activity.operationType) {
                    case 1:
                        Intent intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 2);
                        intent.putExtra("TypeOpera", 1);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 2);
                        intent.putExtra("TypeOpera", 2);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 2);
                        intent.putExtra("TypeOpera", 3);
                        activity.startActivity(intent);
                        break;
                    case 4:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 2);
                        intent.putExtra("TypeOpera", 4);
                        activity.startActivity(intent);
                        break;
                    case 5:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 2);
                        intent.putExtra("TypeOpera", 5);
                        activity.startActivity(intent);
                        break;
                    case 6:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 2);
                        intent.putExtra("TypeOpera", 6);
                        activity.startActivity(intent);
                        break;
                }
                break;

            // Level 3 branch, sending LevelDuel 3 with the same six operation cases.
            case 3: // level 3
                switch (activity.operationType) {
                    case 1:
                        Intent intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 3);
                        intent.putExtra("TypeOpera", 1);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 3);
                        intent.putExtra("TypeOpera", 2);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 3);
                        intent.putExtra("TypeOpera", 3);
                        activity.startActivity(intent);
                        break;
                    case 4:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 3);
                        intent.putExtra("TypeOpera", 4);
                        activity.startActivity(intent);
                        break;
                    case 5:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 3);
                        intent.putExtra("TypeOpera", 5);
                        activity.startActivity(intent);
                        break;
                    case 6:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 3);
                        intent.putExtra("TypeOpera", 6);
                        activity.startActivity(intent);
                        break;
                }
                break;

            // Level 4 branch, the highest level that is passed through unchanged.
            case 4: // level 4
                switch (activity.operationType) {
                    case 1:
                        Intent intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 4);
                        intent.putExtra("TypeOpera", 1);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 4);
                        intent.putExtra("TypeOpera", 2);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 4);
                        intent.putExtra("TypeOpera", 3);
                        activity.startActivity(intent);
                        break;
                    case 4:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 4);
                        intent.putExtra("TypeOpera", 4);
                        activity.startActivity(intent);
                        break;
                    case 5:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 4);
                        intent.putExtra("TypeOpera", 5);
                        activity.startActivity(intent);
                        break;
                    case 6:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 4);
                        intent.putExtra("TypeOpera", 6);
                        activity.startActivity(intent);
                        break;
                }
                break;

            // Catches every level not matched above, so 5, 6, 100 or -2 all send LevelDuel 5. No
            // level is refused.
            default: // any other level starts level 5
                // As in the other branches, an operation type outside 1 to 6 leaves this switch
                // without starting MathDuel.
                switch (activity.operationType) {
                    case 1:
                        Intent intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 5);
                        intent.putExtra("TypeOpera", 1);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 5);
                        intent.putExtra("TypeOpera", 2);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 5);
                        intent.putExtra("TypeOpera", 3);
                        activity.startActivity(intent);
                        break;
                    case 4:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 5);
                        intent.putExtra("TypeOpera", 4);
                        activity.startActivity(intent);
                        break;
                    case 5:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 5);
                        intent.putExtra("TypeOpera", 5);
                        activity.startActivity(intent);
                        break;
                    case 6:
                        intent = IntentFactory.createIntent(activity, MathDuel.class, "LevelDuel", 5);
                        intent.putExtra("TypeOpera", 6);
                        activity.startActivity(intent);
                        break;
                }
                break;
        }
    }
}
