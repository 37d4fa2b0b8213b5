/*
 * Exercises the home screen MainGames under Robolectric. Each test builds it and idles the main
 * looper so that work posted during setup has run. It then clicks a view and reads the next
 * started intent or the latest dialog. Remote values come from a properties file whose path is put
 * in the remoteconfig.file system property. The @After method clears that property so the next
 * test starts without one. The same helper builds a fresh home screen whenever a test needs a
 * second start.
 */
package com.RaltaVan.Quiz.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.kids.Services.AdMobBannerFragment;
import com.RaltaVan.Quiz.kids.Ui.GrapheOper;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathGames;
import com.RaltaVan.Quiz.kids.Ui.SettingsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import update.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Starts the home screen as SplashScreen does and lets the stand-ins answer. */
    private MainGames start() {
        Context app = RuntimeEnvironment.getApplication();
        MainGames home = Robolectric.buildActivity(MainGames.class, new Intent(app, MainGames.class)).setup().get();
        // Without this idle, work posted during setup, such as the consent check, the ad load and
        // the update check, would still be pending when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private Intent next(MainGames home) {
        // getNextStartedActivity removes the intent it returns and gives null when nothing new was
        // started; the rating test relies on this.
        return shadowOf(home).getNextStartedActivity();
    }

    @After
    public void noRemoteValues() {
        // A system property outlives the test, so a leftover path would show the update dialog in
        // unrelated tests.
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void quizCardOpensTheQuizAndCloses() {
        MainGames home = start();
        home.findViewById(R.id.lyQuiz).performClick();
        Intent intent = next(home);
        assertEquals(MathGames.class.getName(), intent.getComponent().getClassName());
        assertEquals("QUIZ", intent.getStringExtra("TypeGame"));
        // Opening a game mode replaces the home screen instead of stacking on it.
        assertTrue(home.isFinishing());
    }

    @Test
    public void duelCardOpensTheDuelAndCloses() {
        MainGames home = start();
        home.findViewById(R.id.lyDuel).performClick();
        Intent intent = next(home);
        assertEquals(MathGames.class.getName(), intent.getComponent().getClassName());
        assertEquals("DUEL", intent.getStringExtra("TypeGame"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareButtonOffersTheStoreLinkAndStays() {
        MainGames home = start();
        home.findViewById(R.id.btnshard).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.shareWith), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the store query for this app's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        // Sharing keeps the home screen open, unlike the cards and settings.
        assertFalse(home.isFinishing());
    }

    @Test
    public void settingsButtonOpensSettingsAndCloses() {
        MainGames home = start();
        home.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingsActivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogLabelsItsButtonByRatingAndOpensTheStoreFromFourStars() {
        MainGames home = start();
        home.findViewById(R.id.animationLike).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button rate = dialog.findViewById(R.id.buttonRate);
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        // The rate button stays invisible until a rating is set.
        assertEquals(View.INVISIBLE, rate.getVisibility());
        bar.setRating(3);
        // Three stars label it with dilog_rate_btnok; four stars switch it to
        // dilog_rate_btncomment.
        assertEquals(View.VISIBLE, rate.getVisibility());
        assertEquals(home.getString(R.string.dilog_rate_btnok), rate.getText().toString());
        bar.setRating(4);
        assertEquals(home.getString(R.string.dilog_rate_btncomment), rate.getText().toString());
        rate.performClick();
        // From four stars a click opens the market: link for this package and dismisses the
        // dialog.
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getData().toString());
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.animationLike).performClick();
        Dialog later = ShadowDialog.getLatestDialog();
        later.findViewById(R.id.buttonLater).performClick();
        assertFalse(later.isShowing());
        // The market intent was already taken at the earlier check, so null here means "later"
        // started nothing new.
        assertNull(next(home));
    }

    @Test
    public void backShowsTheQuitDialogWhoseYesOpensTheStatistics() {
        MainGames home = start();
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The back press only shows the quit dialog; the home screen stays until yes is clicked.
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.btnYes).performClick();
        // Yes opens GrapheOper and finishes the home screen.
        assertEquals(GrapheOper.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void shownConsentFormAllowsAdsAndInitialisesThemOnce() {
        MainGames home = start();
        // After idling, the consent state must allow ad requests and ads must have been
        // initialised.
        assertTrue(home.consentInformation.canRequestAds());
        assertTrue(home.mobileAdsInitCalled.get());
    }

    @Test
    public void interstitialIsLoadedAndClearedOnceShown() {
        MainGames home = start();
        // The interstitial is loaded during start, and after the quiz click and an idle the field
        // is null because the ad was shown.
        assertNotNull(home.interstitialAd);
        home.findViewById(R.id.lyQuiz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.interstitialAd);
    }

    @Test
    public void newerRemoteVersionShowsTheUpdateDialog() throws Exception {
        File values = File.createTempFile("remote", ".properties");
        // A latest_version of 2 is above the installed versionCode of 1, so the update dialog
        // appears; without a forced version its close button stays visible.
        Files.writeString(values.toPath(), "latest_version=2\n");
        System.setProperty("remoteconfig.file", values.getPath());
        MainGames home = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertEquals(home.getString(R.string.updat_Title), ((TextView) dialog.findViewById(R.id.updateTitle)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnUpdateClose).getVisibility());

        // Rewriting the same file and building a new home screen with force_update_version=2 makes
        // the update forced, so the close button is gone.
        Files.writeString(values.toPath(), "latest_version=2\nforce_update_version=2\n");
        start();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdateClose).getVisibility());
    }

    @Test
    public void noRemoteValuesShowNoUpdate() throws Exception {
        start();
        // With no file set, either no dialog exists or the latest one is not an update dialog;
        // instanceof is false for null.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        File values = File.createTempFile("remote", ".properties");
        Files.writeString(values.toPath(), "latest_version=1\n"); // the installed versionCode
        System.setProperty("remoteconfig.file", values.getPath());
        start();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void bannerFragmentShowsTheAdView() {
        MainGames home = start();
        AdMobBannerFragment banner = (AdMobBannerFragment) home.getSupportFragmentManager().findFragmentById(R.id.adBanner);
        // The banner fragment sits in the adBanner container, and its AdView must already be
        // attached to the window.
        assertTrue(banner.adView.isAttachedToWindow());
    }

    @Test
    public void homeScreenUsesTheStoredLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_cLanguage), "fr").commit();
        MainGames home = start();
        // The first locale of the home screen's configuration must be the stored language.
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
