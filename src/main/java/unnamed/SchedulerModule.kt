/*
 * AppDatabase.PROVIDER opens the database for a given locale, and each DAO method takes that
 * database and returns one of its DAOs. The database must therefore be provided before any DAO.
 */
package unnamed

import android.app.Application
import com.torroro.words.data.db.AppDatabase
import com.torroro.words.domain.model.Locale

/**
 * The database of the user's content language and its DAOs.
 */
class SchedulerModule {
    fun provideAppDatabase(application: Application, locale: Locale): AppDatabase =
        AppDatabase.PROVIDER.getDatabase(application, locale)

    fun provideLessonDao(database: AppDatabase): LessonDao = database.lessonDao()

    fun provideWordDao(database: AppDatabase): WordDao = database.wordDao()

    fun provideProgressDao(database: AppDatabase): ProgressDao = database.progressDao()
}
