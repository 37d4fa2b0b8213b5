package app.ui.listeners;

import android.os.RemoteException;
import android.util.Log;

import ads.AdError;
import ads.FullScreenContentCallback;

import checks.ThreadChecks;

import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.jb;

import compat.BaseQuizActivity;

import logging.AdLog;

import mediation.InterstitialAdListener;

/**
 * Full-screen ad callback. Kinds 0 to 3 belong to GrapheStatistique, MainGames, MathDuel and
 * MathQuiz. The adapter constructor fixes kind 4, which forwards events to the mediation listener.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;

    public AdFullScreenCallback(AbstractAdViewAdapter adapter, InterstitialAdListener listener) {
        // Kind 4 reaches only the default branches, so any kind above 3 behaves the same.
        this.kind = 4;
        super();
        this.owner = listener;
    }

    public AdFullScreenCallback(BaseQuizActivity owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                GrapheStatistique grapheStatistique = (GrapheStatistique) owner;
                // The reference is dropped after dismissal, so the owner never holds an ad that
                // has already been shown.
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
                mathQuiz.interstitialAd = null;
                break;
            default:
                ir listener = (ir) owner;
                // The remote call below runs only after the main-thread check.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    // lets the checked RemoteException of the remote call be caught
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((jb) listener.s).c();
                } catch (RemoteException e) {
                    AdLog.logException("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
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
                mathQuiz.interstitialAd = null;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only kind 2 logs and only kind 4 forwards the open event. Kinds 0, 1 and 3 do nothing.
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
            default:
                ir listener = (ir) owner;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    // lets the checked RemoteException of the remote call be caught
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((jb) listener.s).a();
                } catch (RemoteException e) {
                    AdLog.logException("#007 Could not call remote method.", e);
                }
                break;
        }
    }

}
