package com.RaltaVan.Quiz.kids.Ui;

import Q.ViewCompat;

import app.locale.LocaleMap;
import app.locale.LocaleUtils;

import app.ui.listeners.BackPressCallback;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.ThemePreferenceListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.E_2;
import androidx.fragment.app.r_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import g.K_2;
import g.j_2;

import j0.q_2;
import j0.u_2;
import j0.v_2;

import j4.Intrinsics;

import java.util.Objects;

import l0.a_2;

import n.c1_2;

/**
 * Settings screen. It hosts SettingsFragment and wires imgshard, imgchart and btnPrivacy to
 * SettingsClickListener with indices 0, 1 and 2.
 */
public final class SettingsActivity extends j_2 {

    public static final int INIT_MARKER;

    public ImageView imgshard;
    public ImageView imgchart;
    public Button btnPrivacy;

    static {
        INIT_MARKER = 0;
    }

    public static final class SettingsFragment extends q_2 {

        /**
         * This is a single final instance, so w unregisters the same object that N registered.
         */
        public final ThemePreferenceListener preferenceListener = new ThemePreferenceListener(this);

        @Override
        public final void N(String str) {
            v_2 preferenceManager = this.m0;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            // Inflate the preferences XML and attach its root screen
            Context context = H();
            preferenceManager.e = true;
            u_2 inflater = new u_2(context, preferenceManager);
            XmlResourceParser xml = context.getResources().getXml(2132082691);
            PreferenceGroup group;
            // The parser is closed in finally, so it is released even when inflation throws.
            try {
                group = inflater.c(xml);
            } finally {
                xml.close();
            }
            PreferenceScreen rootScreen = (PreferenceScreen) group;
            Preference preference = rootScreen;
            preference.j(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.e = false;
            // A non-null key selects a nested screen. A missing key, or one that is not a
            // PreferenceScreen, is rejected with IllegalArgumentException.
            if (str != null) {
                preference = rootScreen.w(str);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(a_2.n("Preference object with key ", str, " is not a PreferenceScreen"));
                }
            }
            PreferenceScreen screen = (PreferenceScreen) preference;
            v_2 manager = this.m0;
            PreferenceGroup currentScreen = manager.g;
            if (screen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.m();
                }
                manager.g = screen;
                if (screen != null) {
                    o0 = true;
                    if (p0) {
                        Handler handler = this.r0;
                        // At most one message 1 is queued, so repeated screen changes before it is
                        // handled post only once.
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }
            // The preference keyed by this string resource must exist on the shown screen and be a
            // ListPreference, or the cast below fails.
            String string = k().getString(2131886117);
            v_2 manager2 = this.m0;
            Preference found = null;
            if (manager2 != null) {
                PreferenceGroup shownScreen = manager2.g;
                if (shownScreen != null) {
                    found = shownScreen.w(string);
                }
            }
            Intrinsics.b(found);
            ListPreference listPreference = (ListPreference) found;
            listPreference.y(listPreference.x());
            SharedPreferences preferences = this.m0.c();
            Intrinsics.b(preferences);
            // The listener is registered here and removed in w, both through the manager's
            // SharedPreferences.
            preferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);
        }

        @Override
        public final void w() {
            this.T = true;
            SharedPreferences preferences = this.m0.c();
            Objects.requireNonNull(preferences);
            preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.e(newBase, "newBase");
        LocaleMap localeMap = LocaleUtils.LOCALES;
        // The same string resource is the key of the ListPreference in SettingsFragment. The
        // wrapped context is supplied here because the base context is attached before onCreate
        // runs.
        String string = newBase.getString(2131886117);
        Intrinsics.d(string, "getString(...)");
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, string));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        Intent intent = new Intent(this, MainGames.class);
        this.imgshard = (ImageView) findViewById(2131362173);
        this.imgchart = (ImageView) findViewById(2131362171);
        this.btnPrivacy = (Button) findViewById(2131361942);
        K_2 actionBar = l();
        if (actionBar != null) {
            // Blank title, home shown as an up button
            c1_2 wrapper = (c1_2) actionBar.f_3;
            wrapper.g = true;
            wrapper.h = " ";
            // The title reaches the toolbar only while bit 8 is set.
            if ((wrapper.b & 8) != 0) {
                Toolbar toolbar = wrapper.a;
                toolbar.setTitle(" ");
                if (wrapper.g) {
                    ViewCompat.n(toolbar.getRootView(), " ");
                }
            }
            c1_2 wrapper2 = (c1_2) actionBar.f_3;
            int i = wrapper2.b;
            actionBar.i = true;
            // (b & -5) | 4 sets bit 4 and keeps every other bit, so b = 8 becomes 12. The next
            // call does the same with bit 2.
            wrapper2.a((i & (-5)) | 4);
            c1_2 wrapper3 = (c1_2) actionBar.f_3;
            wrapper3.a((wrapper3.b & (-3)) | 2);
        }
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (bundle == null) {
            r_2 host = (r_2) this.I.s;
            E_2 fragmentManager = host.u;
            fragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.e(2131362082, new SettingsFragment(), null, 2);
            transaction.d(false);
        }
        ImageView imageView = this.imgshard;
        if (imageView == null) {
            Intrinsics.g("imgshard");
            throw null;
        }
        imageView.setOnClickListener(new SettingsClickListener(this, 0));
        ImageView imageView2 = this.imgchart;
        if (imageView2 == null) {
            Intrinsics.g("imgchart");
            throw null;
        }
        imageView2.setOnClickListener(new SettingsClickListener(this, 1));
        Button button = this.btnPrivacy;
        if (button == null) {
            Intrinsics.g("btnPrivacy");
            throw null;
        }
        button.setOnClickListener(new SettingsClickListener(this, 2));
        // The MainGames intent built above is used only by this back handler.
        i().a(this, new BackPressCallback(this, intent, 3));
    }
}
