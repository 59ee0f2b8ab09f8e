/*
 * Loads progress for two apps, one after the other. run queues both app numbers with the
 * last-played one first, and loadNext takes the head of the queue and calls load with a path under
 * v1, users, wp, the app and the course. Each onSaved triggers the next load until the queue is
 * empty.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Downloads the progress of a course's words (app 2) and phrases (app 3), as runSync uploads it
 * (wp/&lt;app&gt;/&lt;course&gt;), into the user's progressWords and progressPhrases, one app after the
 * other, the app last played first. The listener is levelState's target.
 */
public final class LevelProgressManager extends ProgressRegistry {
    public LevelStateHandler levelState;
    public final ArrayList<Integer> apps = new ArrayList<Integer>();
    public AuthUser user;
    public int courseId;
    public int actionType;

    public void run(Context context, int courseId, int lastApp, int actionType) {
        contextRef = new WeakReference<>(context);
        if (levelState != null) {
            listener = (ProgressListener) levelState.target;
        }
        user = FirebaseAuth.getInstance().d();
        // With a null user, nothing is queued or loaded.
        if (user == null) {
            return;
        }
        this.courseId = courseId;
        this.actionType = actionType;
        apps.clear();
        // Example: lastApp 3 queues 3 then 2; any other value, such as 1, queues 2 then 3.
        apps.add(lastApp == 3 ? 3 : 2);
        apps.add(lastApp == 3 ? 2 : 3);
        loadNext();
    }

    public void loadNext() {
        Context context = (Context) contextRef.get();
        // A context that is gone or invalid stops the chain, and the remaining apps stay in the
        // queue.
        if (apps.isEmpty() || !AppPrefs.isContextValid(context)) {
            return;
        }
        int app = apps.remove(0);
        load(SqlFormatter.userRef(context, user, FirestoreClient.getInstance().collection("v1").child("users"), "wp", String.valueOf(app))
                .child(String.valueOf(courseId)), app, courseId, actionType, (byte) 1);
    }

    @Override
    public void onSaved(int app, int courseId, int actionType, ArrayList items) {
        super.onSaved(app, courseId, actionType, items);
        // Each app's load starts only after the previous app's save, which keeps the two loads in
        // sequence.
        loadNext();
    }
}
