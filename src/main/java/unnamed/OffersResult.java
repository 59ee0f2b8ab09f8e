/*
 * Holds only the response code of a store offers query.
 */
package unnamed;

/**
 * The store's answer to a query for subscription offers: 0 when it went well, else the error code.
 */
public class OffersResult {
    public int responseCode;
}
