package unnamed

import io.reactivex.Observable

/*
 * Lesson details' view of AudioDownloadWorker: the worker keeps each lesson's AudioDownloadStatus;
 * details sees a finished download as Completed, a failed one as Failed (a running one is not
 * reported: the worker started it and the screen waits for its end).
 */

/** Every lesson's finished or failed download, each time one changes. */
fun AudioDownloadWorker.observeDownloads(): Observable<List<LessonDownload>> =
        observeStatuses().map { statuses ->
            statuses.mapNotNull { status ->
                when (status.state) {
                    is DownloadStatus.DownloadError -> LessonDownload(status.id, DownloadState.Failed.INSTANCE)
                    DownloadStatus.Downloaded -> LessonDownload(status.id, DownloadState.Completed.INSTANCE)
                    else -> null
                }
            }
        }

/** Starts the download of the lesson's audio. */
fun AudioDownloadWorker.startDownload(lessonId: Int) =
        enqueue(AudioDownloadRequest(lessonId, AudioDownloadOptions.Builder(null, false)))

/** Shows the lesson's download as running (the worker marks it so when it starts). */
fun AudioDownloadWorker.addDownload(download: LessonDownload) {
    if (!isDownloading(download.lessonId)) submit(AudioDownloadStatus(download.lessonId, DownloadStatus.InProgress))
}

/** A reported entry: the worker's state stays as it is (a new emission would report it again). */
fun AudioDownloadWorker.updateDownload(download: LessonDownload) {
    if (download.state is DownloadState.Failed) submit(AudioDownloadStatus(download.lessonId, DownloadStatus.Empty))
}

/** Forgets every finished download. */
fun AudioDownloadWorker.clearDownloads() {
    observeStatuses().blockingFirst().filter { it.state == DownloadStatus.Downloaded }
            .forEach { submit(AudioDownloadStatus(it.id, DownloadStatus.Empty)) }
}
