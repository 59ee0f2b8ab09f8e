package unnamed;

/**
 * AppPreferences under the name other callers use: its preference accessors are AppPreferences'
 * own.
 */
public abstract class PrefsUtils extends AppPreferences {
}
