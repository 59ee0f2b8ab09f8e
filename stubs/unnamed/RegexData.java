/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a regular expression value.
 */
package unnamed;

public final class RegexData {
    public final String pattern;
    public final String options;

    public RegexData(String pattern, String options) {
        this.pattern = pattern;
        this.options = options;
    }
}
