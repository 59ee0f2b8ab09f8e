/*
 * A callable that receives its arguments packed in one array.
 */
package unnamed;

/**
 * A function of any number of arguments.
 */
public interface VarargFunction {
    Object apply(Object[] args);
}
