/*
 * Static, nestable trace sections that forward to PlatformTrace and time each section.
 * beginSection pushes a name and a start time onto fixed stacks, up to a depth of 20. Deeper calls
 * are only counted in skippedDepth, and endSection uses up those counts before it pops real
 * sections. Nothing is recorded unless traceEnabled is true, and sectionNames and
 * sectionStartTimes must hold 20 entries before tracing is enabled.
 */
package unnamed;

public class TraceSections {
    public static int depth;
    public static int skippedDepth;
    public static boolean traceEnabled;
    public static String[] sectionNames;
    public static long[] sectionStartTimes;
    public static boolean loggingEnabled;

    public static void beginSection(String str) {
        if (traceEnabled) {
            int i = depth;
            if (i == 20) {
                skippedDepth++;
                return;
            }
            sectionNames[i] = str;
            sectionStartTimes[i] = System.nanoTime();
            PlatformTrace.beginSection(str);
            depth++;
        }
    }

    /**
     * Returns the elapsed time in milliseconds; for example, 2,500,000 ns gives 2.5. Skipped or
     * disabled sections return 0. The name must match the innermost open section, or
     * IllegalStateException is thrown after depth has already been decremented.
     */
    public static float endSection(String str) {
        int i = skippedDepth;
        if (i > 0) {
            skippedDepth = i - 1;
            return 0.0f;
        } else if (!traceEnabled) {
            return 0.0f;
        } else {
            int i2 = depth - 1;
            depth = i2;
            if (i2 == -1) {
                throw new IllegalStateException("Can't end trace section. There are none.");
            } else if (str.equals(sectionNames[i2])) {
                PlatformTrace.endSection();
                return ((float) (System.nanoTime() - sectionStartTimes[depth])) / 1000000.0f;
            } else {
                throw new IllegalStateException("Unbalanced trace call " + str + ". Expected " + sectionNames[depth] + ".");
            }
        }
    }
}
