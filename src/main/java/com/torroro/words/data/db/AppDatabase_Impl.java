/*
 * Implements the abstract database: it describes a four-table schema, builds the SQLite open
 * helper that creates, opens, migrates and validates it, and hands out DAO objects. The helper's
 * delegate is the path an open takes. createAllTables runs on a new file, and dropAllTables runs
 * on destructive migration. onValidateSchema compares the live tables with the expected ones, and
 * onOpen turns on foreign keys and starts change tracking. DAO fields are volatile and shared
 * across threads, and each is created at most once under the instance lock. clearAllTables empties
 * every table in one transaction.
 */
package com.torroro.words.data.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import unnamed.LessonDao;
import unnamed.LessonDao_Impl;
import unnamed.LessonWordDao;
import unnamed.LessonWordDao_Impl;
import unnamed.ProgressDao;
import unnamed.ProgressDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import unnamed.UserProgressDao;
import unnamed.UserProgressDao_Impl;
import unnamed.WordDao;
import unnamed.WordDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * DAO caches, each filled on first request by its getter; volatile so a thread reading a
   * non-null reference also sees the fully built object.
   */
  public volatile LessonDao lessonDao;

  public volatile WordDao wordDao;

  public volatile UserProgressDao userProgressDao;

  public volatile LessonWordDao lessonWordDao;

  public volatile ProgressDao progressDao;

  /**
   * Registers the four entity tables so the tracker can tell observers when any of them changes.
   * Both maps are empty because no table here is an FTS shadow table or a view.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lessons","words","UserProgress","lessonsAndWords");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 8 is what this code expects. RoomOpenHelper checks the identity stored in
    // room_master_table against the first hash string passed after the delegate, to detect a file
    // with a different schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the tables on a new, empty file. Columns without NOT NULL here must appear with
        // notNull false in onValidateSchema, and types must match exactly, or the next open fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `count` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `examples` TEXT, `added` INTEGER NOT NULL, `complexity` INTEGER, `logo` TEXT, `categoryId` INTEGER, `timeAdded` INTEGER NOT NULL, `isAudioLoaded` INTEGER, `isOwn` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `translation` TEXT NOT NULL, `transcription` TEXT NOT NULL, `examples` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `nextUpdateTime` INTEGER NOT NULL, `currentStatus` INTEGER NOT NULL, `isEdited` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProgress` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `countOfRepeats` INTEGER NOT NULL, `countOfLearnedWords` INTEGER NOT NULL, `countOfNewWords` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessonsAndWords` (`lessonId` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `translateId` INTEGER NOT NULL, PRIMARY KEY(`lessonId`, `wordId`), FOREIGN KEY(`lessonId`) REFERENCES `lessons`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`wordId`) REFERENCES `words`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the fixed row id 42; later opens read this row and compare
        // it with the same hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49a560d15abb14e9111399aba6348531')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when a version gap has no migration and destructive fallback is on. Only the four
        // entity tables are dropped, and room_master_table is kept. The tables are then created
        // again, empty.
        _db.execSQL("DROP TABLE IF EXISTS `lessons`");
        _db.execSQL("DROP TABLE IF EXISTS `words`");
        _db.execSQL("DROP TABLE IF EXISTS `UserProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `lessonsAndWords`");
        // mCallbacks holds the callbacks added to the builder, such as PrepopulateCallback, and is
        // null-checked before being walked.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards first creation to each registered callback in the order they were added; this
        // is how PrepopulateCallback.onCreate is reached.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored first so the base class can use it during the steps that
        // follow.
        AppDatabase_Impl.this.mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so it is switched on
        // at every open for the lessonsAndWords references to be checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker, before user callbacks run.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers after a migration; none of the four tables here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. It stops at the first table that differs and returns its expected and found
        // descriptions. Column arguments are name, type, not-null flag, primary key position (0
        // when not in the key), default and origin. For example, examples is nullable TEXT in
        // lessons but NOT NULL in words, matching the CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(10);
        _columnsLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLessons.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsLessons.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        _columnsLessons.put("examples", new TableInfo.Column("examples", "TEXT", false, 0, null, 1));
        _columnsLessons.put("added", new TableInfo.Column("added", "INTEGER", true, 0, null, 1));
        _columnsLessons.put("complexity", new TableInfo.Column("complexity", "INTEGER", false, 0, null, 1));
        _columnsLessons.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsLessons.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsLessons.put("timeAdded", new TableInfo.Column("timeAdded", "INTEGER", true, 0, null, 1));
        _columnsLessons.put("isAudioLoaded", new TableInfo.Column("isAudioLoaded", "INTEGER", false, 0, null, 1));
        _columnsLessons.put("isOwn", new TableInfo.Column("isOwn", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final TableInfo _existingLessons = TableInfo.read(_db, "lessons");
        if (! _infoLessons.equals(_existingLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "lessons(com.torroro.words.data.model.word.LessonEntity).\n"
                  + " Expected:\n" + _infoLessons + "\n"
                  + " Found:\n" + _existingLessons);
        }
        final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(13);
        _columnsWords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWords.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWords.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
        _columnsWords.put("transcription", new TableInfo.Column("transcription", "TEXT", true, 0, null, 1));
        _columnsWords.put("examples", new TableInfo.Column("examples", "TEXT", true, 0, null, 1));
        _columnsWords.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsWords.put("isDisabled", new TableInfo.Column("isDisabled", "INTEGER", true, 0, null, 1));
        _columnsWords.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsWords.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
        _columnsWords.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsWords.put("nextUpdateTime", new TableInfo.Column("nextUpdateTime", "INTEGER", true, 0, null, 1));
        _columnsWords.put("currentStatus", new TableInfo.Column("currentStatus", "INTEGER", true, 0, null, 1));
        _columnsWords.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
        final TableInfo _existingWords = TableInfo.read(_db, "words");
        if (! _infoWords.equals(_existingWords)) {
          return new RoomOpenHelper.ValidationResult(false, "words(com.torroro.words.data.model.word.WordEntity).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsUserProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserProgress.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("countOfRepeats", new TableInfo.Column("countOfRepeats", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("countOfLearnedWords", new TableInfo.Column("countOfLearnedWords", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("countOfNewWords", new TableInfo.Column("countOfNewWords", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProgress = new TableInfo("UserProgress", _columnsUserProgress, _foreignKeysUserProgress, _indicesUserProgress);
        final TableInfo _existingUserProgress = TableInfo.read(_db, "UserProgress");
        if (! _infoUserProgress.equals(_existingUserProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProgress(com.torroro.words.data.model.progress.UserProgressEntity).\n"
                  + " Expected:\n" + _infoUserProgress + "\n"
                  + " Found:\n" + _existingUserProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonsAndWords = new HashMap<String, TableInfo.Column>(3);
        // Positions 1 and 2 give the key order lessonId then wordId; swapping them would no longer
        // match PRIMARY KEY(lessonId, wordId) in the file.
        _columnsLessonsAndWords.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 1, null, 1));
        _columnsLessonsAndWords.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 2, null, 1));
        _columnsLessonsAndWords.put("translateId", new TableInfo.Column("translateId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonsAndWords = new HashSet<TableInfo.ForeignKey>(2);
        // Foreign keys are held in a set, so their order does not matter. Each target table,
        // action and column list must still equal what the file reports.
        _foreignKeysLessonsAndWords.add(new TableInfo.ForeignKey("lessons", "NO ACTION", "NO ACTION", Arrays.asList("lessonId"), Arrays.asList("id")));
        _foreignKeysLessonsAndWords.add(new TableInfo.ForeignKey("words", "NO ACTION", "NO ACTION", Arrays.asList("wordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessonsAndWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonsAndWords = new TableInfo("lessonsAndWords", _columnsLessonsAndWords, _foreignKeysLessonsAndWords, _indicesLessonsAndWords);
        final TableInfo _existingLessonsAndWords = TableInfo.read(_db, "lessonsAndWords");
        if (! _infoLessonsAndWords.equals(_existingLessonsAndWords)) {
          return new RoomOpenHelper.ValidationResult(false, "lessonsAndWords(com.torroro.words.data.model.word.LessonWordEntity).\n"
                  + " Expected:\n" + _infoLessonsAndWords + "\n"
                  + " Found:\n" + _existingLessonsAndWords);
        }
        // All four tables matched; the null message means there is no error to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49a560d15abb14e9111399aba6348531", "68b65868c6ef0ceac73804f27263ec76");
    // Wraps the open callback in a helper from the configured factory, using the database name the
    // builder chose.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since deleting and vacuuming touch the whole file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit, so the delete order cannot fail on references.
      // Deleting lessonsAndWords first also leaves no row pointing at a removed lesson or word.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `lessonsAndWords`");
      _db.execSQL("DELETE FROM `lessons`");
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `UserProgress`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup sits in finally, so it runs even if a delete throws; endTransaction then rolls
      // back, because setTransactionSuccessful was not reached.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main file so VACUUM can reclaim
      // their space; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns a cached DAO cheaply. The second null
   * check under the lock stops two threads from building two instances. The other DAO getters
   * follow the same steps.
   */
  @Override
  public LessonDao lessonDao() {
    if (lessonDao != null) {
      return lessonDao;
    } else {
      synchronized(this) {
        if(lessonDao == null) {
          lessonDao = new LessonDao_Impl(this);
        }
        return lessonDao;
      }
    }
  }

  @Override
  public WordDao wordDao() {
    if (wordDao != null) {
      return wordDao;
    } else {
      synchronized(this) {
        if(wordDao == null) {
          wordDao = new WordDao_Impl(this);
        }
        return wordDao;
      }
    }
  }

  @Override
  public UserProgressDao userProgressDao() {
    if (userProgressDao != null) {
      return userProgressDao;
    } else {
      synchronized(this) {
        if(userProgressDao == null) {
          userProgressDao = new UserProgressDao_Impl(this);
        }
        return userProgressDao;
      }
    }
  }

  @Override
  public LessonWordDao lessonWordDao() {
    if (lessonWordDao != null) {
      return lessonWordDao;
    } else {
      synchronized(this) {
        if(lessonWordDao == null) {
          lessonWordDao = new LessonWordDao_Impl(this);
        }
        return lessonWordDao;
      }
    }
  }

  /**
   * The lock is this database instance, shared by all five DAO getters, so concurrent first calls
   * for different DAOs wait on each other.
   */
  @Override
  public ProgressDao progressDao() {
    if (progressDao != null) {
      return progressDao;
    } else {
      synchronized(this) {
        if(progressDao == null) {
          progressDao = new ProgressDao_Impl(this);
        }
        return progressDao;
      }
    }
  }
}
