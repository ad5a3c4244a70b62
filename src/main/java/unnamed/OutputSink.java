/*
 * Abstract closeable byte sink with raw array writes, flushing and a method for writing a long
 * value.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class OutputSink implements Closeable {

	public abstract void write(byte[] b, int off, int len) throws IOException;
	public abstract void flush() throws IOException;
	public abstract void writeLong(long count) throws IOException;
}
