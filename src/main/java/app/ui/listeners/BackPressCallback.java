package app.ui.listeners;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.RaltaVan.Quiz.kids.Ui.GrapheOper;
import com.RaltaVan.Quiz.kids.Ui.MathGames;
import com.RaltaVan.Quiz.kids.Ui.PrivacyPolicy;
import com.RaltaVan.Quiz.kids.Ui.SettingsActivity;
import com.google.android.gms.internal.measurement.d2_2;

import compat.BaseQuizActivity;

/**
 * Back handler shared by several activities. The kind decides which activity type target is cast
 * to, so a mismatched kind throws ClassCastException on back press.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final BaseQuizActivity target;
    public final Intent intent;

    public BackPressCallback(BaseQuizActivity target, Intent intent, int kind) {
        // true registers the callback as enabled from the start.
        super(true);
        this.kind = kind;
        this.target = target;
        this.intent = intent;
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Intent i = this.intent;
        BaseQuizActivity target = this.target;

        switch (kind) {
            case 0:
                GrapheOper grapheOper = (GrapheOper) target;
                // the shared flag lets the intent be started only once
                if (!d2_2.a_3) {
                    d2_2.a_3 = true;
                    grapheOper.startActivity(i);
                }
                // The activity finishes whether or not the intent was started.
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
                // This is the same shared flag as kind 0. Once either branch sets it, neither
                // branch starts its intent again, but both still finish.
                if (!d2_2.a_3) {
                    d2_2.a_3 = true;
                    settingsActivity.startActivity(i);
                }
                settingsActivity.finish();
                break;
        }
    }
}
