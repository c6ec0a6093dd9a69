package com.dranoza.dranoza.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A span between a start and an end value (e.g. pick-up and drop-off times). The values are kept
 * as given; the order is not checked.
 */
public final class Range<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final T start;
    private final T end;

    public Range(T start, T end) {
        this.start = start;
        this.end = end;
    }

    public T getStart() {
        return start;
    }

    public T getEnd() {
        return end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Range)) return false;
        Range<?> other = (Range<?>) o;
        return Objects.equals(start, other.start) && Objects.equals(end, other.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }

    @Override
    public String toString() {
        return "Range(" + start + ", " + end + ")";
    }
}
