/*
 * Base activity for screens backed by a view model. onCreate sets the optional layout, creates the
 * view model and then styles the window. The injector and view model factory are public fields
 * that must be assigned before their getters run, since each getter throws while its field is
 * still null. Back presses go first to attached BaseViewModelFragment instances and reach the
 * default handling only when none of them consumes it.
 */
package unnamed;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import androidx.core.content.ContextCompat;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.List;

/**
 * Provides a few common steps for the lifecycle methods of all [ViewModel] activities.
 */
public abstract class BaseViewModelActivity<VM extends SubscriptionPresenter> extends BaseActivity implements Injectable, AdapterDataSource, HasAndroidInjector {
    public AndroidInjector<Object> androidInjector;
    public MapViewModelFactory viewModelFactory;
    public VM viewModel;
    public abstract Integer getLayoutResourceId();
    public abstract VM createViewModel();

    @Override
    public AndroidInjector<Object> getDataSource() {
        AndroidInjector<Object> injector = this.androidInjector;
        if (injector == null) {
            // Throws while the field is still null, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
            throw null;
        }

        return injector;
    }

    /**
     * The same injector, for the fragments of this activity (AndroidSupportInjection).
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return getDataSource();
    }

    /**
     * Valid only after onCreate has assigned the field from createViewModel.
     */
    public final VM getViewModel() {
        VM model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        return model;
    }

    public final MapViewModelFactory getViewModelFactory() {
        MapViewModelFactory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }

        return factory;
    }

    public final void configureWindow() {
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setNavigationBarColor(ContextCompat.getColor(this, com.torroro.words.R.color.navigation_bar_color));
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // Masking with 48 keeps the night-mode bits of uiMode; 0 means undefined and 16 means not
        // night, so both count as day mode.
        int uiMode = resources.getConfiguration().uiMode & 48;
        if (uiMode == 0 || uiMode == 16) {
            // The light navigation bar flag exists from API 26.
            if (Build.VERSION.SDK_INT >= 26) {
                Window currentWindow = this.getWindow();
                Intrinsics.checkNotNullExpressionValue(currentWindow, "window");
                View decorView = currentWindow.getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                // Not in night mode: use dark navigation bar icons.
                decorView.setSystemUiVisibility(16);
            }

        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        List<Fragment> fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        boolean empty;
        // With no fragments, nothing can intercept the back press.
        if (fragments != null && !fragments.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        if (!empty) {
            Iterator<Fragment> iterator = fragments.iterator();

            while(iterator.hasNext()) {
                Fragment fragment = iterator.next();
                if (fragment instanceof BaseViewModelFragment) {
                    // Fragments are no longer asked once one has handled the back press.
                    handled = handled || ((BaseViewModelFragment)fragment).canPopBackStack();
                }
            }
        }

        // Default back handling runs only when no fragment returned true.
        if (!handled) {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null layout id skips setContentView entirely.
        Integer layoutResource = this.getLayoutResourceId();
        if (layoutResource != null) {
            int layoutResId = layoutResource.intValue();
            this.setContentView(layoutResId);
        }

        // The view model is created after the content view and before window styling, so
        // getViewModel is usable from here on.
        this.viewModel = this.createViewModel();
        this.configureWindow();
    }
}
