/*
 * Reads and writes a float on a PropertyTarget by casting it to MaterialButton and passing it to
 * that class's static a and b.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPropertyAccessor {
    public float getValue(PropertyTarget iconHelper) {
        return MaterialButton.a((MaterialButton) (Object) iconHelper);
    }

    public void setValue(PropertyTarget iconHelper, float value) {
        MaterialButton.b((MaterialButton) (Object) iconHelper, value);
    }
}
