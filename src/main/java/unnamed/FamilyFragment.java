/*
 * Reloads the cached member list of family familyId from the family preferences, then redraws the
 * screen through AppUtils.
 */
package unnamed;

import android.content.Context;

/**
 * The screen of the user's family plan (familyId): its members, as last cached.
 */
public class FamilyFragment extends BaseFragment {
    public String familyId;
    public String members;

    public void refreshMembers(Context context) {
        // The key is "family_members" joined with familyId; members becomes null when nothing is
        // cached under that key.
        members = UserSettings.getFamilyPreferences(context).getString("family_members" + familyId, null);
        AppUtils.updateFragment(getActivity(), this);
    }
}
