/*
 * Callback for the Google Mobile Ads SDK that runs when ad initialization completes. It branches
 * on the mode fixed at construction, and each branch only reads one static constant from a screen
 * class.
 */
package app.games;

import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * Selects the branch taken on completion. 0 does nothing, 1 to 3 pick a named screen, and any
     * other value, negatives included, falls to the default case.
     */
    public final int mode;

    public AdsInitListener(int idx) {
        this.mode = idx;
    }

    private final void handle(InitializationStatus event) {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Each mode only reads a static field of its screen class
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                int code = GrapheStatistique.DEFAULT_CODE;
                break;
            }
            case 2: {
                int code = MainGames.DEFAULT_CODE;
                return;
            }
            case 3: {
                int code = MathDuel.ZERO;
                return;
            }
            default: {
                int code = MathQuiz.DEFAULT_CODE;
                return;
            }
        }
    }
}
