/*
 * Wraps one KeyParameters instance, fixed at construction, so it can be passed around as a
 * template.
 */
package unnamed;

/**
 * A key template: the parameters new keys are made from.
 */
public final class ParametersHolder {
    public final KeyParameters parameters;

    public ParametersHolder(KeyParameters parameters) {
        this.parameters = parameters;
    }
}
