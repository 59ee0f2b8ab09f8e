/*
 * Renders an object's description from a singly linked chain of entries, joining them with commas
 * inside braces after the class name.
 */
package unnamed;

/**
 * Builds "Name{value, name=value}" from a class name and its chain of entries (head first, new
 * ones at tail).
 */
public final class DescriptionBuilder {
    public final String className;
    /**
     * A sentinel that is never printed: toString starts at head.next, so a builder with no entries
     * renders as "Name{}".
     */
    public final DescriptionEntry head = new DescriptionEntry((byte) 0);
    /**
     * The last entry of the chain, where the next value is linked on; it starts at head, so the
     * first value added becomes head.next.
     */
    public Object tail = head;

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        // Example: className "Size" with entries (no name, 3) and (unit, px) gives "Size{3,
        // unit=px}"; the separator stays empty only for the first entry.
        for (DescriptionEntry entry = head.next; entry != null; entry = entry.next) {
            sb.append(separator);
            // An entry without a name prints its value alone; a null value prints as "null".
            if (entry.name != null) {
                sb.append(entry.name).append('=');
            }
            sb.append(entry.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
