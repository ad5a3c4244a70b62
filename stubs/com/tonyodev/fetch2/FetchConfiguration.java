// A small working replacement of Fetch2 for this app (downloads done with OkHttp): how a Fetch
// instance works: its name, how many downloads run at once, how often progress is reported and the
// OkHttp client it uses.
package com.tonyodev.fetch2;

import android.content.Context;

import okhttp3.OkHttpClient;

public class FetchConfiguration {
    private final Context appContext;
    private final String namespace;
    private final int concurrentLimit;
    private final long progressInterval;
    private final int autoRetryMaxAttempts;
    private final OkHttpClient client;

    private FetchConfiguration(Builder b) {
        appContext = b.context.getApplicationContext() != null ? b.context.getApplicationContext() : b.context;
        namespace = b.namespace;
        concurrentLimit = b.concurrentLimit;
        progressInterval = b.progressInterval;
        autoRetryMaxAttempts = b.autoRetryMaxAttempts;
        client = b.client != null ? b.client : new OkHttpClient();
    }

    public Context getAppContext() { return appContext; }

    public String getNamespace() { return namespace; }

    public int getConcurrentLimit() { return concurrentLimit; }

    public long getProgressReportingIntervalMillis() { return progressInterval; }

    public int getAutoRetryMaxAttempts() { return autoRetryMaxAttempts; }

    public OkHttpClient getHttpClient() { return client; }

    public static class Builder {
        private final Context context;
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private long progressInterval = 2000L;
        private int autoRetryMaxAttempts = 0;
        private OkHttpClient client;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNamespace(String namespace) { this.namespace = namespace; return this; }

        /**
         * Limits below 1 become 1, and the two setters below raise negatives to 0; Fetch2's
         * builder accepts a limit of 0 and throws a FetchException for a negative value in all
         * three.
         */
        public Builder setDownloadConcurrentLimit(int limit) { this.concurrentLimit = Math.max(1, limit); return this; }

        public Builder setProgressReportingInterval(long millis) { this.progressInterval = Math.max(0L, millis); return this; }

        public Builder setAutoRetryMaxAttempts(int attempts) { this.autoRetryMaxAttempts = Math.max(0, attempts); return this; }

        public Builder setHttpClient(OkHttpClient client) { this.client = client; return this; }

        public FetchConfiguration build() { return new FetchConfiguration(this); }
    }
}
