package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.RaltaVan.Quiz.kids.Ui.MathDuel;

import androidx.appcompat.app.AlertDialog;

/**
 * Buttons of the duel result dialog. Modes 0 and 1 do the same thing, mode 2 rebuilds the screen,
 * and any other mode closes it without an ad.
 */
public final class DuelResultListener implements View.OnClickListener {

    // Selects which dialog button this listener handles.
    public final int mode;

    public final MathDuel mathDuel;

    public final AlertDialog dialog;

    public DuelResultListener(MathDuel mathDuel, AlertDialog resultDialog, int mode) {
        this.mode = mode;
        this.mathDuel = mathDuel;
        this.dialog = resultDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MathDuel mathDuel = this.mathDuel;
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                int zero = MathDuel.ZERO;
                // The activity is finished before the dialog is dismissed, and the interstitial is
                // requested afterwards.
                mathDuel.finish();
                dialog.dismiss();
                mathDuel.showInterstitialAd();
                break;
            }
            case 1: {
                int zero = MathDuel.ZERO;
                mathDuel.finish();
                dialog.dismiss();
                mathDuel.showInterstitialAd();
                break;
            }
            case 2: {
                int zero = MathDuel.ZERO;
                dialog.dismiss();
                // The dialog is dismissed before recreate so it is not carried into the rebuilt
                // duel screen.
                mathDuel.recreate();
                mathDuel.showInterstitialAd();
                break;
            }
            default: {
                int zero = MathDuel.ZERO;
                dialog.dismiss();
                mathDuel.finish();
                break;
            }
        }
    }

    /**
     * Same fields as the other constructor with the first two arguments in the opposite order.
     */
    public DuelResultListener(AlertDialog resultDialog, MathDuel mathDuel, int mode) {
        this.mode = mode;
        this.dialog = resultDialog;
        this.mathDuel = mathDuel;
    }
}
