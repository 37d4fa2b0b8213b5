/*
 * Handles back by starting the stored intent from the current activity and then finishing that
 * activity, so back leads to a chosen screen instead of the previous one. Kinds 0 to 2 cast the
 * target to GrapheOper, MathGames and PrivacyPolicy, and every other kind treats it as
 * SettingsActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.RaltaVan.Quiz.kids.Ui.GrapheOper;
import com.RaltaVan.Quiz.kids.Ui.MathGames;
import com.RaltaVan.Quiz.kids.Ui.PrivacyPolicy;
import com.RaltaVan.Quiz.kids.Ui.SettingsActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final AppCompatActivity target;
    public final Intent intent;

    public BackPressCallback(AppCompatActivity target, Intent intent, int kind) {
        // Enabled at once, so registering it is enough to intercept back.
        super(true);
        this.kind = kind;
        this.target = target;
        this.intent = intent;
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Intent i = this.intent;
        AppCompatActivity target = this.target;

        switch (kind) {
            case 0:
                GrapheOper grapheOper = (GrapheOper) target;
                // Starting before finish launches the next screen while this activity is still
                // alive to start it.
                grapheOper.startActivity(i);
                grapheOper.finish();
                break;

            case 1:
                MathGames activity = (MathGames) target;
                activity.startActivity(i);
                activity.finish();
                break;

            case 2:
                PrivacyPolicy privacyActivity = (PrivacyPolicy) target;
                privacyActivity.startActivity(i);
                privacyActivity.finish();
                break;

            default:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.startActivity(i);
                settingsActivity.finish();
                break;
        }
    }
}
