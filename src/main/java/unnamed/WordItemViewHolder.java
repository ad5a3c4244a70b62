/*
 * Shows or hides parts of a word row and blurs the subtitle when a supplied callback returns true.
 * findViewById looks views up through the container view and keeps them in a map by ID, which
 * bindWord uses for every view it touches.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.torroro.words.widget.ProgressWidget;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

public final class WordItemViewHolder extends WordViewHolder3 {
    /**
     * Created on first lookup; maps view IDs to found views.
     */
    public HashMap viewCache;
    public final BooleanProvider<Boolean> visibilityCallbacks;
    public final CardParams params4;

    public WordItemViewHolder(
            View view,
            CardParams params,
            BooleanProvider<Boolean> visibilityModeCallbacks
    ) {
        super(view, params);
        params4 = params;
        visibilityCallbacks = visibilityModeCallbacks;
    }

    @Override
    public View findViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A null entry, whether never looked up or not found before, triggers a fresh lookup.
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                // Without a container view nothing can be found, and nothing is cached.
                return null;
            }

            view = containerView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void bindWord(WordListItem item) {
        View view = (ImageView) this.findViewById(ViewIds.favoriteIcon);
        // 0 and 8 are View.VISIBLE and View.GONE.
        view.setVisibility(item.getWord().isFavorite() ? 0 : 8);
        view = (Group) this.findViewById(ViewIds.additionalInfo);
        view.setVisibility(0);
        view = (MaterialButton) this.findViewById(ViewIds.examplesBtn);
        view.setVisibility(0);
        view = (ProgressWidget) this.findViewById(ViewIds.progressView);
        view.setVisibility(item.getShowProgress() ? 0 : 8);

        view = (ImageView) this.findViewById(ViewIds.moreBtn);
        // The more button shows only when the params carry a click listener.
        view.setVisibility(params4.getMoreClickListener() != null ? View.VISIBLE : View.GONE);

        TextView subtitle;

        // Both branches set the mask filter and alpha, so rebinding a holder to another item
        // clears any blur left by the previous one.
        if (this.visibilityCallbacks.invoke().booleanValue()) {
            // Radius 16 with NORMAL blur smears the text both outward and inward; alpha 0.6 dims
            // it further.
            BlurMaskFilter filter = new BlurMaskFilter(16.0F, BlurMaskFilter.Blur.NORMAL);

            subtitle = (AppCompatTextView) this.findViewById(ViewIds.subtitleContainer);
            TextPaint paint = subtitle.getPaint();
            paint.setMaskFilter(filter);
            subtitle = (AppCompatTextView) this.findViewById(ViewIds.subtitleContainer);

            subtitle.setAlpha(0.6F);
        } else {
            subtitle = (AppCompatTextView) this.findViewById(ViewIds.subtitleContainer);
            TextPaint paint = subtitle.getPaint();
            paint.setMaskFilter(null);
            subtitle = (AppCompatTextView) this.findViewById(ViewIds.subtitleContainer);
            subtitle.setAlpha(1.0F);
        }

    }

    @Override
    public boolean canDelete() {
        // Items shown by this holder always report that they can be deleted.
        return true;
    }
}
