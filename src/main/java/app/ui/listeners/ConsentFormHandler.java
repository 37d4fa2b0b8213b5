/*
 * After the consent form closes, logs any form error as a warning, then initializes the mobile ads
 * SDK if the stored consent information allows ad requests. The activity's AtomicBoolean flag
 * limits that initialization to the first qualifying dismissal.
 */
package app.ui.listeners;

import android.util.Log;

import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentFormHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final MainGames activity;

    public ConsentFormHandler(MainGames activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainGames activity = this.activity;
        if (formError != null) {
            String errorMessage = String.format("%s: %s", formError.getErrorCode(), formError.getMessage());
            Log.w(activity.logTag, errorMessage);
        }

        ConsentInformation consentInformation = activity.consentInformation;
        // consentInformation must be set before the form is dismissed. If it is not, this throws
        // UninitializedPropertyAccessException and the throw null line is never reached.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // A form error does not stop this check, so ads may still be initialized after an error.
        if (consentInformation.canRequestAds()) {
            // Initialize the mobile ads SDK only once
            AtomicBoolean initCalled = activity.mobileAdsInitCalled;
            if (!initCalled.get()) {
                initCalled.set(true);
                MobileAds.initialize(activity);
            }
        }
    }
}
