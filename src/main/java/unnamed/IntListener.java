/*
 * Callback interface that receives a single int value per call.
 */
package unnamed;

public interface IntListener {
   void accept(int value);
}
