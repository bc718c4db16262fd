/*
 * Builds and checks the SQLite store behind a Room database with two tables: a calculator history
 * keyed by expression text, and an auto-numbered AI history of image paths, response texts and
 * dates. createOpenHelper gives Room a delegate that creates, drops, opens and validates the
 * schema at version 2. The invalidation tracker watches both tables. clearAllTables and the two
 * lazily built DAOs all work through the database recorded in onOpen.
 */
package com.example.scientific.calculator.modules.history.db;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import historydb.HistoryDao;
import historydb.HistoryDaoImpl;
import app.history.AiHistoryDao;
import app.history.AiHistoryDao2;

public final class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block in historyDao() is seen fully
   * built by threads that read it without taking the lock.
   */
  public volatile HistoryDaoImpl historyDao;

  public volatile AiHistoryDao2 aiHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the schema version; Room compares it with the version stored in the file to decide
    // whether to create the tables or upgrade them.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _database = _db;
        // Because `expression` is the whole primary key, the table can hold at most one row per
        // expression string, so "2+2" never appears twice with different dates.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `history` (`expression` TEXT NOT NULL, `result` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`expression`))");
        _database.execSQL("CREATE TABLE IF NOT EXISTS `AIHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagePath` TEXT NOT NULL, `responseText` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        _database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written to row 42 must equal the first hash passed to RoomOpenHelper below; on
        // open, Room reads it back, and a mismatch means the file's schema is treated as different
        // from the entities.
        _database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57d3dfd41c1f3664cdc822c8415028a1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _database = _db;
        _database.execSQL("DROP TABLE IF EXISTS `history`");
        _database.execSQL("DROP TABLE IF EXISTS `AIHistory`");
        if (HistoryDatabase_Impl.this.mCallbacks != null) {
          int _size = HistoryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // The callbacks do nothing on destructive migration; only their presence is checked.
            Objects.requireNonNull(HistoryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (HistoryDatabase_Impl.this.mCallbacks != null) {
          int _size = HistoryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HistoryDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stored before the tracker and the user callbacks run, so both of them, and later DAO
        // calls, use this connection.
        HistoryDatabase_Impl.this.mDatabase = _db;
        HistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (HistoryDatabase_Impl.this.mCallbacks != null) {
          int _size = HistoryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HistoryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Runs before any migration step so that full-text-search sync triggers do not fire while
        // tables are altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag, a position in the primary key (0
        // means not in it), a default and an origin; `expression` at position 1 is the sole key
        // column, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsHistory.put("expression", new TableInfo.Column("expression", "TEXT", true, 1, null, 1));
        _columnsHistory.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, 1));
        _columnsHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        // TableInfo.read describes the table as it exists in the file; any difference in columns,
        // types, nullability or key positions fails validation, and Room reports both
        // descriptions.
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.example.scientific.calculator.modules.history.db.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsAIHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsAIHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAIHistory.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, 1));
        _columnsAIHistory.put("responseText", new TableInfo.Column("responseText", "TEXT", true, 0, null, 1));
        _columnsAIHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAIHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAIHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAIHistory = new TableInfo("AIHistory", _columnsAIHistory, _foreignKeysAIHistory, _indicesAIHistory);
        final TableInfo _existingAIHistory = TableInfo.read(_db, "AIHistory");
        if (!_infoAIHistory.equals(_existingAIHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "AIHistory(com.example.scientific.calculator.ai.AIHistory).\n"
                  + " Expected:\n" + _infoAIHistory + "\n"
                  + " Found:\n" + _existingAIHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "57d3dfd41c1f3664cdc822c8415028a1", "18173b5697548f8db344cc5ee2b393e1");
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly; only writes to listed tables notify
    // observers of query results.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history","AIHistory");
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _foundAutoMigrations = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _foundAutoMigrations;
  }

  @Override
  public void clearAllTables() {
    // Room throws if this is called on the main thread, since the deletes and VACUUM below block
    // on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both DELETEs share one transaction, so a failure in the second rolls back the first as well,
    // leaving both tables intact.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `AIHistory`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends even when a DELETE throws, rolling back unless
      // setTransactionSuccessful was reached; the checkpoint then folds the write-ahead log into
      // the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller holds an
      // outer transaction, in which case the endTransaction above only closed the inner level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so each maps to an empty list, which Room checks against
    // the converters supplied when building the database.
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(AiHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so any upgrade must come from the migrations or fallback
    // rules in the configuration.
    return Arrays.asList();
  }

  @Override
  public HistoryDao historyDao() {
    // Double-checked locking: the unlocked read is the fast path once the DAO exists, and the
    // second null check inside the lock stops two threads that both saw null from creating two
    // DAOs.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public AiHistoryDao secondaryDao() {
    // Same pattern as historyDao(), with its own field, so each DAO is built independently and at
    // most once.
    if (aiHistoryDao != null) {
      return aiHistoryDao;
    } else {
      synchronized(this) {
        if(aiHistoryDao == null) {
          aiHistoryDao = new AiHistoryDao2(this);
        }
        return aiHistoryDao;
      }
    }
  }
}
