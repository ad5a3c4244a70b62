package unnamed;

/** Told when the onboarding pager settles on a slide. */
public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
