/*
 * Routes a tap in SettingsActivity by the action code fixed at construction: it either opens a
 * share chooser or replaces the settings screen with another activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.GrapheOper;
import com.RaltaVan.Quiz.kids.Ui.PrivacyPolicy;
import com.RaltaVan.Quiz.kids.Ui.SettingsActivity;

/**
 * Click handler for SettingsActivity:
 *  - action 0 → share the app's store link
 *  - action 1 → open GrapheOper
 *  - any other action → open PrivacyPolicy
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final SettingsActivity activity = this.activity;

        switch (action) {
            case 0: { // share the app
                // Plain-text share whose body is a store link built from this app's package name,
                // so the link always matches the package the app runs as.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "APP");
                share.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id="
                                + activity.getPackageName());
                // The chooser opens without finishing the activity, so settings stays in place
                // after sharing.
                activity.startActivity(
                        Intent.createChooser(share, activity.getString(R.string.shareWith)));
                break;
            }
            case 1: { // open GrapheOper
                activity.startActivity(new Intent(activity, GrapheOper.class));
                // Finishing right after the start means Back from GrapheOper does not return to
                // settings.
                activity.finish();
                break;
            }
            default: { // open the privacy policy
                // Unlike the GrapheOper branch, this intent is built from the base context rather
                // than the activity; settings is finished in the same way.
                activity.startActivity(
                        new Intent(activity.getBaseContext(), PrivacyPolicy.class));
                activity.finish();
                break;
            }
        }
    }
}
