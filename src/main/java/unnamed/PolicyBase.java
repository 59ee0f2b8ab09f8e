package unnamed;

/**
 * Base class for policies that provide a delegate and decide which attributes and subjects they accept.
 */
public abstract class PolicyBase {

    // eagerly creates shared instances
    static {
        // Runs once, when the class loads and before the first instance is constructed.
        new PolicyDefaults();
        new AttributeDefaults();
        new SubjectDefaults();
        new DelegateDefaults();
    }

    /**
     * Constructs an object and passes a callback for it to a {@link PolicyRegistration}.
     */
    public PolicyBase() {
        // Every instance registers a callback here, including subclasses, because their
        // constructors call this one.
        PolicyCallback hooks = new PolicyCallback(this, (byte) 14);
        new PolicyRegistration(hooks);
    }

    /**
     * Return true if the specified attributes and subject should be processed by this policy.
     *
     * <p>By default it returns true.
     */
    public boolean accepts(Attributes attributes, Subject subject) {
        // Subclasses override this to filter; the default accepts everything.
        return true;
    }

    /**
     * Returns the delegate associated with this policy
     */
    public abstract PolicyDelegate getDelegate();
}
