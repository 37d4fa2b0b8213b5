/*
 * Shows a two-player duel level picker for one arithmetic operation. onCreate reads the operation
 * number from the launching intent and loads that operation's duel rows through DbHelper. It then
 * writes both players' scores and trophy icons and unlocks each level card whose stored status is
 * 1. Each of the six cards opens Math_Duel with the card's level index (0 for easy up to 5 for
 * king) and the operation number, then closes this screen. The fields level, database and the five
 * lockable cards are set in onCreate and read by every later helper, so the helpers only work
 * after that setup. Back always leads to Math_Games with typeGames 0.
 */
package com.RaltaVan.Quiz.Kids;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.RaltaVan.Quiz.kids.R;

import ui.BaseActivity;

/**
 * Holds the view and data state filled during onCreate; the easy card is kept only as a local
 * there, because it is never locked or unlocked.
 */
@SuppressWarnings("ALL")
public class SelectNiveau_Duel extends BaseActivity {

    /**
     * The five lockable level cards are kept as fields so setLevelEnabled can toggle them; they
     * must be looked up before any setLevelEnabled call, or that call dereferences null.
     */
    private CardView mediumCard, advancedCard, hardCard, masterCard, kingCard;
    /**
     * Created only when the launch intent carries the ind extra; without it this stays null, and
     * none of the methods that read rows are called.
     */
    private DbHelper database;
    /**
     * Operation number from the ind extra, 1 to 6 in the queries built in onCreate. It stays 0
     * when the extra is absent, and every start handler then returns without launching anything.
     */
    private int level;

    /**
     * Re-enables locked cards from the loaded rows: rows 1 to 5 map to setLevelEnabled indices 1
     * to 5 (medium to king), while row 0, the easy level, is skipped because the easy card is
     * never locked. Any status other than 1 leaves the card as onCreate set it, and executeSelect
     * must have run first.
     */
    private void unlockLevels() {
        // Starts at 1 and stops after 5, so exactly five rows are checked, matching the five cases
        // of setLevelEnabled.
        int i = 1;
        while (i < 6) {
            // column 13 holds the unlock status of the level
            int statusLevels = Integer.parseInt((String) database.getRowValues(i).get(13));
            // The status text must parse as a decimal integer; otherwise parseInt throws and
            // onCreate stops partway through unlocking.
            if (statusLevels == 1) {
                setLevelEnabled(true, i);
            }
            i++;
        }
    }

    /**
     * Copies both players' stored scores for all six levels into the score views, then awards
     * trophies per level by comparing the two scores. Row index 0 to 5 feeds the easy-to-king
     * views, column 3 is player A and column 4 is player B, so the loaded result must hold at
     * least six rows.
     */
    @SuppressLint("SetTextI18n")
    private void showScoresAndTrophies() {

        TextView txtScoreEasyPlayerA = findViewById(R.id.txtScoreEasyPlayerA);
        TextView txtScoreMediumPlayerA = findViewById(R.id.txtScoreMediumPlayerA);
        TextView txtScoreAdvancedPlayerA = findViewById(R.id.txtScoreAdvancedPlayerA);
        TextView txtScoreHardPlayerA = findViewById(R.id.txtScoreHardPlayerA);
        TextView txtScoreMasterPlayerA = findViewById(R.id.txtScoreMasterPlayerA);
        TextView txtScoreKingPlayerA = findViewById(R.id.txtScoreKingPlayerA);

        // One trophy drawable is loaded and set on each winning image; a losing player's image is
        // never touched here, so it keeps whatever it already shows.
        Drawable medalDraw = getResources().getDrawable(R.drawable.ic_trophy, null);
        ImageView imgMedalEasyA = findViewById(R.id.imgTropieEasy_A);
        ImageView imgMedalMediumA = findViewById(R.id.imgTropieMedium_A);
        ImageView imgMedalAdvancedA = findViewById(R.id.imgTropieAdvanced_A);
        ImageView imgMedalHardA = findViewById(R.id.imgTropieHard_A);
        ImageView imgMedalMasterA = findViewById(R.id.imgTropieMaster_A);
        ImageView imgMedalKingA = findViewById(R.id.imgTropieKing_A);

        TextView txtScoreEasyPlayerB = findViewById(R.id.txtScoreEasyPlayerB);
        TextView txtScoreMediumPlayerB = findViewById(R.id.txtScoreMediumPlayerB);
        TextView txtScoreAdvancedPlayerB = findViewById(R.id.txtScoreAdvancedPlayerB);
        TextView txtScoreHardPlayerB = findViewById(R.id.txtScoreHardPlayerB);
        TextView txtScoreMasterPlayerB = findViewById(R.id.txtScoreMasterPlayerB);
        TextView txtScoreKingPlayerB = findViewById(R.id.txtScoreKingPlayerB);

        ImageView imgMedalEasyB = findViewById(R.id.imgTropieEasy_B);
        ImageView imgMedalMediumB = findViewById(R.id.imgTropieMedium_B);
        ImageView imgMedalAdvancedB = findViewById(R.id.imgTropieAdvanced_B);
        ImageView imgMedalHardB = findViewById(R.id.imgTropieHard_B);
        ImageView imgMedalMasterB = findViewById(R.id.imgTropieMaster_B);
        ImageView imgMedalKingB = findViewById(R.id.imgTropieKing_B);

        // Scores are read as Strings and shown unchanged; the same strings are parsed as integers
        // below, so each must hold a plain decimal number or the comparisons throw.
        String scoreEasyPlayerA = (String) database.getRowValues(0).get(3);
        String scoreMediumPlayerA = (String) database.getRowValues(1).get(3);
        String scoreAdvancedPlayerA = (String) database.getRowValues(2).get(3);
        String scoreHardPlayerA = (String) database.getRowValues(3).get(3);
        String scoreMasterPlayerA = (String) database.getRowValues(4).get(3);
        String scoreKingPlayerA = (String) database.getRowValues(5).get(3);

        txtScoreEasyPlayerA.setText(scoreEasyPlayerA);
        txtScoreMediumPlayerA.setText(scoreMediumPlayerA);
        txtScoreAdvancedPlayerA.setText(scoreAdvancedPlayerA);
        txtScoreHardPlayerA.setText(scoreHardPlayerA);
        txtScoreMasterPlayerA.setText(scoreMasterPlayerA);
        txtScoreKingPlayerA.setText(scoreKingPlayerA);

        // Player B's values come from the next column of the same six rows, so A and B for one
        // level always share a row.
        String scoreEasyPlayerB = (String) database.getRowValues(0).get(4);
        String scoreMediumPlayerB = (String) database.getRowValues(1).get(4);
        String scoreAdvancedPlayerB = (String) database.getRowValues(2).get(4);
        String scoreHardPlayerB = (String) database.getRowValues(3).get(4);
        String scoreMasterPlayerB = (String) database.getRowValues(4).get(4);
        String scoreKingPlayerB = (String) database.getRowValues(5).get(4);

        txtScoreEasyPlayerB.setText(scoreEasyPlayerB);
        txtScoreMediumPlayerB.setText(scoreMediumPlayerB);
        txtScoreAdvancedPlayerB.setText(scoreAdvancedPlayerB);
        txtScoreHardPlayerB.setText(scoreHardPlayerB);
        txtScoreMasterPlayerB.setText(scoreMasterPlayerB);
        txtScoreKingPlayerB.setText(scoreKingPlayerB);

        // Medals

        if (Integer.parseInt(scoreEasyPlayerA) > Integer.parseInt(scoreEasyPlayerB)) {
            // A strictly higher score gives only player A the trophy, e.g. 8 against 5.
            imgMedalEasyA.setImageDrawable(medalDraw);
        } else if (Integer.parseInt(scoreEasyPlayerA) >= Integer.parseInt(scoreEasyPlayerB)) {
            // Reached only on a tie, since the strict case was handled first. A tie earns both
            // trophies only when the shared score is non-zero: 6 against 6 marks both, while 0
            // against 0 marks neither.
            if (Integer.parseInt(scoreEasyPlayerA) != 0 && Integer.parseInt(scoreEasyPlayerB) != 0) {
                imgMedalEasyA.setImageDrawable(medalDraw);
                imgMedalEasyB.setImageDrawable(medalDraw);
            }
        } else {
            // Player B scored strictly higher, e.g. 3 against 9, so only B gets the trophy.
            imgMedalEasyB.setImageDrawable(medalDraw);
        }

        // Same rule as the easy level, applied to row 1: the higher score wins alone, a non-zero
        // tie rewards both, and a zero tie rewards nobody.
        if (Integer.parseInt(scoreMediumPlayerA) > Integer.parseInt(scoreMediumPlayerB)) {
            imgMedalMediumA.setImageDrawable(medalDraw);
        } else if (Integer.parseInt(scoreMediumPlayerA) >= Integer.parseInt(scoreMediumPlayerB)) {
            if (Integer.parseInt(scoreMediumPlayerA) != 0 && Integer.parseInt(scoreMediumPlayerB) != 0) {
                imgMedalMediumA.setImageDrawable(medalDraw);
                imgMedalMediumB.setImageDrawable(medalDraw);
            }
        } else {
            imgMedalMediumB.setImageDrawable(medalDraw);
        }

        if (Integer.parseInt(scoreAdvancedPlayerA) > Integer.parseInt(scoreAdvancedPlayerB)) {
            imgMedalAdvancedA.setImageDrawable(medalDraw);
        } else if (Integer.parseInt(scoreAdvancedPlayerA) >= Integer.parseInt(scoreAdvancedPlayerB)) {
            if (Integer.parseInt(scoreAdvancedPlayerA) != 0 && Integer.parseInt(scoreAdvancedPlayerB) != 0) {
                imgMedalAdvancedA.setImageDrawable(medalDraw);
                imgMedalAdvancedB.setImageDrawable(medalDraw);
            }
        } else {
            imgMedalAdvancedB.setImageDrawable(medalDraw);
        }

        // Hard uses row 3; the comparison steps match the levels above, so a change to the trophy
        // rule must be repeated in all six blocks.
        if (Integer.parseInt(scoreHardPlayerA) > Integer.parseInt(scoreHardPlayerB)) {
            imgMedalHardA.setImageDrawable(medalDraw);
        } else if (Integer.parseInt(scoreHardPlayerA) >= Integer.parseInt(scoreHardPlayerB)) {
            if (Integer.parseInt(scoreHardPlayerA) != 0 && Integer.parseInt(scoreHardPlayerB) != 0) {
                imgMedalHardA.setImageDrawable(medalDraw);
                imgMedalHardB.setImageDrawable(medalDraw);
            }
        } else {
            imgMedalHardB.setImageDrawable(medalDraw);
        }

        if (Integer.parseInt(scoreMasterPlayerA) > Integer.parseInt(scoreMasterPlayerB)) {
            imgMedalMasterA.setImageDrawable(medalDraw);
        } else if (Integer.parseInt(scoreMasterPlayerA) >= Integer.parseInt(scoreMasterPlayerB)) {
            if (Integer.parseInt(scoreMasterPlayerA) != 0 && Integer.parseInt(scoreMasterPlayerB) != 0) {
                imgMedalMasterA.setImageDrawable(medalDraw);
                imgMedalMasterB.setImageDrawable(medalDraw);
            }
        } else {
            imgMedalMasterB.setImageDrawable(medalDraw);
        }

        // King reads row 5, the last row this method needs; the branches are the same as for the
        // other levels.
        if (Integer.parseInt(scoreKingPlayerA) > Integer.parseInt(scoreKingPlayerB)) {
            imgMedalKingA.setImageDrawable(medalDraw);
        } else if (Integer.parseInt(scoreKingPlayerA) >= Integer.parseInt(scoreKingPlayerB)) {
            if (Integer.parseInt(scoreKingPlayerA) != 0 && Integer.parseInt(scoreKingPlayerB) != 0) {
                imgMedalKingA.setImageDrawable(medalDraw);
                imgMedalKingB.setImageDrawable(medalDraw);
            }
        } else {
            imgMedalKingB.setImageDrawable(medalDraw);
        }

    }

    /**
     * Turns a level card's clickability on or off by index, 1 for medium through 5 for king; any
     * other index changes nothing. Only the true path restyles the card: it swaps in the open lock
     * icon and the active colors for the level name, both players' score icons and values, and the
     * A and B titles. Passing false only disables the card and leaves icons and colors as they
     * currently are.
     */
    private void setLevelEnabled(Boolean state, int indLevel) {

        // Shared by every case; each case points these at its own level's A and B title views.
        TextView titleLevelA;
        TextView titleLevelB;

        switch (indLevel) {

            case 1:

                // A disabled view does not deliver clicks, so this alone keeps a locked card from
                // starting its duel, even though onCreate attaches a listener to every card.
                mediumCard.setEnabled(state);

                if (state) {
                    // Views are looked up on each call instead of cached; the true path is reached
                    // only from unlockLevels, once per unlocked level during onCreate.
                    ImageView imgLockMedium = findViewById(R.id.imgLockMediumDuel);
                    TextView txtLevelMedium = findViewById(R.id.txtMediumDuel);
                    imgLockMedium.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    txtLevelMedium.setTextColor(ContextCompat.getColor(this, R.color.level_name_active));

                    ImageView imgScoreMediumPlayerA = findViewById(R.id.imgScoreMediumPlayerA);
                    TextView txtScoreMediumPlayerA = findViewById(R.id.txtScoreMediumPlayerA);
                    ImageView imgScoreMediumPlayerB = findViewById(R.id.imgScoreMediumPlayerB);
                    TextView txtScoreMediumPlayerB = findViewById(R.id.txtScoreMediumPlayerB);

                    // Both players get the same enabled money icon and score color, so the two
                    // score columns stay visually matched once a level opens.
                    imgScoreMediumPlayerA.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreMediumPlayerA.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    imgScoreMediumPlayerB.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreMediumPlayerB.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    titleLevelA = findViewById(R.id.txtMedium_A);
                    titleLevelB = findViewById(R.id.txtMedium_B);

                    titleLevelA.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                    titleLevelB.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                }

                break;

            case 2:

                // Same steps as case 1, applied to the advanced card and its views; enabled when
                // row 2's status is 1.
                advancedCard.setEnabled(state);
                if (state) {
                    ImageView imgLockAdvanced = findViewById(R.id.imgLockAdvancedDuel);
                    TextView txtLevelAdvanced = findViewById(R.id.txtAdvancedDuel);
                    imgLockAdvanced.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    txtLevelAdvanced.setTextColor(ContextCompat.getColor(this, R.color.level_name_active));

                    ImageView imgScoreAdvancedPlayerA = findViewById(R.id.imgScoreAdvancedPlayerA);
                    TextView txtScoreAdvancedPlayerA = findViewById(R.id.txtScoreAdvancedPlayerA);
                    ImageView imgScoreAdvancedPlayerB = findViewById(R.id.imgScoreAdvancedPlayerB);
                    TextView txtScoreAdvancedPlayerB = findViewById(R.id.txtScoreAdvancedPlayerB);

                    imgScoreAdvancedPlayerA.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreAdvancedPlayerA.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    imgScoreAdvancedPlayerB.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreAdvancedPlayerB.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    titleLevelA = findViewById(R.id.txtAdvanced_A);
                    titleLevelB = findViewById(R.id.txtAdvanced_B);

                    titleLevelA.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                    titleLevelB.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                }
                break;

            case 3:

                // Hard level, unlocked when unlockLevels reaches i = 3 and row 3's status is 1.
                hardCard.setEnabled(state);
                if (state) {
                    ImageView imgLockHard = findViewById(R.id.imgLockHardDuel);
                    TextView txtLevelHard = findViewById(R.id.txtHardDuel);
                    imgLockHard.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    txtLevelHard.setTextColor(ContextCompat.getColor(this, R.color.level_name_active));

                    ImageView imgScoreHardPlayerA = findViewById(R.id.imgScoreHardPlayerA);
                    TextView txtScoreHardPlayerA = findViewById(R.id.txtScoreHardPlayerA);
                    ImageView imgScoreHardPlayerB = findViewById(R.id.imgScoreHardPlayerB);
                    TextView txtScoreHardPlayerB = findViewById(R.id.txtScoreHardPlayerB);

                    imgScoreHardPlayerA.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreHardPlayerA.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    imgScoreHardPlayerB.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreHardPlayerB.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    titleLevelA = findViewById(R.id.txtHard_A);
                    titleLevelB = findViewById(R.id.txtHard_B);

                    titleLevelA.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                    titleLevelB.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                }

                break;

            case 4:

                // Master level, index 4, driven by row 4's status.
                masterCard.setEnabled(state);

                if (state) {
                    ImageView imgLockMaster = findViewById(R.id.imgLockMasterDuel);
                    TextView txtLevelMaster = findViewById(R.id.txtMasterDuel);
                    imgLockMaster.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    txtLevelMaster.setTextColor(ContextCompat.getColor(this, R.color.level_name_active));

                    ImageView imgScoreMasterPlayerA = findViewById(R.id.imgScoreMasterPlayerA);
                    TextView txtScoreMasterPlayerA = findViewById(R.id.txtScoreMasterPlayerA);
                    ImageView imgScoreMasterPlayerB = findViewById(R.id.imgScoreMasterPlayerB);
                    TextView txtScoreMasterPlayerB = findViewById(R.id.txtScoreMasterPlayerB);

                    imgScoreMasterPlayerA.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreMasterPlayerA.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    imgScoreMasterPlayerB.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreMasterPlayerB.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    titleLevelA = findViewById(R.id.txtMaster_A);
                    titleLevelB = findViewById(R.id.txtMaster_B);

                    titleLevelA.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                    titleLevelB.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                }
                break;

            case 5:

                // King, the last lockable level, index 5, driven by row 5's status.
                kingCard.setEnabled(state);
                if (state) {
                    ImageView imgLockKing = findViewById(R.id.imgLockKingDuel);
                    TextView txtLevelKing = findViewById(R.id.txtKingDuel);
                    imgLockKing.setImageDrawable(getDrawable(R.drawable.ic_lock_open));
                    txtLevelKing.setTextColor(ContextCompat.getColor(this, R.color.level_name_active));

                    ImageView imgScoreKingPlayerA = findViewById(R.id.imgScoreKingPlayerA);
                    TextView txtScoreKingPlayerA = findViewById(R.id.txtScoreKingPlayerA);
                    ImageView imgScoreKingPlayerB = findViewById(R.id.imgScoreKingPlayerB);
                    TextView txtScoreKingPlayerB = findViewById(R.id.txtScoreKingPlayerB);

                    imgScoreKingPlayerA.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreKingPlayerA.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    imgScoreKingPlayerB.setImageDrawable(getDrawable(R.drawable.ic_money_enable));
                    txtScoreKingPlayerB.setTextColor(ContextCompat.getColor(this, R.color.score_val_enable));

                    titleLevelA = findViewById(R.id.txtKing_A);
                    titleLevelB = findViewById(R.id.txtKing_B);

                    titleLevelA.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                    titleLevelB.setTextColor(ContextCompat.getColor(this, R.color.txt_A_B));
                }

                break;

            // Indices outside 1 to 5, including 0 for the easy level, fall through here and change
            // nothing.
            default:
                break;
        }
    }

    // Easy Duel

    private void startEasyDuel(View view) {

        // Click handler for the easy card; the View argument is required by the OnClickListener
        // shape used in onCreate but is not read. The switch only copies level into indTypeOpera,
        // with indLevel fixed at 0 for easy: e.g. level 3 sends indLevel 0 and indTypeOpera 3.
        Intent easyDuel;

        switch (level) {

            case 1:
                easyDuel = new Intent(getBaseContext(), Math_Duel.class);
                easyDuel.putExtra("indLevel", 0);
                easyDuel.putExtra("indTypeOpera", 1);
                break;

            case 2:
                easyDuel = new Intent(getBaseContext(), Math_Duel.class);
                easyDuel.putExtra("indLevel", 0);
                easyDuel.putExtra("indTypeOpera", 2);
                break;

            case 3:
                easyDuel = new Intent(getBaseContext(), Math_Duel.class);
                easyDuel.putExtra("indLevel", 0);
                easyDuel.putExtra("indTypeOpera", 3);
                break;

            case 4:
                easyDuel = new Intent(getBaseContext(), Math_Duel.class);
                easyDuel.putExtra("indLevel", 0);
                easyDuel.putExtra("indTypeOpera", 4);
                break;

            case 5:
                easyDuel = new Intent(getBaseContext(), Math_Duel.class);
                easyDuel.putExtra("indLevel", 0);
                easyDuel.putExtra("indTypeOpera", 5);
                break;

            case 6:
                easyDuel = new Intent(getBaseContext(), Math_Duel.class);
                easyDuel.putExtra("indLevel", 0);
                easyDuel.putExtra("indTypeOpera", 6);
                break;

            // Level 0, which occurs when onCreate saw no ind extra, or any value outside 1 to 6,
            // leaves this screen open and starts nothing.
            default:
                return;
        }

        // finish runs after startActivity, so this picker is destroyed and the duel takes its
        // place instead of sitting above it.
        startActivity(easyDuel);
        finish();
    }

    // Medium Duel

    private void startMediumDuel(View view) {

        // Medium card handler; same mapping as the easy one but with indLevel 1, e.g. level 6
        // gives indLevel 1 and indTypeOpera 6. Clicks arrive only after unlockLevels enabled the
        // card.
        Intent mediumDuel;

        switch (level) {
            case 1:

                mediumDuel = new Intent(getBaseContext(), Math_Duel.class);
                mediumDuel.putExtra("indLevel", 1);
                mediumDuel.putExtra("indTypeOpera", 1);
                break;

            case 2:

                mediumDuel = new Intent(getBaseContext(), Math_Duel.class);
                mediumDuel.putExtra("indLevel", 1);
                mediumDuel.putExtra("indTypeOpera", 2);
                break;

            case 3:

                mediumDuel = new Intent(getBaseContext(), Math_Duel.class);
                mediumDuel.putExtra("indLevel", 1);
                mediumDuel.putExtra("indTypeOpera", 3);
                break;

            case 4:

                mediumDuel = new Intent(getBaseContext(), Math_Duel.class);
                mediumDuel.putExtra("indLevel", 1);
                mediumDuel.putExtra("indTypeOpera", 4);
                break;

            case 5:

                mediumDuel = new Intent(getBaseContext(), Math_Duel.class);
                mediumDuel.putExtra("indLevel", 1);
                mediumDuel.putExtra("indTypeOpera", 5);
                break;

            case 6:

                mediumDuel = new Intent(getBaseContext(), Math_Duel.class);
                mediumDuel.putExtra("indLevel", 1);
                mediumDuel.putExtra("indTypeOpera", 6);
                break;

            default:
                return;
        }

        startActivity(mediumDuel);
        finish();
    }

    // Advanced Duel

    private void startAdvancedDuel(View view) {

        // Advanced card handler with indLevel 2; the card only receives clicks after unlockLevels
        // enabled it from row 2's status.
        Intent advancedDuel;

        switch (level) {
            case 1:

                advancedDuel = new Intent(getBaseContext(), Math_Duel.class);
                advancedDuel.putExtra("indLevel", 2);
                advancedDuel.putExtra("indTypeOpera", 1);
                break;

            case 2:

                advancedDuel = new Intent(getBaseContext(), Math_Duel.class);
                advancedDuel.putExtra("indLevel", 2);
                advancedDuel.putExtra("indTypeOpera", 2);
                break;

            case 3:

                advancedDuel = new Intent(getBaseContext(), Math_Duel.class);
                advancedDuel.putExtra("indLevel", 2);
                advancedDuel.putExtra("indTypeOpera", 3);
                break;

            case 4:

                advancedDuel = new Intent(getBaseContext(), Math_Duel.class);
                advancedDuel.putExtra("indLevel", 2);
                advancedDuel.putExtra("indTypeOpera", 4);
                break;

            case 5:

                advancedDuel = new Intent(getBaseContext(), Math_Duel.class);
                advancedDuel.putExtra("indLevel", 2);
                advancedDuel.putExtra("indTypeOpera", 5);
                break;

            case 6:

                advancedDuel = new Intent(getBaseContext(), Math_Duel.class);
                advancedDuel.putExtra("indLevel", 2);
                advancedDuel.putExtra("indTypeOpera", 6);
                break;

            default:
                return;
        }

        startActivity(advancedDuel);
        finish();
    }

    // Hard Duel

    private void startHardDuel(View view) {

        // Hard card handler with indLevel 3, e.g. level 4 sends indLevel 3 and indTypeOpera 4.
        Intent hardDuel;

        switch (level) {
            case 1:

                hardDuel = new Intent(getBaseContext(), Math_Duel.class);
                hardDuel.putExtra("indLevel", 3);
                hardDuel.putExtra("indTypeOpera", 1);
                break;

            case 2:

                hardDuel = new Intent(getBaseContext(), Math_Duel.class);
                hardDuel.putExtra("indLevel", 3);
                hardDuel.putExtra("indTypeOpera", 2);
                break;

            case 3:

                hardDuel = new Intent(getBaseContext(), Math_Duel.class);
                hardDuel.putExtra("indLevel", 3);
                hardDuel.putExtra("indTypeOpera", 3);
                break;

            case 4:

                hardDuel = new Intent(getBaseContext(), Math_Duel.class);
                hardDuel.putExtra("indLevel", 3);
                hardDuel.putExtra("indTypeOpera", 4);
                break;

            case 5:

                hardDuel = new Intent(getBaseContext(), Math_Duel.class);
                hardDuel.putExtra("indLevel", 3);
                hardDuel.putExtra("indTypeOpera", 5);
                break;

            case 6:

                hardDuel = new Intent(getBaseContext(), Math_Duel.class);
                hardDuel.putExtra("indLevel", 3);
                hardDuel.putExtra("indTypeOpera", 6);
                break;

            default:
                return;
        }

        startActivity(hardDuel);
        finish();
    }

    // Master Duel

    private void startMasterDuel(View view) {

        // Master card handler with indLevel 4; like the others, it does nothing unless level is 1
        // to 6.
        Intent masterDuel;

        switch (level) {
            case 1:

                masterDuel = new Intent(getBaseContext(), Math_Duel.class);
                masterDuel.putExtra("indLevel", 4);
                masterDuel.putExtra("indTypeOpera", 1);
                break;

            case 2:

                masterDuel = new Intent(getBaseContext(), Math_Duel.class);
                masterDuel.putExtra("indLevel", 4);
                masterDuel.putExtra("indTypeOpera", 2);
                break;

            case 3:

                masterDuel = new Intent(getBaseContext(), Math_Duel.class);
                masterDuel.putExtra("indLevel", 4);
                masterDuel.putExtra("indTypeOpera", 3);
                break;

            case 4:

                masterDuel = new Intent(getBaseContext(), Math_Duel.class);
                masterDuel.putExtra("indLevel", 4);
                masterDuel.putExtra("indTypeOpera", 4);
                break;

            case 5:

                masterDuel = new Intent(getBaseContext(), Math_Duel.class);
                masterDuel.putExtra("indLevel", 4);
                masterDuel.putExtra("indTypeOpera", 5);
                break;

            case 6:

                masterDuel = new Intent(getBaseContext(), Math_Duel.class);
                masterDuel.putExtra("indLevel", 4);
                masterDuel.putExtra("indTypeOpera", 6);
                break;

            default:
                return;
        }

        startActivity(masterDuel);
        finish();
    }

    // King Duel

    private void startKingDuel(View view) {

        // King card handler with indLevel 5, the highest index sent, e.g. level 1 gives indLevel 5
        // and indTypeOpera 1.
        Intent kingDuel;

        switch (level) {
            case 1:

                kingDuel = new Intent(getBaseContext(), Math_Duel.class);
                kingDuel.putExtra("indLevel", 5);
                kingDuel.putExtra("indTypeOpera", 1);
                break;

            case 2:

                kingDuel = new Intent(getBaseContext(), Math_Duel.class);
                kingDuel.putExtra("indLevel", 5);
                kingDuel.putExtra("indTypeOpera", 2);
                break;

            case 3:

                kingDuel = new Intent(getBaseContext(), Math_Duel.class);
                kingDuel.putExtra("indLevel", 5);
                kingDuel.putExtra("indTypeOpera", 3);
                break;

            case 4:

                kingDuel = new Intent(getBaseContext(), Math_Duel.class);
                kingDuel.putExtra("indLevel", 5);
                kingDuel.putExtra("indTypeOpera", 4);
                break;

            case 5:

                kingDuel = new Intent(getBaseContext(), Math_Duel.class);
                kingDuel.putExtra("indLevel", 5);
                kingDuel.putExtra("indTypeOpera", 5);
                break;

            case 6:

                kingDuel = new Intent(getBaseContext(), Math_Duel.class);
                kingDuel.putExtra("indLevel", 5);
                kingDuel.putExtra("indTypeOpera", 6);
                break;

            default:
                return;
        }

        startActivity(kingDuel);
        finish();
    }

    /**
     * Runs the default back handling first, then opens Math_Games with typeGames 0 and finishes,
     * so back always leads to that games screen whichever activity opened this one.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Intent returnMathGames = new Intent(getBaseContext(), Math_Games.class);
        returnMathGames.putExtra("typeGames", 0);
        startActivity(returnMathGames);
        finish();
    }

    /**
     * Setup order matters. The card fields must be found before setLevelEnabled touches them, and
     * all five cards are locked before unlockLevels re-enables some. The select must run before
     * showScoresAndTrophies and unlockLevels read rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_niveau__duel);

        CardView easyCard = findViewById(R.id.cardEasyDuel);
        mediumCard = findViewById(R.id.cardMediumDuel);
        advancedCard = findViewById(R.id.cardAdvancedDuel);
        hardCard = findViewById(R.id.cardHardDuel);
        masterCard = findViewById(R.id.cardMasterDuel);
        kingCard = findViewById(R.id.cardKingDuel);

        // Starts with every lockable card disabled; unlockLevels later enables only those whose
        // status column is 1, and without the ind extra they all stay disabled.
        setLevelEnabled(false, 1);
        setLevelEnabled(false, 2);
        setLevelEnabled(false, 3);
        setLevelEnabled(false, 4);
        setLevelEnabled(false, 5);

        Intent intent = getIntent();

        // Base query; each case below appends one fixed operation name to the WHERE clause, so the
        // query varies only by the chosen operation.
        String SELECT_DUEL = "SELECT * FROM T_MathDuel WHERE ";

        // Without the ind extra, the database is never opened, level stays 0, the score views keep
        // their layout text, and every start handler returns early.
        if(intent.hasExtra("ind")) {

            // hasExtra has already confirmed the key, so the default 0 applies only if the stored
            // value is not an int.
            level = intent.getIntExtra("ind", 0);
            database = new DbHelper(this, "duel");

            // Maps the operation number to its stored name: 1 Addition, 2 Soustraction, 3
            // Multiplication, 4 Division, 5 Exp, 6 Square. Each case runs the select, then scores
            // and trophies, then unlocks, in that order.
            switch (level) {

                case 1:

                    SELECT_DUEL += "operNameDuel = 'Addition' ";
                    // The later calls read rows by index from the helper, so this select has to
                    // come before them.
                    database.executeSelect(SELECT_DUEL);
                    showScoresAndTrophies();
                    unlockLevels();
                    break;

                case 2:

                    SELECT_DUEL += "operNameDuel = 'Soustraction' ";
                    database.executeSelect(SELECT_DUEL);
                    showScoresAndTrophies();
                    unlockLevels();
                    break;

                case 3:

                    SELECT_DUEL += "operNameDuel = 'Multiplication' ";
                    database.executeSelect(SELECT_DUEL);
                    showScoresAndTrophies();
                    unlockLevels();
                    break;

                case 4:

                    SELECT_DUEL += "operNameDuel = 'Division' ";
                    database.executeSelect(SELECT_DUEL);
                    showScoresAndTrophies();
                    unlockLevels();
                    break;

                case 5:

                    SELECT_DUEL += "operNameDuel = 'Exp' ";
                    database.executeSelect(SELECT_DUEL);
                    showScoresAndTrophies();
                    unlockLevels();
                    break;

                case 6:

                    SELECT_DUEL += "operNameDuel = 'Square' ";
                    database.executeSelect(SELECT_DUEL);
                    showScoresAndTrophies();
                    unlockLevels();
                    break;

                // An operation number outside 1 to 6 runs no query, leaving default views and
                // locked cards; a tap on the easy card then does nothing, because level matches no
                // start case.
                default:
                    break;
            }
        }

        // Listeners are attached to all six cards regardless of lock state; disabled cards do not
        // deliver clicks, and each handler still checks level itself.
        easyCard.setOnClickListener(this::startEasyDuel);
        mediumCard.setOnClickListener(this::startMediumDuel);
        advancedCard.setOnClickListener(this::startAdvancedDuel);
        hardCard.setOnClickListener(this::startHardDuel);
        masterCard.setOnClickListener(this::startMasterDuel);
        kingCard.setOnClickListener(this::startKingDuel);
    }
}
