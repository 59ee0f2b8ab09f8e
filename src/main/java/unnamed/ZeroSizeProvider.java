/*
 * A single abstract method, so a lambda can supply the top for any ViewInfo.
 */
package unnamed;

/**
 * The top of a view from its info.
 */
public interface ZeroSizeProvider {
    int getTop(ViewInfo viewInfo);
}
