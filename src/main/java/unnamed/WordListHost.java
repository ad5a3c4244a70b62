/*
 * Contract for screens that show words in a horizontal RecyclerView: a host supplies the adapter,
 * item click handler and context. DefaultImpls gives default layout manager and spacing decoration
 * built from that context. Both defaults build a new object on every call, so a host should keep
 * the result rather than call again per layout.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface WordListHost<T> {
    DashboardController getAdapter();

    RecyclerView.LayoutManager getLayoutManager();

    RecyclerView.ItemDecoration getItemDecoration();

    Function2<CatalogTagView, Integer, Unit> getOnItemClick();

    Context getContext();

    final class DefaultImpls {
        public static <T> RecyclerView.ItemDecoration getItemDecoration(WordListHost<T> host) {
            // Spacing values come from dimension resources through the host's context, so they
            // follow the device's density.
            int dimensionFromRes = ResourceExtensionsKt.getDimensionFromRes(host.getContext(), R.dimen.margin_16);
            int dimensionFromRes2 = ResourceExtensionsKt.getDimensionFromRes(host.getContext(), R.dimen.margin_8);
            // Each call returns a new decoration; adding it twice to one RecyclerView would apply
            // the spacing twice.
            return new SpaceItemDecoration(dimensionFromRes, dimensionFromRes2, true, true, true);
        }

        /** The same decoration, under the name the hosts call. */
        public static <T> RecyclerView.ItemDecoration createItemDecoration(WordListHost<T> host) {
            return getItemDecoration(host);
        }

        /** The same layout manager, under the name the hosts call. */
        public static <T> RecyclerView.LayoutManager createLayoutManager(WordListHost<T> host) {
            return getLayoutManager(host);
        }

        public static <T> RecyclerView.LayoutManager getLayoutManager(WordListHost<T> host) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, with items laid out in normal, not
            // reversed, order.
            return new LinearLayoutManager(host.getContext(), 0, false);
        }
    }
}
