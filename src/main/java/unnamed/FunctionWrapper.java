/*
 * invoke builds the names map whatever kind holds: when config matches names without regard to
 * case, it maps each element's lower-cased name to its index; otherwise it returns an empty map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

/**
 * A function over a descriptor and its settings, picked by kind. Kind 22: the other names its
 * elements are known by (lower case, when the settings match names without regard to case), each
 * to its element's index.
 */
public final class FunctionWrapper {
    public final DecodeOptions options;
    public final JsonConfig config;
    public final byte kind;

    public FunctionWrapper(DecodeOptions options, JsonConfig config, byte kind) {
        this.options = options;
        this.config = config;
        this.kind = kind;
    }

    public Object invoke() {
        HashMap names = new HashMap();
        if (config.caseInsensitiveNames) {
            for (int i = 0; i < options.getElementsCount(); i++) {
                names.put(options.getElementName(i).toLowerCase(Locale.ROOT), i);
            }
        }
        return names;
    }
}
