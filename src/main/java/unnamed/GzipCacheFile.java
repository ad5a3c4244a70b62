/*
 * A CacheFile whose written data is gzip-compressed: createOutputStream wraps a FileOutputStream
 * on the given file in a GZIPOutputStream.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCacheFile extends CacheFile {

	public GzipCacheFile(Context context, File cacheFile, String cacheKey, String lockFileContent)
			throws IOException {

		super(context, cacheFile, cacheKey, lockFileContent);
	}

	@Override
	public OutputStream createOutputStream(File output) throws IOException {

		// Closing the returned stream writes the gzip trailer and closes the file stream beneath
		// it.
		return new GZIPOutputStream(new FileOutputStream(output));
	}
}
