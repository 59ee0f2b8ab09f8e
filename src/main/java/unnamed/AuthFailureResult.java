/*
 * Describes a failed sign-in: the status and the credential, email and tenant. Only details can
 * change after construction.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A failed sign-in: its status, and what the user may go on with (the credential, email and
 * tenant); details holds what the pending result carries.
 */
public class AuthFailureResult {
    public final Status status;
    public final ProviderCredential credential;
    public final String email;
    public final String tenantId;
    /**
     * Not final and not set by the constructor, so it stays null until someone assigns it.
     */
    public Object details;

    public AuthFailureResult(Status status, ProviderCredential credential, String email, String tenantId) {
        this.status = status;
        this.credential = credential;
        this.email = email;
        this.tenantId = tenantId;
    }
}
