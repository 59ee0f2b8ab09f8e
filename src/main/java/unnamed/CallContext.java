/*
 * current never returns null: a thread with nothing set in local gets ROOT, one shared default.
 */
package unnamed;

/**
 * The context a call is made in (gRPC's Context), kept per thread; ROOT when none was attached.
 */
public final class CallContext {
    public static final CallContext ROOT = new CallContext();
    public static final ThreadLocal<CallContext> local = new ThreadLocal<>();

    public static CallContext current() {
        CallContext context = local.get();
        return context != null ? context : ROOT;
    }
}
