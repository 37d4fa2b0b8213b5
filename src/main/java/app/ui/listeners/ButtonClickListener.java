/*
 * Runs one click action chosen by kind. Kind 0 starts GrapheOper from the activity's base context,
 * dismisses the dialog and finishes MainGames. Kind 1 sends a plain-text share through a chooser
 * and dismisses the dialog but keeps the activity. Kind 2 dismisses and finishes. The default
 * flips MathQuiz.onOffMusic and sets the clicked button's icon to match the new state.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.GrapheOper;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;

/**
 * Kinds 0 to 2 are MainGames result-dialog buttons: 0 opens GrapheOper, 1 shares the store link, 2
 * closes. Any other kind toggles a MathQuiz button. For kinds 0 to 2, callback must be an
 * AlertDialog; otherwise it must be a Button.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both AlertDialog and Button implement it. Each branch
     * casts it back, so a wrong type throws ClassCastException.
     */
    public final KeyEvent.Callback callback;
    public final AppCompatActivity activity;

    /**
     * This constructor fixes kind 2, which dismisses the dialog and finishes the activity.
     */
    public ButtonClickListener(AlertDialog dialog, MainGames activity) {
        this.kind = 2;
        this.callback = dialog;
        this.activity = activity;
    }

    /**
     * Kind, activity and callback must agree as the class comment states, since each branch casts
     * without checking.
     */
    public ButtonClickListener(AppCompatActivity activity, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.callback;
        AppCompatActivity activity = this.activity;

        switch (kind) {
            case 0:
                int n = MainGames.DEFAULT_CODE;
                MainGames games = (MainGames) activity;
                Context baseContext = games.getBaseContext();
                Intent intent = new Intent(baseContext, GrapheOper.class);
                games.startActivity(intent);
                ((AlertDialog) callback).dismiss();
                // finish follows the dismiss above, so the dialog does not outlive the activity's
                // window.
                games.finish();
                break;
            case 1:
                int n1 = MainGames.DEFAULT_CODE;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "APP");
                MainGames mainGames = (MainGames) activity;
                // The shared text is the store page address followed by this app's package name,
                // so it points at whichever build is running.
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + mainGames.getPackageName());
                mainGames.startActivity(Intent.createChooser(shareIntent, mainGames.getString(R.string.shareWith)));
                ((AlertDialog) callback).dismiss();
                // MainGames is not finished in this case.
                break;
            case 2:
                int n2 = MainGames.DEFAULT_CODE;
                ((AlertDialog) callback).dismiss();
                ((MainGames) activity).finish();
                break;
            default:
                MathQuiz quiz = (MathQuiz) activity;
                // toggled is the state before the click. Example: true sets the volume-off icon
                // and stores false, and the next click restores volume-up and true.
                boolean toggled = quiz.onOffMusic;
                Button clickedButton = (Button) callback;

                if (toggled) {
                    Resources resources = quiz.getResources();
                    clickedButton.setBackground(resources.getDrawable(R.drawable.ic_volume_off, null));
                    quiz.onOffMusic = false;
                } else {
                    Resources resources = quiz.getResources();
                    clickedButton.setBackground(resources.getDrawable(R.drawable.ic_volume_up, null));
                    quiz.onOffMusic = true;
                }
                break;
        }
    }


}
