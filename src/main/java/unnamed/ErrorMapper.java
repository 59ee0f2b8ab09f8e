/*
 * Turns a step's numeric state into its name; any number other than 0, 1 or 2, such as 3 or -1,
 * gives "UNKNOWN".
 */
package unnamed;

/**
 * The name of a processing step's state.
 */
public final class ErrorMapper {
    public static String mapState(int state) {
        switch (state) {
            case 0:
                return "NEW";
            case 1:
                return "RUNNING";
            case 2:
                return "RELEASED";
            default:
                return "UNKNOWN";
        }
    }
}
