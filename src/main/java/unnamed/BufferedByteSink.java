/*
 * Declares a byte sink that is also a NIO WritableByteChannel. It has write methods for byte
 * arrays, UTF-8 text, single bytes, fixed-width integers, decimal text, whole sources and byte
 * sequences. Each of these returns the sink, so calls can be chained. buffer exposes the
 * SinkBuffer behind it, and emit, emitCompleteSegments and flush take no data.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {
    long writeAll(ByteSource source) throws IOException;

    BufferedByteSink write(byte[] source) throws IOException;

    BufferedByteSink write(byte[] source, int offset, int byteCount) throws IOException;

    BufferedByteSink writeUtf8(String string) throws IOException;

    BufferedByteSink writeUtf8(String string, int beginIndex, int endIndex) throws IOException;

    BufferedByteSink writeByte(int b) throws IOException;

    BufferedByteSink writeShort(int s) throws IOException;

    BufferedByteSink writeInt(int i) throws IOException;

    BufferedByteSink writeLong(long v) throws IOException;

    BufferedByteSink writeDecimalLong(long v) throws IOException;

    SinkBuffer buffer();

    BufferedByteSink emit() throws IOException;

    BufferedByteSink emitCompleteSegments() throws IOException;

    BufferedByteSink writeByteString(ByteSequence byteString)
            throws IOException;

    /**
     * Redeclared from a supertype with IOException as its only checked exception.
     */
    @Override void flush() throws IOException;
}
