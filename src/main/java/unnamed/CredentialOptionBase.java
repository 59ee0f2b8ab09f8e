/*
 * Holds the request bundle, the candidate query bundle and the supported types of a credential
 * option.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public abstract class CredentialOptionBase {
    public final Set mSupportedTypes;
    public final Bundle mCandidateQueryData;
    public final Bundle mRequestData;

    public CredentialOptionBase(Bundle requestData, Bundle candidateQueryData, Set supportedTypes) {
        this.mSupportedTypes = supportedTypes;
        this.mRequestData = requestData;
        this.mCandidateQueryData = candidateQueryData;
        // The caller's bundles are changed in place: both get auto-select allowed set to true and
        // a type priority of 500, so neither bundle may be null.
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
    }
}
