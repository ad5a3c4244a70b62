/*
 * Binds a promo item into a card. Three text fields take the item's title, subtitle and button
 * text. A card click reports the item to itemClickListener, and the close icon calls
 * closeClickListener. Child views come from findChildView, which caches each lookup for the
 * holder's lifetime.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PromoCardViewHolder extends BaseViewHolder<SkyengItem> {
	
	public final ItemClickListener<SkyengItem> itemClickListener;
	public final Function0<Unit> closeClickListener;
	
	public PromoCardViewHolder(View view, Function0<Unit> closeClickListener, ItemClickListener<SkyengItem> onItemViewClickListener) {
		super(view);
		this.closeClickListener = closeClickListener;
		this.itemClickListener = onItemViewClickListener;
	}
	
	@Override
	public void bind(SkyengItem value) {
		CardView card = (CardView) this.findChildView(ViewIds.contentContainer);
		// The lambda captures this bind's value, and each bind replaces the listener. A position
		// of -1 (NO_POSITION) means the holder has no adapter entry, so the click is dropped.
		card.setOnClickListener((View v) -> {
			if (this.getAdapterPosition() != -1) {
				this.itemClickListener.onItemClick(value);
			}
		});
		TextView title = (TextView) this.findChildView(ViewIds.subTitle);
		title.setText(value.getTitle());
		// The view under this id must be an AppCompatTextView, or the cast throws
		// ClassCastException.
		TextView description = (AppCompatTextView) this.findChildView(ViewIds.subTitle2);
		description.setText(value.getSubtitle());
		TextView button = (AppCompatTextView) this.findChildView(ViewIds.button);
		button.setText(value.getButtonText());
		
		ImageView close = (ImageView) this.findChildView(ViewIds.closeIcon);
        close.setOnClickListener((View v) -> closeClickListener.invoke());
        
	}
	
	private HashMap _$_findViewCache;
	
	/**
	 * Looks up a child view by id, caching each result.
	 */
	public View findChildView(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		
		View view = (View) this._$_findViewCache.get(id);
		// A missing container returns null without caching. A null lookup result is stored but
		// reads back as null, so the lookup is repeated next time.
		if (view == null) {
			View containerView = this.getView();
			if (containerView == null) {
				return null;
			}
			
			view = containerView.findViewById(id);
			this._$_findViewCache.put(id, view);
		}
		
		return view;
	}
	
	
}
