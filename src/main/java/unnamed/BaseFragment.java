package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the onboarding slides. A slide sets up its own listeners and seek bars from
 * onViewCreated; {@link #isLanguageSelected} tells whether the slide lets the user move on.
 */
public abstract class BaseFragment extends Fragment {

    /** Slides without a language choice never hold the user back. */
    public boolean isLanguageSelected() {
        return true;
    }

    public void setupListeners() {
    }

    public void setupSeekBars() {
    }
}
