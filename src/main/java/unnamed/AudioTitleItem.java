/*
 * A title row in an audio list: fixed text, a flag saying whether it is the added lessons' title,
 * and a mutable flag for the download-all button. Equality and hashing cover all three fields, so
 * flipping the button flag through the setter changes both, and an instance used as a hash key
 * must not be flipped while stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Title item with its text and the state of the "download all" button.
 */
public final class AudioTitleItem {
    public final UiText text;
    public boolean downloadAllBtnVisible;
    public final boolean isAddedLessonsTitle;

    public AudioTitleItem(UiText text, boolean downloadAllBtnVisible, boolean isAddedLessonsTitle) {
        // A null text fails here with an exception instead of being stored.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.downloadAllBtnVisible = downloadAllBtnVisible;
        this.isAddedLessonsTitle = isAddedLessonsTitle;
    }

    public AudioTitleItem(UiText uiText, boolean downloadAllBtnVisible, boolean isAddedLessonsTitle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument entry point: bit 2 of the mask replaces downloadAllBtnVisible
        // with false, bit 4 replaces isAddedLessonsTitle with false; e.g. mask 6 gives (text,
        // false, false). Text has no default bit and is always passed through.
        this(uiText, (mask & 2) != 0 ? false : downloadAllBtnVisible, (mask & 4) != 0 ? false : isAddedLessonsTitle);
    }

    /** A category's title: no download-all button, not the added lessons' title. */
    public AudioTitleItem(UiText text) {
        this(text, false, false);
    }

    /** The name the audio list's Kotlin reads isAddedLessonsTitle by. */
    public final boolean getAddedLessonsTitle() {
        return this.isAddedLessonsTitle;
    }

    public final boolean getDownloadAllBtnVisible() {
        return this.downloadAllBtnVisible;
    }

    public final UiText getText() {
        return this.text;
    }

    public final boolean isAddedLessonsTitle() {
        return this.isAddedLessonsTitle;
    }

    public final void setDownloadAllBtnVisible(boolean downloadAllBtnVisible) {
        // The only mutable field; a change here makes this item unequal to a copy taken before.
        this.downloadAllBtnVisible = downloadAllBtnVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioTitleItem)) {
            return false;
        }
        AudioTitleItem audioTitleItem = (AudioTitleItem) other;
        return Intrinsics.areEqual(this.text, audioTitleItem.text) && this.downloadAllBtnVisible == audioTitleItem.downloadAllBtnVisible && this.isAddedLessonsTitle == audioTitleItem.isAddedLessonsTitle;
    }

    @Override
    public int hashCode() {
        UiText uiText = this.text;
        // Standard 31-multiplier combination with booleans counted as 1 or 0; e.g. both flags true
        // gives textHash*961 + 31 + 1.
        int hashCode = (uiText != null ? uiText.hashCode() : 0) * 31;
        int result = (hashCode + (this.downloadAllBtnVisible ? 1 : 0)) * 31;
        return result + (this.isAddedLessonsTitle ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AudioTitleItem(text=" + this.text + ", downloadAllBtnVisible=" + this.downloadAllBtnVisible + ", isAddedLessonsTitle=" + this.isAddedLessonsTitle + ")";
    }
}
