package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.torroro.words.screen.main.MainActivity;

/**
 * Writes MainActivity's one dependency, the view-model factory, straight into its field; it must
 * be there before MainActivity.onCreate reads it.
 */
public final class MainActivityInjector {
    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
