/*
 * Inflates the fragment_ad_mob layout, finds its adView, runs the two static setup calls, builds a
 * request and passes it to the view, then logs two of the view's values.
 */
package com.RaltaVan.Quiz.Kids;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.RaltaVan.Quiz.kids.R;

import f3.l_2;

public class AdMobBannerFragment extends Fragment {


    /**
     * The setup call's completion lambda forwards here, and the body is empty, so completion
     * triggers no further work.
     */
    private static void onInitComplete(k3.b_2 initializationStatus) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ad_mob, container, false);
        // findViewById returns null if the layout has no adView id, which would make the later
        // adView calls fail.
        com.google.android.gms.ads.b_2 adView = view.findViewById(R.id.adView);

        // Apply the request configuration before initializing
        l_2.c(l_2.a().e().c(1).b("G").a());
        // Initialize the Mobile Ads SDK.
        l_2.b(t(), initializationStatus -> onInitComplete(initializationStatus));


        f3.e_2 adRequest = new f3.e_2.a_2().c();
        adView.c(adRequest);
        // Logged right after c, so this shows the view's state just after it receives the request.
        Log.i("AdMobBannerFragment", "AdMobBannerFragment: request isLoading"+adView.b());
        Log.i("AdMobBannerFragment", "AdMobBannerFragment: adView.getAdUnitId(): "+adView.getAdUnitId());

        // The view was inflated with attachToRoot false, so the fragment framework attaches it to
        // the container itself.
        return view;
    }

}
