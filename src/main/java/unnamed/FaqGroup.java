/*
 * Immutable value holding an icon resource id, a title and a question list; the title and items
 * are also passed to the base class. Equality, hashing and the string form all cover the same
 * three fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class FaqGroup extends BaseFaqGroup {
	
	public final int iconResId;
	public final String title;
	public final List<FaqQuestion> items;
	
	public FaqGroup(int iconResId, String title, List<FaqQuestion> items) {
		// Uses the default value for the third base constructor argument.
		super(title, items, null, 4, null);
		this.iconResId = iconResId;
		this.title = title;
		this.items = items;
	}
	
	public final int getIconResId() {
		return this.iconResId;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	@Override
	public List<FaqQuestion> getItems() {
		return this.items;
	}
	
	@Override
	public boolean equals(Object other) {
		// The same reference returns true at once. Otherwise other must be a FaqGroup that matches
		// icon id, title and items, with nulls handled by Objects.equals.
		if (this != other) {
			if (other instanceof FaqGroup) {
				FaqGroup that = (FaqGroup) other;
				if (this.iconResId == that.iconResId && Objects.equals(this.getTitle(), that.getTitle()) && Objects.equals(this.getItems(), that.getItems())) {
					return true;
				}
			}
			
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public int hashCode() {
		int result = this.iconResId;
		String titleValue = this.getTitle();
		// Fields are combined with factor 31. For iconResId 2 with a null title and null items:
		// (2*31+0)*31+0 = 1922.
		result = (result * 31 + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
		List<FaqQuestion> itemsValue = this.getItems();
		return result + (itemsValue != null ? itemsValue.hashCode() : 0);
	}
	
	@Override
	public String toString() {
		return "FaqGroup(iconResId=" + this.iconResId + ", title=" + this.getTitle() + ", items=" + this.getItems() + ")";
	}
}
