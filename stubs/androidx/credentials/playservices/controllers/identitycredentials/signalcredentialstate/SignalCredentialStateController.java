/*
 * Stand-in for the credential state controller of androidx.credentials' Play services part
 * (credentials-play-services-auth), which the build does not take in, under the synthetic lambda
 * name the code calls: it hands the answer to the callback.
 */
package androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate;

import unnamed.SignalResultCallback;
import unnamed.SignalStateResponse;

public final class SignalCredentialStateController {

    public static void $r8$lambda$KrTtx6vXoS47G4MDU3Ul3ZfTkJ4(SignalResultCallback callback, SignalStateResponse response) {
        callback.onResult(response);
    }
}
