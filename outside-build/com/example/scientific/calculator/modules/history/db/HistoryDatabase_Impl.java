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

import k3.c0_2;
import k3.k_2;
import k3.r_2;
import k7.HistoryDao;
import k7.HistoryDaoImpl;
import app.history.AiHistoryDao;
import app.history.AiHistoryDao2;

/**
 * Keeps the `history` and `AIHistory` tables and opens them by checking the stored schema against
 * the layout written here.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
  public volatile HistoryDaoImpl historyDao;

  public volatile AiHistoryDao2 aiHistoryDao;

  @Override
  @NonNull
  public final o3.d_2 f(@NonNull final k_2 config) {
    // The first hash after the callback is the same string written into room_master_table at
    // creation; change both together.
    final c0_2 _openCallback = new c0_2(config, new c0_2.b_2(2) {
      @Override
      public void a(@NonNull final o3.c_2 _db) {
        final p3.b_2 _database = (p3.b_2) _db;
        // `expression` is the primary key, so one row exists per distinct expression; storing the
        // same expression again collides with the existing row.
        _database.C("CREATE TABLE IF NOT EXISTS `history` (`expression` TEXT NOT NULL, `result` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`expression`))");
        // AUTOINCREMENT keeps handing out rising ids, so an id freed by a delete is not given to a
        // later row.
        _database.C("CREATE TABLE IF NOT EXISTS `AIHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagePath` TEXT NOT NULL, `responseText` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        _database.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps room_master_table at one row; running this
        // again overwrites the hash instead of adding a second row.
        _database.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57d3dfd41c1f3664cdc822c8415028a1')");
      }

      @Override
      public void b(@NonNull final o3.c_2 _db) {
        final p3.b_2 _database = (p3.b_2) _db;
        // Both tables go, so every stored history and AI entry is lost here.
        _database.C("DROP TABLE IF EXISTS `history`");
        _database.C("DROP TABLE IF EXISTS `AIHistory`");
        if (HistoryDatabase_Impl.this.g != null) {
          int _size = HistoryDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            // The callbacks do nothing on destructive migration; only their presence is checked.
            Objects.requireNonNull(HistoryDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(@NonNull final o3.c_2 _db) {
        if (HistoryDatabase_Impl.this.g != null) {
          int _size = HistoryDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            HistoryDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(@NonNull final o3.c_2 _db) {
        HistoryDatabase_Impl.this.a = _db;
        HistoryDatabase_Impl.this.p(_db);
        if (HistoryDatabase_Impl.this.g != null) {
          int _size = HistoryDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            HistoryDatabase_Impl.this.g.get(_i).b(_db);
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
        // These entries must mirror the CREATE statements: true matches NOT NULL, and the fourth
        // argument is 1 only on the primary key column.
        final HashMap<String, m3.b_2.a_2> _columnsHistory = new HashMap<String, m3.b_2.a_2>(3);
        _columnsHistory.put("expression", new m3.b_2.a_2("expression", "TEXT", true, 1, null, 1));
        _columnsHistory.put("result", new m3.b_2.a_2("result", "TEXT", true, 0, null, 1));
        _columnsHistory.put("date", new m3.b_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet<m3.b_2.c_2> _foreignKeysHistory = new HashSet<m3.b_2.c_2>(0);
        final HashSet<m3.b_2.e_2> _indicesHistory = new HashSet<m3.b_2.e_2>(0);
        final m3.b_2 _infoHistory = new m3.b_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final m3.b_2 _existingHistory = m3.b_2.a(_db, "history");
        // The first mismatching table returns at once, so an `AIHistory` difference is only
        // reported once `history` matches.
        if (!_infoHistory.equals(_existingHistory)) {
          return new c0_2.c_2(false, "history(com.example.scientific.calculator.modules.history.db.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, m3.b_2.a_2> _columnsAIHistory = new HashMap<String, m3.b_2.a_2>(4);
        _columnsAIHistory.put("id", new m3.b_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAIHistory.put("imagePath", new m3.b_2.a_2("imagePath", "TEXT", true, 0, null, 1));
        _columnsAIHistory.put("responseText", new m3.b_2.a_2("responseText", "TEXT", true, 0, null, 1));
        _columnsAIHistory.put("date", new m3.b_2.a_2("date", "INTEGER", true, 0, null, 1));
        final HashSet<m3.b_2.c_2> _foreignKeysAIHistory = new HashSet<m3.b_2.c_2>(0);
        final HashSet<m3.b_2.e_2> _indicesAIHistory = new HashSet<m3.b_2.e_2>(0);
        final m3.b_2 _infoAIHistory = new m3.b_2("AIHistory", _columnsAIHistory, _foreignKeysAIHistory, _indicesAIHistory);
        final m3.b_2 _existingAIHistory = m3.b_2.a(_db, "AIHistory");
        if (!_infoAIHistory.equals(_existingAIHistory)) {
          return new c0_2.c_2(false, "AIHistory(com.example.scientific.calculator.ai.AIHistory).\n"
                  + " Expected:\n" + _infoAIHistory + "\n"
                  + " Found:\n" + _existingAIHistory);
        }
        // Reached only when both tables match their expected layout.
        return new c0_2.c_2(true, null);
      }
    }, "57d3dfd41c1f3664cdc822c8415028a1", "18173b5697548f8db344cc5ee2b393e1");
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
    // The names listed here must match the tables created above; a new table has to be added in
    // both places.
    return new r_2(this, _shadowTablesMap, _viewTables, "history","AIHistory");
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
    // Each DAO interface is registered with an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(AiHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<l3.a_2> h(
      @NonNull final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public HistoryDao historyDao() {
    // Double-checked locking: volatile lets the unlocked read see only a fully built DAO, and the
    // second check under the lock stops two threads each building one.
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
