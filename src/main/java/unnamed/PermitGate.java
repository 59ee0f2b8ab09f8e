/*
 * One-permit semaphore stored as Object, so users must cast it before use.
 */
package unnamed;

import java.util.concurrent.Semaphore;

/**
 * Lets one task at a time through: a task takes the permit and gives it back when done.
 */
public class PermitGate {
    public Object semaphore = new Semaphore(1);
}
