/*
 * Stores and reads TV-show rows in the Room table SHOWS_DATA_BASE and maps each row to and from a
 * ShowsEntity with 21 columns. Inserts go through an insertion adapter and deletes through a
 * reusable prepared statement, and both run inside a database transaction on the calling thread.
 * Four list queries return an RxJava Single that runs its query when subscribed and builds a fresh
 * list from a cursor. getPicPathByShowId queries synchronously and returns a single string. The
 * database handle and the two statement holders built in the constructor are the only state the
 * methods share, and the three Boolean flags are stored as 1/0 with null kept as SQL NULL in both
 * directions.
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

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowsDao_Impl implements ShowsDao {
  // Database every statement and query here runs against; it also supplies the transactions and
  // the blocking-call checks used by the write methods.
  private final RoomDatabase __db;

  // Reusable insert statement for one ShowsEntity; its SQL comes from createQuery and its
  // parameters from bind, so the two must list the columns in the same order.
  private final EntityInsertionAdapter<ShowsEntity> __insertionAdapterOfShowsEntity;

  // Reusable DELETE statement; each use must pair acquire with release, as deleteAllWhere does, so
  // that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWhere;

  // Only sets up the two statement holders and supplies their SQL; no query runs here, so building
  // the DAO does not touch the table.
  public ShowsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowsEntity = new EntityInsertionAdapter<ShowsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row conflicting with an existing row on a key or unique
        // constraint replaces that row instead of aborting the insert. The 21 placeholders match
        // the 21 columns listed here.
        return "INSERT OR REPLACE INTO `SHOWS_DATA_BASE` (`ID`,`NEW_ORIGINAL`,`STATUS`,`NAME`,`AVERAGE`,`ORIGINAL`,`SUMMARY`,`RUNTIME`,`GENRE1`,`GENRE2`,`GENRE3`,`PR_COLOR`,`SEC_COLOR`,`SHOW_ID`,`NETWORK_NAME`,`COUNTRY_NAME`,`TIME_ZONE`,`IS_PLANNED`,`IS_WATCHED`,`IS_UNIVERSE`,`UNIVERSE_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The boxed Integer id is widened to long for bindLong; a null id takes the bindNull
          // branch above instead.
          stmt.bindLong(1, value.getId());
        }
        if (value.getNewOriginal() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewOriginal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAverage() == null) {
          stmt.bindNull(5);
        } else {
          // The rating is stored as a REAL through bindDouble, and the read methods read it back
          // with getDouble.
          stmt.bindDouble(5, value.getAverage());
        }
        if (value.getOriginal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginal());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSummary());
        }
        if (value.getRuntime() == null) {
          stmt.bindNull(8);
        } else {
          // Runtime is stored as an integer and read back with getInt, with NULL kept distinct
          // from 0.
          stmt.bindLong(8, value.getRuntime());
        }
        if (value.getGenre1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGenre1());
        }
        if (value.getGenre2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGenre2());
        }
        if (value.getGenre3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGenre3());
        }
        if (value.getPrColor() == null) {
          stmt.bindNull(12);
        } else {
          // Both colour values are stored as integers and read back with getInt after a NULL
          // check, so a missing colour comes back as null, not 0.
          stmt.bindLong(12, value.getPrColor());
        }
        if (value.getSecColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSecColor());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(14);
        } else {
          // The show id is bound as text; deleteAllWhere, find, findIsShowPlanned and
          // getPicPathByShowId all compare this column against a bound string.
          stmt.bindString(14, value.getShowId());
        }
        if (value.getNetworkName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNetworkName());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCountryName());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeZone());
        }
        // The Boolean is turned into 1, 0 or null before binding. For example, isPlanned()
        // returning true binds 1, which is the value findPlannedShows and findIsShowPlanned filter
        // on. A null flag binds NULL, so such a row matches neither is_planned = 1 nor is_planned
        // = 0.
        final Integer _tmp;
        if (value.isPlanned() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPlanned() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        // Same 1/0/null mapping as the planned flag, for the watched column (placeholder 19).
        final Integer _tmp_1;
        if (value.isWatched() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isWatched() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
        // Same 1/0/null mapping again, for the universe column (placeholder 20).
        final Integer _tmp_2;
        if (value.isUniverse() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isUniverse() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.getUniverseId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUniverseId());
        }
      }
    };
    // The lowercase show_id here names the same column as SHOW_ID in the insert, because SQLite
    // matches column names without regard to case.
    this.__preparedStmtOfDeleteAllWhere = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SHOWS_DATA_BASE WHERE show_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertShow(final ShowsEntity showEntity) {
    // This Room check rejects the blocking call when it is made inside a suspending transaction,
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back, so a failed insert leaves the table unchanged.
      long _result = __insertionAdapterOfShowsEntity.insertAndReturnId(showEntity);
      // Must come after the insert and before endTransaction; without it endTransaction would roll
      // back even a successful insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWhere(final String showId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens, and it is released
    // in the finally block after the transaction ends, so it goes back to the holder even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWhere.acquire();
    // With a null showId the WHERE clause compares against NULL, so no row is deleted and the call
    // still completes normally.
    if (showId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, showId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows this returns is discarded, so a call that matched nothing
      // cannot be told apart from one that deleted rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction so that the statement is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteAllWhere.release(_stmt);
    }
  }

  @Override
  public Single<List<ShowsEntity>> getAllShows() {
    final String _sql = "SELECT * FROM SHOWS_DATA_BASE";
    // The second argument is the number of bind parameters: zero here, because the SQL has no
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ShowsEntity>>() {
      @Override
      public List<ShowsEntity> call() throws Exception {
        // The false argument asks for the cursor as it is, without copying it first, and the null
        // argument means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once, by name, before the row loop.
          // getColumnIndexOrThrow throws if a column is missing from the result, so a schema that
          // lacks any of these 21 names fails the Single through onError.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNewOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_ORIGINAL");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "AVERAGE");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfGenre1 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE1");
          final int _cursorIndexOfGenre2 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE2");
          final int _cursorIndexOfGenre3 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE3");
          final int _cursorIndexOfPrColor = CursorUtil.getColumnIndexOrThrow(_cursor, "PR_COLOR");
          final int _cursorIndexOfSecColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SEC_COLOR");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "NETWORK_NAME");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_NAME");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
          final int _cursorIndexOfIsPlanned = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PLANNED");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfIsUniverse = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_UNIVERSE");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // Sizing the list with the cursor's row count avoids regrowing it while rows are added,
          // for example capacity 3 for a table of 3 shows.
          final List<ShowsEntity> _result = new ArrayList<ShowsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowsEntity _item;
            _item = new ShowsEntity();
            final Integer _tmpId;
            // Checked with isNull first because getInt returns 0 for a NULL column, and the entity
            // must get null, not id 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            // Text columns need no NULL check, since getString already returns null for a NULL
            // column.
            _item.setNewOriginal(_cursor.getString(_cursorIndexOfNewOriginal));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Double _tmpAverage;
            // Same NULL check for the REAL column, so a missing rating stays null instead of 0.0.
            if (_cursor.isNull(_cursorIndexOfAverage)) {
              _tmpAverage = null;
            } else {
              _tmpAverage = _cursor.getDouble(_cursorIndexOfAverage);
            }
            _item.setAverage(_tmpAverage);
            _item.setOriginal(_cursor.getString(_cursorIndexOfOriginal));
            _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            _item.setGenre1(_cursor.getString(_cursorIndexOfGenre1));
            _item.setGenre2(_cursor.getString(_cursorIndexOfGenre2));
            _item.setGenre3(_cursor.getString(_cursorIndexOfGenre3));
            final Integer _tmpPrColor;
            if (_cursor.isNull(_cursorIndexOfPrColor)) {
              _tmpPrColor = null;
            } else {
              _tmpPrColor = _cursor.getInt(_cursorIndexOfPrColor);
            }
            _item.setPrColor(_tmpPrColor);
            final Integer _tmpSecColor;
            if (_cursor.isNull(_cursorIndexOfSecColor)) {
              _tmpSecColor = null;
            } else {
              _tmpSecColor = _cursor.getInt(_cursorIndexOfSecColor);
            }
            _item.setSecColor(_tmpSecColor);
            _item.setShowId(_cursor.getString(_cursorIndexOfShowId));
            _item.setNetworkName(_cursor.getString(_cursorIndexOfNetworkName));
            _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            final Integer _tmp;
            // The stored integer becomes a Boolean by comparing it with 0: 1 gives true, 0 gives
            // false, NULL gives null, and any other nonzero value such as 2 also gives true.
            if (_cursor.isNull(_cursorIndexOfIsPlanned)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPlanned);
            }
            final Boolean _tmpIsPlanned;
            if (_tmp == null) {
              _tmpIsPlanned = null;
            } else {
              _tmpIsPlanned = _tmp != 0;
            }
            _item.setPlanned(_tmpIsPlanned);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            final Boolean _tmpIsWatched;
            if (_tmp_1 == null) {
              _tmpIsWatched = null;
            } else {
              _tmpIsWatched = _tmp_1 != 0;
            }
            _item.setWatched(_tmpIsWatched);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsUniverse)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsUniverse);
            }
            final Boolean _tmpIsUniverse;
            if (_tmp_2 == null) {
              _tmpIsUniverse = null;
            } else {
              _tmpIsUniverse = _tmp_2 != 0;
            }
            _item.setUniverse(_tmpIsUniverse);
            _item.setUniverseId(_cursor.getString(_cursorIndexOfUniverseId));
            // Each row gets its own new ShowsEntity, so the entries in the list never share an
            // object.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally even when the mapping throws; the exception then
          // reaches the subscriber through the Single's onError.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ShowsEntity>> find(final String showId) {
    final String _sql = "SELECT * FROM SHOWS_DATA_BASE WHERE show_id = ?";
    // One bind slot is reserved; slot 1 is the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound now, on the calling thread, so later subscriptions to the returned
    // Single keep querying for this same showId. A null showId matches no row and yields an empty
    // list.
    if (showId == null) {
      _statement.bindNull(1);
    } else {
      // Binding the value instead of concatenating it into the SQL keeps quotes or other
      // characters in showId from being parsed as SQL.
      _statement.bindString(1, showId);
    }
    return RxRoom.createSingle(new Callable<List<ShowsEntity>>() {
      @Override
      public List<ShowsEntity> call() throws Exception {
        // The query runs at subscription time, so rows inserted between this method's return and
        // the subscription are included.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNewOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_ORIGINAL");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "AVERAGE");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfGenre1 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE1");
          final int _cursorIndexOfGenre2 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE2");
          final int _cursorIndexOfGenre3 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE3");
          final int _cursorIndexOfPrColor = CursorUtil.getColumnIndexOrThrow(_cursor, "PR_COLOR");
          final int _cursorIndexOfSecColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SEC_COLOR");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "NETWORK_NAME");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_NAME");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
          final int _cursorIndexOfIsPlanned = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PLANNED");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfIsUniverse = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_UNIVERSE");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // An empty list here means no row has this show id, not that the query failed; failures
          // arrive through onError.
          final List<ShowsEntity> _result = new ArrayList<ShowsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowsEntity _item;
            _item = new ShowsEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setNewOriginal(_cursor.getString(_cursorIndexOfNewOriginal));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Double _tmpAverage;
            if (_cursor.isNull(_cursorIndexOfAverage)) {
              _tmpAverage = null;
            } else {
              _tmpAverage = _cursor.getDouble(_cursorIndexOfAverage);
            }
            _item.setAverage(_tmpAverage);
            _item.setOriginal(_cursor.getString(_cursorIndexOfOriginal));
            _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            _item.setGenre1(_cursor.getString(_cursorIndexOfGenre1));
            _item.setGenre2(_cursor.getString(_cursorIndexOfGenre2));
            _item.setGenre3(_cursor.getString(_cursorIndexOfGenre3));
            final Integer _tmpPrColor;
            if (_cursor.isNull(_cursorIndexOfPrColor)) {
              _tmpPrColor = null;
            } else {
              _tmpPrColor = _cursor.getInt(_cursorIndexOfPrColor);
            }
            _item.setPrColor(_tmpPrColor);
            final Integer _tmpSecColor;
            if (_cursor.isNull(_cursorIndexOfSecColor)) {
              _tmpSecColor = null;
            } else {
              _tmpSecColor = _cursor.getInt(_cursorIndexOfSecColor);
            }
            _item.setSecColor(_tmpSecColor);
            _item.setShowId(_cursor.getString(_cursorIndexOfShowId));
            _item.setNetworkName(_cursor.getString(_cursorIndexOfNetworkName));
            _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPlanned)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPlanned);
            }
            final Boolean _tmpIsPlanned;
            if (_tmp == null) {
              _tmpIsPlanned = null;
            } else {
              _tmpIsPlanned = _tmp != 0;
            }
            _item.setPlanned(_tmpIsPlanned);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            final Boolean _tmpIsWatched;
            if (_tmp_1 == null) {
              _tmpIsWatched = null;
            } else {
              _tmpIsWatched = _tmp_1 != 0;
            }
            _item.setWatched(_tmpIsWatched);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsUniverse)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsUniverse);
            }
            final Boolean _tmpIsUniverse;
            if (_tmp_2 == null) {
              _tmpIsUniverse = null;
            } else {
              _tmpIsUniverse = _tmp_2 != 0;
            }
            _item.setUniverse(_tmpIsUniverse);
            _item.setUniverseId(_cursor.getString(_cursorIndexOfUniverseId));
            _result.add(_item);
          }
          // The list is returned to the Single, which emits it once as its success value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ShowsEntity>> findWhere(final String statement) {
    final String _sql = "SELECT * FROM SHOWS_DATA_BASE WHERE id = ?";
    // One bind slot for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // With a null argument the comparison is NULL, which SQL treats as not true, so no row is
    // returned.
    if (statement == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, statement);
    }
    return RxRoom.createSingle(new Callable<List<ShowsEntity>>() {
      @Override
      public List<ShowsEntity> call() throws Exception {
        // Runs only when the Single is subscribed, with the argument bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNewOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_ORIGINAL");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "AVERAGE");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfGenre1 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE1");
          final int _cursorIndexOfGenre2 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE2");
          final int _cursorIndexOfGenre3 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE3");
          final int _cursorIndexOfPrColor = CursorUtil.getColumnIndexOrThrow(_cursor, "PR_COLOR");
          final int _cursorIndexOfSecColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SEC_COLOR");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "NETWORK_NAME");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_NAME");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
          final int _cursorIndexOfIsPlanned = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PLANNED");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfIsUniverse = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_UNIVERSE");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // With no row matching, the list is empty and the loop below does not run.
          final List<ShowsEntity> _result = new ArrayList<ShowsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowsEntity _item;
            _item = new ShowsEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setNewOriginal(_cursor.getString(_cursorIndexOfNewOriginal));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Double _tmpAverage;
            if (_cursor.isNull(_cursorIndexOfAverage)) {
              _tmpAverage = null;
            } else {
              _tmpAverage = _cursor.getDouble(_cursorIndexOfAverage);
            }
            _item.setAverage(_tmpAverage);
            _item.setOriginal(_cursor.getString(_cursorIndexOfOriginal));
            _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            _item.setGenre1(_cursor.getString(_cursorIndexOfGenre1));
            _item.setGenre2(_cursor.getString(_cursorIndexOfGenre2));
            _item.setGenre3(_cursor.getString(_cursorIndexOfGenre3));
            final Integer _tmpPrColor;
            if (_cursor.isNull(_cursorIndexOfPrColor)) {
              _tmpPrColor = null;
            } else {
              _tmpPrColor = _cursor.getInt(_cursorIndexOfPrColor);
            }
            _item.setPrColor(_tmpPrColor);
            final Integer _tmpSecColor;
            if (_cursor.isNull(_cursorIndexOfSecColor)) {
              _tmpSecColor = null;
            } else {
              _tmpSecColor = _cursor.getInt(_cursorIndexOfSecColor);
            }
            _item.setSecColor(_tmpSecColor);
            _item.setShowId(_cursor.getString(_cursorIndexOfShowId));
            _item.setNetworkName(_cursor.getString(_cursorIndexOfNetworkName));
            _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPlanned)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPlanned);
            }
            final Boolean _tmpIsPlanned;
            if (_tmp == null) {
              _tmpIsPlanned = null;
            } else {
              _tmpIsPlanned = _tmp != 0;
            }
            _item.setPlanned(_tmpIsPlanned);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            final Boolean _tmpIsWatched;
            if (_tmp_1 == null) {
              _tmpIsWatched = null;
            } else {
              _tmpIsWatched = _tmp_1 != 0;
            }
            _item.setWatched(_tmpIsWatched);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsUniverse)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsUniverse);
            }
            final Boolean _tmpIsUniverse;
            if (_tmp_2 == null) {
              _tmpIsUniverse = null;
            } else {
              _tmpIsUniverse = _tmp_2 != 0;
            }
            _item.setUniverse(_tmpIsUniverse);
            _item.setUniverseId(_cursor.getString(_cursorIndexOfUniverseId));
            _result.add(_item);
          }
          // Usually one row at most, but the code returns whatever the cursor yields.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ShowsEntity>> findPlannedShows() {
    final String _sql = "SELECT * FROM SHOWS_DATA_BASE WHERE is_planned = 1";
    // No bind arguments; the 1 is written directly in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ShowsEntity>>() {
      @Override
      public List<ShowsEntity> call() throws Exception {
        // The filter runs in SQLite, so only planned rows reach the cursor and the Java loop keeps
        // every row it reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNewOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_ORIGINAL");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "AVERAGE");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfGenre1 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE1");
          final int _cursorIndexOfGenre2 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE2");
          final int _cursorIndexOfGenre3 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE3");
          final int _cursorIndexOfPrColor = CursorUtil.getColumnIndexOrThrow(_cursor, "PR_COLOR");
          final int _cursorIndexOfSecColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SEC_COLOR");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "NETWORK_NAME");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_NAME");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
          final int _cursorIndexOfIsPlanned = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PLANNED");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfIsUniverse = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_UNIVERSE");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // The capacity equals the number of planned rows, because the cursor already holds only
          // those.
          final List<ShowsEntity> _result = new ArrayList<ShowsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowsEntity _item;
            _item = new ShowsEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setNewOriginal(_cursor.getString(_cursorIndexOfNewOriginal));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Double _tmpAverage;
            if (_cursor.isNull(_cursorIndexOfAverage)) {
              _tmpAverage = null;
            } else {
              _tmpAverage = _cursor.getDouble(_cursorIndexOfAverage);
            }
            _item.setAverage(_tmpAverage);
            _item.setOriginal(_cursor.getString(_cursorIndexOfOriginal));
            _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            _item.setGenre1(_cursor.getString(_cursorIndexOfGenre1));
            _item.setGenre2(_cursor.getString(_cursorIndexOfGenre2));
            _item.setGenre3(_cursor.getString(_cursorIndexOfGenre3));
            final Integer _tmpPrColor;
            if (_cursor.isNull(_cursorIndexOfPrColor)) {
              _tmpPrColor = null;
            } else {
              _tmpPrColor = _cursor.getInt(_cursorIndexOfPrColor);
            }
            _item.setPrColor(_tmpPrColor);
            final Integer _tmpSecColor;
            if (_cursor.isNull(_cursorIndexOfSecColor)) {
              _tmpSecColor = null;
            } else {
              _tmpSecColor = _cursor.getInt(_cursorIndexOfSecColor);
            }
            _item.setSecColor(_tmpSecColor);
            _item.setShowId(_cursor.getString(_cursorIndexOfShowId));
            _item.setNetworkName(_cursor.getString(_cursorIndexOfNetworkName));
            _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPlanned)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPlanned);
            }
            final Boolean _tmpIsPlanned;
            if (_tmp == null) {
              _tmpIsPlanned = null;
            } else {
              _tmpIsPlanned = _tmp != 0;
            }
            _item.setPlanned(_tmpIsPlanned);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            final Boolean _tmpIsWatched;
            if (_tmp_1 == null) {
              _tmpIsWatched = null;
            } else {
              _tmpIsWatched = _tmp_1 != 0;
            }
            _item.setWatched(_tmpIsWatched);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsUniverse)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsUniverse);
            }
            final Boolean _tmpIsUniverse;
            if (_tmp_2 == null) {
              _tmpIsUniverse = null;
            } else {
              _tmpIsUniverse = _tmp_2 != 0;
            }
            _item.setUniverse(_tmpIsUniverse);
            _item.setUniverseId(_cursor.getString(_cursorIndexOfUniverseId));
            _result.add(_item);
          }
          // Emitted once per subscription; each new subscription queries again and sees the
          // current planned rows.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ShowsEntity>> findIsShowPlanned(final String showId) {
    final String _sql = "SELECT * FROM SHOWS_DATA_BASE WHERE show_id = ? AND is_planned = 1";
    // One bind slot, for the show id; the planned condition is a constant in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null showId matches nothing, so the result is empty whatever the planned flags hold.
    if (showId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, showId);
    }
    return RxRoom.createSingle(new Callable<List<ShowsEntity>>() {
      @Override
      public List<ShowsEntity> call() throws Exception {
        // Both conditions are checked by SQLite, so a row with a NULL planned flag is never
        // returned here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNewOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_ORIGINAL");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
          final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "AVERAGE");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "SUMMARY");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "RUNTIME");
          final int _cursorIndexOfGenre1 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE1");
          final int _cursorIndexOfGenre2 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE2");
          final int _cursorIndexOfGenre3 = CursorUtil.getColumnIndexOrThrow(_cursor, "GENRE3");
          final int _cursorIndexOfPrColor = CursorUtil.getColumnIndexOrThrow(_cursor, "PR_COLOR");
          final int _cursorIndexOfSecColor = CursorUtil.getColumnIndexOrThrow(_cursor, "SEC_COLOR");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_ID");
          final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "NETWORK_NAME");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_NAME");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
          final int _cursorIndexOfIsPlanned = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PLANNED");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
          final int _cursorIndexOfIsUniverse = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_UNIVERSE");
          final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
          // The capacity is the number of matching rows, normally 0 or 1 unless several planned
          // rows share the show id.
          final List<ShowsEntity> _result = new ArrayList<ShowsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowsEntity _item;
            _item = new ShowsEntity();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setNewOriginal(_cursor.getString(_cursorIndexOfNewOriginal));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Double _tmpAverage;
            if (_cursor.isNull(_cursorIndexOfAverage)) {
              _tmpAverage = null;
            } else {
              _tmpAverage = _cursor.getDouble(_cursorIndexOfAverage);
            }
            _item.setAverage(_tmpAverage);
            _item.setOriginal(_cursor.getString(_cursorIndexOfOriginal));
            _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
            final Integer _tmpRuntime;
            if (_cursor.isNull(_cursorIndexOfRuntime)) {
              _tmpRuntime = null;
            } else {
              _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            }
            _item.setRuntime(_tmpRuntime);
            _item.setGenre1(_cursor.getString(_cursorIndexOfGenre1));
            _item.setGenre2(_cursor.getString(_cursorIndexOfGenre2));
            _item.setGenre3(_cursor.getString(_cursorIndexOfGenre3));
            final Integer _tmpPrColor;
            if (_cursor.isNull(_cursorIndexOfPrColor)) {
              _tmpPrColor = null;
            } else {
              _tmpPrColor = _cursor.getInt(_cursorIndexOfPrColor);
            }
            _item.setPrColor(_tmpPrColor);
            final Integer _tmpSecColor;
            if (_cursor.isNull(_cursorIndexOfSecColor)) {
              _tmpSecColor = null;
            } else {
              _tmpSecColor = _cursor.getInt(_cursorIndexOfSecColor);
            }
            _item.setSecColor(_tmpSecColor);
            _item.setShowId(_cursor.getString(_cursorIndexOfShowId));
            _item.setNetworkName(_cursor.getString(_cursorIndexOfNetworkName));
            _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPlanned)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPlanned);
            }
            final Boolean _tmpIsPlanned;
            if (_tmp == null) {
              _tmpIsPlanned = null;
            } else {
              _tmpIsPlanned = _tmp != 0;
            }
            _item.setPlanned(_tmpIsPlanned);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsWatched)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched);
            }
            final Boolean _tmpIsWatched;
            if (_tmp_1 == null) {
              _tmpIsWatched = null;
            } else {
              _tmpIsWatched = _tmp_1 != 0;
            }
            _item.setWatched(_tmpIsWatched);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsUniverse)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsUniverse);
            }
            final Boolean _tmpIsUniverse;
            if (_tmp_2 == null) {
              _tmpIsUniverse = null;
            } else {
              _tmpIsUniverse = _tmp_2 != 0;
            }
            _item.setUniverse(_tmpIsUniverse);
            _item.setUniverseId(_cursor.getString(_cursorIndexOfUniverseId));
            _result.add(_item);
          }
          // A non-empty list here implies the show is planned; callers can test isEmpty without
          // reading the entities.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getPicPathByShowId(final String showId) {
    final String _sql = "SELECT original FROM SHOWS_DATA_BASE WHERE show_id = ?";
    // One bind slot, for the show id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null showId matches no row, so the method returns null.
    if (showId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, showId);
    }
    // This Room check runs before the query starts, after the argument has been bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. When several
      // rows share the show id, only the first one the cursor returns is read, and without an
      // ORDER BY that row is not fixed.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column, because the SQL selects just original.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is released at once, unlike the Single queries,
      // because nothing runs this statement again after the method returns.
      _cursor.close();
      _statement.release();
    }
  }
}
