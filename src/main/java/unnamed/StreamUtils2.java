package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class StreamUtils2 {
 /**
  * Copy from InputStream to an OutputStream using given buffer size. Stream won't be closed automatically.
  */
 public static final long copyTo(InputStream copyTo, OutputStream out, int bufferSize) throws IOException {
  Intrinsics.checkNotNullParameter(copyTo, "$this$copyTo");
  Intrinsics.checkNotNullParameter(out, "out");
  long bytesCopied = 0L;
  byte[] buffer = new byte[bufferSize];
  int bytes = copyTo.read(buffer);
  // Only a negative read result (end of stream) stops the loop. A read of 0 bytes just repeats.
  while (bytes >= 0) {
   out.write(buffer, 0, bytes);
   // The count is a long, so totals above 2147483647 bytes do not wrap.
   bytesCopied += bytes;
   bytes = copyTo.read(buffer);
  }
  return bytesCopied;
 }


 public static final byte[] readBytes(InputStream this_) throws IOException {
  Intrinsics.checkNotNullParameter(this_, "$this$readBytes");
  // available() is only an estimate, so it merely presizes the buffer, which still grows as
  // needed.
  ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, this_.available()));
  // Passing 0 with mask 2 replaces the 0 with 8192.
  copyTo$default(this_, buffer, 0, 2, null);
  byte[] v;
  v = buffer.toByteArray();
  Intrinsics.checkNotNullExpressionValue(v, "buffer.toByteArray()");
  return v;
 }


 // Uses the default buffer size of 8192 when bit 2 of the mask is set.
 public static long copyTo$default(InputStream input, OutputStream out, int bufferSize, int mask, Object marker) throws IOException {
  if ((mask & 2) != 0) {
   bufferSize = 8192;
  }

  return copyTo(input, out, bufferSize);
 }
}
