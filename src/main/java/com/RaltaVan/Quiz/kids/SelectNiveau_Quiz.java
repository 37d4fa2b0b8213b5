/*
 * Shows six difficulty levels for one arithmetic operation, each with its stored score and
 * completion percentage, and unlocks the cards whose stored flag is 1. onCreate reads the
 * operation number from the "ind" extra, loads that operation's rows through DbHelper, then runs
 * scoreLevelmode and the unlock pass. Clicking a card starts Math_Quiz with that card's level
 * index and the operation number. The opernumber and mDBHelper fields are set only in onCreate and
 * read by every later helper and click handler. Back returns to Math_Games.
 */
package com.RaltaVan.Quiz.Kids;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.RaltaVan.Quiz.kids.R;

public class SelectNiveau_Quiz extends f.b_2 {

    /**
     * The five lockable cards are fields so enableEasyLevel can reach them. The first level's card
     * is a local in onCreate, and nothing here ever disables it, so that level is always open.
     */
    private CardView cardAddition;
    private CardView cardMultiplication;
    private CardView cardDivision;
    private CardView cardExponent;
    private CardView cardSquare;

    /**
     * Operation chosen by the caller through the "ind" extra, expected in 1 to 6. It stays 0 when
     * the extra is absent, and 0 matches no case in the open methods, so every click then does
     * nothing.
     */
    private int opernumber;
    /**
     * Assigned only when the "ind" extra is present. Its loaded result is read by row position:
     * rows 0 to 5 stand for levels Easy to King, matching the indLevel values the open methods
     * send.
     */
    private DbHelper mDBHelper;

    /**
     * Level 1 to 5 selects one card and one widget set: Medium, Advanced, Hard, Master or King.
     * Example: level 3 enables or disables cardMultiplication and, when enabling, restyles the
     * Hard widgets. With enable false only the card's enabled state changes, and the widgets keep
     * the look the layout gives them. Any other level value falls to default and changes nothing.
     */
    private void enableEasyLevel(Boolean enable, int level){

        switch (level){
            case 1:
                cardAddition.setEnabled(enable);
                if (enable)
                {
                    ImageView imageLock = findViewById(R.id.imgLockMeduim);
                    ImageView scoreimagelock = findViewById(R.id.imgScoreMedium);
                    TextView levelName = findViewById(R.id.txtMedium);
                    TextView levelscore = findViewById(R.id.txtScoreMedium);
                    ProgressBar progressBar = findViewById(R.id.ProgressBarMedium);
                    TextView valporcentage = findViewById(R.id.txtPorcentageMedium);

                    // Unlocked styling: open lock icon, enabled score icon, active colours for the
                    // name, score and percentage texts, and the active progress drawable. Every
                    // case repeats these steps for its own widget ids.
                    imageLock.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    scoreimagelock.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    levelName.setTextColor(androidx.core.content.a_2.d(this, R.color.level_name_active));
                    levelscore.setTextColor(androidx.core.content.a_2.d(this, R.color.score_val_enable));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_level_activer));
                    valporcentage.setTextColor(androidx.core.content.a_2.d(this, R.color.porcentage_val_active));

                }
                break;
            case 2:
                // The card-to-widget pairing is fixed by these cases and does not follow the field
                // names. Here cardDivision goes with the Advanced widgets, just as cardAddition
                // went with the Medium ones.
                cardDivision.setEnabled(enable);
                if (enable)
                {
                    ImageView imageLock = findViewById(R.id.imgLockAdvanced);
                    ImageView scoreimagelock = findViewById(R.id.imgScoreAdvanced);
                    TextView levelName = findViewById(R.id.txtAdvanced);
                    TextView levelscore = findViewById(R.id.txtScoreAdvanced);
                    ProgressBar progressBar = findViewById(R.id.ProgressBarAdvanced);
                    TextView valporcentage = findViewById(R.id.txtPorcentageAdvanced);

                    imageLock.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    scoreimagelock.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    levelName.setTextColor(androidx.core.content.a_2.d(this, R.color.level_name_active));
                    levelscore.setTextColor(androidx.core.content.a_2.d(this, R.color.score_val_enable));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_level_activer));
                    valporcentage.setTextColor(androidx.core.content.a_2.d(this, R.color.porcentage_val_active));

                }
                break;
            case 3:
                cardMultiplication.setEnabled(enable);
                if (enable)
                {
                    ImageView imageLock = findViewById(R.id.imgLockHard);
                    ImageView scoreimagelock = findViewById(R.id.imgScoreHard);
                    TextView levelName = findViewById(R.id.txtHard);
                    TextView levelscore = findViewById(R.id.txtScoreHard);
                    ProgressBar progressBar = findViewById(R.id.ProgressBarHard);
                    TextView valporcentage = findViewById(R.id.txtPorcentageHard);

                    imageLock.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    scoreimagelock.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    levelName.setTextColor(androidx.core.content.a_2.d(this, R.color.level_name_active));
                    levelscore.setTextColor(androidx.core.content.a_2.d(this, R.color.score_val_enable));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_level_activer));
                    valporcentage.setTextColor(androidx.core.content.a_2.d(this, R.color.porcentage_val_active));

                }
                break;
            case 4:
                cardExponent.setEnabled(enable);
                if (enable)
                {
                    ImageView imageLock = findViewById(R.id.imgLockMaster);
                    ImageView scoreimagelock = findViewById(R.id.imgScoreMaster);
                    TextView levelName = findViewById(R.id.txtMaster);
                    TextView levelscore = findViewById(R.id.txtScoreMaster);
                    ProgressBar progressBar = findViewById(R.id.ProgressBarMaster);
                    TextView valporcentage = findViewById(R.id.txtPorcentageMaster);

                    imageLock.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    scoreimagelock.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    levelName.setTextColor(androidx.core.content.a_2.d(this, R.color.level_name_active));
                    levelscore.setTextColor(androidx.core.content.a_2.d(this, R.color.score_val_enable));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_level_activer));
                    valporcentage.setTextColor(androidx.core.content.a_2.d(this, R.color.porcentage_val_active));

                }
                break;
            case 5:
                cardSquare.setEnabled(enable);
                if (enable)
                {
                    ImageView imageLock = findViewById(R.id.imgLockKing);
                    ImageView scoreimagelock = findViewById(R.id.imgScoreKing);
                    TextView levelName = findViewById(R.id.txtKing);
                    TextView levelscore = findViewById(R.id.txtScoreKing);
                    ProgressBar progressBar = findViewById(R.id.ProgressBarKing);
                    TextView valporcentage = findViewById(R.id.txtPorcentageKing);

                    imageLock.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    scoreimagelock.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    levelName.setTextColor(androidx.core.content.a_2.d(this, R.color.level_name_active));
                    levelscore.setTextColor(androidx.core.content.a_2.d(this, R.color.score_val_enable));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_level_activer));
                    valporcentage.setTextColor(androidx.core.content.a_2.d(this, R.color.porcentage_val_active));

                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks rows 1 to 5 of the loaded result, one per lockable level. Row 0 is skipped because
     * its card is never locked. The method must run after the query is loaded and after the cards
     * were locked in onCreate, or the unlocks would be undone.
     */
    private void enable_levelUnlock(){
        for (int indiceLevel = 1; indiceLevel < 6; indiceLevel++) {
            // Column 9 is parsed as an integer, and only the exact value 1 unlocks. Example: row 2
            // holding "1" calls enableEasyLevel(true, 2), which enables cardDivision and restyles
            // the Advanced widgets. Non-numeric text makes parseInt throw NumberFormatException.
            if (Integer.parseInt(mDBHelper.getRow(indiceLevel).get(9)) == 1 ){
                enableEasyLevel(true, indiceLevel);
            }
        }
    }

    /**
     * Fills all six levels from rows 0 to 5: column 3 becomes the score text, and column 8 serves
     * as both the percentage label and the progress value. Example: column 8 holding "40" gives
     * the label "40%" and progress 40. The lint suppression covers the "%" concatenation passed to
     * setText.
     */
    @SuppressLint("SetTextI18n")
    private void scoreLevelmode(){
        TextView levelscore_1 = findViewById(R.id.txtScoreEasy);
        TextView levelscore_2 = findViewById(R.id.txtScoreMedium);
        TextView levelscore_3 = findViewById(R.id.txtScoreAdvanced);
        TextView levelscore_4 = findViewById(R.id.txtScoreHard);
        TextView levelscore_5 = findViewById(R.id.txtScoreMaster);
        TextView levelscore_6= findViewById(R.id.txtScoreKing);
        TextView valporcentage_1 = findViewById(R.id.txtPorcentageEasy);
        TextView valporcentage_2 = findViewById(R.id.txtPorcentageMedium);
        TextView valporcentage_3 = findViewById(R.id.txtPorcentageAdvanced);
        TextView valporcentage_4 = findViewById(R.id.txtPorcentageHard);
        TextView valporcentage_5 = findViewById(R.id.txtPorcentageMaster);
        TextView valporcentage_6 = findViewById(R.id.txtPorcentageKing);
        ProgressBar progress_1 = findViewById(R.id.ProgressBarEasy);
        ProgressBar progress_2 = findViewById(R.id.ProgressBarMedium);
        ProgressBar progress_3 = findViewById(R.id.ProgressBarAdvanced);
        ProgressBar progress_4 = findViewById(R.id.ProgressBarHard);
        ProgressBar progress_5 = findViewById(R.id.ProgressBarMaster);
        ProgressBar progress_6 = findViewById(R.id.ProgressBarKing);

        // Row index equals level index, so row 0 feeds the Easy widgets and row 5 the King
        // widgets.
        levelscore_1.setText(mDBHelper.getRow(0).get(3));
        levelscore_2.setText(mDBHelper.getRow(1).get(3));
        levelscore_3.setText(mDBHelper.getRow(2).get(3));
        levelscore_4.setText(mDBHelper.getRow(3).get(3));
        levelscore_5.setText(mDBHelper.getRow(4).get(3));
        levelscore_6.setText(mDBHelper.getRow(5).get(3));
        valporcentage_1.setText(mDBHelper.getRow(0).get(8)+"%");
        valporcentage_2.setText(mDBHelper.getRow(1).get(8)+"%");
        valporcentage_3.setText(mDBHelper.getRow(2).get(8)+"%");
        valporcentage_4.setText(mDBHelper.getRow(3).get(8)+"%");
        valporcentage_5.setText(mDBHelper.getRow(4).get(8)+"%");
        valporcentage_6.setText(mDBHelper.getRow(5).get(8)+"%");

        // Column 8 must be integer text here, since parseInt throws on anything else, such as
        // "40.5". setProgress keeps the value within the bar's range.
        progress_1.setProgress(Integer.parseInt(mDBHelper.getRow(0).get(8)));
        progress_2.setProgress(Integer.parseInt(mDBHelper.getRow(1).get(8)));
        progress_3.setProgress(Integer.parseInt(mDBHelper.getRow(2).get(8)));
        progress_4.setProgress(Integer.parseInt(mDBHelper.getRow(3).get(8)));
        progress_5.setProgress(Integer.parseInt(mDBHelper.getRow(4).get(8)));
        progress_6.setProgress(Integer.parseInt(mDBHelper.getRow(5).get(8)));
    }

    /**
     * Bound to the first card; it starts level 0. For opernumber 1 to 6, each case sends indLevel
     * 0 and an indTypeOpera equal to the case label. The View argument is unused, but it lets the
     * method serve as a click-listener method reference. Other opernumber values match no case, so
     * nothing is started and this screen stays open.
     */
    private void opendEasyLevel(View v){
        Intent i;
        switch (opernumber){
            case 1:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                // The extra keys "indLevel" and "indTypeOpera" are what Math_Quiz receives.
                // Changing them here alone would break that hand-off.
                i.putExtra("indLevel",0);
                i.putExtra("indTypeOpera",1);
                startActivity(i);
                // Called only after startActivity, so this screen closes just when a quiz has been
                // launched.
                finish();
                break;
            case 2:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",0);
                i.putExtra("indTypeOpera",2);
                startActivity(i);
                finish();
                break;
            case 3:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",0);
                i.putExtra("indTypeOpera",3);
                startActivity(i);
                finish();
                break;
            case 4:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",0);
                i.putExtra("indTypeOpera",4);
                startActivity(i);
                finish();
                break;
            case 5:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",0);
                i.putExtra("indTypeOpera",5);
                startActivity(i);
                finish();
                break;
            case 6:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",0);
                i.putExtra("indTypeOpera",6);
                startActivity(i);
                finish();
                break;
        }

    }

    /**
     * Bound to cardAddition and sends indLevel 1. Otherwise it is identical to opendEasyLevel,
     * with indTypeOpera equal to opernumber.
     */
    private void openMediumLevel(View v){
        Intent i;
        switch (opernumber){
            case 1:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",1);
                i.putExtra("indTypeOpera",1);
                startActivity(i);
                finish();
                break;
            case 2:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",1);
                i.putExtra("indTypeOpera",2);
                startActivity(i);
                finish();
                break;
            case 3:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",1);
                i.putExtra("indTypeOpera",3);
                startActivity(i);
                finish();
                break;
            case 4:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",1);
                i.putExtra("indTypeOpera",4);
                startActivity(i);
                finish();
                break;
            case 5:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",1);
                i.putExtra("indTypeOpera",5);
                startActivity(i);
                finish();
                break;
            case 6:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",1);
                i.putExtra("indTypeOpera",6);
                startActivity(i);
                finish();
                break;
        }


    }

    /**
     * Bound to cardDivision and sends indLevel 2, with indTypeOpera equal to opernumber.
     */
    private void openAdvancedLevel(View v){
        Intent i;
        switch (opernumber){
            case 1:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",2);
                i.putExtra("indTypeOpera",1);
                startActivity(i);
                finish();
                break;
            case 2:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",2);
                i.putExtra("indTypeOpera",2);
                startActivity(i);
                finish();
                break;
            case 3:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",2);
                i.putExtra("indTypeOpera",3);
                startActivity(i);
                finish();
                break;
            case 4:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",2);
                i.putExtra("indTypeOpera",4);
                startActivity(i);
                finish();
                break;
            case 5:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",2);
                i.putExtra("indTypeOpera",5);
                startActivity(i);
                finish();
                break;
            case 6:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",2);
                i.putExtra("indTypeOpera",6);
                startActivity(i);
                finish();
                break;
        }


    }

    /**
     * Bound to cardMultiplication and sends indLevel 3, with indTypeOpera equal to opernumber.
     */
    private void openHardLevel(View v){
        Intent i;
        switch (opernumber){
            case 1:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",3);
                i.putExtra("indTypeOpera",1);
                startActivity(i);
                finish();
                break;
            case 2:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",3);
                i.putExtra("indTypeOpera",2);
                startActivity(i);
                finish();
                break;
            case 3:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",3);
                i.putExtra("indTypeOpera",3);
                startActivity(i);
                finish();
                break;
            case 4:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",3);
                i.putExtra("indTypeOpera",4);
                startActivity(i);
                finish();
                break;
            case 5:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",3);
                i.putExtra("indTypeOpera",5);
                startActivity(i);
                finish();
                break;
            case 6:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",3);
                i.putExtra("indTypeOpera",6);
                startActivity(i);
                finish();
                break;
        }

    }

    /**
     * Bound to cardExponent and sends indLevel 4, with indTypeOpera equal to opernumber.
     */
    private void openMasterLevel(View v){
        Intent i;
        switch (opernumber){
            case 1:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",4);
                i.putExtra("indTypeOpera",1);
                startActivity(i);
                finish();
                break;
            case 2:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",4);
                i.putExtra("indTypeOpera",2);
                startActivity(i);
                finish();
                break;
            case 3:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",4);
                i.putExtra("indTypeOpera",3);
                startActivity(i);
                finish();
                break;
            case 4:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",4);
                i.putExtra("indTypeOpera",4);
                startActivity(i);
                finish();
                break;
            case 5:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",4);
                i.putExtra("indTypeOpera",5);
                startActivity(i);
                finish();
                break;
            case 6:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",4);
                i.putExtra("indTypeOpera",6);
                startActivity(i);
                finish();
                break;
        }


    }

    /**
     * Bound to cardSquare and sends indLevel 5, with indTypeOpera equal to opernumber.
     */
    private void openKingLevel(View v){
        Intent i;
        switch (opernumber){
            case 1:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",5);
                i.putExtra("indTypeOpera",1);
                startActivity(i);
                finish();
                break;
            case 2:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",5);
                i.putExtra("indTypeOpera",2);
                startActivity(i);
                finish();
                break;
            case 3:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",5);
                i.putExtra("indTypeOpera",3);
                startActivity(i);
                finish();
                break;
            case 4:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",5);
                i.putExtra("indTypeOpera",4);
                startActivity(i);
                finish();
                break;
            case 5:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",5);
                i.putExtra("indTypeOpera",5);
                startActivity(i);
                finish();
                break;
            case 6:
                i = (new Intent(getBaseContext(), Math_Quiz.class));
                i.putExtra("indLevel",5);
                i.putExtra("indTypeOpera",6);
                startActivity(i);
                finish();
                break;
        }


    }

    /**
     * Runs the default back handling, then opens Math_Games with typeGames 1 and closes this
     * screen, so back always lands there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = (new Intent(getBaseContext(), Math_Games.class));
        i.putExtra("typeGames", 1);
        startActivity(i);
        finish();

    }

    /**
     * The order of steps matters: inflate the layout, find the cards, lock the five lockable
     * cards, load data and unlock when an operation was passed, and only then attach the click
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_niveau_quiz);

        CardView cardEasy = findViewById(R.id.carSubtraction);
        cardAddition = findViewById(R.id.carAddition);
        cardDivision = findViewById(R.id.carDivision);
        cardMultiplication = findViewById(R.id.carMultiplication);
        cardExponent = findViewById(R.id.carExp);
        cardSquare = findViewById(R.id.carSquare);

        // Locking has to come before the unlock pass. If these calls ran later, they would disable
        // cards the stored flags had just enabled.
        enableEasyLevel(false, 1);
        enableEasyLevel(false, 2);
        enableEasyLevel(false, 3);
        enableEasyLevel(false, 4);
        enableEasyLevel(false, 5);


        Intent i = getIntent();
        // Without the "ind" extra no query is run. Score texts keep their layout defaults, the
        // five cards stay locked, and opernumber stays 0.
        if (i.hasExtra("ind")){

            opernumber= i.getIntExtra("ind", 0);
            // The helper is created only here, which is why scoreLevelmode and enable_levelUnlock
            // are called only inside this branch.
            mDBHelper = new DbHelper(this, "quiz");
            String SQL ;

            // Each case selects one operName value: 1 Addition, 2 Soustraction, 3 Multiplication,
            // 4 Division, 5 Exp, 6 Square. Each then loads the rows and runs the same score and
            // unlock steps. Any other number loads nothing and leaves the screen at its defaults.
            switch (opernumber){
                case 1:
                    SQL="SELECT * FROM "+"T_MathQuiz"+" WHERE " + "operName" + " = '" + "Addition" + "' ";
                    mDBHelper.loadQuery(SQL);
                    scoreLevelmode();
                    enable_levelUnlock();
                    break;
                case 2:
                    SQL="SELECT * FROM "+"T_MathQuiz"+" WHERE " + "operName" + " = '" + "Soustraction" + "' ";
                    mDBHelper.loadQuery(SQL);
                    scoreLevelmode();
                    enable_levelUnlock();
                    break;
                case 3:
                    SQL="SELECT * FROM "+"T_MathQuiz"+" WHERE " + "operName" + " = '" + "Multiplication" + "' ";
                    mDBHelper.loadQuery(SQL);
                    scoreLevelmode();
                    enable_levelUnlock();
                    break;
                case 4:
                    SQL="SELECT * FROM "+"T_MathQuiz"+" WHERE " + "operName" + " = '" + "Division" + "' ";
                    mDBHelper.loadQuery(SQL);
                    scoreLevelmode();
                    enable_levelUnlock();
                    break;
                case 5:
                    SQL="SELECT * FROM "+"T_MathQuiz"+" WHERE " + "operName" + " = '" + "Exp" + "' ";
                    mDBHelper.loadQuery(SQL);
                    scoreLevelmode();
                    enable_levelUnlock();
                    break;
                case 6:
                    SQL="SELECT * FROM "+"T_MathQuiz"+" WHERE " + "operName" + " = '" + "Square" + "' ";
                    mDBHelper.loadQuery(SQL);
                    scoreLevelmode();
                    // Same unlock pass as enable_levelUnlock, written inline: rows 1 to 5, column
                    // 9 equal to 1.
                    for (int indiceLevel = 1; indiceLevel < 6; indiceLevel++) {
                        if (Integer.parseInt(mDBHelper.getRow(indiceLevel).get(9)) == 1 ){
                            enableEasyLevel(true, indiceLevel);
                        }
                    }
                    break;

            }


        }

        // The first card opens level 0 and is never disabled. A disabled view does not fire its
        // click listener, so of the other five only unlocked cards can start a quiz.
        cardEasy.setOnClickListener(this::opendEasyLevel);
        cardAddition.setOnClickListener(this::openMediumLevel);
        cardDivision.setOnClickListener(this::openAdvancedLevel);
        cardMultiplication.setOnClickListener(this::openHardLevel);
        cardExponent.setOnClickListener(this::openMasterLevel);
        cardSquare.setOnClickListener(this::openKingLevel);


    }

}
