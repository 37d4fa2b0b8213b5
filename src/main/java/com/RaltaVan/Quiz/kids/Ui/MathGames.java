/*
 * Operation picker for the quiz or the duel. The TypeGame extra of the incoming intent picks the
 * top background and is handed, with a mode number, to the GameModeListener of each of the six
 * operation cards. Back presses return to MainGames through BackPressCallback.
 */
package com.RaltaVan.Quiz.kids.Ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.kids.R;

import app.ui.listeners.BackPressCallback;
import app.ui.listeners.GameModeListener;
import app.locale.LocaleUtils;

import java.util.Locale;

public class MathGames extends AppCompatActivity {

    // Read by GameModeListener when a card is clicked.
    public static int DEFAULT_LEVEL = 0;

    private String typeGames;

    /**
     * Uses the same language rule as MainGames: the saved preference, or the device language when
     * none is saved.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().getLanguage())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_games);
        // Each card is a CardView, which extends FrameLayout, so holding it as a FrameLayout
        // works; only setOnClickListener is used on the cards.
        FrameLayout carAddition = (CardView) findViewById(R.id.carAddition);
        FrameLayout carSubtraction = (CardView) findViewById(R.id.carSubtraction);
        FrameLayout carMultiplication = (CardView) findViewById(R.id.carMultiplication);
        FrameLayout carDivision = (CardView) findViewById(R.id.carDivision);
        FrameLayout carSquare = (CardView) findViewById(R.id.carSquare);
        FrameLayout carExp = (CardView) findViewById(R.id.carExp);
        ImageView backgroundUp = (ImageView) findViewById(R.id.background_Up);
        ImageView backgroundDown = (ImageView) findViewById(R.id.background_down);

        // The lower background is the same for both game types; only the upper one depends on
        // TypeGame.
        backgroundDown.setBackground(ContextCompat.getDrawable(this, R.drawable.background_up));

        Intent intent = getIntent();
        // The home screen sends "QUIZ" or "DUEL"; anything else gets the duel background.
        typeGames = intent.getStringExtra("TypeGame");
        if (!"QUIZ".equals(typeGames)){
            backgroundUp.setBackground(ContextCompat.getDrawable(this, R.drawable.background_up2));
        }


        // GameModeListener's modes are addition 0, subtraction 1, multiplication 2, division 3,
        // square 4 and exponent 5; it sends carExp as TypeOpera 5 and carSquare as TypeOpera 6.
        carAddition.setOnClickListener(new GameModeListener(typeGames, this, 0));
        carSubtraction.setOnClickListener(new GameModeListener(typeGames, this, 1));
        carMultiplication.setOnClickListener(new GameModeListener(typeGames, this, 2));
        carDivision.setOnClickListener(new GameModeListener(typeGames, this, 3));
        carExp.setOnClickListener(new GameModeListener(typeGames, this, 5));
        carSquare.setOnClickListener(new GameModeListener(typeGames, this, 4));

        // The callback gets a new intent for MainGames and code 1.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, new Intent(this, MainGames.class), 1));
    }

}
