/*
 * Holds a promo code and the state kept while it is checked.
 */
package unnamed;

/**
 * A request that checks a promo code; its session keeps the holder of the listener told how it
 * went (reportHolder, a ReportListenerHolder).
 */
public final class PromoCodeRequest {
    /**
     * What the request keeps while it runs.
     */
    public static final class Session {
        public Object reportHolder;
    }

    public final String code;
    /**
     * Final and made together with the request, so the session is never null.
     */
    public final Session session = new Session();

    // The screen that asked: its busy indicator goes when the request fails (KeyClickAction).
    public HostActivity activity;

    public PromoCodeRequest(String code) {
        this.code = code;
    }
}
