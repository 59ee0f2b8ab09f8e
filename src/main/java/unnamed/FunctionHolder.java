/*
 * function is typed as Object and stays null until a caller sets it.
 */
package unnamed;

/**
 * Holds a function (a VarargFunction) to call with one argument.
 */
public class FunctionHolder {
    public Object function;
}
