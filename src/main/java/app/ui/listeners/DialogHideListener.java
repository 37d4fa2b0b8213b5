/*
 * Hides its AlertDialog on click. Every kind does the same hide and differs only in which
 * activity's constant it reads. hide keeps the dialog object, so the owner can show it again
 * without rebuilding it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;

import androidx.appcompat.app.AlertDialog;

public final class DialogHideListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogHideListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Kinds other than 0 and 1 take the default branch, which behaves the same.
        switch (kind) {
            case 0:
                int n = MainGames.DEFAULT_CODE;
                dialog.hide();
                break;
            case 1:
                int n2 = MathDuel.ZERO;
                dialog.hide();
                break;
            default:
                int n3 = MathQuiz.DEFAULT_CODE;
                dialog.hide();
                break;
        }
    }


}
