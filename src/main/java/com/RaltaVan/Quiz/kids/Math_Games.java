package com.RaltaVan.Quiz.Kids;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.RaltaVan.Quiz.kids.R;

/**
 * Operation picker. typeGames decides whether the next screen is the quiz or the duel level
 * selector.
 */
public class Math_Games extends f.b_2 {

    private int typeGames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_games);
        FrameLayout carAddition = (CardView) findViewById(R.id.carAddition);
        FrameLayout carSubtraction = (CardView) findViewById(R.id.carSubtraction);
        FrameLayout carMultiplication = (CardView) findViewById(R.id.carMultiplication);
        FrameLayout carDivision = (CardView) findViewById(R.id.carDivision);
        FrameLayout carSquare = (CardView) findViewById(R.id.carSquare);
        FrameLayout carExp = (CardView) findViewById(R.id.carExp);
        ImageView carUp = (ImageView) findViewById(R.id.background_Up);
        ImageView carBack = (ImageView) findViewById(R.id.background_down);

        carBack.setBackground(ContextCompat.getDrawable(this, R.drawable.background_up));

        DatabaseHelper myDbHelper = new DatabaseHelper(this);

        // The database is created and copied only when it does not exist yet. The helper is closed
        // right away, so later screens open their own.
        if(!myDbHelper.isDatabaseCreated()){
            myDbHelper.createDatabase();

            myDbHelper.copyDatabase();
        }
        myDbHelper.close();


        Intent intent = getIntent();
        intent.hasExtra("typeGames");
        // The value defaults to 0 when the extra is missing, and 0 follows the duel path.
        typeGames = intent.getIntExtra("typeGames",0);
        // Only quiz mode keeps the default top background.
        if (typeGames != 1){
            carUp.setBackground(ContextCompat.getDrawable(this, R.drawable.background_up2));
        }


        // The "ind" codes are addition 1, subtraction 2, multiplication 3, division 4, exponent 5
        // and square 6. carExp maps to 5 and carSquare maps to 6, whatever the order of these
        // lines.
        carAddition.setOnClickListener(this::openAddition);
        carSubtraction.setOnClickListener(this::openSubtraction);
        carMultiplication.setOnClickListener(this::openMultiplication);
        carDivision.setOnClickListener(this::openDivision);
        carExp.setOnClickListener(this::openExponent);
        carSquare.setOnClickListener(this::openSquare);
    }

    private void openAddition(View view) {
        Intent intent=null;
        if (typeGames == 1){
            intent=new Intent(getBaseContext(), SelectNiveau_Quiz.class);
        }else {
            intent=new Intent(getBaseContext(), SelectNiveau_Duel.class);
        }
        intent.putExtra("ind", 1);
        startActivity(intent);
        finish();

    }
    private void openSubtraction(View view) {
        Intent intent=null;
        if (typeGames == 1){
            intent=new Intent(getBaseContext(), SelectNiveau_Quiz.class);
        }else {
            intent=new Intent(getBaseContext(), SelectNiveau_Duel.class);
        }
        intent.putExtra("ind", 2);
        startActivity(intent);
        finish();

    }
    private void openMultiplication(View view) {
        Intent intent=null;
        if (typeGames == 1){
            intent=new Intent(getBaseContext(), SelectNiveau_Quiz.class);
        }else {
            intent=new Intent(getBaseContext(), SelectNiveau_Duel.class);
        }
        intent.putExtra("ind", 3);
        startActivity(intent);
        finish();

    }
    private void openDivision(View view) {
        Intent intent=null;
        if (typeGames == 1){
            intent=new Intent(getBaseContext(), SelectNiveau_Quiz.class);
        }else {
            intent=new Intent(getBaseContext(), SelectNiveau_Duel.class);
        }
        intent.putExtra("ind", 4);
        startActivity(intent);
        finish();

    }
    private void openExponent(View view) {
        Intent intent=null;
        if (typeGames == 1){
            intent=new Intent(getBaseContext(), SelectNiveau_Quiz.class);
        }else {
            intent=new Intent(getBaseContext(), SelectNiveau_Duel.class);
        }
        intent.putExtra("ind", 5);
        startActivity(intent);
        finish();

    }
    private void openSquare(View view) {
        Intent intent=null;
        if (typeGames == 1){
            intent=new Intent(getBaseContext(), SelectNiveau_Quiz.class);
        }else {
            intent=new Intent(getBaseContext(), SelectNiveau_Duel.class);
        }
        intent.putExtra("ind", 6);
        startActivity(intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(this, Main_Games.class));
        finish();
    }


}
