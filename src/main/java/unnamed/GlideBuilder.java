/*
 * Assembles an xu from whatever collaborators were set beforehand, filling each one left null with
 * a default. The order matters because defaults depend on each other. memorySizeCalculator must
 * exist before the bitmap pool, array pool and memory cache are sized from it. The memory cache,
 * disk cache factory and executors must exist before the engine is built from them.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GlideBuilder {
    /**
     * Created empty by the constructor and passed into xu as the same map instance.
     */
    public final Map<Class<?>, gv<?, ?>> transcoderRegistry;
    public hx engine;
    public by bitmapPool;
    public ArrayPool arrayPool;
    public sy memoryCache;
    public l20 connectivityMonitorFactory;
    /**
     * Starts at 4 and is passed to xu unchanged.
     */
    public int logLevel;
    public vy sourceExecutor;
    public vy diskExecutor;
    public vy animationExecutor;
    public ty memorySizeCalculator;
    public ly.a diskCacheFactory;
    public boolean isActiveResourceEnabled;
    public List<o30<Object>> defaultRequestListeners;
    public boolean isLoggingEnabled;
    public t20.b requestManagerFactory;
    public boolean isImageDecodeEnabled;

    /**
     * Each build() call yields a new p30.
     */
    public xu.a requestOptionsFactory = new xu.a() {
        @Override
        public p30 build() {
            return new p30();
        }
    };

    public GlideBuilder() {
        transcoderRegistry = new x4<>();
        logLevel = 4;
    }

    /**
     * Defaults are written back into this builder's fields, so a second call reuses the components
     * the first call created instead of making new ones.
     */
    public xu build(Context context) {
        if (this.sourceExecutor == null) {
            this.sourceExecutor = vy.h();
        }

        if (this.diskExecutor == null) {
            this.diskExecutor = vy.f();
        }

        if (this.animationExecutor == null) {
            this.animationExecutor = vy.d();
        }

        if (this.memorySizeCalculator == null) {
            this.memorySizeCalculator = (new ty.a(context)).a();
        }

        if (this.connectivityMonitorFactory == null) {
            this.connectivityMonitorFactory = new n20();
        }

        if (this.bitmapPool == null) {
            int size = this.memorySizeCalculator.b();
            // A calculator reporting 0 gets a cy instead of an hy; for example size 0 selects cy
            // and size 4096 builds hy(4096).
            if (size > 0) {
                this.bitmapPool = new hy(size);
            } else {
                this.bitmapPool = new cy();
            }
        }

        if (this.arrayPool == null) {
            this.arrayPool = new gy(this.memorySizeCalculator.a());
        }

        if (this.memoryCache == null) {
            this.memoryCache = new ry(this.memorySizeCalculator.d());
        }

        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new qy(context);
        }

        if (this.engine == null) {
            // vy.i() is called afresh on every engine construction and not stored in a field.
            this.engine = new hx(this.memoryCache, this.diskCacheFactory, this.diskExecutor, this.sourceExecutor, vy.i(), this.animationExecutor, this.isActiveResourceEnabled);
        }

        List<o30<Object>> defaultRequestListeners = this.defaultRequestListeners;
        if (defaultRequestListeners == null) {
            this.defaultRequestListeners = Collections.emptyList();
        } else {
            // Callers keep the original list as the backing store; only writes through the wrapped
            // field are refused.
            this.defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
        }

        // Receives null if setRequestManagerFactory was never called before build.
        t20 requestManagerRetriever = new t20(this.requestManagerFactory);
        return new xu(context, this.engine, this.memoryCache, this.bitmapPool, this.arrayPool, requestManagerRetriever, this.connectivityMonitorFactory, this.logLevel, this.requestOptionsFactory, this.transcoderRegistry, this.defaultRequestListeners, this.isLoggingEnabled, this.isImageDecodeEnabled);
    }

    public void setRequestManagerFactory(t20.b factory) {
        this.requestManagerFactory = factory;
    }
}
