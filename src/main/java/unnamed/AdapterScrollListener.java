package unnamed;

/**
 * Moves the content of the slides that are on screen while the pager scrolls: the leaving slide
 * and the coming one shift a little slower than the page (a parallax).
 */
public class AdapterScrollListener implements OnPageScrollListener {
    private final SlidesAdapter adapter;

    public AdapterScrollListener(SlidesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float offset) {
        if (position < adapter.getCount()) {
            setOffset(adapter.getSlide(position), offset);
        }
        if (position + 1 < adapter.getCount()) {
            setOffset(adapter.getSlide(position + 1), offset - 1f);
        }
    }

    private static void setOffset(BaseFragment slide, float offset) {
        if (slide instanceof SlideFragment) {
            ((SlideFragment) slide).setOffset(offset);
        }
    }
}
