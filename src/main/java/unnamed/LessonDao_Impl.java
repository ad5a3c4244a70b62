/*
 * Reads and writes lessons through Room. It covers the lessons table, the lessonsAndWords link
 * table, and several counts over the words table. Each write acquires a shared prepared statement
 * (inserts use the insertion adapter), binds its arguments, runs it in its own transaction and
 * then releases the statement. Reads take one of two shapes: synchronous methods map a cursor
 * straight into Lesson objects or ids, while Flowable methods hand a Callable to RxRoom, which
 * runs it again whenever a named table changes. The multi-step operations near the end delegate to
 * LessonDao.DefaultImpls, so that all their inner DAO calls share one transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

import com.torroro.words.domain.model.Complexity;
import com.torroro.words.domain.model.word.Lesson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The methods that return plain values run on the calling thread and block it. Room's query path
 * rejects them on the main thread unless the database was built to allow main-thread queries, so
 * callers should use a background thread or the Flowable variants.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDao_Impl implements LessonDao {
  // All statements, queries and transactions below go through this one database. RxRoom also uses
  // it to learn when the lessons or words tables change, which drives the Flowable re-queries.
  public final RoomDatabase __db;

  // Builds and binds the full-row INSERT for a Lesson. insertLesson is its only user in this
  // class.
  public final EntityInsertionAdapter<Lesson> __insertAdapterOfLesson;

  // Sets the added flag of one lesson. It binds the flag to the first placeholder and the lesson
  // id to the second, and updateAdded is its only user.
  public final SharedSQLiteStatement __updateAddedStatement;

  // Overwrites the completed counter with an absolute value. Contrast __updateCountStatement,
  // which adds to the existing count.
  public final SharedSQLiteStatement __updateCompletedStatement;

  // Adds a signed amount to the count column. The name says update, but the SQL is relative, and
  // incrementCount is its only user.
  public final SharedSQLiteStatement __updateCountStatement;

  // Sets isAudioLoaded for one lesson. updateAudioLoaded always binds 1 or 0 here, never NULL.
  public final SharedSQLiteStatement __updateAudioLoadedStatement;

  // Rewrites title, complexity and logo together for one lesson. No column is left untouched when
  // its argument is null.
  public final SharedSQLiteStatement __updateInfoStatement;

  // Removes every link row of one lesson from lessonsAndWords. The lessons row and the words
  // themselves are untouched.
  public final SharedSQLiteStatement __deleteLessonWordsStatement;

  // Deletes a single lessons row by id.
  public final SharedSQLiteStatement __deleteLessonStatement;

  // Subtracts an amount from count. It has the same shape as __updateCountStatement but the
  // opposite sign.
  public final SharedSQLiteStatement __decrementCountStatement;

  // The constructor only creates the statement objects. A SharedSQLiteStatement compiles the SQL
  // from createQuery on its first acquire and then reuses that compiled statement while no other
  // caller holds it.
  public LessonDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLesson = new EntityInsertionAdapter<Lesson>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indexes 1 to 12 below. nullif(?, 0) turns an
        // id of 0 into NULL, so SQLite assigns the next rowid. For example, a Lesson with id 0
        // gets a fresh id, while one with id 7 is stored as 7, or aborts with an exception if id 7
        // already exists, because of OR ABORT.
        return "INSERT OR ABORT INTO `lessons` (`id`,`title`,`count`,`completed`,`examples`,`added`,`complexity`,`logo`,`categoryId`,`timeAdded`,`isAudioLoaded`,`isOwn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Lesson entity) {
        // The id is always bound as a number. The nullif in the SQL, not this code, decides
        // between a given id and an auto-assigned one.
        statement.bindLong(1, entity.getId());
        // A null title is stored as SQL NULL. The read paths turn NULL back into a null String
        // rather than an empty one.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // The count column holds getCountOfWords and completed holds getCountOfWordsCompleted. The
        // completed/incomplete queries later compare these two columns directly.
        statement.bindLong(3, entity.getCountOfWords());
        statement.bindLong(4, entity.getCountOfWordsCompleted());
        if (entity.getExamples() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExamples());
        }
        // The added flag is stored as 1 or 0. The readers treat any non-zero value as true, and
        // the added=1 filters depend on exactly 1 being written here.
        final int _tmp = entity.isAdded() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // The Complexity is stored through ComplexityConverter. When the converter yields null the
        // column gets NULL, and the readers pass that null back to
        // ComplexityConverter.toComplexity.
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
        // A null category is stored as NULL, not -1. getUncategorizedLessons only matches
        // categoryId=-1, so lessons saved with a null category do not appear there.
        if (entity.getCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCategoryId());
        }
        // The Date is stored as a Long from DateConverter. A null result is kept as NULL, and the
        // readers map it back through DateConverter.toDate.
        final Long _tmp_2 = DateConverter.toLong(entity.getTimeAdded());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        // isAudioLoaded is a three-state Boolean. null is stored as NULL, true as 1 and false as
        // 0. The readers reverse this exactly, so NULL comes back as null rather than false.
        final Integer _tmp_3;
        final Boolean _tmp_4 = entity.isAudioLoaded();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        // isOwn uses the same three-state mapping. Only rows holding 1 are returned by
        // getOwnLessons, so a lesson saved with null or false is excluded there.
        final Integer _tmp_5;
        final Boolean _tmp_6 = entity.isOwn();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_5);
        }
      }
    };
    // Created but never stored or used.
    new EntityDeletionOrUpdateAdapter<Lesson>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `lessons` SET `id` = ?,`title` = ?,`count` = ?,`completed` = ?,`examples` = ?,`added` = ?,`complexity` = ?,`logo` = ?,`categoryId` = ?,`timeAdded` = ?,`isAudioLoaded` = ?,`isOwn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Lesson entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getCountOfWords());
        statement.bindLong(4, entity.getCountOfWordsCompleted());
        if (entity.getExamples() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExamples());
        }
        final int _tmp = entity.isAdded() ? 1 : 0;
        statement.bindLong(6, _tmp);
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
        if (entity.getCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCategoryId());
        }
        final Long _tmp_2 = DateConverter.toLong(entity.getTimeAdded());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        final Boolean _tmp_4 = entity.isAudioLoaded();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = entity.isOwn();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_5);
        }
        statement.bindLong(13, entity.getId());
      }
    };
    // The placeholder order is added first, then id. updateAdded binds in that order, so swapping
    // the SQL columns would silently update the wrong values.
    this.__updateAddedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET added=? WHERE id = ?";
        return _query;
      }
    };
    // Created but never stored or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET added='false' WHERE id=?";
        return _query;
      }
    };
    // This sets completed to the bound value itself. For example, binding 8 for lesson 3 leaves
    // completed at 8 whatever it was before.
    this.__updateCompletedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET completed=? WHERE id = ?";
        return _query;
      }
    };
    // This is relative to the stored value. With count 10 and a bound amount of 3 the column
    // becomes 13, and a negative amount lowers it. No bound is applied, so count can drop below
    // completed or below zero.
    this.__updateCountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET count=count + ? WHERE id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the flag and placeholder 2 is the lesson id.
    this.__updateAudioLoadedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET isAudioLoaded=? WHERE id = ?";
        return _query;
      }
    };
    // The four placeholders are title, complexity, logo and id, in that order. updateLessonInfo
    // binds exactly four values.
    this.__updateInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET title=?, complexity=?, logo=? WHERE id = ?";
        return _query;
      }
    };
    // Matches on lessonId only. A lesson with no links deletes zero rows without error.
    this.__deleteLessonWordsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lessonsAndWords WHERE lessonId = ?";
        return _query;
      }
    };
    // Only the lessons table is named here. The lesson's link rows in lessonsAndWords are handled
    // by deleteWordLinks.
    this.__deleteLessonStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lessons WHERE id = ?";
        return _query;
      }
    };
    // With count 10 and a bound amount of 4 the column becomes 6. As with the increment, the SQL
    // has no floor, so decrementing 5 from 3 stores -2.
    this.__decrementCountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET count=count - ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the rowid of the new row, which for an auto-assigned id is the id SQLite chose. A
  // conflict under OR ABORT throws instead of returning, and the transaction is rolled back.
  @Override
  public long insertLesson(final Lesson lesson) {
    // Rejects the call when a suspending (coroutine) transaction is active on this thread, where a
    // blocking call here could deadlock. Every blocking method below starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles its INSERT, binds the Lesson through bind() above, executes it and
      // returns the inserted rowid.
      final long _result = __insertAdapterOfLesson.insertAndReturnId(lesson);
      // Marking success before endTransaction is what makes the insert commit. If an exception
      // skips this line, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both the success and the failure path, so the database never keeps
      // an open transaction after this method returns or throws.
      __db.endTransaction();
    }
  }

  // Writes isAdded as 1 or 0 to the one lesson with the given id. An unknown id updates no rows
  // and raises nothing.
  @Override
  public void updateAdded(final int lessonId, final boolean isAdded) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. It is released only in
    // the finally block, after endTransaction, so no other caller can rebind it while this update
    // is still running.
    final SupportSQLiteStatement _stmt = __updateAddedStatement.acquire();
    int _argIndex = 1;
    final int _tmp = isAdded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lessonId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether the lesson existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow every acquire. Otherwise the shared statement stays marked as in use,
      // and later callers compile a fresh statement on each call instead of reusing it.
      __updateAddedStatement.release(_stmt);
    }
  }

  // Removes the lessons row for the id, leaving any words and link rows as they are.
  // deleteLessonWithWords is the combined path that goes through LessonDao.DefaultImpls.
  @Override
  public void deleteLessonById(final int lessonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteLessonStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lessonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteLessonStatement.release(_stmt);
    }
  }

  // Stores countOfWordsCompleted as the new completed value. It does not compare it with count, so
  // writing 12 into a lesson whose count is 10 is accepted, and such a lesson then matches neither
  // the completed nor the incomplete queries.
  @Override
  public void updateCompletedCount(final int lessonId, final int countOfWordsCompleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateCompletedStatement.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL: the value at index 1, the lesson id at index 2.
    _stmt.bindLong(_argIndex, countOfWordsCompleted);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lessonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCompletedStatement.release(_stmt);
    }
  }

  // Adds amount to count in one statement, so the read-modify-write happens inside SQLite and no
  // stale value is read into Java. For example, amount 2 on a count of 5 gives 7.
  @Override
  public void incrementCount(final int lessonId, final int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateCountStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lessonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateCountStatement.release(_stmt);
    }
  }

  // Takes amount first and lessonId second, the reverse order of incrementCount. Callers must pass
  // arguments in this order; both methods bind the amount to placeholder 1.
  @Override
  public void decrementCount(final int amount, final int lessonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __decrementCountStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lessonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __decrementCountStatement.release(_stmt);
    }
  }

  // Always writes 1 or 0, never NULL. Once this method has run for a lesson, the reader will
  // return true or false rather than null for isAudioLoaded.
  @Override
  public void updateAudioLoaded(final int lessonId, final boolean isAudioLoaded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateAudioLoadedStatement.acquire();
    int _argIndex = 1;
    final int _tmp = isAudioLoaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lessonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAudioLoadedStatement.release(_stmt);
    }
  }

  // Replaces all three descriptive fields at once. To change only the title, the caller must pass
  // the current complexity and logo as well, or those columns are overwritten too.
  @Override
  public void updateLessonInfo(final int lessonId, final String title,
      final Complexity complexity, final String logo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateInfoStatement.acquire();
    int _argIndex = 1;
    // A null title writes NULL and clears the stored title; it does not mean "leave unchanged".
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    // Complexity goes through the same converter as the insert, so a null converter result clears
    // the column the same way.
    final Integer _tmp = ComplexityConverter.fromComplexity(complexity);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (logo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logo);
    }
    // The id is the fourth placeholder, after the three values being set.
    _argIndex = 4;
    _stmt.bindLong(_argIndex, lessonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateInfoStatement.release(_stmt);
    }
  }

  // Deletes all of this lesson's link rows in one statement. The words themselves stay in the
  // words table, and the count and completed columns of the lesson are not adjusted here.
  @Override
  public void deleteWordLinks(final int lessonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteLessonWordsStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lessonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteLessonWordsStatement.release(_stmt);
    }
  }

  // Deletes words by id, with one placeholder per list element. A null list fails at ids.size()
  // before any SQL is built.
  @Override
  public void deleteWordsByIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt for each call because the placeholder count depends on the list size, so
    // this statement cannot be one of the shared ones above.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("DELETE FROM words WHERE id IN(");
    final int _inputSize = ids.size();
    // Appends one "?" per element, separated by commas. For example, a list of three ids yields
    // "DELETE FROM words WHERE id IN(?,?,?)". Very long lists are limited by SQLite's maximum
    // number of host parameters.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // Compiled directly on the database rather than taken from a pool, because the SQL text varies
    // from call to call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL. id IN(NULL) matches no row, so null entries are skipped in
      // effect rather than causing an error.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The single DELETE runs in its own transaction, so either every listed word is removed or
    // none is.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the number of words that are neither deleted nor disabled and whose progress is at least
  // the given value. It emits again each time the words table changes.
  @Override
  public Flowable<Integer> countWordsWithProgressAtLeast(final int progress) {
    final String _sql = "SELECT COUNT(*) FROM words WHERE progress >= ? AND isDeleted=0 AND isDisabled=0";
    // The query object is bound once here. Every re-run triggered by a table change reuses the
    // same progress value, so a different threshold needs a new Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, progress);
    // The array names the tables to watch. Only changes to words cause a re-query, and false means
    // the Callable is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"words"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs the bound query directly, without copying the cursor and without a cancellation
        // signal. The cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one non-null row, so for this query the null branches
          // are not reached and the emitted value is the count.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery once the Callable object is finalized, which happens
      // after the Flowable no longer holds it. Each later re-run depends on the query still being
      // bound until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the other half of the split made by countWordsWithProgressAtLeast over the same words.
  // With progresses 2, 5 and 8 and a threshold of 5, that method gives 2 and this one gives 1. A
  // word whose progress is NULL is counted by neither.
  @Override
  public Flowable<Integer> countWordsWithProgressBelow(final int progress) {
    final String _sql = "SELECT COUNT(*) FROM words WHERE isDisabled=0 AND isDeleted=0 AND progress < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other counts, the threshold is fixed when the Flowable is built.
    _statement.bindLong(_argIndex, progress);
    return RxRoom.createFlowable(__db, false, new String[] {"words"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Narrows countWordsWithProgressBelow to rows with isNew=1, so its result is never larger than
  // that count for the same argument.
  @Override
  public Flowable<Integer> countNewWords(final int knowledge) {
    final String _sql = "SELECT COUNT(*) FROM words WHERE isDisabled=0 AND isDeleted=0 AND progress < ? AND isNew=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is named knowledge but is compared with the progress column, exactly like the
    // progress argument of the neighbouring counts.
    _statement.bindLong(_argIndex, knowledge);
    return RxRoom.createFlowable(__db, false, new String[] {"words"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // The counterpart of countNewWords, restricted to isNew=0. For one threshold the two add up to
  // countWordsWithProgressBelow when every word has isNew equal to 0 or 1; any other isNew value
  // falls outside both.
  @Override
  public Flowable<Integer> countNotNewWordsBelow(final int knowledge) {
    final String _sql = "SELECT COUNT(*) FROM words WHERE isDisabled=0 AND isDeleted=0 AND isNew=0 AND progress < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, knowledge);
    return RxRoom.createFlowable(__db, false, new String[] {"words"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Filters only on isFavorite and isDeleted. Disabled favourites are included, unlike the
  // progress counts above, which all require isDisabled=0.
  @Override
  public Flowable<Integer> countFavoriteWords() {
    final String _sql = "SELECT COUNT(*) FROM words WHERE isFavorite=1 AND isDeleted=0";
    // The SQL has no placeholders, so the query is acquired with zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"words"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countKnownWords() {
    // Words marked as known: out of study and no longer new (updateWordProgress with
    // disablePermanent, as updateDisabledProgress selects them).
    final String _sql = "SELECT COUNT(*) FROM words WHERE isDisabled=1 AND isNew=0 AND isDeleted=0";
    // The synchronous form of the count queries. It blocks the caller and returns a plain int
    // rather than a Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Falls back to 0 if no row comes back. Because COUNT(*) always returns one row, the result
      // in practice is the count itself.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool right after the cursor closes. The synchronous
      // methods own it only for the length of the call.
      _statement.release();
    }
  }

  // Joins words to lessonsAndWords and counts the lesson's non-deleted words whose progress is at
  // or above the value; it is not an equality test despite the name. isDisabled is not filtered.
  // Each matching link row counts, so a word linked twice to the same lesson counts twice.
  @Override
  public int countWordsAtProgressInLesson(final int lessonId, final int progress) {
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM words INNER JOIN lessonsAndWords ON\n"
            + "        words.id = lessonsAndWords.wordId WHERE\n"
            + "        lessonsAndWords.lessonId = ?\n"
            + "        AND isDeleted=0 AND progress>=?\n"
            + "        ";
    // Two placeholders: lessonId is bound first and progress second, matching their order in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, progress);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A missing row would give 0, but COUNT(*) always yields one row.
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

  // Returns the ids of all lessons whose added column is exactly 1, in no specified order. An
  // empty table yields an empty list, not null.
  @Override
  public List<Integer> getAddedLessonIds() {
    final String _sql = "SELECT id FROM lessons WHERE added=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from the cursor's row count, so no reallocation happens while it is
      // filled.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // The null branch keeps a NULL id as a null entry rather than dropping it. Callers
        // iterating the list should expect possibly null Integers.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one lessonId per matching link row, so duplicates appear. For example, if lesson 3
  // contains words 10 and 11, the input [10, 11] yields [3, 3]. The order is unspecified because
  // there is no ORDER BY.
  @Override
  public List<Integer> getLessonIdsForWords(final List<Integer> wordIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT lessonId FROM lessonsAndWords WHERE wordId IN(");
    final int _inputSize = wordIds.size();
    // The same placeholder expansion as deleteWordsByIds: n ids give n comma-separated "?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since the SQL adds no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 upward in list order, one per placeholder. Null entries bind NULL
    // and therefore match nothing.
    for (Integer _item : wordIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the listed lessons whose added flag matches isAdded. For example, ids [4, 9] with true
  // produce "... WHERE id IN(?,?) AND added=?" bound to 4, 9, 1. Ids that are absent or have the
  // other flag value are simply left out.
  @Override
  public List<Lesson> getLessonsByIdsAndAdded(final List<Integer> ids,
      final boolean isAdded) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM lessons WHERE id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND added=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One extra argument for the added placeholder that follows the id list.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The added flag always sits right after the ids. With two ids it is bound at index 3,
    // whatever the loop's counter ended at.
    _argIndex = 1 + _inputSize;
    final int _tmp = isAdded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop. A missing column throws here
      // instead of producing wrong values later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
        final Lesson _item_1;
        final int _tmpId;
        // The id is read as an int with no null check. Every row from SELECT * is expected to have
        // one.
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
        final int _tmp_1;
        // The added column is read as an int, and any non-zero value maps to true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        final Complexity _tmpComplexity;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfComplexity)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfComplexity);
        }
        // A NULL complexity is passed on as null, so ComplexityConverter.toComplexity decides what
        // a missing value becomes.
        _tmpComplexity = ComplexityConverter.toComplexity(_tmp_2);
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
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final Date _tmpTimeAdded;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeAdded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTimeAdded);
        }
        // The stored Long, or null, is turned back into a Date by DateConverter, mirroring how the
        // insert wrote it.
        _tmpTimeAdded = DateConverter.toDate(_tmp_3);
        final Boolean _tmpIsAudioLoaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsAudioLoaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioLoaded);
        }
        // Three-state read: NULL gives null, 0 gives false, and anything else gives true (for
        // example, 1 or 2).
        _tmpIsAudioLoaded = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsOwn;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsOwn)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwn);
        }
        _tmpIsOwn = _tmp_5 == null ? null : _tmp_5 != 0;
        // The constructor arguments follow the same twelve columns in the same order as the
        // INSERT. Reordering either side without the other would mix up fields.
        _item_1 = new Lesson(_tmpId,_tmpTitle,_tmpCountOfWords,_tmpCountOfWordsCompleted,_tmpExamples,_tmpIsAdded,_tmpComplexity,_tmpLogo,_tmpCategoryId,_tmpTimeAdded,_tmpIsAudioLoaded,_tmpIsOwn);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the word ids linked to one lesson, one per link row. A lesson with no links yields an
  // empty list.
  @Override
  public List<Integer> getWordIdsForLesson(final int lessonId) {
    final String _sql = "SELECT wordId FROM lessonsAndWords WHERE lessonId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the listed lessons that are added and whose count equals completed; in SQLite, == is
  // the same as =. A lesson with count 0 and completed 0 counts as completed here, and a lesson
  // with completed above count is excluded.
  @Override
  public List<Lesson> getCompletedLessonsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM lessons WHERE id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The added and completion conditions are fixed text, so the only bound arguments are the ids.
    _stringBuilder.append(") AND added=1 AND count == completed");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
        final Lesson _item_1;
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
        _tmpIsAudioLoaded = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsOwn;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOwn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwn);
        }
        _tmpIsOwn = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1 = new Lesson(_tmpId,_tmpTitle,_tmpCountOfWords,_tmpCountOfWordsCompleted,_tmpExamples,_tmpIsAdded,_tmpComplexity,_tmpLogo,_tmpCategoryId,_tmpTimeAdded,_tmpIsAudioLoaded,_tmpIsOwn);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The mirror of getCompletedLessonsByIds: added lessons with count > completed. For example,
  // count 12 with completed 7 is included here, while 12 and 12 is not. Rows where completed
  // exceeds count fall in neither list.
  @Override
  public List<Lesson> getIncompleteLessonsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM lessons WHERE id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND added=1 AND count > completed");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
        final Lesson _item_1;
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
        _tmpIsAudioLoaded = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsOwn;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOwn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwn);
        }
        _tmpIsOwn = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1 = new Lesson(_tmpId,_tmpTitle,_tmpCountOfWords,_tmpCountOfWordsCompleted,_tmpExamples,_tmpIsAdded,_tmpComplexity,_tmpLogo,_tmpCategoryId,_tmpTimeAdded,_tmpIsAudioLoaded,_tmpIsOwn);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the listed lessons regardless of their added flag. Each matching row appears once even
  // if its id is repeated in the input. Ids with no row are skipped, and the order is unspecified.
  @Override
  public List<Lesson> getLessonsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM lessons WHERE id IN(");
    // An empty list gives "IN()", which SQLite accepts and which matches no rows, so the result is
    // an empty list.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
        final Lesson _item_1;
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
        _tmpIsAudioLoaded = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsOwn;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOwn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwn);
        }
        _tmpIsOwn = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1 = new Lesson(_tmpId,_tmpTitle,_tmpCountOfWords,_tmpCountOfWordsCompleted,_tmpExamples,_tmpIsAdded,_tmpComplexity,_tmpLogo,_tmpCategoryId,_tmpTimeAdded,_tmpIsAudioLoaded,_tmpIsOwn);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one category's lessons whose added flag equals isAdded. Rows with a NULL categoryId
  // never match a bound category id.
  @Override
  public List<Lesson> getLessonsByCategoryAndAdded(final int categoryId,
      final boolean isAdded) {
    final String _sql = "SELECT * FROM lessons WHERE categoryId = ? AND added=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // The flag is bound as 1 or 0, matching how the insert stores added.
    final int _tmp = isAdded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        final Complexity _tmpComplexity;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfComplexity)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfComplexity);
        }
        _tmpComplexity = ComplexityConverter.toComplexity(_tmp_2);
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
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final Date _tmpTimeAdded;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTimeAdded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTimeAdded);
        }
        _tmpTimeAdded = DateConverter.toDate(_tmp_3);
        final Boolean _tmpIsAudioLoaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsAudioLoaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAudioLoaded);
        }
        _tmpIsAudioLoaded = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsOwn;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsOwn)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsOwn);
        }
        _tmpIsOwn = _tmp_5 == null ? null : _tmp_5 != 0;
        _item = new Lesson(_tmpId,_tmpTitle,_tmpCountOfWords,_tmpCountOfWordsCompleted,_tmpExamples,_tmpIsAdded,_tmpComplexity,_tmpLogo,_tmpCategoryId,_tmpTimeAdded,_tmpIsAudioLoaded,_tmpIsOwn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Added lessons in one category that still have words left, using the same count > completed
  // rule as getIncompleteLessonsByIds.
  @Override
  public List<Lesson> getUnfinishedLessonsByCategory(final int categoryId) {
    final String _sql = "SELECT * FROM lessons WHERE categoryId = ? AND added=1 AND count > completed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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

  // Added lessons in one category whose count equals completed. It shares the edge cases of
  // getCompletedLessonsByIds, including lessons with 0 words.
  @Override
  public List<Lesson> getCompletedLessonsByCategory(final int categoryId) {
    final String _sql = "SELECT * FROM lessons WHERE categoryId = ? AND added=1 AND count == completed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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

  // Every lesson in the category, whatever its added or completion state.
  @Override
  public List<Lesson> getLessonsByCategory(final int categoryId) {
    final String _sql = "SELECT * FROM lessons WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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

  // Wraps the interface's default replaceLessonWords in one transaction. The DAO calls it makes
  // through this instance begin and end nested transactions, which join this outer one, so either
  // all their changes commit or all roll back.
  @Override
  public void replaceLessonWords(final List<Integer> wordIds, final int lessonId,
      final Integer categoryId) {
    __db.beginTransaction();
    try {
      // Passing this instance makes the default logic run its inner DAO calls on this
      // implementation, against the same database and transaction.
      LessonDao.DefaultImpls.replaceLessonWords(LessonDao_Impl.this, wordIds, lessonId, categoryId);
      // Only reached if the delegated logic returns normally. Any exception skips it, and
      // endTransaction then rolls back every change made inside.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs removeLessonWords from LessonDao.DefaultImpls under one transaction, with the same
  // all-or-nothing rule as replaceLessonWords.
  @Override
  public void removeLessonWords(final int lessonId) {
    __db.beginTransaction();
    try {
      LessonDao.DefaultImpls.removeLessonWords(LessonDao_Impl.this, lessonId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs setWordsProgress from LessonDao.DefaultImpls under one transaction. It does not call
  // assertNotSuspendingTransaction itself; the delegated DAO calls that block do.
  @Override
  public void setWordsProgress(final List<Integer> wordIds, final int progress,
      final Integer lessonId) {
    __db.beginTransaction();
    try {
      LessonDao.DefaultImpls.setWordsProgress(LessonDao_Impl.this, wordIds, progress, lessonId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs deleteLessonWithWords from LessonDao.DefaultImpls in one transaction, so the lesson and
  // its related rows are removed together or not at all.
  @Override
  public void deleteLessonWithWords(final int lessonId) {
    __db.beginTransaction();
    try {
      LessonDao.DefaultImpls.deleteLessonWithWords(LessonDao_Impl.this, lessonId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the lesson with the given id, and again whenever the lessons table changes, even when a
  // different row changed.
  @Override
  public Flowable<Lesson> getLessonById(final int lessonId) {
    final String _sql = "SELECT * FROM lessons WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    // Only lessons is watched. Changes to lessonsAndWords or words alone do not cause a new
    // emission here.
    return RxRoom.createFlowable(__db, false, new String[] {"lessons"}, new Callable<Lesson>() {
      @Override
      public Lesson call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
          final Lesson _result;
          // Reads at most the first row. Because id is the key that nullif assigns on insert, one
          // row is the expected case.
          if (_cursor.moveToFirst()) {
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
            _tmpIsAudioLoaded = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsOwn;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsOwn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwn);
            }
            _tmpIsOwn = _tmp_4 == null ? null : _tmp_4 != 0;
            _result = new Lesson(_tmpId,_tmpTitle,_tmpCountOfWords,_tmpCountOfWordsCompleted,_tmpExamples,_tmpIsAdded,_tmpComplexity,_tmpLogo,_tmpCategoryId,_tmpTimeAdded,_tmpIsAudioLoaded,_tmpIsOwn);
          } else {
            // When no row exists the Callable returns null, and RxRoom then emits nothing for that
            // run rather than a null item, so a missing lesson leaves subscribers waiting.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all lessons whose categoryId is exactly -1, ordered by ascending id, and re-emits on any
  // change to lessons. NULL category ids do not equal -1 and are left out.
  @Override
  public Flowable<List<Lesson>> getUncategorizedLessons() {
    // The ORDER BY makes the list order stable across emissions. The other list queries in this
    // class give no ordering guarantee.
    final String _sql = "SELECT * FROM lessons WHERE categoryId=-1 order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"lessons"}, new Callable<List<Lesson>>() {
      @Override
      public List<Lesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
          // An empty table yields an empty list, which RxRoom does emit, unlike the null result in
          // getLessonById.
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous list of lessons whose isOwn is 1. Rows with isOwn NULL or 0 are excluded.
  @Override
  public List<Lesson> getOwnLessons() {
    final String _sql = "SELECT * FROM lessons WHERE isOwn=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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

  // Emits up to 200 lessons whose title contains the search text, and re-emits on any change to
  // lessons. There is no ORDER BY, so which 200 are returned when more match is unspecified.
  @Override
  public Flowable<List<Lesson>> searchLessonsByTitle(final String search) {
    // The pattern is built in SQL as '%' || search || '%'. SQLite's LIKE ignores case for ASCII
    // letters by default. Any % or _ inside the search text act as wildcards, since they are not
    // escaped.
    final String _sql = "SELECT * FROM lessons WHERE title LIKE '%' || ? || '%' LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds NULL, so the concatenated pattern is NULL, LIKE never succeeds, and the
    // Flowable emits empty lists.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The search text is bound once, so a new search term needs a new Flowable. Only the table
    // watch, not the term, drives re-emission.
    return RxRoom.createFlowable(__db, false, new String[] {"lessons"}, new Callable<List<Lesson>>() {
      @Override
      public List<Lesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
          // Rows whose title is NULL never match LIKE, so every lesson emitted here has a non-null
          // title.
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
        }
      }

      // The query holding the search text is handed back to Room's pool only at finalization,
      // after no Flowable keeps this Callable alive.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
