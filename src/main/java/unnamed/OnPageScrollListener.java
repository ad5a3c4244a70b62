package unnamed;

/** Told of each scroll step of the onboarding pager: the left page and how far it has moved. */
public interface OnPageScrollListener {
    void onPageScrolled(int position, float offset);
}
