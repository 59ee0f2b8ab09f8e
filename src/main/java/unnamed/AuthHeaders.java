/*
 * Holds the auth and App Check token sources, with two static header keys, Authorization and
 * x-firebase-appcheck, both built on the string marshaller.
 */
package unnamed;

import java.util.BitSet;

public final class AuthHeaders {

    public static final HeaderKey AUTHORIZATION_HEADER;
    public static final HeaderKey APP_CHECK_HEADER;
    public final AuthTokenSource authSource;
    public final AppCheckTokenSource appCheckSource;

    static {
        // Both keys share this one marshaller instance.
        HeaderMarshaller marshaller = HeaderMetadata.STRING_MARSHALLER;
        BitSet validChars = HeaderChars.VALID_CHARS;
        AUTHORIZATION_HEADER = new HeaderKey("Authorization", marshaller);
        APP_CHECK_HEADER = new HeaderKey("x-firebase-appcheck", marshaller);
    }

    public AuthHeaders(AuthTokenSource authSource, AppCheckTokenSource appCheckSource) {
        this.authSource = authSource;
        this.appCheckSource = appCheckSource;
    }
}
