/*
 * Stand-in for Google Play services' TaskApiCall.Builder, which no registry serves: the call's
 * needed features, what runs it, whether failures are resolved for the user, and its method key.
 */
package unnamed;

public final class ApiCallBuilder {
    public ApiFeature[] features;
    public AvailabilityCall runner;
    public boolean autoResolve = true;
    public int methodKey;

    public static ApiCallBuilder create() {
        return new ApiCallBuilder();
    }

    public ApiCallBuilder build() {
        if (runner == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        // This returns the builder itself, not a TaskApiCall as Play services does.
        return this;
    }
}
