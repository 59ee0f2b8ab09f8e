// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): RetriableStream, the
// client stream that retries or hedges its attempts (StreamAttempt). Its per-attempt listener is
// TaggedDispatcher; the fields keep the code's names: i lock, o state, n insight, r/q counters,
// b/c executors, d scheduler, f retry policy, g hedging policy, m throttle, v scheduled retry.
package unnamed;

import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RetryingStream {
    // The attempt count header ("grpc-previous-rpc-attempts") and the pushback header.
    public static final GrpcMetadataKey E = new GrpcMetadataKey("grpc-previous-rpc-attempts");
    public static final GrpcMetadataKey F = new GrpcMetadataKey("grpc-retry-pushback-ms");
    public static final Random H = new Random();
    public static boolean I;

    public final Object i = new Object();
    public volatile RetryingStreamState o;
    public final CallInsightBuilder n = new CallInsightBuilder();
    public final AtomicInteger r = new AtomicInteger();
    public final AtomicInteger q = new AtomicInteger();
    public final AtomicBoolean p = new AtomicBoolean();
    public Executor b;
    public Executor c;
    public ScheduledExecutorService d;
    public boolean h;
    public GrpcRetryPolicy f;
    public Hedging g;
    public RetryThrottle m;
    public RetryFutureCanceller v;
    public long x;

    /** The hedging policy: c the status codes that are hedged again. */
    public static class Hedging {
        /**
         * Only the hedged codes are held; gRPC's HedgingPolicy also carries the maximum attempts
         * and the hedging delay.
         */
        public Set<GrpcStatusCode> c;
    }

    /** Whether the stream is ready for more messages. */
    public abstract boolean a();

    /** Commits the attempt: the task that cancels the other attempts, or null. */
    public abstract Runnable n(StreamAttempt substream);

    /** A new attempt (numbered previousAttempts), or null when none may start. */
    public abstract StreamAttempt o(int previousAttempts, boolean isTransparentRetry, boolean isHedge);

    /** Stops further hedging. */
    public abstract void r();

    /** Whether another hedge is to start for the state. */
    public abstract boolean s(RetryingStreamState state);

    /** Schedules the next hedge after the pushback (ms), or none. */
    public abstract void t(Integer pushbackMs);

    /** Starts the attempt: replays the buffered messages into it. */
    public abstract void w(StreamAttempt substream);

    /** Closes the call's listener with the status. */
    public abstract void u(GrpcStatus status, GrpcRpcProgress progress, GrpcMetadata trailers);
}
