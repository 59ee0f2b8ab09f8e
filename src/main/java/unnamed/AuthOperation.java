/*
 * Names one sign-in call and the app it belongs to. mfaInfo and totpInfo start null and are
 * assigned while the call is in progress.
 */
package unnamed;

/**
 * A call of the sign-in service by its name, for the app (AppHandle) it runs in; mfaInfo holds the
 * pending second factor challenge (first the session, second the enrolled factors) when the
 * account needs one, totpInfo the one-time password enrolment under way.
 */
public final class AuthOperation {
    public final String name;
    public final AppHandle app;
    public ClickListenerC mfaInfo;
    public Object totpInfo;

    public AuthOperation(String name, AppHandle app) {
        this.name = name;
        this.app = app;
    }

    public String getName() {
        return name;
    }
}
