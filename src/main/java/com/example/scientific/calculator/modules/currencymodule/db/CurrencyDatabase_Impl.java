/*
 * Room database backed by a single SQLite table, currencyList, whose rows hold a code, a name, an
 * exchange rate and a converted amount keyed by an autoincrement id. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops and checks that table and forwards create and open
 * events to the registered callbacks. On open, the delegate stores the database handle and starts
 * the invalidation tracker, which watches currencyList. clearAllTables empties the table off the
 * main thread, and getCurrencyDao builds one CurrencyDao2 lazily and hands the same instance to
 * later callers.
 */
package com.example.scientific.calculator.modules.currencymodule.db;

import androidx.annotation.NonNull;

import app.currency.data.CurrencyDao;
import app.currency.data.CurrencyDao2;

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

/**
 * CurrencyDatabase with the single table currencyList. The CREATE TABLE text, the column checks in
 * onValidateSchema and the table name passed to InvalidationTracker must all describe the same schema.
 */
public final class CurrencyDatabase_Impl extends CurrencyDatabase {
    /**
     * Volatile so a thread taking the unlocked fast path in getCurrencyDao sees a fully built
     * object.
     */
    public volatile CurrencyDao2 currencyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The version 1 given here goes with the schema these callbacks create and check.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                final SupportSQLiteDatabase frameworkDb = db;
                // All columns are NOT NULL, and AUTOINCREMENT makes SQLite never reuse the id of a
                // deleted row.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `currencyList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currencyCode` TEXT NOT NULL, `currencyName` TEXT NOT NULL, `exchangeRate` REAL NOT NULL, `converted` REAL NOT NULL)");
                // Room keeps the identity hash in room_master_table and compares it on open to
                // detect a schema that changed without a new version.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here is the same string passed first to RoomOpenHelper below, so
                // both must change together. INSERT OR REPLACE on id 42 keeps a single row.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f80ff8696aad4a9572532da7fe968aed')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only the data table is dropped; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `currencyList`");
                // This loop checks that each registered callback is non-null and calls no method
                // on it.
                if (CurrencyDatabase_Impl.this.mCallbacks != null) {
                    int _size = CurrencyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(CurrencyDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Callbacks are told in list order, after createAllTables has built the tables.
                if (CurrencyDatabase_Impl.this.mCallbacks != null) {
                    int _size = CurrencyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CurrencyDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored and table tracking is set up before any callback runs, so
                // callbacks see a fully opened database.
                CurrencyDatabase_Impl.this.mDatabase = db;
                CurrencyDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CurrencyDatabase_Impl.this.mCallbacks != null) {
                    int _size = CurrencyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CurrencyDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before a migration runs; no FTS table is
                // declared here, so onPostMigrate has nothing to restore.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsCurrencyList = new HashMap<String, TableInfo.Column>(5);
                // The arguments are the column name, the type affinity and the NOT NULL flag, then
                // the primary key position, which is 1 for id and 0 for the other columns, then no
                // default value.
                _columnsCurrencyList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCurrencyList.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, null, 1));
                _columnsCurrencyList.put("currencyName", new TableInfo.Column("currencyName", "TEXT", true, 0, null, 1));
                _columnsCurrencyList.put("exchangeRate", new TableInfo.Column("exchangeRate", "REAL", true, 0, null, 1));
                _columnsCurrencyList.put("converted", new TableInfo.Column("converted", "REAL", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCurrencyList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCurrencyList = new TableInfo("currencyList", _columnsCurrencyList, _foreignKeysCurrencyList, _indicesCurrencyList);
                // The table's real structure is read from the database; equality compares the
                // columns, foreign keys and indices, so a changed column type, for example, fails
                // validation.
                final TableInfo _existingCurrencyList = TableInfo.read(db, "currencyList");
                if (!_infoCurrencyList.equals(_existingCurrencyList)) {
                    // The failure message shows the expected and the found structure side by side
                    // to help diagnose the mismatch.
                    return new RoomOpenHelper.ValidationResult(false, "currencyList(com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem).\n"
                            + " Expected:\n" + _infoCurrencyList + "\n"
                            + " Found:\n" + _existingCurrencyList);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f80ff8696aad4a9572532da7fe968aed", "8f241993e93c7d37f056d712e334c9ff");
        // The configuration names the database and routes SQLite lifecycle events to openHelper,
        // and the factory from config builds the concrete helper.
        final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(_sqLiteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so observers are notified only for writes to
        // currencyList.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "currencyList");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and VACUUM below can
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `currencyList`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the log back to the main
            // file. VACUUM then reclaims free pages, but SQLite refuses VACUUM inside a
            // transaction, so it is skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(CurrencyDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final CurrencyDao getCurrencyDao() {
        if (currencyDao != null) {
            return currencyDao;
        } else {
            // The unlocked check above is the fast path. Rechecking inside the lock stops two
            // threads from each building a CurrencyDao2.
            synchronized(this) {
                if(currencyDao == null) {
                    // The field is declared as CurrencyDao2 while the method returns the
                    // CurrencyDao type.
                    currencyDao = new CurrencyDao2(this);
                }
                return currencyDao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no automatic migrations, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs, so an empty set is returned.
        return new HashSet<>();
    }
}
