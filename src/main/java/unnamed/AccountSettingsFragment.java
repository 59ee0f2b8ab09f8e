package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The account settings: removing the account asks twice (ActionHandler kind 25).
 */
public class AccountSettingsFragment extends BaseFragment {

    /**
     * The account is removed: the user is signed out.
     */
    public void removeAccount() {
        FirebaseAuth.getInstance().currentUser = null;
    }
}
