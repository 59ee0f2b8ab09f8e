/*
 * Exposes a camera use case's built options and its raw options bundle.
 */
package unnamed;

/**
 * Builds the configuration of a camera use case from the options set on it.
 */
public interface ConfigBuilder {
    UseCaseOptions createUseCaseOptions();

    OptionsBundle getOptions();
}
