/*
 * Three strings for a server's place. toString joins them with slashes, so ("a", "b", "c") prints
 * "a/b/c" and a null part prints as "null".
 */
package unnamed;

/**
 * Where a server stands (its region, zone and sub-zone).
 */
public final class Locality {
    public final String region;
    public final String zone;
    public final String subZone;

    public Locality(String region, String zone, String subZone) {
        this.region = region;
        this.zone = zone;
        this.subZone = subZone;
    }

    @Override
    public String toString() {
        return region + "/" + zone + "/" + subZone;
    }
}
