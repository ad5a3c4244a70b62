/*
 * Declares how Lottie content matches a KeyPath at a given depth, collecting matches in
 * accumulator, and accepts value callbacks for properties.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface KeyPathResolver {
	void resolveKeyPath(KeyPath key, int depth, List<KeyPath> accumulator, KeyPath currentPartialKey);

	<T> void addValueCallback(T property, LottieValueCallback<T> callback);
}
