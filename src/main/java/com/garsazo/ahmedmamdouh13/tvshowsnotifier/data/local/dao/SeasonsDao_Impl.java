/*
 * Reads and writes season rows in the SQLite table SEASONS_DATA_BASE through Room, as the
 * implementation of SeasonsDao. Inserts and deletes run at once on the calling thread, each inside
 * its own transaction that commits only if the statement finishes without throwing. Reads return
 * RxJava Singles whose query runs only when they are subscribed to, and each Single builds a fresh
 * list of SeasonsEntity objects from a cursor. All operations share one RoomDatabase and a few
 * reusable statements created in the constructor.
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

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.SeasonsEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SeasonsDao_Impl implements SeasonsDao {
    /**
     * Shared by every method: transactions, statement compilation and cursor queries all go
     * through this database.
     */
    private final RoomDatabase db;

    /**
     * Built once and reused by both insertSeason and insertSeasonsList, so both use the same SQL
     * and the same column binding.
     */
    private final EntityInsertionAdapter<SeasonsEntity> insertionAdapter;

    /**
     * Reusable delete statement; callers must pair acquire with release, which deleteAllWhere does
     * in its finally block.
     */
    private final SharedSQLiteStatement deleteAllWhereStatement;

    private final SharedSQLiteStatement deleteSeasonWhereStatement;

    /**
     * Nothing is read or written here; the anonymous classes only supply the SQL text and binding
     * rules that the methods use later.
     */
    public SeasonsDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SeasonsEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint overwrite the
                // existing row instead of failing. The order of the eight placeholders must match
                // the indexes 1 to 8 used in bind.
                return "INSERT OR REPLACE INTO `SEASONS_DATA_BASE` (`ID`,`UNIVERSE_ID`,`FOREIGN_KEY`,`SEASON_ID`,`NAME`,`ORIGINAL`,`NUMBER`,`IS_WATCHED`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SeasonsEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getUniverseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUniverseId());
                }
                if (value.getForeignKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getForeignKey());
                }
                if (value.getSeasonId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getSeasonId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getOriginal() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOriginal());
                }
                if (value.getNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getNumber());
                }
                // The boolean is stored as an INTEGER: true becomes 1, false becomes 0 and null
                // becomes NULL, so all three states survive a write and a later read.
                final Integer _tmp;
                if (value.isWatched() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isWatched() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
            }
        };
        this.deleteAllWhereStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite treats identifiers without regard to case, so foreign_key here names the
                // FOREIGN_KEY column used by the insert.
                final String _query = "DELETE FROM SEASONS_DATA_BASE WHERE foreign_key = ?";
                return _query;
            }
        };
        this.deleteSeasonWhereStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SEASONS_DATA_BASE WHERE season_id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insertSeason(SeasonsEntity season) {
        // Throws if this blocking call is made from inside a suspending Room transaction, before
        // any transaction is opened here.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(season);
            // Marks the transaction to commit. It must come after the insert and before
            // endTransaction, or the insert is discarded.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertSeasonsList(List<SeasonsEntity> seasonsEntities) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(seasonsEntities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllWhere(String fkToString) {
        db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens. Its single placeholder is
        // index 1.
        final SupportSQLiteStatement _stmt = deleteAllWhereStatement.acquire();
        int _argIndex = 1;
        if (fkToString == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fkToString);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after endTransaction in the finally block, so the statement can be handed
            // out again even when the delete throws.
            deleteAllWhereStatement.release(_stmt);
        }
    }

    @Override
    public void deleteSeasonWhere(String seasonId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteSeasonWhereStatement.acquire();
        int _argIndex = 1;
        if (seasonId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, seasonId);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteSeasonWhereStatement.release(_stmt);
        }
    }

    @Override
    public Single<List<SeasonsEntity>> getAllSeasons() {
        final String _sql = "SELECT * FROM SEASONS_DATA_BASE";
        // Takes a query object from Room's pool with zero arguments. It is returned to the pool
        // only in the callable's finalize, so the same query object serves every subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<SeasonsEntity>>() {
            @Override
            public List<SeasonsEntity> call() throws Exception {
                // Runs the query directly on db without a cancellation signal. Room's transaction
                // rules do not apply because no transaction is opened.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws IllegalArgumentException, which the Single reports as an
                    // error.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
                    final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "SEASON_ID");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
                    final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
                    final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
                    // The list is sized from the row count up front. An empty table gives an empty
                    // list, never null.
                    final List<SeasonsEntity> _result = new ArrayList<SeasonsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SeasonsEntity _item;
                        _item = new SeasonsEntity();
                        final Integer _tmpId;
                        // The isNull check comes first because getInt returns a primitive and
                        // cannot show a NULL. Without it, a missing id would come back as a number
                        // instead of null.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpUniverseId;
                        // getString already returns null for a NULL column, so the string fields
                        // need no isNull check.
                        _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
                        _item.setUniverseId(_tmpUniverseId);
                        final String _tmpForeignKey;
                        _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
                        _item.setForeignKey(_tmpForeignKey);
                        final Integer _tmpSeasonId;
                        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                            _tmpSeasonId = null;
                        } else {
                            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        }
                        _item.setSeasonId(_tmpSeasonId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpOriginal;
                        _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                        _item.setOriginal(_tmpOriginal);
                        final Integer _tmpNumber;
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        }
                        _item.setNumber(_tmpNumber);
                        final Boolean _tmpIsWatched;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsWatched)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
                        }
                        // Reverses the write-side encoding: 1 gives true, 0 gives false, NULL
                        // gives null. Any other nonzero value, such as 5, also reads as true.
                        _tmpIsWatched = _tmp == null ? null : _tmp != 0;
                        // The same row-to-entity mapping is repeated in find and findWhere, so a
                        // change to the columns must be made in all three places.
                        _item.setWatched(_tmpIsWatched);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally so it is freed even when mapping a row
                    // throws.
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
    public Single<List<SeasonsEntity>> find(String foreignKey) {
        final String _sql = "SELECT * FROM SEASONS_DATA_BASE WHERE foreign_key = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The argument is bound now, at call time, so every subscription to the returned Single
        // filters on this same value.
        int _argIndex = 1;
        if (foreignKey == null) {
            // With a null key the clause becomes FOREIGN_KEY = NULL, which matches no row, so the
            // Single emits an empty list instead of failing.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, foreignKey);
        }
        return RxRoom.createSingle(new Callable<List<SeasonsEntity>>() {
            @Override
            public List<SeasonsEntity> call() throws Exception {
                // Runs the already bound filter query. The mapping below is the same as in
                // getAllSeasons.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
                    final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "SEASON_ID");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
                    final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
                    final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
                    final List<SeasonsEntity> _result = new ArrayList<SeasonsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SeasonsEntity _item;
                        _item = new SeasonsEntity();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpUniverseId;
                        _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
                        _item.setUniverseId(_tmpUniverseId);
                        final String _tmpForeignKey;
                        _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
                        _item.setForeignKey(_tmpForeignKey);
                        final Integer _tmpSeasonId;
                        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                            _tmpSeasonId = null;
                        } else {
                            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        }
                        _item.setSeasonId(_tmpSeasonId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpOriginal;
                        _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                        _item.setOriginal(_tmpOriginal);
                        final Integer _tmpNumber;
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        }
                        _item.setNumber(_tmpNumber);
                        final Boolean _tmpIsWatched;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsWatched)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
                        }
                        // A stored 0 gives false and any other stored number gives true. A NULL
                        // keeps IS_WATCHED null on the entity.
                        _tmpIsWatched = _tmp == null ? null : _tmp != 0;
                        _item.setWatched(_tmpIsWatched);
                        _result.add(_item);
                    }
                    // When no row has the key, the list returned is empty, not null.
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
    public Single<List<SeasonsEntity>> findWhere(int season_id) {
        final String _sql = "SELECT * FROM SEASONS_DATA_BASE WHERE season_id = ?";
        // One argument slot is reserved, filled at index 1 just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, season_id);
        return RxRoom.createSingle(new Callable<List<SeasonsEntity>>() {
            @Override
            public List<SeasonsEntity> call() throws Exception {
                // Runs the season_id query. The rows are mapped exactly as in the other two read
                // methods.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfUniverseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIVERSE_ID");
                    final int _cursorIndexOfForeignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "FOREIGN_KEY");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "SEASON_ID");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
                    final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
                    final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_WATCHED");
                    final List<SeasonsEntity> _result = new ArrayList<SeasonsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SeasonsEntity _item;
                        _item = new SeasonsEntity();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpUniverseId;
                        _tmpUniverseId = _cursor.getString(_cursorIndexOfUniverseId);
                        _item.setUniverseId(_tmpUniverseId);
                        final String _tmpForeignKey;
                        _tmpForeignKey = _cursor.getString(_cursorIndexOfForeignKey);
                        _item.setForeignKey(_tmpForeignKey);
                        final Integer _tmpSeasonId;
                        // A NULL SEASON_ID cannot equal a bound number, so a row that matched here
                        // always has this value set.
                        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                            _tmpSeasonId = null;
                        } else {
                            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        }
                        _item.setSeasonId(_tmpSeasonId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpOriginal;
                        _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                        _item.setOriginal(_tmpOriginal);
                        final Integer _tmpNumber;
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        }
                        _item.setNumber(_tmpNumber);
                        final Boolean _tmpIsWatched;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsWatched)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
                        }
                        // Same rule as the other readers: NULL stays null, 0 becomes false, any
                        // other value becomes true.
                        _tmpIsWatched = _tmp == null ? null : _tmp != 0;
                        _item.setWatched(_tmpIsWatched);
                        _result.add(_item);
                    }
                    // Several rows can share a season_id, so the result is a list, and it is empty
                    // when none match.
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
}
