/*
 * Contract for a credential backend: it reports whether it works on this device, and it fetches or
 * clears credentials. Each request takes a cancellation signal, an executor and a callback for the
 * result.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onClearCredential(CredentialClearRequest request, CancellationSignal cancellationSignal, Executor executor, CredentialResultCallback callback);

    void onGetCredential(Context context, CredentialQuery query, CancellationSignal cancellationSignal, Executor executor, CredentialResultCallback callback);
}
