/*
 * Handles the back button on the MainGames screen in one of two ways, chosen by mode. Mode 0 just
 * finishes the activity. Any other mode inflates the quit dialog, shows it, wires its three
 * buttons, and for as long as the dialog exists registers a temporary mode 0 instance of this same
 * class.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.MainGames;

public final class MainGamesBackCallback extends OnBackPressedCallback {

    // 0 closes the screen, otherwise the quit dialog is shown.
    public final int mode;

    public final MainGames mainGames;

    public MainGamesBackCallback(MainGames mainGames, int mode) {
        // Passing true creates the callback enabled, so it intercepts back as soon as it is added
        // to a dispatcher.
        super(true);
        this.mode = mode;
        this.mainGames = mainGames;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        MainGames mainGames = this.mainGames;
        switch (this.mode) {
            case 0:
                mainGames.finish();
                break;
            default:
                int defaultCode = MainGames.DEFAULT_CODE;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainGames);
                View dialogView = mainGames.getLayoutInflater().inflate(R.layout.dialog_quit_app, null);
                Button button = (Button) dialogView.getRootView().findViewById(R.id.btnNo);
                Button button2 = (Button) dialogView.getRootView().findViewById(R.id.btnYes);
                Button button3 = (Button) dialogView.getRootView().findViewById(R.id.btnShare);
                alertDialogBuilder.setView(dialogView);
                final AlertDialog dialog = alertDialogBuilder.create();
                // Touches outside the dialog do not close it.
                dialog.setCanceledOnTouchOutside(false);
                // While the dialog is open, back closes the screen; once it is closed, back asks
                // again.
                MainGamesBackCallback closeScreen = new MainGamesBackCallback(mainGames, 0);
                // The dispatcher tries the most recently added enabled callback first, so this
                // instance runs ahead of the one that opened the dialog; tying it to mainGames
                // also drops it when the activity is destroyed.
                mainGames.getOnBackPressedDispatcher().addCallback(mainGames, closeScreen);
                dialog.setOnDismissListener(closed -> closeScreen.remove());
                dialog.show();
                // Yes and share get ButtonClickListener with modes 0 and 1, and the no button uses
                // the constructor that takes the dialog first and no mode.
                button2.setOnClickListener(new ButtonClickListener(mainGames, dialog, 0));
                button3.setOnClickListener(new ButtonClickListener(mainGames, dialog, 1));
                button.setOnClickListener(new ButtonClickListener(dialog, mainGames));
                break;
        }
    }
}
