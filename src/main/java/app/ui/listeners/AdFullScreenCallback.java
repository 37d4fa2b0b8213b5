/*
 * Clears the owning activity's interstitial ad field once the ad is dismissed or fails to show, so
 * the same ad object is not reused; only the MathDuel kind also logs these events.
 * AdLoadCallback.onAdLoaded attaches this callback with a kind matching its owner. In
 * GrapheStatistique, the null field later sends BackCallback kind 0 to reloadInterstitial instead
 * of show.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callback. Kinds 0 to 3 belong to GrapheStatistique, MainGames, MathDuel and
 * MathQuiz.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
    /**
     * Must match the owner's class; a mismatch throws ClassCastException at the cast in whichever
     * callback runs first.
     */
    public final int kind;
    public final Object owner;

    public AdFullScreenCallback(AppCompatActivity owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // There is no default here, so kinds outside 0 to 3 leave every field untouched.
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
                mathDuel.interstitialAd = null;
                Log.i(mathDuel.logTag, "The ad was dismissed.");
                break;
            case 3:
                MathQuiz mathQuiz = (MathQuiz) owner;
                // MathQuiz keeps its ad in mInterstitialAd, unlike the other three activities.
                mathQuiz.mInterstitialAd = null;
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same clearing as on dismissal, so a failed show also leaves the activity with no ad.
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
                mathDuel.interstitialAd = null;
                Log.i(mathDuel.logTag, "The ad failed to show.");
                break;
            case 3:
                MathQuiz mathQuiz = (MathQuiz) owner;
                mathQuiz.mInterstitialAd = null;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only kind 2 logs. Kinds 0, 1 and 3 do nothing.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                Log.d("TAG", "The ad was shown.");
                break;
            case 3:
                break;
        }
    }

}
