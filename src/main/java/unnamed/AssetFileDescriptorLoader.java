package unnamed;
import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Loads an asset as a ParcelFileDescriptor.
 */
public class AssetFileDescriptorLoader extends AssetPathFetcher<ParcelFileDescriptor> {

  /**
   * @param assetManager The {@link AssetManager} to use to load the asset.
   * @param assetPath The path to the asset.
   */
  public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }

  @Override public void close(ParcelFileDescriptor data) throws IOException {
    // Closing the descriptor releases the open asset.
    data.close();
  }

  @Override public ParcelFileDescriptor loadResource(AssetManager manager, String assetPath)
      throws IOException {
    // openFd works only for assets stored uncompressed in the APK; compressed ones throw.
    return manager.openFd(assetPath).getParcelFileDescriptor();
  }
}
