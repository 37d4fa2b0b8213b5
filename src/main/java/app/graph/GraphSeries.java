/*
 * Bar-chart series for the GraphView library. It holds points sorted by x and draws each visible
 * point as a bar. All bar series on the same graph share a slot, and each bar takes a column by
 * its index among them. The viewport supplies the x range, and either the viewport or the second
 * scale supplies the y range. Every draw rebuilds the map from drawn rectangles to points.
 * valuesInRange and RangeIterator feed the drawing loop.
 */
package app.graph;

import V3.g_2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;

import charts.SeriesStyle;

import com.RaltaVan.Quiz.kids.Ui.GrapheStatistique;
import com.jjoe64.graphview.GraphView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

public final class GraphSeries {
    public SeriesStyle style;

    public final int defaultColor = -16746548;

    /**
     * Percent of a slot's width left empty between groups of bars. With a 100 px slot, 50 leaves
     * 50 px of gap.
     */
    public int spacing;

    /**
     * NaN means the minimum has not been computed yet. getMinY fills it once and then returns the
     * stored value.
     */
    public double cachedMinY = Double.NaN;

    public double cachedMaxY = Double.NaN;

    public final ArrayList values = new ArrayList();

    public final ArrayList extras = new ArrayList();

    public final HashMap properties = new HashMap();

    /**
     * Maps each rectangle drawn in the last draw call to its point. It is cleared at the start of
     * every draw.
     */
    public final HashMap dataPointRects = new HashMap();

    public float textSize;

    public int valuesOnTopColor;

    public boolean drawValuesOnTop;

    public final Paint paint;

    /**
     * Copies the points and rejects any x that is lower than the last non-NaN x before it. NaN x
     * values are skipped, so x values 1, NaN, 3 pass, but 3, 1 throws.
     */
    public GraphSeries(DataPoint[] dataPoints) {
        for (DataPoint dataPoint : dataPoints) {
            this.values.add(dataPoint);
        }
        if (this.values.size() > 1) {
            double xValue = ((DataPoint) this.values.get(0)).xValue;
            for (int i = 1; i < this.values.size(); i++) {
                if (!Double.isNaN(((DataPoint) this.values.get(i)).xValue)) {
                    if (xValue > ((DataPoint) this.values.get(i)).xValue) {
                        throw new IllegalArgumentException("The order of the values is not correct. X-Values have to be ordered ASC. First the lowest x value and at least the highest x value.");
                    }
                    xValue = ((DataPoint) this.values.get(i)).xValue;
                }
            }
        }
        this.paint = new Paint();
        new AccelerateInterpolator(2.0f);
    }

    public final void draw(GraphView graphView, Canvas canvas, boolean secondScale) {
        this.paint.setTextAlign(Paint.Align.CENTER);
        // A text size of 0 means unset, so it takes the size from the graph's grid label renderer.
        if (this.textSize == 0.0F) {
            this.textSize = graphView.getGridLabelRenderer().a.a;
        }
        this.paint.setTextSize(this.textSize);

        this.dataPointRects.clear();
        double maxX = graphView.getViewport().a(false);
        double minX = graphView.getViewport().c(false);
        double minY;
        double maxY;
        // A series plotted on the second scale takes its y bounds from that scale instead of from
        // the viewport.
        if (secondScale) {
            maxY = graphView.getSecondScale().c.c;
            minY = graphView.getSecondScale().c.d;
        } else {
            maxY = graphView.getViewport().b(false);
            minY = graphView.getViewport().d(false);
        }
        TreeSet allXValues = new TreeSet();

        // Collects the x values of all bar series and counts the values of this one
        int valueCount = 0;
        int seriesIndex = 0;
        int seriesCount = 0;
        // Only GraphSeries instances count toward seriesCount, so seriesIndex is this series'
        // position among the bar series on the graph.
        for (GraphSeries series : graphView.getSeries()) {
            if (series instanceof GraphSeries) {
                final boolean isCurrentSeries = series == this;
                if (isCurrentSeries) {
                    seriesIndex = seriesCount;
                }
                seriesCount++;
                Iterator it = series.valuesInRange(minX, maxX);
                if (it.hasNext()) {
                    allXValues.add(Double.valueOf(((DataPoint) it.next()).xValue));
                    if (isCurrentSeries) {
                        valueCount++;
                    }
                    while (it.hasNext()) {
                        allXValues.add(Double.valueOf(((DataPoint) it.next()).xValue));
                        if (isCurrentSeries) {
                            valueCount++;
                        }
                    }
                }
            }
        }

        // Nothing of this series is visible, so nothing is drawn and dataPointRects stays empty.
        if (valueCount == 0) {
            return;
        }
        // Finds the smallest positive gap between neighbouring distinct x values across all bar
        // series. For x values 1, 2 and 4, the gaps are 1 and 2, so minInterval becomes 1.
        Double previousX = null;
        double minInterval = 0.0d;
        Iterator iterator = allXValues.iterator();
        while (iterator.hasNext()) {
            Double currentX = (Double) iterator.next();
            if (previousX != null) {
                double interval = Math.abs(currentX.doubleValue() - previousX.doubleValue());
                if (minInterval == 0.0d || (interval > 0.0d && interval < minInterval)) {
                    minInterval = interval;
                }
            }
            previousX = currentX;
        }

        int xIntervals;
        // A single distinct x value has no gap, so one slot spans the whole width.
        if (minInterval == 0.0d) {
            xIntervals = 1;
        } else {
            // Number of slot positions across the visible range. A range of 0 to 10 with a gap of
            // 1 gives 11 positions.
            xIntervals = (int) Math.round((maxX - minX) / minInterval) + 1;
        }

        Iterator pointsInRange = valuesInRange(minX, maxX);
        // Width per gap between slot positions. 1000 px of content and 11 positions give 100 px.
        int slotWidth = xIntervals == 1 ? graphView.getGraphContentWidth() : graphView.getGraphContentWidth() / (xIntervals - 1);
        // Integer arithmetic. spacing 50 and slotWidth 100 give 50, and the next line caps the gap
        // at 98% of the slot.
        double spacingWidth = (double) ((this.spacing * slotWidth) / 100);
        double min = Math.min(spacingWidth, (double) (slotWidth * 0.98f));
        double halfWidth = (double) (slotWidth / 2);
        double rangeY = maxY - minY;
        double rangeX = maxX - minX;
        double contentHeight = (double) graphView.getGraphContentHeight();
        double contentWidth = (double) graphView.getGraphContentWidth();
        double contentLeft = (double) graphView.getGraphContentLeft();
        double contentTop = (double) graphView.getGraphContentTop();
        double freeWidth = ((double) slotWidth) - min;
        // The rest of the slot is split evenly among the bar series. (100 - 50) / 2 gives 25 px
        // per bar.
        double barWidth = freeWidth / ((double) seriesCount);
        while (pointsInRange.hasNext()) {
            DataPoint dataPoint = (DataPoint) pointsInRange.next();
            // Y positions are scaled against the visible y range. The canvas y axis grows
            // downward, so they are later subtracted from the bottom edge.
            double scaledY = ((dataPoint.yValue - minY) / rangeY) * contentHeight;
            double scaledZero = ((0.0d - minY) / rangeY) * contentHeight;
            double scaledX = ((dataPoint.xValue - minX) / rangeX) * contentWidth;
            if (this.style != null) {
                // With a style set, the colour comes from the bar colour of the GrapheStatistique
                // screen stored in the style. Without one, the fixed default colour is used.
                this.paint.setColor(((GrapheStatistique) this.style.screen).barColor);
            } else {
                this.paint.setColor(this.defaultColor);
            }
            // The slot is centred on the point's x pixel and inset by half the gap, and the bar is
            // then shifted right by one bar width per earlier series. With scaledX 300,
            // contentLeft 0, halfWidth 50, min 50, barWidth 25 and index 1, left is 300 - 50 + 25
            // + 25 = 300.
            double left = seriesIndex * barWidth + (min / 2.0d + (scaledX + contentLeft - halfWidth));
            double valueY = contentTop - scaledY + contentHeight;
            double right = left + barWidth;
            double zeroY = contentTop - scaledZero + contentHeight;
            // The zero line is raised by 4 or 1 pixels, depending on the renderer's h flag.
            double zeroLine = zeroY - (graphView.getGridLabelRenderer().a.h ? 4 : 1);
            // A bar whose value pixel lies below the zero line is negative. It hangs from the zero
            // line down to the value.
            boolean negValue = valueY > zeroLine;
            double barTop;
            double barBottom;
            if (negValue) {
                barTop = zeroLine + (graphView.getGridLabelRenderer().a.h ? 4 : 1);
                barBottom = valueY;
            } else {
                barTop = valueY;
                barBottom = zeroLine;
            }

            // The bar is clipped to the content area. The clipped rectangle is the one stored for
            // hit lookup.
            double rectLeft = Math.max(left, contentLeft);
            double rectRight = Math.min(right, contentLeft + contentWidth);
            double contentBottom = contentTop + contentHeight;
            double rectBottom = Math.min(barBottom, contentBottom);
            double rectTop = Math.max(barTop, contentTop);
            this.dataPointRects.put(new g_2(rectLeft, rectTop, rectRight, rectBottom), dataPoint);
            canvas.drawRect((float) rectLeft, (float) rectTop, (float) rectRight, (float) rectBottom, this.paint);
            if (this.drawValuesOnTop) {
                double valueTextY;
                if (negValue) {
                    // The label of a negative bar goes under the bar and is clamped to the content
                    // bottom.
                    valueTextY = rectBottom + this.textSize + 4.0d;
                    if (valueTextY > contentBottom) {
                        valueTextY = contentBottom;
                    }
                } else {
                    valueTextY = rectTop - 4.0d;
                    if (valueTextY <= contentTop) {
                        // A positive bar reaching the top edge would have its label cut off, so
                        // the label is moved down into the content area.
                        valueTextY += contentTop + 4.0d;
                    }
                }
                this.paint.setColor(this.valuesOnTopColor);
                // The renderer formats the label, and the CENTER alignment set at the start of
                // draw centres it on the bar.
                canvas.drawText(graphView.getGridLabelRenderer().p.B(dataPoint.yValue, false), (float) (rectLeft + rectRight) / 2.0f, (float) valueTextY, this.paint);
            }
        }
    }

    /**
     * Relies on the ascending x order checked in the constructor. An empty series reports 0.
     */
    public final double getMaxX() {
        if (this.values.isEmpty()) {
            return 0.0d;
        }
        return ((DataPoint) this.values.get(this.values.size() - 1)).xValue;
    }

    /**
     * Scans all points once and caches the result in cachedMaxY. An empty series reports 0.
     */
    public final double getMaxY() {
        if (this.values.isEmpty()) {
            return 0.0d;
        }
        if (!Double.isNaN(this.cachedMaxY)) {
            return this.cachedMaxY;
        }
        double d = ((DataPoint) this.values.get(0)).yValue;
        for (int i = 1; i < this.values.size(); i++) {
            if (d < ((DataPoint) this.values.get(i)).yValue) {
                d = ((DataPoint) this.values.get(i)).yValue;
            }
        }
        this.cachedMaxY = d;
        return d;
    }

    public final double getMinX() {
        if (this.values.isEmpty()) {
            return 0.0d;
        }
        return ((DataPoint) this.values.get(0)).xValue;
    }

    public final double getMinY() {
        if (this.values.isEmpty()) {
            return 0.0d;
        }
        if (!Double.isNaN(this.cachedMinY)) {
            return this.cachedMinY;
        }
        double d = ((DataPoint) this.values.get(0)).yValue;
        for (int i = 1; i < this.values.size(); i++) {
            if (d > ((DataPoint) this.values.get(i)).yValue) {
                d = ((DataPoint) this.values.get(i)).yValue;
            }
        }
        this.cachedMinY = d;
        return d;
    }

    /**
     * If the range covers every x, the whole list is returned as is. Otherwise RangeIterator
     * returns the in-range points plus at most one point on each side.
     */
    public final Iterator valuesInRange(double from, double to) {
        if (from <= getMinX() && to >= getMaxX()) {
            return this.values.iterator();
        }
        return new RangeIterator(this, from, to);
    }
}
