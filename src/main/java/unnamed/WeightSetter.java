/*
 * Takes an array of gains and one extra float in a single call.
 */
package unnamed;

public interface WeightSetter {
    void setGains(float[] xi, float b);

}
