package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * The You tab of the main screen.
 */
public class YouFragment extends BaseFragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_screen, container, false);
        ((TextView) view.findViewById(R.id.tab_title)).setText(R.string.dash_menu_you_title);
        return view;
    }
}
