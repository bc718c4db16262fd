package com.example.scientific.calculator.modules.currencymodule.db;

import androidx.annotation.NonNull;

import app.currency.data.CurrencyDao;
import currencydao.CurrencyDao_Impl;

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

/**
 * CurrencyDatabase with the single table currencyList. The CREATE TABLE text, the column checks in
 * g and the table name passed to r_2 must all describe the same schema.
 */
public final class CurrencyDatabase_Impl extends CurrencyDatabase {
    /**
     * Volatile, so that the double-checked lock in getCurrencyDao hands other threads a fully
     * built instance.
     */
    public volatile CurrencyDao_Impl currencyDao;

    @Override
    public final o3.d_2 f(k_2 config) {
        final c0_2 openHelper = new c0_2(config, new c0_2.b_2(1) {
            @Override
            public final void a(o3.c_2 db) {
                final p3.b_2 frameworkDb = (p3.b_2) db;
                // IF NOT EXISTS makes a repeat run harmless. Every column is NOT NULL, and id is
                // an autoincrement primary key.
                frameworkDb.C("CREATE TABLE IF NOT EXISTS `currencyList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currencyCode` TEXT NOT NULL, `currencyName` TEXT NOT NULL, `exchangeRate` REAL NOT NULL, `converted` REAL NOT NULL)");
                frameworkDb.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here is the same string passed first to c0_2 below, so both must
                // change together. INSERT OR REPLACE on id 42 keeps a single row.
                frameworkDb.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f80ff8696aad4a9572532da7fe968aed')");
            }

            @Override
            public final void b(o3.c_2 db) {
                ((p3.b_2) db).C("DROP TABLE IF EXISTS `currencyList`");
                if (CurrencyDatabase_Impl.this.g != null) {
                    int _size = CurrencyDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(CurrencyDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public final void c(o3.c_2 db) {
                if (CurrencyDatabase_Impl.this.g != null) {
                    int _size = CurrencyDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CurrencyDatabase_Impl.this.g.get(_i).a(db);
                    }
                }
            }

            @Override
            public final void d(o3.c_2 db) {
                CurrencyDatabase_Impl.this.a = db;
                CurrencyDatabase_Impl.this.p(db);
                if (CurrencyDatabase_Impl.this.g != null) {
                    int _size = CurrencyDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CurrencyDatabase_Impl.this.g.get(_i).b(db);
                    }
                }
            }

            @Override
            public final void e(o3.c_2 db) {
            }

            @Override
            public final void f(o3.c_2 db) {
                m3.a_2.a(db);
            }

            @Override
            public final c0_2.c_2 g(o3.c_2 db) {
                final HashMap<String, m3.b_2.a_2> _columnsCurrencyList = new HashMap<String, m3.b_2.a_2>(5);
                // The fourth argument is 1 only for id, matching its PRIMARY KEY. All five columns
                // are marked not null, as in the CREATE TABLE.
                _columnsCurrencyList.put("id", new m3.b_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCurrencyList.put("currencyCode", new m3.b_2.a_2("currencyCode", "TEXT", true, 0, null, 1));
                _columnsCurrencyList.put("currencyName", new m3.b_2.a_2("currencyName", "TEXT", true, 0, null, 1));
                _columnsCurrencyList.put("exchangeRate", new m3.b_2.a_2("exchangeRate", "REAL", true, 0, null, 1));
                _columnsCurrencyList.put("converted", new m3.b_2.a_2("converted", "REAL", true, 0, null, 1));
                // Empty sets, matching a table created without foreign keys or indices.
                final HashSet<m3.b_2.c_2> _foreignKeysCurrencyList = new HashSet<m3.b_2.c_2>(0);
                final HashSet<m3.b_2.e_2> _indicesCurrencyList = new HashSet<m3.b_2.e_2>(0);
                final m3.b_2 _infoCurrencyList = new m3.b_2("currencyList", _columnsCurrencyList, _foreignKeysCurrencyList, _indicesCurrencyList);
                final m3.b_2 _existingCurrencyList = m3.b_2.a(db, "currencyList");
                // On a mismatch the message names the table, the model class, and the expected and
                // found descriptions. Otherwise the result is true with no message.
                if (!_infoCurrencyList.equals(_existingCurrencyList)) {
                    return new c0_2.c_2(false, "currencyList(com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem).\n"
                            + " Expected:\n" + _infoCurrencyList + "\n"
                            + " Found:\n" + _existingCurrencyList);
                }
                return new c0_2.c_2(true, null);
            }
        }, "f80ff8696aad4a9572532da7fe968aed", "8f241993e93c7d37f056d712e334c9ff");
        final o3.d_2.b_2.a_2 _sqLiteConfigBuilder = o3.d_2.b_2.a(config.a);
        _sqLiteConfigBuilder.b = config.b;
        _sqLiteConfigBuilder.c = openHelper;
        final o3.d_2.b_2 _sqLiteConfig = _sqLiteConfigBuilder.a();
        return config.c.a(_sqLiteConfig);
    }

    @Override
    public final r_2 e() {
        // No shadow tables or views, and currencyList is the only table name passed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new r_2(this, _shadowTablesMap, _viewTables, "currencyList");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> l() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty converter list.
        _typeConvertersMap.put(CurrencyDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final CurrencyDao getCurrencyDao() {
        if (currencyDao != null) {
            return currencyDao;
        } else {
            // The unlocked check above is the fast path. Rechecking inside the lock stops two
            // threads from each building a CurrencyDao_Impl.
            synchronized(this) {
                if(currencyDao == null) {
                    currencyDao = new CurrencyDao_Impl(this);
                }
                return currencyDao;
            }
        }
    }

    @Override
    public final List<l3.a_2> h(@NonNull Map<Class<Object>, Object> autoMigrationSpecs) {
        // Always empty, whatever autoMigrationSpecs holds.
        return Arrays.asList(new l3.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> k() {
        // A fresh empty set on every call.
        return new HashSet<>();
    }
}
