package unnamed;

/**
 * The camera use case whose options DispatchTask3 kind 13 holds: its class and a name of its own.
 */
public class DispatchTarget extends UseCase {
}
