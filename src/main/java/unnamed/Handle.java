package unnamed;

/**
 * A token that registrations are made and removed under.
 */
public class Handle {
}
