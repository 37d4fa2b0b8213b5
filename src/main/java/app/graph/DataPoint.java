/*
 * Serializable x/y pair plotted by the bar series, printed as "[x/y]".
 */
package app.graph;

import java.io.Serializable;

public final class DataPoint implements Serializable {
    public double xValue;
    public double yValue;

    @Override
    public final String toString() {
        return "[" + this.xValue + "/" + this.yValue + "]";
    }
}
