package unnamed;

import android.content.Context;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Implementations receive the target width and height with each transform call and return the
 * resulting resource.
 */
public interface ImageTransformation<T> extends Key {
	/**
	 * Transforms the given resource.
	 *
	 * @param context  the context
	 * @param resource the resource to transform
	 * @param width    the target width
	 * @param height   the target height
	 * @return the transformed resource
	 */
	Resource<T> transform(Context context, Resource<T> resource, int width, int height);

}
