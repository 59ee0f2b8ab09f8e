/*
 * Callback with two outcomes: onResponse for a reply with its status code, an extra value and the
 * reports array, and onPageSelected on failure.
 */
package unnamed;

import org.json.JSONArray;

/**
 * The answer to a request for the user's reports: the reports (onResponse), or none when the
 * request failed (onPageSelected, with the failed request's page).
 */
public interface ReportsCallback {
    void onResponse(int statusCode, int specValue, JSONArray dataArray);

    void onPageSelected(int page);
}
