/*
 * Dagger AndroidInjector for MainActivity; its nested Builder is the matching
 * AndroidInjector.Factory.
 */
package unnamed;

import com.torroro.words.screen.main.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivityComponent extends AndroidInjector<MainActivity> {

    public interface Builder extends AndroidInjector.Factory<MainActivity> {
    }

}
