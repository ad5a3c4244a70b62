package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * A base class for loading resource data from a content uri.
 *
 * @param <T> The resource data type that will be loaded from the {@link android.net.Uri}.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {

    public final ContentResolver contentResolver;
    public final Uri uri;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    /**
     * Load the {@link Uri} to return an object of type T
     */
    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeData(T data) throws IOException;

    @Override
    public final void loadData(Priority priority, DataCallback<? super T> callback) {
        try {
            // Kept in a field so cleanup can close it later.
            data = openData(uri, contentResolver);
        } catch (FileNotFoundException e) {
            if(Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            // onDataReady is skipped and data stays null, so cleanup has nothing to close.
            callback.onLoadFailed(e);
            return;
        }

        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if(data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // no-op
            }
        }
    }

    /**
     * Opening runs synchronously inside loadData, so there is nothing to cancel.
     */
    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
