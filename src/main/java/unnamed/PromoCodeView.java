/*
 * One method switches the loading state.
 */
package unnamed;

/**
 * The view of a promo code entry: it shows whether a code is being checked.
 */
public interface PromoCodeView {
    void setLoading(boolean loading);
}
