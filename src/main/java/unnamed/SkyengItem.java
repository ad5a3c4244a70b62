/*
 * Serializable value made of four strings (title, subtitle, button text and link), each of which
 * may be null. @SerializedName binds each field to a JSON key of the same name, and equality and
 * hashing are field by field.
 */
package unnamed;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SkyengItem implements Serializable {
    @SerializedName("buttonText")
    public String buttonText;
    @SerializedName("link")
    public String link;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("title")
    public String title;

    @Override
    public boolean equals(Object other) {
        // Two items match when each of the four fields is equal or null in both, compared through
        // Intrinsics.areEqual in the order title, subtitle, buttonText, link.
        if (this != other) {
            if (other instanceof SkyengItem) {
                SkyengItem skyengItem = (SkyengItem) other;
                if (Intrinsics.areEqual(this.title, skyengItem.title) && Intrinsics.areEqual(this.subtitle, skyengItem.subtitle) && Intrinsics.areEqual(this.buttonText, skyengItem.buttonText) && Intrinsics.areEqual(this.link, skyengItem.link)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Folding uses the same field order as equals and multiplies by 31 between steps; a null
        // field adds 0, so an item with every field null hashes to 0.
        int result = (title != null ? title.hashCode() : 0) * 31;
        String subtitle = this.subtitle;
        result = (result + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String buttonText = this.buttonText;
        result = (result + (buttonText != null ? buttonText.hashCode() : 0)) * 31;
        String link = this.link;
        return result + (link != null ? link.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "SkyengItem(title=" + this.title + ", subtitle=" + this.subtitle + ", buttonText=" + this.buttonText + ", link=" + this.link + ")";
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getLink() {
        return this.link;
    }
}
