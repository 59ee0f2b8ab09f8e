/*
 * Copies the value and exception out of a LottieResult once, at construction.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;

/**
 * A parsed animation (value), or why parsing failed.
 */
public final class CompositionResult {
    public final LottieComposition value;
    public final Throwable exception;

    public CompositionResult(LottieResult<LottieComposition> result) {
        this.value = result.getValue();
        this.exception = result.getException();
    }
}
