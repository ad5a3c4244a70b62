/*
 * Copies a collection into an array by walking its iterator instead of trusting size(), trimming
 * when fewer elements arrive and growing when more do. The second function fills the caller's
 * array in place when it is large enough.
 */
package unnamed

import java.util.Arrays

object CollectionArrays {
    /**
     * One shared zero-length array is returned for every empty input.
     */
    val emptyArray = arrayOfNulls<Any>(0)

    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val length = collection.size
        if (length == 0) {
            return emptyArray
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return emptyArray
        } else {
            var idx = 0
            var result: Array<Any?> = arrayOfNulls<Any>(length)
            do {
                val i = idx++
                result[i] = iterator.next()
                if (idx < result.size) {
                    if (iterator.hasNext()) continue
                    // Fewer elements than size() reported: the result is trimmed to the count
                    // read.
                    return Arrays.copyOf(result, idx)
                } else if (!iterator.hasNext()) {
                    return result
                }

                // The collection grew while copying: enlarge by about half
                var cap = (idx * 3 + 1) ushr 1
                // After 4 elements the capacity becomes (4*3+1)>>>1 = 6; when growth would not
                // pass idx it is pinned at 2147483645, and an array already that long throws
                // OutOfMemoryError.
                if (cap <= idx) {
                    if (idx >= 2147483645) throw OutOfMemoryError()
                    cap = 2147483645
                }
                result = Arrays.copyOf(result, cap)
            } while (true)
        }
    }

    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val length = collection.size
        if (length == 0) {
            // An empty collection nulls only the first slot of a non-empty caller array.
            if (array.size > 0) {
                array[0] = null
            }

            return array
        } else {
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.size > 0) {
                    array[0] = null
                }

                return array
            } else {
                var idx = 0
                // A caller array shorter than size() is replaced by a new one of the same
                // component type, made by reflection.
                var result: Array<Any?> = if (length <= array.size) array else run {
                    @Suppress("UNCHECKED_CAST")
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, length) as Array<Any?>
                }

                do {
                    val i = idx++
                    result[i] = iterator.next()
                    if (idx < result.size) {
                        if (iterator.hasNext()) continue
                        return if (result !== array) {
                            Arrays.copyOf(result, idx)
                        } else {
                            // A 10-slot array holding 3 elements gets null at index 3; later slots
                            // are left as they were.
                            array[idx] = null
                            array
                        }
                    } else if (!iterator.hasNext()) {
                        return result
                    }

                    var cap = (idx * 3 + 1) ushr 1
                    if (cap <= idx) {
                        if (idx >= 2147483645) throw OutOfMemoryError()
                        cap = 2147483645
                    }

                    result = Arrays.copyOf(result, cap)
                } while (true)
            }
        }
    }
}
