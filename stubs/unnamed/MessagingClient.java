/*
 * Stand-in for Play services' cloud messaging client (com.google.android.gms.cloudmessaging, not
 * served by Maven Central): the app context its calls run with.
 */
package unnamed;

import android.content.Context;

public final class MessagingClient {
    public final Context context;

    public MessagingClient(Context context) {
        this.context = context;
    }
}
