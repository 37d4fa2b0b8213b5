/*
 * Handles a failed consent-information update by logging a debug note and a warning with the error
 * code and message under MainGames' log tag. It changes no state, so ads are not initialized on
 * this path.
 */
package app.ui.listeners;

import android.util.Log;

import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final MainGames activity;

    public ConsentFailureHandler(MainGames activity) {
        this.activity = activity;
    }

    public void onConsentInfoUpdateFailure(FormError formError) {
        String logTag = activity.logTag;
        Log.d(logTag, "getConsentGDPR  consentInformation.isConsentFormAvailable = false   ");
        Log.w(logTag, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
}
