/*
 * Keeps fields as parallel tag and value arrays whose first count entries are live, growing them
 * on demand. It can read fields from an ei1, write them to an fi1, compute and cache their size,
 * and print them. The value fj1.b returns for a tag picks the stored Java type: long for 0 and 1,
 * int for 5, di1 for 2, and a nested UnknownFieldSet for 3, written between two markers.
 * mergeField and the store methods throw once the set is immutable.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds fields as tags with their values, in the order they were stored.
 */

public final class UnknownFieldSet {

    /**
     * Shared empty set with zero-length arrays and mutable false, so mergeField and the store
     * methods throw on it.
     */
    public static final UnknownFieldSet defaultInstance = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;

    /** A lazily-evaluated serialized size of the set. */
    public int memoizedSerializedSize = -1;

    public boolean mutable;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet getDefaultInstance() {
        return defaultInstance;
    }

    public static UnknownFieldSet concat(UnknownFieldSet a, UnknownFieldSet b) {

        // Holds a's entries, then b's: with 2 and 3 entries, b's land at indices 2 to 4 of arrays
        // of length exactly 5, so the next store grows them.
        final int newCount = a.count + b.count;

        final int[] newTags = Arrays.copyOf(a.tags, newCount);
        System.arraycopy(b.tags, 0, newTags, a.count, b.count);

        final Object[] newValues = Arrays.copyOf(a.values, newCount);
        System.arraycopy(b.values, 0, newValues, a.count, b.count);

        // The result is mutable and has no cached size, whatever the inputs' flags.
        return new UnknownFieldSet(newCount, newTags, newValues, true);
    }

    /**
     * Construct a new {@code UnknownFieldSet}.
     */
    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void ensureCapacity() {

        if (count == tags.length) {

            // Grows by 8 while count is under 4, otherwise by half: full arrays of 8 grow to 12,
            // of 2 to 10, of 0 to 8.
            final int extra = (count < 4 ? 8 : count >> 1);

            final int newSize = count + extra;

            tags = Arrays.copyOf(tags, newSize);
            values = Arrays.copyOf(values, newSize);
        }
    }

    /**
     * Computes the serialized size of this set and caches it.
     */
    public int getSerializedSize() {
        int outputSize = memoizedSerializedSize;
        // -1 marks a size not yet computed; any other value is returned as it is.
        if (outputSize != -1) return outputSize;

        outputSize = 0;

        for (int i = 0; i < count; i++) {
            final int tag = tags[i];
            final int number = fj1.a(tag);
            // dispatch on the tag's wire type
            switch (fj1.b(tag)) {
                case 0:
                    outputSize += fi1.B(number, (long) values[i]);
                    break;
                case 5:
                    outputSize += fi1.k(number, (int) values[i]);
                    break;
                case 1:
                    outputSize += fi1.m(number, (long) values[i]);
                    break;
                case 2:
                    outputSize += fi1.g(number, (di1) values[i]);
                    break;
                case 3:
                    // The doubled term pairs with the two output.T calls writeTo puts around a
                    // nested set; the nested size is computed and cached recursively.
                    outputSize += fi1.z(number) * 2 + ((UnknownFieldSet) values[i]).getSerializedSize();
                    break;
                default:
                    // Any other value, including 4, ends the computation with an
                    // IllegalStateException.
                    throw new IllegalStateException(pi1.e());
            }
        }

        memoizedSerializedSize = outputSize;
        return outputSize;
    }

    public void makeImmutable() {
        mutable = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet otherObject = (UnknownFieldSet) other;
        // Only the first count entries are compared, so spare capacity, the mutable flag and the
        // cached size do not matter; deepEquals compares nested sets through their own equals.
        return (count == otherObject.count)
                && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(otherObject.tags, count))
                && Arrays.deepEquals(Arrays.copyOf(values, count), Arrays.copyOf(otherObject.values, count));
    }

    @Override
    public int hashCode() {
        // Hashes the same live prefix that equals compares, so equal sets hash alike.
        int hash = 17;
        hash = 31 * hash + count;
        hash = 31 * hash + Arrays.hashCode(Arrays.copyOf(tags, count));
        hash = 31 * hash + Arrays.deepHashCode(Arrays.copyOf(values, count));
        return hash;
    }

    /**
     * Serializes the set and writes it to {@code output}.
     */
    public void writeTo(final fi1 output) throws IOException {
        for (int i = 0; i < count; i++) {
            final int tag = tags[i];
            final int fieldNumber = fj1.a(tag);
            // dispatch on the tag's wire type
            switch (fj1.b(tag)) {
                case 0:
                    output.V(fieldNumber, (long) values[i]);
                    break;
                case 5:
                    output.M(fieldNumber, (int) values[i]);
                    break;
                case 1:
                    output.N(fieldNumber, (long) values[i]);
                    break;
                case 2:
                    output.K(fieldNumber, (di1) values[i]);
                    break;
                case 3:
                    // A nested set is written recursively between a T call with 3 and one with 4
                    // on the same field number.
                    output.T(fieldNumber, 3);
                    ((UnknownFieldSet) values[i]).writeTo(output);
                    output.T(fieldNumber, 4);
                    break;
                default:
                    throw pi1.e();
            }
        }
    }

    /**
     * Adds a field to the {@code UnknownFieldSet}.
     */
    public final void storeField(int tag, Object value) {
        // Growing first keeps index count in bounds; entries keep call order.
        ensureCapacity();
        tags[count] = tag;
        values[count] = value;
        ++count;
    }

    /**
     * Reads fields from {@code input} into this set until a zero tag or an "end group" tag.
     */
    public final UnknownFieldSet mergeFrom(ei1 input) throws IOException {
        int tag;
        do {
            // Stops on a zero tag or when mergeField returns false, keeping every field read so
            // far.
            tag = input.A();
        } while (tag != 0 && mergeField(tag, input));
        return this;
    }

    /**
     * Parse a single field from {@code input} and merge it into this set.
     *
     * @param tag The field's tag number, which was already parsed.
     * @return {@code false} if the tag is an "end group" tag.
     */
    public boolean mergeField(int tag, ei1 input) throws IOException {
        checkMutable();
        final int number = fj1.a(tag);
        // dispatch on the tag's wire type
        switch (fj1.b(tag)) {
            case 0:
                storeField(tag, input.o());
                return true;
            case 5:
                storeField(tag, input.l());
                return true;
            case 1:
                storeField(tag, input.m());
                return true;
            case 2:
                storeField(tag, input.j());
                return true;
            case 3:
                // Reads nested fields into a fresh mutable set up to its closing tag, passes
                // input.a the tag built from this field's number and 4, then stores the set under
                // the opening tag.
                final UnknownFieldSet subFieldSet = new UnknownFieldSet();
                subFieldSet.mergeFrom(input);
                input.a(fj1.c(number, 4));
                storeField(tag, subFieldSet);
                return true;
            case 4:
                // Nothing is stored; false tells mergeFrom to stop.
                return false;
            default:
                throw pi1.e();
        }
    }

    public UnknownFieldSet storeLengthDelimited(final int fieldNumber, final di1 value) {
        checkMutable();
        // Checked after checkMutable, so an immutable set throws before the number is looked at.
        if (fieldNumber == 0) {
            throw new IllegalArgumentException("Zero is not a valid field number.");
        }
        storeField(fj1.c(fieldNumber, 2), value);
        return this;
    }

    public UnknownFieldSet storeVarint(final int fieldNumber, final int value) {
        checkMutable();
        if (fieldNumber == 0) {
            throw new IllegalArgumentException("Zero is not a valid field number.");
        }
        // Stored as a Long because the (long) casts in getSerializedSize and writeTo throw
        // ClassCastException on a boxed Integer.
        storeField(fj1.c(fieldNumber, 0), (long) value);
        return this;
    }

    public final void printWithIndent(StringBuilder buf, int indent) {
        for (int i = 0; i < count; i++) {
            // One wi1.c call per live entry, in stored order, with the field number passed as a
            // string.
            wi1.c(buf, indent, String.valueOf(fj1.a(tags[i])), values[i]);
        }
    }
}
