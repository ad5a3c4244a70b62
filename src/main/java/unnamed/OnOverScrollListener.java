package unnamed;

/** Told when the last slide has been dragged fully off the screen. */
public interface OnOverScrollListener {
    void onOverScroll();
}
