/*
 * Room database with one SQLite table, course, in which each row holds a name, an integer credit
 * and a grade under an autoincrement id. createOpenHelper passes a RoomOpenHelper delegate that
 * builds, drops and validates that table and relays create and open events to the registered
 * callbacks. On open, the delegate keeps the database handle and sets up the invalidation tracker
 * for course. clearAllTables deletes every row and then compacts the file; courseDao creates one
 * CourseDao_Impl on first use and returns it on every later call.
 */
package com.example.scientific.calculator.modules.gpa.database;

import androidx.annotation.NonNull;

import coursedb.CourseDao;
import coursedb.CourseDao_Impl;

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
 * CourseRoomDatabase with the single table course. The CREATE TABLE text, the column checks in
 * onValidateSchema and the table name given to InvalidationTracker have to match.
 */
public final class CourseRoomDatabase_Impl extends CourseRoomDatabase {
    /**
     * Volatile so the unlocked read in courseDao never sees a half-built object from another
     * thread.
     */
    public volatile CourseDao_Impl courseDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 1 is the schema version these callbacks create and validate.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                final SupportSQLiteDatabase frameworkDb = db;
                // Every column is NOT NULL; with AUTOINCREMENT, ids of deleted rows are never
                // handed out again.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `credit` INTEGER NOT NULL, `grade` TEXT NOT NULL)");
                // Room reads the identity hash from room_master_table when the database opens to
                // catch a schema change made without a new version.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses the same hash string as the first one passed to RoomOpenHelper below, so the
                // two change together. Replacing row 42 keeps only one row.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e28eafdb1514d806d5186bcbf7f3049')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops only course; the master table with the hash is left in place.
                db.execSQL("DROP TABLE IF EXISTS `course`");
                if (CourseRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = CourseRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Each registered callback is only checked for null here; none of its
                        // methods is called.
                        Objects.requireNonNull(CourseRoomDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Forwards the create event to every registered callback in order, once the tables
                // exist.
                if (CourseRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = CourseRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CourseRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Keeps the handle and starts table tracking first, so callbacks run against a
                // fully opened database.
                CourseRoomDatabase_Impl.this.mDatabase = db;
                CourseRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CourseRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = CourseRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CourseRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers before migrating; with no FTS table
                // here, onPostMigrate is empty.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(4);
                // Column arguments: name, type affinity, NOT NULL flag, primary key position (1
                // for id, 0 otherwise), and no default value.
                _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCourse.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCourse.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0, null, 1));
                _columnsCourse.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCourse = new TableInfo("course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
                // Reads the live table structure; equality covers columns, foreign keys and
                // indices, so for example a credit column stored as TEXT fails the check.
                final TableInfo _existingCourse = TableInfo.read(db, "course");
                if (!_infoCourse.equals(_existingCourse)) {
                    // Lists the expected and found structures in the failure message to help
                    // diagnose the mismatch.
                    return new RoomOpenHelper.ValidationResult(false, "course(com.example.scientific.calculator.modules.gpa.database.CourseEntity).\n"
                            + " Expected:\n" + _infoCourse + "\n"
                            + " Found:\n" + _existingCourse);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7e28eafdb1514d806d5186bcbf7f3049", "e06d31a9db3494e393d124f8267a4eb5");
        // Names the database file and makes openHelper receive SQLite lifecycle events; the
        // factory from config chooses the helper implementation.
        final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(_sqLiteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Without shadow tables or views, only writes to course trigger observer notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "course");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread; Room asserts this before the blocking work below.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `course`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves the log into the main file once the transaction ends.
            // VACUUM shrinks the file but cannot run inside a transaction, so it is skipped when
            // an outer transaction is still active.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // No type converters are needed, so the DAO class maps to an empty list.
        _typeConvertersMap.put(CourseDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final CourseDao courseDao() {
        if (courseDaoInstance != null) {
            return courseDaoInstance;
        } else {
            // Rechecks inside the lock so two threads that both saw null don't build two DAOs.
            synchronized(this) {
                if(courseDaoInstance == null) {
                    courseDaoInstance = new CourseDao_Impl(this);
                }
                return courseDaoInstance;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so this returns an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        return new HashSet<>();
    }
}
