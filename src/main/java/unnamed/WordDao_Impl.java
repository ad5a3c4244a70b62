/*
 * Reads and writes word rows in the words table and their lesson links in lessonsAndWords, all
 * through one RoomDatabase. Writes either borrow a prebuilt adapter or shared statement, or
 * compile SQL built per call with one placeholder per list element. Each write runs between
 * beginTransaction and an endTransaction in finally, and commits only after
 * setTransactionSuccessful. The ...Transaction methods wrap WordDao.DefaultImpls delegates the
 * same way and pass this object to them. Blocking reads run at once. Single and Observable reads
 * bind now and query on each subscription, and the Observables query again whenever a table they
 * list changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.torroro.words.domain.model.Complexity;
import com.torroro.words.domain.model.WordWithLessons;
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
import java.util.concurrent.Callable;

/**
 * Data access for the words table and its lessonsAndWords links. Every '?' is bound by position,
 * in the order it appears in the SQL text, so moving a clause means renumbering its binds. Boolean
 * columns are written as 0 or 1, and any nonzero value reads back as true.
 */
public final class WordDao_Impl implements WordDao {
  /**
   * Every statement and query in this class is compiled from and run against this one object.
   */
  public final RoomDatabase database;

  /**
   * Link rows are written only through this adapter, whose SQL aborts on conflict instead of
   * replacing.
   */
  public final EntityInsertionAdapter<LessonWord> __insertAdapterOfLessonWord;

  /**
   * Writes whole Word rows for insertWord. The createQuery text and the bind method below must
   * stay in step: thirteen columns in the text and thirteen binds, in the same order. If a column
   * is added to one and not the other, or two binds trade places, the values land in the wrong
   * columns with no error from SQLite, and every reader in this class then maps them into the
   * wrong Word fields.
   */
  public final EntityInsertionAdapter<Word> __insertAdapterOfWord;

  /**
   * Used only by updateWord. It rewrites every column of the row whose id matches the entity.
   */
  public final EntityDeletionOrUpdateAdapter<Word> __updateAdapterOfWord;

  /**
   * Shared compiled UPDATE for restoreLessonWords. acquire hands out the cached statement when no
   * other caller holds it, and a new one otherwise. release must follow in a finally block, so the
   * next call can take the cached statement again instead of compiling a fresh one.
   */
  public final SharedSQLiteStatement __preparedStmtOfRestoreLessonWordsSQLite_1;

  /**
   * Shared statement behind setWordProgress. Its four bind slots keep their values between uses,
   * and setWordProgress sets all four before each run, so nothing from an earlier call carries
   * over.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * Shared statement behind markWordNotNew. Its one bind is the word id, which is set fresh on
   * each call before it runs.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkWordNotNew_;

  /**
   * Shared statement behind resetDisabledWord. Like markWordNotNew, it takes the word id as its
   * only bind and changes at most the one row with that id.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetDisabledWord;

  /**
   * Shared statement behind updateDisabledProgress. Its only bind is the new progress value,
   * because the WHERE clause compares against constants and has no placeholder of its own.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDisabledProgress;

  /**
   * Creates every adapter and shared statement once, all against the same database.
   * SharedSQLiteStatement compiles its createQuery text only when a statement is first acquired,
   * so a broken SQL string below surfaces on the first call that uses it, not while this
   * constructor runs.
   */
  public WordDao_Impl(final RoomDatabase __db) {
    // Kept in a field because every read and write below reaches the database through it after the
    // constructor returns. That includes the anonymous Callables, data sources and the lesson
    // loader.
    this.database = __db;
    // Insert adapter for link rows, used by replaceLessonWord. Each insert adds a single
    // (lessonId, wordId, translateId) row. The word rows themselves are not touched.
    this.__insertAdapterOfLessonWord = new EntityInsertionAdapter<LessonWord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and throws, so an existing
        // link is never overwritten. The column order lessonId, wordId, translateId must match
        // binds 1 to 3 below.
        return "INSERT OR ABORT INTO `lessonsAndWords` (`lessonId`,`wordId`,`translateId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LessonWord entity) {
        // Positions 1 to 3 follow the column list in d(). Swapping two of these lines would store
        // a lesson id as a word id without any error.
        statement.bindLong(1, entity.getLessonId());
        // The word id goes second. The join queries in this class match lessonsAndWords.wordId
        // against words.id, so a wrong value here detaches the word from every query that joins
        // the two tables, and from the lesson loader's results.
        statement.bindLong(2, entity.getWordId());
        statement.bindLong(3, entity.getTranslateId());
      }
    };
    // Insert adapter for full Word rows. It binds all thirteen columns, and insertWord calls
    // insertAndReturnId on it, so the caller learns which row id SQLite used, including one chosen
    // by SQLite for an id of 0.
    this.__insertAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. With an integer primary key, SQLite then assigns
        // the next rowid. Any other id is inserted as given, and a clash on a unique key aborts
        // the insert.
        return "INSERT OR ABORT INTO `words` (`id`,`name`,`translation`,`transcription`,`examples`,`isDeleted`,`isDisabled`,`isFavorite`,`isNew`,`progress`,`nextUpdateTime`,`currentStatus`,`isEdited`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Word entity) {
        // The id is bound even when it is 0, because the nullif in the SQL does the conversion and
        // no branch is needed here.
        statement.bindLong(1, entity.getId());
        // name is nullable. A null name is stored as SQL NULL rather than as an empty string, and
        // the readers turn NULL back into null. The LIKE searches never match such a row, because
        // a NULL name makes the LIKE itself NULL.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Translations and examples are stored as the strings the converters produce. A null
        // result is stored as SQL NULL, and readers pass that NULL back to the same converter.
        final String _tmp = TranslateConverter.from(entity.getTranslate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // transcription follows the same rule as name: null in the entity becomes SQL NULL, and
        // the readers give back null.
        if (entity.getTranscription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTranscription());
        }
        final String _tmp_1 = ExampleConverter.from(entity.getExamples());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // The four non-null flags are always written as 0 or 1. Readers treat any nonzero value as
        // true.
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isDisabled() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        final int _tmp_5 = entity.isNew() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        // progress is bound exactly as the Word holds it, with no range check. Every threshold
        // query below compares this stored number directly. For example, a stored 80 passes
        // progress>=80 and fails progress<80, so one word lands in exactly one of each such
        // complementary pair of queries.
        statement.bindLong(10, entity.getProgress());
        // nextUpdateTime holds the Long from DateConverter. A null result leaves the column NULL,
        // and SQLite sorts NULL first under "order by nextUpdateTime asc" and last under desc.
        final Long _tmp_6 = DateConverter.toTimestamp(entity.getNextUpdateTime());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        // currentStatus is always written as an int and never as NULL, so readers call getInt on
        // it without a null check.
        statement.bindLong(12, ComplexityConverter.statusToInt(entity.getCurrentStatus()));
        // isEdited has three states: null, false and true map to NULL, 0 and 1. This keeps "never
        // set" apart from false, and every reader in this class keeps the same split.
        final Integer _tmp_7;
        // isEdited is a nullable Boolean. It is read once into _tmp_8, and that single value
        // decides both the null test and the 0 or 1, so the getter is not called twice.
        final Boolean _tmp_8 = entity.isEdited();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_7);
        }
      }
    };
    // Update adapter used by updateWord. handle binds the entity and runs the UPDATE once. The row
    // is matched only by id, and the other twelve columns are overwritten with whatever the Word
    // carries, null fields included, so a Word with missing data clears those columns.
    this.__updateAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // id is set in SET and used in WHERE, and both are bound from getId(), so the row's key
        // never changes. With OR REPLACE, if the new values clash with a unique constraint on
        // another row, SQLite deletes that other row instead of failing.
        return "UPDATE OR REPLACE `words` SET `id` = ?,`name` = ?,`translation` = ?,`transcription` = ?,`examples` = ?,`isDeleted` = ?,`isDisabled` = ?,`isFavorite` = ?,`isNew` = ?,`progress` = ?,`nextUpdateTime` = ?,`currentStatus` = ?,`isEdited` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Word entity) {
        // Binds 1 to 13 are the same as in the insert adapter, except that id is bound as-is here
        // with no nullif. Only parameter 14 is new.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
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
        final String _tmp_1 = ExampleConverter.from(entity.getExamples());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isDisabled() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        final int _tmp_5 = entity.isNew() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        statement.bindLong(10, entity.getProgress());
        final Long _tmp_6 = DateConverter.toTimestamp(entity.getNextUpdateTime());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        statement.bindLong(12, ComplexityConverter.statusToInt(entity.getCurrentStatus()));
        final Integer _tmp_7;
        final Boolean _tmp_8 = entity.isEdited();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_7);
        }
        // Parameter 14 feeds WHERE id = ?. If no row has this id, nothing is updated and nothing
        // is inserted.
        statement.bindLong(14, entity.getId());
      }
    };
    // Shared UPDATE for restoreLessonWords. The subquery picks every wordId linked to the bound
    // lesson, so the rows touched are those words that still exist in words. Link rows whose word
    // was removed outright by markWordsLearned match nothing.
    this.__preparedStmtOfRestoreLessonWordsSQLite_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears isDeleted on every word linked to the lesson, including words that other lessons
        // also link. The newlines and indentation inside the string do not matter to SQLite.
        final String _query = "\n        UPDATE words SET isDeleted=0 WHERE \n        id IN(SELECT wordId FROM lessonsAndWords WHERE lessonId=?)\n        ";
        return _query;
      }
    };
    // Shared statement for setWordProgress. It writes the three scheduling columns of one word in
    // a single UPDATE, so no reader can see progress changed while nextUpdateTime or currentStatus
    // still hold old values.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter order is progress, nextUpdateTime, currentStatus, id. setWordProgress
        // binds 1 to 4 in exactly that order.
        final String _query = "UPDATE words SET progress=?, nextUpdateTime=?, currentStatus=? WHERE id=?";
        return _query;
      }
    };
    // Shared statement for markWordNotNew. After it runs, the word no longer passes the isNew=1
    // filters of the new-word queries, and it starts passing the isNew=0 filters of the page and
    // date queries.
    this.__preparedStmtOfMarkWordNotNew_ = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only isNew changes. Progress, flags and scheduling are left as they are.
        final String _query = "UPDATE words SET isNew=0 WHERE id = ?";
        return _query;
      }
    };
    // Shared statement for resetDisabledWord. The id is its only bind, and an id with no row
    // changes nothing.
    this.__preparedStmtOfResetDisabledWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Re-enables one word and sets its progress to zero. isNew, isDeleted, nextUpdateTime and
        // currentStatus are not touched.
        final String _query = "UPDATE words SET isDisabled=0, progress=0 WHERE id =?";
        return _query;
      }
    };
    // Shared statement for updateDisabledProgress. Example: with percents 50, every word stored
    // with isDisabled=1 and isNew=0 ends with progress 50, whatever it held before. Disabled words
    // that are still new keep their progress.
    this.__preparedStmtOfUpdateDisabledProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies to every disabled word that is not new, in all lessons. There is no id or lesson
        // filter.
        final String _query = "UPDATE words SET progress=? WHERE isDisabled=1 AND isNew=0";
        return _query;
      }
    };
  }

  /**
   * Single insert under c() and u(). If j() throws, u() is skipped, h() still runs in finally, and
   * no value is returned.
   */
  @Override
  public long insertWord(final Word dictionary) {
    // Room's check that this thread is not inside a suspending, coroutine-based transaction. It
    // runs before beginTransaction, so such a call fails before anything is written.
    database.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the caller already holds one on this thread, this
    // nests inside it, and the row is committed or rolled back together with the caller's work.
    database.beginTransaction();
    final long _result;
    try {
      // insertAndReturnId returns the rowid of the new row. For a Word with id 0, that is the id
      // SQLite picked. For a Word with id 7, it is 7, because nullif leaves nonzero ids alone. A
      // clash aborts and throws before any value is returned.
      _result = __insertAdapterOfWord.insertAndReturnId(dictionary);
      // Marked successful only after the insert has returned. A thrown constraint error skips this
      // line, so endTransaction rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    // Returned after endTransaction, so the id reaches the caller only once this transaction has
    // been closed. Inside an outer transaction, the row stays uncommitted until the outer one
    // ends.
    return _result;
  }

  /**
   * The delegate and everything it does through action run between c() and h(). An exception from
   * either skips u() but still reaches h().
   */
  @Override
  public void replaceWordsInLessonTransaction(final int lessonId, final List<Word> words,
      final Function0<Unit> action) {
    // No assertNotSuspendingTransaction runs here, unlike the single-statement writes. The wrapper
    // goes straight to beginTransaction, and all work happens in the delegate.
    database.beginTransaction();
    try {
      // The delegate receives this DAO, so any DAO method it calls opens a nested transaction
      // inside this one. On Android, a nested transaction that ends without being marked
      // successful makes the whole outer transaction roll back, even if this wrapper later marks
      // its own level successful.
      WordDao.DefaultImpls.replaceWordsInLessonTransaction(WordDao_Impl.this, lessonId, words, action);
      // Reached only when the delegate and its action returned normally. Any exception from them
      // skips this line, and endTransaction then rolls back every write the delegate made.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Same wrapping as replaceWordsInLessonTransaction. Only the delegate and its argument order
   * differ.
   */
  @Override
  public void updateWordsInLessonTransaction(final List<Integer> words, final int lessonId,
      final Function0<Unit> action) {
    database.beginTransaction();
    try {
      // Note the argument order: the word id list comes first here and lessonId second, the
      // reverse of replaceWordsInLessonTransaction. The delegate receives them in that same order.
      WordDao.DefaultImpls.updateWordsInLessonTransaction(WordDao_Impl.this, words, lessonId, action);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the delegate inside c(), u() and h(). ids, state and value are passed through unchanged.
   */
  @Override
  public void updateWordsStateTransaction(final List<Integer> ids, final boolean state,
      final int value) {
    database.beginTransaction();
    try {
      // state and value are handed on untouched. What they mean for the rows is decided by the
      // delegate, not by this wrapper, which only supplies the transaction around it.
      WordDao.DefaultImpls.updateWordsStateTransaction(WordDao_Impl.this, ids, state, value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Goes through the INSERT OR ABORT adapter, so a row that clashes on a key makes this method
   * throw rather than replace the existing row.
   */
  @Override
  public void replaceLessonWord(final LessonWord word) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert runs the OR ABORT statement once. Unlike insertWord, this method does not return
      // the new row's id, and a clash surfaces only as an exception.
      __insertAdapterOfLessonWord.insert(word);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Un-deletes every word linked to lessonId, using the statement held in the constructor.
   */
  @Override
  public void restoreLessonWords(final int lessonId) {
    database.assertNotSuspendingTransaction();
    // The statement comes from the shared holder through a(), and f(_stmt) in finally is called on
    // success and on failure, after h().
    final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreLessonWordsSQLite_1.acquire();
    // Slot 1 is the only placeholder in the statement: the lessonId inside the subquery.
    int _argIndex = 1;
    // Binding happens before c(). If it throws, neither c() nor h() runs.
    _stmt.bindLong(_argIndex, lessonId);
    database.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were updated. That count is dropped, so the
      // caller cannot tell whether any word was restored, or whether the lesson had links at all.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // release comes after endTransaction in the same finally block. The statement is handed back
      // even when the UPDATE or the commit throws, so the next caller can reuse it.
      __preparedStmtOfRestoreLessonWordsSQLite_1.release(_stmt);
    }
  }

  /**
   * Marks every listed word as disabled and sets its progress to percents. The SQL is rebuilt on
   * each call because the number of placeholders must equal words.size().
   */
  @Override
  public void setWordsStatus(final List<Integer> words, final int percents) {
    database.assertNotSuspendingTransaction();
    // StringUtil.newStringBuilder gives an empty builder. The SQL is assembled piece by piece
    // because the length of the IN list is known only at call time.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE words SET isDisabled=1, progress=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN(");
    // Example: with 3 ids, percents takes index 1 and the ids take 2, 3 and 4.
    final int _inputSize = words.size();
    // appendPlaceholders writes one '?' per element, separated by commas: 3 ids give "?,?,?". An
    // empty list writes nothing and leaves "IN()", which SQLite treats as an empty set, so no row
    // is updated.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than through a shared statement, because the SQL text changes with
    // the list length and cannot be held in a field.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // percents is stored as given, with no range check. This statement leaves isNew untouched,
    // unlike updateWordProgress, which also clears it.
    _stmt.bindLong(_argIndex, percents);
    _argIndex = 2;
    // A null element binds NULL, which IN never matches, so that entry updates nothing.
    for (Integer _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction starts only after every bind. A failure while building or binding the SQL
    // never leaves a transaction open.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * For every listed id, sets progress, clears isNew, and sets isDisabled to 1 or 0 depending on
   * disablePermanent. Unlike setWordsStatus, this method can also re-enable words.
   */
  @Override
  public void updateWordProgress(final List<Integer> words, final int newProgress,
      final boolean disablePermanent) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Two fixed placeholders, progress and isDisabled, are written before the list, and the
    // literal isNew=0 needs no bind. Example: ids [10, 11] give "UPDATE words SET progress=?,
    // isNew=0, isDisabled=? WHERE id IN (?,?)", bound as newProgress, flag, 10, 11.
    _stringBuilder.append("UPDATE words SET progress=");
    _stringBuilder.append("?");
    _stringBuilder.append(", isNew=0, isDisabled=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // newProgress fills slot 1, the progress placeholder, and goes into every listed row
    // unchanged.
    _stmt.bindLong(_argIndex, newProgress);
    _argIndex = 2;
    // Index 2 is the isDisabled placeholder, which comes before the IN list in the text. The ids
    // therefore start at index 3.
    final int _tmp = disablePermanent ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // A null id binds NULL, which IN never matches. That entry changes no row, and the other ids
    // are still updated.
    for (Integer _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // All listed rows are updated by this one statement. Either every matching row gets the new
      // values, or, on failure, none does.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes every lessonsAndWords row for the listed words, in every lesson. The words rows
   * themselves, progress included, are not touched by this statement.
   */
  @Override
  public void resetProgress(final List<Integer> words) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matching is on wordId only, so one call unlinks a word from all of its lessons at once.
    _stringBuilder.append("DELETE FROM lessonsAndWords WHERE wordId IN(");
    // Example: ids [3, 8] build "DELETE FROM lessonsAndWords WHERE wordId IN(?,?)" and bind 3 and
    // 8 at slots 1 and 2. There are no fixed slots before the list.
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // The number of deleted link rows is discarded. An id with no links deletes nothing and
      // raises no error. An empty list deletes nothing, because "IN()" matches no row.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Sets isDeleted=1 and keeps the rows. restoreLessonWords can bring them back through any lesson
   * links that still exist.
   */
  @Override
  public void clearWordProgress(final List<Integer> words) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: ids [4, 9] set isDeleted=1 on rows 4 and 9. The Word queries with fixed SQL all
    // filter isDeleted=0, except observeLessonWordsAsync, observeWordsByIds and getWordsByIds,
    // which therefore still return these rows.
    _stringBuilder.append("UPDATE words SET isDeleted=1 WHERE id IN (");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // A single UPDATE under one transaction, so all listed words are soft-deleted together or,
      // on failure, none is.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the listed rows from words outright. This method issues no statement against
   * lessonsAndWords.
   */
  @Override
  public void markWordsLearned(final List<Integer> words) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are removed for good here. The lessonsAndWords rows that pointed at them remain, but
    // the queries that INNER JOIN the two tables no longer produce a row for them, while
    // getWordIdsInLesson still lists their ids.
    _stringBuilder.append("DELETE FROM words WHERE id IN(");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // The count of deleted rows is dropped. Ids already missing from words are simply not
      // matched and raise no error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns words of one lesson that are enabled, not deleted and at or above min_percent,
   * excluding pageTerms, with the earliest nextUpdateTime first. On progress this is the
   * complement of getWordsPage, which takes progress below min_percent and also requires isNew=0.
   */
  @Override
  public Single<List<Word>> observeWordsPage(final List<Integer> pageTerms, final int min_percent,
      final int lessonId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The leading newline and the indentation are part of the text only. SQLite ignores this
    // whitespace, so only the order of the clauses and placeholders matters.
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    // INNER JOIN keeps only words that have a link row for the lesson. A word linked to the same
    // lesson twice comes back twice in the list.
    _stringBuilder.append(" FROM words INNER JOIN lessonsAndWords ON");
    _stringBuilder.append("\n");
    _stringBuilder.append("        words.id = lessonsAndWords.wordId WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("        lessonsAndWords.lessonId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // progress>= makes the threshold inclusive: with min_percent 80, a word at 80 is returned and
    // one at 79 is not.
    _stringBuilder.append("        AND isDisabled=0 AND isDeleted=0 AND progress>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN(");
    // _argCount must equal the number of '?' in _sql: one for lessonId, one for min_percent, then
    // one per excluded id. Example: 3 excluded ids give 5.
    final int _inputSize = pageTerms.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Ascending nextUpdateTime puts the word due soonest first. Rows with a NULL time sort before
    // every timestamp.
    _stringBuilder.append(") order by nextUpdateTime asc");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    // RoomSQLiteQuery.acquire takes a query object from Room's shared pool, sized for _argCount
    // binds. It stays held until release puts it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // lessonId is bound first because its placeholder comes first in the text, before min_percent.
    _statement.bindLong(_argIndex, lessonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, min_percent);
    _argIndex = 3;
    // A null in pageTerms makes NOT IN evaluate to NULL for every id not in the list, so the query
    // then returns no rows at all.
    for (Integer _item : pageTerms) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is bound once, here. Every call() reruns it with these same values, so
    // changing pageTerms after this method returns has no effect. M() runs only from finalize, so
    // the bound statement is kept until the Callable is collected.
    return Single.fromCallable(new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // Runs the bound query each time the Single is subscribed, on the thread the subscription
        // runs on. Nothing here moves the work to a background thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result has no column of that name. These full-row
          // readers rely on the SELECT * shape, unlike the name-based converter used by the paged
          // methods.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          // Sizing the list from getCount() means adding the rows never grows it.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
            }
            // TranslateConverter.to receives null when the column is NULL, so what a missing
            // translation becomes in the Word is up to the converter.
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
            // Any nonzero stored value reads as true, not just 1.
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
            // progress is read as a plain int: the same stored number that the WHERE clause
            // compared with min_percent.
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final Date _tmpNextUpdateTime;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfNextUpdateTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfNextUpdateTime);
            }
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            // statusFromInt turns the stored int back into the status that statusToInt wrote, so
            // writes and reads use the same pair of conversions.
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            // A NULL isEdited stays null instead of turning into false, which matches what the
            // adapters write.
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            // The constructor arguments are positional and follow the column order of the
            // adapters. A column added to words needs a new read here and in every other loop.
            _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            // Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter throws partway through
          // a row. The statement stays open for the next call().
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Each create() builds a new LimitOffsetDataSource over queryFilter. Rows go through the column-tolerant converter, so
   * the filter may select any subset of the words columns.
   */
  @Override
  public DataSource.Factory<Integer, Word> pagedWords(final SupportSQLiteQuery queryFilter) {
    // Returns a new factory on each call. Each create() makes a fresh data source over the same
    // queryFilter, and paging calls create() again after the current source has been invalidated.
    return new DataSource.Factory<Integer, Word>() {
      @Override
      public LimitOffsetDataSource<Word> create() {
        // The false argument means each count and page query is not wrapped in a transaction. The
        // table list makes the source invalidate whenever words changes, which starts a reload.
        return new LimitOffsetDataSource<Word>(database, queryFilter, false, new String[] {"words"}) {
          @Override
          public List<Word> convertRows(final Cursor cursor) {
            // Rows are read from the cursor's current position onward, and each row is converted
            // independently.
            final List<Word> _result = new ArrayList<Word>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Word _item;
              // Each row goes through the name-based converter at the end of this class, so a
              // column left out of queryFilter becomes a default instead of throwing.
              _item = __entityCursorConverter_comTorroroWordsDomainModelWordWord(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * The body is the same as pagedWordsByQuery and pagedWordsRaw. The three differ only in name.
   */
  @Override
  public DataSource.Factory<Integer, Word> pagedWordsForQuery(final SupportSQLiteQuery queryFilter) {
    // A separate entry point with the same body as pagedWords. Changing the conversion in one of
    // the four paged methods does not change the others.
    return new DataSource.Factory<Integer, Word>() {
      @Override
      public LimitOffsetDataSource<Word> create() {
        return new LimitOffsetDataSource<Word>(database, queryFilter, false, new String[] {"words"}) {
          @Override
          public List<Word> convertRows(final Cursor cursor) {
            final List<Word> _result = new ArrayList<Word>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Word _item;
              _item = __entityCursorConverter_comTorroroWordsDomainModelWordWord(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Blocking read across all lessons. It returns words that are enabled, not deleted, not new, and
   * strictly below min_percent, excluding the experimental ids. Rows are ordered by nextUpdateTime
   * ascending, so NULL times come first.
   */
  @Override
  public List<Word> getWordsForLesson(final List<Integer> experimental,
      final int min_percent) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // There is no join here. Each word appears once however many lessons link it, and words with
    // no lesson link are included.
    _stringBuilder.append(" FROM words WHERE isDisabled=0 AND isDeleted=0 AND progress<");
    _stringBuilder.append("?");
    // progress< makes the threshold exclusive: with min_percent 80, a word at 79 is returned and
    // one at 80 is not. This is the reverse of the inclusive checks in observeWordsPage and
    // observeLessonWords.
    _stringBuilder.append(" AND isNew=0 AND id NOT IN(");
    final int _inputSize = experimental.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by nextUpdateTime asc");
    final String _sql = _stringBuilder.toString();
    // One slot for min_percent plus one per excluded id. Example: 4 ids give 5.
    final int _argCount = 1 + _inputSize;
    // A pooled query with one slot per placeholder. A count that does not match the '?' in _sql
    // leaves a slot unbound or gives a bind index out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // min_percent is the only placeholder before the list, so the ids start at index 2.
    _statement.bindLong(_argIndex, min_percent);
    _argIndex = 2;
    for (Integer _item : experimental) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // b() is called only after all binding is done and just before the query runs.
    database.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread, which blocks until every row has been read and
    // mapped.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
        _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
        final Boolean _tmpIsEdited;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        if (_tmp_8 == null) {
          _tmpIsEdited = null;
        } else {
          _tmpIsEdited = _tmp_8 != 0;
        }
        _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item_1);
      }
      // The list is returned from inside the try. The finally block still closes the cursor and
      // releases the query before the caller receives it.
      return _result;
    } finally {
      // The cursor is closed first and then M() is called. Both run even if mapping a row throws,
      // because nothing is kept for a later call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of one lesson's words that are not new and still below min_percent, excluding
   * pageTerms, with the earliest nextUpdateTime first.
   */
  @Override
  public List<Word> getWordsPage(final List<Integer> pageTerms, final int min_percent,
      final int lessonId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM words INNER JOIN lessonsAndWords ON");
    _stringBuilder.append("\n");
    _stringBuilder.append("        words.id = lessonsAndWords.wordId WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("        lessonsAndWords.lessonId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // Together with the exclusive progress< and isNew=0 below, this is getWordsForLesson's filter
    // restricted to one lesson through the join.
    _stringBuilder.append("        AND isDisabled=0 AND isDeleted=0 AND progress<");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isNew=0 AND id NOT IN(");
    final int _inputSize = pageTerms.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by nextUpdateTime asc");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // lessonId and min_percent take slots 1 and 2, and the ids follow from slot 3. Example: 2 ids
    // give 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // lessonId goes in slot 1 because the lesson filter comes before the progress threshold in the
    // text.
    _statement.bindLong(_argIndex, lessonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, min_percent);
    _argIndex = 3;
    // As in observeWordsPage, a single null here empties the whole result, because of NOT IN.
    for (Integer _item : pageTerms) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    // A blocking run of the query. The calling thread waits until the whole page has been read.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
        _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
        final Boolean _tmpIsEdited;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        if (_tmp_8 == null) {
          _tmpIsEdited = null;
        } else {
          _tmpIsEdited = _tmp_8 != 0;
        }
        // The mapping matches the other readers, so a Word from this page looks the same as one
        // from observeWordsPage.
        _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed on every path. The result is fully built in
      // memory before this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns due words of one lesson. The filter is the same as getWordsPage, with the extra
   * condition that nextUpdateTime is strictly before date.
   */
  @Override
  public List<Word> getWordsByDateAndLesson(final List<Integer> pageTerms, final int minPercents,
      final Date date, final int lessonId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM words INNER JOIN lessonsAndWords ON");
    _stringBuilder.append("\n");
    _stringBuilder.append("        words.id = lessonsAndWords.wordId WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("        lessonsAndWords.lessonId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isDisabled=0 AND isDeleted=0 AND progress<");
    _stringBuilder.append("?");
    // The date filter is strict. A word whose nextUpdateTime equals the given date's timestamp is
    // not due yet and is left out.
    _stringBuilder.append(" AND isNew=0 AND nextUpdateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    // The id exclusion list comes last, after the date placeholder. That is why the fixed binds
    // take three slots here.
    _stringBuilder.append("        AND id NOT IN(");
    final int _inputSize = pageTerms.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by nextUpdateTime asc");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Three fixed slots (lessonId, minPercents, date), then the ids from index 4. Example: 2 ids
    // sit at 4 and 5, for 5 slots in total.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slots 1 to 3 hold lessonId, minPercents and the timestamp, in the order their placeholders
    // appear in the text.
    _statement.bindLong(_argIndex, lessonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minPercents);
    _argIndex = 3;
    // If the converter returns null, the bound NULL makes "nextUpdateTime < ?" unknown for every
    // row, and nothing is returned. Rows whose own nextUpdateTime is NULL never match either.
    final Long _tmp = DateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The date placeholder comes before "AND id NOT IN" in the text, so the list starts at index
    // 4, not 3.
    _argIndex = 4;
    for (Integer _item : pageTerms) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until every due word has been mapped.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
      while(_cursor.moveToNext()) {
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
        // The outer _tmp already holds the bound timestamp, so the per-row temporaries in this
        // loop start at _tmp_1.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTranslate);
        }
        // Same mapping as the other readers, except that the temporaries are numbered one higher.
        _tmpTranslate = TranslateConverter.to(_tmp_1);
        final String _tmpTranscription;
        if (_cursor.isNull(_cursorIndexOfTranscription)) {
          _tmpTranscription = null;
        } else {
          _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
        }
        final ArrayList<ExampleEntry> _tmpExamples;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExamples)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExamples);
        }
        _tmpExamples = ExampleConverter.to(_tmp_2);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        final boolean _tmpIsDisabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDisabled);
        _tmpIsDisabled = _tmp_4 != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_5 != 0;
        final boolean _tmpIsNew;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_6 != 0;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final Date _tmpNextUpdateTime;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfNextUpdateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfNextUpdateTime);
        }
        _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_7);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_8);
        final Boolean _tmpIsEdited;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        if (_tmp_9 == null) {
          _tmpIsEdited = null;
        } else {
          _tmpIsEdited = _tmp_9 != 0;
        }
        _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing and releasing happen even if mapping throws, so this blocking call always gives
      // the pooled query back.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Version of getWordsByDateAndLesson across all lessons. minPercents binds first, date second,
   * and the ids from index 3.
   */
  @Override
  public List<Word> getWordsByDate(final List<Integer> pageTerms, final int minPercents,
      final Date date) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM words WHERE isDisabled=0 AND isDeleted=0 AND progress<");
    _stringBuilder.append("?");
    // No join here, so the result spans every lesson and also includes words with no link. Each
    // word appears at most once.
    _stringBuilder.append(" AND isNew=0 AND nextUpdateTime < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN(");
    final int _inputSize = pageTerms.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by nextUpdateTime asc");
    final String _sql = _stringBuilder.toString();
    // Two fixed slots plus one per id. Example: 5 ids give 7.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // minPercents takes slot 1 because its placeholder comes first, and the timestamp follows at
    // slot 2.
    _statement.bindLong(_argIndex, minPercents);
    _argIndex = 2;
    // A null timestamp here matches nothing, for the same reason as in getWordsByDateAndLesson.
    final Long _tmp = DateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    for (Integer _item : pageTerms) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    // Blocking: the caller's thread runs both the query and the mapping.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
      while(_cursor.moveToNext()) {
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTranslate);
        }
        _tmpTranslate = TranslateConverter.to(_tmp_1);
        final String _tmpTranscription;
        if (_cursor.isNull(_cursorIndexOfTranscription)) {
          _tmpTranscription = null;
        } else {
          _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
        }
        final ArrayList<ExampleEntry> _tmpExamples;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExamples)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExamples);
        }
        _tmpExamples = ExampleConverter.to(_tmp_2);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        final boolean _tmpIsDisabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDisabled);
        _tmpIsDisabled = _tmp_4 != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_5 != 0;
        final boolean _tmpIsNew;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_6 != 0;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final Date _tmpNextUpdateTime;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfNextUpdateTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfNextUpdateTime);
        }
        _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_7);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_8);
        final Boolean _tmpIsEdited;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        if (_tmp_9 == null) {
          _tmpIsEdited = null;
        } else {
          _tmpIsEdited = _tmp_9 != 0;
        }
        _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool once the list is complete or an exception has been thrown.
      _statement.release();
    }
  }

  /**
   * Returns at most limit new (isNew=1) words of one lesson that are enabled and not deleted,
   * excluding exceptWords. There is no ORDER BY, so SQLite decides which rows fill the limit.
   */
  @Override
  public Single<List<Word>> observeWordsInLessonExcluding(final int limit,
      final List<Integer> exceptWords, final int lessonId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM words INNER JOIN lessonsAndWords ON");
    _stringBuilder.append("\n");
    _stringBuilder.append("        words.id = lessonsAndWords.wordId WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("        lessonsAndWords.lessonId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // isNew=1 here, where the page and date queries require isNew=0. The result holds only words
    // still marked new, which those queries leave out.
    _stringBuilder.append("        AND isDisabled=0 AND isDeleted=0 AND isNew=1 AND id NOT IN(");
    final int _inputSize = exceptWords.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // LIMIT is written after the NOT IN list, so its placeholder is the last one in the text.
    _stringBuilder.append(") LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // One slot for lessonId, one per excluded id, and one for LIMIT.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // lessonId takes slot 1, and the excluded ids follow directly from slot 2.
    _statement.bindLong(_argIndex, lessonId);
    _argIndex = 2;
    for (Integer _item : exceptWords) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The LIMIT placeholder comes after the list in the text, so its index is 2 + size. Example: 3
    // excluded ids sit at 2 to 4 and limit at 5. The loop has already left _argIndex at that
    // value; the assignment restates it.
    _argIndex = 2 + _inputSize;
    // In SQLite a negative LIMIT means no limit, and 0 returns no rows.
    _statement.bindLong(_argIndex, limit);
    // A Single emits one list per subscription and does not query again when the tables change
    // later.
    return Single.fromCallable(new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // Each subscription reruns the query with the values bound above. limit and the exclusions
        // are fixed for the life of this Single.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            _result.add(_item_1);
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

  /**
   * Same as observeWordsInLessonExcluding, but across all lessons.
   */
  @Override
  public Single<List<Word>> observeNewWordsExcluding(final int limit,
      final List<Integer> exceptWords) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // No join, so new words without any lesson link are candidates too. The other filters match
    // the lesson version.
    _stringBuilder.append(" FROM words WHERE isDisabled=0 AND isDeleted=0 AND isNew=1 AND id NOT IN(");
    final int _inputSize = exceptWords.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per excluded id, plus one for LIMIT.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // No fixed slot comes before the list, so the excluded ids start at slot 1. An empty list
    // leaves "NOT IN()", which excludes nothing.
    for (Integer _item : exceptWords) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Example: 4 excluded ids sit at 1 to 4, so limit binds at 5.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Like the lesson version, this Single reads once per subscription and does not follow table
    // changes.
    return Single.fromCallable(new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            _result.add(_item_1);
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

  /**
   * Returns all words at or above min_percent that are enabled and not deleted, with the latest
   * nextUpdateTime first. NULL times come last under desc.
   */
  @Override
  public Observable<List<Word>> observeLessonWords(final int min_percent) {
    // No exclusion list and no lesson join: every enabled, not deleted word at or above the
    // threshold is returned, whatever its isNew flag.
    final String _sql = "SELECT * FROM words WHERE progress >= ? AND isDeleted=0 AND isDisabled=0 order by nextUpdateTime desc";
    // One bind slot, for the threshold, so the query is acquired with a count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single parameter is the progress threshold. A word at exactly min_percent is included.
    _statement.bindLong(_argIndex, min_percent);
    // RxRoom emits the list on subscription and again after each change to the words table.
    // Changes made only to lessonsAndWords do not trigger it, and this query never reads that
    // table.
    return RxRoom.createObservable(database, false, new String[] {"words"}, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // Each emission reruns the query from scratch with the same bound threshold, so every list
        // is a full snapshot rather than a difference.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            // Appending in cursor order keeps the descending time order of the SQL.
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

  /**
   * The status argument is bound to lessonsAndWords.lessonId. The rows are therefore the
   * non-deleted words linked to the lesson whose id equals status, sorted by name, with disabled
   * words included.
   */
  @Override
  public Observable<List<Word>> observeWordsByStatus(final int status) {
    // Unlike the page queries, this keeps disabled and new words. Only isDeleted=0 filters the
    // joined rows.
    final String _sql = "\n        SELECT * FROM words INNER JOIN lessonsAndWords ON\n        words.id = lessonsAndWords.wordId WHERE\n        lessonsAndWords.lessonId = ?\n        AND isDeleted=0 order by name asc\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // This is the only placeholder, and it is the lessonId in the SQL above.
    _statement.bindLong(_argIndex, status);
    // Both tables are observed because the result depends on the join. Adding or removing a link
    // row, or editing a word, produces a new list.
    return RxRoom.createObservable(database, false, new String[] {"words", "lessonsAndWords"}, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            // Rows come in name order; a word linked twice to the lesson appears as two equal
            // entries next to each other.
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

  /**
   * Strictly below progress: a word at exactly that value is left out. Disabled and deleted words
   * are excluded, and rows are sorted by name.
   */
  @Override
  public Observable<List<Word>> observeWordsBelowProgress(final int progress) {
    // No join here: every enabled, not deleted word below the threshold is returned, whatever its
    // lesson or isNew flag, sorted by name.
    final String _sql = "SELECT * FROM words WHERE isDisabled=0 AND isDeleted=0 AND progress < ? order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single bind is the threshold. With progress 50, a word at 49 is listed and one at 50 is
    // not.
    _statement.bindLong(_argIndex, progress);
    // Observes only words, the one table this query reads.
    return RxRoom.createObservable(database, false, new String[] {"words"}, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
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

  /**
   * ids is an exclusion list, and there is no lesson filter. The query returns every enabled, not
   * deleted word at or above min_percent except those ids.
   */
  @Override
  public Single<List<Word>> observeWordsOfLesson(final List<Integer> ids, final int min_percent) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // An inclusive threshold, the same as observeWordsPage, but without the lesson join and its
    // lessonId slot.
    _stringBuilder.append(" FROM words WHERE isDisabled=0 AND isDeleted=0 AND progress>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The soonest nextUpdateTime comes first, and rows without a time lead the list.
    _stringBuilder.append(") order by nextUpdateTime asc");
    final String _sql = _stringBuilder.toString();
    // min_percent takes slot 1, and the ids fill the rest. Example: 3 ids give 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, min_percent);
    _argIndex = 2;
    // The ids start at slot 2, right after min_percent. An empty list leaves "NOT IN()", which is
    // true for every row, so nothing is excluded.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // A Single: one read per subscription, using the binds fixed above.
    return Single.fromCallable(new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            _result.add(_item_1);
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

  /**
   * Returns the rows for the listed ids. Ids missing from the table are simply absent, and the
   * result order is not tied to the order of words.
   */
  @Override
  public Single<List<Word>> observeWordsByIds(final List<Integer> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // No isDeleted or isDisabled filter, so soft-deleted and disabled words are returned when they
    // are asked for by id.
    _stringBuilder.append(" FROM words WHERE id IN (");
    final int _inputSize = words.size();
    // An empty list gives "IN ()", which matches no row, so the Single emits an empty list rather
    // than failing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed slots; the statement has exactly one slot per list element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A duplicated id still matches its row only once.
    for (Integer _item : words) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The ids are fixed when this method runs. Subscribing twice queries twice with the same ids.
    return Single.fromCallable(new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            _result.add(_item_1);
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

  /**
   * Blocking version of observeWordsByIds, with the same matching rules.
   */
  @Override
  public List<Word> getWordsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM words WHERE id IN (");
    // The same SQL as observeWordsByIds, built again here for the blocking path.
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
    // All binding is finished before b() is called and the query runs.
    database.assertNotSuspendingTransaction();
    // Blocks the calling thread for both the query and the mapping.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
        _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
        final Boolean _tmpIsEdited;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        if (_tmp_8 == null) {
          _tmpIsEdited = null;
        } else {
          _tmpIsEdited = _tmp_8 != 0;
        }
        _item_1 = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed before the return or on any exception, because
      // the list is fully built in memory first.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The return inside try still runs h() in finally before the caller sees the list. If the
   * delegate throws, u() is skipped and nothing is returned.
   */
  @Override
  public List<Integer> getLearnedWordIds(final int lessonId) {
    database.beginTransaction();
    try {
      // The delegate receives this DAO and the lessonId. Its reads, and any writes it makes, run
      // inside this one transaction.
      final List<Integer> _result = WordDao.DefaultImpls.filterLearnedWordIds(WordDao_Impl.this, lessonId);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes the isFavorite column for the listed ids. The flag binds at 1 as 0 or 1, and the ids
   * follow from index 2.
   */
  @Override
  public void setWordsLearnedFlag(final List<Integer> term, final boolean isFavorite) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Every listed row gets the same isFavorite value. Other columns are left as they are.
    _stringBuilder.append("UPDATE words SET isFavorite=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize = term.size();
    // Example: term [5, 6, 7] gives "UPDATE words SET isFavorite=? WHERE id IN (?,?,?)", bound as
    // flag, 5, 6, 7.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Written as 0 or 1. observeAllWords tests isFavorite for truth, so a row set here to 1
    // appears there and a row set to 0 drops out.
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    for (Integer _item : term) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * state is a Boolean and is passed through, null included. The delegate and action run between
   * c() and h().
   */
  @Override
  public void setWordsFavoriteTransaction(final List<Integer> ids, final Boolean state,
      final Function0<Unit> action) {
    database.beginTransaction();
    try {
      // action is handed to the delegate rather than run here. Whether it runs before or after the
      // writes is decided there, but either way it runs inside this transaction.
      WordDao.DefaultImpls.setWordsFavoriteTransaction(WordDao_Impl.this, ids, state, action);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * One word's progress update, plus action, inside c(), u() and h(). An exception in either skips
   * u().
   */
  @Override
  public void updateWordProgressTransaction(final Word word, final int progress,
      final Function0<Unit> action) {
    database.beginTransaction();
    try {
      // The delegate receives this DAO, the Word, the new progress and action, all unchanged.
      WordDao.DefaultImpls.updateWordProgressTransaction(WordDao_Impl.this, word, progress, action);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Re-enables only those listed words whose progress is still below min_percent, and leaves the
   * others' isDisabled as it is. Example: with min_percent 80, a word at 79 is re-enabled and one
   * at 80 is not.
   */
  @Override
  public void setWordsProgress(final List<Integer> ids, final int min_percent) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only isDisabled changes. progress is read for the filter but not written.
    _stringBuilder.append("UPDATE words SET isDisabled=0 WHERE progress<");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    // Example: ids [2, 3] with min_percent 80 give "UPDATE words SET isDisabled=0 WHERE progress<?
    // AND id IN(?,?)", bound as 80, 2, 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, min_percent);
    _argIndex = 2;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // The number of re-enabled rows is discarded, so the caller cannot tell how many listed
      // words were below the threshold.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Wraps the progress delegate for a list of ids in one transaction: beginTransaction, the
   * delegate, setTransactionSuccessful, then endTransaction in finally. An exception from the
   * delegate or its action rolls the whole change back.
   */
  @Override
  public void updateSelectedWordsProgress(final List<Integer> ids, final int progress,
      final Function0<Unit> action) {
    database.beginTransaction();
    try {
      // Receives this DAO, so the delegate's own DAO calls nest into this transaction.
      WordDao.DefaultImpls.updateSelectedWordsProgress(WordDao_Impl.this, ids, progress, action);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Delegates with ids and action inside c(), u() and h().
   */
  @Override
  public void updateWordsTransaction(final List<Integer> ids, final Function0<Unit> action) {
    database.beginTransaction();
    try {
      // ids and action go to the delegate unchanged. Nothing is written here directly.
      WordDao.DefaultImpls.updateWordsTransaction(WordDao_Impl.this, ids, action);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The filter is isFavorite being nonzero, so only favorites that are not deleted are returned,
   * ordered by name. Disabled words are included.
   */
  @Override
  public Observable<List<Word>> observeAllWords() {
    // "WHERE isFavorite" tests the column for truth. 0 and NULL fail and any nonzero value passes,
    // which matches how the readers map it to true.
    final String _sql = "SELECT * FROM words WHERE isFavorite AND isDeleted=0 order by name asc";
    // There are no parameters, so the statement is created with 0 slots and never bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits after any change to words, including changes to rows outside the favorite set,
    // because invalidation works per table.
    return RxRoom.createObservable(database, false, new String[] {"words"}, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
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

  /**
   * Same mapping as pagedWords, but for a SupportSQLiteQuery filter.
   */
  @Override
  public DataSource.Factory<Integer, Word> pagedWordsByQuery(final SupportSQLiteQuery queryFilter) {
    return new DataSource.Factory<Integer, Word>() {
      @Override
      public LimitOffsetDataSource<Word> create() {
        // Only words is listed for invalidation. If queryFilter also reads other tables, a change
        // to those tables alone does not refresh the pages.
        return new LimitOffsetDataSource<Word>(database, queryFilter, false, new String[] {"words"}) {
          @Override
          public List<Word> convertRows(final Cursor cursor) {
            final List<Word> _result = new ArrayList<Word>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Word _item;
              _item = __entityCursorConverter_comTorroroWordsDomainModelWordWord(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same as pagedWordsByQuery.
   */
  @Override
  public DataSource.Factory<Integer, Word> pagedWordsRaw(final SupportSQLiteQuery queryFilter) {
    return new DataSource.Factory<Integer, Word>() {
      @Override
      public LimitOffsetDataSource<Word> create() {
        // As in the other paged methods, the caller decides the query's shape, and any column it
        // leaves out comes back as the converter's default.
        return new LimitOffsetDataSource<Word>(database, queryFilter, false, new String[] {"words"}) {
          @Override
          public List<Word> convertRows(final Cursor cursor) {
            final List<Word> _result = new ArrayList<Word>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Word _item;
              _item = __entityCursorConverter_comTorroroWordsDomainModelWordWord(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Clears isNew for one id through the held statement. a() and f(_stmt) are paired in the same
   * way as in restoreLessonWords.
   */
  @Override
  public void markWordNotNew(final int id) {
    database.assertNotSuspendingTransaction();
    // Borrows the shared statement. release in the finally block gives it back even if the update
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkWordNotNew_.acquire();
    int _argIndex = 1;
    // The id is the only bind. An id with no row updates nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfMarkWordNotNew_.release(_stmt);
    }
  }

  /**
   * The delegate receives all four arguments unchanged inside c(), u() and h().
   */
  @Override
  public void resetLessonWords(final int lessonId, final boolean isNew, final int percents,
      final List<Integer> wordIds) {
    database.beginTransaction();
    try {
      // Whatever the delegate writes for lessonId and wordIds is committed only if it returns
      // normally.
      WordDao.DefaultImpls.resetLessonWords(WordDao_Impl.this, lessonId, isNew, percents, wordIds);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Re-enables one word and zeroes its progress. f(_stmt) runs in finally after h().
   */
  @Override
  public void resetDisabledWord(final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDisabledWord.acquire();
    int _argIndex = 1;
    // Example: a word with isDisabled=1 and progress 100 ends with isDisabled=0 and progress 0. If
    // it is not new, it can then pass the progress< thresholds of the page queries again.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfResetDisabledWord.release(_stmt);
    }
  }

  /**
   * Sets progress to percents on every disabled word that is not new. There is no id or lesson
   * filter.
   */
  @Override
  public void updateDisabledProgress(final int percents) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDisabledProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, percents);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfUpdateDisabledProgress.release(_stmt);
    }
  }

  /**
   * Column 0 is wordId, the only column selected. A word linked to the lesson twice appears twice
   * in the list.
   */
  @Override
  public List<Integer> getWordIdsInLesson(final int lessonId) {
    // Reads only lessonsAndWords, so the ids of words that no longer exist in words, or are marked
    // deleted, are still listed.
    final String _sql = "SELECT wordId FROM lessonsAndWords WHERE lessonId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    // Blocking. The check runs just before the query, after binding.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL wordId becomes a null element. Passed on to an IN or NOT IN list elsewhere in
        // this class, it binds as NULL.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        // Ids come back in cursor order. With no ORDER BY, that order is whatever SQLite produces.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts join rows, so a word linked to the lesson twice is counted twice. Only new, enabled,
   * not deleted words are counted.
   */
  @Override
  public Single<Integer> countNewWords(final int lessonsId) {
    // Counts join rows of one lesson, so a word with no link to that lesson is never counted,
    // whatever its flags.
    final String _sql = "SELECT COUNT(*) FROM words INNER JOIN lessonsAndWords ON\n        words.id = lessonsAndWords.wordId WHERE\n        lessonsAndWords.lessonId = ?\n        AND  isDisabled=0 AND isDeleted=0 AND isNew=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonsId);
    // A Single, so the count is read once per subscription and does not follow later table
    // changes.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst moves onto the single COUNT row, and column 0 holds the count.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // COUNT(*) always returns exactly one non-null row, so this throw is reached only if the
          // SQL is changed to something that can return none.
          if (_result == null) {
            throw new IllegalStateException("Query returned empty result set: " + _statement.getSql());
          }
          // Returned boxed. For a lesson with no matching links the count is 0, which is not an
          // error.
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

  /**
   * The count covers all lessons: new, enabled, not deleted words.
   */
  @Override
  public Single<Integer> observeWordCount() {
    // No join: new, enabled, not deleted words are counted once each, even if they are linked to
    // no lesson or to several.
    final String _sql = "SELECT COUNT(*) FROM words WHERE isDisabled=0 AND isDeleted=0 AND isNew=1";
    // Zero bind slots, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new IllegalStateException("Query returned empty result set: " + _statement.getSql());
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

  /**
   * Returns a count: the number of link rows from this word to lessons with isAudioLoaded=1. It is
   * 0 when there are none.
   */
  @Override
  public int getWordStatus(final int id) {
    // Counts link rows, so a word linked twice to the same loaded lesson counts 2. Lessons whose
    // isAudioLoaded is NULL or 0 are not counted.
    final String _sql = "SELECT COUNT(*) FROM lessonsAndWords \n        INNER JOIN lessons ON\n        lessonsAndWords.lessonId = lessons.id \n         WHERE wordId=?  AND lessons.isAudioLoaded=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns a row. The 0 fallback keeps the result defined anyway.
      if (_cursor.moveToFirst()) {
        // Column 0 is the count, read as an int.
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

  /**
   * Counts link rows from this word to lessons with added=1. A word linked twice to the same
   * lesson counts twice.
   */
  @Override
  public int getLearnCount(final int wordsId) {
    // The filter is added=1 with equality, so a lessons row counts only when that column holds
    // exactly 1, and NULL never matches.
    final String _sql = "SELECT COUNT(*) FROM lessonsAndWords \n        INNER JOIN lessons ON\n        lessonsAndWords.lessonId = lessons.id \n         WHERE wordId=?  AND lessons.added=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordsId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Counts only disabled, not deleted words of the lesson, per link row.
   */
  @Override
  public int getLessonSize(final int lessonsId) {
    // isDisabled=1 uses equality, so only rows stored as exactly 1 are counted. The writes in this
    // class store isDisabled only as 0 or 1.
    final String _sql = "SELECT COUNT(*) FROM words INNER JOIN lessonsAndWords ON\n        words.id = lessonsAndWords.wordId WHERE\n        lessonsAndWords.lessonId = ?\n        AND  isDisabled=1 AND isDeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonsId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Goes through the UPDATE OR REPLACE adapter. A word whose id is not in the table is not
   * inserted.
   */
  @Override
  public void updateWord(final Word word) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs the UPDATE OR REPLACE for this one Word. The count of changed rows it returns
      // is discarded.
      __updateAdapterOfWord.handle(word);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Both the upsert and action run inside c(), u() and h(). An exception from either skips u().
   */
  @Override
  public void upsertWordTransaction(final Word word, final Function0<Unit> action) {
    database.beginTransaction();
    try {
      // The delegate gets this DAO, the Word and action. Whether the Word ends up inserted or
      // updated is decided there.
      WordDao.DefaultImpls.upsertWordTransaction(WordDao_Impl.this, word, action);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * For the listed words that are enabled, sets progress, nextUpdateTime and currentStatus to 0.
   * Disabled words keep their values, and no row is deleted.
   */
  @Override
  public void removeWords(final List<Integer> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // nextUpdateTime is set to 0, not NULL. These rows read back through
    // DateConverter.fromTimestamp with 0, and under asc order they sort after NULL times and
    // before any positive timestamp. They also pass "nextUpdateTime < ?" for any bound timestamp
    // above 0.
    _stringBuilder.append("UPDATE words SET progress=0, nextUpdateTime=0, currentStatus=0 WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The isDisabled filter comes after the list and has no placeholder, so the ids bind from
    // index 1 with nothing after them.
    _stringBuilder.append(") AND isDisabled=0");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // The ids bind from slot 1 because the list holds the first placeholder in the text.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // Disabled words in the list match the id but fail isDisabled=0, so they are skipped without
      // any error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * monthProgress is stored in currentStatus through statusToInt. A null updateTIme timestamp
   * stores NULL in nextUpdateTime.
   */
  @Override
  public void setWordProgress(final int percents, final Date updateTIme,
      final ProgressStatus monthProgress, final int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // percents fills slot 1, the progress column.
    _stmt.bindLong(_argIndex, percents);
    _argIndex = 2;
    // The slot order 1 to 4 follows the SQL held in __preparedStmtOfUpdateProgress: progress,
    // nextUpdateTime, currentStatus, id.
    final Long _tmp = DateConverter.toTimestamp(updateTIme);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // statusToInt turns the status into the stored int, and readers map it back with
    // statusFromInt.
    _stmt.bindLong(_argIndex, ComplexityConverter.statusToInt(monthProgress));
    _argIndex = 4;
    // The id fills the last placeholder, in the WHERE clause, so it binds at 4.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  /**
   * Matches name as a substring anywhere, capped at 100 rows, with no ORDER BY. A % or _ inside
   * name acts as a wildcard, and SQLite LIKE ignores ASCII case by default. A null name makes the
   * pattern NULL, which matches nothing.
   */
  @Override
  public List<Word> findWordsByName(final String name) {
    // Example: name "ap" becomes the pattern "%ap%", which matches both "apple" and "map".
    final String _sql = "SELECT * FROM words WHERE isDeleted=0 AND name LIKE '%' || ? || '%' LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    database.assertNotSuspendingTransaction();
    // Blocking: the search runs on the calling thread.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
        _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
        final Boolean _tmpIsEdited;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        if (_tmp_8 == null) {
          _tmpIsEdited = null;
        } else {
          _tmpIsEdited = _tmp_8 != 0;
        }
        _item = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path before the list reaches the
      // caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same substring match within one lesson, with no row cap. lessonId binds first and the name
   * second, following their order in the text.
   */
  @Override
  public List<Word> findWordsByNameAndLesson(final String name, final int lessonId) {
    // No LIMIT here, and the INNER JOIN yields one row per link, so a word linked twice to the
    // lesson appears twice.
    final String _sql = "SELECT * FROM words \n        INNER JOIN lessonsAndWords ON words.id = lessonsAndWords.wordId \n        WHERE lessonsAndWords.lessonId=? AND isDeleted=0 AND name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    _argIndex = 2;
    // A null name binds NULL at slot 2, which makes the LIKE pattern NULL and the result empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
        _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
        final ProgressStatus _tmpCurrentStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
        _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
        final Boolean _tmpIsEdited;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        if (_tmp_8 == null) {
          _tmpIsEdited = null;
        } else {
          _tmpIsEdited = _tmp_8 != 0;
        }
        // Same positional mapping as the other readers; the joined link columns are not read into
        // the Word.
        _item = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads a window of rows around the given id and returns them as a Single that queries once per
   * subscription.
   */
  @Override
  public Single<List<Word>> observeLessonWordsAsync(final int id) {
    // Selects rows with id strictly between id-25 and id+25. For id 100 that is 76 to 124, at most
    // 49 distinct id values, so LIMIT 50 only matters if an id value repeats. There is no lesson,
    // deleted or disabled filter.
    final String _sql = "SELECT * FROM words WHERE id>?-25 AND id<?+25 LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The arithmetic ?-25 and ?+25 runs inside SQLite on 64-bit integers, so an id near
    // Integer.MAX_VALUE does not wrap as it would in Java int arithmetic.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // The same value is bound twice because each '?' is a separate parameter.
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfTranslate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
            _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
            final ProgressStatus _tmpCurrentStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
            _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
            final Boolean _tmpIsEdited;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            if (_tmp_8 == null) {
              _tmpIsEdited = null;
            } else {
              _tmpIsEdited = _tmp_8 != 0;
            }
            _item = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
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

  /**
   * Searches name and attaches to each word the lessons linked to it through lessonsAndWords,
   * capped at 100 words.
   */
  @Override
  public Observable<List<WordWithLessons>> searchWordsWithLessonsAsync(final String query) {
    // Same filter and cap as findWordsByName, but observed, and with the linked lessons attached.
    final String _sql = "SELECT * FROM words WHERE isDeleted=0 AND name LIKE '%' || ? || '%' LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Observes all three tables read by the main query and the lesson loader. Editing a word, a
    // link or a lesson reruns the search.
    return RxRoom.createObservable(database, false, new String[] {"lessonsAndWords", "lessons", "words"}, new Callable<List<WordWithLessons>>() {
      @Override
      public List<WordWithLessons> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          // First pass: every distinct word id gets its own list before any lesson is loaded.
          final LongSparseArray<ArrayList<Lesson>> _collectionLessons = new LongSparseArray<ArrayList<Lesson>>();
          // The first pass reads only the id column, so the lesson loader receives every distinct
          // word id before any Word is built.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            // The key is read as a long to match LongSparseArray. The Word itself later reads the
            // same column as an int.
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Lesson> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
            if (_tmpLessonsCollection == null) {
              _tmpLessonsCollection = new ArrayList<Lesson>();
              _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
            }
          }
          // Rewinds to before the first row. Without this, the second loop would start past the
          // last row and build nothing.
          _cursor.moveToPosition(-1);
          // Lessons for all collected ids are loaded in one step, split into chunks of 999, before
          // any WordWithLessons is built.
          __fetchRelationshipcomTorroroWordsDomainModelLessonAscomTorroroWordsDomainModelWordExportedTableAsLesson(_collectionLessons);
          final List<WordWithLessons> _result = new ArrayList<WordWithLessons>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordWithLessons _item;
            final Word _tmpWord;
            // The Word is null only when every column is NULL. Its lessons list is still attached.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTranslate) && _cursor.isNull(_cursorIndexOfTranscription) && _cursor.isNull(_cursorIndexOfExamples) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfIsDisabled) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfNextUpdateTime) && _cursor.isNull(_cursorIndexOfCurrentStatus) && _cursor.isNull(_cursorIndexOfIsEdited))) {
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
              if (_cursor.isNull(_cursorIndexOfTranslate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
              _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
              final ProgressStatus _tmpCurrentStatus;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
              _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
              final Boolean _tmpIsEdited;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsEdited)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
              }
              if (_tmp_8 == null) {
                _tmpIsEdited = null;
              } else {
                _tmpIsEdited = _tmp_8 != 0;
              }
              _tmpWord = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            }  else  {
              _tmpWord = null;
            }
            final ArrayList<Lesson> _tmpLessonsCollection_1;
            final long _tmpKey_1;
            // The id is read again for each row to fetch the list the loader filled. Rows that
            // share an id share the same list object.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLessonsCollection_1 = _collectionLessons.get(_tmpKey_1);
            final ArrayList<Lesson> _tmpLessons;
            // Falls back to a new empty list, so every result carries a non-null list of lessons.
            if (_tmpLessonsCollection_1 != null) {
              _tmpLessons = _tmpLessonsCollection_1;
            } else {
              _tmpLessons = new ArrayList<Lesson>();
            }
            // Each result pairs the mapped Word with its lessons. The list is the one the loader
            // filled, not a copy.
            _item = new WordWithLessons(_tmpWord,_tmpLessons);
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

  /**
   * Same as searchWordsWithLessonsAsync, but matched against the stored translation column. That
   * column holds the string TranslateConverter.from produced, so the pattern runs over that whole
   * text.
   */
  @Override
  public Observable<List<WordWithLessons>> searchWordsWithLessons(final String query) {
    final String _sql = "SELECT * FROM words WHERE isDeleted=0 AND translation LIKE '%' || ? || '%' LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The same three tables as the name search, for the same reason.
    return RxRoom.createObservable(database, false, new String[] {"lessonsAndWords", "lessons", "words"}, new Callable<List<WordWithLessons>>() {
      @Override
      public List<WordWithLessons> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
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
          final LongSparseArray<ArrayList<Lesson>> _collectionLessons = new LongSparseArray<ArrayList<Lesson>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Lesson> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
            if (_tmpLessonsCollection == null) {
              _tmpLessonsCollection = new ArrayList<Lesson>();
              _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
            }
          }
          // Rewinds before the loader call, as in the name search, so the second loop sees every
          // row.
          _cursor.moveToPosition(-1);
          // The loader fills the lists in place through the map and returns nothing.
          __fetchRelationshipcomTorroroWordsDomainModelLessonAscomTorroroWordsDomainModelWordExportedTableAsLesson(_collectionLessons);
          final List<WordWithLessons> _result = new ArrayList<WordWithLessons>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordWithLessons _item;
            final Word _tmpWord;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTranslate) && _cursor.isNull(_cursorIndexOfTranscription) && _cursor.isNull(_cursorIndexOfExamples) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfIsDisabled) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfNextUpdateTime) && _cursor.isNull(_cursorIndexOfCurrentStatus) && _cursor.isNull(_cursorIndexOfIsEdited))) {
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
              if (_cursor.isNull(_cursorIndexOfTranslate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTranslate);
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
              _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
              final ProgressStatus _tmpCurrentStatus;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfCurrentStatus);
              _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
              final Boolean _tmpIsEdited;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsEdited)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsEdited);
              }
              if (_tmp_8 == null) {
                _tmpIsEdited = null;
              } else {
                _tmpIsEdited = _tmp_8 != 0;
              }
              _tmpWord = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
            }  else  {
              _tmpWord = null;
            }
            final ArrayList<Lesson> _tmpLessonsCollection_1;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLessonsCollection_1 = _collectionLessons.get(_tmpKey_1);
            final ArrayList<Lesson> _tmpLessons;
            if (_tmpLessonsCollection_1 != null) {
              _tmpLessons = _tmpLessonsCollection_1;
            } else {
              _tmpLessons = new ArrayList<Lesson>();
            }
            _item = new WordWithLessons(_tmpWord,_tmpLessons);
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

  /**
   * Maps the current row by column name. getColumnIndex returns -1 for an absent column, and each
   * absent column falls back to 0, false or null, so a partial projection from a paged query still
   * builds a Word.
   */
  public final Word __entityCursorConverter_comTorroroWordsDomainModelWordWord(
      final Cursor cursor) {
    // getColumnIndex returns -1 rather than throwing, which lets each field below choose a
    // default.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfTranslate = cursor.getColumnIndex("translation");
    final int _cursorIndexOfTranscription = cursor.getColumnIndex("transcription");
    final int _cursorIndexOfExamples = cursor.getColumnIndex("examples");
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfIsDisabled = cursor.getColumnIndex("isDisabled");
    final int _cursorIndexOfIsFavorite = cursor.getColumnIndex("isFavorite");
    final int _cursorIndexOfIsNew = cursor.getColumnIndex("isNew");
    final int _cursorIndexOfProgress = cursor.getColumnIndex("progress");
    final int _cursorIndexOfNextUpdateTime = cursor.getColumnIndex("nextUpdateTime");
    final int _cursorIndexOfCurrentStatus = cursor.getColumnIndex("currentStatus");
    final int _cursorIndexOfIsEdited = cursor.getColumnIndex("isEdited");
    final Word _result;
    final int _tmpId;
    // A missing id column gives 0, the same value the insert adapter turns into NULL.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final ArrayList<Translate> _tmpTranslate;
    if (_cursorIndexOfTranslate == -1) {
      // An absent translation column gives null directly, while a present NULL column goes through
      // TranslateConverter.to, so the two cases can produce different values.
      _tmpTranslate = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfTranslate)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfTranslate);
      }
      _tmpTranslate = TranslateConverter.to(_tmp);
    }
    final String _tmpTranscription;
    if (_cursorIndexOfTranscription == -1) {
      _tmpTranscription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTranscription)) {
        _tmpTranscription = null;
      } else {
        _tmpTranscription = cursor.getString(_cursorIndexOfTranscription);
      }
    }
    final ArrayList<ExampleEntry> _tmpExamples;
    if (_cursorIndexOfExamples == -1) {
      _tmpExamples = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfExamples)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfExamples);
      }
      _tmpExamples = ExampleConverter.to(_tmp_1);
    }
    final boolean _tmpIsDeleted;
    if (_cursorIndexOfIsDeleted == -1) {
      // Absent boolean columns read as false, so a projection without isDeleted or isDisabled
      // builds a Word that looks active.
      _tmpIsDeleted = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp_2 != 0;
    }
    final boolean _tmpIsDisabled;
    if (_cursorIndexOfIsDisabled == -1) {
      _tmpIsDisabled = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsDisabled);
      _tmpIsDisabled = _tmp_3 != 0;
    }
    final boolean _tmpIsFavorite;
    if (_cursorIndexOfIsFavorite == -1) {
      _tmpIsFavorite = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsFavorite);
      _tmpIsFavorite = _tmp_4 != 0;
    }
    final boolean _tmpIsNew;
    if (_cursorIndexOfIsNew == -1) {
      _tmpIsNew = false;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfIsNew);
      _tmpIsNew = _tmp_5 != 0;
    }
    final int _tmpProgress;
    if (_cursorIndexOfProgress == -1) {
      // An absent progress column reads as 0.
      _tmpProgress = 0;
    } else {
      _tmpProgress = cursor.getInt(_cursorIndexOfProgress);
    }
    final Date _tmpNextUpdateTime;
    if (_cursorIndexOfNextUpdateTime == -1) {
      // An absent time column gives null without calling DateConverter. A present column goes
      // through fromTimestamp, even when it is NULL.
      _tmpNextUpdateTime = null;
    } else {
      final Long _tmp_6;
      if (cursor.isNull(_cursorIndexOfNextUpdateTime)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getLong(_cursorIndexOfNextUpdateTime);
      }
      _tmpNextUpdateTime = DateConverter.fromTimestamp(_tmp_6);
    }
    final ProgressStatus _tmpCurrentStatus;
    // A missing currentStatus column gives null. A present one always goes through statusFromInt.
    if (_cursorIndexOfCurrentStatus == -1) {
      _tmpCurrentStatus = null;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfCurrentStatus);
      _tmpCurrentStatus = ComplexityConverter.statusFromInt(_tmp_7);
    }
    final Boolean _tmpIsEdited;
    if (_cursorIndexOfIsEdited == -1) {
      _tmpIsEdited = null;
    } else {
      final Integer _tmp_8;
      if (cursor.isNull(_cursorIndexOfIsEdited)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getInt(_cursorIndexOfIsEdited);
      }
      if (_tmp_8 == null) {
        _tmpIsEdited = null;
      } else {
        _tmpIsEdited = _tmp_8 != 0;
      }
    }
    // All thirteen values go to the same positional constructor as in the fixed-SQL readers.
    _result = new Word(_tmpId,_tmpName,_tmpTranslate,_tmpTranscription,_tmpExamples,_tmpIsDeleted,_tmpIsDisabled,_tmpIsFavorite,_tmpIsNew,_tmpProgress,_tmpNextUpdateTime,_tmpCurrentStatus,_tmpIsEdited);
    return _result;
  }

  /**
   * Adds to each list in _map every lesson linked to that key's word id. Link rows for words not
   * among the keys are skipped.
   */
  public final void __fetchRelationshipcomTorroroWordsDomainModelLessonAscomTorroroWordsDomainModelWordExportedTableAsLesson(
      final LongSparseArray<ArrayList<Lesson>> _map) {
    // No keys: returns before building an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999) {
      // 999 matches SQLite's default limit on bound parameters in one statement. Example: 2500
      // keys run as 999, 999 and then 502. Each chunk holds at most 999 keys, so the recursion
      // goes only one level deep.
      LongSparseArray<ArrayList<Lesson>> _tmpInnerMap = new LongSparseArray<ArrayList<Lesson>>(999);
      // _tmpIndex counts the keys in the current chunk, while _mapIndex walks the whole parent
      // map.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the parent, so lessons added while a chunk is
        // queried land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and replaced by a new, empty one.
        if (_tmpIndex == 999) {
          __fetchRelationshipcomTorroroWordsDomainModelLessonAscomTorroroWordsDomainModelWordExportedTableAsLesson(_tmpInnerMap);
          // A fresh map starts the next chunk. The filled one is not reused after it has been
          // queried.
          _tmpInnerMap = new LongSparseArray<ArrayList<Lesson>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the keys left after the last full chunk. Exactly 1998 keys leave none, and this
      // branch is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipcomTorroroWordsDomainModelLessonAscomTorroroWordsDomainModelWordExportedTableAsLesson(_tmpInnerMap);
      }
      // Once split, the parent is never queried directly.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve lesson columns come first, each aliased to a plain name, and _junction.wordId is the
    // thirteenth.
    _stringBuilder.append("SELECT `lessons`.`id` AS `id`,`lessons`.`title` AS `title`,`lessons`.`count` AS `count`,`lessons`.`completed` AS `completed`,`lessons`.`examples` AS `examples`,`lessons`.`added` AS `added`,`lessons`.`complexity` AS `complexity`,`lessons`.`logo` AS `logo`,`lessons`.`categoryId` AS `categoryId`,`lessons`.`timeAdded` AS `timeAdded`,`lessons`.`isAudioLoaded` AS `isAudioLoaded`,`lessons`.`isOwn` AS `isOwn`,_junction.`wordId` FROM `lessonsAndWords` AS _junction INNER JOIN `lessons` ON (_junction.`lessonId` = `lessons`.`id`) WHERE _junction.`wordId` IN (");
    // One placeholder per key, at most 999 here, because larger maps were split above.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed slots: the statement has exactly one bind per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order, one IN placeholder each. Every key is bound as a long, so no
    // NULL can enter this list.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs at once on the calling thread. For the searches, that is the thread running the
    // Observable's Callable.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    // The index 12 is fixed by the SELECT order, with the lesson columns at 0 to 11. Adding,
    // removing or reordering a selected column means changing it.
    try {
      // column of _junction.wordId
      final int _itemKeyIndex = 12;
      // CursorUtil.getColumnIndex gives -1 for an absent name, so each lesson field below has a
      // default, as in the word converter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndex(_cursor, "count");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndex(_cursor, "completed");
      final int _cursorIndexOfExamples = CursorUtil.getColumnIndex(_cursor, "examples");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndex(_cursor, "complexity");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndex(_cursor, "logo");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
      final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndex(_cursor, "timeAdded");
      final int _cursorIndexOfIsAudioLoaded = CursorUtil.getColumnIndex(_cursor, "isAudioLoaded");
      final int _cursorIndexOfIsOwn = CursorUtil.getColumnIndex(_cursor, "isOwn");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Reads the junction's wordId from column 12 and looks up that word's list.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A lesson linked to several of the requested words is built once per word, as separate
        // Lesson objects.
        final ArrayList<Lesson> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // Absent int columns fall back to 0, absent strings and nullable values to null, and
          // absent booleans to false.
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1) {
            _tmpTitle = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
          }
          final int _tmpCount;
          if (_cursorIndexOfCount == -1) {
            _tmpCount = 0;
          } else {
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
          }
          final int _tmpCompleted;
          if (_cursorIndexOfCompleted == -1) {
            _tmpCompleted = 0;
          } else {
            _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
          }
          final String _tmpExamples;
          if (_cursorIndexOfExamples == -1) {
            _tmpExamples = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfExamples)) {
              _tmpExamples = null;
            } else {
              _tmpExamples = _cursor.getString(_cursorIndexOfExamples);
            }
          }
          final boolean _tmpAdded;
          if (_cursorIndexOfAdded == -1) {
            _tmpAdded = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAdded);
            // added reads any nonzero value as true, while getLearnCount counts only rows where it
            // equals 1.
            _tmpAdded = _tmp != 0;
          }
          final Complexity _tmpComplexity;
          if (_cursorIndexOfComplexity == -1) {
            _tmpComplexity = null;
          } else {
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfComplexity)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfComplexity);
            }
            // A NULL complexity reaches the converter as null rather than 0.
            _tmpComplexity = ComplexityConverter.complexityFromInt(_tmp_1);
          }
          final String _tmpLogo;
          if (_cursorIndexOfLogo == -1) {
            _tmpLogo = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
          }
          final Integer _tmpCategoryId;
          if (_cursorIndexOfCategoryId == -1) {
            _tmpCategoryId = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
          }
          final Date _tmpTimeAdded;
          if (_cursorIndexOfTimeAdded == -1) {
            _tmpTimeAdded = null;
          } else {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimeAdded)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimeAdded);
            }
            // timeAdded goes through the same DateConverter as a word's nextUpdateTime.
            _tmpTimeAdded = DateConverter.fromTimestamp(_tmp_2);
          }
          // isAudioLoaded and isOwn keep three states: a NULL column gives null, and only stored
          // values map to true or false.
          final Boolean _tmpIsAudioLoaded;
          if (_cursorIndexOfIsAudioLoaded == -1) {
            _tmpIsAudioLoaded = null;
          } else {
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsAudioLoaded)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAudioLoaded);
            }
            if (_tmp_3 == null) {
              _tmpIsAudioLoaded = null;
            } else {
              _tmpIsAudioLoaded = _tmp_3 != 0;
            }
          }
          final Boolean _tmpIsOwn;
          if (_cursorIndexOfIsOwn == -1) {
            _tmpIsOwn = null;
          } else {
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsOwn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOwn);
            }
            if (_tmp_4 == null) {
              _tmpIsOwn = null;
            } else {
              _tmpIsOwn = _tmp_4 != 0;
            }
          }
          // Appended to the word's list in cursor order. With no ORDER BY, SQLite decides the
          // order of lessons within a list.
          _tmpRelation.add(new Lesson(_tmpId,_tmpTitle,_tmpCount,_tmpCompleted,_tmpExamples,_tmpAdded,_tmpComplexity,_tmpLogo,_tmpCategoryId,_tmpTimeAdded,_tmpIsAudioLoaded,_tmpIsOwn));
        }
      }
    } finally {
      // Only the cursor is closed here. _stmt is not kept after this method returns.
      _cursor.close();
    }
  }
}
