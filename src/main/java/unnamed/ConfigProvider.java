/*
 * Hands out one part of a ModuleConfig, chosen by kind, through the Supplier interface. A second
 * constructor leaves config null and instead carries a pair of objects, with isEnabled reading a
 * switch from the first.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * Gives one part of a module's configuration: 0 the context, 1 the options, 2 the settings.
 */
public class ConfigProvider implements Supplier<Object> {
    public final ModuleConfig config;
    public final byte kind;

    public ConfigProvider(ModuleConfig config, byte kind) {
        this.config = config;
        this.kind = kind;
    }

    // Kind 21: the bonus game dialog's skip choice of a dialog coordinator (first) in an activity
    // (second); the popup's actions carry it out (DialogDismissListener kind 0).
    public Object first;
    public Object second;

    public ConfigProvider(Object first, Object second, byte kind) {
        this.config = null;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only kinds 0 and 1 are matched; every other kind, 2 included, gets the settings.
        switch (kind) {
            case 0:
                return config.context;
            case 1:
                return config.options;
            default:
                return config.settings;
        }
    }

    /**
     * As the in-app messages' data collection switch (first, a Boolean): on unless set false.
     */
    public boolean isEnabled() {
        // Only a Boolean.FALSE in first turns this off: null, Boolean.TRUE or any other object all
        // give true.
        return !Boolean.FALSE.equals(first);
    }
}
