/*
 * Home screen of the games: it starts the consent check, the update check and the interstitial ad
 * load, then wires five views to GamesMenuClickListener with one action code each. The consent
 * flow runs in callbacks. requestConsentInfo stores consentInformation, and its success listener
 * calls loadConsentForm, which reads that field, so the request must come first. The update check
 * compares remote config version numbers with the installed versionCode and shows UpdateDialog
 * only for a newer one. The screen language comes from the saved preference in attachBaseContext,
 * and a result with request code 1 recreates the screen so the language applies again.
 */
package com.RaltaVan.Quiz.kids.Ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.games.AdsInitListener;
import app.locale.LocaleUtils;
import app.ui.listeners.AdLoadCallback;
import app.ui.listeners.MainGamesBackCallback;
import app.ui.listeners.ConsentFailureHandler;
import app.ui.listeners.ConsentFormHandler;
import app.ui.listeners.GamesMenuClickListener;

import com.RaltaVan.Quiz.kids.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import update.UpdateDialog;

public class MainGames extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public final String logTag = "Main_Games";
    public final AtomicBoolean mobileAdsInitCalled = new AtomicBoolean(false);
    public ConsentInformation consentInformation;
    private FirebaseRemoteConfig remoteConfig;
    private UpdateDialog updateDialog;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_games);

        // Each of the three hands its result to a callback, so none of them waits for the others.
        requestConsentInfo();
        setupRemoteConfig();
        initAds();

        LinearLayout btnQuiz = (LinearLayout) findViewById(R.id.lyQuiz);
        LinearLayout btnDuel = (LinearLayout) findViewById(R.id.lyDuel);
        ImageButton btnShard = (ImageButton) findViewById(R.id.btnshard);
        ImageButton btnSetting = (ImageButton) findViewById(R.id.btnSetting);

        LottieAnimationView animationLike = (LottieAnimationView) findViewById(R.id.animationLike);

        // The int given to each GamesMenuClickListener picks the action for that view; each of the
        // codes 0 to 4 is used once.
        animationLike.setOnClickListener(new GamesMenuClickListener(this, 4));
        btnShard.setOnClickListener(new GamesMenuClickListener(this, 2));
        btnSetting.setOnClickListener(new GamesMenuClickListener(this, 3));
        btnQuiz.setOnClickListener(new GamesMenuClickListener(this, 0));
        btnDuel.setOnClickListener(new GamesMenuClickListener(this, 1));
        // The registered callback takes back presses with this activity and code 1, in place of
        // the default finish.
        getOnBackPressedDispatcher().addCallback(this, new MainGamesBackCallback(this, 1));


    }

    /** Loads an interstitial ad and keeps it until it is shown or fails.*/
    public void initAds() {
        //sets Configuration Request Children Only
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).build());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new AdsInitListener(2));

        // A new request is built on every call. onResume also calls this method, so a load starts
        // each time the screen comes to the foreground, including right after onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The loaded ad is kept only while it is unused: AdLoadCallback stores it and gives it an
        // AdFullScreenCallback, which clears it when it is dismissed or fails to show.
        InterstitialAd.load(
                this,
                getString(R.string.interstitiel_ad_unit_id),
                adRequest,
                new AdLoadCallback(this, 1));

    }

    /**
     * Only the UNKNOWN and REQUIRED statuses show the form; any other status leaves it hidden.
     * When the form closes, ConsentFormHandler initialises the ads once consent allows them.
     */
    public void loadConsentForm() {
        Log.i("Main_Games", "load Form");
        // In this file it is called only once consent information reports a form available. On a
        // load error the form is not shown, and the message is only logged.
        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> {
                    Log.i("Main_Games", "on Consent Form Load Success");
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
                        Log.i("Main_Games", "ConsentStatus is UNKNOWN)");

                        consentForm.show(MainGames.this, new ConsentFormHandler(MainGames.this));
                    }
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        Log.i("Main_Games", "ConsentStatus is REQUIRED");

                        consentForm.show(MainGames.this,
                                new ConsentFormHandler(MainGames.this)
                        );
                    }
                },
                formError -> {
                    // Handle the error.
                    Log.i("Main_Games", "formError message : " + formError.getMessage());
                });
    }

    /**
     * The language is the saved value of the key_cLanguage preference, or the device language when
     * none is saved.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources in this activity are read through the context that LocaleUtils returns, so
        // the chosen language applies before setContentView.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().getLanguage())));
    }

    /**
     * The request sets the under-age flag to false. On success the listener loads the form only
     * when isConsentFormAvailable is true, and failures go to ConsentFailureHandler.
     */
    public void requestConsentInfo() {
        Log.d("Main_Games", "etape 2 ");
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        Log.d("Main_Games", "etape 3 ");
        // Must be assigned before the request because the success listener and the form callback
        // read this field.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            Log.i("Main_Games", "Consent Form is Available");
                            loadConsentForm();
                        } else {
                            Log.i("Main_Games", "Consent Form is not  Available");
                        }
                    }
                },
                new ConsentFailureHandler(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 rebuilds the activity, which runs attachBaseContext again, so a changed
        // language takes effect; other codes are ignored here.
        if (requestCode == 1) {
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAds();
    }

    // Fetch the Firebase Remote Config
    private void setupRemoteConfig() {


        // The activate listener reads these same names as literals, so a rename must change both
        // places.
        final String UPDATE_TITLE_KEY = "update_title";
        final String UPDATE_DESCRP_KEY = "update_description";
        final String FORCE_UPDATE_KEY = "force_update_version";
        final String LATEST_VERSION_KEY = "latest_version";

        // The installed versionCode: the defaults equal it, so only a newer remote version shows the dialog.
        final int versionCode = installedVersionCode();
        Log.i("Main_Games", "versionCode = "+versionCode);


        String update_description = getString(R.string.updat_Description);
        String update_Title = getString(R.string.updat_Title);

        // Defaults for every key: the title and description come from string resources, and both
        // version numbers are the installed versionCode. Without remote values, latestAppVersion
        // therefore equals versionCode and no dialog appears.
        HashMap<String, Object> default_remote_configurator = new HashMap<String, Object>();
        default_remote_configurator.put(UPDATE_TITLE_KEY, update_Title);
        default_remote_configurator.put(UPDATE_DESCRP_KEY, update_description);
        default_remote_configurator.put(FORCE_UPDATE_KEY, String.valueOf(versionCode));
        default_remote_configurator.put(LATEST_VERSION_KEY, String.valueOf(versionCode));

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(default_remote_configurator);

// 4 hour minimumFetchInterval
        long cacheExpiration = TimeUnit.HOURS.toSeconds(4);
        // This fetch passes its own minimum interval of 14400 seconds (four hours) in place of the
        // 3600 seconds in the settings. A failed fetch ends here: nothing is activated and no
        // dialog shows.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.i("Main_Games", "task.isSuccessful = " + task.isSuccessful());
                        // The activation result is not checked; the values are read either way,
                        // from the active config or the defaults.
                        remoteConfig.activate().addOnCompleteListener(activated -> {
                            String remoteTitle = getRemoteString("update_title", default_remote_configurator);
                            String remoteDescription = getRemoteString("update_description", default_remote_configurator);
                            // Both version values must parse as decimal integers, or
                            // Integer.parseInt throws NumberFormatException inside this listener.
                            int forceUpdateVersion = Integer.parseInt(getRemoteString("force_update_version", default_remote_configurator));
                            int latestAppVersion = Integer.parseInt(getRemoteString("latest_version", default_remote_configurator));

                            Log.i("Main_Games", "forceUpdateVersion = " + forceUpdateVersion);
                            Log.i("Main_Games", "latestAppVersion = " + latestAppVersion);

                            // Example: installed 12, latest 14 and force 13 shows the dialog with
                            // isCancelable false, which hides its close button; with force 12 the
                            // close button shows. In both cases setCancelable(false) below blocks
                            // dismissal by back press or outside touch.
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
                        });
                    }
                });

    }

    /**
     * Returns -1 when the package lookup fails, so any remote version of 0 or more counts as
     * newer.
     */
    private int installedVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * An empty remote string falls back to the default map, and all four keys put there map to
     * strings.
     */
    private String getRemoteString(String key, HashMap<String, Object> default_remote_configurator) {
        String remoteValue = remoteConfig.getString(key);
        if (TextUtils.isEmpty(remoteValue)) {
            remoteValue = (String) default_remote_configurator.get(key);
        }
        return remoteValue;
    }
}
