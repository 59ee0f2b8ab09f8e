/*
 * Stand-in for Glide's RequestBuilder (com.bumptech.glide), under the name the code uses: fetches
 * the image (a UrlWithHeaders) on a thread of its own and hands it to the target on the main
 * thread; a failed fetch goes to the listeners and the target's onLoadFailed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImageRequestBuilder extends BaseRequestOptions {
    public final com.bumptech.glide.Glide glide;
    public final ImageRequestManager requestManager;
    public final Class resourceClass;
    public final Context context;
    public final ArrayList<ImageLoadListener> listeners = new ArrayList<>();
    public UrlWithHeaders model;

    public ImageRequestBuilder(com.bumptech.glide.Glide glide, ImageRequestManager requestManager, Class resourceClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public BaseRequestOptions load(UrlWithHeaders model) {
        this.model = model;
        return this;
    }

    public ImageRequestBuilder addListener(ImageLoadListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Locks the options: the request is made with these.
     */
    public void prepare() {
        locked = true;
    }

    public void into(ImageLoadCallback target) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts a new thread, and there is no memory or disk cache; resourceClass and
        // the options are not applied, and the result is always a BitmapDrawable, whereas Glide
        // runs loads on its own pools, caches them and decodes to the asked resource class.
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(model.url).openConnection();
                for (Object entry : model.headers.headers.entrySet()) {
                    for (Object value : (List) ((Map.Entry) entry).getValue()) {
                        connection.addRequestProperty((String) ((Map.Entry) entry).getKey(), ((HeaderValue) value).value);
                    }
                }
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                bitmap = null;
            }
            Bitmap image = bitmap;
            main.post(() -> {
                if (image != null) {
                    target.onResourceReady(new BitmapDrawable(context.getResources(), image));
                    return;
                }
                for (ImageLoadListener listener : listeners) {
                    listener.onLoadFailed();
                }
                target.onLoadFailed();
            });
        }).start();
    }
}
