/*
 * Adds external, infix, inline, operator and suspend modifier queries to callable descriptors.
 */
package unnamed;

public interface FunctionFlags extends CallableDescriptor, FunctionType {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
