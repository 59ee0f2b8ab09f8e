/*
 * Turns off Java language access checks for the given reflected member, so private members can be
 * used.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Makes a reflected member accessible.
 */
public class AccessChecker {
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
