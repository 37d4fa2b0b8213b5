/*
 * Handles a click on a GrapheOper operation card by opening GrapheStatistique with an "indOpera"
 * extra computed from operationIndex. The intent is built from the activity's base context and
 * started from GrapheOper. GrapheOper is not finished, so GrapheStatistique opens above it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.RaltaVan.Quiz.kids.Ui.GrapheOper;
import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;

/**
 * Opens GrapheStatistique with the extra "indOpera" set to operationIndex + 1 for operation cards
 * 0 to 4. Every other index, including negative ones, sends 6.
 */
public final class StatisticsNavigationListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each card needs its own listener instance.
     */
    public final int operationIndex;
    public final GrapheOper activity;

    public StatisticsNavigationListener(GrapheOper activity, int operationIndex) {
        this.operationIndex = operationIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GrapheOper owner = this.activity;

        Intent activityChangeIntent;
        // The cases differ only in the extra's value; for example, index 2 sends 3.
        switch (operationIndex) {
            case 0:
                int n = GrapheOper.DEFAULT_CODE;
                activityChangeIntent = new Intent(owner.getBaseContext(), GrapheStatistique.class);
                // Values start at 1: index 0 sends 1, not 0.
                activityChangeIntent.putExtra("indOpera", 1);
                owner.startActivity(activityChangeIntent);
                break;
            case 1:
                int n2 = GrapheOper.DEFAULT_CODE;
                activityChangeIntent = new Intent(owner.getBaseContext(), GrapheStatistique.class);
                activityChangeIntent.putExtra("indOpera", 2);
                owner.startActivity(activityChangeIntent);
                break;
            case 2:
                int n3 = GrapheOper.DEFAULT_CODE;
                activityChangeIntent = new Intent(owner.getBaseContext(), GrapheStatistique.class);
                activityChangeIntent.putExtra("indOpera", 3);
                owner.startActivity(activityChangeIntent);
                break;
            case 3:
                int n4 = GrapheOper.DEFAULT_CODE;
                activityChangeIntent = new Intent(owner.getBaseContext(), GrapheStatistique.class);
                activityChangeIntent.putExtra("indOpera", 4);
                owner.startActivity(activityChangeIntent);
                break;
            case 4:
                int n5 = GrapheOper.DEFAULT_CODE;
                activityChangeIntent = new Intent(owner.getBaseContext(), GrapheStatistique.class);
                // Index 4 sends 5, the last value produced by an explicit case.
                activityChangeIntent.putExtra("indOpera", 5);
                owner.startActivity(activityChangeIntent);
                break;
            default:
                // Index 5 also lands here and sends 6, the same value the +1 rule would give.
                int n6 = GrapheOper.DEFAULT_CODE;
                activityChangeIntent = new Intent(owner.getBaseContext(), GrapheStatistique.class);
                // Example: index 7 and index -1 both arrive here, so 6 covers every index outside
                // 0 to 4.
                activityChangeIntent.putExtra("indOpera", 6);
                owner.startActivity(activityChangeIntent);
                break;
        }
    }
}
