/*
 * Extends a callback for lists of downloads with a per-download change notification that carries a
 * reason.
 */
package unnamed;

import com.tonyodev.fetch2.Download;

import java.util.List;

public interface DownloadsCallback extends ResultCallback2<List<? extends Download>> {
    void onDownloadChanged(List<? extends Download> list, Download download, Reason reason);
}
