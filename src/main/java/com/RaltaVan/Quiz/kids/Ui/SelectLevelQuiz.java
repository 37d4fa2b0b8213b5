/*
 * Shows the six difficulty levels of one quiz operation as cards, each with a score text, a
 * percentage and a progress ring, and unlocks the cards whose stored row allows play. The
 * operation comes from the launching Intent's "TypeOpera" extra. loadQuizFromIntent runs that
 * operation's query on an OperationStore, then reads rows 0–5 through the static
 * OperationStore.getRecord, first in loadStats and then in the unlock check, so both readers are
 * called only after runQuery. onCreate locks levels 1–5 before the first load, and onResume
 * repeats the load so the scores are refreshed.
 */
package com.RaltaVan.Quiz.kids.Ui;

import app.levels.OperationStore;

import app.ui.listeners.BackCallback;
import app.ui.listeners.LevelButtonListener;
import app.locale.LocaleUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.kids.R;

import java.util.ArrayList;
import java.util.Locale;

import androidx.core.content.ContextCompat;

public final class SelectLevelQuiz extends AppCompatActivity {

    /**
     * Tag used by the Log.d calls in the catch blocks below.
     */
    public final String tag = "SelectLevelQuiz";

    /**
     * Cards for levels 0 to 5, Easy to King; the same index is the row passed to getRecord and the
     * level passed to LevelButtonListener.
     */
    public CardView carEasy,carMedium,carAdvanced,carHard,carMaster,carKing;
    /**
     * Last value read from the "TypeOpera" extra: 1 to 6 select Addition, Soustraction,
     * Multiplication, Division, Exp or Square rows, and any other value runs no query.
     */
    public int typeOpera;
    /**
     * Rebuilt on each load; only runQuery is called on this instance, while rows are read through
     * the static getRecord.
     */
    public OperationStore enregistrementManager;


    @Override
    public final void attachBaseContext(Context newBase) {
        // The language code comes from the default preferences under key_cLanguage and falls back
        // to the device's language code when none is saved; wrapping before super makes every
        // resource lookup use that language.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().getLanguage())));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level_quiz);


        carEasy = findViewById(R.id.carEasy);
        carMedium = findViewById(R.id.carMedium);
        carAdvanced = findViewById(R.id.carAdvanced);
        carHard = findViewById(R.id.carHard);
        carMaster = findViewById(R.id.carMaster);
        carKing = findViewById(R.id.carKing);

        // Levels 1–5 start disabled, and level 0 has no case in setLevelEnabled, so only Easy is
        // clickable until the load enables more; running this after the load would relock unlocked
        // levels.
        setLevelEnabled(1,false);
        setLevelEnabled(2,false);
        setLevelEnabled(3,false);

        setLevelEnabled(4,false);
        setLevelEnabled(5,false);

        // onResume calls this again right after onCreate, so on first start the query and the
        // stats run twice.
        loadQuizFromIntent();

        // Each listener gets the card's level index, 0 for Easy up to 5 for King.
        carEasy.setOnClickListener(new LevelButtonListener(this, 0));
        carMedium.setOnClickListener(new LevelButtonListener(this, 1));
        carAdvanced.setOnClickListener(new LevelButtonListener(this, 2));
        carHard.setOnClickListener(new LevelButtonListener(this, 3));
        carMaster.setOnClickListener(new LevelButtonListener(this, 4));
        carKing.setOnClickListener(new LevelButtonListener(this, 5));

        // The back press is handled by BackCallback, registered with this activity as its
        // lifecycle owner.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 4));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing is disabled here, and the unlock check only ever enables, so a level stays
        // enabled even if its stored flag later turns off, until the activity is recreated.
        loadQuizFromIntent();
    }

    /**
     * Fills the six name labels from column 3, then the six percentages and the six progress rings
     * from column 8, in that order. One try covers all three passes, so the first failure ends the
     * method and every view after it keeps its previous content.
     */
    public final void loadStats(){
        TextView txtNameEasy 	= findViewById(R.id.labEasy);
        TextView txtNameMedium = findViewById(R.id.labMedium);
        TextView txtNameAdvanced 	= findViewById(R.id.labAdvanced);
        TextView txtNameHard 	= findViewById(R.id.labHard);
        TextView txtNameMaster = findViewById(R.id.labMaster);
        TextView txtNameKing = findViewById(R.id.labKing);

        TextView txtGradeEasy 	= findViewById(R.id.btnGradeEasy);
        TextView txtGradeMedium = findViewById(R.id.btnGradeMedium);
        TextView txtGradeAdvanced 	= findViewById(R.id.btnGradeAdvanced);
        TextView txtGradeHard 	= findViewById(R.id.btnGradeHard);
        TextView txtGradeMaster = findViewById(R.id.btnGradeMaster);
        TextView txtGradeKing= findViewById(R.id.btnGradeKing);

        ProgressBar progressBar_cyclic1 = findViewById(R.id.pbEasy);
        ProgressBar progressBar_cyclic2 = findViewById(R.id.pbMedium);
        ProgressBar progressBar_cyclic3 = findViewById(R.id.pbAdvanced);
        ProgressBar progressBar_cyclic4 = findViewById(R.id.pbHard);
        ProgressBar progressBar_cyclic5 = findViewById(R.id.pbMaster);
        ProgressBar progressBar_cyclic6 = findViewById(R.id.pbKing);

        try {
            // column 3 holds the level's score, column 8 the score percentage
            String 	name;
            ArrayList<?> record = OperationStore.getRecord(0);

            // A missing row passes null to setText instead of throwing.
            name = record != null ? (String) record.get(3) : null;
            txtNameEasy.setText(name);

            record = OperationStore.getRecord(1);
            name = record != null ? (String)record.get(3) : null;
            txtNameMedium.setText(name);

            record = OperationStore.getRecord(2);
            name = record != null ? (String)record.get(3) : null;
            txtNameAdvanced.setText(name);

            record = OperationStore.getRecord(3);
            name = record != null ? (String)record.get(3) : null;
            txtNameHard.setText(name);

            record = OperationStore.getRecord(4);
            name = record != null ? (String)record.get(3) : null;
            txtNameMaster.setText(name);

            record = OperationStore.getRecord(5);
            name = record != null ? (String)record.get(3) : null;
            txtNameKing.setText(name);

            record = OperationStore.getRecord(0);
            // The percentage is column 8 with "%" appended, so a stored "80" shows as "80%".
            name = (record != null ? (String)record.get(8) : null)+"%";
            txtGradeEasy.setText(name);

            record = OperationStore.getRecord(1);
            name = (record != null ? (String)record.get(8) : null)+"%";
            txtGradeMedium.setText(name);

            record = OperationStore.getRecord(2);
            name = (record != null ? (String)record.get(8) : null)+"%";
            txtGradeAdvanced.setText(name);

            record = OperationStore.getRecord(3);
            name = (record != null ? (String)record.get(8) : null)+"%";
            txtGradeHard.setText(name);

            record = OperationStore.getRecord(4);
            name = (record != null ? (String)record.get(8) : null)+"%";
            txtGradeMaster.setText(name);

            record = OperationStore.getRecord(5);
            name = (record != null ? (String)record.get(8) : null)+"%";
            txtGradeKing.setText(name);

            // Unlike the passes above, this one has no null check: a missing row throws and is
            // caught below. Column 8 must parse as an int, so "80" sets progress 80, but "80.5"
            // throws NumberFormatException and stops the remaining rings.
            record = OperationStore.getRecord(0);
            name = (String)record.get(8);
            progressBar_cyclic1.setProgress(Integer.parseInt(name));

            record = OperationStore.getRecord(1);
            name = (String)record.get(8);
            progressBar_cyclic2.setProgress(Integer.parseInt(name));

            record = OperationStore.getRecord(2);
            name = (String)record.get(8);
            progressBar_cyclic3.setProgress(Integer.parseInt(name));

            record = OperationStore.getRecord(3);
            name = (String)record.get(8);
            progressBar_cyclic4.setProgress(Integer.parseInt(name));

            record = OperationStore.getRecord(4);
            name = (String)record.get(8);
            progressBar_cyclic5.setProgress(Integer.parseInt(name));

            record = OperationStore.getRecord(5);
            name = (String)record.get(8);
            progressBar_cyclic6.setProgress(Integer.parseInt(name));

        } catch (Exception e) {
            // Any exception from a cast, a null row or parsing is logged only, and nothing is
            // shown to the user.
            String msgErr = "chargerDataQuiz erreur= " + e.getMessage() + " ";
            Log.d(tag, msgErr);
        }
    }

    /**
     * Maps levels 1 to 5 to the Medium through King cards, and any other value, 0 included, does
     * nothing. Enabling also restyles the lock icons, texts and progress drawable, while disabling
     * only turns the card off and leaves its styling as it was.
     */
    public final void setLevelEnabled(int level, boolean enabled) {
        ImageView icoLock = null;
        ImageView icoUnLock = null;
        TextView texId = null;
        TextView txtName = null;
        ProgressBar progressBar_cyclic = null;
        TextView txtGrade= null;

        switch (level) {
            case 1:
                carMedium.setEnabled(enabled);

                // The views are looked up only when enabling; when disabling, these locals stay
                // null and are never used.
                if (enabled) {
                    icoLock = this.findViewById(R.id.lock2);
                    icoUnLock = this.findViewById(R.id.unlock2);
                    texId = this.findViewById(R.id.txtId2);
                    txtName = this.findViewById(R.id.labMedium);
                    progressBar_cyclic = this.findViewById(R.id.pbMedium);
                    txtGrade = this.findViewById(R.id.btnGradeMedium);

                    // Both icon views are set: the lock view gets ic_lock and the unlock view gets
                    // ic_lock_open.
                    icoLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock));
                    icoUnLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock_open));
                    texId.setTextColor(getColor( R.color.colorNumberUp));
                    txtName.setTextColor(getColor( R.color.colorNumberDown));
                    progressBar_cyclic.setProgressDrawable(getDrawable( R.drawable.progress));
                    txtGrade.setTextColor(getColor( R.color.colorProgressCircle));
                }
                break;
            case 2:
                carAdvanced.setEnabled(enabled);

                if (enabled) {
                    icoLock = this.findViewById(R.id.lock3);
                    icoUnLock = this.findViewById(R.id.unlock3);
                    texId = this.findViewById(R.id.txtId3);
                    txtName = this.findViewById(R.id.labAdvanced);
                    progressBar_cyclic = this.findViewById(R.id.pbAdvanced);
                    txtGrade = this.findViewById(R.id.btnGradeAdvanced);

                    // Same styling as the other cases, except that the icons here come from
                    // getDrawable instead of ContextCompat.getDrawable.
                    icoLock.setImageDrawable(getDrawable( R.drawable.ic_lock));
                    icoUnLock.setImageDrawable(getDrawable( R.drawable.ic_lock_open));
                    texId.setTextColor(getColor( R.color.colorNumberUp));
                    txtName.setTextColor(getColor( R.color.colorNumberDown));
                    progressBar_cyclic.setProgressDrawable(getDrawable( R.drawable.progress));
                    txtGrade.setTextColor(getColor( R.color.colorProgressCircle));
                }
                break;
            case 3:
                carHard.setEnabled(enabled);

                if (enabled) {
                    icoLock = this.findViewById(R.id.lock4);
                    icoUnLock = this.findViewById(R.id.unlock4);
                    texId = this.findViewById(R.id.txtId4);
                    txtName = this.findViewById(R.id.labHard);
                    progressBar_cyclic = this.findViewById(R.id.pbHard);
                    txtGrade = this.findViewById(R.id.btnGradeHard);

                    icoLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock));
                    icoUnLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock_open));
                    texId.setTextColor(getColor( R.color.colorNumberUp));
                    txtName.setTextColor(getColor( R.color.colorNumberDown));
                    progressBar_cyclic.setProgressDrawable(getDrawable( R.drawable.progress));
                    txtGrade.setTextColor(getColor( R.color.colorProgressCircle));
                }
                break;
            case 4:
                carMaster.setEnabled(enabled);

                if (enabled) {
                    icoLock = this.findViewById(R.id.lock5);
                    icoUnLock = this.findViewById(R.id.unlock5);
                    texId = this.findViewById(R.id.txtId5);
                    txtName = this.findViewById(R.id.labMaster);
                    progressBar_cyclic = this.findViewById(R.id.pbMaster);
                    txtGrade = this.findViewById(R.id.btnGradeMaster);

                    icoLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock));
                    icoUnLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock_open));
                    texId.setTextColor(getColor( R.color.colorNumberUp));
                    txtName.setTextColor(getColor( R.color.colorNumberDown));
                    progressBar_cyclic.setProgressDrawable(getDrawable( R.drawable.progress));
                    txtGrade.setTextColor(getColor( R.color.colorProgressCircle));
                }
                break;
            case 5:
                carKing.setEnabled(enabled);

                if (enabled) {
                    icoLock = this.findViewById(R.id.lock6);
                    icoUnLock = this.findViewById(R.id.unlock6);
                    texId = this.findViewById(R.id.txtId6);
                    txtName = this.findViewById(R.id.labKing);
                    progressBar_cyclic = this.findViewById(R.id.pbKing);
                    txtGrade = this.findViewById(R.id.btnGradeKing);

                    icoLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock));
                    icoUnLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_lock_open));
                    texId.setTextColor(getColor( R.color.colorNumberUp));
                    txtName.setTextColor(getColor( R.color.colorNumberDown));
                    progressBar_cyclic.setProgressDrawable(getDrawable( R.drawable.progress));
                    txtGrade.setTextColor(getColor( R.color.colorProgressCircle));
                }
                break;
        }
    }

    public final void loadQuizFromIntent() {

        Intent intent = this.getIntent();
        // Without the extra, no query runs and the cards keep their current enabled state and
        // texts.
        if (intent.hasExtra("TypeOpera")) {
            // A missing or unknown value, such as the default 0, matches no case below.
            typeOpera = intent.getIntExtra("TypeOpera", 0);

            // A new store is created on every load, so each call to onResume opens one again.
            enregistrementManager = new OperationStore(this, "quiz");

            switch (typeOpera) {
                case 1:
                    // runQuery must come before loadStats and the unlock check, because both read
                    // the rows through getRecord.
                    enregistrementManager.runQuery( "SELECT * FROM T_MathQuiz WHERE operName = 'Addition'");
                    loadStats();
                    checkActivationLevels();
                    break;
                case 2:
                    enregistrementManager.runQuery("SELECT * FROM T_MathQuiz WHERE operName = 'Soustraction'");
                    loadStats();
                    checkActivationLevels();
                    break;
                case 3:
                    enregistrementManager.runQuery("SELECT * FROM T_MathQuiz WHERE operName = 'Multiplication' ");
                    loadStats();
                    checkActivationLevels();
                    break;
                case 4:
                    enregistrementManager.runQuery("SELECT * FROM T_MathQuiz WHERE operName = 'Division' ");
                    loadStats();
                    checkActivationLevels();
                    break;
                case 5:
                    enregistrementManager.runQuery("SELECT * FROM T_MathQuiz WHERE operName = 'Exp' ");
                    loadStats();
                    checkActivationLevels();
                    break;
                case 6:
                    // Square repeats the unlock check inline instead of calling
                    // checkActivationLevels.
                    enregistrementManager.runQuery("SELECT * FROM T_MathQuiz WHERE operName = 'Square' ");
                    loadStats();

                    // As in checkActivationLevels, a missing record or a non-numeric column 9
                    // ends the loop and leaves the higher levels locked.
                    try {
                        for(int i = 1; i < 6; i++){
                            ArrayList<?> record = OperationStore.getRecord(i);

                            // Column 9 must be a String holding an int; "1" enables level i, and
                            // any other number leaves it as it is.
                            String unlockFlag = (String)record.get(9);
                            if (Integer.parseInt(unlockFlag) == 1){
                                setLevelEnabled(i,true);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(tag, "verfierActivationLevelQuiz erreur= " + e.getMessage() + " ");
                    }
                    break;
            }
        }

    }

    /**
     * Enables each level from 1 to 5 whose row has 1 in column 9; level 0 is never checked because
     * it is never disabled.
     */
    public final void checkActivationLevels() {
        try {
            // Starting at 0 makes the loop begin at row 1, which is the Medium card.
            int numQuiz = 0;

            // column 9 is 1 for levels that may be played
            for(int i = numQuiz + 1; i < 6; i++){
                ArrayList<?> record = OperationStore.getRecord(i);

                String unlockFlag = (String)record.get(9);
                // For example, if rows 1–5 hold "1","1","0","0","0", then Medium and Advanced are
                // enabled. A "0" only skips its level; the loop ends early only on an exception,
                // such as a missing row or a non-numeric flag.
                if (Integer.parseInt(unlockFlag) == 1){
                    setLevelEnabled(i,true);
                }
            }
        } catch (Exception e) {
            // The message is logged only, and levels enabled before the failure stay enabled.
            String msgErr = "verfierActivationLevelQuiz erreur= " + e.getMessage() +" ";
            Log.d(tag, msgErr);
        }
    }

}
