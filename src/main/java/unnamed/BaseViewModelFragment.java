package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment with a view model of type VM.
 * <p>
 * The view is inflated from the layout the subclass names (getLayoutId, or the older getLayoutResId
 * and getLayoutRes); the view model comes from createViewModel (or initViewModel) when the view is
 * created, or at its first use, with the factory that injection set.
 * The host activity asks {@link #canPopBackStack} on back; a fragment that handles back itself
 * returns true (older fragments override onBackPressed).
 */
public abstract class BaseViewModelFragment<VM> extends Fragment {

    private ViewModelProvider.Factory viewModelFactory;
    private VM viewModel;

    public ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // Injection sets the factory when the fragment attaches; reading it earlier throws.
        if (factory == null) {
            throw new IllegalStateException("viewModelFactory has not been injected into " + getClass().getName());
        }
        return factory;
    }

    public void setViewModelFactory(ViewModelProvider.Factory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public final VM getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = createViewModel();
        }
        return this.viewModel;
    }

    public VM createViewModel() {
        return initViewModel();
    }

    public VM initViewModel() {
        throw new IllegalStateException(getClass().getName() + " creates no view model");
    }

    /** The layout of this fragment's view; 0 for none. */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel();
    }

    /** True when this fragment handled the back press, so the activity must not. */
    public boolean canPopBackStack() {
        return onBackPressed();
    }

    public boolean onBackPressed() {
        return false;
    }

    /** Drops the views a subclass cached from its destroyed view. */
    public void clearViewCache() {
        clearViews();
    }

    public void clearViews() {
    }
}
