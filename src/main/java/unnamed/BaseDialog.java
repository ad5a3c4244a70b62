package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * Dialog whose content is the layout the subclass names (getLayoutId, or the older
 * getLayoutResId), shown without a title. Subclasses find their views and set listeners in
 * {@link #onCreate()} (older ones in setupViews), after the content view is set.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * For callers compiled against the Kotlin constructor with a default theme: bit 2 of
     * {@code defaults} means the theme was left out.
     */
    public BaseDialog(Context context, int themeResId, int defaults, Object marker) {
        this(context, (defaults & 2) != 0 ? 0 : themeResId);
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        onCreate();
    }

    public void onCreate() {
        setupViews();
    }

    public void setupViews() {
    }
}
