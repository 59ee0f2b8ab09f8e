/*
 * Onboarding screen whose OK button opens an offer screen chosen when the view is created. The id
 * comes from the deep-link preferences when a deep-link onboarding was caught, otherwise from the
 * offerscreen field of the Onboarding remote config JSON, otherwise it stays 11. The first onStart
 * configures the dispatcher's views with true, and a back press resets state and configures them
 * again with false.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.indonesian.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingType3Fragment extends BaseFragment3 {
    public boolean autoStarted = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.onboarding_type3_screen_layout_32, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // autoStarted persists across later onStart calls on the same instance, so coming back to
        // the screen does not repeat the setup.
        if (!this.autoStarted) {
            this.autoStarted = true;
            configureButtons(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostActivity2 activity = (HostActivity2) getActivity();
        int i = 11;
        SharedPreferences languagesPreferences = PrefsUtils.getLanguagesPreferences(activity);
        boolean z = false;
        // Preferences that are null count as no deep link.
        if (languagesPreferences != null && languagesPreferences.getBoolean("deep_link_onboarding_catched", false)) {
            z = true;
        }
        if (z) {
            SharedPreferences languagesPreferences2 = PrefsUtils.getLanguagesPreferences(activity);
            // If the flag was set but the second read finds no preferences, the id falls back to
            // 1.
            i = languagesPreferences2 != null ? languagesPreferences2.getInt("deep_link_param_onboardtype", 1) : 1;
        } else {
            String remoteConfigJson = PrefsUtils.getRemoteConfigJson(activity, "Onboarding");
            if (remoteConfigJson != null) {
                try {
                    JSONObject jSONObject = new JSONObject(remoteConfigJson);
                    // getString throws JSONException when the key is missing, and getInt throws it
                    // when the value is not numeric; the catch then keeps 11. For example
                    // {"offerscreen":4} gives 4, and {"offerscreen":""} keeps 11.
                    if (!jSONObject.getString("offerscreen").isEmpty()) {
                        i = jSONObject.getInt("offerscreen");
                    }
                } catch (JSONException unused) {
                }
            }
        }
        new BackButtonHandler(view.findViewById(R.id.ok_button), true).setAction(new OfferScreenAction(this, i));
    }

    @Override
    public final void onBackPressed() {
        resetState();
        configureButtons(false);
    }

    public final void configureButtons(boolean z) {
        // Without a dispatcher the call changes nothing.
        if (this.dispatcher != null) {
            this.dispatcher.setRootVisibility(3);
            this.dispatcher.setImageVisibility(3);
            this.dispatcher.setProgressVisibility(3);
            this.dispatcher.setViewVisibility(3);
            this.dispatcher.setSkipVisibility(3);
            this.dispatcher.setNextVisibility(3);
            this.dispatcher.animateHintIn(z);
        }
    }
}
