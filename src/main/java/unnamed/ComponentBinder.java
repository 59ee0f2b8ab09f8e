/*
 * Static helpers: one adapts a Component to a Provider2, the other builds an https Uri from a
 * host, a path and a bundle.
 */
package unnamed;

/**
 * Binds components into providers.
 */
public abstract class ComponentBinder {
    /**
     * A provider that asks the component each time.
     */
    public static Provider2 bind(Component component) {
        // Calling getClass makes a null component throw NullPointerException at once rather than
        // later inside get.
        component.getClass();
        if (component instanceof Provider2) {
            return (Provider2) component;
        }
        return component::get;
    }

    /**
     * The https uri of path on host with the parameters as its query.
     */
    public static android.net.Uri buildUri(String host, String path, android.os.Bundle parameters) {
        android.net.Uri.Builder builder = new android.net.Uri.Builder().scheme("https").authority(host).path(path);
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            // Null values are skipped. Other values become query text through String.valueOf, so
            // an int 5 gives "5".
            if (value != null) {
                builder.appendQueryParameter(key, String.valueOf(value));
            }
        }
        return builder.build();
    }
}
