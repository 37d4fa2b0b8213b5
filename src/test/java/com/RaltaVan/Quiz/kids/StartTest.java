/*
 * Robolectric tests of app start: the App applies the language saved in the default preferences to
 * its own resources, and the splash screen, once its timed animation has run out, starts the home
 * screen and finishes itself.
 */
package com.RaltaVan.Quiz.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.Kids.SplashScreen;
import com.RaltaVan.Quiz.kids.Tools.App;
import com.RaltaVan.Quiz.kids.Ui.MainGames;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appAppliesTheStoredLanguage() {
        App app = (App) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_cLanguage), "fr").commit();
        // Robolectric has already created the App and run onCreate before the test body stored
        // "fr", so onCreate is called again by hand; that second run must set App.instance and
        // switch the locale.
        app.onCreate();
        assertEquals(App.instance, app);
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void splashOpensTheHomeScreenWhenItsAnimationEnds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Moves the main looper's clock six seconds ahead, so the splash's delayed work runs at
        // once and the test needs no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainGames.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
