/*
 * Stand-in for a Google Play services API's feature table, which no registry serves.
 */
package unnamed;

public final class Features {
    public static final ApiFeature base = new ApiFeature("base", 1L);

    private Features() {
    }
}
