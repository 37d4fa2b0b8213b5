/*
 * Takes over the system back press for six activities, with the kind choosing the cast and the
 * action. Kind 0 shows a ready interstitial or asks for a reload, then finishes. Kinds 1, 4 and 5
 * just finish. Kind 2 opens MathDuel's pause dialog and kind 3 opens MathQuiz's result dialog,
 * leaving those activities open. Any other kind does nothing.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.RaltaVan.Quiz.kids.Ui.Graphelevel;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectLevelQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectNiveauDuel;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back handler. Kinds 0 to 5 map to the activities below.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public BackCallback(AppCompatActivity owner, int kind) {
        // Enabled from construction, so once registered it receives back presses; with a kind
        // outside 0 to 5 the press is consumed without effect.
        super(true);
        this.kind = kind;
        this.owner = owner;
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

                // With an ad ready, the ad is shown. Otherwise reloadInterstitial runs. Either way, the
                // activity finishes right after.
                if (interstitialAd != null) {
                    Log.i(logTag, "Ad_Int is load");
                    // show takes the activity as the host for the full-screen ad.
                    InterstitialAd loadedAd = activity.interstitialAd;
                    Intrinsics.checkNotNull(loadedAd);
                    loadedAd.show(activity);
                } else {
                    Log.i(logTag, "Ad_Int did not load");
                    activity.reloadInterstitial();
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
                // No finish here, so back alone does not close MathDuel; the same holds for
                // MathQuiz below.
                mathDuel.showPauseDialog();
                break;
            case 3:
                int n3 = MathQuiz.DEFAULT_CODE;
                MathQuiz activity3 = (MathQuiz) owner;
                activity3.showResultDialog();
                break;
            case 4:
                SelectLevelQuiz activity4 = (SelectLevelQuiz) owner;
                activity4.finish();
                break;
            case 5:
                SelectNiveauDuel activity5 = (SelectNiveauDuel) owner;
                activity5.finish();
                break;
        }
    }


}
