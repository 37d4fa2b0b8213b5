/*
 * Receives the outcome of an interstitial ad load for one of four activities. On success the ad is
 * stored in the activity's field and an AdFullScreenCallback of the matching kind is attached, so
 * a later dismissal or failed show clears it again; on failure the field is set to null. Kinds 0
 * to 2 are GrapheStatistique, MainGames and MathDuel, and any other value is handled as MathQuiz.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final AppCompatActivity owner;

    public AdLoadCallback(AppCompatActivity owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing on failure drops any ad stored by an earlier load, so code that tests the field
        // for null sees no ad.
        switch (kind) {
            case 0:
                GrapheStatistique grapheStatistique = (GrapheStatistique) owner;
                grapheStatistique.interstitialAd = null;
                break;
            case 1:
                MainGames mainGames = (MainGames) owner;
                mainGames.interstitialAd = null;
                break;
            case 2:
                MathDuel mathDuel = (MathDuel) owner;
                // Only MathDuel logs the load error, and it does so before clearing.
                Log.i(mathDuel.logTag, loadAdError.getMessage());
                mathDuel.interstitialAd = null;
                break;
            // Covers every kind except 0 to 2, negatives included, so owner must then be a
            // MathQuiz.
            default:
                MathQuiz mathQuiz = (MathQuiz) owner;
                mathQuiz.mInterstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (kind) {
            case 0:
                // A null ad fails this check before the activity's field is touched.
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                GrapheStatistique grapheStatistique = (GrapheStatistique) owner;
                grapheStatistique.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(grapheStatistique, 0));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                MainGames mainGames = (MainGames) owner;
                mainGames.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(mainGames, 1));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                MathDuel mathDuel = (MathDuel) owner;
                mathDuel.interstitialAd = interstitialAd;
                Log.i(mathDuel.logTag, "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(mathDuel, 2));
                break;
            default:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                MathQuiz mathQuiz = (MathQuiz) owner;
                mathQuiz.mInterstitialAd = interstitialAd;
                // Example: a load callback of kind 7 takes this branch and attaches full-screen
                // kind 3, the only value there that handles MathQuiz.
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(mathQuiz, 3));
                break;
        }
    }
}
