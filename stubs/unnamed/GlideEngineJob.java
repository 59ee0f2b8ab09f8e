// Stand-in for Glide (obfuscated in the code; not in the build): EngineJob: U whether it uses the
// animation pool, A that pool's executor, g the source executor.
package unnamed;

import java.util.concurrent.Executor;

public class GlideEngineJob {
    public boolean U;
    public Executor A;
    public Executor g;
}
