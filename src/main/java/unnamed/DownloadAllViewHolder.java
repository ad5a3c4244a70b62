/*
 * Binds an AudioTitleItem into a list row. It writes the item's text into the title view and shows
 * or hides the all-button, whose clicks go to the listener given at construction. Each view is
 * looked up by id once through findViewCached and then served from a per-holder map.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import com.torroro.words.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadAllViewHolder extends BaseViewHolder<AudioTitleItem> {

    public final Function0<Unit> downloadAllClickListener;

    /**
     * Created lazily on the first lookup and keyed by view id. A null result is stored too, so
     * that id is looked up again on the next call.
     */
    public HashMap viewCache;

    public DownloadAllViewHolder(View view, Function0<Unit> downloadAllClickListener) {
        super(view);
        this.downloadAllClickListener = downloadAllClickListener;
    }

    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View itemView = getItemView();
        // When there is no item view nothing is cached, so a later call tries the lookup again.
        if (itemView == null) {
            return null;
        }
        View findViewById = itemView.findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    @Override
    public void bind(AudioTitleItem value) {
        Intrinsics.checkNotNullParameter(value, "value");
        UiText text = value.getText();
        TextView textView = (TextView) findViewCached(R.id.title);
        Intrinsics.checkNotNullExpressionValue(textView, "title");
        text.applyTo(textView);
        MaterialButton materialButton = (MaterialButton) findViewCached(R.id.allButton);
        Intrinsics.checkNotNullExpressionValue(materialButton, "allButton");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button also takes no layout space.
        materialButton.setVisibility(value.getDownloadAllBtnVisible() ? 0 : 8);
        ((MaterialButton) findViewCached(R.id.allButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is read through the getter at click time; the field is final, so
                // this is always the instance passed to the constructor.
                DownloadAllViewHolder.this.getDownloadAllClickListener().invoke();
            }
        });
    }

    public final Function0<Unit> getDownloadAllClickListener() {
        return this.downloadAllClickListener;
    }
}
