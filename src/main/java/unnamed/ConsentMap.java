/*
 * Wraps one untyped object and a kind byte that decides how it is read: as a consent-type map
 * filled directly or from integer codes and rendered by toString, as a hit store whose hits get a
 * first-send time or are deleted when stale, or as a provider whose result must not be null. Each
 * method casts the held object to the type it needs, so a caller must use only the methods that
 * match the instance's kind.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.EnumMap;

// kind 2 holds a consent map; other kinds hold a hit store or a wrapped provider
public final class ConsentMap implements ValueProvider {

    public final byte kind;
    /**
     * Not final; it holds the EnumMap, HitStore or ValueProvider, and stays null when the
     * byte-only constructor gets kind 4.
     */
    public Object consentMap;

    public ConsentMap(Object consentMap, byte kind) {
        this.kind = kind;
        this.consentMap = consentMap;
    }

    /**
     * Copies the entries, so later changes to the caller's map do not reach this instance.
     */
    public ConsentMap(EnumMap<ConsentType, ConsentSource> consentMap) {
        this.kind = 2;
        EnumMap<ConsentType, ConsentSource> copy = new EnumMap<>(ConsentType.class);
        this.consentMap = copy;
        copy.putAll(consentMap);
    }

    public ConsentMap(byte kind) {
        this.kind = kind;
        // Every kind except 4 starts with an empty EnumMap.
        switch (kind) {
            case 4:
                return;
            default:
                this.consentMap = new EnumMap<>(ConsentType.class);
                return;
        }
    }

    /**
     * A first send time of 0 marks an unsent hit, which is stamped with the current time in
     * gtm_hits; a hit that already has a time is instead checked for expiry.
     */
    public void updateHitSendTime(Hit hit) {
        long firstSendTime = hit.firstSendTime;
        long hitId = hit.id;
        HitStore store = (HitStore) this.consentMap;
        TimeSource clock = store.clock;
        if (firstSendTime == 0L) {
            // Serves only to throw NullPointerException when the store has no clock; the time
            // itself comes from System.currentTimeMillis.
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            SQLiteDatabase database = store.openDatabase();
            // If the database cannot be opened, nothing is written and the hit is left unchanged.
            if (database != null) {
                ContentValues values = new ContentValues();
                values.put("hit_first_send_time", Long.valueOf(currentTimeMillis));
                try {
                    database.update("gtm_hits", values, "hit_id=?", new String[]{String.valueOf(hitId)});
                    return;
                } catch (SQLiteException e) {
                    e.getMessage();
                    TagLog.log(5);
                    // A failed update deletes the hit rather than leaving it without a send time.
                    store.deleteHits(new String[]{String.valueOf(hitId)});
                    return;
                }
            }
        } else {
            clock.getClass();
            // hits first sent more than four hours ago are dropped
            if (firstSendTime + 14400000L < System.currentTimeMillis()) {
                // Example: a first send time of 1000 expires once the current time passes
                // 14401000.
                store.deleteHits(new String[]{String.valueOf(hitId)});
                TagLog.log(2);
            }
        }
    }

    public final void setConsent(ConsentType consentType, ConsentSource consentSource) {
        ((EnumMap) this.consentMap).put(consentType, consentSource);
    }

    /**
     * Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION,
     * and any other value to UNSET.
     */
    public final void setConsentFromCode(ConsentType consentType, int i) {
        setConsent(consentType, i != -30 ? i != -20 ? i != -10 ? i != 0 ? i != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION : ConsentSource.API : ConsentSource.MANIFEST : ConsentSource.API : ConsentSource.TCF);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2: {
                // Starts with "1", then appends one code per ConsentType in declaration order,
                // using UNSET for missing entries, so the length is one plus the number of consent
                // types.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource consentSource = (ConsentSource) ((EnumMap) this.consentMap).get(consentType);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    sb.append(consentSource.code);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Delegates to the wrapped provider and treats a null result as an error through
        // ErrorUtils.throwNpe.
        ServiceComponent component = (ServiceComponent) ((ValueProvider) this.consentMap).get();
        if (component != null) {
            return component;
        }
        ErrorUtils.throwNpe("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}
