package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * An interface that decodes GIFs frame by frame as {@link Bitmap}s.
 */
public interface GifDecoder {

	/**An interface that can be used to provide
	 * reused {@link Bitmap}s and arrays.*/
	public interface BitmapProvider {

		/**Returns a {@link Bitmap} to load a frame into.
		 * 
		 * @param minWidth The minimum width of the requested {@link Bitmap}.
		 * @param minHeight The minimum height of the requested {@link Bitmap}.
		 * @param config The bitmap configuration.
		 * @return A {@link Bitmap}.*/
		Bitmap obtainBitmap (int minWidth, int minHeight, Bitmap.Config config);
		
		/**
		 * Releases the {@link Bitmap}.
		 * 
		 * @param bmp The Bitmap to be released.
		 */
		void releaseBitmap (Bitmap bmp);

		/**Returns a byte array.
		 * 
		 * @param size The size of the requested byte array.
		 * @return A byte array.*/
		byte[] obtainByteArray (int size);
		
		/**
		 * Releases the byte array.
		 * 
		 * @param byteArray The byte array to be released.
		 */
		void releaseByteArray (byte[] byteArray);
		
		/**Returns an int array.
		 * 
		 * @param size The size of the requested int array.
		 * @return the int array.*/
		int[] obtainIntArray (int size);
		/**
		 * Releases the int array.
		 * 
		 * @param intArray The int array to be released.
		 */
		void releaseIntArray (int[] intArray);
	}

	/**
	 * Returns the number of frames in this GIF.
	 * @return The number of frames in this GIF.
	 */
	int getFrameCount();

	/**
	 * Returns the width of the image.
	 * @return The width of the image.
	 */
	int getWidth();

	/**
	 * Returns the height of the image.
	 * @return The height of the image.
	 */
	int getHeight();
	
	/**
	 * Returns the data of this decoder.
	 * @return Returns the ByteBuffer data.
	 */
	ByteBuffer getData();

	/**
	 * Implementations define what this clears; resetFrame is the call that rewinds to the first
	 * frame.
	 */
	void clear ();

	/**Sets a default {@link Bitmap.Config} for obtaining bitmaps.
	 * @param config The desired bitmap configuration.*/
	void setDefaultBitmapConfig (Bitmap.Config config);

	/**Returns the next frame as a {@link Bitmap}.
	 * 
	 * @return The next frame as a {@link Bitmap}.*/
	Bitmap getNextFrame ();

	/**Advances the pointer to the next frame.*/
	void advance ();

	/**Resets this decoder to the first frame.*/
	void resetFrame ();

	/**
	 * Returns the first (by zero) index of the current frame.
	 * @return the first (by zero) index of the current frame
	 */
	int getCurrentFrameIndex();

}
