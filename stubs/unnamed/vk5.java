/*
 * Stand-in for zip4j's ProgressMonitor (net.lingala.zip4j.progress), under the obfuscated name
 * the code uses: b() ends the task it follows.
 */
package unnamed;

public final class vk5 {
    public volatile boolean finished;

    public void b() {
        finished = true;
    }
}
