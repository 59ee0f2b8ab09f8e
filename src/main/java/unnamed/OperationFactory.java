/*
 * Declares a factory that makes an Operation each time it is called.
 */
package unnamed;

public interface OperationFactory {
    Operation createOperation();
}
