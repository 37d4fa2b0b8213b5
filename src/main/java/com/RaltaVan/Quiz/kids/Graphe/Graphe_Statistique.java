/*
 * Draws six bar graphs of stored quiz results, one per difficulty column, for the operation number
 * received in the "indOpera" extra. onCreate reads that number and hands it to
 * loadGraphesOnScreen, which runs one load method per graph. Each load method builds a fresh
 * ResultPresenter and calls loadSeries, which parses the stored comma-separated scores into the
 * shared series field. The caller then attaches that field to the matching graph, so every load
 * must come directly before its own attach. An interstitial ad is requested on creation and shown
 * when the user presses back, with Ad_Int holding the loaded ad in between.
 */
package com.RaltaVan.Quiz.Kids.Graphe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.RaltaVan.Quiz.kids.R;
import com.jjoe64.graphview.GraphView;

import f3.i_2;
import f3.j_2;
import f3.l_2;

import java.util.ArrayList;
import java.util.List;

import presenter.ResultPresenter;

public class Graphe_Statistique extends f.b_2 {

    /**
     * Written by loadSeries and read straight afterwards by loadGraphesOnScreen; each load
     * replaces it, so this one field serves all six graphs in turn.
     */
    private q7.a_2<q7.c_2> series;
    /**
     * Set in loadSeries before getBarColor is registered, so the callback returns the color
     * resource value.
     */
    private int colorBar;
    private int indexOpera;
    /**
     * Rebuilt by every load method with the current operation index; loadSeries queries whichever
     * instance was set last.
     */
    private ResultPresenter r;

    /**
     * Holds a loaded ad from the success callback until that ad is dismissed or fails to show;
     * null means no ad is ready.
     */
    private o3.a_2 Ad_Int;

    /**
     * Applies the same viewport settings, title text, title color and title size to a graph; the
     * six graphs differ only in the number set on their viewport later in loadGraphesOnScreen.
     */
    private void configGraph(GraphView g ){

        int h = (int) g.getGraphContentHeight();
        g.getViewport().I(true);

        g.getViewport().C(0);

        g.getViewport().H(true);
        g.getViewport().B(0);
        g.getViewport().z(20);

        g.getViewport().D(true);
        g.getViewport().E(true);

        g.getViewport().F(true);
        g.getViewport().G(true);

        g.setTitle(getResources().getString(R.string.title_graphe));
        g.setTitleColor( ContextCompat.getColor(this,R.color.graphe_title));
        g.setTitleTextSize(
                getResources().getDimension(R.dimen.graphmManager_txtTitle));
    }

    private void loadGraphesOnScreen(int index){

        GraphView grapheEasy = findViewById(R.id.grapheEasy);
        GraphView grapheMeduim = findViewById(R.id.grapheMeduim);
        GraphView grapheAdvanced = findViewById(R.id.grapheAdvanced);
        GraphView grapheHard = findViewById(R.id.grapheHard);
        GraphView grapheMaster = findViewById(R.id.grapheMaster);
        GraphView grapheKing = findViewById(R.id.grapheKing);

        configGraph(grapheEasy);
        configGraph(grapheMeduim);
        configGraph(grapheAdvanced);
        configGraph(grapheHard);
        configGraph(grapheMaster);
        configGraph(grapheKing);

        // All six loads share one try, so an exception in one graph, such as a token that
        // Integer.parseInt rejects, leaves that graph and every graph after it without a series,
        // while the graphs before it keep theirs.
        try {
            grapheEasy.getViewport().A(200);
            // If index is outside 1 to 6, no case in the load method runs, series keeps its last
            // value (null for the first graph), and that value is attached anyway.
            loadEasyData(index);

            grapheEasy.a(series);

            grapheMeduim.getViewport().A(300);
            loadMediumData(index);

            grapheMeduim.a(series);

            grapheAdvanced.getViewport().A(600);
            loadAdvancedData(index);

            grapheAdvanced.a(series);

            grapheHard.getViewport().A(600);
            loadHardData(index);

            grapheHard.a(series);

            grapheMaster.getViewport().A(800);
            loadMasterData(index);

            grapheMaster.a(series);

            grapheKing.getViewport().A(1000);
            loadKingData(index);

            grapheKing.a(series);
        }catch (Exception e){
            // a graph whose results cannot be read is left empty
        }

    }

    /**
     * For example, a stored string "12,7,30" becomes the points (0,12), (1,7) and (2,30): x is the
     * position in the string and y is the value. A token with spaces, such as " 7", makes parseInt
     * throw, which ends the try in loadGraphesOnScreen.
     */
    private void loadSeries(int indLev , int indOp){
        String w = r.getResults(indLev ,indOp );

        // A level never played has no results yet: its graph stays empty and the later ones load.
        String[] tab = w.isEmpty() ? new String[0] : w.split(",");
        List<Integer> valsL = new ArrayList<>();
        for (String s : tab) {
            valsL.add(Integer.parseInt(s));
        }
        q7.c_2[] k= new q7.c_2[valsL.size()];

        for (int i =0 ; i <valsL.size() ; i++ ){
            k[i] = new q7.c_2(i , valsL.get(i));
        }

        series  = new q7.a_2<q7.c_2>(k);
        colorBar = ContextCompat.getColor(this ,R.color.graphe_Barr);
        // getBarColor is passed as a per-point callback; it ignores the point, so every bar gets
        // colorBar.
        series.p(Graphe_Statistique.this::getBarColor);
        series.o(50);
        series.n(true);

        series.q(ContextCompat.getColor(this ,R.color.graphe_ValTop));
        series.r(getResources().getDimension(R.dimen.graphmManager_TopVlues));

    }

    /**
     * Each load method follows the same pattern: a new ResultPresenter for the index, then
     * loadSeries(index, column), where the column is 0 for easy, 1 for medium, 2 for advanced, 3
     * for hard, 4 for master and 5 for king. For example, index 3 here calls loadSeries(3, 2).
     */
    private  void loadAdvancedData(int index){
        r = new ResultPresenter(this,index);
        switch (index){
            case 1:
                loadSeries(1, 2);break;
            case 2:
                loadSeries(2, 2);break;
            case 3:
                loadSeries(3, 2);break;
            case 4:
                loadSeries(4, 2);break;
            case 5:
                loadSeries(5, 2);break;
            case 6:
                loadSeries(6, 2);break;
        }
    }
    private  void loadEasyData(int index){
        r = new ResultPresenter(this,index);
        switch (index){
            case 1:
                loadSeries(1, 0);break;
            case 2:
                loadSeries(2, 0);break;
            case 3:
                loadSeries(3, 0);break;
            case 4:
                loadSeries(4, 0);break;
            case 5:
                loadSeries(5, 0);break;
            case 6:
                loadSeries(6, 0);break;
        }

    }
    private  void loadHardData(int index){
        r = new ResultPresenter(this,index);
        switch (index){
            case 1:
                loadSeries(1, 3);break;
            case 2:
                loadSeries(2, 3);break;
            case 3:
                loadSeries(3, 3);break;
            case 4:
                loadSeries(4, 3);break;
            case 5:
                loadSeries(5, 3);break;
            case 6:
                loadSeries(6, 3);break;
        }
    }
    private  void loadKingData(int index){
        r = new ResultPresenter(this,index);
        switch (index){
            case 1:
                loadSeries(1, 5);break;
            case 2:
                loadSeries(2, 5);break;
            case 3:
                loadSeries(3, 5);break;
            case 4:
                loadSeries(4, 5);break;
            case 5:
                loadSeries(5, 5);break;
            case 6:
                loadSeries(6, 5);break;
        }
    }
    private  void loadMasterData(int index){
        r = new ResultPresenter(this,index);
        switch (index){
            case 1:
                loadSeries(1, 4);break;
            case 2:
                loadSeries(2, 4);break;
            case 3:
                loadSeries(3, 4);break;
            case 4:
                loadSeries(4, 4);break;
            case 5:
                loadSeries(5, 4);break;
            case 6:
                loadSeries(6, 4);break;
        }
    }
    private void loadMediumData(int index){
        r = new ResultPresenter(this,index);
        switch (index){
            case 1:
                loadSeries(1, 1);break;
            case 2:
                loadSeries(2, 1);break;
            case 3:
                loadSeries(3, 1);break;
            case 4:
                loadSeries(4, 1);break;
            case 5:
                loadSeries(5, 1);break;
            case 6:
                loadSeries(6, 1);break;
        }

    }

    private int getBarColor(q7.c_2 p){
        return colorBar;
    }


    private static void onAdsInitialized(k3.b_2 initializationStatus) {

    }

    /**
     * Called from onBackPressed. If no ad has arrived yet, nothing is shown now and a new load
     * starts instead.
     */
    private void showInterstitialAd() {
        if (Ad_Int != null) {
            Log.i("MyActivity", "Ad_Int is load");
            Ad_Int.d(this);
        } else {
            Log.i("MyActivity", "Ad_Int did not load");
            loadInterstitialAd();
        }
    }

    /**
     * Runs from onCreate and again from showInterstitialAd when no ad is ready. It makes two calls
     * on l_2, with onAdsInitialized as the callback of the second, then requests an ad for the
     * unit id in the interstitiel_ad_unit_id string.
     */
    public void loadInterstitialAd() {
        l_2.c(l_2.a().e().c(1).b("G").a());
        l_2.b(
                this,
                initializationStatus -> Graphe_Statistique.onAdsInitialized(initializationStatus));
        f3.e_2 adRequest = new f3.e_2.a_2().c();
        o3.a_2.a(
                this,
                getString(R.string.interstitiel_ad_unit_id),
                adRequest,
                new o3.b_2() {
                    @Override
                    public void a(j_2 loadAdError) {
                        // A failed load leaves Ad_Int null, so the next back press starts another
                        // load instead of showing an ad.
                        Log.i("MyActivity", loadAdError.c());
                        Ad_Int = null;
                    }

                    @Override
                    public void b(o3.a_2 interstitialAd) {
                        // The ad is stored before the full-screen callback is attached, so
                        // showInterstitialAd can use it as soon as this method returns.
                        Ad_Int = interstitialAd;

                        interstitialAd.b(
                                new i_2() {
                                    /**
                                     * Called when fullscreen content is dismissed.
                                     */
                                    @Override
                                    public void b() {
                                        // Clearing the reference here and on a failed show keeps a
                                        // used ad from being shown again; the next
                                        // showInterstitialAd starts a new load.
                                        Ad_Int = null;
                                        Log.i("MyActivity", "The ad was dismissed.");
                                    }

                                    /**
                                     * Called when fullscreen content failed to show.
                                     */
                                    @Override
                                    public void c(f3.a_2 adError) {
                                        Ad_Int = null;
                                        Log.i("MyActivity", "The ad failed to show.");
                                    }

                                    /**
                                     * Called when fullscreen content is shown.
                                     */
                                    @Override
                                    public void e() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // finish() comes first, so this activity is already finishing when the ad is shown.
        finish();
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphe_level);

        // The ad is requested before the graphs are built, so it has the whole visit to arrive
        // before a back press.
        loadInterstitialAd();

        Intent in = getIntent();
         // Without the extra, indexOpera keeps its default of 0, which no load method's switch
         // matches.
         if (in.hasExtra("indOpera")){
            indexOpera = in.getIntExtra("indOpera" , 0);
        }
        loadGraphesOnScreen(indexOpera);
    }

}
