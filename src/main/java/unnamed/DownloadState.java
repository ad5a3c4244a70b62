package unnamed;

import com.tonyodev.fetch2.Error;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A lesson's audio download as lesson details sees it (LessonDownload.getState): Progress carries
 * a result and whether it is still to be reported (pending: true by default, false once reported), Failed and Completed end it.
 */
public abstract class DownloadState {

    public static final class Progress extends DownloadState {
        private final Error result;
        private final boolean pending;

        public Progress(Error result, boolean pending) {
            this.result = result;
            this.pending = pending;
        }

        /** Kotlin's default-argument form: bit 1 of mask takes the default result (null), bit 2 the default flag (true). */
        public Progress(Error result, boolean pending, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : result, (mask & 2) != 0 || pending);
        }

        public Error getResult() {
            return result;
        }

        public boolean getPending() {
            return pending;
        }

        public Progress copy(Error result, boolean pending) {
            return new Progress(result, pending);
        }

        /** Kotlin's copy with defaults: bit 1 of mask keeps this result, bit 2 keeps this flag. */
        public static Progress copy$default(Progress progress, Error result, boolean pending, int mask, Object marker) {
            return progress.copy((mask & 1) != 0 ? progress.result : result, (mask & 2) != 0 ? progress.pending : pending);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Progress && ((Progress) obj).pending == pending
                    && (result == null ? ((Progress) obj).result == null : result.equals(((Progress) obj).result));
        }

        @Override
        public int hashCode() {
            return (result != null ? result.hashCode() : 0) * 31 + (pending ? 1 : 0);
        }
    }

    public static final class Failed extends DownloadState {
        public static final Failed INSTANCE = new Failed();
    }

    public static final class Completed extends DownloadState {
        public static final Completed INSTANCE = new Completed();
    }
}
