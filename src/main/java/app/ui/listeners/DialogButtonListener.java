package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.RaltaVan.Quiz.kids.Ui.MathQuiz;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final MathQuiz activity;
    public final AlertDialog dialog;

    /**
     * This constructor always gives action 0, which closes the dialog and finishes without calling
     * showInterstitialOrLoad.
     */
    public DialogButtonListener(AlertDialog dialog, MathQuiz activity) {
        this.action = 0;
        this.dialog = dialog;
        this.activity = activity;
    }

    public DialogButtonListener(MathQuiz activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        MathQuiz activity = this.activity;
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.finish();
                break;
            // The interstitial is shown before recreate restarts the activity.
            case 1:
                activity.stopGame();
                activity.showInterstitialOrLoad();
                dialog.dismiss();
                activity.recreate();
                break;
            case 2:
                activity.stopGame();
                dialog.dismiss();
                activity.showInterstitialOrLoad();
                activity.finish();
                break;
            // Shows the ad like action 2, but finish is called before the dialog is dismissed.
            default:
                activity.showInterstitialOrLoad();
                activity.finish();
                dialog.dismiss();
        }

    }
}
