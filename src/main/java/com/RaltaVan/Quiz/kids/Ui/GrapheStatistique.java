/*
 * Shows six bar graphs of stored scores for one operation, chosen by the "indOpera" intent extra,
 * and requests an interstitial ad when the screen opens. onCreate first gives each graph its
 * shared axis rules through configureGraph. Then, for slots 0 to 5, it calls loadSeries, which
 * parses a comma-separated score string from StatisticsHelper and leaves a styled series in the
 * barSeries field. onCreate adds that field's series to the matching graph. barSeries is shared
 * state that each loadSeries call overwrites, so each add must come directly after its own load.
 */
package com.RaltaVan.Quiz.kids.Ui;

import app.data.StatisticsHelper;
import app.games.AdsInitListener;
import app.ui.graph.SeriesStyle;
import app.ui.listeners.AdLoadCallback;
import app.ui.listeners.BackCallback;
import app.locale.LocaleUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.RaltaVan.Quiz.kids.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class GrapheStatistique extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public InterstitialAd interstitialAd;
    public StatisticsHelper helper;

    public BarGraphSeries<DataPoint> barSeries;
    public int operaIndex;
    public int barColor;
    public final String logTag = "GrapheStatistique";

    @Override
    public final void attachBaseContext(Context newBase) {
        // The saved language under key_cLanguage in the default preferences, or the system
        // language if none is saved, is applied to the base context before attach.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().getLanguage())));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*** ADS_admobSettings ***/
        setContentView(R.layout.activity_rapport);
        // The ad setup runs before any graph work, so the ad is requested even if graph setup
        // fails later.
        setupAds();

        Intent intent = getIntent();
        // get the operation index
        if (intent.hasExtra("indOpera")) operaIndex = intent.getIntExtra("indOpera", 0);

        // The array position is the slot number passed to loadSeries. Slot 0 lands on R.id.graph2,
        // slot 1 on graph3 and slot 2 on graph1, so the order differs from the ids' numbering.
        GraphView[] graphViews = {
                findViewById(R.id.graph2),
                findViewById(R.id.graph3),
                findViewById(R.id.graph1),
                findViewById(R.id.graph4),
                findViewById(R.id.graph5),
                findViewById(R.id.graph6)
        };

        // Initial graph setup
        Intrinsics.checkNotNull(graphViews[0]); configureGraph(graphViews[0]);
        Intrinsics.checkNotNull(graphViews[1]); configureGraph(graphViews[1]);
        Intrinsics.checkNotNull(graphViews[2]); configureGraph(graphViews[2]);
        Intrinsics.checkNotNull(graphViews[3]); configureGraph(graphViews[3]);
        Intrinsics.checkNotNull(graphViews[4]); configureGraph(graphViews[4]);
        Intrinsics.checkNotNull(graphViews[5]); configureGraph(graphViews[5]);

        // Configure each graph with separate data
        try{

            // Any exception from here to the end of the block, such as a non-numeric score entry
            // or a null series, is swallowed by the catch below. Graphs after the failing one keep
            // only their axes.
            graphViews[0].getViewport().setMaxY(200);  // Max Y for the first graph
            helper = new StatisticsHelper(this, operaIndex);
            // For operaIndex 1 to 6, each case calls loadSeries(operaIndex, 0). For any other
            // value, including the 0 left when the extra is missing, nothing loads. barSeries
            // stays null, and the throw below jumps to the catch, so all six graphs stay empty.
            switch (operaIndex){
                case 1 : loadSeries(1,0); break;
                case 2 : loadSeries(2,0); break;
                case 3 : loadSeries(3,0); break;
                case 4 : loadSeries(4,0); break;
                case 5 : loadSeries(5,0); break;
                case 6 : loadSeries(6,0); break;
                default:
            }
            BarGraphSeries<DataPoint> series1 = barSeries;
            if (series1 != null) {
                graphViews[0].addSeries(series1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("barSeries");
                throw null;
            }

            // This follows the slot 0 pattern for slot 1. Across the six graphs the Y maxima run
            // 200, 300, 600, 600, 800 and 1000, while the minimum and X range come from
            // configureGraph.
            graphViews[1].getViewport().setMaxY(300);  // Max Y for the second graph
            switch (operaIndex) {
                case 1: loadSeries(1, 1); break;
                case 2: loadSeries(2, 1); break;
                case 3: loadSeries(3, 1); break;
                case 4: loadSeries(4, 1); break;
                case 5: loadSeries(5, 1); break;
                case 6: loadSeries(6, 1); break;
                default:
            }
            BarGraphSeries<DataPoint> series2 = barSeries;
            if (series2 != null) {
                graphViews[1].addSeries(series2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("barSeries");
                throw null;
            }

            graphViews[2].getViewport().setMaxY(600);  // Max Y for the third graph
            switch (operaIndex) {
                case 1: loadSeries(1, 2); break;
                case 2: loadSeries(2, 2); break;
                case 3: loadSeries(3, 2); break;
                case 4: loadSeries(4, 2); break;
                case 5: loadSeries(5, 2); break;
                case 6: loadSeries(6, 2); break;
                default:
            }
            BarGraphSeries<DataPoint> series3 = barSeries;
            if (series3 != null) {
                graphViews[2].addSeries(series3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("barSeries");
                throw null;
            }

            graphViews[3].getViewport().setMaxY(600);  // Max Y for the fourth graph
            switch (operaIndex) {
                case 1: loadSeries(1, 3); break;
                case 2: loadSeries(2, 3); break;
                case 3: loadSeries(3, 3); break;
                case 4: loadSeries(4, 3); break;
                case 5: loadSeries(5, 3); break;
                case 6: loadSeries(6, 3); break;
                default:
            }
            BarGraphSeries<DataPoint> series4 = barSeries;
            if (series4 != null) {
                graphViews[3].addSeries(series4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("barSeries");
                throw null;
            }
            graphViews[4].getViewport().setMaxY(800);  // Max Y for the fifth graph
            switch (operaIndex) {
                case 1: loadSeries(1, 4); break;
                case 2: loadSeries(2, 4); break;
                case 3: loadSeries(3, 4); break;
                case 4: loadSeries(4, 4); break;
                case 5: loadSeries(5, 4); break;
                case 6: loadSeries(6, 4); break;
                default:
            }
            BarGraphSeries<DataPoint> series5 = barSeries;
            if (series5 != null) {
                graphViews[4].addSeries(series5);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("barSeries");
                throw null;
            }
            graphViews[5].getViewport().setMaxY(1000);  // Max Y for the sixth graph
            switch (operaIndex) {
                case 1: loadSeries(1, 5); break;
                case 2: loadSeries(2, 5); break;
                case 3: loadSeries(3, 5); break;
                case 4: loadSeries(4, 5); break;
                case 5: loadSeries(5, 5); break;
                case 6: loadSeries(6, 5); break;
                default:
            }
            BarGraphSeries<DataPoint> series6 = barSeries;
            if (series6 != null) {
                graphViews[5].addSeries(series6);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("barSeries");
                throw null;
            }

       } catch (Exception e) {
            // graph setup failures are ignored
        }
        // The callback is registered after the try block, so back handling is in place whether or
        // not the graphs loaded.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 0));
}


    /**
     * Builds a styled BarGraphSeries for one operation and slot and stores it in barSeries rather
     * than returning it. Callers read the field right after the call.
     */
    public final void loadSeries(int oper , int slot){
        String scores = null;
        // Without a helper, scores stays null, no entries are parsed and the result is an empty
        // series, not an error.
        if (helper != null) {
            scores = helper.getScores(oper,slot);
        }
        String[] scoreEntries = null;
        if (scores != null) {
            // split on commas, dropping trailing empty entries; an empty string gives no entries
            String[] splitEntries = scores.isEmpty() ? new String[0] : scores.split(",");
            scoreEntries = splitEntries;
        }
        // Each entry goes through Integer.parseInt, so a non-numeric or padded entry such as " 5"
        // throws NumberFormatException out of this method.
        ArrayList values = new ArrayList<Integer>();
        if (scoreEntries != null) {
            for (String scoreEntry : scoreEntries) {
                try {
                    values.add(Integer.parseInt(scoreEntry));
                } catch (ArrayIndexOutOfBoundsException exc) {
                    String text = exc.getMessage();
                    throw new NoSuchElementException(text);
                }
            }
        }
        // The entry position becomes the X value. For example, "12,30,7" gives points (0,12),
        // (1,30) and (2,7), and the X range 0 to 20 set in configureGraph shows up to 21 bars
        // before scrolling.
        DataPoint[] points = new DataPoint[values.size()];
        for (int i = 0; i < values.size(); i++){
            // for each points in the array of points
            int val = (int) values.get(i);
            DataPoint v = new DataPoint(i, val);
            points[i] = v;
        }
        barSeries = new BarGraphSeries<>(points);

        barColor = getColor(R.color.colorLevel);
        BarGraphSeries<DataPoint> series = barSeries;
        if (series != null) {
            // Styling is applied to the newly stored series, with values drawn above the bars
            // using the colour and size resources.
            series.setValueDependentColor(new SeriesStyle(4, this));
            // Set the spacing between the bars
            series.setSpacing(50);
            series.setDrawValuesOnTop(true);
            series.setValuesOnTopColor(getColor(R.color.graph_values_on_top));
            series.setValuesOnTopSize(getResources().getDimension(R.dimen.dRatio_rapport_barthickness));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("barSeries");
            throw null;
        }

    }

    /**
     * Sets the shared axis rules for one graph: manual bounds with both minima at 0 and X fixed to
     * 0 to 20, zoom and scroll on both axes, and the quiz title styling. The Y maximum is left to
     * the caller, which sets it after this call.
     */
    public final void configureGraph(GraphView graphView) {
        // Common graph setup code
        graphView.getGraphContentHeight();
        // set manual X and y bounds
        Viewport yViewport = graphView.getViewport();
        // operate on y
        yViewport.setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0); // minimum y axis
        Viewport xViewport = graphView.getViewport();
        // operate on x
        xViewport.setXAxisBoundsManual(true);
        graphView.getViewport().setMinX(0); // min value
        graphView.getViewport().setMaxX(20); // max value
        Viewport scalableViewport = graphView.getViewport();
        scalableViewport.setScalable(true);
        Viewport scalableYViewport = graphView.getViewport();
        scalableYViewport.setScalableY(true);
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.setTitle(getResources().getString(R.string.Lgraph_quiz_title));
        graphView.setTitleColor(getColor(R.color.quiz_answer_green_dark));
        graphView.setTitleTextSize(getResources().getDimension(R.dimen.dgraph_ratio_qstitletextsize));
    }

    public final void setupAds() {
        // Child-directed treatment and the G rating go into the global configuration through
        // toBuilder, which keeps its other settings. They are set before initialize and the load,
        // so they apply to this request.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
        MobileAds.setRequestConfiguration(builder.build());

        MobileAds.initialize(this, new AdsInitListener(1));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        String id = getString(R.string.key_admobInterstitialRapp);
        // The load result goes to AdLoadCallback; this method waits neither for it nor for
        // initialization.
        InterstitialAd.load(this,id,adRequest,new AdLoadCallback(this, 0));
    }

    /** Back without a loaded ad: a new interstitial load starts, as in the other version. */
    public final void reloadInterstitial() {
        // Repeats the full setup, so the configuration is written and initialize is called again
        // before the new load.
        setupAds();
    }

}
