/*
 * Serves byte-array models: b pairs an i40 built from the array with a ByteArrayFetcher, and the
 * fetcher turns the same array into the requested data through a ByteArrayConverter. The two
 * factories differ only in their converter, yielding either a ByteBuffer or an InputStream.
 * Conversion is synchronous and holds no resources, so there is nothing to clean up or cancel.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements kz<byte[], Data> {
    public final ByteArrayConverter<Data> converter;

    public ByteArrayLoader(ByteArrayConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public boolean a(byte[] model) {
        // Any byte array is accepted, an empty one included.
        return true;
    }

    @Override
    public kz.a<Data> b(byte[] model, int width, int height, Options options) {
        // width, height and options are ignored; the same array instance goes to both i40 and the
        // fetcher.
        return new kz.a<>(new i40(model), new ByteArrayFetcher<>(model, this.converter));
    }

    public static class ByteBufferFactory implements lz<byte[], ByteBuffer> {
        @Override
        public kz<byte[], ByteBuffer> b(oz factory) {
            return new ByteArrayLoader<>(new ByteArrayConverter<ByteBuffer>() {
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                public ByteBuffer convert(byte[] bytes) {
                    // ByteBuffer.wrap shares the array without copying, so later writes to the
                    // model's bytes show through the buffer.
                    return ByteBuffer.wrap(bytes);
                }
            });
        }
    }

    public static class InputStreamFactory implements lz<byte[], InputStream> {
        @Override
        public kz<byte[], InputStream> b(oz factory) {
            return new ByteArrayLoader<>(new ByteArrayConverter<InputStream>() {
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                public InputStream convert(byte[] bytes) {
                    // ByteArrayInputStream reads the given array directly rather than a copy.
                    return new ByteArrayInputStream(bytes);
                }
            });
        }
    }

    public static class ByteArrayFetcher<Data> implements gw<Data> {
        public final byte[] bytes;
        public final ByteArrayConverter<Data> converter;

        public ByteArrayFetcher(byte[] bytes, ByteArrayConverter<Data> converter) {
            this.bytes = bytes;
            this.converter = converter;
        }

        @Override
        public void e(bv priority, gw.a<? super Data> callback) {
            // Converts on the calling thread and delivers the result at once; this method reports
            // no failure to the callback itself.
            callback.f(this.converter.convert(this.bytes));
        }

        /**
         * Nothing to release, since e finishes all work before returning.
         */
        @Override
        public void b() {
        }

        /**
         * Nothing to stop, since no work runs after e returns.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<Data> a() {
            return this.converter.getDataClass();
        }

        @Override
        public pv d() {
            // The data comes from memory already held, so it is reported as pv.LOCAL.
            return pv.LOCAL;
        }
    }

    /**
     * Supplies the output class and the conversion from bytes for one data type.
     */
    public interface ByteArrayConverter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] bytes);
    }
}
