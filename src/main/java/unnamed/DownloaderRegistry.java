/*
 * Keeps at most one live Downloader per download id, held through weak references so a downloader
 * nobody else holds can be garbage-collected. Every map access runs under the lock.
 * getOrCreateDownloader reuses a live entry or builds and initializes a new one. The WithDownload
 * variant then initializes that downloader again with the given Download. updateExistingDownloader
 * initializes again only an entry that is still live. purgeStaleReferences removes entries whose
 * referent has been cleared.
 */
package unnamed;

import com.tonyodev.fetch2.Download;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DownloaderRegistry {
   /**
    * A LinkedHashMap keeps insertion order; when put replaces the value for an existing key, that
    * key keeps its original position.
    */
   public final Map<Integer, WeakReference<Downloader>> downloadRefs;
   public final Object lock;
   public final String namespace;
   public final DownloadProvider downloadProvider;

   public final void purgeStaleReferences() {
      synchronized(this.lock) {
         Iterator<Map.Entry<Integer, WeakReference<Downloader>>> iterator = this.downloadRefs.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<Integer, WeakReference<Downloader>> entry = iterator.next();
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the entries.
            if (entry.getValue().get() == null) {
               iterator.remove();
            }
         }

         Unit unit = Unit.INSTANCE;
      }
   }

   public final void clearReferences() {
      synchronized(this.lock) {
         this.downloadRefs.clear();
         Unit unit = Unit.INSTANCE;
      }
   }

   public final Downloader getOrCreateDownloader(int downloadId, DownloadReason reason) {
      Intrinsics.f(reason, "reason");
      synchronized(this.lock) {
         WeakReference<Downloader> ref = this.downloadRefs.get(downloadId);
         // The result is null both when there is no entry and when the referent has been
         // collected; either way a new downloader is built.
         Downloader orCreate = ref != null ? ref.get() : null;
         Downloader result;
         if (orCreate == null) {
            orCreate = new Downloader(downloadId, this.namespace);
            orCreate.initialize(this.downloadProvider.getDownloader(downloadId), null, reason);
            // A stale entry under the same id is overwritten here.
            this.downloadRefs.put(downloadId, new WeakReference<>(orCreate));
            result = orCreate;
         } else {
            result = orCreate;
         }

         return result;
      }
   }

   public final DownloaderBase getOrCreateDownloaderWithDownload(int downloadId, Download download, DownloadReason reason) {
      Intrinsics.f(download, "download");
      Intrinsics.f(reason, "reason");
      Downloader downloader;
      synchronized(this.lock) {
         // Java monitors are reentrant, so the nested synchronized block inside
         // getOrCreateDownloader does not deadlock. A newly created downloader is initialized
         // twice: first with a null download, then here with the given one.
         downloader = this.getOrCreateDownloader(downloadId, reason);
         downloader.initialize(this.downloadProvider.getDownloader(downloadId, download), download, reason);
      }
      return downloader;
   }

   public final void updateExistingDownloader(int downloadId, Download download, DownloadReason reason) {
      Intrinsics.f(download, "download");
      Intrinsics.f(reason, "reason");
      synchronized(this.lock) {
         WeakReference<Downloader> ref = this.downloadRefs.get(downloadId);
         Downloader existing;
         if (ref != null) {
            existing = ref.get();
         } else {
            existing = null;
         }

         // When no live downloader exists, nothing is created and the call does nothing.
         if (existing != null) {
            existing.initialize(this.downloadProvider.getDownloader(downloadId, download), download, reason);
            Unit unit = Unit.INSTANCE;
         }

      }
   }

   public DownloaderRegistry(String namespace, DownloadProvider downloadProvider) {
      Intrinsics.f(namespace, "namespace");
      Intrinsics.f(downloadProvider, "downloadProvider");
      this.namespace = namespace;
      this.downloadProvider = downloadProvider;
      this.lock = new Object();
      this.downloadRefs = new LinkedHashMap<>();
   }
}
