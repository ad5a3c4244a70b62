/*
 * Static hashing helpers plus list interfaces for primitive element types, each of which can
 * return a copy with a given capacity and report or switch off mutability.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;
import com.google.protobuf.CodedInputStream;

public final class HashUtils {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        CodedInputStream.newInstance(EMPTY_BYTES);
    }

    public static int hashBoolean(boolean b) {
        // These are the same values Boolean.hashCode returns for true and false.
        return b ? 1231 : 1237;
    }

    public static int hashLong(long v) {
        // Folds the high 32 bits into the low 32 with XOR, the same result as Long.hashCode.
        return (int) (v ^ (v >>> 32));
    }

    public static int hashBytes(int h, byte[] bytes, int off, int len) {
        for (int i = off; i < off + len; i++) {
            // Bytes are signed, so values above 127 add negative amounts. Example: h=1 with bytes
            // {2, 3} gives 1*31+2=33, then 33*31+3=1026; len 0 returns h unchanged.
            h = h * 31 + bytes[i];
        }
        return h;
    }

    /**
     * RandomAccess marks the implementations as indexable in constant time.
     */
    public interface PrimitiveList<E> extends List<E>, RandomAccess {

        PrimitiveList<E> withCapacity(int capacity);
        boolean isMutable();
        void makeImmutable();
    }

    public interface IntegerList extends PrimitiveList<Integer> {

        @Override
        IntegerList withCapacity(int capacity);
    }

    public interface BooleanList extends PrimitiveList<Boolean> {

        @Override
        BooleanList withCapacity(int capacity);
    }

    public interface LongList extends PrimitiveList<Long> {

        @Override
        LongList withCapacity(int capacity);
    }

    public interface DoubleList extends PrimitiveList<Double> {

        @Override
        DoubleList withCapacity(int capacity);
    }

    public interface FloatList extends PrimitiveList<Float> {

        @Override
        FloatList withCapacity(int capacity);
    }

    public interface Bound {}

    public interface TypedContainer<T extends Bound> {}
}
