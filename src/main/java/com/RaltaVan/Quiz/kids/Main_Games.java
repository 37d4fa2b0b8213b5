package com.RaltaVan.Quiz.Kids;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;

import b6.f_2;

import com.RaltaVan.Quiz.Kids.Graphe.Graphe_Oper;
import com.RaltaVan.Quiz.kids.R;
import com.airbnb.lottie.LottieAnimationView;

import f3.l_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import locale.LocaleHelper;

import p7.j_2;

import update.UpdateDialog;

/**
 * Home screen. Each button that leaves it finishes this activity, so other screens return here by
 * starting it again.
 */
public class Main_Games extends f.b_2 {

    private b6.c_2 consentInformation;
    private com.google.firebase.remoteconfig.a_2 remoteConfig;
    private UpdateDialog updateDialog;
    private o3.a_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_games);

        // Consent, update checks and the interstitial load each start their own asynchronous work;
        // none of them waits for another.
        requestConsentInfo();
        setupRemoteConfig();
        // onResume also calls this, so on first launch a load is requested twice.
        loadInterstitialAd();

        LinearLayout btnQuiz = (LinearLayout) findViewById(R.id.lyQuiz);
        LinearLayout btnDuel = (LinearLayout) findViewById(R.id.lyDuel);
        ImageButton btnShard = (ImageButton) findViewById(R.id.btnshard);
        ImageButton btnSetting = (ImageButton) findViewById(R.id.btnSetting);

        LottieAnimationView animationLike = (LottieAnimationView) findViewById(R.id.animationLike);

        animationLike.setOnClickListener(this::onLikeClick);
        btnShard.setOnClickListener(this::onShareClick);
        btnSetting.setOnClickListener(this::openSettings);
        btnQuiz.setOnClickListener(this::startQuiz);
        btnDuel.setOnClickListener(this::startDuel);


    }

    /**
     * Extra 2 selects duel mode, and 1 selects quiz. Math_Games treats any value other than 1,
     * including a missing extra, as duel.
     */
    private void startDuel(View view) {
        Intent intent=new Intent(getBaseContext(), Math_Games.class);

        intent.putExtra("typeGames", 2);
        startActivity(intent);
        finish();
        // This runs after finish(), so any ad is shown over the next screen while this activity
        // closes.
        showInterstitial();

    }

    private void startQuiz(View view) {
        Intent intent=new Intent(getBaseContext(), Math_Games.class);
        intent.putExtra("typeGames", 1);
        startActivity(intent);
        finish();
        showInterstitial();

    }

    /** Loads an interstitial ad and keeps it until it is shown or fails.*/
    public void loadInterstitialAd() {
        //sets Configuration Request Children Only
        l_2.c(l_2.a().e().c(1).b("G").a());

        // Initialize the Mobile Ads SDK.
        l_2.b(this, initializationStatus -> onAdsInitialized(initializationStatus));

        f3.e_2 adRequest = new f3.e_2.a_2().c();
        o3.a_2.a(
                this,
                getString(R.string.interstitiel_ad_unit_id),
                adRequest,
                new o3.b_2() {
                    @Override
                    public void b(o3.a_2 ad) {
                        interstitialAd = ad;
                        Log.i("Main_Games", "onAdLoaded");
                        // The reference is kept only while the ad is unused. Both the dismiss and
                        // the failure callbacks clear it, which makes the next showInterstitial()
                        // request a fresh load.
                        ad.b(
                                new f3.i_2() {
                                    @Override
                                    public void b() {
                                        // Called when fullscreen content is dismissed.
                                        // Don't forget to set the ad reference to null so you
                                        // don't show the ad a second time.
                                        interstitialAd = null;
                                        Log.i("Main_Games", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void c(f3.a_2 adError) {
                                        // Called when fullscreen content failed to show.
                                        // Don't forget to set the ad reference to null so you
                                        // don't show the ad a second time.
                                        interstitialAd = null;
                                        Log.i("Main_Games", "The ad failed to show.");
                                    }

                                    @Override
                                    public void e() {
                                        // Called when fullscreen content is shown.
                                        Log.i("Main_Games", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void a(f3.j_2 loadAdError) {
                        // Handle the error
                        Log.i("Main_Games", "Failed To Load");
                        Log.i("Main_Games", loadAdError.c());
                        interstitialAd = null;
                    }
                });

    }

    /**
     * Only statuses 0 and 2 show the form; any other status leaves it hidden. When the form
     * closes, this method runs again and checks the status once more, so the form keeps coming
     * back while the status stays 0 or 2.
     */
    public void loadConsentForm() {
        Log.i("Main_Games", "load Form");
        f_2.b(
                this,
                consentForm -> {
                    Log.i("Main_Games", "on Consent Form Load Success");
                    if (consentInformation.c() == 0) {
                        Log.i("Main_Games", "ConsentStatus is UNKNOWN)");

                        // Handle dismissal by reloading form.
                        consentForm.a(Main_Games.this, formError -> Main_Games.this.loadConsentForm());
                    }
                    if (consentInformation.c() == 2) {
                        Log.i("Main_Games", "ConsentStatus is REQUIRED");

                        consentForm.a(Main_Games.this,
                                formError -> Main_Games.this.loadConsentForm()
                        );
                    }
                },
                formError -> {
                    // Handle the error.
                    Log.i("Main_Games", "formError message : " + formError.a());
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources in this activity are read through the context that LocaleHelper returns, so
        // the chosen language applies before setContentView.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, newBase.getString(R.string.app_language_pref_key)));
    }

    public void requestConsentInfo() {
        Log.d("Main_Games", "etape 2 ");
        b6.d_2 params = new b6.d_2.a_2()
                .b(false)
                .a();
        Log.d("Main_Games", "etape 3 ");
        // The field has to be set before the request starts, because the success callback reads
        // it.
        consentInformation = f_2.a(this);
        consentInformation.b(this, params,
                new b6.c_2.b_2() {
                    @Override
                    public void a() {
                        if (consentInformation.a()) {
                            Log.i("Main_Games", "Consent Form is Available");
                            loadConsentForm();
                        } else {
                            Log.i("Main_Games", "Consent Form is not  Available");
                        }
                    }
                },
                new b6.c_2.a_2() {
                    @Override
                    public void a(b6.e_2 consentError) {
                        Log.i("Main_Games", "Consent error message : " + consentError.a());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 rebuilds the activity, and other codes do nothing here.
        if (requestCode == 1) {
            recreate();
        }
    }

    @Override
    public void onBackPressed() {
        // The back button never closes the screen directly; only the exit dialog's buttons can.
        showExitDialog();
    }

    private void onLikeClick(View view) {
        showRateDialog();
    }

    private void showInterstitial() {
        // When no ad is ready, nothing is shown this time; a load is started for the next call
        // instead.
        if (interstitialAd != null) {
            Log.i("Main_Games", "Ad_Int is load");
            interstitialAd.d(this);

        } else {
            Log.i("Main_Games", "Ad_Int did not load");
            loadInterstitialAd();
        }
    }

    private void showExitDialog() {
        androidx.appcompat.app.a_2.a_3 builder = new androidx.appcompat.app.a_2.a_3(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_end, null);
        Button btnIgnore =
                view.getRootView().findViewById(R.id.btnEnd);
        Button btnOpen =
                view.getRootView().findViewById(R.id.btnStatistic);
        Button btnShare =
                view.getRootView().findViewById(R.id.btnshard);
        builder.n(view);

        androidx.appcompat.app.a_2 dialog = builder.a();
        // With outside touches ignored, one of the three buttons is the only way out: btnEnd
        // exits, btnStatistic opens the graph, and btnshard shares and then closes.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btnOpen.setOnClickListener(v -> openGraph(dialog, v));
        btnShare.setOnClickListener(v -> onDialogShareClick(dialog, v));
        btnIgnore.setOnClickListener(v -> exitApp(dialog, v));

    }

    private void showRateDialog() {
        androidx.appcompat.app.a_2.a_3 builder = new androidx.appcompat.app.a_2.a_3(this);
        View view = getLayoutInflater().inflate(R.layout.dialogwindowrate, null);
        Button btnIgnore =
                view.getRootView().findViewById(R.id.btnOk);
        Button btnCloseRate =
                view.getRootView().findViewById(R.id.btnCloseRate);
        RatingBar mRatingBar = view.getRootView().findViewById(R.id.ratingBar);


        //manipulate rating bar colours
        LayerDrawable stars = (LayerDrawable) mRatingBar.getProgressDrawable();
        Drawable progress = stars.getDrawable(2);
        progress.setColorFilter(ContextCompat.getColor(this, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);

        builder.n(view);

        androidx.appcompat.app.a_2 dialog = builder.a();
        // The submit button stays hidden until the first rating change, so a rating of 0 cannot be
        // submitted.
        btnIgnore.setVisibility(View.INVISIBLE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                onRatingChanged(btnIgnore, ratingBar, rating, fromUser));
        btnIgnore.setOnClickListener(v -> onRateSubmit(mRatingBar, dialog, v));
        btnCloseRate.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(androidx.appcompat.app.a_2 dialog, View v) {

        dialog.hide();
    }

    private void onRatingChanged(Button btnIgnore, RatingBar ratingBar,
                                 float rating, boolean fromUser) {
        float rating_now = ratingBar.getRating();
        btnIgnore.setVisibility(View.VISIBLE);
        // Ratings of 4 stars or more switch the button to the comment text and send the user to
        // the store on submit; lower ratings only close the dialog.
        if (rating_now >= 4) {
            btnIgnore.setText(getString(R.string.dilog_rate_btncomment));
        } else {
            btnIgnore.setText(getString(R.string.dilog_rate_btnok));
        }
    }

    private void onRateSubmit(RatingBar mRatingBar, androidx.appcompat.app.a_2 dialog, View v) {

        if (mRatingBar.getRating() >= 4) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        dialog.hide();
    }

    private void onShareClick(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "APP");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + getPackageName());
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_subject)));
    }

    private void onDialogShareClick(androidx.appcompat.app.a_2 dialog, View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "APP");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + getPackageName());
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_subject)));
        // Sharing from the exit dialog also closes the home screen, once the chooser has been
        // started.
        finish();
        dialog.hide();
    }

    private void openSettings(View view) {
        startActivity(new Intent(this,
                SettingsActivity.class));
        finish();
    }

    private void openGraph(androidx.appcompat.app.a_2 dialog, View view) {
        startActivity(new Intent(getBaseContext(),
                Graphe_Oper.class));
        finish();
        dialog.hide();


    }

    private void exitApp(androidx.appcompat.app.a_2 dialog, View view) {

        finish();
        dialog.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd();
    }

    // Fetch the Firebase Remote Config
    private void setupRemoteConfig() {


        // These keys must match the literals passed to getRemoteString below, or the empty-value
        // fallback finds no default and returns null.
        final String UPDATE_TITLE_KEY = "update_title";
        final String UPDATE_DESCRP_KEY = "update_description";
        final String FORCE_UPDATE_KEY = "force_update_version";
        final String LATEST_VERSION_KEY = "latest_version";

        // versionCode is -1, so the "-1" defaults never show the dialog. Any remote latest_version
        // of 0 or more does.
        int versionCode = -1;
        Log.i("Main_Games", "versionCode = "+versionCode);


        String update_description = getString(R.string.updat_Description);
        String update_Title = getString(R.string.updat_Title);

        HashMap<String, Object> default_remote_configurator = new HashMap<String, Object>();
        default_remote_configurator.put(UPDATE_TITLE_KEY, update_Title);
        default_remote_configurator.put(UPDATE_DESCRP_KEY, update_description);
        // The version defaults are stored as strings because getRemoteString casts map values to
        // String and the result is parsed with Integer.parseInt.
        default_remote_configurator.put(FORCE_UPDATE_KEY, String.valueOf(versionCode));
        default_remote_configurator.put(LATEST_VERSION_KEY, String.valueOf(versionCode));

        remoteConfig = com.google.firebase.remoteconfig.a_2.h();
        j_2 configSettings =
                new j_2.b_2()
                        .d(3600)
                        .c();
        remoteConfig.q(configSettings);
        remoteConfig.r(default_remote_configurator);

// 4 hour minimumFetchInterval
        long cacheExpiration = TimeUnit.HOURS.toSeconds(4);
        remoteConfig.g(cacheExpiration)
                .c(task -> {
                    if (task.o()) {
                        Log.i("Main_Games", "task.isSuccessful = " + task.o());
                        remoteConfig.f();

                        String remoteTitle = getRemoteString("update_title", default_remote_configurator);
                        String remoteDescription = getRemoteString("update_description", default_remote_configurator);
                        // A non-numeric remote value makes Integer.parseInt throw inside this
                        // listener.
                        int forceUpdateVersion = Integer.parseInt(getRemoteString("force_update_version", default_remote_configurator));
                        int latestAppVersion = Integer.parseInt(getRemoteString("latest_version", default_remote_configurator));

                        Log.i("Main_Games", "forceUpdateVersion = " + forceUpdateVersion);
                        Log.i("Main_Games", "latestAppVersion = " + latestAppVersion);

                        if (latestAppVersion > versionCode) {
                            Log.i("Main_Games", "latestAppVersion > versionCode = ");
                            boolean isCancelable = forceUpdateVersion > versionCode ? false : true;

                            // Create the update dialog and show it
                             updateDialog = new UpdateDialog(this, remoteTitle, remoteDescription
                                    , isCancelable);
                            updateDialog.setCancelable(false);
                            updateDialog.show();

                            // Set size
                            updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    }
                });

    }

    /**
     * An empty or null remote value falls back to the default map. If the key is absent from the
     * map too, the result is null.
     */
    private String getRemoteString(String key, HashMap<String, Object> default_remote_configurator) {
        String remoteValue = remoteConfig.j(key);
        if (TextUtils.isEmpty(remoteValue)) {
            remoteValue = (String) default_remote_configurator.get(key);
        }
        return remoteValue;
    }

    private static void onAdsInitialized(k3.b_2 initializationStatus) {

    }
}
