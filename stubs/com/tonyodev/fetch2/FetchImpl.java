// A small working replacement of Fetch2 for this app: the download engine behind Fetch. Worker
// threads (as many as the configuration's concurrent limit) take queued downloads by priority, get
// each URL with OkHttp and write the body into the requested file, reporting added, queued,
// started, progress (with eta and speed), completed, error, cancelled, removed and deleted to the
// listeners on the main thread. Failed downloads are retried up to their retry limit.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.PriorityBlockingQueue;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class FetchImpl implements Fetch {
    private final FetchConfiguration config;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Download records live only in this map and are lost with the instance or the process; Fetch2
     * keeps them in its database, so a new instance finds earlier downloads again.
     */
    private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
    private final Map<Integer, Call> calls = new LinkedHashMap<>();
    private final CopyOnWriteArraySet<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private final PriorityBlockingQueue<DownloadInfo> queue = new PriorityBlockingQueue<>(11, (a, b) -> {
        int byPriority = Integer.compare(b.getPriority().getValue(), a.getPriority().getValue());
        return byPriority != 0 ? byPriority : Long.compare(a.getCreated(), b.getCreated());
    });
    private final List<Thread> workers = new ArrayList<>();
    private volatile boolean closed;

    FetchImpl(FetchConfiguration config) {
        this.config = config;
        for (int i = 0; i < config.getConcurrentLimit(); i++) {
            Thread t = new Thread(this::work, "fetch-" + config.getNamespace() + "-" + i);
            t.setDaemon(true);
            workers.add(t);
            t.start();
        }
    }

    @Override
    public String getNamespace() { return config.getNamespace(); }

    @Override
    public boolean isClosed() { return closed; }

    private void checkOpen() {
        // Fetch2 throws its own FetchException for a closed instance, not IllegalStateException.
        if (closed) throw new IllegalStateException("This Fetch instance has been closed");
    }

    @Override
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        checkOpen();
        Error refused = null;
        DownloadInfo info;
        synchronized (downloads) {
            DownloadInfo existing = downloads.get(request.getId());
            String file = request.getFile();
            if (existing != null) {
                switch (request.getEnqueueAction()) {
                    case DO_NOT_ENQUEUE_IF_EXISTING:
                        refused = Error.REQUEST_WITH_ID_ALREADY_EXIST;
                        break;
                    case UPDATE_ACCORDINGLY:
                        Status s = existing.getStatus();
                        if (s == Status.QUEUED || s == Status.DOWNLOADING || s == Status.ADDED
                                || (s == Status.COMPLETED && new File(existing.getFile()).exists())) {
                            post(() -> func.call(request));
                            return this;
                        }
                        break;
                    default:
                        stop(existing.getId(), Status.CANCELLED);
                        break;
                }
            }
            if (refused == null && request.getEnqueueAction() == EnqueueAction.INCREMENT_FILE_NAME) {
                file = freeName(file);
            }
            if (refused == null) {
                info = new DownloadInfo();
                info.setId(request.getId());
                info.setNamespace(config.getNamespace());
                info.setUrl(request.getUrl());
                info.setFile(file);
                info.setGroup(request.getGroupId());
                info.setPriority(request.getPriority());
                info.setHeaders(new java.util.HashMap<>(request.getHeaders()));
                // The network type is stored but never checked, so downloads start on any
                // connection and onWaitingNetwork is never sent; Fetch2 holds a download until the
                // requested network type is available.
                info.setNetworkType(request.getNetworkType());
                info.setTag(request.getTag());
                info.setEnqueueAction(request.getEnqueueAction());
                info.setIdentifier(request.getIdentifier());
                info.setDownloadOnEnqueue(request.getDownloadOnEnqueue());
                info.setExtras(request.getExtras());
                info.setAutoRetryMaxAttempts(Math.max(request.getAutoRetryMaxAttempts(), config.getAutoRetryMaxAttempts()));
                info.setStatus(Status.ADDED);
                downloads.put(info.getId(), info);
            } else {
                info = null;
            }
        }
        if (refused != null) {
            Error error = refused;
            post(() -> func2.call(error));
            return this;
        }
        notifyAll(l -> l.onAdded(info.copy()));
        if (info.getDownloadOnEnqueue()) {
            info.setStatus(Status.QUEUED);
            notifyAll(l -> l.onQueued(info.copy(), false));
            queue.add(info);
        }
        post(() -> func.call(request));
        return this;
    }

    /** "name.ext" if free, else the first free "name (n).ext". */
    private static String freeName(String path) {
        File f = new File(path);
        if (!f.exists()) return path;
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; ; n++) {
            File candidate = new File(f.getParentFile(), base + " (" + n + ")" + ext);
            if (!candidate.exists()) return candidate.getPath();
        }
    }

    private void work() {
        while (!closed) {
            DownloadInfo info;
            try {
                info = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (info.getStatus() != Status.QUEUED) continue;
            download(info);
        }
    }

    private void download(DownloadInfo info) {
        while (true) {
            Throwable failure;
            Error error;
            try {
                fetchInto(info);
                return;
            } catch (SocketTimeoutException e) {
                failure = e; error = Error.CONNECTION_TIMED_OUT;
            } catch (UnknownHostException e) {
                failure = e; error = Error.UNKNOWN_HOST;
            } catch (HttpStatusException e) {
                failure = e; error = e.code == 404 ? Error.HTTP_NOT_FOUND : Error.UNKNOWN;
            } catch (EmptyBodyException e) {
                failure = e; error = Error.EMPTY_RESPONSE_FROM_SERVER;
            } catch (SecurityException e) {
                failure = e; error = Error.WRITE_PERMISSION_DENIED;
            } catch (java.io.FileNotFoundException e) {
                failure = e; error = Error.FILE_NOT_CREATED;
            } catch (IOException e) {
                failure = e; error = Error.UNKNOWN_IO_ERROR;
            } catch (RuntimeException e) {
                failure = e; error = Error.UNKNOWN;
            }
            synchronized (downloads) {
                calls.remove(info.getId());
            }
            if (info.getStatus() != Status.DOWNLOADING) return; // cancelled or deleted meanwhile
            if (info.getAutoRetryAttempts() < info.getAutoRetryMaxAttempts() && !closed) {
                info.setAutoRetryAttempts(info.getAutoRetryAttempts() + 1);
                continue;
            }
            info.setStatus(Status.FAILED);
            info.setError(error);
            Throwable cause = failure;
            notifyAll(l -> l.onError(info.copy(), error, cause));
            return;
        }
    }

    private void fetchInto(DownloadInfo info) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(info.getUrl());
        for (Map.Entry<String, String> h : info.getHeaders().entrySet()) builder.header(h.getKey(), h.getValue());
        Call call = config.getHttpClient().newCall(builder.build());
        synchronized (downloads) {
            if (info.getStatus() != Status.QUEUED && info.getStatus() != Status.DOWNLOADING) return;
            calls.put(info.getId(), call);
            info.setStatus(Status.DOWNLOADING);
            info.setError(Error.NONE);
            // Every attempt, retries included, starts again from byte 0, sends no Range header and
            // overwrites the file through a new FileOutputStream; Fetch2 resumes a partial
            // download from the bytes its file already holds.
            info.setDownloaded(0L);
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new HttpStatusException(response.code());
            ResponseBody body = response.body();
            if (body == null) throw new EmptyBodyException();
            info.setTotal(body.contentLength());
            Block block = new Block(info);
            // One block covering the whole file is always reported, and the body is read over a
            // single connection; Fetch2's parallel downloader splits a file into several blocks
            // fetched at once.
            notifyAll(l -> l.onStarted(info.copy(), Collections.singletonList(block.copy()), 1));
            File file = new File(info.getFile());
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new SecurityException("Cannot create " + parent);
            }
            long start = System.currentTimeMillis();
            long lastReport = start;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (info.getStatus() != Status.DOWNLOADING) throw new InterruptedIOException("stopped");
                    out.write(buffer, 0, n);
                    info.setDownloaded(info.getDownloaded() + n);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= config.getProgressReportingIntervalMillis()) {
                        lastReport = now;
                        long elapsed = Math.max(1L, now - start);
                        long speed = info.getDownloaded() * 1000L / elapsed;
                        long eta = info.getTotal() > 0 && speed > 0
                                ? (info.getTotal() - info.getDownloaded()) * 1000L / speed : -1L;
                        DownloadInfo snapshot = info.copy();
                        Block blockNow = block.copy();
                        notifyAll(l -> l.onDownloadBlockUpdated(snapshot, blockNow, 1));
                        notifyAll(l -> l.onProgress(snapshot, eta, speed));
                    }
                }
            }
            if (info.getTotal() <= 0) info.setTotal(info.getDownloaded());
            synchronized (downloads) {
                calls.remove(info.getId());
                if (info.getStatus() != Status.DOWNLOADING) return;
                info.setStatus(Status.COMPLETED);
            }
            DownloadInfo done = info.copy();
            notifyAll(l -> l.onProgress(done, 0L, 0L));
            notifyAll(l -> l.onCompleted(done));
        } catch (IOException e) {
            if (info.getStatus() != Status.DOWNLOADING) return; // stopped by cancel or delete
            throw e;
        }
    }

    /** Stops a download: its call is cancelled and its status set; returns its record, or null. */
    private DownloadInfo stop(int id, Status status) {
        synchronized (downloads) {
            DownloadInfo info = downloads.get(id);
            if (info == null) return null;
            queue.remove(info);
            Call call = calls.remove(id);
            if (call != null) call.cancel();
            info.setStatus(status);
            return info;
        }
    }

    @Override
    public Fetch cancel(int id) {
        checkOpen();
        DownloadInfo info;
        synchronized (downloads) {
            info = downloads.get(id);
            if (info == null || info.getStatus() == Status.COMPLETED || info.getStatus() == Status.FAILED) return this;
            stop(id, Status.CANCELLED);
        }
        DownloadInfo snapshot = info.copy();
        notifyAll(l -> l.onCancelled(snapshot));
        return this;
    }

    @Override
    public Fetch cancelGroup(int group) {
        for (int id : idsInGroup(group)) cancel(id);
        return this;
    }

    @Override
    public Fetch cancelAll() {
        for (int id : allIds()) cancel(id);
        return this;
    }

    @Override
    public Fetch remove(int id) {
        checkOpen();
        DownloadInfo info = stop(id, Status.REMOVED);
        if (info == null) return this;
        synchronized (downloads) {
            downloads.remove(id);
        }
        DownloadInfo snapshot = info.copy();
        notifyAll(l -> l.onRemoved(snapshot));
        return this;
    }

    @Override
    public Fetch delete(int id) {
        checkOpen();
        DownloadInfo info = stop(id, Status.DELETED);
        if (info == null) return this;
        synchronized (downloads) {
            downloads.remove(id);
        }
        File file = new File(info.getFile());
        if (file.exists() && !file.delete()) file.deleteOnExit();
        DownloadInfo snapshot = info.copy();
        notifyAll(l -> l.onDeleted(snapshot));
        return this;
    }

    @Override
    public Fetch deleteGroup(int group) {
        for (int id : idsInGroup(group)) delete(id);
        return this;
    }

    private List<Integer> allIds() {
        synchronized (downloads) {
            return new ArrayList<>(downloads.keySet());
        }
    }

    private List<Integer> idsInGroup(int group) {
        List<Integer> ids = new ArrayList<>();
        synchronized (downloads) {
            for (DownloadInfo d : downloads.values()) if (d.getGroup() == group) ids.add(d.getId());
        }
        return ids;
    }

    @Override
    public Fetch getDownloads(Func<List<Download>> func) {
        checkOpen();
        List<Download> out = new ArrayList<>();
        synchronized (downloads) {
            for (DownloadInfo d : downloads.values()) out.add(d.copy());
        }
        post(() -> func.call(out));
        return this;
    }

    @Override
    public Fetch getDownloadsInGroup(int group, Func<List<Download>> func) {
        checkOpen();
        List<Download> out = new ArrayList<>();
        synchronized (downloads) {
            for (DownloadInfo d : downloads.values()) if (d.getGroup() == group) out.add(d.copy());
        }
        post(() -> func.call(out));
        return this;
    }

    @Override
    public Fetch getDownload(int id, Func2<Download> func) {
        checkOpen();
        DownloadInfo d;
        synchronized (downloads) {
            d = downloads.get(id);
        }
        Download result = d == null ? null : d.copy();
        post(() -> func.call(result));
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        checkOpen();
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    @Override
    public void close() {
        if (closed) return;
        for (int id : allIds()) stop(id, Status.CANCELLED);
        closed = true;
        for (Thread t : workers) t.interrupt();
        listeners.clear();
    }

    private interface Event {
        void send(FetchListener listener);
    }

    private void notifyAll(Event event) {
        post(() -> {
            for (FetchListener l : listeners) event.send(l);
        });
    }

    private void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else main.post(r);
    }

    private static final class HttpStatusException extends IOException {
        final int code;

        HttpStatusException(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    private static final class EmptyBodyException extends IOException {
        EmptyBodyException() {
            super("Empty response from server");
        }
    }

    /** The one block of a download: the whole file. */
    private static final class Block implements DownloadBlock {
        private final DownloadInfo info;
        private final long downloaded;

        Block(DownloadInfo info) {
            this(info, info.getDownloaded());
        }

        private Block(DownloadInfo info, long downloaded) {
            this.info = info;
            this.downloaded = downloaded;
        }

        Block copy() { return new Block(info, info.getDownloaded()); }

        @Override public int getDownloadId() { return info.getId(); }
        @Override public int getBlockPosition() { return 0; }
        @Override public long getStartByte() { return 0L; }
        @Override public long getEndByte() { return info.getTotal(); }
        @Override public long getDownloadedBytes() { return downloaded; }

        @Override
        public int getProgress() {
            long total = info.getTotal();
            return total <= 0 ? -1 : (int) Math.min(100, downloaded * 100 / total);
        }
    }
}
