/*
 * Signs the user out by clearing the current Firebase user, then points the app's preferences back
 * at the guest's database for whoever signs in next.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The account settings: removing the account asks twice (ActionHandler kind 25).
 */
public class AccountSettingsFragment extends BaseFragment {

    /**
     * The account is removed: the user is signed out, and the app is back on the guest's
     * database, so that the next account starts from it (grantUserAccess switches only from it).
     */
    public void removeAccount() {
        FirebaseAuth.getInstance().currentUser = null;
        AppPreferences.setCurrentUserDb(requireContext(), "languages_user_data");
    }
}
