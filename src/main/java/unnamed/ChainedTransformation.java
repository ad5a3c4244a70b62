/*
 * Runs a fixed, non-empty sequence of image transformations, feeding each one's output into the
 * next and returning the last result. The cache key is built by letting each transformation write
 * into the same digest in list order. Equality and hashing follow the list, so the same
 * transformations in another order count as different.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Applies the given transformations one after another and combines
 * their disk cache keys.
 *
 * @param <T> The type of the resource being transformed
 */
public class ChainedTransformation<T> implements ImageTransformation<T> {
    /**
     * Fixed-size list view over the constructor's array; its order is the order used by both
     * transform and updateDiskCacheKey.
     */
    public final Collection<? extends ImageTransformation<T>> transformations;

    @SafeVarargs
    public ChainedTransformation(ImageTransformation<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }

        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (ImageTransformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public Resource2<T> transform(Context context, Resource2<T> resource, int outWidth, int outHeight) {
        Iterator<? extends ImageTransformation<T>> iterator = transformations.iterator();
        Resource2<T> previous = resource;

        Resource2<T> result;
        while (iterator.hasNext()) {
            // With A then B on input R: A returns R1, and R is kept because it is the input. B
            // then returns R2, and R1 is recycled because it is neither R nor R2.
            result = iterator.next().transform(context, previous, outWidth, outHeight);

            // Recycle intermediate results that are neither the input nor the new result.
            if (previous != null && !previous.equals(resource) && !previous.equals(result)) {
                previous.recycle();
            }

            previous = result;
        }

        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChainedTransformation) {
            ChainedTransformation that = (ChainedTransformation)o;

            return transformations.equals(that.transformations);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
