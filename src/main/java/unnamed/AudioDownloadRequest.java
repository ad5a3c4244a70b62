package unnamed;

/** A request to download the audio of lesson lessonId. */
public final class AudioDownloadRequest {
    public final int lessonId;
    public final AudioDownloadOptions options;

    public AudioDownloadRequest(int lessonId, AudioDownloadOptions options) {
        this.lessonId = lessonId;
        this.options = options;
    }

    public int getLessonId() {
        return lessonId;
    }

    public AudioDownloadOptions getOptions() {
        return options;
    }
}
