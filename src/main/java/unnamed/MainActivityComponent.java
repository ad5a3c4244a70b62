package unnamed;

import com.torroro.words.screen.main.MainActivity;

/**
 * Component and builder types parameterized on MainActivity.
 */
public interface MainActivityComponent extends ComponentBase2<MainActivity> {

    public interface MainActivityComponentBuilder extends Builder<MainActivity> {
    }

}
