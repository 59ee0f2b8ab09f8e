/*
 * Static wrappers that parse Lottie animations synchronously from a JSON or zip stream and wrap
 * the LottieResult in a CompositionResult.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Parses animations with Lottie; cacheKey (null for none) keeps the result in Lottie's cache.
 */
public final class CompositionFactory {
    private CompositionFactory() {
    }

    /**
     * Parses on the calling thread and returns only once parsing has finished or failed.
     */
    public static CompositionResult fromJsonStream(InputStream stream, String cacheKey) {
        return new CompositionResult(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static CompositionResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return new CompositionResult(LottieCompositionFactory.fromZipStreamSync(stream, cacheKey));
    }
}
