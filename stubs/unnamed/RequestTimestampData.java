/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a timestamp of a request: seconds and a counter.
 */
package unnamed;

public final class RequestTimestampData {
    public final long seconds;
    public final long increment;

    public RequestTimestampData(long seconds, long increment) {
        this.seconds = seconds;
        this.increment = increment;
    }
}
