/*
 * Asks a list of Glide ImageHeaderParser objects, in list order, for an image's orientation or
 * type, returning the first answer that is not -1 or ImageType.UNKNOWN. getOrientationWithCallback
 * and getImageType hold the shared loop, and each public entry point supplies a lambda that feeds
 * one parser from a particular source. A file source gets a fresh stream per parser, a stream
 * source is marked once and reset after each parser, and a ByteBuffer has its position put back,
 * so every parser starts reading from the same point.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageTypeReader {

    public static int getOrientationFromFile(final List<ImageHeaderParser> parsers, final FileDescriptorProvider descriptorProvider,
                                             final ArrayPool byteArrayPool) throws IOException {
        // Each parser gets its own stream opened on the descriptor, so what one parser consumes
        // never shifts the start for the next; the stream is closed in finally even when the
        // parser throws, and a failing close is ignored.
        return getOrientationWithCallback(parsers, (ImageHeaderParser parser) -> {
            RecyclableBufferedInputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(
                        new FileInputStream(descriptorProvider.getParcelFileDescriptor().getFileDescriptor()), byteArrayPool
                );
                return parser.getOrientation(is, byteArrayPool);
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {
                }
                descriptorProvider.getParcelFileDescriptor();
            }
        });
    }

    public static int getOrientationFromStream(final List<ImageHeaderParser> parsers, InputStream is,
                                               final ArrayPool byteArrayPool) throws IOException {
        // A null stream yields -1, the same result as no parser recognizing the data.
        if (is == null) {
            return -1;
        }
        // Parsers are rewound with reset after each attempt, so a stream without mark support is
        // wrapped in a buffered one first.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark is taken once, before any parser runs; if a parser reads past the 5 MB limit,
        // reset is not guaranteed to return to it and may throw.
        final InputStream previousIs = is;
        // 5 MB read limit before reset()
        previousIs.mark(5242880);
        return getOrientationWithCallback(parsers, (ImageHeaderParser parser) -> {
            try {
                return parser.getOrientation(previousIs, byteArrayPool);
            } finally {
                previousIs.reset();
            }
        });
    }

    public static int getOrientationWithCallback(final List<ImageHeaderParser> parsers, final OrientationParser callback)
            throws IOException {
        // The list size is read once; the first parser to return anything but -1 wins and later
        // ones are never called.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final int result = callback.parse(parser);
            if (result != -1) {
                return result;
            }
        }
        // An empty list, or one where every parser returns -1, gives -1.
        return -1;
    }

    /**
     * Lets each entry point decide how a parser reaches the data while the loop stays shared; an
     * IOException from parse is not caught and ends the whole search.
     */
    public interface OrientationParser {
        int parse(final ImageHeaderParser parser) throws IOException;
    }


    public static ImageHeaderParser.ImageType getImageTypeFromFile(final List<ImageHeaderParser> parsers,
                                                            final FileDescriptorProvider descriptorProvider,
                                                            final ArrayPool byteArrayPool) throws IOException {
        return getImageType(parsers, (ImageHeaderParser parser) -> {
            RecyclableBufferedInputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(
                        new FileInputStream(descriptorProvider.getParcelFileDescriptor().getFileDescriptor()), byteArrayPool
                );
                return parser.getType(is);
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {
                }
                descriptorProvider.getParcelFileDescriptor();
            }
        });
    }

    public static ImageHeaderParser.ImageType getImageTypeFromStream(final List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream yields UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 MB read limit before reset()
        is.mark(5242880);
        final InputStream previousIs = is;
        return getImageType(parsers, (ImageHeaderParser parser) -> {
            try {
                return parser.getType(previousIs);
            } finally {
                previousIs.reset();
            }
        });
    }

    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The same ByteBuffer goes to every parser, restored to its entry position after each one.
        final int position = byteBuffer.position();
        return getImageType(parsers, (ImageHeaderParser parser) -> {
            try {
                return parser.getType(byteBuffer);
            } finally {
                byteBuffer.position(position);
            }
        });
    }

    /**
     * The same first-answer-wins loop as getOrientationWithCallback, with UNKNOWN in the role of
     * -1; an empty list returns UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageType(final List<ImageHeaderParser> parsers, final TypeParser callback) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type = callback.parse(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public interface TypeParser {
        ImageHeaderParser.ImageType parse(final ImageHeaderParser parser) throws IOException;
    }
}
