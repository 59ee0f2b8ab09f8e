/*
 * Size comes from the subclass-supplied primary source; getFallback plays no part in it.
 */
package unnamed;

public abstract class BaseRequestWrapper extends ResultBase {
    @Override
    public final Integer getSize() {
        return getPrimary().getSize();
    }

    public abstract ResultBase getFallback();

    public abstract ResultSource getPrimary();
}
