package unnamed;

/**
 * Simple Unicode case folding of single code points.
 */
public abstract class CaseFolding {
    /**
     * The next code point of r's case orbit: the smallest of its case forms above r, else the
     * smallest of them; r itself when it has no other case.
     */
    public static int simpleFold(int r) {
        // For 'a' (97), the forms are 97, 65 and 65; none is above 97, so the smallest, 65 ('A'),
        // is returned. For 'A', 97 is above 65, so the orbit returns to 'a'.
        int[] forms = {Character.toLowerCase(r), Character.toUpperCase(r), Character.toTitleCase(r)};
        int next = Integer.MAX_VALUE;
        int smallest = r;
        for (int form : forms) {
            if (form > r && form < next) {
                next = form;
            }
            if (form < smallest) {
                smallest = form;
            }
        }
        // A code point with no other case, such as '1', has no form above it and none below it, so
        // it returns itself.
        return next != Integer.MAX_VALUE ? next : smallest;
    }
}
