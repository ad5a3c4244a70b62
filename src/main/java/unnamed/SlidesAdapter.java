package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The onboarding slides, in the order they were added. The last slide is the finish slide (its
 * Next button reads as the finish label); a position past it means the slides are done.
 */
public class SlidesAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> slides = new ArrayList<>();

    public SlidesAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void add(BaseFragment slide) {
        slides.add(slide);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return slides.get(position);
    }

    public BaseFragment getSlide(int position) {
        return slides.get(position);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    public int getLastItemPosition() {
        return getCount() - 1;
    }

    /** The slide whose Next button finishes the onboarding. */
    public boolean isFinishSlide(int position) {
        return position == getLastItemPosition();
    }

    /** True past the finish slide, once the last slide lets the user go on. */
    public boolean isLastSlide(int position) {
        return position == getCount() && getCount() > 0 && getSlide(getLastItemPosition()).isLanguageSelected();
    }
}
