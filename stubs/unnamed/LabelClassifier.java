/*
 * Stand-in for the on-device model manager of the Facebook SDK (its suggested-events model),
 * which downloads its models at run time; no model can be had here, so no task has one and
 * classify gives no labels (null), as the SDK does before a model is loaded.
 */
package unnamed;

public final class LabelClassifier {

    public static String[] classify(int task, float[][] dense, String[] texts) {
        return null;
    }
}
