/*
 * Stand-in for Firestore's Timestamp: a point in time, ordered by its milliseconds.
 */
package unnamed;

import java.util.Date;

public final class TimePoint implements Comparable<TimePoint> {
    public final long millis;

    public TimePoint(Date date) {
        this.millis = date.getTime();
    }

    public Date toDate() {
        return new Date(millis);
    }

    @Override
    public int compareTo(TimePoint other) {
        return Long.compare(millis, other.millis);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimePoint && ((TimePoint) other).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }
}
