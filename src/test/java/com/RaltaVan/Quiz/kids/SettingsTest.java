/*
 * Checks, under Robolectric, SettingsActivity and the screens reached from it. The language test
 * picks a language in the preference dialog and checks the stored preference, the summary and the
 * application's configuration. It also checks the recreated activity's locale and layout
 * direction, and that a newly created App reads the choice back. Other tests check that each
 * screen with texts resolves strings in the stored language. The rest check that share, chart,
 * privacy and back each start the expected intent and either finish Settings or leave it open.
 */
package com.RaltaVan.Quiz.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.kids.Tools.App;
import com.RaltaVan.Quiz.kids.Ui.GrapheOper;
import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathGames;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;
import com.RaltaVan.Quiz.kids.Ui.PrivacyPolicy;
import com.RaltaVan.Quiz.kids.Ui.SelectLevelQuiz;
import com.RaltaVan.Quiz.kids.Ui.SelectNiveauDuel;
import com.RaltaVan.Quiz.kids.Ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The test application is the app's own App, which the language test also creates by hand.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** Settings as the home menu opens it. */
    private ActivityController<SettingsActivity> open() {
        return Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup();
    }

    /**
     * Returns the language code of the first configured locale, such as "ar" or "ja".
     */
    private static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void choosingALanguageStoresItAppliesItAndRecreates() {
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity settings = controller.get();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The key comes from string resources and is the same key the choice is stored under.
        ListPreference preference = fragment.findPreference(app.getString(R.string.key_cLanguage));
        // The language preference is the first row of the list. Clicking it queues its choice
        // dialog, which shows once the looper idles.
        fragment.getListView().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 6, 6);
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is stored as a language code in the default shared preferences, and the
        // summary shows that language's own name.
        assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(app.getString(R.string.key_cLanguage), null));
        assertEquals("العربية", preference.getSummary());
        // App.instance's resources switch too, not only the activity's.
        assertEquals("ar", language(App.instance));
        // The controller now holds the activity recreated by the change, with the new locale,
        // right-to-left layout and translated texts.
        SettingsActivity recreated = controller.get();
        assertNotSame(settings, recreated);
        assertEquals("ar", language(recreated));
        assertEquals(View.LAYOUT_DIRECTION_RTL,
                recreated.getResources().getConfiguration().getLayoutDirection());
        assertEquals("سياسة الخصوصية", ((Button) recreated.findViewById(R.id.btnPrivacy)).getText().toString());

        // The new App gets the same base context before onCreate, the order the platform uses, and
        // comes up in the stored language.
        App restarted = new App();
        restarted.attachBaseContext(app.getBaseContext());
        restarted.onCreate();
        assertEquals("ar", language(restarted));
    }

    @Test
    public void everyScreenWithTextsShowsTheStoredLanguage() {
        // Every data source gets the same media info, so the game screens can prepare whatever
        // sounds they use.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The choice as Settings stores it; the application's shared resources keep their language.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_cLanguage), "ja").commit();
        // Each screen gets only the extras it needs to start, with operation and level 0.
        Activity[] screens = {
                Robolectric.buildActivity(MathGames.class, new Intent(app, MathGames.class).putExtra("TypeGame", "QUIZ")).setup().get(),
                Robolectric.buildActivity(SelectLevelQuiz.class, new Intent(app, SelectLevelQuiz.class).putExtra("TypeOpera", 0)).setup().get(),
                Robolectric.buildActivity(SelectNiveauDuel.class, new Intent(app, SelectNiveauDuel.class).putExtra("TypeOpera", 0)).setup().get(),
                Robolectric.buildActivity(MathQuiz.class, new Intent(app, MathQuiz.class).putExtra("LevelQuiz", 0).putExtra("TypeOpera", 0)).setup().get(),
                Robolectric.buildActivity(MathDuel.class, new Intent(app, MathDuel.class).putExtra("LevelDuel", 0).putExtra("TypeOpera", 0)).setup().get(),
                Robolectric.buildActivity(GrapheStatistique.class, new Intent(app, GrapheStatistique.class).putExtra("indOpera", 0)).setup().get()};
        for (Activity screen : screens) {
            // Each screen's getString must return the addition label in the stored language; the
            // class name identifies a failing screen.
            assertEquals(screen.getLocalClassName(), "たし算 +", screen.getString(R.string.op_addition));
        }
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        SettingsActivity settings = open().get();
        // The share icon starts a chooser titled shareWith. Its wrapped intent carries this
        // package's store page as text, and Settings stays open.
        settings.findViewById(R.id.imgshard).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.shareWith), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void chartLinkOpensTheStatistics() {
        SettingsActivity settings = open().get();
        // The chart icon opens GrapheOper and finishes Settings.
        settings.findViewById(R.id.imgchart).performClick();
        assertEquals(GrapheOper.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPageLoadsTheAssetAndBackReturnsHome() throws Exception {
        SettingsActivity settings = open().get();
        // The privacy button finishes Settings. PrivacyPolicy, built from the started intent,
        // loads Privacy.html from the app's assets into its WebView, and that asset must exist.
        settings.findViewById(R.id.btnPrivacy).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertTrue(settings.isFinishing());
        PrivacyPolicy privacy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
        WebView web = privacy.findViewById(R.id.Web_privacy);
        assertEquals("file:///android_asset/Privacy.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(privacy.getAssets().open("Privacy.html"));

        // Back from the privacy page starts the home screen, not Settings, and finishes the page.
        privacy.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainGames.class.getName(),
                shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void backFromSettingsReturnsHomeEveryTime() {
        // A second pass shows that Settings opened again the same way also goes home on back.
        for (int i = 0; i < 2; i++) {
            SettingsActivity settings = open().get();
            settings.getOnBackPressedDispatcher().onBackPressed();
            assertEquals(MainGames.class.getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
            assertTrue(settings.isFinishing());
        }
    }
}
