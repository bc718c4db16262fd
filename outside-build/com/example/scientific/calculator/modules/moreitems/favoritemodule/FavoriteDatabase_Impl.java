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

import k3.c0_2;
import k3.k_2;
import k3.r_2;
import app.favorite.data.FavoriteDao;
import app.favorite.data.FavoriteDaoImpl;

/**
 * Keeps the single `Favorite` table and opens it by checking the stored schema against the layout
 * written here.
 */
public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  public volatile FavoriteDaoImpl favoriteDao;

  @Override
  @NonNull
  public final o3.d_2 f(@NonNull final k_2 config) {
    // The first hash after the callback equals the one written into room_master_table below;
    // change both together.
    final c0_2 _openCallback = new c0_2(config, new c0_2.b_2(1) {
      @Override
      public void a(@NonNull final o3.c_2 _db) {
        final p3.b_2 _database = (p3.b_2) _db;
        // `Id` uses AUTOINCREMENT, so ids of deleted favorites are not handed out again.
        _database.C("CREATE TABLE IF NOT EXISTS `Favorite` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `nameResourceId` INTEGER NOT NULL)");
        _database.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single hash row however often this runs.
        _database.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '466740fde6b1796ec8e83d4d7ebac3aa')");
      }

      // Dropping `Favorite` loses every stored favorite.
      @Override
      public void b(@NonNull final o3.c_2 _db) {
        ((p3.b_2) _db).C("DROP TABLE IF EXISTS `Favorite`");
        if (FavoriteDatabase_Impl.this.g != null) {
          int _size = FavoriteDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            // The callbacks do nothing on destructive migration; only their presence is checked.
            Objects.requireNonNull(FavoriteDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(@NonNull final o3.c_2 _db) {
        if (FavoriteDatabase_Impl.this.g != null) {
          int _size = FavoriteDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(@NonNull final o3.c_2 _db) {
        FavoriteDatabase_Impl.this.a = _db;
        FavoriteDatabase_Impl.this.p(_db);
        if (FavoriteDatabase_Impl.this.g != null) {
          int _size = FavoriteDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void e(@NonNull final o3.c_2 _db) {
      }

      @Override
      public void f(@NonNull final o3.c_2 _db) {
        m3.a_2.a(_db);
      }

      @Override
      @NonNull
      public c0_2.c_2 g(@NonNull final o3.c_2 _db) {
        // These entries must mirror the CREATE statement: true matches NOT NULL, and the fourth
        // argument is 1 only on `Id`, the primary key.
        final HashMap<String, m3.b_2.a_2> _columnsFavorite = new HashMap<String, m3.b_2.a_2>(3);
        _columnsFavorite.put("Id", new m3.b_2.a_2("Id", "INTEGER", true, 1, null, 1));
        _columnsFavorite.put("name", new m3.b_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsFavorite.put("nameResourceId", new m3.b_2.a_2("nameResourceId", "INTEGER", true, 0, null, 1));
        final HashSet<m3.b_2.c_2> _foreignKeysFavorite = new HashSet<m3.b_2.c_2>(0);
        final HashSet<m3.b_2.e_2> _indicesFavorite = new HashSet<m3.b_2.e_2>(0);
        final m3.b_2 _infoFavorite = new m3.b_2("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final m3.b_2 _existingFavorite = m3.b_2.a(_db, "Favorite");
        // Any difference in columns, foreign keys or indices fails the open check with both
        // layouts in the message.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new c0_2.c_2(false, "Favorite(com.example.scientific.calculator.modules.moreitems.favoritemodule.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        return new c0_2.c_2(true, null);
      }
    }, "466740fde6b1796ec8e83d4d7ebac3aa", "e6b6bbf0c4454855c1a2a6fde2804f2f");
    final o3.d_2.b_2.a_2 _builder = o3.d_2.b_2.a(config.a);
    _builder.b = config.b;
    _builder.c = _openCallback;
    return config.c.a(_builder.a());
  }

  @Override
  @NonNull
  public final r_2 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must name every table created above.
    return new r_2(this, _shadowTablesMap, _viewTables, "Favorite");
  }

  @Override
  @NonNull
  public final Set<Class<Object>> k() {
    final HashSet<Class<Object>> _foundAutoMigrations = new HashSet<Class<Object>>();
    return _foundAutoMigrations;
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> l() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<l3.a_2> h(
      @NonNull final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked locking with the volatile field builds exactly one FavoriteDaoImpl even under
    // concurrent first calls.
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
