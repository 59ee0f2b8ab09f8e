/*
 * One constant marks a key as present where only the keys of a map matter.
 */
package unnamed;

/**
 * The value of a map used as a set (an interner's keys).
 */
public enum Sentinel {
    VALUE
}
