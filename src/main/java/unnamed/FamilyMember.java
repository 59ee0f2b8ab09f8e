/*
 * A plain data holder whose id and name are mutable and null until set.
 */
package unnamed;

/**
 * A member of the user's family plan.
 */
public class FamilyMember {
    public String id;
    public String name;
}
