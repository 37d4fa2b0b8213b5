/*
 * Reads the RatingBar when the dialog's button is clicked and, for a high enough rating, opens the
 * app's store listing. It tries the market: URI first and falls back to the http store page when
 * no activity handles it. The mode decides which activity type the host is cast to and what
 * happens afterwards: on the main menu only the dialog closes, while the duel and quiz screens are
 * also finished.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Handles the rating dialog: a rating of four stars or more opens the store page.
 */
public final class RateAppListener implements View.OnClickListener {

    // Selects the screen the dialog belongs to: 0 main menu, 1 duel, otherwise quiz.
    public final int mode;

    public final RatingBar ratingBar;

    public final AppCompatActivity activity;

    public final AlertDialog dialog;

    /**
     * The host activity must be of the class that the chosen mode casts to: MainGames, MathDuel or
     * MathQuiz.
     */
    public RateAppListener(RatingBar ratingBar, AppCompatActivity hostActivity, AlertDialog resultDialog, int mode) {
        this.mode = mode;
        this.ratingBar = ratingBar;
        this.activity = hostActivity;
        this.dialog = resultDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        AppCompatActivity hostActivity = this.activity;
        RatingBar ratingBar = this.ratingBar;
        switch (this.mode) {
            case 0: {
                int defaultCode = MainGames.DEFAULT_CODE;
                // The threshold is inclusive: a rating of 4.0 opens the store, and 3.5 does not.
                if (ratingBar.getRating() >= 4.0f) {
                    // In this mode the cast happens inside the rating check, so a host that is not
                    // MainGames fails only when the rating is 4 or more.
                    MainGames mainGames = (MainGames) hostActivity;
                    Uri uri = Uri.parse("market://details?id=" + mainGames.getPackageName());
                    try {
                        // A market: link needs a store app to handle it; without one,
                        // ActivityNotFoundException is thrown and the web URL built from the same
                        // package name is used instead.
                        mainGames.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        mainGames.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mainGames.getPackageName())));
                    }
                }
                // The dialog is dismissed whatever the rating was, so the store opens on top of the
                // screen it left.
                dialog.dismiss();
                break;
            }
            case 1: {
                int zero = MathDuel.ZERO;
                float rating = ratingBar.getRating();
                // Here the cast comes before the rating check, so a host that is not MathDuel
                // fails on every click in this mode.
                MathDuel mathDuel = (MathDuel) hostActivity;
                if (rating >= 4.0f) {
                    Uri uri = Uri.parse("market://details?id=" + mathDuel.getPackageName());
                    try {
                        mathDuel.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        mathDuel.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mathDuel.getPackageName())));
                    }
                }
                dialog.dismiss();
                // The duel screen is finished after the dialog closes; when the store was opened,
                // it was already started before this point.
                mathDuel.finish();
                break;
            }
            default: {
                int defaultCode = MathQuiz.DEFAULT_CODE;
                float rating = ratingBar.getRating();
                MathQuiz mathQuiz = (MathQuiz) hostActivity;
                if (rating >= 4.0f) {
                    Uri uri = Uri.parse("market://details?id=" + mathQuiz.getPackageName());
                    try {
                        mathQuiz.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        mathQuiz.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mathQuiz.getPackageName())));
                    }
                }
                dialog.dismiss();
                // As in the duel mode, the quiz screen ends on every click, whatever the rating.
                mathQuiz.finish();
                break;
            }
        }
    }
}
