package unnamed;

/**
 * One entry of media configuration data.
 */
public interface ConfigValue {
}
