/*
 * Implements ProgressDao with Room, reading and writing the words, lessons, lessonsAndWords and
 * userprogress tables that hold a learner's progress and its backup data. Writes with fixed SQL go
 * through EntityInsertionAdapter and SharedSQLiteStatement objects built once in the constructor
 * and borrowed per call through acquire and release. Methods that take id lists instead build
 * their SQL on each call, with one placeholder per list element. Each write method except
 * restoreBackup asserts it is off the main thread and runs its statement in its own transaction,
 * committing only if the statement returns without throwing. Reads bind into a pooled
 * RoomSQLiteQuery, map each cursor row into a domain object through the converters, and close the
 * cursor and release the query in finally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torroro.words.domain.model.BackupProgress;
import com.torroro.words.domain.model.Complexity;
import com.torroro.words.domain.model.LessonBackupProgress;
import com.torroro.words.domain.model.UserProgressBackupProgress;
import com.torroro.words.domain.model.WordBackupProgress;
import com.torroro.words.domain.model.word.ExampleConverter;
import com.torroro.words.domain.model.word.ExampleEntry;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.LessonWord;
import com.torroro.words.domain.model.word.ProgressStatus;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.TranslateConverter;
import com.torroro.words.domain.model.word.Word;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every read and write goes through the single RoomDatabase passed to the constructor, so all
 * transactions here run against one database and one set of reusable statements.
 */
public final class ProgressDao_Impl implements ProgressDao {
     /**
      * Used by every adapter and statement below and by each begin, set-successful and end
      * transaction step, so all work in this DAO commits or rolls back on the same database.
      */
     public final RoomDatabase db;
  
    /**
     * Prepared insert for Word rows; the column list in createQuery and the index order in bind
     * must stay in step, thirteen columns at positions 1 to 13.
     */
    public final EntityInsertionAdapter<Word> wordInsertionAdapter;
  
    /**
     * Prepared insert for Lesson rows, twelve columns; the bind indexes follow the column list in
     * createQuery.
     */
    public final EntityInsertionAdapter<Lesson> lessonInsertionAdapter;
  
    /**
     * Prepared insert for lesson-to-word link rows, used by insertLessonWords for a whole list at
     * once.
     */
    public final EntityInsertionAdapter<LessonWord> lessonWordInsertionAdapter;
  
    /**
     * Reusable statement that deletes lessons with isOwn=1; callers acquire it, run it and release
     * it in finally so the compiled statement can be handed out again.
     */
    public final SharedSQLiteStatement deleteOwnLessonsStatement;
  
    /**
     * Reusable five-placeholder insert into userprogress, bound positionally by
     * insertUserProgress.
     */
    public final SharedSQLiteStatement insertProgressStatement;
  
    /**
     * Reusable statement that empties userprogress, used by clearLessonProgress.
     */
    public final SharedSQLiteStatement deleteProgressStatement;
  
    /**
     * Reusable lesson update with four placeholders, bound by updateLessonProgress.
     */
    public final SharedSQLiteStatement updateLessonStatement;
  
    /**
     * Reusable word update with eight placeholders, bound by updateWordProgress.
     */
    public final SharedSQLiteStatement updateWordStatement;
  
    /**
     * Only builds adapters and statements; no SQL is compiled here, because a
     * SharedSQLiteStatement compiles its query when it is first acquired.
     */
    public ProgressDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.wordInsertionAdapter = new EntityInsertionAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Word with id 0 lets SQLite choose the row id
        // instead of inserting 0. OR REPLACE makes an insert that conflicts with an existing row
        // replace that row instead of failing.
        return "INSERT OR REPLACE INTO `words` (`id`,`name`,`translation`,`transcription`,`examples`,`isDeleted`,`isDisabled`,`isFavorite`,`isNew`,`progress`,`nextUpdateTime`,`currentStatus`,`isEdited`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
  
      @Override
      public void bind(final SupportSQLiteStatement statement, final Word entity) {
        // Placeholder indexes are 1-based and follow the column list: 1 is id, 2 is name, and so
        // on up to 13, isEdited.
        statement.bindLong(1, entity.getId());
        // bindString does not accept null, so every nullable text value gets an explicit bindNull
        // branch like this one.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The translation list is stored as one string made by TranslateConverter.from; a null
        // result is written as SQL NULL, and the readers pass it back to TranslateConverter.to.
        final String _tmp = TranslateConverter.from(entity.getTranslate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getTranscription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTranscription());
        }
        // Examples are stored the same way as translations, as one string from ExampleConverter,
        // read back with ExampleConverter.to.
        final String _tmp_1 = ExampleConverter.from(entity.getExamples());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // SQLite has no boolean type, so each flag is written as 1 or 0; the readers treat any
        // nonzero value as true.
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isDisabled() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        final int _tmp_5 = entity.isNew() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        statement.bindLong(10, entity.getProgress());
        // A null nextUpdateTime becomes NULL in the column; the readers check isNull first so it
        // comes back as a null Date.
        final Long _tmp_6 = DateConverter.toTimestamp(entity.getNextUpdateTime());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        // The status is stored as the int from ComplexityConverter.fromStatus, and every reader
        // turns it back with ComplexityConverter.toStatus.
        statement.bindLong(12, ComplexityConverter.fromStatus(entity.getCurrentStatus()));
        // isEdited is a nullable Boolean with three stored states: null becomes NULL, true 1,
        // false 0. getAllWords only returns rows stored as 1.
        final Integer _tmp_7;
        if (entity.isEdited() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isEdited() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_7);
        }
      }
    };
    this.lessonInsertionAdapter = new EntityInsertionAdapter<Lesson>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lessons` (`id`,`title`,`count`,`completed`,`examples`,`added`,`complexity`,`logo`,`categoryId`,`timeAdded`,`isAudioLoaded`,`isOwn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Lesson entity) {
        // Bound into nullif(?, 0) as for words, so a Lesson with id 0 receives a row id chosen by
        // SQLite.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // countOfWords is stored in column count and countOfWordsCompleted in completed;
        // updateLessonProgress writes these same two columns.
        statement.bindLong(3, entity.getCountOfWords());
        statement.bindLong(4, entity.getCountOfWordsCompleted());
        if (entity.getExamples() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExamples());
        }
        // isAdded is stored in column added as 1 or 0.
        final int _tmp = entity.isAdded() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // fromComplexity returns a nullable Integer, so a lesson may have NULL complexity;
        // getAllLessons passes that NULL back to toComplexity as null.
        final Integer _tmp_1 = ComplexityConverter.fromComplexity(entity.getComplexity());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        if (entity.getLogo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLogo());
        }
        // categoryId is a nullable Integer; NULL here means the lesson cannot match any categoryId
        // IN list in mergeIds.
        if (entity.getCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCategoryId());
        }
        // timeAdded goes through the same DateConverter as word times; a null Date becomes NULL.
        final Long _tmp_2 = DateConverter.toTimestamp(entity.getTimeAdded());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        // isAudioLoaded keeps three states, like isEdited: null, 1 or 0.
        final Integer _tmp_3;
        if (entity.isAudioLoaded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isAudioLoaded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        // isOwn also keeps three states, and only rows stored as 1 match clearLessonWords and
        // getAllLessons, so a lesson inserted with isOwn null or false is left out of both.
        final Integer _tmp_4;
        if (entity.isOwn() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isOwn() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_4);
        }
      }
    };
    this.lessonWordInsertionAdapter = new EntityInsertionAdapter<LessonWord>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: all three ids are bound as given, and OR REPLACE lets a link that
        // conflicts with an existing row replace it instead of failing the batch.
        return "INSERT OR REPLACE INTO `lessonsAndWords` (`lessonId`,`wordId`,`translateId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LessonWord entity) {
        // Bound as plain longs in column order lessonId, wordId, translateId.
        statement.bindLong(1, entity.getLessonId());
        statement.bindLong(2, entity.getWordId());
        statement.bindLong(3, entity.getTranslateId());
      }
    };
    this.deleteOwnLessonsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only lessons flagged as own are removed; rows with isOwn 0 or NULL stay.
        final String _query = "DELETE FROM lessons WHERE isOwn=1";
        return _query;
      }
    };
    this.insertProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The five placeholders map by position to id, time, countOfLearnedWords, countOfNewWords
        // and countOfRepeats, in that order.
        final String _query = "INSERT INTO userprogress (id, time, countOfLearnedWords, countOfNewWords, countOfRepeats) VALUES(?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.deleteProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every userprogress row is removed.
        final String _query = "DELETE FROM userprogress";
        return _query;
      }
    };
    this.updateLessonStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is added, completed, count, id, and updateLessonProgress binds its
        // arguments in that order.
        final String _query = "UPDATE lessons SET added=?, completed=?, count=? WHERE id=?";
        return _query;
      }
    };
    this.updateWordStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the seven progress columns and then id, eight in all;
        // updateWordProgress binds in that order.
        final String _query = "UPDATE words SET isDeleted=?, isDisabled=?, isFavorite=?, isNew=?, progress=?, nextUpdateTime=?, currentStatus=? WHERE id=?";
        return _query;
      }
    };
    // The following statements are created but never kept or used by this DAO.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE words SET transcription=?, translation=?, examples=? WHERE id=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE words SET transcription=?, translation=? WHERE id=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE words SET transcription=?, examples=? WHERE id=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE words SET translation=?, examples=? WHERE id=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE words SET transcription=? WHERE id=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE words SET translation=? WHERE id=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE words SET examples=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public long insertWord(final Word word) {
    // Room's assertNotMainThread throws when called on the main thread unless the database allows
    // main-thread queries.
    db.assertNotMainThread();
    // The transaction pattern used throughout: if the insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the work back.
    db.beginTransaction();
    try {
      // Returns the row id SQLite stored, which for a Word with id 0 is the new id chosen through
      // nullif.
      final long _result = wordInsertionAdapter.insertAndReturnId(word);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertLesson(final Lesson lesson) {
    db.assertNotMainThread();
    db.beginTransaction();
    try {
      // Returns the stored row id, chosen by SQLite when the Lesson's id was 0.
      final long _result = lessonInsertionAdapter.insertAndReturnId(lesson);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertLessonWords(final List<LessonWord> lessonWords) {
    db.assertNotMainThread();
    db.beginTransaction();
    try {
      // All links go in under one transaction, so if any row fails none of the list is kept; an
      // empty list inserts nothing and commits.
      lessonWordInsertionAdapter.insert(lessonWords);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearLessonWords() {
    db.assertNotMainThread();
    // Acquired before the transaction begins and released in finally after it ends, so the shared
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteOwnLessonsStatement.acquire();
    db.beginTransaction();
    try {
      // Touches only the lessons table; the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteOwnLessonsStatement.release(_stmt);
    }
  }

  @Override
  public void insertUserProgress(final long countOfWords, final long countOfRepeats,
      final long countOfMinutes, final long countOfNewWords, final long timestamp) {
    db.assertNotMainThread();
    // Arguments are bound before the transaction begins; the acquired statement is not handed to
    // other callers until release below.
    final SupportSQLiteStatement _stmt = insertProgressStatement.acquire();
    _stmt.bindLong(1, countOfWords);
    _stmt.bindLong(2, countOfRepeats);
    _stmt.bindLong(3, countOfMinutes);
    _stmt.bindLong(4, countOfNewWords);
    _stmt.bindLong(5, timestamp);
    db.beginTransaction();
    try {
      // Runs as a plain INSERT, not OR REPLACE, inside its own transaction.
      _stmt.executeInsert();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release comes after endTransaction so the statement is returned whether the insert
      // committed or rolled back.
      insertProgressStatement.release(_stmt);
    }
  }

  @Override
  public void deleteLessonsByIds(final List<Integer> lessonIds) {
    db.assertNotMainThread();
    // The SQL is rebuilt on each call because the IN list needs one ? per id; for lessonIds [2, 4]
    // it ends with lessonId IN (?,?)).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE words SET isDisabled=1 WHERE id IN(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT id FROM words INNER JOIN lessonsAndWords ON");
    _stringBuilder.append("\n");
    _stringBuilder.append("        words.id = lessonsAndWords.wordId WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("        lessonsAndWords.lessonId IN (");
    // appendPlaceholders writes n comma-separated question marks, and none at all for an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, lessonIds.size());
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for this call rather than borrowed from a shared statement, since its text
    // depends on the list size.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding starts at index 1 and moves by one per element, matching the placeholders just
    // appended.
    for (final Integer _item : lessonIds) {
      // A null element is bound as NULL, and NULL never equals a lessonId, so it matches nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      // Words linked to the given lessons get isDisabled=1; no rows are removed, so the words, the
      // lessons and their links all stay.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteWordsByIds(final List<Integer> wordIds) {
    db.assertNotMainThread();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For wordIds [5, 9] the statement becomes DELETE FROM words WHERE id IN (?,?), with 5 and 9
    // bound at indexes 1 and 2.
    _stringBuilder.append("DELETE FROM words WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, wordIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (final Integer _item : wordIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      // Ids with no matching word are ignored, and the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteLessonWordsByLessonIds(final List<Integer> lessonIds) {
    db.assertNotMainThread();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Removes only link rows for the given lessons; the words and lessons they pointed to stay.
    _stringBuilder.append("DELETE FROM lessonsAndWords WHERE lessonId IN(");
    StringUtil.appendPlaceholders(_stringBuilder, lessonIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (final Integer _item : lessonIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearLessonProgress() {
    db.assertNotMainThread();
    // Uses the shared delete-all statement with the same acquire, transaction and release order as
    // clearLessonWords.
    final SupportSQLiteStatement _stmt = deleteProgressStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteProgressStatement.release(_stmt);
    }
  }

  @Override
  public void updateLessonProgress(final int id, final boolean isAdded,
      final int countOfWordsCompleted, final int countOfWords) {
    db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = updateLessonStatement.acquire();
    // The flag goes in as 1 or 0 to match how the lesson insert stores added.
    final int _tmp = isAdded ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    _stmt.bindLong(2, countOfWordsCompleted);
    _stmt.bindLong(3, countOfWords);
    _stmt.bindLong(4, id);
    db.beginTransaction();
    try {
      // An id with no lesson row updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateLessonStatement.release(_stmt);
    }
  }

  @Override
  public void updateWordProgress(final int id, final boolean isDeleted, final boolean isDisabled,
      final boolean isFavorite, final boolean isNew, final Date nextUpdateTime, final int progress,
      final ProgressStatus currentStatus) {
    db.assertNotMainThread();
    // Acquired first and released in finally, after endTransaction, so the shared statement is
    // returned on every path.
    final SupportSQLiteStatement _stmt = updateWordStatement.acquire();
    final int _tmp = isDeleted ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    final int _tmp_1 = isDisabled ? 1 : 0;
    _stmt.bindLong(2, _tmp_1);
    final int _tmp_2 = isFavorite ? 1 : 0;
    _stmt.bindLong(3, _tmp_2);
    final int _tmp_3 = isNew ? 1 : 0;
    _stmt.bindLong(4, _tmp_3);
    // progress is bound at index 5, after the four flags, matching the SET order in
    // updateWordStatement.
    _stmt.bindLong(5, progress);
    // A null nextUpdateTime is written as NULL, so the read side gets a null Date back.
    final Long _tmp_4 = DateConverter.toTimestamp(nextUpdateTime);
    if (_tmp_4 == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindLong(6, _tmp_4);
    }
    // Stored with the same converter as the word insert, so readers decode it with toStatus.
    _stmt.bindLong(7, ComplexityConverter.fromStatus(currentStatus));
    // id is bound last because its placeholder sits in the WHERE clause after the seven SET
    // columns.
    _stmt.bindLong(8, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateWordStatement.release(_stmt);
    }
  }

  @Override
  public int getLessonLocalId(final int serverId) {
    // Counts the words linked to the lesson whose lessonId equals serverId, leaving out words with
    // isDeleted=1; disabled words still count. If lesson 3 links words 10, 11 and 12 and word 11
    // has isDeleted=1, the result is 2.
    final String _sql = "SELECT COUNT() FROM words INNER JOIN lessonsAndWords ON\n        words.id = lessonsAndWords.wordId WHERE\n        lessonsAndWords.lessonId = ? AND isDeleted=0";
    // The 1 is the number of placeholders in the SQL and must match it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the fallback of 0 is only reached if the cursor
      // holds no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserProgressBackupProgress> getUserProgressBackup() {
    // Columns are looked up by name below, so their order in the SELECT does not matter; the
    // constructor takes id, time, countOfRepeats, countOfLearnedWords, countOfNewWords.
    final String _sql = "SELECT id, time, countOfRepeats, countOfLearnedWords, countOfNewWords  FROM userprogress";
    // No placeholders, so the query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a named column is missing from the result, rather than
      // returning a bad index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCountOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfRepeats");
      final int _cursorIndexOfCountOfLearnedWords = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfLearnedWords");
      final int _cursorIndexOfCountOfNewWords = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfNewWords");
      // Pre-sized to the row count; an empty table gives an empty list, not null.
      final List<UserProgressBackupProgress> _result = new ArrayList<UserProgressBackupProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserProgressBackupProgress _item;
        final long _tmpId;
        // All five values are read with getLong, so a NULL in any of them comes back as a number
        // rather than null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final long _tmpCountOfRepeats;
        _tmpCountOfRepeats = _cursor.getLong(_cursorIndexOfCountOfRepeats);
        final long _tmpCountOfLearnedWords;
        _tmpCountOfLearnedWords = _cursor.getLong(_cursorIndexOfCountOfLearnedWords);
        final long _tmpCountOfNewWords;
        _tmpCountOfNewWords = _cursor.getLong(_cursorIndexOfCountOfNewWords);
        _item = new UserProgressBackupProgress(_tmpId,_tmpTime,_tmpCountOfRepeats,_tmpCountOfLearnedWords,_tmpCountOfNewWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void restoreBackup(final BackupProgress progress, final boolean forceRecover) {
    // The interface's default implementation runs inside a single transaction.
    db.beginTransaction();
    try {
      // The default implementation is given this DAO, so the calls it makes on it run inside the
      // transaction opened above.
      ProgressDao.DefaultImpls.restoreBackup(this, progress, forceRecover);
      // Reached only if the default implementation returns without throwing; otherwise
      // endTransaction rolls back everything it wrote.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<WordBackupProgress> getWordProgressBackup() {
    // Reads every word, including deleted and disabled ones, keeping only the progress columns
    // needed for a backup.
    final String _sql = "SELECT id, isDeleted, isDisabled, isFavorite, isNew, progress, nextUpdateTime, currentStatus FROM words";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisabled");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfNextUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextUpdateTime");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      final List<WordBackupProgress> _result = new ArrayList<WordBackupProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBackupProgress _item;
        final int _tmpId;
        // id is read as int here although word ids are bound as longs on insert.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsDisabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDisabled);
        _tmpIsDisabled = _tmp_1 != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        final boolean _tmpIsNew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_3 != 0;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final Date _tmpNextUpdateTime;
        final Long _tmp_4;
        // isNull is checked first because getLong alone would turn NULL into a number and a
        // non-null Date.
        if (_cursor.isNull(_cursorIndexOfNextUpdateTime)) {
          _tmp_4 = null;
        } else {
           _tmp_4 = _cursor.getLong(_cursorIndexOfNextUpdateTime);
        }
        _tmpNextUpdateTime = DateConverter.toDate(_tmp_4);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        // The stored int is turned back into a ProgressStatus with the converter used by the
        // writes.
        _tmpCurrentStatus = ComplexityConverter.toStatus(_tmp_5);
        _item = new WordBackupProgress(_tmpId,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Word> getWordsByLessonIds(final List<Integer> lessonIds) {
    // The outer IN over a subquery returns each matching word once: if word 10 is linked to both
    // lessons in [2, 4], it appears in the result once, not twice.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM words WHERE id IN(");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT id FROM words INNER JOIN lessonsAndWords ON");
    _stringBuilder.append("\n");
    _stringBuilder.append("        words.id = lessonsAndWords.wordId WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("        lessonsAndWords.lessonId IN (");
    final int _inputSize = lessonIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // The pooled query must be acquired with the exact number of placeholders, here one per lesson
    // id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (final Integer _item : lessonIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The main-thread check comes after binding but before the query runs.
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * is used, so every column index is resolved by name from the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "transcription");
      final int _cursorIndexOfExamples = CursorUtil.getColumnIndexOrThrow(_cursor, "examples");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisabled");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfNextUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextUpdateTime");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ArrayList<Translate> _tmpTranslate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslation);
        }
        // TranslateConverter.to receives null when the column is NULL; what it returns for null is
        // up to the converter.
        _tmpTranslate = TranslateConverter.to(_tmp);
        final String _tmpTranscription;
        if (_cursor.isNull(_cursorIndexOfTranscription)) {
          _tmpTranscription = null;
        } else {
          _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
        }
        final ArrayList<ExampleEntry> _tmpExamples;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExamples)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExamples);
        }
        // Examples are rebuilt from their stored string the same way, with null passed through
        // when the column is NULL.
        _tmpExamples = ExampleConverter.to(_tmp_1);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final boolean _tmpIsDisabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDisabled);
        _tmpIsDisabled = _tmp_3 != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_4 != 0;
        final boolean _tmpIsNew;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_5 != 0;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final Date _tmpNextUpdateTime;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfNextUpdateTime)) {
          _tmp_6 = null;
        } else {
           _tmp_6 = _cursor.getLong(_cursorIndexOfNextUpdateTime);
        }
        _tmpNextUpdateTime = DateConverter.toDate(_tmp_6);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.toStatus(_tmp_7);
        final Boolean _tmpIsEdited;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        // Three-way decode: NULL gives null, 0 gives false, any other value gives true, mirroring
        // how the insert wrote isEdited.
        _tmpIsEdited = _tmp_8 == null ? null : _tmp_8 != 0;
        // Arguments follow the Word constructor order, which matches the column order used by the
        // insert adapter.
        _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LessonBackupProgress> getLessonBackupProgress() {
    // Reads only the lesson id, completed count and added flag of every lesson, for a backup.
    final String _sql = "SELECT id, completed, added FROM lessons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final List<LessonBackupProgress> _result = new ArrayList<LessonBackupProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LessonBackupProgress _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCompleted;
        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        // added is stored as 1 or 0; any nonzero value reads as true.
        _tmpAdded = _tmp != 0;
        _item = new LessonBackupProgress(_tmpId,_tmpCompleted,_tmpAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Word> getAllWords() {
    // Despite the method name, only words stored with isEdited=1 are returned; rows with 0 or NULL
    // there are skipped.
    final String _sql = "SELECT * FROM words WHERE isEdited=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "transcription");
      final int _cursorIndexOfExamples = CursorUtil.getColumnIndexOrThrow(_cursor, "examples");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisabled");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfNextUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextUpdateTime");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Word _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ArrayList<Translate> _tmpTranslate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTranslation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslation);
        }
        _tmpTranslate = TranslateConverter.to(_tmp);
        final String _tmpTranscription;
        if (_cursor.isNull(_cursorIndexOfTranscription)) {
          _tmpTranscription = null;
        } else {
          _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
        }
        final ArrayList<ExampleEntry> _tmpExamples;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExamples)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExamples);
        }
        _tmpExamples = ExampleConverter.to(_tmp_1);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final boolean _tmpIsDisabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDisabled);
        _tmpIsDisabled = _tmp_3 != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_4 != 0;
        final boolean _tmpIsNew;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_5 != 0;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final Date _tmpNextUpdateTime;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfNextUpdateTime)) {
          _tmp_6 = null;
        } else {
           _tmp_6 = _cursor.getLong(_cursorIndexOfNextUpdateTime);
        }
        _tmpNextUpdateTime = DateConverter.toDate(_tmp_6);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.toStatus(_tmp_7);
        final Boolean _tmpIsEdited;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        // NULL becomes a null Boolean, so callers must allow isEdited to be null even though the
        // query only selects rows stored as 1.
        _tmpIsEdited = _tmp_8 == null ? null : _tmp_8 != 0;
        _item = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Lesson> getAllLessons() {
    // Only lessons stored with isOwn=1 are returned, the same rows clearLessonWords deletes.
    final String _sql = "SELECT * FROM lessons WHERE isOwn=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Column count is mapped to countOfWords and completed to countOfWordsCompleted, the reverse
      // of the insert mapping.
      final int _cursorIndexOfCountOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCountOfWordsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfExamples = CursorUtil.getColumnIndexOrThrow(_cursor, "examples");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAdded");
      final int _cursorIndexOfIsAudioLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudioLoaded");
      final int _cursorIndexOfIsOwn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwn");
      final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Lesson _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCountOfWords;
        _tmpCountOfWords = _cursor.getInt(_cursorIndexOfCountOfWords);
        final int _tmpCountOfWordsCompleted;
        _tmpCountOfWordsCompleted = _cursor.getInt(_cursorIndexOfCountOfWordsCompleted);
        final String _tmpExamples;
        if (_cursor.isNull(_cursorIndexOfExamples)) {
          _tmpExamples = null;
        } else {
          _tmpExamples = _cursor.getString(_cursorIndexOfExamples);
        }
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        final Complexity _tmpComplexity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfComplexity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfComplexity);
        }
        // A NULL complexity is passed to toComplexity as null.
        _tmpComplexity = ComplexityConverter.toComplexity(_tmp_1);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          // categoryId stays null when NULL instead of becoming 0, because isNull is checked
          // first.
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final Date _tmpTimeAdded;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTimeAdded)) {
          _tmp_2 = null;
        } else {
           _tmp_2 = _cursor.getLong(_cursorIndexOfTimeAdded);
        }
        _tmpTimeAdded = DateConverter.toDate(_tmp_2);
        final Boolean _tmpIsAudioLoaded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsAudioLoaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsAudioLoaded);
        }
        // isAudioLoaded and isOwn are decoded three-way, like isEdited.
        _tmpIsAudioLoaded = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsOwn;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOwn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwn);
        }
        _tmpIsOwn = _tmp_4 == null ? null : _tmp_4 != 0;
        _item = new Lesson(_tmpId,_tmpTitle,_tmpCountOfWords,_tmpCountOfWordsCompleted,_tmpExamples,_tmpIsAdded,_tmpComplexity,_tmpLogo,_tmpCategoryId,_tmpTimeAdded,_tmpIsAudioLoaded,_tmpIsOwn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LessonWord> getLessonWords(final List<Integer> lessonIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Returns the raw link rows for the given lessons; for lessonIds [2, 4] the SQL ends with
    // lessonId IN (?,?).
    _stringBuilder.append(" FROM lessonsAndWords WHERE lessonId IN (");
    final int _inputSize = lessonIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (final Integer _item : lessonIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfTranslateId = CursorUtil.getColumnIndexOrThrow(_cursor, "translateId");
      final List<LessonWord> _result = new ArrayList<LessonWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LessonWord _item_1;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpWordId;
        _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
        final int _tmpTranslateId;
        _tmpTranslateId = _cursor.getInt(_cursorIndexOfTranslateId);
        // Arguments follow the column order lessonId, wordId, translateId used by the insert
        // adapter.
        _item_1 = new LessonWord(_tmpLessonId,_tmpWordId,_tmpTranslateId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> mergeIds(final List<Integer> lessonsId, final List<Integer> deletedId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // lessonsId values are matched against categoryId, and deletedId against lesson id. For
    // lessonsId [3, 5] and deletedId [7] the SQL is categoryId IN(?,?) AND id NOT IN(?), with 3
    // and 5 bound at indexes 1 and 2 and 7 at index 3.
    _stringBuilder.append("SELECT id FROM lessons WHERE categoryId IN(");
    final int _inputSize = lessonsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND id NOT IN(");
    final int _inputSize_1 = deletedId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the sum of both list sizes, matching every placeholder in both IN
    // lists.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (final Integer _item : lessonsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The second list's binding starts right after the first list's placeholders; with two
    // category ids it starts at 3.
    _argIndex = 1 + _inputSize;
    // A null in deletedId is bound as NULL, and in SQL a NOT IN list containing NULL is never
    // true, so no lesson would be returned.
    for (final Integer _item_1 : deletedId) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_2;
        // Column 0 is the only selected column, id; a NULL there is kept as a null element instead
        // of being read as 0.
        if (_cursor.isNull(0)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getInt(0);
        }
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
