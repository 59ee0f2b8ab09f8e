/*
 * Parcelable sign-in credential that carries an ID token, given and family names, a profile URL,
 * an optional web credential and two secondary strings. Instances come from the constructor or
 * from a web credential alone. copy rebuilds an instance field by field, and writeToParcel writes
 * every field under fixed field numbers 1 to 7 between a header start and finish.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInCredential extends CredentialBase {
    /**
     * Unparceling is delegated to a shared creator dispatcher chosen by its byte argument.
     */
    public static final Parcelable.Creator<SignInCredential> CREATOR = new CreatorDispatcher((byte) 12);
    public final String givenName;
    public final WebCredential webSignInCredential;
    public final String idToken;
    public final String profileUrl;
    public final String familyName;
    public final String secondaryToken;
    public final String secondaryId;

    public SignInCredential(
            String idToken,
            String givenName,
            String familyName,
            WebCredential webSignInCredential,
            String profileUrl,
            String secondaryToken,
            String secondaryId) {
        // A null ID token is stored as an empty string, so getIdToken never returns null; the
        // other fields keep null exactly as given.
        this.idToken = idToken == null ? "" : idToken;
        this.givenName = givenName;
        this.familyName = familyName;
        this.webSignInCredential = webSignInCredential;
        this.profileUrl = profileUrl;
        this.secondaryToken = secondaryToken;
        this.secondaryId = secondaryId;
    }

    /**
     * Create a new SignInCredential from its WebSigninCredential.
     */
    public static SignInCredential fromWebSignInCredential(WebCredential webSignInCredential) {
        // Null is rejected with this message before building; every other field is null, and the
        // ID token becomes empty.
        Checks.checkNotNullMessage(webSignInCredential,
                "Must specify a non-null webSignInCredential");
        return new SignInCredential(null, null, null, webSignInCredential, null, null, null);
    }

    @Override
    public final String getIdToken() {
        return idToken;
    }

    @Override
    public final CredentialBase copy() {
        // The stored ID token is never null, so the copy keeps the same value, and the web
        // credential reference is passed on as is rather than rebuilt.
        String copyId = idToken;
        String copyGiven = givenName;
        String copyFamily = familyName;
        WebCredential copyWebCred = webSignInCredential;
        String copyProfile = profileUrl;
        String copySecondary = secondaryToken;
        String rawId2 = secondaryId;
        return new SignInCredential(
                copyId,
                copyGiven,
                copyFamily,
                copyWebCred,
                copyProfile,
                copySecondary,
                rawId2);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns a start position that finishHeader takes back once all seven fields
        // are written, so every field write must fall between these two calls.
        int startPos = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, idToken);
        ParcelWriter.writeString(out, 2, givenName);
        ParcelWriter.writeString(out, 3, familyName);
        ParcelWriter.writeParcelable(out, 4, webSignInCredential, flags);
        ParcelWriter.writeString(out, 5, profileUrl);
        ParcelWriter.writeString(out, 6, secondaryToken);
        ParcelWriter.writeString(out, 7, secondaryId);
        ParcelWriter.finishHeader(out, startPos);
    }
}
