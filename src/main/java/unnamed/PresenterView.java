/*
 * View contract with one method, reload, that asks the presenter for data again.
 */
package unnamed;

/**
 * A view that shows what its presenter gives; reload asks again.
 */
public interface PresenterView {
    void reload();
}
