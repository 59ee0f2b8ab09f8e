/*
 * Stand-in for the Realtime Database's DatabaseReference under its obfuscated name: Q is
 * updateChildren. DocumentRef is one.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public interface pm1 {
    Task<Void> Q(Map<String, Object> values);
}
