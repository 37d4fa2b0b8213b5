/*
 * Iterates over a GraphSeries' ordered points limited to an x range, adding the nearest point
 * outside each end. The constructor moves to the last point before `from`, and `pending` holds the
 * first point in range. next() then walks forward and stops after the first point past `to`. For x
 * values 0 to 4 and a range of 1.5 to 2.5, it yields 1, 2 and 3.
 */
package app.graph;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RangeIterator implements Iterator {

    public DataPoint current;

    /**
     * Holds the first point at or after `from` while `current` is the point just before it. next()
     * returns that point second.
     */
    public DataPoint pending;

    // Allows one point past the end of the range to be returned
    public boolean allowBeyondEnd;

    public final double from;

    public final double to;

    public final Iterator iterator;

    public RangeIterator(GraphSeries series, double from, double to) {
        this.from = from;
        this.to = to;
        this.iterator = series.values.iterator();
        this.current = null;
        this.pending = null;
        this.allowBeyondEnd = true;
        DataPoint dataPoint = null;
        if (this.iterator.hasNext()) {
            dataPoint = (DataPoint) this.iterator.next();
        }
        // The first point is already in range, so there is no point before the range to add.
        if (dataPoint != null) {
            if (dataPoint.xValue >= from) {
                this.current = dataPoint;
                return;
            }
            // Starts with the last point before the range
            while (this.iterator.hasNext()) {
                this.current = (DataPoint) this.iterator.next();
                if (this.current.xValue >= this.from) {
                    this.pending = this.current;
                    this.current = dataPoint;
                    return;
                }
                dataPoint = this.current;
            }
            // Every point lies before `from`, so the iterator yields nothing, not even the last
            // point.
            this.current = null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.current == null) {
            return false;
        }
        // A point beyond `to` is returned only while allowBeyondEnd is still true, which allows
        // exactly one such point.
        if (!(this.current.xValue <= this.to) && !this.allowBeyondEnd) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            DataPoint dataPoint = this.current;
            // Returning a point past `to` closes the range, so the next hasNext() reports false.
            if (this.current.xValue > this.to) {
                this.allowBeyondEnd = false;
            }
            if (this.pending != null) {
                this.current = this.pending;
                this.pending = null;
            } else if (this.iterator.hasNext()) {
                this.current = (DataPoint) this.iterator.next();
            } else {
                this.current = null;
            }
            return dataPoint;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
