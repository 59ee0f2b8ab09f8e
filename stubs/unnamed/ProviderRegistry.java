/*
 * Stand-in for Firebase Authentication's registry of sign-in providers: the API keys of the apps
 * that may sign in with Facebook through the generic provider flow (none here).
 */
package unnamed;

public final class ProviderRegistry {
    public static final LookupMap supportedKeys = new LookupMap();
}
