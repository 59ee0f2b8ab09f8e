/*
 * Callback that receives an on or off state through setEnabled.
 */
package unnamed;

public interface EnabledListener {
    void setEnabled(boolean enabled);
}
