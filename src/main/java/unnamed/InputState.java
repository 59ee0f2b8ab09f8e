/*
 * A single mutable flag, false until a caller sets it.
 */
package unnamed;

/**
 * Whether the onboarding panel takes the next button: locked from a step switch until the new
 * step has set its panel text up.
 */
public class InputState {
    public boolean locked;
}
