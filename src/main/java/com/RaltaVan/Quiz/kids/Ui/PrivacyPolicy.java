/*
 * Loads the privacy page from the app's assets into a WebView with JavaScript enabled, and
 * registers a back-press callback tied to this activity's lifecycle that is given an intent for
 * MainGames and the value 2.
 */
package com.RaltaVan.Quiz.kids.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.BackPressCallback;

import com.RaltaVan.Quiz.kids.R;

/**
 * Shows the privacy page bundled in assets. Caching is disabled, so every open reads the file
 * again.
 */
public class PrivacyPolicy extends AppCompatActivity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // The cast needs the layout to hold a WebView under this id, or it throws.
        webView=(WebView)findViewById(R.id.Web_privacy);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The UTF-8 setting applies only when the page does not declare an encoding of its own.
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl("file:///android_asset/Privacy.html");
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, new Intent(getBaseContext(), MainGames.class), 2));
    }
}
