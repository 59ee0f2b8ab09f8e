/*
 * Stand-in for Google Play services' Feature, which no registry serves: a feature of the
 * services that an API call needs, by name and version.
 */
package unnamed;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
