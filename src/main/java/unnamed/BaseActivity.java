package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Base of the app's activities: an AppCompat activity, so each screen can make its toolbar the
 * action bar (see {@link ToolbarConfigurator}) and host support fragments. Views looked up with
 * {@link #findCachedView} are found once and kept.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private HashMap<Integer, View> viewCache;

    /** The view with this id, looked up once; a missing view is looked up again next time. */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
