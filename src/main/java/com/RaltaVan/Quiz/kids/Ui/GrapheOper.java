/*
 * Shows six statistics cards, one per operation as their view ids name them, and gives each card a
 * StatisticsNavigationListener with its own index from 0 to 5. Before attach, the activity's base
 * context is wrapped in the saved language. After the cards are wired, onCreate registers a
 * back-press callback that receives an Intent for MainGames.
 */
package com.RaltaVan.Quiz.kids.Ui;

import app.locale.LocaleMap;
import app.locale.LocaleUtils;

import app.ui.listeners.BackPressCallback;
import app.ui.listeners.StatisticsNavigationListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.kids.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class GrapheOper extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public CardView cardStatiSub;
    public CardView cardStatiMul;
    public CardView cardStatiDiv;
    public CardView cardStatiExp;
    public CardView cardStatiSqu;
    public CardView cardStatiAdi;

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        LocaleMap locales = LocaleUtils.LOCALES;
        // The language is read from the default preferences under key_cLanguage. If nothing is
        // saved, the system language is used, and that string goes straight to wrapContext.
        String savedLang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().getLanguage());
        Intrinsics.checkNotNullExpressionValue(savedLang, "getString(...)");
        Context context = LocaleUtils.wrapContext(newBase, savedLang);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphes);

        // The Intent is built first but is used only by the back-press callback registered at the
        // end of onCreate.
        Intent mainGamesIntent = new Intent(GrapheOper.this, MainGames.class);

        // Each card must exist in activity_graphes. A missing id leaves its field null, the
        // matching branch below throws, and onCreate ends before the back callback is registered.
        cardStatiAdi = findViewById(R.id.card_stati_add);
        cardStatiSub = findViewById(R.id.card_stati_sub);
        cardStatiMul = findViewById(R.id.card_stati_mul);
        cardStatiDiv = findViewById(R.id.card_stati_div);
        cardStatiExp = findViewById(R.id.card_stati_exp);
        cardStatiSqu = findViewById(R.id.card_stati_squ);

        // Index order by view id: add 0, sub 1, mul 2, div 3, exp 4, squ 5.
        if (cardStatiAdi != null) {
            cardStatiAdi.setOnClickListener(new StatisticsNavigationListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardStatiAdi");
            throw null;
        }

        if (cardStatiSub != null) {
            cardStatiSub.setOnClickListener(new StatisticsNavigationListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardStatiSub");
            throw null;
        }

        if (cardStatiMul != null) {
            cardStatiMul.setOnClickListener(new StatisticsNavigationListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardStatiMul");
            throw null;
        }

        if (cardStatiDiv != null) {
            cardStatiDiv.setOnClickListener(new StatisticsNavigationListener(this, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardStatiDiv");
            throw null;
        }

        if (cardStatiExp != null) {
            cardStatiExp.setOnClickListener(new StatisticsNavigationListener(this, 4));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardStatiExp");
            throw null;
        }

        if (cardStatiSqu != null) {
            cardStatiSqu.setOnClickListener(new StatisticsNavigationListener(this, 5));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardStatiSqu");
            throw null;
        }

        // Register a custom back press callback to go back to the main Games screen
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, mainGamesIntent, 0));
    }
}
