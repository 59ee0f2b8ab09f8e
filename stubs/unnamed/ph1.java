// Stand-in for a Play Billing response listener (obfuscated name) that TaggedDispatcher's billing
// role implements: o gets the answer (bw7).
package unnamed;

public interface ph1 {
    void o(bw7 result);
}
