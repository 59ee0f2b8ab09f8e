/*
 * Helper whose kind selects its role. It stores the achievements download state and time in
 * languages_preferences, creates MessageDigest instances by name, and builds an EncoderResult for
 * the AV1 mime type. Preference writes use apply, so they return at once and reach disk
 * asynchronously.
 */
package unnamed;

import android.content.Context;

/**
 * Kind 5: records in the preferences when the achievements file was downloaded.
 */
public final class PreferenceHelper implements EncoderFactory, CipherFactory {
    public final byte kind;

    public PreferenceHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * The state of the achievements download: 1 done, 0 not (or failed).
     */
    public static void setState(Context context, int state) {
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putInt("pref_achievements_download_state", state).apply();
    }

    public final void apply(Context context) {
        // Only kind 5 writes here; any other kind returns without touching preferences.
        switch (kind) {
            case 5:
                context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                        .putLong("pref_achievements_downloaded", AppUtils.currentTimeMillis()).apply();
                return;
        }
    }

    /**
     * Kind 22: makes message digests (EventDispatcher.preferenceWrapper).
     */
    @Override
    public Object create(String name, java.security.Provider provider) throws java.security.GeneralSecurityException {
        // Without a provider, the most preferred installed provider that offers the algorithm is
        // used. An unknown name throws NoSuchAlgorithmException, which is a
        // GeneralSecurityException.
        return provider == null ? java.security.MessageDigest.getInstance(name) : java.security.MessageDigest.getInstance(name, provider);
    }

    /**
     * Kind 16: chooses the AV1 video encoder.
     */
    @Override
    public EncoderResult createEncoder(String mime, int format, java.util.EnumMap params) {
        // The mime type is fixed; the requested mime, format, params and this kind are passed
        // along unchanged.
        return new EncoderResult("video/av01", kind, mime, format, params);
    }
}
