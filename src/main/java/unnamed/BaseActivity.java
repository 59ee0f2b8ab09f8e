package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's activities (an AppCompatActivity).
 */
public class BaseActivity extends AppCompatActivity implements DownloadCallback {
}
