/*
 * Streams one packaged asset through an AssetManager for Glide's AssetPathFetcher base:
 * loadResource opens the path as an InputStream, getDataClass reports InputStream as the data
 * type, and close releases the stream after use.
 */
package unnamed;
import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetPathFetcher<InputStream> {

  public AssetStreamLoader(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override public InputStream loadResource(AssetManager assetManager, String assetPath)
      throws IOException {
    return assetManager.open(assetPath);
  }

  @Override public void close(InputStream data) throws IOException {
    data.close();
  }
}
