/*
 * Stand-in for the Realtime Database's DatabaseReference with the obfuscated member names the code uses: Q is
 * updateChildren. DocumentRef is one.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public interface UpdatableRef {
    Task<Void> Q(Map<String, Object> values);
}
