package app.ui.listeners;

import android.view.View;

import com.RaltaVan.Quiz.kids.Ui.Graphelevel;

/**
 * Keeps no state and changes nothing when clicked.
 */
public final class GraphelevelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // only reads the level constant; the click has no other effect
        int i = Graphelevel.DEFAULT_LEVEL;
    }
}
