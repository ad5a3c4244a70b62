/*
 * Holds the content, loading, error and empty views of one screen and switches between them by
 * handing all four to an LceAnimator for each LceState. The second constructor looks up any view
 * left unspecified by id under root and creates a default animator.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.torroro.words.R;

public final class LceLayout {
   public final View contentView;
   public final View loadingView;
   public final View errorView;
   public final View emptyView;
   public final LceAnimator animator;

   /**
    * Only root, contentView and the animator are required; the loading, error and empty views may
    * be null and are passed to the animator as they are.
    */
   public LceLayout(View root, View contentView, View loadingView, View errorView, View emptyView, LceAnimator lceAnimator) {
      Intrinsics.checkNotNullParameter(root, "root");
      Intrinsics.checkNotNullParameter(contentView, "contentView");
      Intrinsics.checkNotNullParameter(lceAnimator, "lceAnimator");
      this.contentView = contentView;
      this.loadingView = loadingView;
      this.errorView = errorView;
      this.emptyView = emptyView;
      this.animator = lceAnimator;
   }

   // Each bit set in the mask replaces the matching argument with its default.
   public LceLayout(View root, View contentView, View loadingView, View errorView, View emptyView, LceAnimator lceAnimator, int mask, DefaultConstructorMarker marker) {
      // Bit value 1 has no default since root is always required; mask 60 keeps the given
      // contentView, looks up the other three views and makes a new animator.
      this(root,
            (mask & 2) != 0 ? findContentView(root) : contentView,
            (mask & 4) != 0 ? root.findViewById(Ids.loadingView) : loadingView,
            (mask & 8) != 0 ? root.findViewById(Ids.errorView) : errorView,
            (mask & 16) != 0 ? root.findViewById(Ids.emptyView) : emptyView,
            (mask & 32) != 0 ? new LceAnimator() : lceAnimator);
   }

   private static View findContentView(View root) {
      View contentView = root.findViewById(Ids.contentView);
      // The content view must exist under root; a missing one makes the null check throw.
      Intrinsics.checkNotNullExpressionValue(contentView, "root.findViewById(R.id.contentView)");
      return contentView;
   }

   /**
    * The animator receives views in the order content, error, loading, empty; any other LceState
    * subtype changes nothing.
    */
   public final void showState(LceState<? extends Object> lceState) {
      Intrinsics.checkNotNullParameter(lceState, "lceState");
      if (lceState instanceof LceState.Loading) {
         this.animator.showLoading(this.contentView, this.errorView, this.loadingView, this.emptyView);
      } else if (lceState instanceof LceState.Content) {
         this.animator.showContent(this.contentView, this.errorView, this.loadingView, this.emptyView);
      } else if (lceState instanceof LceState.Empty) {
         this.animator.showEmpty(this.contentView, this.errorView, this.loadingView, this.emptyView);
      } else if (lceState instanceof LceState.Error) {
         this.animator.showError(this.contentView, this.errorView, this.loadingView, this.emptyView);
      }
   }
}
