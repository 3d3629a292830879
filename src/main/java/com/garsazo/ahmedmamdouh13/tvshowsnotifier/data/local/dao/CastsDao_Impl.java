/*
 * Implements CastsDao on top of Room for the CAST_DATABASE table, with every operation going
 * through the shared RoomDatabase __db. The constructor prepares an insert adapter and a reusable
 * delete statement. insertCast and deleteAllCastsWhere run synchronously on the calling thread,
 * each inside its own transaction. findCastsByShowId binds its argument at once but returns a
 * Single that only queries when subscribed, mapping each row back into a CastEntity.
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

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.CastEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CastsDao_Impl implements CastsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CastEntity> __insertionAdapterOfCastEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCastsWhere;

  public CastsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE turns a row that clashes with an existing key into an overwrite instead of
    // a constraint error.
    this.__insertionAdapterOfCastEntity = new EntityInsertionAdapter<CastEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CAST_DATABASE` (`ID`,`ID_CHAR`,`ID_PERSON`,`FOREIGN_SHOW_KEY`,`NAME_CHAR`,`IMAGE_CHAR`,`NAME_PERSON`,`IMAGE_PERSON`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CastEntity value) {
        // Placeholders 1 to 8 follow the column list in createQuery, so reordering either side
        // breaks the mapping. Each null field still binds SQL NULL, because every placeholder must
        // receive a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdChar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdChar());
        }
        if (value.getIdPerson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdPerson());
        }
        if (value.getForeignShowKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getForeignShowKey());
        }
        if (value.getNameChar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameChar());
        }
        if (value.getImageChar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageChar());
        }
        if (value.getNamePerson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNamePerson());
        }
        if (value.getImagePerson() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagePerson());
        }
      }
    };
    // A single compiled DELETE shared across calls; deleteAllCastsWhere acquires it and must
    // release it afterwards.
    this.__preparedStmtOfDeleteAllCastsWhere = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CAST_DATABASE WHERE foreign_show_key = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertCast(final CastEntity cast) {
    // This throws when called inside a suspending transaction; otherwise the insert blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This returns the row ID of the inserted or replacing row. setTransactionSuccessful must
      // run before endTransaction, or the insert is rolled back.
      final long _result = __insertionAdapterOfCastEntity.insertAndReturnId(cast);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCastsWhere(final String show_ID) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins. It is released in the finally block,
    // so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCastsWhere.acquire();
    if (show_ID == null) {
      // A NULL argument deletes nothing, because `foreign_show_key = NULL` is never true in SQL.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, show_ID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCastsWhere.release(_stmt);
    }
  }

  @Override
  public Single<List<CastEntity>> findCastsByShowId(final String showId) {
    // Rows come back sorted by ID ascending. A null showId matches no rows and yields an empty
    // list.
    final String _sql = "SELECT * FROM CAST_DATABASE WHERE foreign_show_key = ? ORDER BY ID ASC";
    // The query is taken from Room's pool with one argument slot and bound now, while the Single
    // is still being built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    // Nothing touches the database until subscription. The callable then runs on the subscriber's
    // scheduler, and a later subscription runs the query again.
    return RxRoom.createSingle(new Callable<List<CastEntity>>() {
      @Override
      public List<CastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop. A missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfIdChar = CursorUtil.getColumnIndexOrThrow(_cursor, "ID_CHAR");
          final int _cursorIndexOfIdPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "ID_PERSON");
          final int _cursorIndexOfForeignShowKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_SHOW_KEY");
          final int _cursorIndexOfNameChar = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME_CHAR");
          final int _cursorIndexOfImageChar = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_CHAR");
          final int _cursorIndexOfNamePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME_PERSON");
          final int _cursorIndexOfImagePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PERSON");
          // The list is sized to the row count, so for example 12 matching casts give a capacity
          // of 12 and no regrowth.
          final List<CastEntity> _result = new ArrayList<CastEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CastEntity _item;
            _item = new CastEntity();
            final Integer _tmpId;
            // isNull is checked first so that a NULL id becomes a null Integer instead of whatever
            // getInt returns for NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpIdChar;
            if (_cursor.isNull(_cursorIndexOfIdChar)) {
              _tmpIdChar = null;
            } else {
              _tmpIdChar = _cursor.getInt(_cursorIndexOfIdChar);
            }
            _item.setIdChar(_tmpIdChar);
            final Integer _tmpIdPerson;
            if (_cursor.isNull(_cursorIndexOfIdPerson)) {
              _tmpIdPerson = null;
            } else {
              _tmpIdPerson = _cursor.getInt(_cursorIndexOfIdPerson);
            }
            _item.setIdPerson(_tmpIdPerson);
            final Integer _tmpForeignShowKey;
            if (_cursor.isNull(_cursorIndexOfForeignShowKey)) {
              _tmpForeignShowKey = null;
            } else {
              _tmpForeignShowKey = _cursor.getInt(_cursorIndexOfForeignShowKey);
            }
            _item.setForeignShowKey(_tmpForeignShowKey);
            final String _tmpNameChar;
            // Text columns are copied straight from getString, without the isNull test used for
            // the integer columns above.
            _tmpNameChar = _cursor.getString(_cursorIndexOfNameChar);
            _item.setNameChar(_tmpNameChar);
            final String _tmpImageChar;
            _tmpImageChar = _cursor.getString(_cursorIndexOfImageChar);
            _item.setImageChar(_tmpImageChar);
            final String _tmpNamePerson;
            _tmpNamePerson = _cursor.getString(_cursorIndexOfNamePerson);
            _item.setNamePerson(_tmpNamePerson);
            final String _tmpImagePerson;
            _tmpImagePerson = _cursor.getString(_cursorIndexOfImagePerson);
            _item.setImagePerson(_tmpImagePerson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, not after each run, so
      // repeat subscriptions reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
