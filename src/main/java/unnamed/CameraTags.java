/*
 * Declares two config options, a tag bundle under "camerax.tag_bundle" and an Integer under
 * "use_case_camera_state.tag", created once in the static initializer after ConfigOption's class
 * has been initialized.
 */
package unnamed;

import java.util.HashMap;

public abstract class CameraTags {

    public static final ConfigOption CAMERAX_TAG_BUNDLE;

    public static final ConfigOption USE_CASE_STATE_TAG;

    static {
        // reading this field initializes ConfigOption before the options are created
        HashMap options = ConfigOption.options;
        CAMERAX_TAG_BUNDLE = ConfigOptions.create("camerax.tag_bundle", ClassRefs.of(CameraTagBundle.class));
        USE_CASE_STATE_TAG = ConfigOptions.create("use_case_camera_state.tag", ClassRefs.of(Integer.class));
    }
}
