/*
 * Inflates a banner layout, sets the global ad request configuration to child-directed treatment
 * with a G content rating, starts Mobile Ads initialization and loads a banner into the layout's
 * AdView straight away. The AdView lives in a field from onCreateView until onDestroyView, which
 * destroys it and clears the field.
 */
package com.RaltaVan.Quiz.kids.Services;

import app.games.AdsInitListener;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.RaltaVan.Quiz.kids.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobBannerFragment extends Fragment {
    public AdView adView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.layout_ads, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        AdView bannerView = view.findViewById(R.id.adView);
        // Fails here if the layout has no R.id.adView view, so the null branch below is not
        // reached after a normal inflate.
        Intrinsics.checkNotNullParameter(bannerView, "<set-?>");
        this.adView = bannerView;

        // The current configuration is read, changed and written back, so other settings already
        // in it are kept. It is set before initialize and loadAd so that the banner request uses
        // it.
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        configBuilder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        MobileAds.setRequestConfiguration(configBuilder.build());
        Log.d("AdMobBannerFragment","etape1 ");
        Context context = requireContext();

        // Créer l'instance de AdsInitListener
        AdsInitListener router = new AdsInitListener(0);
        // AdsInitListener(0) is passed as the initialization listener; loadAd is called without waiting
        // for it.
        MobileAds.initialize(context, router);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();


        AdView adViewInstance = this.adView;
        if (adViewInstance != null) {
            adViewInstance.loadAd(adRequest);
            Log.d("AdMobBannerFragment","etape2 ");
        } else {
            // throwUninitializedPropertyAccessException always throws; the throw null after it
            // only marks the branch as ending.
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        // The banner goes with its view; the fragment keeps no reference to it.
        adView.destroy();
        adView = null;
        super.onDestroyView();
    }
}
