/*
 * Shows the onboarding screen for choosing a native language as a list and drives the shared
 * onboarding panel's title, progress, hint and buttons. onStart does its first-time work once per
 * fragment instance: it reports the screen to the host activity and to analytics, then refreshes
 * the panel with an animated title. Going back resets state and refreshes again without the title
 * animation.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OnboardingLanguageFragment extends BaseFragment3 {
   public LanguageAdapter adapter;
   public RecyclerView recyclerView;
   /**
    * Guards onStart so that logging and the animated refresh happen only on the first start, not
    * on later ones.
    */
   public boolean started = false;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.onboarding_type3_screen_layout_3, container, false);
   }

   @Override
   public final void onStart() {
      super.onStart();
      if (!this.started) {
         this.started = true;
         // Logging happens only when the host implements DownloadCallback, and the host is then
         // used as a HostActivity for its event logger.
         if (this.getActivity() instanceof DownloadCallback) {
            HostActivity activity = (HostActivity)this.getActivity();
            activity.onScreenShown();
            activity.eventLogger.logEvent("onb_type3_choose_native_language", null);
            AnalyticsLogger.logScreen("screen_name", "screen_onb_type3_choose_native_language", FirebaseAnalytics.getInstance(activity), "screen_view");
         }

         this.refreshContent(true);
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.recyclerView = view.findViewById(R.id.on_boarding_select_language_recycler_view);
      this.getActivity();
      LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
      this.recyclerView.setLayoutManager(manager);
      TaggedDispatcher dispatcher = new TaggedDispatcher(this, manager, (byte) 20);
      // The adapter is told whether the native language is still unset, and it reports through the
      // dispatcher, which also holds the layout manager.
      this.adapter = new LanguageAdapter(this.getActivity(), dispatcher, AppPreferences.isNativeLanguageUnset(this.getActivity()));
      this.recyclerView.setAdapter(this.adapter);
      View topLine = view.findViewById(R.id.top_line);
      View bottomLine = view.findViewById(R.id.bottom_line);
      // The scroll listener receives both divider views found above.
      this.recyclerView.addOnScrollListener(new ScrollDividerListener(topLine, bottomLine, (byte) 3));
   }

   @Override
   public final void onBackPressed() {
      this.resetState();
      this.refreshContent(false);
   }

   public final void applyButtonState(boolean state) {
      if (this.panel != null) {
         // true maps to visibility code 1 and false to code 3, for both the skip and the next
         // buttons.
         this.panel.setSkipVisibility(state ? 1 : 3);
         this.panel.setNextVisibility(state ? 1 : 3);
         this.panel.setButtonEnabled(state);
      }

   }

   public final void refreshContent(boolean needAnimateTitle) {
      // With no panel attached, nothing is updated.
      if (this.panel != null) {
         this.panel.setImageVisibility(1);
         this.panel.resetImage();
         this.panel.setProgressVisibility(1);
         this.panel.animateProgress(Math.round(214.28572F));
         this.panel.setViewVisibility(1);
         this.panel.setRootVisibility(1);
         this.panel.clearInput(this.getString(R.string.n_on_s9));
         if (needAnimateTitle) {
            this.showTitle(this.getString(R.string.n_on_s9));
         }

         this.panel.setTitle(this.getString(R.string.n_on_s6));
         this.applyButtonState(true);
         OnboardingDispatcher panel = this.panel;
         // The hint callback is installed on the panel's target before animateHintIn is called,
         // with the same animate flag as the title.
         DelegatingCallback2 callback = new DelegatingCallback2(this, (byte) 9);
         ((OnboardingFragment) panel.target).hintCallback = callback;
         panel.animateHintIn(needAnimateTitle);
      }

   }
}
