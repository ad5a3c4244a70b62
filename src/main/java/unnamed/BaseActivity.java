package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompat activity, so each screen can make its toolbar the
 * action bar (see {@link ToolbarConfigurator}) and host support fragments.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
