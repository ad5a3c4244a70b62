package unnamed;

/**
 * One lesson's audio download entry (AudioDownloadWorker's downloads, see LessonDownloads.kt).
 */
public final class LessonDownload {
    private final int lessonId;
    private final DownloadState state;

    public LessonDownload(int lessonId, DownloadState state) {
        this.lessonId = lessonId;
        this.state = state;
    }

    public int getLessonId() {
        return lessonId;
    }

    public DownloadState getState() {
        return state;
    }

    public LessonDownload copy(int lessonId, DownloadState state) {
        return new LessonDownload(lessonId, state);
    }

    /** Kotlin's copy with defaults: bit 1 of mask keeps this lesson id, bit 2 keeps this state. */
    public static LessonDownload copy$default(LessonDownload download, int lessonId, DownloadState state, int mask, Object marker) {
        return download.copy((mask & 1) != 0 ? download.lessonId : lessonId, (mask & 2) != 0 ? download.state : state);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LessonDownload && ((LessonDownload) obj).lessonId == lessonId
                && state.equals(((LessonDownload) obj).state);
    }

    @Override
    public int hashCode() {
        return lessonId * 31 + state.hashCode();
    }
}
