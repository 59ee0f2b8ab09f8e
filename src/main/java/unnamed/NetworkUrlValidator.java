/*
 * Decides whether a network request metric is accepted. The URL must be non-blank and parse as a
 * URI, and it must match a whitelisted domain when the app defines the
 * firebase_performance_whitelisted_domains array. The host must be non-blank and at most 255
 * characters, the scheme http or https, with no user info and a port that is unset or positive.
 * The metric then needs a known HTTP method, non-negative sizes and optional timings, and a
 * positive client start time and response-completed time. A response code must be present and,
 * when present, above 0. Any failed check returns false.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.net.URI;

public final class NetworkUrlValidator extends Validator {
    public static final Logger2 LOGGER = Logger2.getInstance();
    public final Context context;
    public final NetworkRequestMetric metric;

    public NetworkUrlValidator(NetworkRequestMetric networkRequestMetric, Context context) {
        this.context = context;
        this.metric = networkRequestMetric;
    }

    @Override
    public final boolean isValid() {
        NetworkRequestMetric networkRequestMetric;
        HttpMethod httpMethod;
        String url = this.metric.getUrl();
        if (!(url == null ? true : url.trim().isEmpty())) {
            NetworkRequestMetric urlMetric = this.metric;
            String resultUrl = urlMetric.getUrl();
            URI uri = null;
            if (resultUrl != null) {
                try {
                    // A URL that URI.create rejects is logged and leaves uri null, which fails
                    // validation below.
                    uri = URI.create(resultUrl);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    LOGGER.warn("getResultUrl throws exception %s", e.getMessage());
                }
            }
            if (uri == null) {
                LOGGER.getClass();
                return false;
            }
            Context appContext = this.context;
            Resources resources = appContext.getResources();
            int identifier = resources.getIdentifier("firebase_performance_whitelisted_domains", "array", appContext.getPackageName());
            // A resource id of 0 means the app defines no whitelist, and the domain check is
            // skipped. The array is read once and cached in DomainWhitelist.domains for later
            // calls.
            if (identifier != 0) {
                Logger2.getInstance().getClass();
                if (DomainWhitelist.domains == null) {
                    DomainWhitelist.domains = resources.getStringArray(identifier);
                }
                String host = uri.getHost();
                if (host != null) {
                    String[] domains = DomainWhitelist.domains;
                    int length = domains.length;
                    int i = 0;
                    while (true) {
                        if (i < length) {
                            // An entry matches when it appears anywhere in the host as a
                            // substring; a host that matches no entry fails. A null host skips
                            // this loop but fails the host check below.
                            if (host.contains(domains[i])) {
                                break;
                            }
                            i++;
                        } else {
                            uri.toString();
                            LOGGER.getClass();
                            return false;
                        }
                    }
                }
            }
            String hostName = uri.getHost();
            if (hostName == null || hostName.trim().isEmpty() || hostName.length() > 255) {
                LOGGER.getClass();
                return false;
            }
            String scheme = uri.getScheme();
            if (scheme == null || (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))) {
                LOGGER.getClass();
                return false;
            } else if (uri.getUserInfo() != null) {
                LOGGER.getClass();
                return false;
            } else if (!(uri.getPort() == -1 || uri.getPort() > 0)) {
                LOGGER.getClass();
                return false;
            } else {
                NetworkRequestMetric methodMetric = this.metric;
                if (methodMetric.hasHttpMethod()) {
                    httpMethod = methodMetric.getHttpMethod();
                } else {
                    httpMethod = null;
                }
                // A metric with no HTTP method is treated as null and rejected, just like an
                // unknown method.
                if (httpMethod == null || httpMethod == HttpMethod.HTTP_METHOD_UNKNOWN) {
                    networkRequestMetric = this.metric;
                    networkRequestMetric.getHttpMethod().toString();
                    LOGGER.getClass();
                    return false;
                } else if (this.metric.hasHttpResponseCode() && this.metric.getHttpResponseCode() <= 0) {
                    LOGGER.getClass();
                    return false;
                } else if (this.metric.hasRequestPayloadBytes() && this.metric.getRequestPayloadBytes() < 0) {
                    LOGGER.getClass();
                    return false;
                } else if (this.metric.hasResponsePayloadBytes() && this.metric.getResponsePayloadBytes() < 0) {
                    LOGGER.getClass();
                    return false;
                } else if (!this.metric.hasClientStartTimeUs() || this.metric.getClientStartTimeUs() <= 0) {
                    LOGGER.getClass();
                    return false;
                } else if (this.metric.hasTimeToRequestCompletedUs() && this.metric.getTimeToRequestCompletedUs() < 0) {
                    LOGGER.getClass();
                    return false;
                } else if (this.metric.hasTimeToResponseInitiatedUs() && this.metric.getTimeToResponseInitiatedUs() < 0) {
                    LOGGER.getClass();
                    return false;
                } else if (!this.metric.hasTimeToResponseCompletedUs() || this.metric.getTimeToResponseCompletedUs() <= 0) {
                    LOGGER.getClass();
                    return false;
                } else if (this.metric.hasHttpResponseCode()) {
                    return true;
                } else {
                    LOGGER.getClass();
                    return false;
                }
            }
        } else {
            LOGGER.getClass();
            return false;
        }
    }
}
