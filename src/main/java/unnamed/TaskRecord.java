/*
 * Pairs an owner with a payload, both fixed at construction; nothing here calls the owner.
 */
package unnamed;

/**
 * A piece of work handed back to its owner when it is run.
 */
public final class TaskRecord {
    /**
     * Handles the records it made.
     */
    public interface Owner {
        void handle(TaskRecord record);
    }

    public final Owner owner;
    public final Object payload;

    public TaskRecord(Owner owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }
}
