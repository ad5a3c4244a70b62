/*
 * Keeps the most recent doubles and gives their linearly weighted average, with the newest
 * weighted highest. Values sit in an array between head and tail indices, both -1 while empty;
 * when windowSize is positive and reached, add drops the oldest by advancing head rather than
 * shifting. Storage only compacts when tail reaches the array's end, at which point grow doubles
 * the array and moves the live range to index 0.
 */
package unnamed;

public final class TriangularWindow {
    public final int initialCapacity;
    public final int unset;
    public final int windowSize;
    public int head;
    public double[] values;
    public int tail;

    public TriangularWindow(int windowSize) {
        this.windowSize = windowSize;
        this.initialCapacity = 16;
        this.unset = -1;
        this.values = new double[16];
        // -1 for both indices marks an empty window; size checks head against the unset value.
        this.head = -1;
        this.tail = -1;
    }

    public final void grow() {
        // Doubles whenever tail hits the end, even if head has advanced; e.g. head 5, tail 15 in
        // 16 slots copies 11 values into 32 slots at 0..10.
        double[] grown = new double[this.values.length * 2];
        int size = size();
        System.arraycopy(this.values, this.head, grown, 0, size);
        this.values = grown;
        this.head = 0;
        this.tail = size - 1;
    }

    public final double triangularSum(int n) {
        // 1 + 2 + ... + n, the total of the weights n down to 1; e.g. n = 3 gives 6, and n below 1
        // gives 0.
        double d = 0.0d;
        int i = 1;
        if (1 <= n) {
            while (true) {
                d += i;
                if (i == n) {
                    break;
                }
                i++;
            }
        }
        return d;
    }

    public final void add(double value) {
        // With a positive window already full, the oldest value is dropped first; windowSize 0 or
        // less never drops, so the window is unbounded.
        if (this.windowSize > 0 && size() == this.windowSize) {
            this.head++;
        }
        // Grow before writing, so tail + 1 is always a valid slot.
        if (this.tail == this.values.length - 1) {
            grow();
        }
        int next = this.tail + 1;
        this.tail = next;
        // Only the very first insertion moves tail from -1 to 0, and head must follow from unset
        // to 0; after grow, tail is at least 0, so this branch does not fire again.
        if (next == 0) {
            this.head = next;
        }
        this.values[next] = value;
    }

    public final int size() {
        if (this.head == this.unset) {
            return 0;
        }
        return (this.tail - this.head) + 1;
    }

    /** Weighted average of the newest values; the newest gets the highest weight, falling linearly. */
    public final double getWeightedAverage(int inclusionCount) {
        if (inclusionCount >= 1) {
            if (inclusionCount <= size()) {
                double d = 0.0d;
                // Each weight is its count divided by weightSum, so the weights add to 1.
                double weightSum = triangularSum(inclusionCount);
                int index = this.tail;
                int last = index - (inclusionCount - 1);
                if (index >= last) {
                    while (true) {
                        // Weight falls by one step per older value; e.g. newest three values 2, 4,
                        // 6 with count 3 give 6*3/6 + 4*2/6 + 2*1/6 = 4.67.
                        d += this.values[index] * (inclusionCount / weightSum);
                        inclusionCount--;
                        if (index == last) {
                            return d;
                        }
                        index--;
                    }
                }
                return d;
            } else {
                throw new IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.");
            }
        } else {
            throw new IllegalArgumentException("inclusionCount cannot be less than 1.");
        }
    }

    public static double getWeightedAverage$default(TriangularWindow triangularWindow, int inclusionCount, int mask, Object marker) {
        if ((mask & 1) != 0) {
            // Kotlin default argument: bit 1 means average every stored value; on an empty window
            // that passes 0, which throws the less-than-1 error.
            inclusionCount = triangularWindow.size();
        }
        return triangularWindow.getWeightedAverage(inclusionCount);
    }
}
