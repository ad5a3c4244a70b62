/*
 * Dagger factory for AudioDownloadWorker: it keeps the context and lesson-repository providers as
 * given, and get turns one value from each into a worker. The static create method is only another
 * way to call the constructor.
 */
package unnamed;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class AudioDownloadWorkerFactory implements Factory<AudioDownloadWorker> {
   public final Provider<Context> contextProvider;
   public final Provider<LessonRepository> lessonRepositoryProvider;

   /**
    * Only stores the providers without calling them, so no context or repository is obtained until
    * get runs.
    */
   public AudioDownloadWorkerFactory(Provider<Context> contextProvider, Provider<LessonRepository> lessonRepositoryProvider) {
      this.contextProvider = contextProvider;
      this.lessonRepositoryProvider = lessonRepositoryProvider;
   }

   @Override
   public AudioDownloadWorker get() {
      // Builds a new AudioDownloadWorker on every call. Each provider is queried once per call, the
      // context first.
      return new AudioDownloadWorker(this.contextProvider.get(), this.lessonRepositoryProvider.get());
   }

   public static AudioDownloadWorkerFactory create(Provider<Context> contextProvider, Provider<LessonRepository> lessonRepositoryProvider) {
      return new AudioDownloadWorkerFactory(contextProvider, lessonRepositoryProvider);
   }
}
