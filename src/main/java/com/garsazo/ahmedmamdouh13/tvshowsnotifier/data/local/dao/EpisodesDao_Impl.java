/*
 * Stores and loads EpisodesEntity rows in the EPISODES_DATABASE table of a Room database,
 * implementing EpisodesDao. Writes run at once on the calling thread, each inside its own
 * transaction. Inserts go through a reusable insert-or-replace adapter, and deletes go through two
 * reusable parameterized statements; all three are built once in the constructor over the shared
 * __db handle. Reads bind their arguments when called but touch the database only when the
 * returned RxJava Single is subscribed. They then copy every cursor row into a new EpisodesEntity
 * column by column. All six reads share one fourteen-column mapping, so a column change must be
 * made in each of them and in the insert binding.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodesDao_Impl implements EpisodesDao {
  // Database handle shared by every method. The insert adapter, both delete statements and all
  // read queries run against it, and the write methods use it to open, mark and close their
  // transactions.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE for EpisodesEntity. insertEpisode hands it an entity, and
  // it calls bind below to fill the fourteen placeholders before executing.
  private final EntityInsertionAdapter<EpisodesEntity> __insertionAdapterOfEpisodesEntity;

  // Reusable DELETE by show key, used only by deleteAllWhere. Each call acquires it, binds one
  // argument and releases it when done, so the compiled SQL is shared across calls instead of
  // being prepared each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWhere;

  // Reusable DELETE by episode id and show key, used only by deleteEpisodeWhere. It has two
  // placeholders that must be bound in order: the episode id first, then the show key.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodeWhere;

  // Builds the insertion adapter and the two delete statements over the given database. No SQL
  // runs here: each object only supplies its text through createQuery, and that text is compiled
  // when a statement is first needed.
  public EpisodesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodesEntity = new EntityInsertionAdapter<EpisodesEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholders must stay in the same order as the bind indexes below,
        // from position 1 for ID to position 14 for UNIVERSE_ID. With OR REPLACE, a row that
        // collides with an existing one on a primary key or unique constraint is not rejected. The
        // old row is removed and the new one written, so inserting an entity whose key already
        // exists overwrites the stored row.
        return "INSERT OR REPLACE INTO `EPISODES_DATABASE` (`ID`,`SHOW_FOREIGN_KEY`,`FOREIGN_KEY`,`EPISODES_ID`,`ORIGINAL`,`AIRDATE`,`AIRSTAMP`,`AIRTIME`,`RUNTIME`,`SUMMARY`,`NUMBER`,`NAME`,`IS_WATCHED`,`UNIVERSE_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodesEntity value) {
        // A null ID is bound as NULL; a non-null one is widened from its boxed integer to long by
        // bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // SHOW_FOREIGN_KEY is the text that deleteAllWhere, deleteEpisodeWhere,
        // findEpisodesWhereShowId and findEpisodeByIdAndShowId filter on with =. An entity saved
        // with null here is never matched by any of them, because NULL never compares equal in
        // SQL.
        if (value.getShowForeignKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowForeignKey());
        }
        // FOREIGN_KEY is the column findEpisodesBySeasonId filters on, so a null value here
        // likewise keeps the row out of that query.
        if (value.getForeignKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getForeignKey());
        }
        // EPISODES_ID is written as an integer, while deleteEpisodeWhere and
        // findEpisodeByIdAndShowId compare it with a text argument. Whether those compare equal
        // depends on SQLite applying the column's type affinity to that text.
        if (value.getEpisodesId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEpisodesId());
        }
        if (value.getOriginal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginal());
        }
        // AIRDATE is stored as the entity's text unchanged. findEpisodeByDate and
        // findEpisodesInMonth compare against this exact text, so its format decides what those
        // lookups can match.
        if (value.getAirdate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAirdate());
        }
        if (value.getAirstamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAirstamp());
        }
        if (value.getAirtime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAirtime());
        }
        // RUNTIME, like NUMBER below, is a nullable number handled the same way as ID: NULL when
        // absent, otherwise widened to long.
        if (value.getRuntime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRuntime());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSummary());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        // SQLite has no boolean storage class, so the Boolean is first turned into an Integer:
        // true becomes 1, false becomes 0 and null stays null. That value is then bound as NULL or
        // as a long. The read methods reverse this, turning any non-zero value back into true.
        final Integer _tmp;
        if (value.isWatched() == null) {
          _tmp = null;
        } else {
          _tmp = value.isWatched() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // UNIVERSE_ID takes the last placeholder, 14. A column added to the INSERT must get its
        // own index after it and a matching read in every query method.
        if (value.getUniverseId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUniverseId());
        }
      }
    };
    // Deletes every episode whose show key equals the bound value; used by deleteAllWhere.
    this.__preparedStmtOfDeleteAllWhere = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case column name still matches SHOW_FOREIGN_KEY, because SQLite identifiers
        // are case-insensitive.
        final String _query = "DELETE FROM EPISODES_DATABASE WHERE show_foreign_key = ?";
        return _query;
      }
    };
    // Because of the AND, an episode id that appears under two show keys is removed only for the
    // given show.
    this.__preparedStmtOfDeleteEpisodeWhere = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EPISODES_DATABASE WHERE episodes_id = ? AND show_foreign_key = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertEpisode(final EpisodesEntity terms) {
    // Room check that throws when called from inside one of its suspending transactions. Every
    // write method runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEpisodesEntity.insertAndReturnId(terms);
      // Marking success has to come after the insert and before endTransaction; without it the
      // finally block would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both normal and exceptional exit, committing when marked successful and rolling
      // back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWhere(final String showForeignKey) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be handed back through release in the finally
    // block so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWhere.acquire();
    // SQLite placeholders are numbered from 1, so the only argument goes to index 1.
    int _argIndex = 1;
    if (showForeignKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showForeignKey);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, which is dropped here. A caller
      // therefore cannot tell a key with no rows from one whose rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction has closed the transaction. This also runs when the
      // delete throws, so a failure never leaves the shared statement checked out.
      __preparedStmtOfDeleteAllWhere.release(_stmt);
    }
  }

  @Override
  public void deleteEpisodeWhere(final String episodeId, final String showForeignKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodeWhere.acquire();
    int _argIndex = 1;
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    // The second placeholder takes the show key, matching the order of episodes_id = ? AND
    // show_foreign_key = ? in the SQL.
    _argIndex = 2;
    if (showForeignKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showForeignKey);
    }
    __db.beginTransaction();
    try {
      // Runs the single DELETE. Any error skips setTransactionSuccessful, so the finally block
      // rolls back and still releases the statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEpisodeWhere.release(_stmt);
    }
  }

  @Override
  public Single<List<EpisodesEntity>> getAllEpisodes() {
    final String _sql = "SELECT * FROM EPISODES_DATABASE";
    // Takes a query object from Room's pool sized for zero arguments. It stays with the callable
    // for its whole life and goes back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<EpisodesEntity>>() {
      @Override
      public List<EpisodesEntity> call() throws Exception {
        // The false flag asks for the cursor as returned rather than a copied one, and null means
        // no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row. A column missing from the result throws instead of reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfShowForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_FOREIGN_KEY");
          final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
          final int _cursorIndexOfEpisodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODES_ID");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfAirdate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRDATE");
          final int _cursorIndexOfAirstamp = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRSTAMP");
          final int _cursorIndexOfAirtime = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // The list is presized to the cursor's row count, so a result of, say, 30 rows fills it
          // without the backing array growing.
          final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(_cursor.getCount());
          // The cursor starts before the first row, and each moveToNext advances one row. An empty
          // result skips the loop and returns the empty list.
          while(_cursor.moveToNext()) {
            final EpisodesEntity _item;
            _item = new EpisodesEntity();
            final Integer _tmpId;
            // Cursor.getInt cannot signal NULL, so integer columns are checked with isNull first.
            // This keeps a missing ID as null instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpShowForeignKey;
            // Text columns need no null check, since getString returns null for a NULL column.
            _tmpShowForeignKey = _cursor.getString(_cursorIndexOfShowForeignKey);
            _item.setShowForeignKey(_tmpShowForeignKey);
            final String _tmpForeignKey;
            _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
            _item.setForeignKey(_tmpForeignKey);
            final Integer _tmpEpisodesId;
            if (_cursor.isNull(_cursorIndexOfEpisodesId)) {
              _tmpEpisodesId = null;
            } else {
              _tmpEpisodesId = _cursor.getInt(_cursorIndexOfEpisodesId);
            }
            _item.setEpisodesId(_tmpEpisodesId);
            final String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
            _item.setOriginal(_tmpOriginal);
            final String _tmpAirdate;
            _tmpAirdate = _cursor.getString(_cursorIndexOfAirdate);
            _item.setAirdate(_tmpAirdate);
            final String _tmpAirstamp;
            _tmpAirstamp = _cursor.getString(_cursorIndexOfAirstamp);
            _item.setAirstamp(_tmpAirstamp);
            final String _tmpAirtime;
            _tmpAirtime = _cursor.getString(_cursorIndexOfAirtime);
            _item.setAirtime(_tmpAirtime);
            final Integer _tmpRuntime;
            // RUNTIME and NUMBER use the same isNull guard as ID, so an absent runtime stays null
            // rather than becoming 0.
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpIsWatched;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            // Reverses the insert encoding: NULL gives null, 0 gives false, and any other value, 1
            // or otherwise, gives true.
            _tmpIsWatched = _tmp == null ? null : _tmp != 0;
            _item.setWatched(_tmpIsWatched);
            final String _tmpUniverseId;
            _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
            _item.setUniverseId(_tmpUniverseId);
            // Each row yields a new EpisodesEntity, so every subscription gets its own objects.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a mapping step
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage collected, not after each
        // run. The same Single can therefore be subscribed several times with its bound arguments
        // intact.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EpisodesEntity>> findEpisodesBySeasonId(final String seasonForeignKey) {
    final String _sql = "SELECT * FROM EPISODES_DATABASE WHERE foreign_key = ?";
    // Pool entry sized for one bound argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seasonForeignKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonForeignKey);
    }
    return RxRoom.createSingle(new Callable<List<EpisodesEntity>>() {
      @Override
      public List<EpisodesEntity> call() throws Exception {
        // Same path as getAllEpisodes: the cursor is opened per subscription and mapped row by row
        // with identical column handling.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfShowForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_FOREIGN_KEY");
          final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
          final int _cursorIndexOfEpisodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODES_ID");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfAirdate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRDATE");
          final int _cursorIndexOfAirstamp = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRSTAMP");
          final int _cursorIndexOfAirtime = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // A key with no matching rows yields an empty list, not an error.
          final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodesEntity _item;
            _item = new EpisodesEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpShowForeignKey;
            _tmpShowForeignKey = _cursor.getString(_cursorIndexOfShowForeignKey);
            _item.setShowForeignKey(_tmpShowForeignKey);
            final String _tmpForeignKey;
            _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
            _item.setForeignKey(_tmpForeignKey);
            final Integer _tmpEpisodesId;
            if (_cursor.isNull(_cursorIndexOfEpisodesId)) {
              _tmpEpisodesId = null;
            } else {
              _tmpEpisodesId = _cursor.getInt(_cursorIndexOfEpisodesId);
            }
            _item.setEpisodesId(_tmpEpisodesId);
            final String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
            _item.setOriginal(_tmpOriginal);
            final String _tmpAirdate;
            _tmpAirdate = _cursor.getString(_cursorIndexOfAirdate);
            _item.setAirdate(_tmpAirdate);
            final String _tmpAirstamp;
            _tmpAirstamp = _cursor.getString(_cursorIndexOfAirstamp);
            _item.setAirstamp(_tmpAirstamp);
            final String _tmpAirtime;
            _tmpAirtime = _cursor.getString(_cursorIndexOfAirtime);
            _item.setAirtime(_tmpAirtime);
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpIsWatched;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            // Same boolean decoding as the other reads: 0 is false, any other number true, NULL
            // null.
            _tmpIsWatched = _tmp == null ? null : _tmp != 0;
            _item.setWatched(_tmpIsWatched);
            final String _tmpUniverseId;
            _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
            _item.setUniverseId(_tmpUniverseId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every exit from the mapping, including exceptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the one-argument query back to the pool only when this callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EpisodesEntity>> findEpisodesWhereShowId(final String showForeignKey) {
    final String _sql = "SELECT * FROM EPISODES_DATABASE WHERE show_foreign_key = ?";
    // One bound argument, so the pooled query is sized for one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (showForeignKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showForeignKey);
    }
    return RxRoom.createSingle(new Callable<List<EpisodesEntity>>() {
      @Override
      public List<EpisodesEntity> call() throws Exception {
        // Nothing is read until subscription; each subscription opens a new cursor over the
        // current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfShowForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_FOREIGN_KEY");
          final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
          final int _cursorIndexOfEpisodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODES_ID");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfAirdate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRDATE");
          final int _cursorIndexOfAirstamp = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRSTAMP");
          final int _cursorIndexOfAirtime = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // The list holds one entry per matching row, in the order the cursor returns them; the
          // SQL has no ORDER BY.
          final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodesEntity _item;
            _item = new EpisodesEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpShowForeignKey;
            _tmpShowForeignKey = _cursor.getString(_cursorIndexOfShowForeignKey);
            _item.setShowForeignKey(_tmpShowForeignKey);
            final String _tmpForeignKey;
            _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
            _item.setForeignKey(_tmpForeignKey);
            final Integer _tmpEpisodesId;
            if (_cursor.isNull(_cursorIndexOfEpisodesId)) {
              _tmpEpisodesId = null;
            } else {
              _tmpEpisodesId = _cursor.getInt(_cursorIndexOfEpisodesId);
            }
            _item.setEpisodesId(_tmpEpisodesId);
            final String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
            _item.setOriginal(_tmpOriginal);
            final String _tmpAirdate;
            _tmpAirdate = _cursor.getString(_cursorIndexOfAirdate);
            _item.setAirdate(_tmpAirdate);
            final String _tmpAirstamp;
            _tmpAirstamp = _cursor.getString(_cursorIndexOfAirstamp);
            _item.setAirstamp(_tmpAirstamp);
            final String _tmpAirtime;
            _tmpAirtime = _cursor.getString(_cursorIndexOfAirtime);
            _item.setAirtime(_tmpAirtime);
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpIsWatched;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            // IS_WATCHED decodes as in the other reads: 0 is false, non-zero true, NULL null.
            _tmpIsWatched = _tmp == null ? null : _tmp != 0;
            _item.setWatched(_tmpIsWatched);
            final String _tmpUniverseId;
            _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
            _item.setUniverseId(_tmpUniverseId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor even if a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EpisodesEntity>> findEpisodeByIdAndShowId(final String episodeId,
      final String showForeignKey) {
    final String _sql = "SELECT * FROM EPISODES_DATABASE WHERE episodes_id = ? AND show_foreign_key = ?";
    // Pool entry sized for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // Arguments are bound in SQL order, episode id at 1 and show key at 2. Swapping them would
    // compare each value against the wrong column.
    _argIndex = 2;
    if (showForeignKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showForeignKey);
    }
    return RxRoom.createSingle(new Callable<List<EpisodesEntity>>() {
      @Override
      public List<EpisodesEntity> call() throws Exception {
        // The query runs only on subscription, with both values bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfShowForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_FOREIGN_KEY");
          final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
          final int _cursorIndexOfEpisodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODES_ID");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfAirdate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRDATE");
          final int _cursorIndexOfAirstamp = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRSTAMP");
          final int _cursorIndexOfAirtime = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // Rows are mapped with the same fourteen-column layout as every other read.
          final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodesEntity _item;
            _item = new EpisodesEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpShowForeignKey;
            _tmpShowForeignKey = _cursor.getString(_cursorIndexOfShowForeignKey);
            _item.setShowForeignKey(_tmpShowForeignKey);
            final String _tmpForeignKey;
            _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
            _item.setForeignKey(_tmpForeignKey);
            final Integer _tmpEpisodesId;
            if (_cursor.isNull(_cursorIndexOfEpisodesId)) {
              _tmpEpisodesId = null;
            } else {
              _tmpEpisodesId = _cursor.getInt(_cursorIndexOfEpisodesId);
            }
            _item.setEpisodesId(_tmpEpisodesId);
            final String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
            _item.setOriginal(_tmpOriginal);
            final String _tmpAirdate;
            _tmpAirdate = _cursor.getString(_cursorIndexOfAirdate);
            _item.setAirdate(_tmpAirdate);
            final String _tmpAirstamp;
            _tmpAirstamp = _cursor.getString(_cursorIndexOfAirstamp);
            _item.setAirstamp(_tmpAirstamp);
            final String _tmpAirtime;
            _tmpAirtime = _cursor.getString(_cursorIndexOfAirtime);
            _item.setAirtime(_tmpAirtime);
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpIsWatched;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            // Non-zero IS_WATCHED values decode to true, zero to false, NULL to null.
            _tmpIsWatched = _tmp == null ? null : _tmp != 0;
            _item.setWatched(_tmpIsWatched);
            final String _tmpUniverseId;
            _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
            _item.setUniverseId(_tmpUniverseId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether mapping finishes or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the two-argument query when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EpisodesEntity>> findEpisodeByDate(final String date) {
    final String _sql = "SELECT * FROM EPISODES_DATABASE WHERE airdate = ?";
    // One bound argument, the date text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<EpisodesEntity>>() {
      @Override
      public List<EpisodesEntity> call() throws Exception {
        // The query runs per subscription, so newly inserted episodes for that date show up on the
        // next subscribe.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfShowForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_FOREIGN_KEY");
          final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
          final int _cursorIndexOfEpisodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODES_ID");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfAirdate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRDATE");
          final int _cursorIndexOfAirstamp = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRSTAMP");
          final int _cursorIndexOfAirtime = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // No matching date gives an empty list rather than an error.
          final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodesEntity _item;
            _item = new EpisodesEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpShowForeignKey;
            _tmpShowForeignKey = _cursor.getString(_cursorIndexOfShowForeignKey);
            _item.setShowForeignKey(_tmpShowForeignKey);
            final String _tmpForeignKey;
            _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
            _item.setForeignKey(_tmpForeignKey);
            final Integer _tmpEpisodesId;
            if (_cursor.isNull(_cursorIndexOfEpisodesId)) {
              _tmpEpisodesId = null;
            } else {
              _tmpEpisodesId = _cursor.getInt(_cursorIndexOfEpisodesId);
            }
            _item.setEpisodesId(_tmpEpisodesId);
            final String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
            _item.setOriginal(_tmpOriginal);
            final String _tmpAirdate;
            // AIRDATE comes back as the same text the insert stored, so it equals the argument for
            // every row returned.
            _tmpAirdate = _cursor.getString(_cursorIndexOfAirdate);
            _item.setAirdate(_tmpAirdate);
            final String _tmpAirstamp;
            _tmpAirstamp = _cursor.getString(_cursorIndexOfAirstamp);
            _item.setAirstamp(_tmpAirstamp);
            final String _tmpAirtime;
            _tmpAirtime = _cursor.getString(_cursorIndexOfAirtime);
            _item.setAirtime(_tmpAirtime);
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpIsWatched;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            // IS_WATCHED decodes as in the other reads.
            _tmpIsWatched = _tmp == null ? null : _tmp != 0;
            _item.setWatched(_tmpIsWatched);
            final String _tmpUniverseId;
            _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
            _item.setUniverseId(_tmpUniverseId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor is freed on both success and failure.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the one-argument query when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EpisodesEntity>> findEpisodesInMonth(final String monthDate) {
    // The trailing space in the SQL text has no effect on the query.
    final String _sql = "SELECT * FROM EPISODES_DATABASE WHERE airdate LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (monthDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The pattern is bound as a parameter, so its % and _ act only as LIKE wildcards and never
      // change the SQL itself.
      _statement.bindString(_argIndex, monthDate);
    }
    return RxRoom.createSingle(new Callable<List<EpisodesEntity>>() {
      @Override
      public List<EpisodesEntity> call() throws Exception {
        // Runs on subscription like the other reads, opening a fresh cursor each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfShowForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_FOREIGN_KEY");
          final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
          final int _cursorIndexOfEpisodesId = CursorUtil.getColumnIndexOrThrow(_cursor, "EPISODES_ID");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfAirdate = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRDATE");
          final int _cursorIndexOfAirstamp = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRSTAMP");
          final int _cursorIndexOfAirtime = CursorUtil.getColumnIndexOrThrow(_cursor, "AIRTIME");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // The list size equals the number of airdates matching the pattern, or zero when none
          // match.
          final List<EpisodesEntity> _result = new ArrayList<EpisodesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodesEntity _item;
            _item = new EpisodesEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpShowForeignKey;
            _tmpShowForeignKey = _cursor.getString(_cursorIndexOfShowForeignKey);
            _item.setShowForeignKey(_tmpShowForeignKey);
            final String _tmpForeignKey;
            _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
            _item.setForeignKey(_tmpForeignKey);
            final Integer _tmpEpisodesId;
            if (_cursor.isNull(_cursorIndexOfEpisodesId)) {
              _tmpEpisodesId = null;
            } else {
              _tmpEpisodesId = _cursor.getInt(_cursorIndexOfEpisodesId);
            }
            _item.setEpisodesId(_tmpEpisodesId);
            final String _tmpOriginal;
            _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
            _item.setOriginal(_tmpOriginal);
            final String _tmpAirdate;
            _tmpAirdate = _cursor.getString(_cursorIndexOfAirdate);
            _item.setAirdate(_tmpAirdate);
            final String _tmpAirstamp;
            _tmpAirstamp = _cursor.getString(_cursorIndexOfAirstamp);
            _item.setAirstamp(_tmpAirstamp);
            final String _tmpAirtime;
            _tmpAirtime = _cursor.getString(_cursorIndexOfAirtime);
            _item.setAirtime(_tmpAirtime);
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpIsWatched;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            // Same IS_WATCHED decoding: 0 is false, any other number true, NULL null.
            _tmpIsWatched = _tmp == null ? null : _tmp != 0;
            _item.setWatched(_tmpIsWatched);
            final String _tmpUniverseId;
            _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
            _item.setUniverseId(_tmpUniverseId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the one-argument query to Room's pool when this callable is garbage collected,
        // not after each subscription.
        _statement.release();
      }
    });
  }
}
