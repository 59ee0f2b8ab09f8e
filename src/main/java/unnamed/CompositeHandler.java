/*
 * Settings parser that reads the cache lifetime, the expiry time and the report-collection flag
 * from a JSON payload into SettingsData.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 19: the crash reporter's settings of version 3: cache_duration (seconds, an hour when
 * absent), expires_at (else from now), features.collect_reports.
 */
public final class CompositeHandler implements SettingsParser {
    public final byte kind;

    public CompositeHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData parse(ClockProvider clock, JSONObject payload) throws JSONException {
        int cacheDuration = payload.optInt("cache_duration", 3600);
        // Without expires_at, expiry is now plus the duration in milliseconds, so the default 3600
        // gives now plus 3,600,000.
        long expiresAt = payload.has("expires_at") ? payload.getLong("expires_at") : clock.now() + cacheDuration * 1000L;
        JSONObject features = payload.optJSONObject("features");
        // A missing features object or key counts as true, so reports are collected unless set to
        // false.
        boolean collectReports = features == null || features.optBoolean("collect_reports", true);
        return new SettingsData(cacheDuration, expiresAt, collectReports);
    }
}
