/*
 * Sets up six cards, and a click on each one starts GrapheOper with a fixed value under the extra
 * "indOpera". The handlers share no state, so the only thing tying a card to its value is which
 * handler onCreate binds it to. Back presses go to a BackCallback built with mode 1.
 */
package com.RaltaVan.Quiz.kids.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.RaltaVan.Quiz.kids.R;

import app.ui.listeners.BackCallback;

/**
 * Level picker: each card opens GrapheOper with indOpera 1 to 6, in card order from Easy to King.
 */
public class Graphelevel extends AppCompatActivity {
    public static final int DEFAULT_LEVEL = 0;


    /**
     * The view argument is never read. The six handlers differ only in the int they put under
     * indOpera, which GrapheOper receives as an int extra.
     */
    private void openEasyOperations(View v) {
        Intent in = new Intent(getBaseContext(),GrapheOper.class);
        in.putExtra("indOpera",1);
        startActivity(in);

    }
    private void openMediumOperations(View v) {
        Intent in = new Intent(getBaseContext(),GrapheOper.class);
        in.putExtra("indOpera",2);
        startActivity(in);
    }
    private void openAdvancedOperations(View v) {
        Intent in = new Intent(getBaseContext(),GrapheOper.class);
        in.putExtra("indOpera",3);
        startActivity(in);
    }
    private void openHardOperations(View v) {
        Intent in = new Intent(getBaseContext(),GrapheOper.class);
        in.putExtra("indOpera",4);
        startActivity(in);
    }
    private void openMasterOperations(View v) {
        Intent in = new Intent(getBaseContext(),GrapheOper.class);
        in.putExtra("indOpera",5);
        startActivity(in);
    }
    private void openKingOperations(View v) {
        Intent in = new Intent(getBaseContext(),GrapheOper.class);
        in.putExtra("indOpera",6);
        startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Graphe_Statistique inflates this same layout and looks up its six graph ids in it.
        // Changes here must therefore keep both those graph ids and these card ids.
        setContentView(R.layout.activity_graphe_level);

        // Each id must exist in activity_graphe_level. A missing one leaves its card null, and the
        // matching setOnClickListener below throws NullPointerException.
        CardView cdEasy = findViewById(R.id.cardStatiEasy);
        CardView cdMedium = findViewById(R.id.cardStatiMeduim);
        CardView cdAdvance = findViewById(R.id.cardStatiAdvance);
        CardView cdHard = findViewById(R.id.cardStatiHard);
        CardView cdMaster = findViewById(R.id.cardStatiMaster);
        CardView cdKing = findViewById(R.id.cardStatiKing);

        // These bindings fix the mapping: cardStatiEasy sends 1, cardStatiMeduim 2, and so on up
        // to cardStatiKing 6. Pointing a card at another handler changes the value it sends.
        cdEasy.setOnClickListener((v)-> openEasyOperations(v));
        cdMedium.setOnClickListener((v)-> openMediumOperations(v));
        cdAdvance.setOnClickListener((v)-> openAdvancedOperations(v));
        cdHard.setOnClickListener((v)-> openHardOperations(v));
        cdMaster.setOnClickListener((v)-> openMasterOperations(v));
        cdKing.setOnClickListener((v)-> openKingOperations(v));
        // This activity is passed as the lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 1));
    }
}
