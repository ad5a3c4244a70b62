/*
 * Defines the app's Room database with five DAO accessors and keeps one process-wide instance of
 * it. DatabaseProvider.getDatabase is the entry point: it returns the stored INSTANCE or, on first
 * use, builds one through createDatabase under a lock and stores it with setInstance.
 * createDatabase chooses the prepopulated source by locale and registers PrepopulateCallback and
 * the migration list. It also allows destructive fallback.
 */
package com.torroro.words.data.db;

import android.content.Context;

import com.torroro.words.R;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.LocaleKt;

import java.io.File;

import unnamed.AssetCheckerManager;
import unnamed.LessonDao;
import unnamed.LessonWordDao;
import unnamed.MigrationGenerator;
import unnamed.ProgressDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import unnamed.UserProgressDao;
import unnamed.WordDao;

public abstract class AppDatabase extends RoomDatabase{


    public abstract WordDao wordDao();
    public abstract LessonDao lessonDao();
    public abstract UserProgressDao userProgressDao();
    public abstract LessonWordDao lessonWordDao();
    public abstract ProgressDao progressDao();

    /**
     * Volatile, so the unlocked read in getDatabase only sees an instance that another thread has
     * fully published.
     */
    public static volatile AppDatabase INSTANCE;

    public static final DatabaseProvider PROVIDER = new DatabaseProvider();

    public static final class DatabaseProvider{

        /**
         * Builds a new database object on every call and does not store it; only getDatabase
         * records the result in INSTANCE.
         */
        public final AppDatabase createDatabase(final Context context, Locale locale){
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, context.getString(
                    R.string.database_name));
            // Russian locale ships a bundled asset; other locales use a downloaded archive
            if(LocaleKt.isRuLocale(locale)){
                builder.createFromAsset("databases/database.sqlite3");
            } else {
                builder.createFromFile(new File(AssetCheckerManager.Companion.getArchivePathWithLocale(locale, context)));
            }
            builder.addCallback(new PrepopulateCallback());
            builder.addMigrations(MigrationGenerator.INSTANCE.mutableList());
            // When no registered migration covers the stored version, the tables are dropped and
            // rebuilt instead of the open failing.
            builder.fallbackToDestructiveMigration();
           return builder.build();
        }
        /**
         * Context and locale only matter on the call that creates the instance. Once INSTANCE is
         * set they are ignored, so a later call with another locale still gets the database built
         * for the first one. The second null check inside the lock stops two racing threads from
         * each building a database.
         */
        public final AppDatabase getDatabase(Context context, Locale locale) {
            AppDatabase localInstance = getInstance();
            if(localInstance == null){
                synchronized (this){
                    localInstance = getInstance();
                    if(localInstance == null){
                        localInstance = PROVIDER.createDatabase(context, locale);
                        setInstance(localInstance);
                    }
                }
            }
            return localInstance;
        }
    }

    public static final AppDatabase getInstance(){
        return INSTANCE;
    }
    public static final void setInstance(AppDatabase instance){
        INSTANCE = instance;
    }
}
