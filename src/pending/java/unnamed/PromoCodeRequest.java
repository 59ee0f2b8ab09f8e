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
    public final Session session = new Session();

    public PromoCodeRequest(String code) {
        this.code = code;
    }
}
