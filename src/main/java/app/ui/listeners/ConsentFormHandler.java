package app.ui.listeners;

import adsinit.MobileAdsInitializer;

import android.util.Log;

import com.RaltaVan.Quiz.kids.Ui.MainGames;

import consent.ConsentInfo;

import forms.FormError;

import jvm.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentFormHandler {
    public final MainGames activity;

    public ConsentFormHandler(MainGames activity) {
        this.activity = activity;
    }

    /**
     * A form error is only logged. Ads may still start afterwards, as long as the consent info
     * allows requests.
     */
    public final void onConsentFormLoaded(FormError formError) {
        MainGames activity = this.activity;
        if (formError != null) {
            String errorMessage = String.format("%s: %s", formError.errorCode, formError.message);
            Log.w(activity.logTag, errorMessage);
        }

        ConsentInfo consentInformation = activity.consentInformation;
        // An unset consentInformation throws here rather than silently skipping ad initialization.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        if (consentInformation.canRequestAds()) {
            // Initialize the mobile ads SDK only once
            AtomicBoolean initCalled = activity.mobileAdsInitCalled;
            if (!initCalled.get()) {
                initCalled.set(true);
                MobileAdsInitializer.getInstance().initialize(activity, null);
            }
        }
    }
}
