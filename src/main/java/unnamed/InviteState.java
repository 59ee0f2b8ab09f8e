/*
 * Pairs the activity an invitation is made from with its invite code; both fields are public and
 * stay replaceable after construction.
 */
package unnamed;

import android.app.Activity;

/**
 * The invitation of a family member: the screen it is made from and the invite code.
 */
public class InviteState {
    public Activity activity;
    public String code;

    public InviteState(Activity activity, String code) {
        this.activity = activity;
        this.code = code;
    }
}
