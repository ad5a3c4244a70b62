/*
 * Immutable executor and transfer settings built from a mutable Builder. The constructor copies
 * each builder field, replacing a null executor with a new fixed thread pool and a null handler
 * with CallbackHandler.getDefault().
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorConfig {

    public final Executor executor;

    public final CallbackHandler handler;

    public final int concurrency;

    public final int retryLimit;

    public final int maxCount;

    public final int bufferSize;


    public static final class Builder {
        public Executor executor;
        public CallbackHandler handler;
        public int concurrency;
        public int retryLimit;
        public int maxCount;
        public int bufferSize;

        {
            // Defaults before any caller changes them: 4 concurrent tasks, no retries, an
            // effectively unlimited count and a buffer size of 20.
            concurrency = 4;
            retryLimit = 0;
            maxCount = Integer.MAX_VALUE;
            bufferSize = 20;
        }

        public ExecutorConfig build() {
            return new ExecutorConfig(this);
        }
    }

    public ExecutorConfig(Builder builder) {
        Executor builderExecutor = builder.executor;
        // Each config built without an executor creates its own new pool.
        executor = builderExecutor == null ? createDefaultExecutor() : builderExecutor;
        CallbackHandler builderHandler = builder.handler;
        handler = builderHandler == null ? CallbackHandler.getDefault() : builderHandler;
        concurrency = builder.concurrency;
        retryLimit = builder.retryLimit;
        maxCount = builder.maxCount;
        bufferSize = builder.bufferSize;
    }

    public final Executor createDefaultExecutor() {
        int poolSize = 4;
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // The pool has between 2 and 4 threads. With 8 processors, min(7, 4) gives 4; with 2,
        // min(1, 4) gives 1 and max raises it to 2.
        poolSize = Math.min(cpuCount - 1, poolSize);
        poolSize = Math.max(2, poolSize);
        return Executors.newFixedThreadPool(poolSize);
    }

    public Executor getExecutor() {
        return executor;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getBufferSize() {
        // On API level 23 the buffer size is halved by integer division, so 20 becomes 10 and 5
        // becomes 2.
        if (Build.VERSION.SDK_INT == 23) {
            return bufferSize / 2;
        } else {
            return bufferSize;
        }
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public CallbackHandler getHandler() {
        return handler;
    }
}
