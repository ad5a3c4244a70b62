/*
 * View holder that shows a TitleItem's title in its title TextView, looking each view up once and
 * caching it by id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends BaseViewHolder<TitleItem> {
    public HashMap viewCache;

    public TitleViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Misses search getItemView() and store the result. With no item view, it returns null without
     * caching, and a stored null is searched again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View itemView = getItemView();
            if (itemView == null) {
                return null;
            }
            view = itemView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void bind(TitleItem titleItem) {
        Intrinsics.checkNotNullParameter(titleItem, "value");
        UiText title = titleItem.getTitle();
        // A null title skips applyTo, so the TextView keeps whatever text it showed before.
        if (title != null) {
            TextView textView = (TextView) findViewCached(ViewIds.title);
            Intrinsics.checkNotNullExpressionValue(textView, "title");
            title.applyTo(textView);
        }
    }
}
