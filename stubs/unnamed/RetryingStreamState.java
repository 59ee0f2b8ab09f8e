// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): RetriableStream.State: b buffer, c drained
// attempts, d active hedges, f winning attempt, g cancelled, a pass-through, h hedging frozen,
// e hedging attempt count. c(StreamAttempt)/b(StreamAttempt, StreamAttempt) give the state with an attempt closed / replaced.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RetryingStreamState {
    public final List b;
    public final Collection c;
    public final Collection d;
    public final StreamAttempt f;
    public final boolean g;
    public final boolean a;
    public final boolean h;
    public final int e;

    /**
     * No invariants are checked here, unlike gRPC's State, which rejects pass-through with a
     * buffer or without a winning attempt, and cancellation before a commit.
     */
    public RetryingStreamState(List b, Collection c, Collection d, StreamAttempt f, boolean g, boolean a, boolean h, int e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.a = a;
        this.h = h;
        this.e = e;
    }

    public RetryingStreamState c(StreamAttempt closed) {
        closed.c = true;
        if (!c.contains(closed)) {
            return this;
        }
        ArrayList drained = new ArrayList(c);
        drained.remove(closed);
        return new RetryingStreamState(b, Collections.unmodifiableCollection(drained), d, f, g, a, h, e);
    }

    public RetryingStreamState b(StreamAttempt oldHedge, StreamAttempt newHedge) {
        ArrayList hedges = new ArrayList(d);
        hedges.remove(oldHedge);
        hedges.add(newHedge);
        return new RetryingStreamState(b, c, Collections.unmodifiableCollection(hedges), f, g, a, h, e);
    }
}
