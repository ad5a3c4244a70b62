/*
 * Base RecyclerView adapter that keeps the context, a by0 image loader and a LayoutInflater made
 * once from that context. Subclasses reach them through the final getters.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public final Context context;
    public final by0 imageLoader;
    public final LayoutInflater inflater;

    public ImageListAdapter(Context context, by0 imageLoader) {
        super();
        this.context = context;
        this.imageLoader = imageLoader;
        // The inflater is built from this context, so inflated rows take that context's
        // configuration.
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }

    public final Context getContext() {
        return this.context;
    }

    public final by0 getImageLoader() {
        return this.imageLoader;
    }

    public final LayoutInflater getInflater() {
        return this.inflater;
    }
}
