// A small working replacement of Fetch2 for this app (downloads done with OkHttp): the download
// queue. enqueue starts a download of a URL into the file the request names; listeners hear of its
// progress. Get one with Fetch.Impl.getInstance.
package com.tonyodev.fetch2;

import java.util.List;

public interface Fetch {
    String getNamespace();

    boolean isClosed();

    /** Queues the request; func hears the request once queued, func2 the error if it was refused. */
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    /** Stops the download; its file keeps what arrived. */
    Fetch cancel(int id);

    Fetch cancelGroup(int group);

    Fetch cancelAll();

    /** Forgets the download, keeping its file. */
    Fetch remove(int id);

    /** Forgets the download and deletes its file. */
    Fetch delete(int id);

    Fetch deleteGroup(int group);

    Fetch getDownloads(Func<List<Download>> func);

    Fetch getDownloadsInGroup(int group, Func<List<Download>> func);

    Fetch getDownload(int id, Func2<Download> func);

    /** Cancels what runs and refuses further calls. */
    void close();

    /** A callback whose result may be null. */
    interface Func2<R> {
        void call(R result);
    }

    final class Impl {
        private static final Object LOCK = new Object();
        private static FetchConfiguration defaultConfiguration;
        private static Fetch defaultInstance;

        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }

        public static void setDefaultInstanceConfiguration(FetchConfiguration configuration) {
            synchronized (LOCK) {
                defaultConfiguration = configuration;
            }
        }

        /** One shared instance made from the default configuration, made again once closed. */
        public static Fetch getDefaultInstance() {
            synchronized (LOCK) {
                if (defaultConfiguration == null) {
                    throw new IllegalStateException("Call setDefaultInstanceConfiguration first");
                }
                if (defaultInstance == null || defaultInstance.isClosed()) {
                    defaultInstance = new FetchImpl(defaultConfiguration);
                }
                return defaultInstance;
            }
        }
    }
}
