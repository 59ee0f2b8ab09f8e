/*
 * Keeps a filtered set of user property names in allowedNames. The constructor passes a
 * PropertyObserver wrapping this object to appMeasurementSdk.a.f and then creates the set. Each
 * filterUserProperties call rebuilds the set from the names given: it keeps only well-formed
 * names, replaces those NameMapper knows with their mapped form, and caps how many are kept.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UserPropertyFilter implements FilterCallback {
    public final PropertyListener listener;
    public final HashSet allowedNames;

    public UserPropertyFilter(AppMeasurementSdk appMeasurementSdk, PropertyListener propertyListener) {
        this.listener = propertyListener;
        PropertyObserver observer = new PropertyObserver(this, (byte) 1);
        appMeasurementSdk.a.f(observer);
        this.allowedNames = new HashSet();
    }

    @Override
    public final void filterUserProperties(Set set) {
        // allowedNames is cleared first and refilled only at the end, so it holds just the latest
        // call's result. An empty input leaves it empty.
        HashSet hashSet = this.allowedNames;
        hashSet.clear();
        HashSet hashSet2 = new HashSet();
        Iterator it = set.iterator();
        // Keeps at most 50 names made of letters, digits and '_' that start with a letter
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String str = (String) it.next();
            // The cap is checked before each name, so at most 50 distinct names are kept. Which 50
            // are kept depends on the iteration order of set, and the remaining names are never
            // examined.
            if (hashSet2.size() >= 50) {
                break;
            }
            NameValidator validator = Validation.instance;
            // Null and empty names are skipped.
            if (str != null && str.length() != 0) {
                int codePointAt = str.codePointAt(0);
                // This first pass also lets a leading '_' through, but the second pass below
                // requires a letter, so '_x' is rejected in the end.
                if (Character.isLetter(codePointAt) || (codePointAt == 95 && str.length() != 0)) {
                    int length = str.length();
                    // Scanning goes by code point, so a character outside the Basic Multilingual
                    // Plane advances charCount by 2.
                    int charCount = Character.charCount(codePointAt);
                    boolean z = true;
                    while (true) {
                        if (charCount < length) {
                            int codePointAt2 = str.codePointAt(charCount);
                            // 'a-b' fails here at '-', while 'score_1' passes.
                            if (codePointAt2 == 95 || Character.isLetterOrDigit(codePointAt2)) {
                                charCount += Character.charCount(codePointAt2);
                            } else {
                                z = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (z) {
                        if (str.length() != 0) {
                            int codePointAt3 = str.codePointAt(0);
                            if (Character.isLetter(codePointAt3)) {
                                int length2 = str.length();
                                int charCount2 = Character.charCount(codePointAt3);
                                boolean z2 = true;
                                while (true) {
                                    if (charCount2 < length2) {
                                        int codePointAt4 = str.codePointAt(charCount2);
                                        if (codePointAt4 == 95 || Character.isLetterOrDigit(codePointAt4)) {
                                            charCount2 += Character.charCount(codePointAt4);
                                        } else {
                                            z2 = false;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (z2) {
                                    // The set merges a mapped name with an identical name that is
                                    // already kept.
                                    String mapped = NameMapper.map(str, UserPropertyNames.originalNames, UserPropertyNames.mappedNames);
                                    if (mapped != null) {
                                        str = mapped;
                                    }
                                    hashSet2.add(str);
                                }
                            }
                        }
                    }
                }
            }
        }
        hashSet.addAll(hashSet2);
    }
}
