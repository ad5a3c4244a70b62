/*
 * Gathers the resource ids and texts of an onboarding info slide through chained setters and packs
 * them into the argument bundle SlideFragment reads in onCreateView. Setters may be called in any
 * order or repeated; the last value wins.
 */
package unnamed;

import android.os.Bundle;

/** Collects the colours, image and texts of an info slide and builds its {@link SlideFragment}. */
public class SlideFragmentBuilder {
    /**
     * Zero, the default when no setter is called, makes SlideFragment skip the background colour,
     * hide the image or skip the accent tint.
     */
    private int primaryColor;
    private int accentColor;
    private int image;
    /**
     * Left null, the slide shows an empty text, since Bundle.getString with a default also returns
     * the default for a null value.
     */
    private String title;
    private String description;

    public SlideFragmentBuilder setPrimaryColor(int colorRes) {
        this.primaryColor = colorRes;
        return this;
    }

    public SlideFragmentBuilder setAccentColor(int colorRes) {
        this.accentColor = colorRes;
        return this;
    }

    public SlideFragmentBuilder setImage(int drawableRes) {
        this.image = drawableRes;
        return this;
    }

    public SlideFragmentBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SlideFragmentBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Each call makes a fresh bundle and fragment, so one builder can build several slides.
     */
    public SlideFragment build() {
        Bundle args = new Bundle();
        args.putInt(SlideFragment.ARG_PRIMARY_COLOR, primaryColor);
        args.putInt(SlideFragment.ARG_ACCENT_COLOR, accentColor);
        args.putInt(SlideFragment.ARG_IMAGE, image);
        args.putString(SlideFragment.ARG_TITLE, title);
        args.putString(SlideFragment.ARG_DESCRIPTION, description);
        return SlideFragment.newInstance(args);
    }
}
