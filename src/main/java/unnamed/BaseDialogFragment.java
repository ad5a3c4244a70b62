package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Dialog fragment that answers to a listener of type L: the parent fragment when it is one,
 * otherwise the activity. The dialog's inflated view is kept as {@link #getCustomView()}.
 */
public abstract class BaseDialogFragment<L extends DialogListener2> extends DialogFragment {

    private L listener;
    private View customView;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof DialogListener2) {
            listener = (L) parent;
        } else if (context instanceof DialogListener2) {
            listener = (L) context;
        } else {
            throw new ClassCastException(context + " or " + parent + " must implement " + DialogListener2.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public final L getListener() {
        if (listener == null) {
            throw new IllegalStateException(getClass().getName() + " is not attached to its listener");
        }
        return listener;
    }

    public final L listener() {
        return getListener();
    }

    public final View getCustomView() {
        if (customView == null) {
            throw new IllegalStateException("customView of " + getClass().getName() + " is not set");
        }
        return customView;
    }

    public final void setCustomView(View view) {
        this.customView = view;
    }

    public void setupView(View view) {
        setCustomView(view);
    }

    public void bindView(View view) {
        setCustomView(view);
    }

    /** Drops the views a subclass cached from its destroyed view. */
    public void clearViewCache() {
    }
}
