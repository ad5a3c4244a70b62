package unnamed;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ContextLibraryFactory implements Factory<AudioDownloadWorker> {
   public final Provider<Context> contextProvider;
   public final Provider<LessonRepository> libraryProvider;

   public ContextLibraryFactory(Provider<Context> contextProvider, Provider<LessonRepository> libraryProvider) {
      this.contextProvider = contextProvider;
      this.libraryProvider = libraryProvider;
   }

   @Override
   public AudioDownloadWorker get() {
      // Builds a new ContextLibrary on every call. Each provider is queried once per call, the
      // context first.
      return new AudioDownloadWorker(this.contextProvider.get(), this.libraryProvider.get());
   }

   public static ContextLibraryFactory create(Provider<Context> contextProvider, Provider<LessonRepository> libraryProvider) {
      return new ContextLibraryFactory(contextProvider, libraryProvider);
   }
}
