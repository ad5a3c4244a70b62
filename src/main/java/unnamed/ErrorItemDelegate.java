/*
 * Adapter delegate that claims every ErrorItem in a mixed RecyclerView list and shows it with the
 * screen-error layout. The adapter asks isForViewType to pick this delegate, then createViewHolder
 * builds a ValueViewHolder wired to the listener, and onBindViewHolder hands the item to that
 * holder. Attach, recycle and payload binding fall through to the interface defaults.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import com.torroro.words.R;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorItemDelegate implements AdapterDelegate {
   /**
    * Passed into every ValueViewHolder this delegate creates.
    */
   public final ViewHolderBinder<ErrorItem> listener;
   public final LayoutInflater inflater;

   public ErrorItemDelegate(Context context, ViewHolderBinder<ErrorItem> listener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      // Inflater is built once from the context and reused for every holder.
      LayoutInflater layoutInflater = LayoutInflater.from(context);
      Intrinsics.checkNotNullExpressionValue(layoutInflater, "LayoutInflater.from(context)");
      this.inflater = layoutInflater;
   }

   @Override
   public long getItemId(Object model) {
      Intrinsics.checkNotNullParameter(model, "item");
      // The layout resource id doubles as the stable item id, so all error items report the same
      // id.
      return R.layout.item_screen_error;
   }

   @Override
   public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because the RecyclerView adds the view itself.
      View view = this.inflater.inflate(R.layout.item_screen_error, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new ValueViewHolder(view, this.listener);
   }

   @Override
   public boolean isForViewType(Object model, int position) {
      Intrinsics.checkNotNullParameter(model, "item");
      return model instanceof ErrorItem;
   }

   @Override
   public void onViewAttached(RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      AdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
   }

   @Override
   public void onBindViewHolder(Object model, int position, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(model, "item");
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      // The cast relies on the adapter only routing items that passed isForViewType; anything else
      // fails with ClassCastException.
      ErrorItem item = (ErrorItem)model;
      ((ValueViewHolder) viewHolder).bind(item);
   }

   @Override
   public void onBindViewHolderWithPayloads(Object model, int position, RecyclerView.ViewHolder viewHolder, List<? extends Object> payloads) {
      Intrinsics.checkNotNullParameter(model, "item");
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      // Payloads are not handled here; the default implementation decides how a partial rebind
      // behaves.
      AdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, model, position, viewHolder, payloads);
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
   }
}
