package app.ui.listeners;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.RaltaVan.Quiz.kids.Ui.Graphelevel;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectLevelQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectNiveauDuel;

import compat.BaseQuizActivity;

import interstitial.InterstitialAd;

import jvm.Intrinsics;

/**
 * Back handler. Kinds 0 to 5 map to the activities below, and the FragmentManager constructor
 * fixes kind 6.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    /**
     * Activity callbacks start enabled.
     */
    public BackCallback(BaseQuizActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        super(true);
    }

    /**
     * The FragmentManager callback starts disabled, so it handles nothing until it is enabled
     * elsewhere.
     */
    public BackCallback(FragmentManager owner) {
        this.kind = 6;
        this.owner = owner;
        super(false);
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Object owner = this.owner;

        switch (kind) {
            case 0:
                GrapheStatistique activity = (GrapheStatistique) owner;
                InterstitialAd interstitialAd = activity.interstitialAd;
                String logTag = activity.logTag;

                // With an ad ready, the ad is shown. Otherwise navigateBack runs. Either way, the
                // activity finishes right after.
                if (interstitialAd != null) {
                    Log.i(logTag, "Ad_Int is load");
                    InterstitialAd loadedAd = activity.interstitialAd;
                    Intrinsics.checkNotNull(loadedAd);
                    loadedAd.show(activity);
                } else {
                    Log.i(logTag, "Ad_Int did not load");
                    activity.navigateBack();
                }

                activity.finish();
                break;
            case 1:
                Graphelevel activity1 = (Graphelevel) owner;

                activity1.finish();
                break;
            case 2:
                int n = MathDuel.ZERO;
                MathDuel mathDuel = (MathDuel) owner;
                // MathDuel and MathQuiz do not finish here; the back press is passed to their own
                // handlers.
                mathDuel.showPauseDialog();
                break;
            case 3:
                int n3 = MathQuiz.DEFAULT_CODE;
                MathQuiz activity3 = (MathQuiz) owner;
                activity3.handleBack();
                break;
            case 4:
                SelectLevelQuiz activity4 = (SelectLevelQuiz) owner;
                activity4.finish();
                break;
            case 5:
                SelectNiveauDuel activity5 = (SelectNiveauDuel) owner;
                activity5.finish();
                break;
            default:
                FragmentManager app = (FragmentManager) owner;
                // Kind 6 delegates entirely to the FragmentManager, and the branch taken depends
                // on its h.a flag.
                app.x(true);
                if (app.h.a) {
                    app.L();
                } else {
                    app.g.b();
                }
                break;
        }
    }


}
