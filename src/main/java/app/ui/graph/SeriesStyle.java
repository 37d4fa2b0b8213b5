package app.ui.graph;

import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.jjoe64.graphview.ValueDependentColor;
import com.jjoe64.graphview.series.DataPoint;

/**
 * Bar colour of the statistics charts: every bar takes the screen's barColor.
 */
public final class SeriesStyle implements ValueDependentColor<DataPoint> {
    public final GrapheStatistique activity;

    public SeriesStyle(int kind, GrapheStatistique activity) {
        this.activity = activity;
    }

    @Override
    public int get(DataPoint data) {
        return activity.barColor;
    }
}
