/*
 * Stand-in for zip4j's ProgressMonitor (net.lingala.zip4j.progress), with the obfuscated member
 * names the code uses: b() ends the task it follows.
 */
package unnamed;

public final class ZipProgressMonitor {
    public volatile boolean finished;

    public void b() {
        finished = true;
    }
}
