/*
 * Shows a two-player duel level picker for one arithmetic operation, with each player's stored
 * score per level and which levels can be opened. onCreate binds six level cards, disables the
 * five after easy, then calls updateDataLevelDuel, which onResume calls again so the screen is
 * refreshed whenever it returns. updateDataLevelDuel reads the operation code from the launching
 * intent, opens a new OperationStore for "duel" and runs the query for that operation. It then
 * calls chargerDataDuel to fill scores and result images and unlockLevels to enable cards. Levels
 * are addressed by index 0 (easy) to 5 (king) throughout, both for rows and for click listeners.
 */
package com.RaltaVan.Quiz.kids.Ui;

import app.levels.OperationStore;

import app.ui.listeners.BackCallback;
import app.ui.listeners.DuelLevelClickListener;
import app.locale.LocaleUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.kids.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Card fields start null and are only assigned in onCreate; every use goes through a null check
 * that throws UninitializedPropertyAccessException, so no method that touches them may run before
 * the lookups in onCreate.
 */
public final class SelectNiveauDuel extends AppCompatActivity {
    /**
     * Operation code taken from the intent extra TypeOpera; 1 to 6 select a query in
     * updateDataLevelDuel, any other value leaves the screen without data, and it stays 0 when the
     * extra is absent.
     */
    public int operationType;

    public CardView cardEasyDuel;

    public CardView cardMediumDuel;

    public CardView cardAdvancedDuel;

    public CardView cardHardDuel;

    public CardView cardMasterDuel;

    public CardView cardKingDuel;

    /**
     * Replaced with a fresh store on every updateDataLevelDuel call; the readers only check that
     * it is set, since the rows themselves are fetched through the static OperationStore.getRow.
     */
    public OperationStore enregistrementManager;

    public final String tag;

    public SelectNiveauDuel() {
        tag = "SelectNiveauDuel";
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Reads the saved language code from the default SharedPreferences under the key_cLanguage
        // string, falling back to the device's default language, and attaches the context returned
        // by LocaleUtils.wrapContext. This runs before onCreate, so the key string has to be read
        // through newBase rather than the activity itself.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().getLanguage())));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cards are looked up right after the layout is set because setLevelEnabled below
        // dereferences them and would throw if any were still null.
        setContentView(2131558437);
        this.cardEasyDuel = (CardView) findViewById(2131361961);
        this.cardMediumDuel = (CardView) findViewById(2131361965);
        this.cardAdvancedDuel = (CardView) findViewById(2131361960);
        this.cardHardDuel = (CardView) findViewById(2131361962);
        this.cardMasterDuel = (CardView) findViewById(2131361964);
        this.cardKingDuel = (CardView) findViewById(2131361963);
        // Levels 1 to 5 start disabled; easy (0) has no branch in setLevelEnabled and stays
        // clickable. Disabling only calls setEnabled(false) and applies no other look, so a locked
        // card shows its views as the layout defines them.
        setLevelEnabled(1, false);
        setLevelEnabled(2, false);
        setLevelEnabled(3, false);
        setLevelEnabled(4, false);
        setLevelEnabled(5, false);
        // Runs after disabling so that unlockLevels can re-enable the levels marked open; onResume
        // calls it again, so on first launch the query and view updates run twice.
        updateDataLevelDuel();
        CardView cardView = this.cardEasyDuel;
        if (cardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardEasyDuel");
            throw null;
        }
        // Listener indices 0 to 5 follow the same easy-to-king order as the row indices passed to
        // OperationStore.getRow.
        cardView.setOnClickListener(new DuelLevelClickListener(this, 0));
        CardView cardView2 = this.cardMediumDuel;
        if (cardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardMediumDuel");
            throw null;
        }
        cardView2.setOnClickListener(new DuelLevelClickListener(this, 1));
        CardView cardView3 = this.cardAdvancedDuel;
        if (cardView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardAdvancedDuel");
            throw null;
        }
        cardView3.setOnClickListener(new DuelLevelClickListener(this, 2));
        CardView cardView4 = this.cardHardDuel;
        if (cardView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardHardDuel");
            throw null;
        }
        cardView4.setOnClickListener(new DuelLevelClickListener(this, 3));
        CardView cardView5 = this.cardMasterDuel;
        if (cardView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardMasterDuel");
            throw null;
        }
        cardView5.setOnClickListener(new DuelLevelClickListener(this, 4));
        CardView cardView6 = this.cardKingDuel;
        if (cardView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardKingDuel");
            throw null;
        }
        cardView6.setOnClickListener(new DuelLevelClickListener(this, 5));
        // Registered with this activity as lifecycle owner, so the callback is tied to the
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 5));
    }

    /**
     * Shows both players' scores for every level and marks the winner of each.
     */
    public final void chargerDataDuel() {
        // Views are looked up again on every call rather than cached; player 1's score and result
        // views come first, then player 2's. The score TextViews are the same ones setLevelEnabled
        // recolours.
        TextView easyScore1 = (TextView) findViewById(2131362516);
        TextView mediumScore1 = (TextView) findViewById(2131362528);
        TextView advancedScore1 = (TextView) findViewById(2131362512);
        TextView hardScore1 = (TextView) findViewById(2131362519);
        TextView masterScore1 = (TextView) findViewById(2131362525);
        TextView kingScore1 = (TextView) findViewById(2131362522);
        ImageView easyResult1 = (ImageView) findViewById(2131362161);
        ImageView mediumResult1 = (ImageView) findViewById(2131362169);
        ImageView advancedResult1 = (ImageView) findViewById(2131362159);
        ImageView hardResult1 = (ImageView) findViewById(2131362163);
        ImageView masterResult1 = (ImageView) findViewById(2131362167);
        ImageView kingResult1 = (ImageView) findViewById(2131362165);
        TextView easyScore2 = (TextView) findViewById(2131362517);
        TextView mediumScore2 = (TextView) findViewById(2131362529);
        TextView advancedScore2 = (TextView) findViewById(2131362513);
        TextView hardScore2 = (TextView) findViewById(2131362520);
        TextView masterScore2 = (TextView) findViewById(2131362526);
        TextView kingScore2 = (TextView) findViewById(2131362523);
        ImageView easyResult2 = (ImageView) findViewById(2131362162);
        ImageView mediumResult2 = (ImageView) findViewById(2131362170);
        ImageView advancedResult2 = (ImageView) findViewById(2131362160);
        ImageView hardResult2 = (ImageView) findViewById(2131362164);
        ImageView masterResult2 = (ImageView) findViewById(2131362168);
        ImageView kingResult2 = (ImageView) findViewById(2131362166);
        // Any exception in this block, such as a score that Integer.parseInt cannot read, stops
        // the method at that point. Scores already set stay, result images of that level and later
        // ones keep what they had, and the message is only logged.
        try {
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            // Column 3 holds the first player's score and column 4 the second's, in the row whose
            // index is the level. A null row becomes the text "null" through String.valueOf; a
            // blank value is displayed as "0", but the variable itself keeps the blank text.
            ArrayList row = OperationStore.getRow(0);
            String easyPlayer1 = String.valueOf(row != null ? (String) row.get(3) : null);
            easyScore1.setText(StringsKt.isBlank(easyPlayer1) ? "0" : easyPlayer1);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row1 = OperationStore.getRow(1);
            String mediumPlayer1 = String.valueOf(row1 != null ? (String) row1.get(3) : null);
            mediumScore1.setText(StringsKt.isBlank(mediumPlayer1) ? "0" : mediumPlayer1);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row2 = OperationStore.getRow(2);
            String advancedPlayer1 = String.valueOf(row2 != null ? (String) row2.get(3) : null);
            advancedScore1.setText(StringsKt.isBlank(advancedPlayer1) ? "0" : advancedPlayer1);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row3 = OperationStore.getRow(3);
            String hardPlayer1 = String.valueOf(row3 != null ? (String) row3.get(3) : null);
            hardScore1.setText(StringsKt.isBlank(hardPlayer1) ? "0" : hardPlayer1);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row4 = OperationStore.getRow(4);
            String masterPlayer1 = String.valueOf(row4 != null ? (String) row4.get(3) : null);
            masterScore1.setText(StringsKt.isBlank(masterPlayer1) ? "0" : masterPlayer1);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row5 = OperationStore.getRow(5);
            String kingPlayer1 = String.valueOf(row5 != null ? (String) row5.get(3) : null);
            kingScore1.setText(StringsKt.isBlank(kingPlayer1) ? "0" : kingPlayer1);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            // The same rows 0 to 5 are fetched a second time, now for the second player's column.
            ArrayList row6 = OperationStore.getRow(0);
            String easyPlayer2 = String.valueOf(row6 != null ? (String) row6.get(4) : null);
            easyScore2.setText(StringsKt.isBlank(easyPlayer2) ? "0" : easyPlayer2);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row7 = OperationStore.getRow(1);
            String mediumPlayer2 = String.valueOf(row7 != null ? (String) row7.get(4) : null);
            mediumScore2.setText(StringsKt.isBlank(mediumPlayer2) ? "0" : mediumPlayer2);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row8 = OperationStore.getRow(2);
            String advancedPlayer2 = String.valueOf(row8 != null ? (String) row8.get(4) : null);
            advancedScore2.setText(StringsKt.isBlank(advancedPlayer2) ? "0" : advancedPlayer2);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row9 = OperationStore.getRow(3);
            String hardPlayer2 = String.valueOf(row9 != null ? (String) row9.get(4) : null);
            hardScore2.setText(StringsKt.isBlank(hardPlayer2) ? "0" : hardPlayer2);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row10 = OperationStore.getRow(4);
            String masterPlayer2 = String.valueOf(row10 != null ? (String) row10.get(4) : null);
            masterScore2.setText(StringsKt.isBlank(masterPlayer2) ? "0" : masterPlayer2);
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row11 = OperationStore.getRow(5);
            String kingPlayer2 = String.valueOf(row11 != null ? (String) row11.get(4) : null);
            kingScore2.setText(StringsKt.isBlank(kingPlayer2) ? "0" : kingPlayer2);
            // Per level, the higher score gets drawable 2131230949 and the lower gets 2131230950;
            // an equal nonzero score gives both 2131230949, and 0 against 0 changes nothing. For
            // example 7 vs 5 gives player 1 the first drawable and player 2 the second, 5 vs 5
            // gives both the first, and 0 vs 0 leaves whatever images were set before.
            if (Integer.parseInt(easyPlayer1) > Integer.parseInt(easyPlayer2)) {
                easyResult1.setImageResource(2131230949);
                easyResult2.setImageResource(2131230950);
            } else if (Integer.parseInt(easyPlayer1) < Integer.parseInt(easyPlayer2)) {
                easyResult2.setImageResource(2131230949);
                easyResult1.setImageResource(2131230950);
            } else if (Integer.parseInt(easyPlayer1) != 0 && Integer.parseInt(easyPlayer2) != 0) {
                easyResult1.setImageResource(2131230949);
                easyResult2.setImageResource(2131230949);
            }
            if (Integer.parseInt(mediumPlayer1) > Integer.parseInt(mediumPlayer2)) {
                mediumResult1.setImageResource(2131230949);
                mediumResult2.setImageResource(2131230950);
            } else if (Integer.parseInt(mediumPlayer1) < Integer.parseInt(mediumPlayer2)) {
                mediumResult2.setImageResource(2131230949);
                mediumResult1.setImageResource(2131230950);
            } else if (Integer.parseInt(mediumPlayer1) != 0 && Integer.parseInt(mediumPlayer2) != 0) {
                mediumResult1.setImageResource(2131230949);
                mediumResult2.setImageResource(2131230949);
            }
            if (Integer.parseInt(advancedPlayer1) > Integer.parseInt(advancedPlayer2)) {
                advancedResult1.setImageResource(2131230949);
                advancedResult2.setImageResource(2131230950);
            } else if (Integer.parseInt(advancedPlayer1) < Integer.parseInt(advancedPlayer2)) {
                advancedResult2.setImageResource(2131230949);
                advancedResult1.setImageResource(2131230950);
            } else if (Integer.parseInt(advancedPlayer1) != 0 && Integer.parseInt(advancedPlayer2) != 0) {
                advancedResult1.setImageResource(2131230949);
                advancedResult2.setImageResource(2131230949);
            }
            if (Integer.parseInt(hardPlayer1) > Integer.parseInt(hardPlayer2)) {
                hardResult1.setImageResource(2131230949);
                hardResult2.setImageResource(2131230950);
            } else if (Integer.parseInt(hardPlayer1) < Integer.parseInt(hardPlayer2)) {
                hardResult2.setImageResource(2131230949);
                hardResult1.setImageResource(2131230950);
            } else if (Integer.parseInt(hardPlayer1) != 0 && Integer.parseInt(hardPlayer2) != 0) {
                hardResult1.setImageResource(2131230949);
                hardResult2.setImageResource(2131230949);
            }
            if (Integer.parseInt(masterPlayer1) > Integer.parseInt(masterPlayer2)) {
                masterResult1.setImageResource(2131230949);
                masterResult2.setImageResource(2131230950);
            } else if (Integer.parseInt(masterPlayer1) < Integer.parseInt(masterPlayer2)) {
                masterResult2.setImageResource(2131230949);
                masterResult1.setImageResource(2131230950);
            } else if (Integer.parseInt(masterPlayer1) != 0 && Integer.parseInt(masterPlayer2) != 0) {
                masterResult1.setImageResource(2131230949);
                masterResult2.setImageResource(2131230949);
            }
            if (Integer.parseInt(kingPlayer1) > Integer.parseInt(kingPlayer2)) {
                kingResult1.setImageResource(2131230949);
                kingResult2.setImageResource(2131230950);
            } else if (Integer.parseInt(kingPlayer1) < Integer.parseInt(kingPlayer2)) {
                kingResult2.setImageResource(2131230949);
                kingResult1.setImageResource(2131230950);
            } else if (Integer.parseInt(kingPlayer1) != 0 && Integer.parseInt(kingPlayer2) != 0) {
                kingResult1.setImageResource(2131230949);
                kingResult2.setImageResource(2131230949);
            }
        } catch (Exception e2) {
            // The user sees no error; the screen just keeps whatever was set before the exception.
            Log.d(this.tag, "chargerdataDuel  erreur= " + e2.getMessage() + " cause by " + e2.getCause() + " ");
        }
    }

    /**
     * Enables or disables the card of a level (1 = medium ... 5 = king) and, when enabled,
     * switches its views to the unlocked look.
     */
    public final void setLevelEnabled(int levelNumber, boolean enabled) {
        // Only 1 to 5 have branches, so 0 or any other number does nothing. Each branch throws if
        // its card field is unset, so calls must come after the lookups in onCreate.
        if (levelNumber == 1) {
            CardView cardView = this.cardMediumDuel;
            if (cardView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardMediumDuel");
                throw null;
            }
            cardView.setEnabled(enabled);
            // Enabling swaps in new drawables and colours for the lock icon, title, both coin
            // icons, both score texts and both labels; the score texts are the ones
            // chargerDataDuel fills. Disabling touches only the card's enabled flag, so a card
            // enabled earlier keeps its changed look.
            if (enabled) {
                ImageView mediumLock = (ImageView) findViewById(2131362135);
                TextView mediumTitle = (TextView) findViewById(2131362494);
                mediumLock.setImageDrawable(getDrawable(2131230927));
                mediumTitle.setTextColor(getColor(2131099791));
                ImageView mediumCoinA = (ImageView) findViewById(2131362155);
                TextView mediumScoreA = (TextView) findViewById(2131362528);
                ImageView mediumCoinB = (ImageView) findViewById(2131362156);
                TextView mediumScoreB = (TextView) findViewById(2131362529);
                mediumCoinA.setImageDrawable(getDrawable(2131230931));
                mediumScoreA.setTextColor(getColor(2131100476));
                mediumCoinB.setImageDrawable(getDrawable(2131230931));
                mediumScoreB.setTextColor(getColor(2131100476));
                TextView mediumLabelA = (TextView) findViewById(2131362495);
                TextView mediumLabelB = (TextView) findViewById(2131362496);
                mediumLabelA.setTextColor(getColor(2131100496));
                mediumLabelB.setTextColor(getColor(2131100496));
            }
        } else if (levelNumber == 2) {
            // Same steps as level 1, applied to the advanced card and its views.
            CardView cardView2 = this.cardAdvancedDuel;
            if (cardView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardAdvancedDuel");
                throw null;
            }
            cardView2.setEnabled(enabled);
            if (enabled) {
                ImageView advancedLock = (ImageView) findViewById(2131362126);
                TextView advancedTitle = (TextView) findViewById(2131362471);
                advancedLock.setImageDrawable(getDrawable(2131230927));
                advancedTitle.setTextColor(getColor(2131099791));
                ImageView advancedCoinA = (ImageView) findViewById(2131362140);
                TextView advancedScoreA = (TextView) findViewById(2131362512);
                ImageView advancedCoinB = (ImageView) findViewById(2131362141);
                TextView advancedScoreB = (TextView) findViewById(2131362513);
                advancedCoinA.setImageDrawable(getDrawable(2131230931));
                advancedScoreA.setTextColor(getColor(2131100476));
                advancedCoinB.setImageDrawable(getDrawable(2131230931));
                advancedScoreB.setTextColor(getColor(2131100476));
                TextView advancedLabelA = (TextView) findViewById(2131362472);
                TextView advancedLabelB = (TextView) findViewById(2131362473);
                advancedLabelA.setTextColor(getColor(2131100496));
                advancedLabelB.setTextColor(getColor(2131100496));
            }
        } else if (levelNumber == 3) {
            // Same steps as level 1, applied to the hard card and its views.
            CardView cardView3 = this.cardHardDuel;
            if (cardView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardHardDuel");
                throw null;
            }
            cardView3.setEnabled(enabled);
            if (enabled) {
                ImageView hardLock = (ImageView) findViewById(2131362130);
                TextView hardTitle = (TextView) findViewById(2131362482);
                hardLock.setImageDrawable(getDrawable(2131230927));
                hardTitle.setTextColor(getColor(2131099791));
                ImageView hardCoinA = (ImageView) findViewById(2131362146);
                TextView hardScoreA = (TextView) findViewById(2131362519);
                ImageView hardCoinB = (ImageView) findViewById(2131362147);
                TextView hardScoreB = (TextView) findViewById(2131362520);
                hardCoinA.setImageDrawable(getDrawable(2131230931));
                hardScoreA.setTextColor(getColor(2131100476));
                hardCoinB.setImageDrawable(getDrawable(2131230931));
                hardScoreB.setTextColor(getColor(2131100476));
                TextView hardLabelA = (TextView) findViewById(2131362483);
                TextView hardLabelB = (TextView) findViewById(2131362484);
                hardLabelA.setTextColor(getColor(2131100496));
                hardLabelB.setTextColor(getColor(2131100496));
            }
        } else if (levelNumber == 4) {
            // Same steps as level 1, applied to the master card and its views.
            CardView cardView4 = this.cardMasterDuel;
            if (cardView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardMasterDuel");
                throw null;
            }
            cardView4.setEnabled(enabled);
            if (enabled) {
                ImageView masterLock = (ImageView) findViewById(2131362134);
                TextView masterTitle = (TextView) findViewById(2131362490);
                masterLock.setImageDrawable(getDrawable(2131230927));
                masterTitle.setTextColor(getColor(2131099791));
                ImageView masterCoinA = (ImageView) findViewById(2131362152);
                TextView masterScoreA = (TextView) findViewById(2131362525);
                ImageView masterCoinB = (ImageView) findViewById(2131362153);
                TextView masterScoreB = (TextView) findViewById(2131362526);
                masterCoinA.setImageDrawable(getDrawable(2131230931));
                masterScoreA.setTextColor(getColor(2131100476));
                masterCoinB.setImageDrawable(getDrawable(2131230931));
                masterScoreB.setTextColor(getColor(2131100476));
                TextView masterLabelA = (TextView) findViewById(2131362491);
                TextView masterLabelB = (TextView) findViewById(2131362492);
                masterLabelA.setTextColor(getColor(2131100496));
                masterLabelB.setTextColor(getColor(2131100496));
            }
        } else if (levelNumber == 5) {
            // Same steps as level 1, applied to the king card and its views.
            CardView cardView5 = this.cardKingDuel;
            if (cardView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardKingDuel");
                throw null;
            }
            cardView5.setEnabled(enabled);
            if (enabled) {
                ImageView kingLock = (ImageView) findViewById(2131362132);
                TextView kingTitle = (TextView) findViewById(2131362486);
                kingLock.setImageDrawable(getDrawable(2131230927));
                kingTitle.setTextColor(getColor(2131099791));
                ImageView kingCoinA = (ImageView) findViewById(2131362149);
                TextView kingScoreA = (TextView) findViewById(2131362522);
                ImageView kingCoinB = (ImageView) findViewById(2131362150);
                TextView kingScoreB = (TextView) findViewById(2131362523);
                kingCoinA.setImageDrawable(getDrawable(2131230931));
                kingScoreA.setTextColor(getColor(2131100476));
                kingCoinB.setImageDrawable(getDrawable(2131230931));
                kingScoreB.setTextColor(getColor(2131100476));
                TextView kingLabelA = (TextView) findViewById(2131362487);
                TextView kingLabelB = (TextView) findViewById(2131362488);
                kingLabelA.setTextColor(getColor(2131100496));
                kingLabelB.setTextColor(getColor(2131100496));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the store and re-reads every row each time the activity resumes, so scores and
        // unlocked cards reflect the current stored data.
        updateDataLevelDuel();
    }

    /**
     * Without the TypeOpera extra nothing happens, and any earlier store and views stay as they
     * were. With it, a new store is built and, for codes 1 to 6, one query on T_MathDuel filtered
     * by operation name is issued before chargerDataDuel and unlockLevels fetch rows through
     * OperationStore.getRow; code 3, for instance, queries the Multiplication rows and then
     * displays them.
     */
    public final void updateDataLevelDuel() {
        Intent intent = getIntent();
        if (intent.hasExtra("TypeOpera")) {
            this.operationType = intent.getIntExtra("TypeOpera", 0);
            Log.d(this.tag, "SelectNiveauDuel updateDataLevelDuel() 2 ");
            OperationStore store = new OperationStore(this, "duel");
            this.enregistrementManager = store;
            // Codes outside 1 to 6 fall to default: the new store is kept, but no query runs and
            // no views change.
            switch (this.operationType) {
                case 1:
                    store.runQuery("SELECT * FROM T_MathDuel WHERE operNameDuel = 'Addition' ");
                    chargerDataDuel();
                    unlockLevels();
                    break;
                case 2:
                    store.runQuery("SELECT * FROM T_MathDuel WHERE operNameDuel = 'Soustraction' ");
                    chargerDataDuel();
                    unlockLevels();
                    break;
                case 3:
                    store.runQuery("SELECT * FROM T_MathDuel WHERE operNameDuel = 'Multiplication' ");
                    chargerDataDuel();
                    unlockLevels();
                    break;
                case 4:
                    store.runQuery("SELECT * FROM T_MathDuel WHERE operNameDuel = 'Division' ");
                    chargerDataDuel();
                    unlockLevels();
                    break;
                case 5:
                    store.runQuery("SELECT * FROM T_MathDuel WHERE operNameDuel = 'Exp' ");
                    chargerDataDuel();
                    unlockLevels();
                    break;
                case 6:
                    store.runQuery("SELECT * FROM T_MathDuel WHERE operNameDuel = 'Square' ");
                    chargerDataDuel();
                    unlockLevels();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enables each level whose row has column 13 set to 1.
     */
    public final void unlockLevels() {
        // Starts at 1 because easy has no disabled state to lift, and runs through king at 5.
        for (int levelNumber = 1; levelNumber < 6; levelNumber++) {
            if (this.enregistrementManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enregistrementManager");
                throw null;
            }
            ArrayList row = OperationStore.getRow(levelNumber);
            // A null row throws here, and a non-numeric column 13 makes parseInt throw; neither is
            // caught in this method, so the exception leaves updateDataLevelDuel as well.
            Intrinsics.checkNotNull(row);
            Object unlocked = row.get(13);
            Intrinsics.checkNotNullExpressionValue(unlocked, "get(...)");
            // Any value other than 1 leaves the card as it is; this loop only enables and never
            // calls setLevelEnabled with false.
            if (Integer.parseInt((String) unlocked) == 1) {
                setLevelEnabled(levelNumber, true);
            }
        }
    }
}
