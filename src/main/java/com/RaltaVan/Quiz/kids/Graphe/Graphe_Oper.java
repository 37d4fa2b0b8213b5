/*
 * Presents six statistic cards and, on a tap, opens Graphe_Statistique with two int extras,
 * "indLevel" and "indOpera". Each card handler builds its own Intent, and the handlers differ only
 * in the numbers they send: from the easy card to the king card, "indLevel" runs 0 to 5 and
 * "indOpera" runs 1 to 6. onCreate binds each card to its handler, and the back key opens
 * Main_Games.
 */
package com.RaltaVan.Quiz.Kids.Graphe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.RaltaVan.Quiz.Kids.Main_Games;
import com.RaltaVan.Quiz.kids.R;

public class Graphe_Oper extends f.b_2 {

    /**
     * Graphe_Statistique matches "indOpera" against cases 1 to 6, so the value sent here must stay
     * in that range or none of its load switches run.
     */
    private void onEasyCardClick(View v) {
        Intent in = new Intent(getBaseContext(), Graphe_Statistique.class);
        Log.d("ADD", "clik on addition");
        in.putExtra("indLevel", 0);
        in.putExtra("indOpera",1);
        startActivity(in);
    }
    private void onMediumCardClick(View v) {

        Intent in = new Intent(getBaseContext(), Graphe_Statistique.class);
        in.putExtra("indLevel", 1);
        in.putExtra("indOpera",2);
        startActivity(in);

    }
    private void onAdvancedCardClick(View v) {

        Intent in = new Intent(getBaseContext(), Graphe_Statistique.class);
        in.putExtra("indLevel", 2);
        in.putExtra("indOpera",3);
        startActivity(in);
    }
    private void onHardCardClick(View v) {
        Intent in = new Intent(getBaseContext(), Graphe_Statistique.class);
        in.putExtra("indLevel", 3);
        in.putExtra("indOpera",4);
        startActivity(in);
    }
    private void onMasterCardClick(View v) {
        Intent in = new Intent(getBaseContext(), Graphe_Statistique.class);
        in.putExtra("indLevel", 4);
        in.putExtra("indOpera",5);
        startActivity(in);
    }
    private void onKingCardClick(View v) {
        Intent in = new Intent(getBaseContext(), Graphe_Statistique.class);
        in.putExtra("indLevel", 5);
        in.putExtra("indOpera",6);
        startActivity(in);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent in = new Intent(getBaseContext(),Main_Games.class);
        startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphe_oper);

        // The six ids pair with the six handlers below in the same order; if the layout lacks one
        // of these ids, findViewById returns null and the matching setOnClickListener call throws.
        CardView cdEasy = findViewById(R.id.cardStatiEasy);
        CardView cdMedium = findViewById(R.id.cardStatiMeduim);
        CardView cdAdvance = findViewById(R.id.cardStatiMul);
        CardView cdHard = findViewById(R.id.cardStatiHard);
        CardView cdMaster = findViewById(R.id.cardStatiMaster);
        CardView cdKing = findViewById(R.id.cardStatiKing);

        Intent in = getIntent();
        if (in.hasExtra("indOpera")){
            int position = in.getIntExtra("indOpera" , 0);
        }
        cdEasy.setOnClickListener(v -> onEasyCardClick(v));

        cdMedium.setOnClickListener(v -> onMediumCardClick(v));

        cdAdvance.setOnClickListener(v -> onAdvancedCardClick(v));
        cdHard.setOnClickListener(v -> onHardCardClick(v));
        cdMaster.setOnClickListener(v -> onMasterCardClick(v));
        cdKing.setOnClickListener(v -> onKingCardClick(v));


    }
}
