package unnamed;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * The statistics tab's entry in AppComponent's injector map: like the other tabs, the fragment
 * receives only a new view-model factory.
 */
public final class StatisticsFragmentInjector implements AndroidInjector.Factory<StatisticsFragment> {
    public final Provider<? extends ViewModelProvider.Factory> viewModelFactory;

    public StatisticsFragmentInjector(Provider<? extends ViewModelProvider.Factory> viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public AndroidInjector<StatisticsFragment> create(StatisticsFragment instance) {
        return new AndroidInjector<StatisticsFragment>() {
            @Override
            public void inject(StatisticsFragment fragment) {
                FragmentInjector.injectViewModelFactory(fragment, viewModelFactory.get());
            }
        };
    }
}
