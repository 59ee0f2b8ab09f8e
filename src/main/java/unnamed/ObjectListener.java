/*
 * Callback interface receiving a single untyped value through onValue.
 */
package unnamed;

public interface ObjectListener
{
    void onValue(Object value);
}
