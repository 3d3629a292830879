/*
 * Gives Room the concrete database behind TvRoomDatabase, covering four tables of shows, seasons,
 * episodes and cast. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates those tables and hands each opened connection back to the base class.
 * createInvalidationTracker names the same four tables so observers are told when they change.
 * clearAllTables wipes their rows in one transaction and then compacts the file. Each DAO getter
 * builds its DAO lazily once and shares the instance across threads through a volatile field.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao_Impl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao_Impl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao_Impl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. The table names, column
 * lists and hash strings below must stay in step across createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, or opening or clearing the
 * database fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TvRoomDatabase_Impl extends TvRoomDatabase {
  // Cached DAO, null until the first showsDao call. It is volatile so a thread that skips the lock
  // still sees a fully built instance. The seasons, episodes and cast fields below follow the same
  // rule.
  private volatile ShowsDao _showsDao;

  private volatile SeasonsDao _seasonsDao;

  private volatile EpisodesDao _episodesDao;

  private volatile CastsDao _castsDao;

  // Called by the base class while it sets up the database. It wraps the schema callbacks in a
  // RoomOpenHelper and asks the configured factory for the low-level helper that actually opens
  // the SQLite file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with version 46. The first string after the delegate is the identity
    // hash that createAllTables writes into room_master_table, and the second is the legacy hash.
    // RoomOpenHelper compares the stored hash with these when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(46) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so rerunning this after a partial drop only adds the
        // missing tables. The SHOWS, EPISODES and CAST ids autoincrement, so deleted ids are not
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SHOWS_DATA_BASE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `NEW_ORIGINAL` TEXT, `STATUS` TEXT, `NAME` TEXT, `AVERAGE` REAL, `ORIGINAL` TEXT, `SUMMARY` TEXT, `RUNTIME` INTEGER, `GENRE1` TEXT, `GENRE2` TEXT, `GENRE3` TEXT, `PR_COLOR` INTEGER, `SEC_COLOR` INTEGER, `SHOW_ID` TEXT, `NETWORK_NAME` TEXT, `COUNTRY_NAME` TEXT, `TIME_ZONE` TEXT, `IS_PLANNED` INTEGER, `IS_WATCHED` INTEGER, `IS_UNIVERSE` INTEGER, `UNIVERSE_ID` TEXT)");
        // Here ID is a plain INTEGER primary key with no AUTOINCREMENT, which matches primary key
        // position 1 in the seasons validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SEASONS_DATA_BASE` (`ID` INTEGER, `UNIVERSE_ID` TEXT, `FOREIGN_KEY` TEXT, `SEASON_ID` INTEGER, `NAME` TEXT, `ORIGINAL` TEXT, `NUMBER` INTEGER, `IS_WATCHED` INTEGER, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EPISODES_DATABASE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `SHOW_FOREIGN_KEY` TEXT, `FOREIGN_KEY` TEXT, `EPISODES_ID` INTEGER, `ORIGINAL` TEXT, `AIRDATE` TEXT, `AIRSTAMP` TEXT, `AIRTIME` TEXT, `RUNTIME` INTEGER, `SUMMARY` TEXT, `NUMBER` INTEGER, `NAME` TEXT, `IS_WATCHED` INTEGER, `UNIVERSE_ID` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CAST_DATABASE` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `ID_CHAR` INTEGER, `ID_PERSON` INTEGER, `FOREIGN_SHOW_KEY` INTEGER, `NAME_CHAR` TEXT, `IMAGE_CHAR` TEXT, `NAME_PERSON` TEXT, `IMAGE_PERSON` TEXT)");
        // room_master_table is left out of dropAllTables and clearAllTables, so it keeps the
        // stored identity hash across both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id overwrites any older hash row instead of failing on a
        // duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16ba8bf97ccd004a16eb9d7de3c7242b')");
      }

      // Used for destructive migration: it drops the four entity tables, and createAllTables then
      // rebuilds them. Registered callbacks get onDestructiveMigration only after all four drops
      // have run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SHOWS_DATA_BASE`");
        _db.execSQL("DROP TABLE IF EXISTS `SEASONS_DATA_BASE`");
        _db.execSQL("DROP TABLE IF EXISTS `EPISODES_DATABASE`");
        _db.execSQL("DROP TABLE IF EXISTS `CAST_DATABASE`");
        // mCallbacks can be null when no callbacks were registered, so every notification loop
        // here checks for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the database file is first created, after the tables exist. It just
      // forwards the event to each registered callback in the order they were registered.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was created, migrated or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class keeps this connection, and the invalidation tracker is set up on it
        // before any user callback runs. Callbacks that query or observe tables during onOpen
        // therefore find both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Sync triggers for full-text-search tables are dropped before migrations run, so migration
      // steps do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each of the four tables in turn, returning a failed result with the table and
      // entity name at the first mismatch. The message shows the expected TableInfo next to the
      // one read from the file, and success comes back only if all four match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 21 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsSHOWSDATABASE = new HashMap<String, TableInfo.Column>(21);
        // The arguments are column name, declared type, not-null flag, primary key position (1 for
        // the key, 0 otherwise), default value and origin. None of the columns here is declared
        // NOT NULL, so every notNull flag is false.
        _columnsSHOWSDATABASE.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("NEW_ORIGINAL", new TableInfo.Column("NEW_ORIGINAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("STATUS", new TableInfo.Column("STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("AVERAGE", new TableInfo.Column("AVERAGE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("ORIGINAL", new TableInfo.Column("ORIGINAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("SUMMARY", new TableInfo.Column("SUMMARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("RUNTIME", new TableInfo.Column("RUNTIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("GENRE1", new TableInfo.Column("GENRE1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("GENRE2", new TableInfo.Column("GENRE2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("GENRE3", new TableInfo.Column("GENRE3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("PR_COLOR", new TableInfo.Column("PR_COLOR", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("SEC_COLOR", new TableInfo.Column("SEC_COLOR", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("SHOW_ID", new TableInfo.Column("SHOW_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("NETWORK_NAME", new TableInfo.Column("NETWORK_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("COUNTRY_NAME", new TableInfo.Column("COUNTRY_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("TIME_ZONE", new TableInfo.Column("TIME_ZONE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("IS_PLANNED", new TableInfo.Column("IS_PLANNED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("IS_WATCHED", new TableInfo.Column("IS_WATCHED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("IS_UNIVERSE", new TableInfo.Column("IS_UNIVERSE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSHOWSDATABASE.put("UNIVERSE_ID", new TableInfo.Column("UNIVERSE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The sets for foreign keys and indices stay empty, so a file that had one added would
        // fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSHOWSDATABASE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSHOWSDATABASE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSHOWSDATABASE = new TableInfo("SHOWS_DATA_BASE", _columnsSHOWSDATABASE, _foreignKeysSHOWSDATABASE, _indicesSHOWSDATABASE);
        // TableInfo.read loads the live table's columns, foreign keys and indices. equals compares
        // all three against the expected description, so an extra, missing or retyped column makes
        // the check fail.
        final TableInfo _existingSHOWSDATABASE = TableInfo.read(_db, "SHOWS_DATA_BASE");
        if (! _infoSHOWSDATABASE.equals(_existingSHOWSDATABASE)) {
          return new RoomOpenHelper.ValidationResult(false, "SHOWS_DATA_BASE(com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity).\n"
                  + " Expected:\n" + _infoSHOWSDATABASE + "\n"
                  + " Found:\n" + _existingSHOWSDATABASE);
        }
        // Same check for the seasons table, whose eight entries match the eight columns created
        // for it.
        final HashMap<String, TableInfo.Column> _columnsSEASONSDATABASE = new HashMap<String, TableInfo.Column>(8);
        _columnsSEASONSDATABASE.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSEASONSDATABASE.put("UNIVERSE_ID", new TableInfo.Column("UNIVERSE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSEASONSDATABASE.put("FOREIGN_KEY", new TableInfo.Column("FOREIGN_KEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSEASONSDATABASE.put("SEASON_ID", new TableInfo.Column("SEASON_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSEASONSDATABASE.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSEASONSDATABASE.put("ORIGINAL", new TableInfo.Column("ORIGINAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSEASONSDATABASE.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSEASONSDATABASE.put("IS_WATCHED", new TableInfo.Column("IS_WATCHED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSEASONSDATABASE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSEASONSDATABASE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSEASONSDATABASE = new TableInfo("SEASONS_DATA_BASE", _columnsSEASONSDATABASE, _foreignKeysSEASONSDATABASE, _indicesSEASONSDATABASE);
        final TableInfo _existingSEASONSDATABASE = TableInfo.read(_db, "SEASONS_DATA_BASE");
        if (! _infoSEASONSDATABASE.equals(_existingSEASONSDATABASE)) {
          return new RoomOpenHelper.ValidationResult(false, "SEASONS_DATA_BASE(com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.SeasonsEntity).\n"
                  + " Expected:\n" + _infoSEASONSDATABASE + "\n"
                  + " Found:\n" + _existingSEASONSDATABASE);
        }
        // Same check for the episodes table, with fourteen columns.
        final HashMap<String, TableInfo.Column> _columnsEPISODESDATABASE = new HashMap<String, TableInfo.Column>(14);
        _columnsEPISODESDATABASE.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("SHOW_FOREIGN_KEY", new TableInfo.Column("SHOW_FOREIGN_KEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("FOREIGN_KEY", new TableInfo.Column("FOREIGN_KEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("EPISODES_ID", new TableInfo.Column("EPISODES_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("ORIGINAL", new TableInfo.Column("ORIGINAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("AIRDATE", new TableInfo.Column("AIRDATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("AIRSTAMP", new TableInfo.Column("AIRSTAMP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("AIRTIME", new TableInfo.Column("AIRTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("RUNTIME", new TableInfo.Column("RUNTIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("SUMMARY", new TableInfo.Column("SUMMARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("IS_WATCHED", new TableInfo.Column("IS_WATCHED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPISODESDATABASE.put("UNIVERSE_ID", new TableInfo.Column("UNIVERSE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEPISODESDATABASE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEPISODESDATABASE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEPISODESDATABASE = new TableInfo("EPISODES_DATABASE", _columnsEPISODESDATABASE, _foreignKeysEPISODESDATABASE, _indicesEPISODESDATABASE);
        final TableInfo _existingEPISODESDATABASE = TableInfo.read(_db, "EPISODES_DATABASE");
        if (! _infoEPISODESDATABASE.equals(_existingEPISODESDATABASE)) {
          return new RoomOpenHelper.ValidationResult(false, "EPISODES_DATABASE(com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity).\n"
                  + " Expected:\n" + _infoEPISODESDATABASE + "\n"
                  + " Found:\n" + _existingEPISODESDATABASE);
        }
        // Same check for the cast table, with eight columns. FOREIGN_SHOW_KEY is an INTEGER here,
        // while the seasons and episodes tables hold their key columns as TEXT.
        final HashMap<String, TableInfo.Column> _columnsCASTDATABASE = new HashMap<String, TableInfo.Column>(8);
        _columnsCASTDATABASE.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCASTDATABASE.put("ID_CHAR", new TableInfo.Column("ID_CHAR", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCASTDATABASE.put("ID_PERSON", new TableInfo.Column("ID_PERSON", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCASTDATABASE.put("FOREIGN_SHOW_KEY", new TableInfo.Column("FOREIGN_SHOW_KEY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCASTDATABASE.put("NAME_CHAR", new TableInfo.Column("NAME_CHAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCASTDATABASE.put("IMAGE_CHAR", new TableInfo.Column("IMAGE_CHAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCASTDATABASE.put("NAME_PERSON", new TableInfo.Column("NAME_PERSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCASTDATABASE.put("IMAGE_PERSON", new TableInfo.Column("IMAGE_PERSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCASTDATABASE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCASTDATABASE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCASTDATABASE = new TableInfo("CAST_DATABASE", _columnsCASTDATABASE, _foreignKeysCASTDATABASE, _indicesCASTDATABASE);
        final TableInfo _existingCASTDATABASE = TableInfo.read(_db, "CAST_DATABASE");
        if (! _infoCASTDATABASE.equals(_existingCASTDATABASE)) {
          return new RoomOpenHelper.ValidationResult(false, "CAST_DATABASE(com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.CastEntity).\n"
                  + " Expected:\n" + _infoCASTDATABASE + "\n"
                  + " Found:\n" + _existingCASTDATABASE);
        }
        // Reached only when all four tables matched, so no error message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16ba8bf97ccd004a16eb9d7de3c7242b", "749c037452d808ebe4ddc0c2c22a414b");
    // The helper configuration takes the context and file name from Room's DatabaseConfiguration
    // and installs the RoomOpenHelper built above as the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is built through the factory in the configuration, so a different SQLite
    // implementation can be plugged in without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables and no views are mapped, so the tracker watches only the four entity tables
  // listed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SHOWS_DATA_BASE","SEASONS_DATA_BASE","EPISODES_DATABASE","CAST_DATABASE");
  }

  // Deletes every row but keeps the tables and their schema. It must not be called on the main
  // thread.
  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, before any connection is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class rather than straight to _db, so the base class
      // can apply its own bookkeeping around it. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all four deletes back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SHOWS_DATA_BASE`");
      _db.execSQL("DELETE FROM `SEASONS_DATA_BASE`");
      _db.execSQL("DELETE FROM `EPISODES_DATABASE`");
      _db.execSQL("DELETE FROM `CAST_DATABASE`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even after a failed delete, so the transaction is always closed
      // before the cleanup steps.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The query's cursor
      // is closed at once because only its side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection. The rewrite then reclaims the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking. The unsynchronised read returns the cached DAO fast once it exists,
  // and the null check is repeated under the lock so two threads racing on the first call still
  // build only one instance.
  @Override
  public ShowsDao showsDao() {
    if (_showsDao != null) {
      return _showsDao;
    } else {
      // The lock is the database object itself, and the other three DAO getters use the same lock.
      synchronized(this) {
        if(_showsDao == null) {
          _showsDao = new ShowsDao_Impl(this);
        }
        return _showsDao;
      }
    }
  }

  // Same lazy, locked creation as showsDao, for the seasons DAO.
  @Override
  public SeasonsDao seasonsDao() {
    if (_seasonsDao != null) {
      return _seasonsDao;
    } else {
      synchronized(this) {
        if(_seasonsDao == null) {
          _seasonsDao = new SeasonsDao_Impl(this);
        }
        return _seasonsDao;
      }
    }
  }

  // Same lazy, locked creation as showsDao, for the episodes DAO.
  @Override
  public EpisodesDao episodesDao() {
    if (_episodesDao != null) {
      return _episodesDao;
    } else {
      synchronized(this) {
        if(_episodesDao == null) {
          _episodesDao = new EpisodesDao_Impl(this);
        }
        return _episodesDao;
      }
    }
  }

  // Same lazy, locked creation as showsDao, for the cast DAO. All four DAOs take this database in
  // their constructor.
  @Override
  public CastsDao castsDao() {
    if (_castsDao != null) {
      return _castsDao;
    } else {
      synchronized(this) {
        if(_castsDao == null) {
          _castsDao = new CastsDao_Impl(this);
        }
        return _castsDao;
      }
    }
  }
}
