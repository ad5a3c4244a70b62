/*
 * countBytes measures a Writable's output by writing it into a counting stream, and copy moves the
 * input's bytes to the output and then closes the input.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static long countBytes(Writable writable) throws IOException {
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        try {
            writable.writeTo(countingOutputStream);
        } finally {
            countingOutputStream.close();
        }
        return countingOutputStream.count;
    }

    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        copyAndClose(inputStream, outputStream, true);
    }

    public static void copyAndClose(InputStream inputStream, OutputStream outputStream, boolean z) throws IOException {
        try {
            StreamCopier.copy(inputStream, outputStream);
        } finally {
            // Only the input is closed, and only when z is true; the output is always left open
            // for the caller.
            if (z) {
                inputStream.close();
            }
        }
    }
}
