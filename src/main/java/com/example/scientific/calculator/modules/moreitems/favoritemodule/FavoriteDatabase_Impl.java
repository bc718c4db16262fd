/*
 * Builds and checks the SQLite store behind a Room database holding one Favorite table of
 * auto-numbered entries, each with a name and a resource id. The delegate given to RoomOpenHelper
 * creates the table at schema version 1, checks its shape on open and forwards lifecycle events to
 * any registered callbacks. clearAllTables and favoriteDao() then work through the database
 * recorded in onOpen.
 */
package com.example.scientific.calculator.modules.moreitems.favoritemodule;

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
import app.favorite.data.FavoriteDao;
import app.favorite.data.FavoriteDaoImpl;

public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  /**
   * Written once under the lock in favoriteDao() and then read without it, so volatile keeps the
   * unlocked read from seeing a half-built DAO.
   */
  public volatile FavoriteDaoImpl favoriteDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is stored in the file on creation; raising it without a matching migration or
    // fallback makes opening an existing file fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _database = _db;
        // AUTOINCREMENT stops SQLite from reusing deleted ids: if Id 5 was the largest and is
        // deleted, the next insert still gets 6.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `nameResourceId` INTEGER NOT NULL)");
        _database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema identity, which must match the first hash argument to
        // RoomOpenHelper or Room treats the stored schema as not matching.
        _database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '466740fde6b1796ec8e83d4d7ebac3aa')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Only Favorite is dropped; room_master_table survives and is rewritten when
        // createAllTables rebuilds the schema.
        _db.execSQL("DROP TABLE IF EXISTS `Favorite`");
        if (FavoriteDatabase_Impl.this.mCallbacks != null) {
          int _size = FavoriteDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // The callbacks do nothing on destructive migration; only their presence is checked.
            Objects.requireNonNull(FavoriteDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (FavoriteDatabase_Impl.this.mCallbacks != null) {
          int _size = FavoriteDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Recorded first, so that the tracker set up next and the onOpen callbacks run against
        // this connection.
        FavoriteDatabase_Impl.this.mDatabase = _db;
        FavoriteDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FavoriteDatabase_Impl.this.mCallbacks != null) {
          int _size = FavoriteDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(3);
        // Position 1 marks `Id` as the only primary-key column; `name` and `nameResourceId` carry
        // 0.
        _columnsFavorite.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        _columnsFavorite.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("nameResourceId", new TableInfo.Column("nameResourceId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "Favorite");
        // A file whose Favorite table differs, for example with `name` nullable, fails here; the
        // open is stopped, and the message shows the expected and found shapes.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "Favorite(com.example.scientific.calculator.modules.moreitems.favoritemodule.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "466740fde6b1796ec8e83d4d7ebac3aa", "e6b6bbf0c4454855c1a2a6fde2804f2f");
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Favorite is watched, so observed queries re-run after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favorite");
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _foundAutoMigrations = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _foundAutoMigrations;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, the finally block still ends the transaction without it being marked
      // successful, so the rows remain.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM releases the freed pages, but SQLite rejects it inside a transaction, so it is
      // skipped while an outer transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no type converters, hence the empty list.
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public FavoriteDao favoriteDao() {
    // The second null check inside the lock keeps two racing threads from each building a
    // FavoriteDaoImpl.
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          favoriteDao = new FavoriteDaoImpl(this);
        }
        return favoriteDao;
      }
    }
  }
}
